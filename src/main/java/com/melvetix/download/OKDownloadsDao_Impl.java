package com.melvetix.download;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

/**
 * Room DAO for the business_downloads table. The header map is stored as JSON, the date as millis.
 */
public final class OKDownloadsDao_Impl implements OKDownloadsDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<OKDownload> insertionAdapterOfOKDownload;

  private final EntityDeletionOrUpdateAdapter<OKDownload> deletionAdapterOfOKDownload;

  public OKDownloadsDao_Impl(final RoomDatabase database) {
    this.db = database;
    this.insertionAdapterOfOKDownload = new EntityInsertionAdapter<OKDownload>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `business_downloads` (`id`,`url`,`filename`,`parentPath`,`additional`,`created`,`isFinish`,`header`,`priority`,`isWifiRequires`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OKDownload value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUrl());
        stmt.bindString(3, value.getFilename());
        stmt.bindString(4, value.getParentPath());
        stmt.bindString(5, value.getAdditional());
        stmt.bindLong(6, value.getCreated().getTime());
        stmt.bindLong(7, value.isFinish() ? 1 : 0);
        stmt.bindString(8, new Gson().toJson(value.getHeader()));
        stmt.bindLong(9, value.getPriority());
        stmt.bindLong(10, value.isWifiRequires() ? 1 : 0);
      }
    };
    this.deletionAdapterOfOKDownload = new EntityDeletionOrUpdateAdapter<OKDownload>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `business_downloads` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OKDownload value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertOrUpdate(final OKDownload download) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfOKDownload.insert(download);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(final OKDownload download) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final int _total = deletionAdapterOfOKDownload.handle(download);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }
}
