/*
 * Room data access for NotificationBean rows. It offers a batch insert, lookups filtered by read
 * flag, user account and notice type, and batch delete and update. Each lookup comes as a one-shot
 * List or as LiveData that re-emits when the table changes.
 */
package data.notification;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pridarix.lormevio.generator.NotificationBean;

import java.util.List;

@Dao
public interface NotificationDao {
    /**
     * REPLACE overwrites a row whose key already exists instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNotifications(NotificationBean... notificationBeans);

    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE IS_MARK_READ = (:isRead)")
    List<NotificationBean> queryNotificationsByReadState(int isRead);


    /**
     * Newest rows come first, ordered by TIME descending.
     */
    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE USER_ACCOUNT = (:uid) ORDER BY TIME DESC")
    List<NotificationBean> queryNotificationsByAccount(String uid);

    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE USER_ACCOUNT = (:uid) and NOTICE_TYPE = (:type) ORDER BY TIME DESC")
    LiveData<List<NotificationBean>> observeNotificationsByType(String uid, String type);

    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE IS_MARK_READ = (:isRead)")
    LiveData<List<NotificationBean>> observeNotificationsByReadState(int isRead);

    /**
     * Returns rows with whatever isRead value is passed, limited to one account, in no set order.
     */
    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE IS_MARK_READ = (:isRead) and USER_ACCOUNT = (:uid)")
    LiveData<List<NotificationBean>> observeReadNotifications(int isRead, String uid);
    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE USER_ACCOUNT = (:uid) ORDER BY TIME DESC")
    LiveData<List<NotificationBean>> observeNotificationsByAccount(String uid);

    @Query("SELECT * FROM NOTIFICATION_BEAN WHERE IS_MARK_READ = (:isRead) and USER_ACCOUNT = (:uid)")
    List<NotificationBean> queryReadNotifications(int isRead, String uid);

    /**
     * Room matches rows to delete by primary key. This method and removeNotifications differ only
     * in taking a List or varargs.
     */
    @Delete
    void deleteNotifications(List<NotificationBean> notificationBeans);

    @Delete
    void removeNotifications(NotificationBean... notificationBeans);

    @Update
    void updateNotifications(NotificationBean... notificationBeans);

}
