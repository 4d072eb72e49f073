/*
 * Stores, lists and updates survey records in the SQLite table business_surveys on behalf of the
 * SurveysDao interface, using the Room runtime. The constructor builds one insert adapter, one
 * delete adapter and four shared write statements, all bound to the same RoomDatabase, and every
 * method reuses them. Each write method acquires its statement, opens a transaction, binds
 * arguments, executes, marks success, then ends the transaction and releases the statement. Each
 * read builds a pooled RoomSQLiteQuery, runs it and maps every cursor row to a SurveyEntity
 * through the same six columns.
 */
package com.ixrodex.notifications.source.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrodex.notifications.source.entities.SurveyEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveysDao_Impl implements SurveysDao {
  // Database that every statement and query runs against; each write method begins and ends its
  // own transaction on it.
  private final RoomDatabase __db;

  // Writes whole SurveyEntity objects. INSERT OR REPLACE swaps out any row that clashes on a
  // unique constraint, so the same call both adds new surveys and overwrites stored ones.
  private final EntityInsertionAdapter __insertionAdapterOfSurveyEntity;

  // Removes rows matching each given entity's id; the entity's other fields play no part in the
  // match.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSurveyEntity;

  // The four statements below are compiled lazily and shared; a caller must acquire one and
  // release it when done, as the write methods do in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfClear_1;

  private final SharedSQLiteStatement __preparedStmtOfRead;

  public SurveysDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyEntity = new EntityInsertionAdapter<SurveyEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used in bind(): id is 1, surveylink 2,
        // completed 3, name 4, isRead 5 and meetingId 6.
        return "INSERT OR REPLACE INTO `business_surveys`(`id`,`surveylink`,`completed`,`name`,`isRead`,`meetingId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyEntity value) {
        // Null fields are bound as SQL NULL explicitly because Android's bindString does not
        // accept a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSurveylink() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurveylink());
        }
        if (value.getCompleted() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompleted());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp;
        // The boolean isRead is stored as an integer, true as 1 and false as 0; the read methods
        // turn any nonzero value back into true.
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getMeetingId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMeetingId());
        }
      }
    };
    this.__deletionAdapterOfSurveyEntity = new EntityDeletionOrUpdateAdapter<SurveyEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound, so an entity whose id is null matches no row, since id
        // = NULL is never true in SQL.
        return "DELETE FROM `business_surveys` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM business_surveys WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM business_surveys";
        return _query;
      }
    };
    this.__preparedStmtOfClear_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IN with a single placeholder acts as an equality test on one meetingId; a bound text
        // such as "m1,m2" matches only a row whose meetingId is exactly that text.
        final String _query = "DELETE FROM business_surveys WHERE meetingId IN(?)";
        return _query;
      }
    };
    this.__preparedStmtOfRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isRead to 1 for the row with the bound id; other columns stay as they are.
        final String _query = "UPDATE business_surveys SET isRead = 1 WHERE id IN(?)";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final SurveyEntity... es) {
    // The whole varargs batch shares one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurveyEntity.insert(es);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SurveyEntity... es) {
    __db.beginTransaction();
    try {
      // handleMultiple sums the rows removed per entity, e.g. three entities of which one is no
      // longer stored give a total of 2.
      int _total = __deletionAdapterOfSurveyEntity.handleMultiple(es);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String id) {
    // The statement is acquired before the transaction opens and released only after it ends, in
    // the finally block, so it goes back to the pool even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds SQL NULL, which no row equals, so the call deletes nothing and returns 0.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // Number of rows deleted, 0 or more, handed back to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void clear() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every survey row; the affected count is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public int clear(final String meetingId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // As in delete, a null meetingId matches no row and leaves the table unchanged.
      if (meetingId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, meetingId);
      }
      // Number of surveys removed for that meeting.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear_1.release(_stmt);
    }
  }

  @Override
  public int read(final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRead.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // SQLite counts every row the UPDATE matched, so a survey that was already read still adds 1
      // to the result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRead.release(_stmt);
    }
  }

  @Override
  public List<SurveyEntity> ls() {
    final String _sql = "SELECT * FROM business_surveys";
    // Pooled query with zero bound arguments; it must be released, which the finally block does
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the order of columns from
      // SELECT * does not matter; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSurveylink = _cursor.getColumnIndexOrThrow("surveylink");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meetingId");
      // The list is pre-sized to the cursor's row count, so an empty table yields an empty list
      // rather than null.
      final List<SurveyEntity> _result = new ArrayList<SurveyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSurveylink;
        _tmpSurveylink = _cursor.getString(_cursorIndexOfSurveylink);
        final String _tmpCompleted;
        _tmpCompleted = _cursor.getString(_cursorIndexOfCompleted);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        // Any nonzero stored value counts as read, e.g. 1 or 2 both give true.
        _tmpIsRead = _tmp != 0;
        final String _tmpMeetingId;
        _tmpMeetingId = _cursor.getString(_cursorIndexOfMeetingId);
        _item = new SurveyEntity(_tmpId,_tmpSurveylink,_tmpCompleted,_tmpName,_tmpIsRead,_tmpMeetingId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to the pool, and both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SurveyEntity> ls(final String meetingId) {
    // Returns only the surveys of one meeting; a null meetingId returns an empty list.
    final String _sql = "SELECT * FROM business_surveys WHERE meetingId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (meetingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meetingId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSurveylink = _cursor.getColumnIndexOrThrow("surveylink");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meetingId");
      final List<SurveyEntity> _result = new ArrayList<SurveyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSurveylink;
        _tmpSurveylink = _cursor.getString(_cursorIndexOfSurveylink);
        final String _tmpCompleted;
        _tmpCompleted = _cursor.getString(_cursorIndexOfCompleted);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpMeetingId;
        _tmpMeetingId = _cursor.getString(_cursorIndexOfMeetingId);
        _item = new SurveyEntity(_tmpId,_tmpSurveylink,_tmpCompleted,_tmpName,_tmpIsRead,_tmpMeetingId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SurveyEntity> lsUnread() {
    // Selects only rows whose isRead is exactly 0, the value insertOrUpdate writes for false.
    final String _sql = "SELECT * FROM business_surveys WHERE isRead = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSurveylink = _cursor.getColumnIndexOrThrow("surveylink");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meetingId");
      final List<SurveyEntity> _result = new ArrayList<SurveyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSurveylink;
        _tmpSurveylink = _cursor.getString(_cursorIndexOfSurveylink);
        final String _tmpCompleted;
        _tmpCompleted = _cursor.getString(_cursorIndexOfCompleted);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpMeetingId;
        _tmpMeetingId = _cursor.getString(_cursorIndexOfMeetingId);
        _item = new SurveyEntity(_tmpId,_tmpSurveylink,_tmpCompleted,_tmpName,_tmpIsRead,_tmpMeetingId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SurveyEntity> lsUnread(final String meetingId) {
    // Both filters must hold: the row belongs to the given meeting and has not been read; a null
    // meetingId yields an empty list.
    final String _sql = "SELECT * FROM business_surveys WHERE meetingId IN(?) AND isRead = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (meetingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meetingId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSurveylink = _cursor.getColumnIndexOrThrow("surveylink");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meetingId");
      final List<SurveyEntity> _result = new ArrayList<SurveyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSurveylink;
        _tmpSurveylink = _cursor.getString(_cursorIndexOfSurveylink);
        final String _tmpCompleted;
        _tmpCompleted = _cursor.getString(_cursorIndexOfCompleted);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpMeetingId;
        _tmpMeetingId = _cursor.getString(_cursorIndexOfMeetingId);
        _item = new SurveyEntity(_tmpId,_tmpSurveylink,_tmpCompleted,_tmpName,_tmpIsRead,_tmpMeetingId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SurveyEntity query(final String id) {
    // LIMIT 0,1 means offset 0 and count 1, so at most one row is fetched even if several share
    // the id.
    final String _sql = "SELECT * FROM business_surveys WHERE id=? LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSurveylink = _cursor.getColumnIndexOrThrow("surveylink");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meetingId");
      final SurveyEntity _result;
      // moveToFirst returns false when no row matched, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSurveylink;
        _tmpSurveylink = _cursor.getString(_cursorIndexOfSurveylink);
        final String _tmpCompleted;
        _tmpCompleted = _cursor.getString(_cursorIndexOfCompleted);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpMeetingId;
        _tmpMeetingId = _cursor.getString(_cursorIndexOfMeetingId);
        _result = new SurveyEntity(_tmpId,_tmpSurveylink,_tmpCompleted,_tmpName,_tmpIsRead,_tmpMeetingId);
      } else {
        // Callers must check for null; a missing or null id both end here.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
