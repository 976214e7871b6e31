/*
 * Maps rows of the printer_profile SQLite table to PrinterProfileEntity objects and back through
 * the Room runtime, implementing PrinterProfileDao. The constructor builds two reusable statements
 * bound to the shared RoomDatabase: an INSERT OR REPLACE adapter used by insertAll and a DELETE
 * used by deleteAll, each run inside its own transaction. Reads come in two forms: getAll returns
 * LiveData that reruns its query whenever the invalidation tracker reports a change to
 * printer_profile, while the Sync methods query on the calling thread and return at once. Every
 * read maps columns by name and turns stored integers back into booleans, so writes and reads must
 * agree on the nine-column layout.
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

import com.tallatia.poloprintpro.db.entity.PrinterProfileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PrinterProfileDao_Impl implements PrinterProfileDao {
  /**
   * Database that every statement and query below runs against; it also supplies the transaction
   * calls and the invalidation tracker that getAll uses.
   */
  private final RoomDatabase __db;

  /**
   * Writes one row per entity with the INSERT OR REPLACE text from the constructor and is reused
   * for every insertAll call.
   */
  private final EntityInsertionAdapter<PrinterProfileEntity> __insertionAdapterOfPrinterProfileEntity;

  /**
   * Compiled DELETE statement that deleteAll acquires and releases on each call, so the statement
   * is shared rather than rebuilt each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the two statement holders; each one supplies its SQL through createQuery.
   */
  public PrinterProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter gives only the SQL text and how to bind a single entity; the adapter's
    // insert call runs the statement once per list item.
    this.__insertionAdapterOfPrinterProfileEntity = new EntityInsertionAdapter<PrinterProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that collides with an existing row on a unique or primary key
        // removes the old row instead of failing, so inserting a profile again overwrites it. The
        // order of the placeholders fixes bind indexes 1 to 9 used in bind.
        return "INSERT OR REPLACE INTO `printer_profile` (`printerName`,`printerType`,`xReverse`,`yReverse`,`zReverse`,`hasHeatedBed`,`hasHeatedChamber`,`hasCamera`,`extruderCount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterProfileEntity value) {
        // The two text columns may be null, so each one is bound as SQL NULL instead of being
        // passed to bindString.
        if (value.getPrinterName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrinterName());
        }
        if (value.getPrinterType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrinterType());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as integer 1 for true and 0 for
        // false; the readers below turn any non-zero value back into true.
        _tmp = value.isXReverse() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isYReverse() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isZReverse() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isHasHeatedBed() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isHasHeatedChamber() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isHasCamera() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        // The int count widens to a long for bindLong with no change in value, so 2 is stored as
        // 2.
        stmt.bindLong(9, value.getExtruderCount());
      }
    };
    // Same pattern for the delete: only the SQL text is supplied, and it has no parameters to
    // bind.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM printer_profile";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * never reached, and endTransaction in the finally block rolls back every row this call already
   * wrote. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void insertAll(final List<PrinterProfileEntity> profiles) {
    // Room's guard against running this blocking call while a suspending transaction is open;
    // every blocking method here begins with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrinterProfileEntity.insert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every printer_profile row with one statement inside a transaction; the affected-row
   * count from executeUpdateDelete is discarded.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it is returned for reuse even when the delete fails.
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

  @Override
  public LiveData<List<PrinterProfileEntity>> getAll() {
    // There is no ORDER BY, so the list keeps whatever row order SQLite returns.
    final String _sql = "SELECT * FROM printer_profile";
    // Acquired once here and held for the life of this LiveData; every rerun reuses it, so it is
    // not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the tracker which writes should rerun the callable, and false marks the
    // query as not needing a transaction. The callable holds the row mapping that runs on each
    // rerun while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"printer_profile"}, false, new Callable<List<PrinterProfileEntity>>() {
      @Override
      public List<PrinterProfileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter; a missing column throws instead of reading the wrong one.
          final int _cursorIndexOfPrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "printerName");
          final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printerType");
          final int _cursorIndexOfXReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "xReverse");
          final int _cursorIndexOfYReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "yReverse");
          final int _cursorIndexOfZReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "zReverse");
          final int _cursorIndexOfHasHeatedBed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHeatedBed");
          final int _cursorIndexOfHasHeatedChamber = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHeatedChamber");
          final int _cursorIndexOfHasCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCamera");
          final int _cursorIndexOfExtruderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "extruderCount");
          // Capacity matches the row count, so a table of 3 rows gives a list of exactly 3 entries
          // and an empty table gives an empty list, never null.
          final List<PrinterProfileEntity> _result = new ArrayList<PrinterProfileEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrinterProfileEntity _item;
            final String _tmpPrinterName;
            // A SQL NULL in a text column stays a Java null instead of being read through
            // getString.
            if (_cursor.isNull(_cursorIndexOfPrinterName)) {
              _tmpPrinterName = null;
            } else {
              _tmpPrinterName = _cursor.getString(_cursorIndexOfPrinterName);
            }
            final String _tmpPrinterType;
            if (_cursor.isNull(_cursorIndexOfPrinterType)) {
              _tmpPrinterType = null;
            } else {
              _tmpPrinterType = _cursor.getString(_cursorIndexOfPrinterType);
            }
            final boolean _tmpXReverse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfXReverse);
            // Any non-zero stored value becomes true: 1 gives true and 0 gives false.
            _tmpXReverse = _tmp != 0;
            final boolean _tmpYReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfYReverse);
            _tmpYReverse = _tmp_1 != 0;
            final boolean _tmpZReverse;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfZReverse);
            _tmpZReverse = _tmp_2 != 0;
            final boolean _tmpHasHeatedBed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasHeatedBed);
            _tmpHasHeatedBed = _tmp_3 != 0;
            final boolean _tmpHasHeatedChamber;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasHeatedChamber);
            _tmpHasHeatedChamber = _tmp_4 != 0;
            final boolean _tmpHasCamera;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasCamera);
            _tmpHasCamera = _tmp_5 != 0;
            final int _tmpExtruderCount;
            _tmpExtruderCount = _cursor.getInt(_cursorIndexOfExtruderCount);
            // The values are passed by position, so their order must match the order of the entity
            // constructor's parameters.
            _item = new PrinterProfileEntity(_tmpPrinterName,_tmpPrinterType,_tmpXReverse,_tmpYReverse,_tmpZReverse,_tmpHasHeatedBed,_tmpHasHeatedChamber,_tmpHasCamera,_tmpExtruderCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including when the mapping throws, so reruns do not leave
          // cursors open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PrinterProfileEntity> getAllSync() {
    final String _sql = "SELECT * FROM printer_profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "printerName");
      final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printerType");
      final int _cursorIndexOfXReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "xReverse");
      final int _cursorIndexOfYReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "yReverse");
      final int _cursorIndexOfZReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "zReverse");
      final int _cursorIndexOfHasHeatedBed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHeatedBed");
      final int _cursorIndexOfHasHeatedChamber = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHeatedChamber");
      final int _cursorIndexOfHasCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCamera");
      final int _cursorIndexOfExtruderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "extruderCount");
      final List<PrinterProfileEntity> _result = new ArrayList<PrinterProfileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrinterProfileEntity _item;
        final String _tmpPrinterName;
        if (_cursor.isNull(_cursorIndexOfPrinterName)) {
          _tmpPrinterName = null;
        } else {
          _tmpPrinterName = _cursor.getString(_cursorIndexOfPrinterName);
        }
        final String _tmpPrinterType;
        if (_cursor.isNull(_cursorIndexOfPrinterType)) {
          _tmpPrinterType = null;
        } else {
          _tmpPrinterType = _cursor.getString(_cursorIndexOfPrinterType);
        }
        final boolean _tmpXReverse;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfXReverse);
        _tmpXReverse = _tmp != 0;
        final boolean _tmpYReverse;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfYReverse);
        _tmpYReverse = _tmp_1 != 0;
        final boolean _tmpZReverse;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfZReverse);
        _tmpZReverse = _tmp_2 != 0;
        final boolean _tmpHasHeatedBed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasHeatedBed);
        _tmpHasHeatedBed = _tmp_3 != 0;
        final boolean _tmpHasHeatedChamber;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasHeatedChamber);
        _tmpHasHeatedChamber = _tmp_4 != 0;
        final boolean _tmpHasCamera;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasCamera);
        _tmpHasCamera = _tmp_5 != 0;
        final int _tmpExtruderCount;
        _tmpExtruderCount = _cursor.getInt(_cursorIndexOfExtruderCount);
        _item = new PrinterProfileEntity(_tmpPrinterName,_tmpPrinterType,_tmpXReverse,_tmpYReverse,_tmpZReverse,_tmpHasHeatedBed,_tmpHasHeatedChamber,_tmpHasCamera,_tmpExtruderCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike in getAll, the statement is used only once, so it is released right after the
      // cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PrinterProfileEntity findByNameSync(final String name) {
    // There is no LIMIT: if several rows share a name, only the first row the cursor yields is
    // mapped and the rest are ignored.
    final String _sql = "select * from printer_profile where printerName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The single placeholder is index 1, which matches the one argument declared to acquire.
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "printerName");
      final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printerType");
      final int _cursorIndexOfXReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "xReverse");
      final int _cursorIndexOfYReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "yReverse");
      final int _cursorIndexOfZReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "zReverse");
      final int _cursorIndexOfHasHeatedBed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHeatedBed");
      final int _cursorIndexOfHasHeatedChamber = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHeatedChamber");
      final int _cursorIndexOfHasCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCamera");
      final int _cursorIndexOfExtruderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "extruderCount");
      final PrinterProfileEntity _result;
      // moveToFirst is false on an empty result, which sends control to the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpPrinterName;
        if (_cursor.isNull(_cursorIndexOfPrinterName)) {
          _tmpPrinterName = null;
        } else {
          _tmpPrinterName = _cursor.getString(_cursorIndexOfPrinterName);
        }
        final String _tmpPrinterType;
        if (_cursor.isNull(_cursorIndexOfPrinterType)) {
          _tmpPrinterType = null;
        } else {
          _tmpPrinterType = _cursor.getString(_cursorIndexOfPrinterType);
        }
        final boolean _tmpXReverse;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfXReverse);
        _tmpXReverse = _tmp != 0;
        final boolean _tmpYReverse;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfYReverse);
        _tmpYReverse = _tmp_1 != 0;
        final boolean _tmpZReverse;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfZReverse);
        _tmpZReverse = _tmp_2 != 0;
        final boolean _tmpHasHeatedBed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasHeatedBed);
        _tmpHasHeatedBed = _tmp_3 != 0;
        final boolean _tmpHasHeatedChamber;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasHeatedChamber);
        _tmpHasHeatedChamber = _tmp_4 != 0;
        final boolean _tmpHasCamera;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasCamera);
        _tmpHasCamera = _tmp_5 != 0;
        final int _tmpExtruderCount;
        _tmpExtruderCount = _cursor.getInt(_cursorIndexOfExtruderCount);
        _result = new PrinterProfileEntity(_tmpPrinterName,_tmpPrinterType,_tmpXReverse,_tmpYReverse,_tmpZReverse,_tmpHasHeatedBed,_tmpHasHeatedChamber,_tmpHasCamera,_tmpExtruderCount);
      } else {
        // No row matched, so callers receive null and must handle it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PrinterProfileEntity findByTypeFirstSync(final String type) {
    // LIMIT 1 stops SQLite after the first match; without ORDER BY, which of several profiles of
    // the same type comes back is not defined.
    final String _sql = "select * from printer_profile where printerType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the name lookup, a null type matches no row and the method returns null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "printerName");
      final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printerType");
      final int _cursorIndexOfXReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "xReverse");
      final int _cursorIndexOfYReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "yReverse");
      final int _cursorIndexOfZReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "zReverse");
      final int _cursorIndexOfHasHeatedBed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHeatedBed");
      final int _cursorIndexOfHasHeatedChamber = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHeatedChamber");
      final int _cursorIndexOfHasCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCamera");
      final int _cursorIndexOfExtruderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "extruderCount");
      final PrinterProfileEntity _result;
      // With LIMIT 1 the cursor holds at most one row, so moveToFirst either lands on it or
      // reports that there is none.
      if (_cursor.moveToFirst()) {
        final String _tmpPrinterName;
        if (_cursor.isNull(_cursorIndexOfPrinterName)) {
          _tmpPrinterName = null;
        } else {
          _tmpPrinterName = _cursor.getString(_cursorIndexOfPrinterName);
        }
        final String _tmpPrinterType;
        if (_cursor.isNull(_cursorIndexOfPrinterType)) {
          _tmpPrinterType = null;
        } else {
          _tmpPrinterType = _cursor.getString(_cursorIndexOfPrinterType);
        }
        final boolean _tmpXReverse;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfXReverse);
        _tmpXReverse = _tmp != 0;
        final boolean _tmpYReverse;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfYReverse);
        _tmpYReverse = _tmp_1 != 0;
        final boolean _tmpZReverse;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfZReverse);
        _tmpZReverse = _tmp_2 != 0;
        final boolean _tmpHasHeatedBed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasHeatedBed);
        _tmpHasHeatedBed = _tmp_3 != 0;
        final boolean _tmpHasHeatedChamber;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasHeatedChamber);
        _tmpHasHeatedChamber = _tmp_4 != 0;
        final boolean _tmpHasCamera;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasCamera);
        _tmpHasCamera = _tmp_5 != 0;
        final int _tmpExtruderCount;
        _tmpExtruderCount = _cursor.getInt(_cursorIndexOfExtruderCount);
        _result = new PrinterProfileEntity(_tmpPrinterName,_tmpPrinterType,_tmpXReverse,_tmpYReverse,_tmpZReverse,_tmpHasHeatedBed,_tmpHasHeatedChamber,_tmpHasCamera,_tmpExtruderCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the statement are freed on every exit, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
