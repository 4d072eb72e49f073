/*
 * Room implementation of AppDatabase that creates, opens and validates the business_notifications
 * and business_surveys tables at schema version 2, and hands out one lazily created DAO of each
 * kind. createOpenHelper wraps a RoomOpenHelper delegate in the configured SQLite helper factory.
 * That delegate creates the tables on a fresh database, checks table shapes after a migration, and
 * wires up the invalidation tracker when the database opens. Both DAO implementations receive this
 * database, and clearAllTables empties both tables in one transaction.
 */
package com.ixrodex.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixrodex.notifications.source.local.NotificationsDao;
import com.ixrodex.notifications.source.local.NotificationsDao_Impl;
import com.ixrodex.notifications.source.local.SurveysDao;
import com.ixrodex.notifications.source.local.SurveysDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked first check in the getters sees a fully built DAO published under the
   * lock.
   */
  private volatile NotificationsDao _notificationsDao;

  private volatile SurveysDao _surveysDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 matches the migration registered in AppDatabase. RoomOpenHelper checks the hash
    // strings against the value stored in room_master_table to detect a schema that does not match
    // this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id is the text primary key; isRead and completed are stored
        // as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `business_notifications` (`id` TEXT NOT NULL, `linkType` TEXT NOT NULL, `sentDateTime` TEXT NOT NULL, `linkTo` TEXT NOT NULL, `source` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `message` TEXT NOT NULL, `name` TEXT NOT NULL, `meetingId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `business_surveys` (`id` TEXT NOT NULL, `surveylink` TEXT NOT NULL, `completed` TEXT NOT NULL, `name` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `meetingId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with key 42, whose identity_hash records the schema
        // the database was created with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"193d89c295ad27d4302a8b3a172b1953\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `business_notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `business_surveys`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before the user
        // callbacks run, so those callbacks can already query through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // after a migration. A Column's last argument is its primary-key position: 1 for id and 0
        // elsewhere. Example: if NotificationEntityMigration2 left meetingId nullable, the notNull
        // flag differs, equals fails, and opening throws with both shapes in the message.
        final HashMap<String, TableInfo.Column> _columnsBusinessNotifications = new HashMap<String, TableInfo.Column>(10);
        _columnsBusinessNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsBusinessNotifications.put("linkType", new TableInfo.Column("linkType", "TEXT", true, 0));
        _columnsBusinessNotifications.put("sentDateTime", new TableInfo.Column("sentDateTime", "TEXT", true, 0));
        _columnsBusinessNotifications.put("linkTo", new TableInfo.Column("linkTo", "TEXT", true, 0));
        _columnsBusinessNotifications.put("source", new TableInfo.Column("source", "TEXT", true, 0));
        _columnsBusinessNotifications.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
        _columnsBusinessNotifications.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0));
        _columnsBusinessNotifications.put("message", new TableInfo.Column("message", "TEXT", true, 0));
        _columnsBusinessNotifications.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsBusinessNotifications.put("meetingId", new TableInfo.Column("meetingId", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusinessNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusinessNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusinessNotifications = new TableInfo("business_notifications", _columnsBusinessNotifications, _foreignKeysBusinessNotifications, _indicesBusinessNotifications);
        final TableInfo _existingBusinessNotifications = TableInfo.read(_db, "business_notifications");
        if (! _infoBusinessNotifications.equals(_existingBusinessNotifications)) {
          throw new IllegalStateException("Migration didn't properly handle business_notifications(com.ixrodex.notifications.source.entities.NotificationEntity).\n"
                  + " Expected:\n" + _infoBusinessNotifications + "\n"
                  + " Found:\n" + _existingBusinessNotifications);
        }
        final HashMap<String, TableInfo.Column> _columnsBusinessSurveys = new HashMap<String, TableInfo.Column>(6);
        _columnsBusinessSurveys.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsBusinessSurveys.put("surveylink", new TableInfo.Column("surveylink", "TEXT", true, 0));
        // Unlike in business_notifications, completed is TEXT here, and the migrated table must
        // match that type exactly.
        _columnsBusinessSurveys.put("completed", new TableInfo.Column("completed", "TEXT", true, 0));
        _columnsBusinessSurveys.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsBusinessSurveys.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
        _columnsBusinessSurveys.put("meetingId", new TableInfo.Column("meetingId", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusinessSurveys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusinessSurveys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusinessSurveys = new TableInfo("business_surveys", _columnsBusinessSurveys, _foreignKeysBusinessSurveys, _indicesBusinessSurveys);
        final TableInfo _existingBusinessSurveys = TableInfo.read(_db, "business_surveys");
        if (! _infoBusinessSurveys.equals(_existingBusinessSurveys)) {
          throw new IllegalStateException("Migration didn't properly handle business_surveys(com.ixrodex.notifications.source.entities.SurveyEntity).\n"
                  + " Expected:\n" + _infoBusinessSurveys + "\n"
                  + " Found:\n" + _existingBusinessSurveys);
        }
      }
    }, "193d89c295ad27d4302a8b3a172b1953", "4fa5e39d3562c6e25601286906528745");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite helper implementation backs this
    // database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both tables are tracked, so a write to either one notifies observers of queries over it.
    return new InvalidationTracker(this, "business_notifications","business_surveys");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or, on an exception,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `business_notifications`");
      _db.execSQL("DELETE FROM `business_surveys`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged pages back into the main
      // file. VACUUM runs only outside a transaction, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotificationsDao getNotificationsDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second check
    // under the lock stops concurrent first callers from creating two instances.
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  @Override
  public SurveysDao getSurveysDao() {
    // Same pattern as getNotificationsDao, sharing this object's lock.
    if (_surveysDao != null) {
      return _surveysDao;
    } else {
      synchronized(this) {
        if(_surveysDao == null) {
          _surveysDao = new SurveysDao_Impl(this);
        }
        return _surveysDao;
      }
    }
  }
}
