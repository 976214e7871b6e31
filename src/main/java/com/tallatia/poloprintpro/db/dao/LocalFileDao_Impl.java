/*
 * Implements LocalFileDao against a Room database over local_file_table. insertAll binds every
 * list entry through one insertion adapter inside a single transaction. deleteAll runs a shared
 * DELETE statement. getAll hands a query to Room's invalidation tracker so its LiveData list
 * refreshes after writes to the table. All four columns map straight through the LocalFileEntity
 * constructor.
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

import com.tallatia.poloprintpro.db.entity.LocalFileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes local_file_table, keyed by file name.
 */
public final class LocalFileDao_Impl implements LocalFileDao {
  /**
   * Database that owns the transactions and the invalidation tracker used by every method here.
   */
  private final RoomDatabase __db;

  /**
   * Because of INSERT OR REPLACE, an entry that clashes with an existing row on a key constraint
   * replaces that row instead of failing the batch.
   */
  private final EntityInsertionAdapter<LocalFileEntity> __insertionAdapterOfLocalFileEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocalFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalFileEntity = new EntityInsertionAdapter<LocalFileEntity>(__db) {
      @Override
      public String createQuery() {
        // Bind order follows this column list: name 1, path 2, size 3, creatTime 4.
        return "INSERT OR REPLACE INTO `local_file_table` (`name`,`path`,`size`,`creatTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalFileEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        // size is bound as an integer with no null branch and is read back with getInt.
        stmt.bindLong(3, value.getSize());
        if (value.getCreatTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatTime());
        }
      }
    };
    // Unconditional DELETE that empties local_file_table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM local_file_table";
        return _query;
      }
    };
  }

  /**
   * The whole list is written in one transaction, so if any row throws, none of the batch is kept.
   * An empty list commits with nothing written.
   */
  @Override
  public void insertAll(final List<LocalFileEntity> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalFileEntity.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * LiveData holding every row, re-queried after each invalidation of local_file_table while it is
   * observed. An empty table yields an empty list, not null.
   */
  @Override
  public LiveData<List<LocalFileEntity>> getAll() {
    final String _sql = "SELECT * FROM local_file_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reused on every re-run, so released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"local_file_table"}, false, new Callable<List<LocalFileEntity>>() {
      @Override
      public List<LocalFileEntity> call() throws Exception {
        // false skips copying the cursor into memory, and null means there is no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
          // The list is presized to the cursor's row count; for example, zero rows gives an empty
          // list.
          final List<LocalFileEntity> _result = new ArrayList<LocalFileEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalFileEntity _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final String _tmpCreatTime;
            if (_cursor.isNull(_cursorIndexOfCreatTime)) {
              _tmpCreatTime = null;
            } else {
              _tmpCreatTime = _cursor.getString(_cursorIndexOfCreatTime);
            }
            // Every column goes through the constructor, so no setters follow, unlike the device
            // status mapping.
            _item = new LocalFileEntity(_tmpName,_tmpPath,_tmpSize,_tmpCreatTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, even on failure, while the statement stays
          // acquired for later refreshes.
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
