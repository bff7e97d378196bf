/*
 * Provides one process-wide Room database that holds notification rows, built lazily on first
 * request under a lock. It registers a 2-to-3 upgrade that adds the NOTICE_TYPE column only when
 * the table lacks it, and exposes the notification DAO.
 */
package com.pridarix.lormevio.db;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pridarix.lormevio.generator.NotificationBean;

import data.notification.NotificationDao;

@Database(entities = {NotificationBean.class}, version = 3, exportSchema = false)
public abstract class NotificationDB extends RoomDatabase {
    // Guards creation, so concurrent first calls build only one instance.
    private static final Object LOCK = new Object();
    private static NotificationDB sInstance;

    public static NotificationDB getInstance(Context context) {
        synchronized (LOCK) {
            if (sInstance == null) {
                // The application context keeps the instance from holding an Activity; the context
                // passed on later calls is ignored.
                sInstance = Room.databaseBuilder(context.getApplicationContext(),
                        NotificationDB.class, "magnify-db")
                        .addMigrations(new Migration(2, 3) {
                            @Override
                            public void migrate(@NonNull SupportSQLiteDatabase database) {
                                // add the NOTICE_TYPE column only if the table does not have it yet
                                boolean find = false;
                                // table_info returns one row per column; the scan stops at the
                                // first column named NOTICE_TYPE.
                                Cursor cursor = database.query("PRAGMA table_info(" + "NOTIFICATION_BEAN" + ")");
                                try {
                                    while (cursor.moveToNext()) {
                                        String name = cursor.getString(cursor.getColumnIndex("name"));
                                        if ("NOTICE_TYPE".equals(name)) {
                                            find = true;
                                            break;
                                        }
                                    }
                                } catch (Exception e) {

                                } finally {
                                    cursor.close();
                                }

                                // Checking first lets the upgrade run on a table that already has
                                // the column without a duplicate-column error; an exception during
                                // the scan leaves find as it was.
                                if (!find) {
                                    database.execSQL("ALTER TABLE " + "NOTIFICATION_BEAN" + " ADD COLUMN " + "NOTICE_TYPE" + " TEXT");
                                }
                            }
                        })
                        .build();
                return sInstance;
            } else {
                return sInstance;
            }
        }
    }

    public abstract NotificationDao getNotificationDao();
}
