/*
 * Stores and reads string key/value rows in the table infrastructure_key_value, each with an id
 * and two time columns, for the KVDao interface. The constructor prepares three statement adapters
 * (insert, update, delete) that bind a KVEntity's getters to fixed SQL parameter positions. The
 * insert, update and delete methods each run their adapter inside a transaction on the shared
 * RoomDatabase. ls and query run their own SELECT, rebuild KVEntity objects from the cursor
 * columns, and close the cursor before returning.
 */
package com.melvetix.filebase.kv;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class KVDao_Impl implements KVDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<KVEntity> insertionAdapterOfKVEntity;

  private final EntityDeletionOrUpdateAdapter<KVEntity> updateAdapterOfKVEntity;

  private final EntityDeletionOrUpdateAdapter<KVEntity> deletionAdapterOfKVEntity;

  public KVDao_Impl(final RoomDatabase database) {
    this.db = database;
    this.insertionAdapterOfKVEntity = new EntityInsertionAdapter<KVEntity>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. nullif(?, 0)
        // turns an id bound as 0 into NULL: id 0 is written as NULL, id 7 is written as 7.
        return "INSERT OR ABORT INTO `infrastructure_key_value` (`id`,`_insert_time`,`_update_time`,`key`,`value`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KVEntity value) {
        // Parameter positions 1 to 5 follow the column list order in the INSERT above, so
        // reordering either one breaks the mapping.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.get_insert_time());
        stmt.bindLong(3, value.get_update_time());
        // A null key or value is bound as SQL NULL instead of being passed to bindString.
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
      }
    };
    this.deletionAdapterOfKVEntity = new EntityDeletionOrUpdateAdapter<KVEntity>(database) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so key, value and the times of the passed entity play no
        // part in deletion.
        return "DELETE FROM `infrastructure_key_value` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KVEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapterOfKVEntity = new EntityDeletionOrUpdateAdapter<KVEntity>(database) {
      @Override
      public String createQuery() {
        // The WHERE id at position 6 receives the same id as the SET at position 1, so an update
        // rewrites every column of the row with that id but never moves it to a new id.
        return "UPDATE OR ABORT `infrastructure_key_value` SET `id` = ?,`_insert_time` = ?,`_update_time` = ?,`key` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KVEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.get_insert_time());
        stmt.bindLong(3, value.get_update_time());
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(final KVEntity... kVEntity) {
    // Every write opens a transaction, and setTransactionSuccessful is reached only if no adapter
    // call throws. Otherwise endTransaction in finally rolls back, so a batch of entities is
    // stored all together or not at all.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfKVEntity.insert(kVEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(final KVEntity... kVEntity) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple returns the number of rows affected. For example, deleting two entities
      // where only one id exists in the table returns 1.
      _total +=deletionAdapterOfKVEntity.handleMultiple(kVEntity);
      db.setTransactionSuccessful();
      // The return inside try still runs the finally block, which commits the transaction after it
      // has been marked successful.
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final KVEntity... kVEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The affected-row count from handleMultiple is dropped here, so callers cannot tell whether
      // any row matched.
      updateAdapterOfKVEntity.handleMultiple(kVEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<KVEntity> ls() {
    final String _sql = "SELECT * FROM infrastructure_key_value";
    // The query object is taken from Room's pool with zero bind arguments and is handed back by
    // release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws if a
      // column is missing rather than returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_insert_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_update_time");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<KVEntity> _result = new ArrayList<KVEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        // key and value go through the constructor, while id and the two times are set afterwards
        // through setters.
        final KVEntity _item = new KVEntity(_tmpKey,_tmpValue);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.set_insert_time(_cursor.getLong(_cursorIndexOfInsertTime));
        _item.set_update_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public KVEntity query(String key) {
    // LIMIT 0,1 returns at most the first matching row. Without ORDER BY, which row that is when
    // several share a key is not fixed.
    final String _sql = "SELECT * FROM infrastructure_key_value WHERE key=? LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL. In SQL, key=NULL is never true, so a null key finds no row and the
    // method returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_insert_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_update_time");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final KVEntity _result;
      // An empty cursor gives null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result = new KVEntity(_tmpKey,_tmpValue);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.set_insert_time(_cursor.getLong(_cursorIndexOfInsertTime));
        _result.set_update_time(_cursor.getLong(_cursorIndexOfUpdateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
