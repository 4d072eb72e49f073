package com.melvetix.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melvetix.download.OKDownloadsDao;
import com.melvetix.download.OKDownloadsDao_Impl;
import com.melvetix.filebase.kv.KVDao;
import com.melvetix.filebase.kv.KVDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class InfDatabase_Impl extends InfDatabase {
  private volatile KVDao _kVDao;

  private volatile OKDownloadsDao _oKDownloadsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `infrastructure_key_value` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_update_time` INTEGER NOT NULL, `_insert_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `business_downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `filename` TEXT NOT NULL, `parentPath` TEXT NOT NULL, `additional` TEXT NOT NULL, `created` INTEGER NOT NULL, `isFinish` INTEGER NOT NULL, `header` TEXT NOT NULL, `priority` INTEGER NOT NULL, `isWifiRequires` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b3e61d0c4f2a9e7b5d1c3a0f6e2b4d8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `infrastructure_key_value`");
        _db.execSQL("DROP TABLE IF EXISTS `business_downloads`");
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
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        _columns.put("key", new TableInfo.Column("key", "TEXT", true, 0));
        _columns.put("value", new TableInfo.Column("value", "TEXT", true, 0));
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columns.put("_update_time", new TableInfo.Column("_update_time", "INTEGER", true, 0));
        _columns.put("_insert_time", new TableInfo.Column("_insert_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("infrastructure_key_value", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(_db, "infrastructure_key_value");
        if (!_info.equals(_existing)) {
          throw new IllegalStateException("Migration didn't properly handle infrastructure_key_value.\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        final HashMap<String, TableInfo.Column> _columnsBusinessDownloads = new HashMap<String, TableInfo.Column>(10);
        _columnsBusinessDownloads.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBusinessDownloads.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsBusinessDownloads.put("filename", new TableInfo.Column("filename", "TEXT", true, 0));
        _columnsBusinessDownloads.put("parentPath", new TableInfo.Column("parentPath", "TEXT", true, 0));
        _columnsBusinessDownloads.put("additional", new TableInfo.Column("additional", "TEXT", true, 0));
        _columnsBusinessDownloads.put("created", new TableInfo.Column("created", "INTEGER", true, 0));
        _columnsBusinessDownloads.put("isFinish", new TableInfo.Column("isFinish", "INTEGER", true, 0));
        _columnsBusinessDownloads.put("header", new TableInfo.Column("header", "TEXT", true, 0));
        _columnsBusinessDownloads.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        _columnsBusinessDownloads.put("isWifiRequires", new TableInfo.Column("isWifiRequires", "INTEGER", true, 0));
        final TableInfo _infoBusinessDownloads = new TableInfo("business_downloads", _columnsBusinessDownloads, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBusinessDownloads = TableInfo.read(_db, "business_downloads");
        if (!_infoBusinessDownloads.equals(_existingBusinessDownloads)) {
          throw new IllegalStateException("Migration didn't properly handle business_downloads.\n Expected:\n" + _infoBusinessDownloads + "\n Found:\n" + _existingBusinessDownloads);
        }
      }
    }, "8b3e61d0c4f2a9e7b5d1c3a0f6e2b4d8", "e12c5a7d3b0f1e6c9a4b3e7a8c0f1d5d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "infrastructure_key_value","business_downloads");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `infrastructure_key_value`");
      _db.execSQL("DELETE FROM `business_downloads`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public KVDao getKVDao() {
    if (_kVDao != null) {
      return _kVDao;
    }
    synchronized (this) {
      if (_kVDao == null) {
        _kVDao = new KVDao_Impl(this);
      }
      return _kVDao;
    }
  }

  @Override
  public OKDownloadsDao getOKDownloadsDao() {
    if (_oKDownloadsDao != null) {
      return _oKDownloadsDao;
    }
    synchronized (this) {
      if (_oKDownloadsDao == null) {
        _oKDownloadsDao = new OKDownloadsDao_Impl(this);
      }
      return _oKDownloadsDao;
    }
  }
}
