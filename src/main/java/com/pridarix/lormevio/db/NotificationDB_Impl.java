/*
 * Room's concrete implementation of NotificationDB. It builds the SQLite open helper whose
 * delegate creates, drops, opens, migrates and validates the single NOTIFICATION_BEAN table, and
 * it wires an invalidation tracker over that table. Opening goes through RoomOpenHelper, which
 * compares the stored identity hash with the one given here and runs the registered migrations
 * before onValidateSchema checks the resulting columns. The DAO is created lazily once per
 * database and then shared.
 */
package com.pridarix.lormevio.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import data.notification.NotificationDao;
import data.notification.NotificationDaoImpl;

public final class NotificationDB_Impl extends NotificationDB {

  /**
   * volatile, so the double-checked locking in getNotificationDao publishes a fully built DAO to
   * other threads.
   */
  private volatile NotificationDao notificationDao;



  @Override

  @NonNull

  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {

    // Version 3 matches the @Database annotation; Room compares it with the version stored in the
    // file to decide whether to create the schema or run migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {

      @Override

      public void createAllTables(SupportSQLiteDatabase _db) {

        // A fresh install creates NOTICE_TYPE directly, so it never needs the 2-to-3 migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NOTIFICATION_BEAN` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `IS_MARK_READ` INTEGER NOT NULL, `SESSION_ID` TEXT, `SESSION_TYPE_VALUE` INTEGER NOT NULL, `FROM_ACCOUNT` TEXT, `USER_ACCOUNT` TEXT, `TIME` INTEGER NOT NULL, `CONTENT` TEXT, `SEND_TO_ONLINE_USER_ONLY` INTEGER NOT NULL, `APNS_TEXT` TEXT, `ENABLE_PUSH` INTEGER NOT NULL, `ENABLE_PUSH_NICK` INTEGER NOT NULL, `ENABLE_UNREAD_COUNT` INTEGER NOT NULL, `ANTI_SPAM_ENABLE` INTEGER NOT NULL, `ANTI_SPAM_CONTENT` TEXT, `ANTI_SPAM_CONFIG_ID` TEXT, `NOTICE_TYPE` TEXT)");

        // The master table stores the schema identity hash that RoomOpenHelper checks on each
        // open; the inserted string must equal the first hash argument passed to this delegate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82d3dded102f2a62dde139e2c78cb00d')");

      }



      @Override

      public void dropAllTables(SupportSQLiteDatabase _db) {

        // After the table is dropped, each registered callback is told of the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `NOTIFICATION_BEAN`");

        if (mCallbacks != null) {

          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {

            mCallbacks.get(_i).onDestructiveMigration(_db);

          }

        }

      }



      @Override

      public void onCreate(SupportSQLiteDatabase _db) {

        if (mCallbacks != null) {

          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {

            mCallbacks.get(_i).onCreate(_db);

          }

        }

      }



      @Override

      public void onOpen(SupportSQLiteDatabase _db) {

        // mDatabase is set before the tracker starts, and the tracker is initialised before the
        // user onOpen callbacks, so those callbacks can already observe the table.
        mDatabase = _db;

        internalInitInvalidationTracker(_db);

        if (mCallbacks != null) {

          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {

            mCallbacks.get(_i).onOpen(_db);

          }

        }

      }



      @Override

      public void onPreMigrate(SupportSQLiteDatabase _db) {

        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(_db);

      }



      @Override

      public void onPostMigrate(SupportSQLiteDatabase _db) {

      }



      // Builds the 17 expected columns (name, type, not-null flag, primary key position) and
      // compares them with what SQLite reports for the table; any difference fails opening with a
      // message that shows both.
      @Override

      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {

        final HashMap<String, TableInfo.Column> _columnsNOTIFICATIONBEAN = new HashMap<String, TableInfo.Column>(17);

        // _id is the only primary key column, at position 1, and it is nullable here just as in
        // the CREATE statement.
        _columnsNOTIFICATIONBEAN.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));

