/*
 * Converts cloud model entities to and from rows. The constructor builds a reusable insert adapter
 * and a shared delete statement once. Each write wraps its statement in a transaction that commits
 * only if setTransactionSuccessful is reached before endTransaction. getAll returns LiveData whose
 * query runs again whenever Room's invalidation tracker sees this table change, so insertAll and
 * deleteAll refresh anyone observing it.
 */
package com.tallatia.poloprintpro.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallatia.poloprintpro.db.entity.Cloud3DModelEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes cloud_3d_model_table, keyed by model name.
 */
public final class Cloud3DModelDao_Impl implements Cloud3DModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Cloud3DModelEntity> __insertionAdapterOfCloud3DModelEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Cloud3DModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCloud3DModelEntity = new EntityInsertionAdapter<Cloud3DModelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose key already exists instead of failing, so insertAll
        // acts as an upsert.
        return "INSERT OR REPLACE INTO `cloud_3d_model_table` (`name`,`imageUrl`,`gcodeUrl`,`printTime`,`filament`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cloud3DModelEntity value) {
        // Each String column binds NULL for a null field. Positions 1 to 5 must follow the column
        // order in the query above.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        if (value.getGcodeUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGcodeUrl());
        }
        if (value.getPrintTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrintTime());
        }
        if (value.getFilament() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilament());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cloud_3d_model_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Cloud3DModelEntity> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back the whole batch.
      __insertionAdapterOfCloud3DModelEntity.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only in finally, after
    // the transaction ends, so it is never handed to another caller while in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // An empty table is not an error: zero rows are deleted and the transaction still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Cloud3DModelEntity>> getAll() {
    final String _sql = "SELECT * FROM cloud_3d_model_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reused on every re-run, so released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cloud_3d_model_table"}, false, new Callable<List<Cloud3DModelEntity>>() {
      @Override
      public List<Cloud3DModelEntity> call() throws Exception {
        // Runs on Room's query executor, not on the caller's thread. It runs while the LiveData is
        // observed and again after each change to the table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * works in any column order; a missing column
          // makes the lookup throw.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfGcodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gcodeUrl");
          final int _cursorIndexOfPrintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "printTime");
          final int _cursorIndexOfFilament = CursorUtil.getColumnIndexOrThrow(_cursor, "filament");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<Cloud3DModelEntity> _result = new ArrayList<Cloud3DModelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Cloud3DModelEntity _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGcodeUrl;
            if (_cursor.isNull(_cursorIndexOfGcodeUrl)) {
              _tmpGcodeUrl = null;
            } else {
              _tmpGcodeUrl = _cursor.getString(_cursorIndexOfGcodeUrl);
            }
            final String _tmpPrintTime;
            if (_cursor.isNull(_cursorIndexOfPrintTime)) {
              _tmpPrintTime = null;
            } else {
              _tmpPrintTime = _cursor.getString(_cursorIndexOfPrintTime);
            }
            final String _tmpFilament;
            if (_cursor.isNull(_cursorIndexOfFilament)) {
              _tmpFilament = null;
            } else {
              _tmpFilament = _cursor.getString(_cursorIndexOfFilament);
            }
            // All five fields pass through the constructor, so no setters follow.
            _item = new Cloud3DModelEntity(_tmpName,_tmpImageUrl,_tmpGcodeUrl,_tmpPrintTime,_tmpFilament);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
