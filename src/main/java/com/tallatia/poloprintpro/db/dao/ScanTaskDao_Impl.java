/*
 * Maps ScanTaskEntity objects to rows of scan_task_table and back through Room. Each write
 * (insert, insertAll, update, delete, deleteAll, deleteByIdSync) runs in its own transaction that
 * commits only if its statement finishes without throwing. The write statements are prepared once
 * in the constructor and reused on every call. Reads come in two kinds: blocking methods that
 * query once on the caller's thread and release their query at the end, and LiveData methods that
 * re-run the same bound query whenever Room's invalidation tracker reports a change to
 * scan_task_table. All five reads turn a row into an entity the same way, field by field.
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

import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes scan_task_table. findByNameSync matches customName, as the table has no
 * name column.
 */
public final class ScanTaskDao_Impl implements ScanTaskDao {
  /**
   * Every statement, transaction and query here goes through this database, and it supplies the
   * invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll; it holds the INSERT OR REPLACE text and knows how to bind one
   * entity's ten fields into it.
   */
  private final EntityInsertionAdapter<ScanTaskEntity> __insertionAdapterOfScanTaskEntity;

  /**
   * Used by update; it writes all ten columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<ScanTaskEntity> __updateAdapterOfScanTaskEntity;

  /**
   * Used by delete; only the entity's id reaches the SQL, so every other field of the passed
   * entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ScanTaskEntity> __deletionAdapterOfScanTaskEntity;

  /**
   * Cached DELETE with no WHERE clause. Each use must pair acquire with release so that the cached
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Cached single-parameter delete, used only by deleteByIdSync, with the same acquire and release
   * pairing as the deleteAll statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdSync;

  /**
   * Only builds the adapters and cached statements. No SQL runs here; each statement is compiled
   * when it is first acquired.
   */
  public ScanTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanTaskEntity = new EntityInsertionAdapter<ScanTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row breaks a uniqueness constraint, the old conflicting
        // row is deleted and the new one is written, so insert also works as an overwrite. The
        // column order here fixes bind positions 1 to 10 below.
        return "INSERT OR REPLACE INTO `scan_task_table` (`id`,`imageList`,`state`,`userName`,`createdTime`,`customName`,`downloadUrl`,`thumbnailUrl`,`checkedForUpload`,`linePosition`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanTaskEntity value) {
        // Each nullable text field is checked first, so a null field stores SQL NULL rather than
        // being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImageList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageList());
        }
        if (value.getState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getState());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        // createdTime comes from a primitive getter, so it is bound directly with no null branch.
        // The same holds for linePosition at position 10.
        stmt.bindLong(5, value.getCreatedTime());
        if (value.getCustomName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomName());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailUrl());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. The reads below turn any non-zero value back into true.
        _tmp = value.isCheckedForUpload() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getLinePosition());
      }
    };
    this.__updateAdapterOfScanTaskEntity = new EntityDeletionOrUpdateAdapter<ScanTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET and in WHERE, and both get the entity's own id. An update
        // therefore cannot change a row's id; changing getId only points the update at a different
        // row. OR ABORT makes a constraint violation throw, and the caller's transaction then
        // rolls back.
        return "UPDATE OR ABORT `scan_task_table` SET `id` = ?,`imageList` = ?,`state` = ?,`userName` = ?,`createdTime` = ?,`customName` = ?,`downloadUrl` = ?,`thumbnailUrl` = ?,`checkedForUpload` = ?,`linePosition` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanTaskEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImageList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageList());
        }
        if (value.getState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getState());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        stmt.bindLong(5, value.getCreatedTime());
        if (value.getCustomName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomName());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailUrl());
        }
        final int _tmp;
        _tmp = value.isCheckedForUpload() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // Positions 1 to 10 follow the insert binding exactly, so an insert and an update of the
        // same entity store the same column values.
        stmt.bindLong(10, value.getLinePosition());
        // Key for the WHERE clause.
        if (value.getId() == null) {
          // With a null id the clause becomes id = NULL, which SQL never treats as true. The
          // update then matches no row, changes nothing, and raises no error.
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    this.__deletionAdapterOfScanTaskEntity = new EntityDeletionOrUpdateAdapter<ScanTaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `scan_task_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanTaskEntity value) {
        // A null id binds NULL, so id = NULL matches nothing and no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in one statement. There are no parameters, so the acquired statement
        // needs no binding before it runs.
        final String _query = "DELETE FROM scan_task_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIdSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is bound on each call.
        final String _query = "DELETE FROM scan_task_table WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScanTaskEntity task) {
    // Throws if the calling thread is inside a suspending transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on a NOT NULL violation, setTransactionSuccessful is
      // skipped. endTransaction in the finally block then rolls back, and the exception reaches
      // the caller.
      __insertionAdapterOfScanTaskEntity.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScanTaskEntity task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but it is discarded here, so a caller cannot
      // tell whether any row with that id existed.
      __updateAdapterOfScanTaskEntity.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScanTaskEntity task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count is also discarded, so deleting an entity that is not stored
      // completes silently.
      __deletionAdapterOfScanTaskEntity.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after endTransaction. It goes back to the cache even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs inside the transaction so the table is either fully emptied or, on failure, left
      // untouched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ScanTaskEntity>> getAll() {
    final String _sql = "SELECT * FROM scan_task_table";
    // The second argument is the number of bind parameters; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reused on every re-run, so released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"scan_task_table"}, false, new Callable<List<ScanTaskEntity>>() {
      @Override
      public List<ScanTaskEntity> call() throws Exception {
        // Runs once when the LiveData becomes active, then again after each reported change to
        // scan_task_table. Every run reuses the same query object and opens a new cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per run, before the loop, so the table's physical
          // column order does not matter. A missing column throws instead of silently reading the
          // wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "imageList");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfCheckedForUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedForUpload");
          final int _cursorIndexOfLinePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "linePosition");
          // Pre-sized to the row count so the list does not grow while rows are added.
          final List<ScanTaskEntity> _result = new ArrayList<ScanTaskEntity>(_cursor.getCount());
          // There is no ORDER BY, so the list comes back in whatever order SQLite returns rows,
          // and callers should not rely on that order.
          while(_cursor.moveToNext()) {
            final ScanTaskEntity _item;
            _item = new ScanTaskEntity();
            final String _tmpId;
            // Checking isNull before getString keeps a stored NULL as a null field on the entity
            // instead of any placeholder text.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpImageList;
            if (_cursor.isNull(_cursorIndexOfImageList)) {
              _tmpImageList = null;
            } else {
              _tmpImageList = _cursor.getString(_cursorIndexOfImageList);
            }
            _item.setImageList(_tmpImageList);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            final long _tmpCreatedTime;
            // createdTime is read with no null check, just as it is written from a primitive.
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreatedTime(_tmpCreatedTime);
            final String _tmpCustomName;
            if (_cursor.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null;
            } else {
              _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            }
            _item.setCustomName(_tmpCustomName);
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            _item.setDownloadUrl(_tmpDownloadUrl);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final boolean _tmpCheckedForUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCheckedForUpload);
            // For example, a stored 1 gives true, 0 gives false, and any other non-zero value such
            // as 2 also gives true.
            _tmpCheckedForUpload = _tmp != 0;
            _item.setCheckedForUpload(_tmpCheckedForUpload);
            final int _tmpLinePosition;
            _tmpLinePosition = _cursor.getInt(_cursorIndexOfLinePosition);
            _item.setLinePosition(_tmpLinePosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed at the end of every run, while the query itself stays alive for
          // the next re-run.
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
  public LiveData<ScanTaskEntity> findById(final String taskId) {
    final String _sql = "SELECT * FROM scan_task_table WHERE id = ?";
    // One bind slot is allocated for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, before the LiveData is built, so every re-run searches for the same
    // taskId. A null taskId binds NULL, which id = NULL never matches, so the LiveData always
    // emits null.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // Reused on every re-run, so released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"scan_task_table"}, false, new Callable<ScanTaskEntity>() {
      @Override
      public ScanTaskEntity call() throws Exception {
        // Re-runs after any change to scan_task_table, even one to an unrelated row, and then
        // emits a freshly built entity.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "imageList");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfCheckedForUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedForUpload");
          final int _cursorIndexOfLinePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "linePosition");
          final ScanTaskEntity _result;
          // Only the first row is read. With no match the result is null, and observers also
          // receive null once the watched row is deleted.
          if (_cursor.moveToFirst()) {
            _result = new ScanTaskEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpImageList;
            if (_cursor.isNull(_cursorIndexOfImageList)) {
              _tmpImageList = null;
            } else {
              _tmpImageList = _cursor.getString(_cursorIndexOfImageList);
            }
            _result.setImageList(_tmpImageList);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _result.setState(_tmpState);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _result.setUserName(_tmpUserName);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _result.setCreatedTime(_tmpCreatedTime);
            final String _tmpCustomName;
            if (_cursor.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null;
            } else {
              _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            }
            _result.setCustomName(_tmpCustomName);
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            _result.setDownloadUrl(_tmpDownloadUrl);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            _result.setThumbnailUrl(_tmpThumbnailUrl);
            final boolean _tmpCheckedForUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCheckedForUpload);
            _tmpCheckedForUpload = _tmp != 0;
            _result.setCheckedForUpload(_tmpCheckedForUpload);
            final int _tmpLinePosition;
            _tmpLinePosition = _cursor.getInt(_cursorIndexOfLinePosition);
            _result.setLinePosition(_tmpLinePosition);
          } else {
            _result = null;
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
  public ScanTaskEntity findByIdSync(final String taskId) {
    final String _sql = "SELECT * FROM scan_task_table WHERE id = ?";
    // This blocking variant acquires its own query on each call and releases it in the finally
    // block below, unlike the LiveData version.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // Throws if the calling thread is in a suspending transaction. This check runs after the id is
    // bound and before the query.
    __db.assertNotSuspendingTransaction();
    // Runs right away on the calling thread; the cursor holds the matching rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "imageList");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfCheckedForUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedForUpload");
      final int _cursorIndexOfLinePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "linePosition");
      final ScanTaskEntity _result;
      // Same mapping as findById. It returns the first matching row, or null when there is none or
      // when taskId is null.
      if (_cursor.moveToFirst()) {
        _result = new ScanTaskEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpImageList;
        if (_cursor.isNull(_cursorIndexOfImageList)) {
          _tmpImageList = null;
        } else {
          _tmpImageList = _cursor.getString(_cursorIndexOfImageList);
        }
        _result.setImageList(_tmpImageList);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpCustomName;
        if (_cursor.isNull(_cursorIndexOfCustomName)) {
          _tmpCustomName = null;
        } else {
          _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
        }
        _result.setCustomName(_tmpCustomName);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _result.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final boolean _tmpCheckedForUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckedForUpload);
        _tmpCheckedForUpload = _tmp != 0;
        _result.setCheckedForUpload(_tmpCheckedForUpload);
        final int _tmpLinePosition;
        _tmpLinePosition = _cursor.getInt(_cursorIndexOfLinePosition);
        _result.setLinePosition(_tmpLinePosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both steps are in finally, so they also
      // happen when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<ScanTaskEntity> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in as one transaction. For example, with three entities where the
      // second breaks a constraint, the exception skips setTransactionSuccessful, the first insert
      // is rolled back too, and none are saved. An empty list commits with no change.
      __insertionAdapterOfScanTaskEntity.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScanTaskEntity> getAllSync() {
    final String _sql = "SELECT * FROM scan_task_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same check as the other blocking methods. It runs after the query is acquired and before any
    // SQL executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "imageList");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfCheckedForUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedForUpload");
      final int _cursorIndexOfLinePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "linePosition");
      // Pre-sized to the number of rows in the cursor.
      final List<ScanTaskEntity> _result = new ArrayList<ScanTaskEntity>(_cursor.getCount());
      // Same conversion as getAll, but it runs once and returns a plain list. An empty table gives
      // an empty list, not null.
      while(_cursor.moveToNext()) {
        final ScanTaskEntity _item;
        _item = new ScanTaskEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpImageList;
        if (_cursor.isNull(_cursorIndexOfImageList)) {
          _tmpImageList = null;
        } else {
          _tmpImageList = _cursor.getString(_cursorIndexOfImageList);
        }
        _item.setImageList(_tmpImageList);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpCustomName;
        if (_cursor.isNull(_cursorIndexOfCustomName)) {
          _tmpCustomName = null;
        } else {
          _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
        }
        _item.setCustomName(_tmpCustomName);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final boolean _tmpCheckedForUpload;
        final int _tmp;
        // Any non-zero stored value becomes true, as in the other reads.
        _tmp = _cursor.getInt(_cursorIndexOfCheckedForUpload);
        _tmpCheckedForUpload = _tmp != 0;
        _item.setCheckedForUpload(_tmpCheckedForUpload);
        final int _tmpLinePosition;
        _tmpLinePosition = _cursor.getInt(_cursorIndexOfLinePosition);
        _item.setLinePosition(_tmpLinePosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed; the query is not reused once this call returns.
      _statement.release();
    }
  }

  @Override
  public ScanTaskEntity findByNameSync(final String name) {
    // Several rows may share a customName. There is no ORDER BY, so which of them comes back first
    // is not fixed.
    final String _sql = "SELECT * FROM scan_task_table WHERE customName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and customName = NULL is never true. The method therefore returns
    // null, even when rows with a NULL customName exist.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Same check as the other blocking methods, made before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "imageList");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfCheckedForUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedForUpload");
      final int _cursorIndexOfLinePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "linePosition");
      final ScanTaskEntity _result;
      // Only the first matching row becomes the result. With no match it returns null.
      if (_cursor.moveToFirst()) {
        _result = new ScanTaskEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpImageList;
        if (_cursor.isNull(_cursorIndexOfImageList)) {
          _tmpImageList = null;
        } else {
          _tmpImageList = _cursor.getString(_cursorIndexOfImageList);
        }
        _result.setImageList(_tmpImageList);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpCustomName;
        if (_cursor.isNull(_cursorIndexOfCustomName)) {
          _tmpCustomName = null;
        } else {
          _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
        }
        _result.setCustomName(_tmpCustomName);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _result.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final boolean _tmpCheckedForUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckedForUpload);
        _tmpCheckedForUpload = _tmp != 0;
        _result.setCheckedForUpload(_tmpCheckedForUpload);
        final int _tmpLinePosition;
        _tmpLinePosition = _cursor.getInt(_cursorIndexOfLinePosition);
        _result.setLinePosition(_tmpLinePosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both steps in finally also run when the mapping above throws.
      _statement.release();
    }
  }

  @Override
  public void deleteByIdSync(final String id) {
    // Throws if the calling thread is in a suspending transaction, before the cached statement is
    // taken.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdSync.acquire();
    int _argIndex = 1;
    if (id == null) {
      // A null id binds NULL, which matches no row, so nothing is deleted and no error is raised.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // When no row has this id, zero rows are deleted and the call still completes normally,
      // because the row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, inside finally, so it is back in the cache
      // for the next call even when the delete throws.
      __preparedStmtOfDeleteByIdSync.release(_stmt);
    }
  }
}
