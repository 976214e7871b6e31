/*
 * Implements DeviceStatusDao against a Room database over device_status_table. Writes go through
 * two adapters and one shared delete statement, all built once in the constructor. Each write runs
 * inside its own transaction, which commits only if the statement does not throw. Every read maps
 * a cursor row into a DeviceStatusEntity the same way: nine columns through the constructor and
 * the last three through setters. getFirst hands its query to Room's invalidation tracker so the
 * LiveData re-runs after writes to the table. The Sync reads run once on the calling thread.
 */
package com.tallatia.poloprintpro.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes device_status_table. getFirst and getFirstSync return null on an empty table.
 */
public final class DeviceStatusDao_Impl implements DeviceStatusDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against, and whose
   * transactions wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole row with INSERT OR REPLACE, so an entity that clashes with an existing row on a
   * key constraint overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<DeviceStatusEntity> __insertionAdapterOfDeviceStatusEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id; built once and reused by
   * each update call.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceStatusEntity> __updateAdapterOfDeviceStatusEntity;

  /**
   * Compiled DELETE statement that is lent out through acquire and handed back through release, so
   * repeated deleteAll calls reuse it instead of recompiling.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds all write helpers up front; none of them touches the database until one of the methods
   * below uses it.
   */
  public DeviceStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceStatusEntity = new EntityInsertionAdapter<DeviceStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes in bind: id is 1 and printerIp is 12. A new
        // column must take the same position in both the list and bind.
        return "INSERT OR REPLACE INTO `device_status_table` (`id`,`sn`,`name`,`type`,`status`,`actualBedTemp`,`actualTool0Temp`,`actualTool1Temp`,`online`,`printFileName`,`printProgress`,`printerIp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceStatusEntity value) {
        // Nullable strings are bound as SQL NULL through bindNull, because bindString on Android
        // rejects a null value with an exception.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSn());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        // The three temperatures are bound as integers with no null branch, and the reads below
        // fetch them back with getInt.
        stmt.bindLong(6, value.getActualBedTemp());
        stmt.bindLong(7, value.getActualTool0Temp());
        stmt.bindLong(8, value.getActualTool1Temp());
        // SQLite has no boolean type, so online is stored as 1 for true and 0 for false; the reads
        // turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getPrintFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrintFileName());
        }
        // printProgress is the only real-valued column; it is bound as a double and read back with
        // getDouble.
        stmt.bindDouble(11, value.getPrintProgress());
        if (value.getPrinterIp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrinterIp());
        }
      }
    };
    // The column list mirrors the insert adapter, plus a thirteenth parameter that selects the row
    // to change.
    this.__updateAdapterOfDeviceStatusEntity = new EntityDeletionOrUpdateAdapter<DeviceStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // On a constraint clash, UPDATE OR ABORT aborts the statement with an exception, and the
        // update method's transaction then rolls back. An id that matches no row changes nothing
        // and raises no error.
        return "UPDATE OR ABORT `device_status_table` SET `id` = ?,`sn` = ?,`name` = ?,`type` = ?,`status` = ?,`actualBedTemp` = ?,`actualTool0Temp` = ?,`actualTool1Temp` = ?,`online` = ?,`printFileName` = ?,`printProgress` = ?,`printerIp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceStatusEntity value) {
        // Indexes 1 to 12 bind exactly as in the insert adapter, so the two bind methods must
        // change together.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSn());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        stmt.bindLong(6, value.getActualBedTemp());
        stmt.bindLong(7, value.getActualTool0Temp());
        stmt.bindLong(8, value.getActualTool1Temp());
        // Same 1/0 encoding of online as on insert, so rows written by either path read back
        // identically.
        final int _tmp;
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getPrintFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrintFileName());
        }
        stmt.bindDouble(11, value.getPrintProgress());
        if (value.getPrinterIp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrinterIp());
        }
        // Key for the WHERE clause.
        if (value.getId() == null) {
          // A null id binds NULL here. Because `id = NULL` is never true in SQL, an entity without
          // an id updates no row.
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    // DELETE with no WHERE clause removes every row; afterwards getFirst and getFirstSync return
    // null and getAllSync returns an empty list.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_status_table";
        return _query;
      }
    };
  }

  /**
   * Writes one entity in its own transaction. If binding or the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public void insert(final DeviceStatusEntity status) {
    // Room rejects this blocking call here if it is made from inside a suspending Room
    // transaction, so it fails fast instead of running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceStatusEntity.insert(status);
      // Reached only when the insert did not throw; without this mark, endTransaction would
      // discard the write.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing when the transaction was marked successful and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all twelve columns of the row matched by the entity's id. The affected-row count
   * returned by handle is discarded, so callers cannot tell a missed id from a successful update.
   */
  @Override
  public void update(final DeviceStatusEntity status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceStatusEntity.handle(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is ignored, so clearing an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns LiveData that re-runs the query whenever device_status_table is invalidated by a write
   * while the LiveData has active observers. Each emission is one row, or null when the table is
   * empty.
   */
  @Override
  public LiveData<DeviceStatusEntity> getFirst() {
    // LIMIT 1 without ORDER BY: if the table ever holds several rows, SQLite decides which one
    // comes back.
    final String _sql = "SELECT * FROM device_status_table LIMIT 1";
    // The query has no bind arguments, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reused on every re-run, so released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_status_table"}, false, new Callable<DeviceStatusEntity>() {
      @Override
      public DeviceStatusEntity call() throws Exception {
        // Runs each time the LiveData refreshes. false skips copying the cursor into memory, and
        // null means the query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. A missing column throws
          // IllegalArgumentException instead of silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfActualBedTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "actualBedTemp");
          final int _cursorIndexOfActualTool0Temp = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTool0Temp");
          final int _cursorIndexOfActualTool1Temp = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTool1Temp");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfPrintFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "printFileName");
          final int _cursorIndexOfPrintProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "printProgress");
          final int _cursorIndexOfPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printerIp");
          final DeviceStatusEntity _result;
          // On an empty table the cursor has no rows, so moveToFirst returns false and the result
          // is null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSn;
            if (_cursor.isNull(_cursorIndexOfSn)) {
              _tmpSn = null;
            } else {
              _tmpSn = _cursor.getString(_cursorIndexOfSn);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpActualBedTemp;
            // Temperatures are read as int with no null check, which matches how they are bound
            // with bindLong.
            _tmpActualBedTemp = _cursor.getInt(_cursorIndexOfActualBedTemp);
            final int _tmpActualTool0Temp;
            _tmpActualTool0Temp = _cursor.getInt(_cursorIndexOfActualTool0Temp);
            final int _tmpActualTool1Temp;
            _tmpActualTool1Temp = _cursor.getInt(_cursorIndexOfActualTool1Temp);
            final boolean _tmpOnline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOnline);
            // Any nonzero stored value reads as online: for example, a stored 1 gives true and a
            // stored 0 gives false.
            _tmpOnline = _tmp != 0;
            // The constructor takes only the first nine columns. printFileName, printProgress and
            // printerIp must be applied with the setters that follow, or the entity would lack
            // them.
            _result = new DeviceStatusEntity(_tmpId,_tmpSn,_tmpName,_tmpType,_tmpStatus,_tmpActualBedTemp,_tmpActualTool0Temp,_tmpActualTool1Temp,_tmpOnline);
            final String _tmpPrintFileName;
            if (_cursor.isNull(_cursorIndexOfPrintFileName)) {
              _tmpPrintFileName = null;
            } else {
              _tmpPrintFileName = _cursor.getString(_cursorIndexOfPrintFileName);
            }
            _result.setPrintFileName(_tmpPrintFileName);
            final double _tmpPrintProgress;
            _tmpPrintProgress = _cursor.getDouble(_cursorIndexOfPrintProgress);
            _result.setPrintProgress(_tmpPrintProgress);
            final String _tmpPrinterIp;
            if (_cursor.isNull(_cursorIndexOfPrinterIp)) {
              _tmpPrinterIp = null;
            } else {
              _tmpPrinterIp = _cursor.getString(_cursorIndexOfPrinterIp);
            }
            _result.setPrinterIp(_tmpPrinterIp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws. The
          // statement itself stays acquired for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same LIMIT 1 query once on the calling thread and maps the row exactly as getFirst
   * does.
   */
  @Override
  public DeviceStatusEntity getFirstSync() {
    final String _sql = "SELECT * FROM device_status_table LIMIT 1";
    // Acquired per call from Room's query pool; the finally block returns it after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Executes outside any transaction, without copying the cursor and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfActualBedTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "actualBedTemp");
      final int _cursorIndexOfActualTool0Temp = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTool0Temp");
      final int _cursorIndexOfActualTool1Temp = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTool1Temp");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfPrintFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "printFileName");
      final int _cursorIndexOfPrintProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "printProgress");
      final int _cursorIndexOfPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printerIp");
      final DeviceStatusEntity _result;
      // No row makes moveToFirst return false, and the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final int _tmpActualBedTemp;
        _tmpActualBedTemp = _cursor.getInt(_cursorIndexOfActualBedTemp);
        final int _tmpActualTool0Temp;
        _tmpActualTool0Temp = _cursor.getInt(_cursorIndexOfActualTool0Temp);
        final int _tmpActualTool1Temp;
        _tmpActualTool1Temp = _cursor.getInt(_cursorIndexOfActualTool1Temp);
        final boolean _tmpOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp != 0;
        // Same split as getFirst: nine values go through the constructor and three through
        // setters.
        _result = new DeviceStatusEntity(_tmpId,_tmpSn,_tmpName,_tmpType,_tmpStatus,_tmpActualBedTemp,_tmpActualTool0Temp,_tmpActualTool1Temp,_tmpOnline);
        final String _tmpPrintFileName;
        if (_cursor.isNull(_cursorIndexOfPrintFileName)) {
          _tmpPrintFileName = null;
        } else {
          _tmpPrintFileName = _cursor.getString(_cursorIndexOfPrintFileName);
        }
        _result.setPrintFileName(_tmpPrintFileName);
        final double _tmpPrintProgress;
        _tmpPrintProgress = _cursor.getDouble(_cursorIndexOfPrintProgress);
        _result.setPrintProgress(_tmpPrintProgress);
        final String _tmpPrinterIp;
        if (_cursor.isNull(_cursorIndexOfPrinterIp)) {
          _tmpPrinterIp = null;
        } else {
          _tmpPrinterIp = _cursor.getString(_cursorIndexOfPrinterIp);
        }
        _result.setPrinterIp(_tmpPrinterIp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row once on the calling thread, in whatever order SQLite returns them. An empty
   * table gives an empty list, never null.
   */
  @Override
  public List<DeviceStatusEntity> getAllSync() {
    final String _sql = "SELECT * FROM device_status_table";
    // A fresh pooled statement is used for this call only; the finally block releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfActualBedTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "actualBedTemp");
      final int _cursorIndexOfActualTool0Temp = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTool0Temp");
      final int _cursorIndexOfActualTool1Temp = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTool1Temp");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfPrintFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "printFileName");
      final int _cursorIndexOfPrintProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "printProgress");
      final int _cursorIndexOfPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printerIp");
      // Capacity is taken from the cursor's row count, so, for example, three rows fill the list
      // without it having to grow.
      final List<DeviceStatusEntity> _result = new ArrayList<DeviceStatusEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final DeviceStatusEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final int _tmpActualBedTemp;
        _tmpActualBedTemp = _cursor.getInt(_cursorIndexOfActualBedTemp);
        final int _tmpActualTool0Temp;
        _tmpActualTool0Temp = _cursor.getInt(_cursorIndexOfActualTool0Temp);
        final int _tmpActualTool1Temp;
        _tmpActualTool1Temp = _cursor.getInt(_cursorIndexOfActualTool1Temp);
        final boolean _tmpOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp != 0;
        // Nine values go through the constructor, and the three set afterwards complete the entity
        // before it is added.
        _item = new DeviceStatusEntity(_tmpId,_tmpSn,_tmpName,_tmpType,_tmpStatus,_tmpActualBedTemp,_tmpActualTool0Temp,_tmpActualTool1Temp,_tmpOnline);
        final String _tmpPrintFileName;
        if (_cursor.isNull(_cursorIndexOfPrintFileName)) {
          _tmpPrintFileName = null;
        } else {
          _tmpPrintFileName = _cursor.getString(_cursorIndexOfPrintFileName);
        }
        _item.setPrintFileName(_tmpPrintFileName);
        final double _tmpPrintProgress;
        _tmpPrintProgress = _cursor.getDouble(_cursorIndexOfPrintProgress);
        _item.setPrintProgress(_tmpPrintProgress);
        final String _tmpPrinterIp;
        if (_cursor.isNull(_cursorIndexOfPrinterIp)) {
          _tmpPrinterIp = null;
        } else {
          _tmpPrinterIp = _cursor.getString(_cursorIndexOfPrinterIp);
        }
        _item.setPrinterIp(_tmpPrinterIp);
        // Rows are appended in cursor order, so the list keeps SQLite's row order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
