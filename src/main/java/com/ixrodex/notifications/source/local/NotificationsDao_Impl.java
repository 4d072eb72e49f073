package com.ixrodex.notifications.source.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrodex.notifications.source.entities.NotificationEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDao_Impl implements NotificationsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotificationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfRead;

  public NotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `business_notifications`(`id`,`linkType`,`sentDateTime`,`linkTo`,`source`,`isRead`,`completed`,`message`,`name`,`meetingId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        bindString(stmt, 1, value.getId());
        bindString(stmt, 2, value.getLinkType());
        bindString(stmt, 3, value.getSentDateTime());
        bindString(stmt, 4, value.getLinkTo());
        bindString(stmt, 5, value.getSource());
        stmt.bindLong(6, value.isRead() ? 1 : 0);
        stmt.bindLong(7, value.getCompleted() ? 1 : 0);
        bindString(stmt, 8, value.getMessage());
        bindString(stmt, 9, value.getName());
        bindString(stmt, 10, value.getMeetingId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM business_notifications WHERE id = ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM business_notifications WHERE meetingId IN(?)";
      }
    };
    this.__preparedStmtOfRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE business_notifications SET isRead = 1 WHERE id IN(?)";
      }
    };
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertOrUpdate(final NotificationEntity... es) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEntity.insert(es);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String id) {
    return update(__preparedStmtOfDelete, id);
  }

  @Override
  public int clear(final String meetingId) {
    return update(__preparedStmtOfClear, meetingId);
  }

  @Override
  public int read(final String id) {
    return update(__preparedStmtOfRead, id);
  }

  private int update(SharedSQLiteStatement statement, String arg) {
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      bindString(_stmt, 1, arg);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public List<NotificationEntity> ls(final String meetingId) {
    return select("SELECT * FROM business_notifications WHERE meetingId IN(?)", meetingId);
  }

  @Override
  public NotificationEntity query(final String id) {
    final List<NotificationEntity> _result = select("SELECT * FROM business_notifications WHERE id=? LIMIT 0,1", id);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<NotificationEntity> select(String _sql, String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (arg == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, arg);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLinkType = _cursor.getColumnIndexOrThrow("linkType");
      final int _cursorIndexOfSentDateTime = _cursor.getColumnIndexOrThrow("sentDateTime");
      final int _cursorIndexOfLinkTo = _cursor.getColumnIndexOrThrow("linkTo");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meetingId");
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new NotificationEntity(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfLinkType),
            _cursor.getString(_cursorIndexOfSentDateTime),
            _cursor.getString(_cursorIndexOfLinkTo),
            _cursor.getString(_cursorIndexOfSource),
            _cursor.getInt(_cursorIndexOfIsRead) != 0,
            _cursor.getInt(_cursorIndexOfCompleted) != 0,
            _cursor.getString(_cursorIndexOfMessage),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfMeetingId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
