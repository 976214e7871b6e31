/*
 * Converts CloudDeviceEntity objects to and from rows of cloud_device_table. The constructor
 * builds three reusable pieces: an INSERT OR REPLACE adapter, an UPDATE that matches on id, and a
 * shared DELETE. Each write method runs one of them inside its own transaction. getAll returns
 * LiveData that queries again after writes invalidate the table, while getAllSync, findByIdSync
 * and findCurrentSync query once on the calling thread and release their statement at once. Every
 * read builds an entity from eight constructor columns and then applies current, online and
 * onlineCount through setters.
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

import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes cloud_device_table. current and online are stored as 1 or 0.
 */
public final class CloudDeviceDao_Impl implements CloudDeviceDao {
  /**
   * The database that runs every statement and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Binds all eleven columns; used only by insertAll.
   */
  private final EntityInsertionAdapter<CloudDeviceEntity> __insertionAdapterOfCloudDeviceEntity;

  /**
   * Binds eleven SET values plus the id for the WHERE clause; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<CloudDeviceEntity> __updateAdapterOfCloudDeviceEntity;

  /**
   * One DELETE statement shared across deleteAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CloudDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCloudDeviceEntity = new EntityInsertionAdapter<CloudDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE resolves a key conflict by removing the old row and writing this one, so
        // inserting a fresh device list over stored rows does not fail.
        return "INSERT OR REPLACE INTO `cloud_device_table` (`id`,`name`,`label`,`serverCmdId`,`customerId`,`tenantId`,`type`,`createdTime`,`current`,`online`,`onlineCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudDeviceEntity value) {
        // String fields bind NULL when null. Bind positions 1 to 11 must match the order of the
        // column list in the query; moving a column means renumbering every later bind.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        // serverCmdId, createdTime and onlineCount are primitives, so they always bind a number
        // and never NULL.
        stmt.bindLong(4, value.getServerCmdId());
        if (value.getCustomerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTenantId());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        stmt.bindLong(8, value.getCreatedTime());
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false, which is the form that
        // findCurrentSync's WHERE current = 1 matches.
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOnline() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getOnlineCount());
      }
    };
    this.__updateAdapterOfCloudDeviceEntity = new EntityDeletionOrUpdateAdapter<CloudDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement; the exception leaves update
        // before setTransactionSuccessful, so the transaction rolls back. SET also rewrites id,
        // with the same value as the WHERE key, so the row keeps its id.
        return "UPDATE OR ABORT `cloud_device_table` SET `id` = ?,`name` = ?,`label` = ?,`serverCmdId` = ?,`customerId` = ?,`tenantId` = ?,`type` = ?,`createdTime` = ?,`current` = ?,`online` = ?,`onlineCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudDeviceEntity value) {
        // Same eleven bindings, in the same order, as the insert adapter; the two must change
        // together.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        stmt.bindLong(4, value.getServerCmdId());
        if (value.getCustomerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTenantId());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        stmt.bindLong(8, value.getCreatedTime());
        final int _tmp;
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOnline() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getOnlineCount());
        // Key for the WHERE clause.
        if (value.getId() == null) {
          // A null id binds NULL, and id = NULL is never true in SQL, so no row is updated.
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM cloud_device_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<CloudDeviceEntity> devices) {
    // Throws if the thread is inside a suspending transaction, which this blocking call cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If row 3 of 5 throws, setTransactionSuccessful is
      // never reached, and endTransaction rolls back rows 1 and 2 as well.
      __insertionAdapterOfCloudDeviceEntity.insert(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CloudDeviceEntity device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity. Its updated-row count is not returned, so
      // update on an id that is not stored changes nothing and returns normally.
      __updateAdapterOfCloudDeviceEntity.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after it ends, in finally, so the shared
    // statement is never handed to another caller while in use.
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
  public LiveData<List<CloudDeviceEntity>> getAll() {
    final String _sql = "SELECT * FROM cloud_device_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reused on every re-run, so released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cloud_device_table"}, false, new Callable<List<CloudDeviceEntity>>() {
      @Override
      public List<CloudDeviceEntity> call() throws Exception {
        // Runs on Room's query executor while the LiveData is observed, and again after each write
        // that touches cloud_device_table. The cursor is new on each run and is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per run, so the row loop reads fixed
          // positions whatever order SELECT * returns; a missing column makes the lookup throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfServerCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCmdId");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnlineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineCount");
          // Sized to the row count; zero rows give an empty list, not null.
          final List<CloudDeviceEntity> _result = new ArrayList<CloudDeviceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CloudDeviceEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final int _tmpServerCmdId;
            // Primitive columns are read with no null check, unlike the String columns around
            // them.
            _tmpServerCmdId = _cursor.getInt(_cursorIndexOfServerCmdId);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            // The constructor takes the first eight columns. current, online and onlineCount are
            // not constructor arguments, so they are applied afterwards through setters.
            _item = new CloudDeviceEntity(_tmpId,_tmpName,_tmpLabel,_tmpServerCmdId,_tmpCustomerId,_tmpTenantId,_tmpType,_tmpCreatedTime);
            final boolean _tmpCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCurrent);
            // Any non-zero stored value counts as true; for example 1 and 2 both give current
            // true, and 0 gives false.
            _tmpCurrent = _tmp != 0;
            _item.setCurrent(_tmpCurrent);
            final boolean _tmpOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
            _tmpOnline = _tmp_1 != 0;
            _item.setOnline(_tmpOnline);
            final int _tmpOnlineCount;
            _tmpOnlineCount = _cursor.getInt(_cursorIndexOfOnlineCount);
            // onlineCount is copied as stored; this read applies no range check.
            _item.setOnlineCount(_tmpOnlineCount);
            _result.add(_item);
          }
          return _result;
        } finally {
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
  public List<CloudDeviceEntity> getAllSync() {
    // The blocking form of getAll: it runs once on the calling thread and returns a plain list
    // that later writes do not update.
    final String _sql = "SELECT * FROM cloud_device_table";
    // Unlike getAll, this statement is used for a single query and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfServerCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCmdId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineCount");
      final List<CloudDeviceEntity> _result = new ArrayList<CloudDeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudDeviceEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final int _tmpServerCmdId;
        _tmpServerCmdId = _cursor.getInt(_cursorIndexOfServerCmdId);
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item = new CloudDeviceEntity(_tmpId,_tmpName,_tmpLabel,_tmpServerCmdId,_tmpCustomerId,_tmpTenantId,_tmpType,_tmpCreatedTime);
        final boolean _tmpCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCurrent);
        _tmpCurrent = _tmp != 0;
        _item.setCurrent(_tmpCurrent);
        final boolean _tmpOnline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp_1 != 0;
        _item.setOnline(_tmpOnline);
        final int _tmpOnlineCount;
        _tmpOnlineCount = _cursor.getInt(_cursorIndexOfOnlineCount);
        _item.setOnlineCount(_tmpOnlineCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, which returns the statement to Room's pool.
      _statement.release();
    }
  }

  @Override
  public CloudDeviceEntity findByIdSync(final String id) {
    // Returns the matching row, or null when none matches.
    final String _sql = "SELECT * FROM cloud_device_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so a null id always yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfServerCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCmdId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineCount");
      final CloudDeviceEntity _result;
      // Only the first row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final int _tmpServerCmdId;
        _tmpServerCmdId = _cursor.getInt(_cursorIndexOfServerCmdId);
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        // Same two-step build as the list reads: the constructor takes eight fields, then setters
        // apply the other three.
        _result = new CloudDeviceEntity(_tmpId,_tmpName,_tmpLabel,_tmpServerCmdId,_tmpCustomerId,_tmpTenantId,_tmpType,_tmpCreatedTime);
        final boolean _tmpCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCurrent);
        _tmpCurrent = _tmp != 0;
        _result.setCurrent(_tmpCurrent);
        final boolean _tmpOnline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp_1 != 0;
        _result.setOnline(_tmpOnline);
        final int _tmpOnlineCount;
        _tmpOnlineCount = _cursor.getInt(_cursorIndexOfOnlineCount);
        _result.setOnlineCount(_tmpOnlineCount);
      } else {
        // No row gives null rather than an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CloudDeviceEntity> findCurrentSync() {
    // Matches only rows stored as exactly 1. The bind code writes 1 for every entity whose
    // isCurrent is true, so those rows always match.
    final String _sql = "SELECT * FROM cloud_device_table WHERE current = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the other blocking reads, it runs on the caller's thread and fails if that thread is
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfServerCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCmdId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineCount");
      // More than one device can be marked current; all of them are returned, and when none is
      // current the list is empty.
      final List<CloudDeviceEntity> _result = new ArrayList<CloudDeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudDeviceEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final int _tmpServerCmdId;
        _tmpServerCmdId = _cursor.getInt(_cursorIndexOfServerCmdId);
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item = new CloudDeviceEntity(_tmpId,_tmpName,_tmpLabel,_tmpServerCmdId,_tmpCustomerId,_tmpTenantId,_tmpType,_tmpCreatedTime);
        final boolean _tmpCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCurrent);
        _tmpCurrent = _tmp != 0;
        // Always true here, given the WHERE clause, but it is set the same way as in the other
        // reads.
        _item.setCurrent(_tmpCurrent);
        final boolean _tmpOnline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp_1 != 0;
        _item.setOnline(_tmpOnline);
        final int _tmpOnlineCount;
        _tmpOnlineCount = _cursor.getInt(_cursorIndexOfOnlineCount);
        _item.setOnlineCount(_tmpOnlineCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so the statement goes back to the pool even when mapping a row
      // throws.
      _statement.release();
    }
  }
}
