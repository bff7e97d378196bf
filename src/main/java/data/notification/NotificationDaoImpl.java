/*
 * Stores and reads notification rows in the NOTIFICATION_BEAN table through a Room database,
 * mapping each NotificationBean field to one column. Three statement adapters, built in the
 * constructor, bind a bean's fields for insert-or-replace, delete by _id and update by _id. Each
 * batch write method wraps one adapter in its own transaction, so a batch commits or rolls back as
 * a whole. The read methods share one row-to-bean mapping in two forms: blocking queries that
 * return a list snapshot, and LiveData queries that re-run whenever a committed write touches
 * NOTIFICATION_BEAN.
 */
package data.notification;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridarix.lormevio.generator.NotificationBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements NotificationDao against a single RoomDatabase. Every method uses the same __db, and
 * the write methods share the three adapter instances. Changing a column name means editing every
 * SQL string, each bind index and each getColumnIndexOrThrow call below together. A mismatch only
 * shows up when a statement is compiled or a cursor is read.
 */
public final class NotificationDaoImpl implements NotificationDao {
  /**
   * The database every statement runs on. Its transaction calls bracket the batch writes, and its
   * invalidation tracker drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole beans with INSERT OR REPLACE. A row that conflicts with an existing one on a
   * uniqueness constraint replaces that row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<NotificationBean> __insertionAdapterOfNotificationBean;

  /**
   * Deletes rows by matching a bean's _id. Only that one field of the bean is read, so the other
   * fields may hold anything.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationBean> __deletionAdapterOfNotificationBean;

  /**
   * Rewrites every column of the row whose _id matches the bean. A bean that matches no row
   * changes nothing, and a constraint conflict aborts the statement with an exception.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationBean> __updateAdapterOfNotificationBean;

  /**
   * Builds the three adapters up front. They hold only SQL text and binding logic; the statements
   * are compiled from the database when an adapter is first used.
   */
  public NotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationBean = new EntityInsertionAdapter<NotificationBean>(__db) {
      @Override
      public String createQuery() {
        // The seventeen placeholders follow the column list order, and bind below must fill index
        // n with the value for the n-th listed column. Adding a column means extending both the
        // list and the bind method in step.
        return "INSERT OR REPLACE INTO `NOTIFICATION_BEAN` (`_id`,`IS_MARK_READ`,`SESSION_ID`,`SESSION_TYPE_VALUE`,`FROM_ACCOUNT`,`USER_ACCOUNT`,`TIME`,`CONTENT`,`SEND_TO_ONLINE_USER_ONLY`,`APNS_TEXT`,`ENABLE_PUSH`,`ENABLE_PUSH_NICK`,`ENABLE_UNREAD_COUNT`,`ANTI_SPAM_ENABLE`,`ANTI_SPAM_CONTENT`,`ANTI_SPAM_CONFIG_ID`,`NOTICE_TYPE`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per bean on a statement that is reused across the batch, so every index must
      // be bound on each call. An index left unbound would keep the value the previous bean put
      // there. For example, a bean with no id, marked read and with session "s1" binds NULL at 1,
      // 1 at 2 and "s1" at 3.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationBean value) {
        // A null id is written as SQL NULL rather than unboxed, which would throw a
        // NullPointerException. A non-null Long is bound as its long value.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        // Booleans have no SQLite type of their own, so true is stored as 1 and false as 0. The
        // readers below treat any non-zero value as true.
        final int _tmp;
        _tmp = value.isMarkRead() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Strings follow the same pattern as the id. Null becomes SQL NULL, and any other value,
        // including an empty string, is stored as text, so null and empty stay distinct.
        if (value.getSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionId());
        }
        // Bound without a null check, so this column always receives the getter's number and never
        // NULL from this adapter.
        stmt.bindLong(4, value.getSessionTypeValue());
        if (value.getFromAccount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromAccount());
        }
        if (value.getUserAccount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserAccount());
        }
        // TIME is also written unconditionally, as a long. The account queries sort on this value,
        // largest first.
        stmt.bindLong(7, value.getTime());
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        // This flag and the four at indexes 11 through 14 use the same 1-or-0 encoding as
        // IS_MARK_READ.
        final int _tmp_1;
        _tmp_1 = value.isSendToOnlineUserOnly() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getApnsText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getApnsText());
        }
        final int _tmp_2;
        _tmp_2 = value.isEnablePush() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isEnablePushNick() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isEnableUnreadCount() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isAntiSpamEnable() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        if (value.getAntiSpamContent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAntiSpamContent());
        }
        if (value.getAntiSpamConfigId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAntiSpamConfigId());
        }
        // The bean's type property goes into the NOTICE_TYPE column. The readers map NOTICE_TYPE
        // back through setType, and observeNotificationsByType filters on it.
        if (value.getType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getType());
        }
      }
    };
    // Deletes one row per bean by _id. The batch methods run it once for each element of the array
    // or list they are given.
    this.__deletionAdapterOfNotificationBean = new EntityDeletionOrUpdateAdapter<NotificationBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on _id alone. If several beans in one call carry the same id, the first removes
        // the row and the later ones affect 0 rows.
        return "DELETE FROM `NOTIFICATION_BEAN` WHERE `_id` = ?";
      }

      // Binds only the key. A bean with a null id binds NULL, and since _id = NULL is never true
      // in SQL, such a bean deletes nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationBean value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
      }
    };
    // Uses the same full-row binding as the insert adapter but targets an existing row. With OR
    // ABORT, a constraint violation throws, and inside the callers' transaction that rolls back
    // the whole batch.
    this.__updateAdapterOfNotificationBean = new EntityDeletionOrUpdateAdapter<NotificationBean>(__db) {
      @Override
      public String createQuery() {
        // There are eighteen placeholders. The first seventeen set every column in insert order,
        // including _id itself, and the eighteenth selects the row to change.
        return "UPDATE OR ABORT `NOTIFICATION_BEAN` SET `_id` = ?,`IS_MARK_READ` = ?,`SESSION_ID` = ?,`SESSION_TYPE_VALUE` = ?,`FROM_ACCOUNT` = ?,`USER_ACCOUNT` = ?,`TIME` = ?,`CONTENT` = ?,`SEND_TO_ONLINE_USER_ONLY` = ?,`APNS_TEXT` = ?,`ENABLE_PUSH` = ?,`ENABLE_PUSH_NICK` = ?,`ENABLE_UNREAD_COUNT` = ?,`ANTI_SPAM_ENABLE` = ?,`ANTI_SPAM_CONTENT` = ?,`ANTI_SPAM_CONFIG_ID` = ?,`NOTICE_TYPE` = ? WHERE `_id` = ?";
      }

      // Indexes 1 to 17 repeat the insert binding exactly. Any change to one bind method must be
      // copied to the other so that both writes store the same encoding.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationBean value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        final int _tmp;
        _tmp = value.isMarkRead() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionId());
        }
        stmt.bindLong(4, value.getSessionTypeValue());
        if (value.getFromAccount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromAccount());
        }
        if (value.getUserAccount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserAccount());
        }
        stmt.bindLong(7, value.getTime());
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        final int _tmp_1;
        _tmp_1 = value.isSendToOnlineUserOnly() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getApnsText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getApnsText());
        }
        final int _tmp_2;
        _tmp_2 = value.isEnablePush() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isEnablePushNick() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isEnableUnreadCount() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isAntiSpamEnable() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        if (value.getAntiSpamContent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAntiSpamContent());
        }
        if (value.getAntiSpamConfigId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAntiSpamConfigId());
        }
        if (value.getType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getType());
        }
        // The WHERE key is bound from the same getter as index 1, so SET _id = ? writes back the
        // value already there and the row keeps its id. A null id matches no row, and the update
        // affects 0 rows.
        if (value.get_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.get_id());
        }
      }
    };
  }

  /**
   * Inserts all given beans in one transaction, replacing rows they conflict with. Passing no
   * beans opens and commits an empty transaction.
   */
  @Override
  public void insertNotifications(final NotificationBean... noticeBean) {
    // Fails fast if this blocking call is made while the thread is inside one of Room's suspending
    // transactions.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the batch atomic. All of the batch's rows become visible together at
    // commit.
    __db.beginTransaction();
    try {
      // The adapter binds and executes each bean in array order on one reused statement. If a bean
      // fails partway through, the rows already written are undone by the rollback below.
      __insertionAdapterOfNotificationBean.insert(noticeBean);
      // Reached only if every insert succeeded. An exception from the adapter skips this line, so
      // endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, committing if the transaction was marked successful and rolling back
      // otherwise. After the outermost transaction ends, Room's invalidation tracker refreshes,
      // which lets the LiveData queries below recompute.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each bean's row by _id in one transaction, so either all the deletes apply or none do.
   */
  @Override
  public void removeNotifications(final NotificationBean... noticeBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds each bean into one shared statement and sums the affected rows. That
      // total is not passed back to the caller, so callers cannot tell how many rows existed.
      __deletionAdapterOfNotificationBean.handleMultiple(noticeBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each bean's row by _id within one transaction. Beans with no matching row are skipped
   * silently, and a failing bean rolls back the updates of all earlier beans in the call.
   */
  @Override
  public void updateNotifications(final NotificationBean... noticeBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Beans are applied in array order. If two beans carry the same id, the row ends up holding
      // the later bean's fields.
      __updateAdapterOfNotificationBean.handleMultiple(noticeBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Watches one account's notifications of one type, largest TIME first. The returned LiveData
   * runs the query while it has active observers and again after each committed change to
   * NOTIFICATION_BEAN.
   */
  @Override
  public LiveData<List<NotificationBean>> observeNotificationsByType(final String userAccount,
      final String notificationType) {
    // Both filters compare with = against bound values. A null userAccount or notificationType
    // binds NULL, and because a comparison with NULL is never true, the list comes back empty
    // rather than matching rows whose column is NULL.
    final String _sql = "SELECT * FROM NOTIFICATION_BEAN WHERE USER_ACCOUNT = (?) and NOTICE_TYPE = (?) ORDER BY TIME DESC";
    // The statement comes from Room's shared pool, sized for two arguments. It stays bound and is
    // reused for every recompute of this LiveData, so it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userAccount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userAccount);
    }
    _argIndex = 2;
    if (notificationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationType);
    }
    // inTransaction is false, so each recompute runs the query outside a transaction. The table
    // name array tells the tracker which writes should trigger a new computation.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NOTIFICATION_BEAN"}, false, new Callable<List<NotificationBean>>() {
      @Override
      public List<NotificationBean> call() throws Exception {
        // Runs on Room's background executor rather than the caller's thread. No cancellation
        // signal is passed and the cursor is not copied, so rows are read straight from the
        // query's cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. A missing
          // column throws IllegalArgumentException here rather than producing half-filled beans.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MARK_READ");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
          final int _cursorIndexOfSessionTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_TYPE_VALUE");
          final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM_ACCOUNT");
          final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ACCOUNT");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTENT");
          final int _cursorIndexOfSendToOnlineUserOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "SEND_TO_ONLINE_USER_ONLY");
          final int _cursorIndexOfApnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "APNS_TEXT");
          final int _cursorIndexOfEnablePush = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH");
          final int _cursorIndexOfEnablePushNick = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH_NICK");
          final int _cursorIndexOfEnableUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_UNREAD_COUNT");
          final int _cursorIndexOfAntiSpamEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_ENABLE");
          final int _cursorIndexOfAntiSpamContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONTENT");
          final int _cursorIndexOfAntiSpamConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONFIG_ID");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTICE_TYPE");
          // Sizing the list by getCount avoids regrowth. With no matching rows the loop never
          // runs, and an empty list, not null, is delivered.
          final List<NotificationBean> _result = new ArrayList<NotificationBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationBean _item;
            _item = new NotificationBean();
            final Long _tmpId;
            // _id is read as a nullable Long, so a NULL key stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.set_id(_tmpId);
            final boolean _tmpIsMarkRead;
            final int _tmp;
            // IS_MARK_READ is decoded with != 0, so stored values 1, 2 or -1 all read as true.
            // Only 0, or a NULL that getInt returns as 0, reads as false.
            _tmp = _cursor.getInt(_cursorIndexOfIsMarkRead);
            _tmpIsMarkRead = _tmp != 0;
            _item.setIsMarkRead(_tmpIsMarkRead);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final int _tmpSessionType;
            // Primitive columns have no null check, so a NULL SESSION_TYPE_VALUE would be read by
            // getInt as 0.
            _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionTypeValue);
            _item.setSessionTypeValue(_tmpSessionType);
            final String _tmpFromAccount;
            if (_cursor.isNull(_cursorIndexOfFromAccount)) {
              _tmpFromAccount = null;
            } else {
              _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
            }
            _item.setFromAccount(_tmpFromAccount);
            final String _tmpUserAccount;
            if (_cursor.isNull(_cursorIndexOfUserAccount)) {
              _tmpUserAccount = null;
            } else {
              _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
            }
            _item.setUserAccount(_tmpUserAccount);
            final long _tmpTime;
            // TIME is read as a full long, matching how it was bound, so values beyond the int
            // range survive the round trip.
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final boolean _tmpSendToOnlineUserOnly;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendToOnlineUserOnly);
            _tmpSendToOnlineUserOnly = _tmp_1 != 0;
            _item.setSendToOnlineUserOnly(_tmpSendToOnlineUserOnly);
            final String _tmpApnsText;
            if (_cursor.isNull(_cursorIndexOfApnsText)) {
              _tmpApnsText = null;
            } else {
              _tmpApnsText = _cursor.getString(_cursorIndexOfApnsText);
            }
            _item.setApnsText(_tmpApnsText);
            final boolean _tmpEnablePush;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEnablePush);
            _tmpEnablePush = _tmp_2 != 0;
            _item.setEnablePush(_tmpEnablePush);
            final boolean _tmpEnablePushNick;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEnablePushNick);
            _tmpEnablePushNick = _tmp_3 != 0;
            _item.setEnablePushNick(_tmpEnablePushNick);
            final boolean _tmpEnableUnreadCount;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEnableUnreadCount);
            _tmpEnableUnreadCount = _tmp_4 != 0;
            _item.setEnableUnreadCount(_tmpEnableUnreadCount);
            final boolean _tmpAntiSpamEnable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAntiSpamEnable);
            _tmpAntiSpamEnable = _tmp_5 != 0;
            _item.setAntiSpamEnable(_tmpAntiSpamEnable);
            final String _tmpAntiSpamContent;
            if (_cursor.isNull(_cursorIndexOfAntiSpamContent)) {
              _tmpAntiSpamContent = null;
            } else {
              _tmpAntiSpamContent = _cursor.getString(_cursorIndexOfAntiSpamContent);
            }
            _item.setAntiSpamContent(_tmpAntiSpamContent);
            final String _tmpAntiSpamConfigId;
            if (_cursor.isNull(_cursorIndexOfAntiSpamConfigId)) {
              _tmpAntiSpamConfigId = null;
            } else {
              _tmpAntiSpamConfigId = _cursor.getString(_cursorIndexOfAntiSpamConfigId);
            }
            _item.setAntiSpamConfigId(_tmpAntiSpamConfigId);
            // Last column read. Its value restores the bean's type, the same field that
            // observeNotificationsByType compares against.
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            // Each row builds a fresh bean, so no instance is shared between entries or between
            // recomputes.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a throw from getColumnIndexOrThrow. The
          // statement is kept for the next recompute.
          _cursor.close();
        }
      }

      // Returns the pooled statement once this Callable is garbage-collected, which cannot happen
      // while the LiveData holding it is still referenced.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches every notification whose read flag equals isRead, across all accounts. Writes through
   * this class store only 1 or 0, so pass 1 for read rows and 0 for unread ones.
   */
  @Override
  public LiveData<List<NotificationBean>> observeNotificationsByReadState(final int isRead) {
    // There is no ORDER BY, so rows come in whatever order SQLite produces, which may differ
    // between recomputes. Sort the list if order matters.
    final String _sql = "SELECT * FROM NOTIFICATION_BEAN WHERE IS_MARK_READ = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // isRead is widened to long with no range check. Passing 5 binds 5 and matches none of the 1
    // or 0 values this class stores.
    _statement.bindLong(_argIndex, isRead);
    // Invalidation works on the whole table, as in the type query. Any committed write to
    // NOTIFICATION_BEAN re-runs this filter, even a write to rows whose read flag is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NOTIFICATION_BEAN"}, false, new Callable<List<NotificationBean>>() {
      @Override
      public List<NotificationBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MARK_READ");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
          final int _cursorIndexOfSessionTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_TYPE_VALUE");
          final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM_ACCOUNT");
          final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ACCOUNT");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTENT");
          final int _cursorIndexOfSendToOnlineUserOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "SEND_TO_ONLINE_USER_ONLY");
          final int _cursorIndexOfApnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "APNS_TEXT");
          final int _cursorIndexOfEnablePush = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH");
          final int _cursorIndexOfEnablePushNick = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH_NICK");
          final int _cursorIndexOfEnableUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_UNREAD_COUNT");
          final int _cursorIndexOfAntiSpamEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_ENABLE");
          final int _cursorIndexOfAntiSpamContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONTENT");
          final int _cursorIndexOfAntiSpamConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONFIG_ID");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTICE_TYPE");
          final List<NotificationBean> _result = new ArrayList<NotificationBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationBean _item;
            _item = new NotificationBean();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.set_id(_tmpId);
            final boolean _tmpIsMarkRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMarkRead);
            _tmpIsMarkRead = _tmp != 0;
            _item.setIsMarkRead(_tmpIsMarkRead);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final int _tmpSessionType;
            _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionTypeValue);
            _item.setSessionTypeValue(_tmpSessionType);
            final String _tmpFromAccount;
            if (_cursor.isNull(_cursorIndexOfFromAccount)) {
              _tmpFromAccount = null;
            } else {
              _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
            }
            _item.setFromAccount(_tmpFromAccount);
            final String _tmpUserAccount;
            if (_cursor.isNull(_cursorIndexOfUserAccount)) {
              _tmpUserAccount = null;
            } else {
              _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
            }
            _item.setUserAccount(_tmpUserAccount);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final boolean _tmpSendToOnlineUserOnly;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendToOnlineUserOnly);
            _tmpSendToOnlineUserOnly = _tmp_1 != 0;
            _item.setSendToOnlineUserOnly(_tmpSendToOnlineUserOnly);
            final String _tmpApnsText;
            if (_cursor.isNull(_cursorIndexOfApnsText)) {
              _tmpApnsText = null;
            } else {
              _tmpApnsText = _cursor.getString(_cursorIndexOfApnsText);
            }
            _item.setApnsText(_tmpApnsText);
            final boolean _tmpEnablePush;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEnablePush);
            _tmpEnablePush = _tmp_2 != 0;
            _item.setEnablePush(_tmpEnablePush);
            final boolean _tmpEnablePushNick;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEnablePushNick);
            _tmpEnablePushNick = _tmp_3 != 0;
            _item.setEnablePushNick(_tmpEnablePushNick);
            final boolean _tmpEnableUnreadCount;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEnableUnreadCount);
            _tmpEnableUnreadCount = _tmp_4 != 0;
            _item.setEnableUnreadCount(_tmpEnableUnreadCount);
            final boolean _tmpAntiSpamEnable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAntiSpamEnable);
            _tmpAntiSpamEnable = _tmp_5 != 0;
            _item.setAntiSpamEnable(_tmpAntiSpamEnable);
            final String _tmpAntiSpamContent;
            if (_cursor.isNull(_cursorIndexOfAntiSpamContent)) {
              _tmpAntiSpamContent = null;
            } else {
              _tmpAntiSpamContent = _cursor.getString(_cursorIndexOfAntiSpamContent);
            }
            _item.setAntiSpamContent(_tmpAntiSpamContent);
            final String _tmpAntiSpamConfigId;
            if (_cursor.isNull(_cursorIndexOfAntiSpamConfigId)) {
              _tmpAntiSpamConfigId = null;
            } else {
              _tmpAntiSpamConfigId = _cursor.getString(_cursorIndexOfAntiSpamConfigId);
            }
            _item.setAntiSpamConfigId(_tmpAntiSpamConfigId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches all notifications for one account in descending TIME order. Rows with TIME 100, 300
   * and 200 arrive as 300, 200, 100, and rows with equal TIME come in no fixed order.
   */
  @Override
  public LiveData<List<NotificationBean>> observeNotificationsByAccount(final String account) {
    final String _sql = "SELECT * FROM NOTIFICATION_BEAN WHERE USER_ACCOUNT = (?) ORDER BY TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null account binds NULL, which matches no rows, so observers see an empty list rather than
    // every account's rows.
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"NOTIFICATION_BEAN"}, false, new Callable<List<NotificationBean>>() {
      @Override
      public List<NotificationBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MARK_READ");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
          final int _cursorIndexOfSessionTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_TYPE_VALUE");
          final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM_ACCOUNT");
          final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ACCOUNT");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTENT");
          final int _cursorIndexOfSendToOnlineUserOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "SEND_TO_ONLINE_USER_ONLY");
          final int _cursorIndexOfApnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "APNS_TEXT");
          final int _cursorIndexOfEnablePush = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH");
          final int _cursorIndexOfEnablePushNick = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH_NICK");
          final int _cursorIndexOfEnableUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_UNREAD_COUNT");
          final int _cursorIndexOfAntiSpamEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_ENABLE");
          final int _cursorIndexOfAntiSpamContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONTENT");
          final int _cursorIndexOfAntiSpamConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONFIG_ID");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTICE_TYPE");
          final List<NotificationBean> _result = new ArrayList<NotificationBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationBean _item;
            _item = new NotificationBean();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.set_id(_tmpId);
            final boolean _tmpIsMarkRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMarkRead);
            _tmpIsMarkRead = _tmp != 0;
            _item.setIsMarkRead(_tmpIsMarkRead);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final int _tmpSessionType;
            _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionTypeValue);
            _item.setSessionTypeValue(_tmpSessionType);
            final String _tmpFromAccount;
            if (_cursor.isNull(_cursorIndexOfFromAccount)) {
              _tmpFromAccount = null;
            } else {
              _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
            }
            _item.setFromAccount(_tmpFromAccount);
            final String _tmpUserAccount;
            if (_cursor.isNull(_cursorIndexOfUserAccount)) {
              _tmpUserAccount = null;
            } else {
              _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
            }
            _item.setUserAccount(_tmpUserAccount);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final boolean _tmpSendToOnlineUserOnly;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendToOnlineUserOnly);
            _tmpSendToOnlineUserOnly = _tmp_1 != 0;
            _item.setSendToOnlineUserOnly(_tmpSendToOnlineUserOnly);
            final String _tmpApnsText;
            if (_cursor.isNull(_cursorIndexOfApnsText)) {
              _tmpApnsText = null;
            } else {
              _tmpApnsText = _cursor.getString(_cursorIndexOfApnsText);
            }
            _item.setApnsText(_tmpApnsText);
            final boolean _tmpEnablePush;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEnablePush);
            _tmpEnablePush = _tmp_2 != 0;
            _item.setEnablePush(_tmpEnablePush);
            final boolean _tmpEnablePushNick;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEnablePushNick);
            _tmpEnablePushNick = _tmp_3 != 0;
            _item.setEnablePushNick(_tmpEnablePushNick);
            final boolean _tmpEnableUnreadCount;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEnableUnreadCount);
            _tmpEnableUnreadCount = _tmp_4 != 0;
            _item.setEnableUnreadCount(_tmpEnableUnreadCount);
            final boolean _tmpAntiSpamEnable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAntiSpamEnable);
            _tmpAntiSpamEnable = _tmp_5 != 0;
            _item.setAntiSpamEnable(_tmpAntiSpamEnable);
            final String _tmpAntiSpamContent;
            if (_cursor.isNull(_cursorIndexOfAntiSpamContent)) {
              _tmpAntiSpamContent = null;
            } else {
              _tmpAntiSpamContent = _cursor.getString(_cursorIndexOfAntiSpamContent);
            }
            _item.setAntiSpamContent(_tmpAntiSpamContent);
            final String _tmpAntiSpamConfigId;
            if (_cursor.isNull(_cursorIndexOfAntiSpamConfigId)) {
              _tmpAntiSpamConfigId = null;
            } else {
              _tmpAntiSpamConfigId = _cursor.getString(_cursorIndexOfAntiSpamConfigId);
            }
            _item.setAntiSpamConfigId(_tmpAntiSpamConfigId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of observeNotificationsByReadState. It runs once on the calling thread
   * and returns a snapshot that does not refresh.
   */
  @Override
  public List<NotificationBean> queryNotificationsByReadState(final int isRead) {
    final String _sql = "SELECT * FROM NOTIFICATION_BEAN WHERE IS_MARK_READ = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isRead);
    // Checked before querying, as in the write methods, so a call made inside a suspending
    // transaction fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Room's query call checks the thread, so on the main thread this throws unless main-thread
    // queries were allowed when the database was built.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIsMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MARK_READ");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
      final int _cursorIndexOfSessionTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_TYPE_VALUE");
      final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM_ACCOUNT");
      final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ACCOUNT");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTENT");
      final int _cursorIndexOfSendToOnlineUserOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "SEND_TO_ONLINE_USER_ONLY");
      final int _cursorIndexOfApnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "APNS_TEXT");
      final int _cursorIndexOfEnablePush = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH");
      final int _cursorIndexOfEnablePushNick = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH_NICK");
      final int _cursorIndexOfEnableUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_UNREAD_COUNT");
      final int _cursorIndexOfAntiSpamEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_ENABLE");
      final int _cursorIndexOfAntiSpamContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONTENT");
      final int _cursorIndexOfAntiSpamConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONFIG_ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTICE_TYPE");
      // Uses the same column lookup and row mapping as the LiveData readers, so the blocking and
      // observed forms build the same beans field by field for the same rows.
      final List<NotificationBean> _result = new ArrayList<NotificationBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationBean _item;
        _item = new NotificationBean();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmpId);
        final boolean _tmpIsMarkRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMarkRead);
        _tmpIsMarkRead = _tmp != 0;
        _item.setIsMarkRead(_tmpIsMarkRead);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final int _tmpSessionType;
        _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionTypeValue);
        _item.setSessionTypeValue(_tmpSessionType);
        final String _tmpFromAccount;
        if (_cursor.isNull(_cursorIndexOfFromAccount)) {
          _tmpFromAccount = null;
        } else {
          _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
        }
        _item.setFromAccount(_tmpFromAccount);
        final String _tmpUserAccount;
        if (_cursor.isNull(_cursorIndexOfUserAccount)) {
          _tmpUserAccount = null;
        } else {
          _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
        }
        _item.setUserAccount(_tmpUserAccount);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final boolean _tmpSendToOnlineUserOnly;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSendToOnlineUserOnly);
        _tmpSendToOnlineUserOnly = _tmp_1 != 0;
        _item.setSendToOnlineUserOnly(_tmpSendToOnlineUserOnly);
        final String _tmpApnsText;
        if (_cursor.isNull(_cursorIndexOfApnsText)) {
          _tmpApnsText = null;
        } else {
          _tmpApnsText = _cursor.getString(_cursorIndexOfApnsText);
        }
        _item.setApnsText(_tmpApnsText);
        final boolean _tmpEnablePush;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnablePush);
        _tmpEnablePush = _tmp_2 != 0;
        _item.setEnablePush(_tmpEnablePush);
        final boolean _tmpEnablePushNick;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnablePushNick);
        _tmpEnablePushNick = _tmp_3 != 0;
        _item.setEnablePushNick(_tmpEnablePushNick);
        final boolean _tmpEnableUnreadCount;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEnableUnreadCount);
        _tmpEnableUnreadCount = _tmp_4 != 0;
        _item.setEnableUnreadCount(_tmpEnableUnreadCount);
        final boolean _tmpAntiSpamEnable;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAntiSpamEnable);
        _tmpAntiSpamEnable = _tmp_5 != 0;
        _item.setAntiSpamEnable(_tmpAntiSpamEnable);
        final String _tmpAntiSpamContent;
        if (_cursor.isNull(_cursorIndexOfAntiSpamContent)) {
          _tmpAntiSpamContent = null;
        } else {
          _tmpAntiSpamContent = _cursor.getString(_cursorIndexOfAntiSpamContent);
        }
        _item.setAntiSpamContent(_tmpAntiSpamContent);
        final String _tmpAntiSpamConfigId;
        if (_cursor.isNull(_cursorIndexOfAntiSpamConfigId)) {
          _tmpAntiSpamConfigId = null;
        } else {
          _tmpAntiSpamConfigId = _cursor.getString(_cursorIndexOfAntiSpamConfigId);
        }
        _item.setAntiSpamConfigId(_tmpAntiSpamConfigId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed before returning, because this statement serves a single run.
      // After release the pooled object may be handed to another query and must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one account's notifications, largest TIME first, as a one-off snapshot. A null account
   * returns an empty list.
   */
  @Override
  public List<NotificationBean> queryNotificationsByAccount(final String account) {
    final String _sql = "SELECT * FROM NOTIFICATION_BEAN WHERE USER_ACCOUNT = (?) ORDER BY TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIsMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MARK_READ");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
      final int _cursorIndexOfSessionTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_TYPE_VALUE");
      final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM_ACCOUNT");
      final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ACCOUNT");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTENT");
      final int _cursorIndexOfSendToOnlineUserOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "SEND_TO_ONLINE_USER_ONLY");
      final int _cursorIndexOfApnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "APNS_TEXT");
      final int _cursorIndexOfEnablePush = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH");
      final int _cursorIndexOfEnablePushNick = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH_NICK");
      final int _cursorIndexOfEnableUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_UNREAD_COUNT");
      final int _cursorIndexOfAntiSpamEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_ENABLE");
      final int _cursorIndexOfAntiSpamContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONTENT");
      final int _cursorIndexOfAntiSpamConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONFIG_ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTICE_TYPE");
      final List<NotificationBean> _result = new ArrayList<NotificationBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationBean _item;
        _item = new NotificationBean();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmpId);
        final boolean _tmpIsMarkRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMarkRead);
        _tmpIsMarkRead = _tmp != 0;
        _item.setIsMarkRead(_tmpIsMarkRead);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final int _tmpSessionType;
        _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionTypeValue);
        _item.setSessionTypeValue(_tmpSessionType);
        final String _tmpFromAccount;
        if (_cursor.isNull(_cursorIndexOfFromAccount)) {
          _tmpFromAccount = null;
        } else {
          _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
        }
        _item.setFromAccount(_tmpFromAccount);
        final String _tmpUserAccount;
        if (_cursor.isNull(_cursorIndexOfUserAccount)) {
          _tmpUserAccount = null;
        } else {
          _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
        }
        _item.setUserAccount(_tmpUserAccount);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final boolean _tmpSendToOnlineUserOnly;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSendToOnlineUserOnly);
        _tmpSendToOnlineUserOnly = _tmp_1 != 0;
        _item.setSendToOnlineUserOnly(_tmpSendToOnlineUserOnly);
        final String _tmpApnsText;
        if (_cursor.isNull(_cursorIndexOfApnsText)) {
          _tmpApnsText = null;
        } else {
          _tmpApnsText = _cursor.getString(_cursorIndexOfApnsText);
        }
        _item.setApnsText(_tmpApnsText);
        final boolean _tmpEnablePush;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnablePush);
        _tmpEnablePush = _tmp_2 != 0;
        _item.setEnablePush(_tmpEnablePush);
        final boolean _tmpEnablePushNick;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnablePushNick);
        _tmpEnablePushNick = _tmp_3 != 0;
        _item.setEnablePushNick(_tmpEnablePushNick);
        final boolean _tmpEnableUnreadCount;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEnableUnreadCount);
        _tmpEnableUnreadCount = _tmp_4 != 0;
        _item.setEnableUnreadCount(_tmpEnableUnreadCount);
        final boolean _tmpAntiSpamEnable;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAntiSpamEnable);
        _tmpAntiSpamEnable = _tmp_5 != 0;
        _item.setAntiSpamEnable(_tmpAntiSpamEnable);
        final String _tmpAntiSpamContent;
        if (_cursor.isNull(_cursorIndexOfAntiSpamContent)) {
          _tmpAntiSpamContent = null;
        } else {
          _tmpAntiSpamContent = _cursor.getString(_cursorIndexOfAntiSpamContent);
        }
        _item.setAntiSpamContent(_tmpAntiSpamContent);
        final String _tmpAntiSpamConfigId;
        if (_cursor.isNull(_cursorIndexOfAntiSpamConfigId)) {
          _tmpAntiSpamConfigId = null;
        } else {
          _tmpAntiSpamConfigId = _cursor.getString(_cursorIndexOfAntiSpamConfigId);
        }
        _item.setAntiSpamConfigId(_tmpAntiSpamConfigId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Watches one account's rows filtered by read flag, combining the two single-filter queries.
   * With isRead 0 and account "a", only rows with IS_MARK_READ 0 and USER_ACCOUNT "a" are
   * delivered, in no fixed order.
   */
  @Override
  public LiveData<List<NotificationBean>> observeReadNotifications(final int isRead,
      final String userAccount) {
    // The two conditions are joined with and, so both bound values must match. A null account
    // makes the second comparison never true, and the result is empty whatever isRead is.
    final String _sql = "SELECT * FROM NOTIFICATION_BEAN WHERE IS_MARK_READ = (?) and USER_ACCOUNT = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are filled by position: index 1 is the read flag and index 2 is the account,
    // matching their order in the SQL text.
    _statement.bindLong(_argIndex, isRead);
    _argIndex = 2;
    if (userAccount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userAccount);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"NOTIFICATION_BEAN"}, false, new Callable<List<NotificationBean>>() {
      @Override
      public List<NotificationBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MARK_READ");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
          final int _cursorIndexOfSessionTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_TYPE_VALUE");
          final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM_ACCOUNT");
          final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ACCOUNT");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTENT");
          final int _cursorIndexOfSendToOnlineUserOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "SEND_TO_ONLINE_USER_ONLY");
          final int _cursorIndexOfApnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "APNS_TEXT");
          final int _cursorIndexOfEnablePush = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH");
          final int _cursorIndexOfEnablePushNick = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH_NICK");
          final int _cursorIndexOfEnableUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_UNREAD_COUNT");
          final int _cursorIndexOfAntiSpamEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_ENABLE");
          final int _cursorIndexOfAntiSpamContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONTENT");
          final int _cursorIndexOfAntiSpamConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONFIG_ID");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTICE_TYPE");
          final List<NotificationBean> _result = new ArrayList<NotificationBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationBean _item;
            _item = new NotificationBean();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.set_id(_tmpId);
            final boolean _tmpIsMarkRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMarkRead);
            _tmpIsMarkRead = _tmp != 0;
            _item.setIsMarkRead(_tmpIsMarkRead);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final int _tmpSessionType;
            _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionTypeValue);
            _item.setSessionTypeValue(_tmpSessionType);
            final String _tmpFromAccount;
            if (_cursor.isNull(_cursorIndexOfFromAccount)) {
              _tmpFromAccount = null;
            } else {
              _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
            }
            _item.setFromAccount(_tmpFromAccount);
            final String _tmpUserAccount;
            if (_cursor.isNull(_cursorIndexOfUserAccount)) {
              _tmpUserAccount = null;
            } else {
              _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
            }
            _item.setUserAccount(_tmpUserAccount);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final boolean _tmpSendToOnlineUserOnly;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendToOnlineUserOnly);
            _tmpSendToOnlineUserOnly = _tmp_1 != 0;
            _item.setSendToOnlineUserOnly(_tmpSendToOnlineUserOnly);
            final String _tmpApnsText;
            if (_cursor.isNull(_cursorIndexOfApnsText)) {
              _tmpApnsText = null;
            } else {
              _tmpApnsText = _cursor.getString(_cursorIndexOfApnsText);
            }
            _item.setApnsText(_tmpApnsText);
            final boolean _tmpEnablePush;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEnablePush);
            _tmpEnablePush = _tmp_2 != 0;
            _item.setEnablePush(_tmpEnablePush);
            final boolean _tmpEnablePushNick;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEnablePushNick);
            _tmpEnablePushNick = _tmp_3 != 0;
            _item.setEnablePushNick(_tmpEnablePushNick);
            final boolean _tmpEnableUnreadCount;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEnableUnreadCount);
            _tmpEnableUnreadCount = _tmp_4 != 0;
            _item.setEnableUnreadCount(_tmpEnableUnreadCount);
            final boolean _tmpAntiSpamEnable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAntiSpamEnable);
            _tmpAntiSpamEnable = _tmp_5 != 0;
            _item.setAntiSpamEnable(_tmpAntiSpamEnable);
            final String _tmpAntiSpamContent;
            if (_cursor.isNull(_cursorIndexOfAntiSpamContent)) {
              _tmpAntiSpamContent = null;
            } else {
              _tmpAntiSpamContent = _cursor.getString(_cursorIndexOfAntiSpamContent);
            }
            _item.setAntiSpamContent(_tmpAntiSpamContent);
            final String _tmpAntiSpamConfigId;
            if (_cursor.isNull(_cursorIndexOfAntiSpamConfigId)) {
              _tmpAntiSpamConfigId = null;
            } else {
              _tmpAntiSpamConfigId = _cursor.getString(_cursorIndexOfAntiSpamConfigId);
            }
            _item.setAntiSpamConfigId(_tmpAntiSpamConfigId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Snapshot form of observeReadNotifications, with the same filters, the same unordered rows and
   * the same empty result for a null account.
   */
  @Override
  public List<NotificationBean> queryReadNotifications(final int isRead,
      final String userAccount) {
    final String _sql = "SELECT * FROM NOTIFICATION_BEAN WHERE IS_MARK_READ = (?) and USER_ACCOUNT = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isRead);
    _argIndex = 2;
    if (userAccount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userAccount);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIsMarkRead = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MARK_READ");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
      final int _cursorIndexOfSessionTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_TYPE_VALUE");
      final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "FROM_ACCOUNT");
      final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ACCOUNT");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTENT");
      final int _cursorIndexOfSendToOnlineUserOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "SEND_TO_ONLINE_USER_ONLY");
      final int _cursorIndexOfApnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "APNS_TEXT");
      final int _cursorIndexOfEnablePush = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH");
      final int _cursorIndexOfEnablePushNick = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_PUSH_NICK");
      final int _cursorIndexOfEnableUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_UNREAD_COUNT");
      final int _cursorIndexOfAntiSpamEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_ENABLE");
      final int _cursorIndexOfAntiSpamContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONTENT");
      final int _cursorIndexOfAntiSpamConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "ANTI_SPAM_CONFIG_ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTICE_TYPE");
      final List<NotificationBean> _result = new ArrayList<NotificationBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationBean _item;
        _item = new NotificationBean();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmpId);
        final boolean _tmpIsMarkRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMarkRead);
        _tmpIsMarkRead = _tmp != 0;
        _item.setIsMarkRead(_tmpIsMarkRead);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final int _tmpSessionType;
        _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionTypeValue);
        _item.setSessionTypeValue(_tmpSessionType);
        final String _tmpFromAccount;
        if (_cursor.isNull(_cursorIndexOfFromAccount)) {
          _tmpFromAccount = null;
        } else {
          _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
        }
        _item.setFromAccount(_tmpFromAccount);
        final String _tmpUserAccount;
        if (_cursor.isNull(_cursorIndexOfUserAccount)) {
          _tmpUserAccount = null;
        } else {
          _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
        }
        _item.setUserAccount(_tmpUserAccount);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final boolean _tmpSendToOnlineUserOnly;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSendToOnlineUserOnly);
        _tmpSendToOnlineUserOnly = _tmp_1 != 0;
        _item.setSendToOnlineUserOnly(_tmpSendToOnlineUserOnly);
        final String _tmpApnsText;
        if (_cursor.isNull(_cursorIndexOfApnsText)) {
          _tmpApnsText = null;
        } else {
          _tmpApnsText = _cursor.getString(_cursorIndexOfApnsText);
        }
        _item.setApnsText(_tmpApnsText);
        final boolean _tmpEnablePush;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnablePush);
        _tmpEnablePush = _tmp_2 != 0;
        _item.setEnablePush(_tmpEnablePush);
        final boolean _tmpEnablePushNick;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnablePushNick);
        _tmpEnablePushNick = _tmp_3 != 0;
        _item.setEnablePushNick(_tmpEnablePushNick);
        final boolean _tmpEnableUnreadCount;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEnableUnreadCount);
        _tmpEnableUnreadCount = _tmp_4 != 0;
        _item.setEnableUnreadCount(_tmpEnableUnreadCount);
        final boolean _tmpAntiSpamEnable;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAntiSpamEnable);
        _tmpAntiSpamEnable = _tmp_5 != 0;
        _item.setAntiSpamEnable(_tmpAntiSpamEnable);
        final String _tmpAntiSpamContent;
        if (_cursor.isNull(_cursorIndexOfAntiSpamContent)) {
          _tmpAntiSpamContent = null;
        } else {
          _tmpAntiSpamContent = _cursor.getString(_cursorIndexOfAntiSpamContent);
        }
        _item.setAntiSpamContent(_tmpAntiSpamContent);
        final String _tmpAntiSpamConfigId;
        if (_cursor.isNull(_cursorIndexOfAntiSpamConfigId)) {
          _tmpAntiSpamConfigId = null;
        } else {
          _tmpAntiSpamConfigId = _cursor.getString(_cursorIndexOfAntiSpamConfigId);
        }
        _item.setAntiSpamConfigId(_tmpAntiSpamConfigId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * List form of removeNotifications. It deletes each bean's row by _id in one transaction, and an
   * empty list commits nothing.
   */
  @Override
  public void deleteNotifications(final List<NotificationBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same per-bean delete as the varargs method. The list is walked in iteration
      // order, and each bean's id is bound into one reused statement.
      __deletionAdapterOfNotificationBean.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports the type converters this DAO depends on. None are needed, because every bean field
   * maps directly to an integer, long or text column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
