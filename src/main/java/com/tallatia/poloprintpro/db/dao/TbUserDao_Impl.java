/*
 * Stores and loads user rows in tb_user_table through Room, mapping each TbUserEntity to and from
 * seventeen columns. Write adapters and one shared delete statement are built once in the
 * constructor, and each write then runs inside its own transaction on the shared database.
 * Blocking reads bind a pooled query, walk a cursor, build the entity and release the query at
 * once. LiveData reads instead hand a callable to the invalidation tracker, which re-runs it
 * whenever tb_user_table changes, so observers receive fresh rows after writes to that table.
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

import com.tallatia.poloprintpro.db.entity.TbUserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes tb_user_table. Single-row queries return null when no row matches.
 */
public final class TbUserDao_Impl implements TbUserDao {
  /**
   * Database every method runs against; the adapters and statements below are bound to it, and it
   * also supplies the transactions and the invalidation tracker behind the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it prepares the INSERT statement and calls bind for
   * each entity passed in.
   */
  private final EntityInsertionAdapter<TbUserEntity> __insertionAdapterOfTbUserEntity;

  /**
   * Reused for every update; handle binds the entity and runs the UPDATE, using the entity's id as
   * the row selector.
   */
  private final EntityDeletionOrUpdateAdapter<TbUserEntity> __updateAdapterOfTbUserEntity;