        // A true flag requires the column to be NOT NULL in the table, matching the CREATE
        // statement.
        _columnsNOTIFICATIONBEAN.put("IS_MARK_READ", new TableInfo.Column("IS_MARK_READ", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("SESSION_ID", new TableInfo.Column("SESSION_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("SESSION_TYPE_VALUE", new TableInfo.Column("SESSION_TYPE_VALUE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("FROM_ACCOUNT", new TableInfo.Column("FROM_ACCOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("USER_ACCOUNT", new TableInfo.Column("USER_ACCOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("TIME", new TableInfo.Column("TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("CONTENT", new TableInfo.Column("CONTENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("SEND_TO_ONLINE_USER_ONLY", new TableInfo.Column("SEND_TO_ONLINE_USER_ONLY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("APNS_TEXT", new TableInfo.Column("APNS_TEXT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("ENABLE_PUSH", new TableInfo.Column("ENABLE_PUSH", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("ENABLE_PUSH_NICK", new TableInfo.Column("ENABLE_PUSH_NICK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("ENABLE_UNREAD_COUNT", new TableInfo.Column("ENABLE_UNREAD_COUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("ANTI_SPAM_ENABLE", new TableInfo.Column("ANTI_SPAM_ENABLE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("ANTI_SPAM_CONTENT", new TableInfo.Column("ANTI_SPAM_CONTENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

        _columnsNOTIFICATIONBEAN.put("ANTI_SPAM_CONFIG_ID", new TableInfo.Column("ANTI_SPAM_CONFIG_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

        // Nullable TEXT with no default is exactly what the 2-to-3 migration adds, so an upgraded
        // table passes this check.
        _columnsNOTIFICATIONBEAN.put("NOTICE_TYPE", new TableInfo.Column("NOTICE_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

        final HashSet<TableInfo.ForeignKey> _foreignKeysNOTIFICATIONBEAN = new HashSet<TableInfo.ForeignKey>(0);

        final HashSet<TableInfo.Index> _indicesNOTIFICATIONBEAN = new HashSet<TableInfo.Index>(0);

        final TableInfo _infoNOTIFICATIONBEAN = new TableInfo("NOTIFICATION_BEAN", _columnsNOTIFICATIONBEAN, _foreignKeysNOTIFICATIONBEAN, _indicesNOTIFICATIONBEAN);

        final TableInfo _existingNOTIFICATIONBEAN = TableInfo.read(_db, "NOTIFICATION_BEAN");

        if (! _infoNOTIFICATIONBEAN.equals(_existingNOTIFICATIONBEAN)) {

          return new RoomOpenHelper.ValidationResult(false, "NOTIFICATION_BEAN(com.pridarix.lormevio.generator.NotificationBean).\n"

                  + " Expected:\n" + _infoNOTIFICATIONBEAN + "\n"

                  + " Found:\n" + _existingNOTIFICATIONBEAN);

        }

        return new RoomOpenHelper.ValidationResult(true, null);

      }

    }, "82d3dded102f2a62dde139e2c78cb00d", "b5b51f4dcd78f75eb13d43777e6d5528");

    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)

        .name(configuration.name)

        .callback(_openCallback)

        .build();

    // The factory from the configuration builds the helper; the database file name comes from the
    // builder in NotificationDB.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);

    return _helper;

  }



  @Override

  @NonNull

  public InvalidationTracker createInvalidationTracker() {

    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);

    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);

    // Only NOTIFICATION_BEAN is tracked, with no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NOTIFICATION_BEAN");

  }



  /**
   * Must run off the main thread. It deletes all rows inside a transaction; the finally block then
   * ends the transaction, forces a full WAL checkpoint, and runs VACUUM only when no outer
   * transaction is open, since SQLite refuses VACUUM inside a transaction.
   */
  @Override

  public void clearAllTables() {

    super.assertNotMainThread();

    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

    try {

      super.beginTransaction();

      _db.execSQL("DELETE FROM `NOTIFICATION_BEAN`");

      super.setTransactionSuccessful();

    } finally {

      super.endTransaction();

      _db.query("PRAGMA wal_checkpoint(FULL)").close();

      if (!_db.inTransaction()) {

        _db.execSQL("VACUUM");

      }

    }

  }



  /**
   * The first check avoids the lock once the DAO exists; the second check inside the lock stops
   * two threads from each creating one.
   */
  @Override

  public NotificationDao getNotificationDao() {

    if (notificationDao != null) {

      return notificationDao;

    }

    synchronized (this) {

      if (notificationDao == null) {

        notificationDao = new NotificationDaoImpl(this);

      }

      return notificationDao;

    }

  }



  @Override

  public List<Migration> getAutoMigrations(

      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {

    // No auto-migrations are declared; upgrades rely on the manual migration registered in
    // NotificationDB.
    return Arrays.asList();

  }



  @Override

  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {

    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();

    return _autoMigrationSpecsSet;

  }



  /**
   * Maps the DAO class to the converter list it declares.
   */
  @Override

  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {

    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();

    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());

    return _typeConvertersMap;

  }

}