  /**
   * Pooled DELETE statement; acquire and release must be paired so the compiled statement can be
   * handed to later deleteAll calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Wires every writer to the given database up front, so each DAO call only binds values and
   * executes; nothing is queried here.
   */
  public TbUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTbUserEntity = new EntityInsertionAdapter<TbUserEntity>(__db) {
      // The column list order fixes the 1-based placeholder numbers that bind below has to follow.
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete a row that clashes on a key or unique constraint and
        // insert the new one, so inserting a user whose id already exists overwrites every column
        // instead of failing.
        return "INSERT OR REPLACE INTO `tb_user_table` (`id`,`account`,`logined`,`loginType`,`token`,`refreshToken`,`customerId`,`tenantId`,`addtionalInfo`,`authority`,`createdTime`,`deviceNotification`,`email`,`firstName`,`lastName`,`lastDeviceId`,`password`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all seventeen placeholders in column order; each nullable string is checked first
      // and bound as SQL NULL when absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, TbUserEntity value) {
        // Absent strings are stored as SQL NULL, and the readers turn them back into null through
        // their isNull checks.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, matching the non-zero
        // test the readers apply.
        _tmp = value.isLogined() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getLoginType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginType());
        }
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefreshToken());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTenantId());
        }
        if (value.getAddtionalInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddtionalInfo());
        }
        if (value.getAuthority() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthority());
        }
        // Bound without a null check because the getter returns a primitive long, so this column
        // never receives NULL from this path.
        stmt.bindLong(11, value.getCreatedTime());
        if (value.getDeviceNotification() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceNotification());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastName());
        }
        if (value.getLastDeviceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastDeviceId());
        }
        // Placeholder 17 is the last column in the list; adding a column means extending the list,
        // these indexes and the update binding together.
        if (value.getPassword() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPassword());
        }
      }
    };
    // Updater whose statement holds the seventeen column placeholders followed by an eighteenth
    // for the WHERE id.
    this.__updateAdapterOfTbUserEntity = new EntityDeletionOrUpdateAdapter<TbUserEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches, setting id to the same value it is
        // matched on; OR ABORT makes a constraint violation fail the statement with an exception
        // rather than replace another row.
        return "UPDATE OR ABORT `tb_user_table` SET `id` = ?,`account` = ?,`logined` = ?,`loginType` = ?,`token` = ?,`refreshToken` = ?,`customerId` = ?,`tenantId` = ?,`addtionalInfo` = ?,`authority` = ?,`createdTime` = ?,`deviceNotification` = ?,`email` = ?,`firstName` = ?,`lastName` = ?,`lastDeviceId` = ?,`password` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbUserEntity value) {
        // Positions 1 to 17 mirror the insert binding exactly, so both paths write the same values
        // to the same columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        final int _tmp;
        // Same 1/0 encoding as on insert.
        _tmp = value.isLogined() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getLoginType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginType());
        }
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefreshToken());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTenantId());
        }
        if (value.getAddtionalInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddtionalInfo());
        }
        if (value.getAuthority() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthority());
        }
        // Again a primitive long, bound with no null branch.
        stmt.bindLong(11, value.getCreatedTime());
        if (value.getDeviceNotification() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceNotification());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastName());
        }
        if (value.getLastDeviceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastDeviceId());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPassword());
        }
        // Key for the WHERE clause.
        if (value.getId() == null) {
          // With a null id the clause becomes id = NULL, which is never true in SQL, so no row is
          // updated and no error is raised.
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    // Statement for deleteAll; it has no parameters, so one compiled form serves every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_user_table";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside its own transaction, so a failure in bind or execute leaves the table
   * as it was.
   */
  @Override
  public void insert(final TbUserEntity user) {
    // Room guard that throws rather than let a blocking call run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction this one nests inside it, and only the outermost
    // end commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTbUserEntity.insert(user);
      // Reached only when the insert did not throw; without this call endTransaction rolls the
      // work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, committing or rolling back, so the transaction is not
      // left open.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert; an entity whose id matches no row leaves the table
   * untouched and raises nothing, since the affected-row count is not returned to the caller.
   */
  @Override
  public void update(final TbUserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the UPDATE; a constraint failure throws out of this try and skips
      // setTransactionSuccessful.
      __updateAdapterOfTbUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole user table; all three LiveData queries here watch that table, so they re-run
   * and deliver null or an empty list afterwards.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released only after it ends, so the statement
    // stays reserved for the whole execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE; the count of removed rows is not used, and an already empty table is not
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction; leaving it out would keep the shared statement locked, so
      // later calls would have to compile fresh copies.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Blocking lookup by id; Room rejects it on the main thread unless the database was built to
   * allow main-thread queries.
   */
  @Override
  public TbUserEntity findByIdSync(final String id) {
    final String _sql = "SELECT * FROM tb_user_table WHERE id = ?";
    // Takes a pooled query object sized for one argument; the finally block below returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based, matching the single ? in the SQL.
    int _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL matches no row, so a null argument yields a null
    // result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Passes no cancellation signal, so the query runs to completion; the cursor is closed in
    // finally whatever happens during mapping.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so the column order of SELECT *
      // does not matter; a missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfLogined = CursorUtil.getColumnIndexOrThrow(_cursor, "logined");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfAddtionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "addtionalInfo");
      final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfDeviceNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNotification");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfLastDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDeviceId");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final TbUserEntity _result;
      // Only the first row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        // isNull is checked before getString so a NULL column maps back to a Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final String _tmpLoginType;
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _tmpLoginType = null;
        } else {
          _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
        }
        // These four values go through the constructor and every other column is applied
        // afterwards through setters, so the argument order id, token, refreshToken, loginType
        // must match the constructor.
        _result = new TbUserEntity(_tmpId,_tmpToken,_tmpRefreshToken,_tmpLoginType);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        // Setters follow the constructor; a column not restored here would keep whatever value the
        // entity starts with.
        _result.setAccount(_tmpAccount);
        final boolean _tmpLogined;
        final int _tmp;
        // Any non-zero integer reads as true, so a stored 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfLogined);
        _tmpLogined = _tmp != 0;
        _result.setLogined(_tmpLogined);
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        _result.setCustomerId(_tmpCustomerId);
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        _result.setTenantId(_tmpTenantId);
        final String _tmpAddtionalInfo;
        if (_cursor.isNull(_cursorIndexOfAddtionalInfo)) {
          _tmpAddtionalInfo = null;
        } else {
          _tmpAddtionalInfo = _cursor.getString(_cursorIndexOfAddtionalInfo);
        }
        _result.setAddtionalInfo(_tmpAddtionalInfo);
        final String _tmpAuthority;
        if (_cursor.isNull(_cursorIndexOfAuthority)) {
          _tmpAuthority = null;
        } else {
          _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
        }
        _result.setAuthority(_tmpAuthority);
        final long _tmpCreatedTime;
        // Read as a primitive long with no null check, mirroring how it is written.
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpDeviceNotification;
        if (_cursor.isNull(_cursorIndexOfDeviceNotification)) {
          _tmpDeviceNotification = null;
        } else {
          _tmpDeviceNotification = _cursor.getString(_cursorIndexOfDeviceNotification);
        }
        _result.setDeviceNotification(_tmpDeviceNotification);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpLastDeviceId;
        if (_cursor.isNull(_cursorIndexOfLastDeviceId)) {
          _tmpLastDeviceId = null;
        } else {
          _tmpLastDeviceId = _cursor.getString(_cursorIndexOfLastDeviceId);
        }
        _result.setLastDeviceId(_tmpLastDeviceId);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        // Password is the last setter; a new column also needs a read here and in each of the
        // other three readers.
        _result.setPassword(_tmpPassword);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and then the query returned to the pool; both run even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable lookup by id: the query is bound once here and re-executed by the callable each
   * time tb_user_table changes while the LiveData is active.
   */
  @Override
  public LiveData<TbUserEntity> findById(final String id) {
    final String _sql = "SELECT * FROM tb_user_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once at creation; watching a different id needs a new call rather than
    // re-binding.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Reused on every re-run, so released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_user_table"}, false, new Callable<TbUserEntity>() {
      // Runs on Room's background query executor and builds a fresh entity on each run, or null
      // when no row carries the id.
      @Override
      public TbUserEntity call() throws Exception {
        // No assertNotSuspendingTransaction here, unlike the blocking reads, since this runs on
        // the tracker's executor and not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfLogined = CursorUtil.getColumnIndexOrThrow(_cursor, "logined");
          final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfAddtionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "addtionalInfo");
          final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfDeviceNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNotification");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfLastDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDeviceId");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final TbUserEntity _result;
          // Same single-row mapping as findByIdSync; the copies must be kept in step when columns
          // change.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final String _tmpLoginType;
            if (_cursor.isNull(_cursorIndexOfLoginType)) {
              _tmpLoginType = null;
            } else {
              _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
            }
            // Constructor plus setters restore the same seventeen fields the insert binds, each
            // read from the column of the same name.
            _result = new TbUserEntity(_tmpId,_tmpToken,_tmpRefreshToken,_tmpLoginType);
            final String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }
            _result.setAccount(_tmpAccount);
            final boolean _tmpLogined;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLogined);
            _tmpLogined = _tmp != 0;
            _result.setLogined(_tmpLogined);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            _result.setCustomerId(_tmpCustomerId);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _result.setTenantId(_tmpTenantId);
            final String _tmpAddtionalInfo;
            if (_cursor.isNull(_cursorIndexOfAddtionalInfo)) {
              _tmpAddtionalInfo = null;
            } else {
              _tmpAddtionalInfo = _cursor.getString(_cursorIndexOfAddtionalInfo);
            }
            _result.setAddtionalInfo(_tmpAddtionalInfo);
            final String _tmpAuthority;
            if (_cursor.isNull(_cursorIndexOfAuthority)) {
              _tmpAuthority = null;
            } else {
              _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
            }
            _result.setAuthority(_tmpAuthority);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _result.setCreatedTime(_tmpCreatedTime);
            final String _tmpDeviceNotification;
            if (_cursor.isNull(_cursorIndexOfDeviceNotification)) {
              _tmpDeviceNotification = null;
            } else {
              _tmpDeviceNotification = _cursor.getString(_cursorIndexOfDeviceNotification);
            }
            _result.setDeviceNotification(_tmpDeviceNotification);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            final String _tmpLastDeviceId;
            if (_cursor.isNull(_cursorIndexOfLastDeviceId)) {
              _tmpLastDeviceId = null;
            } else {
              _tmpLastDeviceId = _cursor.getString(_cursorIndexOfLastDeviceId);
            }
            _result.setLastDeviceId(_tmpLastDeviceId);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _result.setPassword(_tmpPassword);
          } else {
            // Observers receive null when the row is absent or has just been deleted.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement stays alive for the next re-run.
          _cursor.close();
        }
      }

      // Returns the query to the pool once this callable is garbage-collected, which requires the
      // LiveData holding it to be unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes a single row of the table, re-queried on every change to tb_user_table.
   */
  @Override
  public LiveData<TbUserEntity> getFirst() {
    // With no ORDER BY, which row LIMIT 1 picks among several is left to SQLite; with exactly one
    // row it is that row.
    final String _sql = "SELECT * FROM tb_user_table LIMIT 1";
    // Zero bind arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reused on every re-run, so released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_user_table"}, false, new Callable<TbUserEntity>() {
      // Delivers null when the table is empty, for example right after deleteAll.
      @Override
      public TbUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfLogined = CursorUtil.getColumnIndexOrThrow(_cursor, "logined");
          final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfAddtionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "addtionalInfo");
          final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfDeviceNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNotification");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfLastDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDeviceId");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final TbUserEntity _result;
          // Same mapping as the id lookups, reading by the indexes resolved above.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final String _tmpLoginType;
            if (_cursor.isNull(_cursorIndexOfLoginType)) {
              _tmpLoginType = null;
            } else {
              _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
            }
            _result = new TbUserEntity(_tmpId,_tmpToken,_tmpRefreshToken,_tmpLoginType);
            final String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }
            _result.setAccount(_tmpAccount);
            final boolean _tmpLogined;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLogined);
            _tmpLogined = _tmp != 0;
            _result.setLogined(_tmpLogined);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            _result.setCustomerId(_tmpCustomerId);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _result.setTenantId(_tmpTenantId);
            final String _tmpAddtionalInfo;
            if (_cursor.isNull(_cursorIndexOfAddtionalInfo)) {
              _tmpAddtionalInfo = null;
            } else {
              _tmpAddtionalInfo = _cursor.getString(_cursorIndexOfAddtionalInfo);
            }
            _result.setAddtionalInfo(_tmpAddtionalInfo);
            final String _tmpAuthority;
            if (_cursor.isNull(_cursorIndexOfAuthority)) {
              _tmpAuthority = null;
            } else {
              _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
            }
            _result.setAuthority(_tmpAuthority);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _result.setCreatedTime(_tmpCreatedTime);
            final String _tmpDeviceNotification;
            if (_cursor.isNull(_cursorIndexOfDeviceNotification)) {
              _tmpDeviceNotification = null;
            } else {
              _tmpDeviceNotification = _cursor.getString(_cursorIndexOfDeviceNotification);
            }
            _result.setDeviceNotification(_tmpDeviceNotification);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            final String _tmpLastDeviceId;
            if (_cursor.isNull(_cursorIndexOfLastDeviceId)) {
              _tmpLastDeviceId = null;
            } else {
              _tmpLastDeviceId = _cursor.getString(_cursorIndexOfLastDeviceId);
            }
            _result.setLastDeviceId(_tmpLastDeviceId);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _result.setPassword(_tmpPassword);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same pooled-query release as in findById.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of getFirst that runs the same LIMIT 1 query once and returns
   * immediately.
   */
  @Override
  public TbUserEntity getFirstSync() {
    final String _sql = "SELECT * FROM tb_user_table LIMIT 1";
    // Released in finally below, unlike the LiveData versions, which keep theirs for re-runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfLogined = CursorUtil.getColumnIndexOrThrow(_cursor, "logined");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfAddtionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "addtionalInfo");
      final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfDeviceNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNotification");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfLastDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDeviceId");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final TbUserEntity _result;
      // moveToFirst fails on an empty table, which leads to the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final String _tmpLoginType;
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _tmpLoginType = null;
        } else {
          _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
        }
        _result = new TbUserEntity(_tmpId,_tmpToken,_tmpRefreshToken,_tmpLoginType);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final boolean _tmpLogined;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLogined);
        _tmpLogined = _tmp != 0;
        _result.setLogined(_tmpLogined);
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        _result.setCustomerId(_tmpCustomerId);
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        _result.setTenantId(_tmpTenantId);
        final String _tmpAddtionalInfo;
        if (_cursor.isNull(_cursorIndexOfAddtionalInfo)) {
          _tmpAddtionalInfo = null;
        } else {
          _tmpAddtionalInfo = _cursor.getString(_cursorIndexOfAddtionalInfo);
        }
        _result.setAddtionalInfo(_tmpAddtionalInfo);
        final String _tmpAuthority;
        if (_cursor.isNull(_cursorIndexOfAuthority)) {
          _tmpAuthority = null;
        } else {
          _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
        }
        _result.setAuthority(_tmpAuthority);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpDeviceNotification;
        if (_cursor.isNull(_cursorIndexOfDeviceNotification)) {
          _tmpDeviceNotification = null;
        } else {
          _tmpDeviceNotification = _cursor.getString(_cursorIndexOfDeviceNotification);
        }
        _result.setDeviceNotification(_tmpDeviceNotification);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpLastDeviceId;
        if (_cursor.isNull(_cursorIndexOfLastDeviceId)) {
          _tmpLastDeviceId = null;
        } else {
          _tmpLastDeviceId = _cursor.getString(_cursorIndexOfLastDeviceId);
        }
        _result.setLastDeviceId(_tmpLastDeviceId);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing happen even if a column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes every user row as a list, re-queried whenever tb_user_table changes.
   */
  @Override
  public LiveData<List<TbUserEntity>> getAll() {
    // No ORDER BY, so list order is whatever order SQLite returns.
    final String _sql = "SELECT * FROM tb_user_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reused on every re-run, so released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_user_table"}, false, new Callable<List<TbUserEntity>>() {
      // Builds a new list on each run; a list handed out earlier is not modified afterwards by
      // this code.
      @Override
      public List<TbUserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfLogined = CursorUtil.getColumnIndexOrThrow(_cursor, "logined");
          final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfAddtionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "addtionalInfo");
          final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfDeviceNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNotification");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfLastDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDeviceId");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          // Capacity preset to the row count; for an empty table this is 0 and the loop below
          // never runs.
          final List<TbUserEntity> _result = new ArrayList<TbUserEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in cursor
          // order.
          while(_cursor.moveToNext()) {
            final TbUserEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final String _tmpLoginType;
            if (_cursor.isNull(_cursorIndexOfLoginType)) {
              _tmpLoginType = null;
            } else {
              _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
            }
            // Each row becomes a separate entity, built exactly as in the single-row queries.
            _item = new TbUserEntity(_tmpId,_tmpToken,_tmpRefreshToken,_tmpLoginType);
            final String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }
            _item.setAccount(_tmpAccount);
            final boolean _tmpLogined;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLogined);
            _tmpLogined = _tmp != 0;
            _item.setLogined(_tmpLogined);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            _item.setCustomerId(_tmpCustomerId);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _item.setTenantId(_tmpTenantId);
            final String _tmpAddtionalInfo;
            if (_cursor.isNull(_cursorIndexOfAddtionalInfo)) {
              _tmpAddtionalInfo = null;
            } else {
              _tmpAddtionalInfo = _cursor.getString(_cursorIndexOfAddtionalInfo);
            }
            _item.setAddtionalInfo(_tmpAddtionalInfo);
            final String _tmpAuthority;
            if (_cursor.isNull(_cursorIndexOfAuthority)) {
              _tmpAuthority = null;
            } else {
              _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
            }
            _item.setAuthority(_tmpAuthority);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreatedTime(_tmpCreatedTime);
            final String _tmpDeviceNotification;
            if (_cursor.isNull(_cursorIndexOfDeviceNotification)) {
              _tmpDeviceNotification = null;
            } else {
              _tmpDeviceNotification = _cursor.getString(_cursorIndexOfDeviceNotification);
            }
            _item.setDeviceNotification(_tmpDeviceNotification);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _item.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _item.setLastName(_tmpLastName);
            final String _tmpLastDeviceId;
            if (_cursor.isNull(_cursorIndexOfLastDeviceId)) {
              _tmpLastDeviceId = null;
            } else {
              _tmpLastDeviceId = _cursor.getString(_cursorIndexOfLastDeviceId);
            }
            _item.setLastDeviceId(_tmpLastDeviceId);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _item.setPassword(_tmpPassword);
            // Added only after all seventeen columns are set.
            _result.add(_item);
          }
          // An empty table yields an empty list, never null, unlike the single-row queries.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same pooled-query release as the other observable queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
