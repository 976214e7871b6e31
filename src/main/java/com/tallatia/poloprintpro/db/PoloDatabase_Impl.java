/*
 * Sets up and serves a Room-managed SQLite store of seven tables: users, cloud devices, printer
 * profiles, cloud 3D models, device status, local files and scan tasks. Room first calls
 * createOpenHelper, whose callback creates, validates or drops the tables when the database file
 * is opened. On open, the callback stores the database handle and starts the invalidation tracker
 * that createInvalidationTracker built over the same seven table names. DAO getters create one DAO
 * per table on first use and share this instance as their lock. The table SQL in createAllTables
 * and the expected columns in onValidateSchema describe the same schema and must be changed
 * together, along with the version number and the hash strings.
 */
package com.tallatia.poloprintpro.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tallatia.poloprintpro.db.dao.Cloud3DModelDao;
import com.tallatia.poloprintpro.db.dao.Cloud3DModelDao_Impl;
import com.tallatia.poloprintpro.db.dao.CloudDeviceDao;
import com.tallatia.poloprintpro.db.dao.CloudDeviceDao_Impl;
import com.tallatia.poloprintpro.db.dao.DeviceStatusDao;
import com.tallatia.poloprintpro.db.dao.DeviceStatusDao_Impl;
import com.tallatia.poloprintpro.db.dao.LocalFileDao;
import com.tallatia.poloprintpro.db.dao.LocalFileDao_Impl;
import com.tallatia.poloprintpro.db.dao.PrinterProfileDao;
import com.tallatia.poloprintpro.db.dao.PrinterProfileDao_Impl;
import com.tallatia.poloprintpro.db.dao.ScanTaskDao;
import com.tallatia.poloprintpro.db.dao.ScanTaskDao_Impl;
import com.tallatia.poloprintpro.db.dao.TbUserDao;
import com.tallatia.poloprintpro.db.dao.TbUserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database whose seven DAO fields are filled lazily. All schema work goes through the
 * open callback built in createOpenHelper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PoloDatabase_Impl extends PoloDatabase {
  // Each DAO field stays null until its getter first runs. The field is volatile so that a thread
  // taking the unlocked fast path in a getter sees a fully built DAO, not a half-published one.
  private volatile TbUserDao _tbUserDao;

  private volatile CloudDeviceDao _cloudDeviceDao;

  private volatile PrinterProfileDao _printerProfileDao;

  private volatile Cloud3DModelDao _cloud3DModelDao;

  private volatile DeviceStatusDao _deviceStatusDao;

  private volatile LocalFileDao _localFileDao;

  private volatile ScanTaskDao _scanTaskDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 4. The first string passed after the delegate must equal
    // the value written into room_master_table in createAllTables, because RoomOpenHelper compares
    // the stored value with it when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each user row is keyed by the text id. Only logined and createdTime, besides the key,
        // are NOT NULL, so every other column may hold SQL NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_user_table` (`id` TEXT NOT NULL, `account` TEXT, `logined` INTEGER NOT NULL, `loginType` TEXT, `token` TEXT, `refreshToken` TEXT, `customerId` TEXT, `tenantId` TEXT, `addtionalInfo` TEXT, `authority` TEXT, `createdTime` INTEGER NOT NULL, `deviceNotification` TEXT, `email` TEXT, `firstName` TEXT, `lastName` TEXT, `lastDeviceId` TEXT, `password` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cloud_device_table` (`id` TEXT NOT NULL, `name` TEXT, `label` TEXT, `serverCmdId` INTEGER NOT NULL, `customerId` TEXT, `tenantId` TEXT, `type` TEXT, `createdTime` INTEGER NOT NULL, `current` INTEGER NOT NULL, `online` INTEGER NOT NULL, `onlineCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Printer profiles are keyed by printerName, not by an id, so two profiles with the same
        // name occupy a single row. What happens on a duplicate insert depends on the DAO's
        // conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `printer_profile` (`printerName` TEXT NOT NULL, `printerType` TEXT, `xReverse` INTEGER NOT NULL, `yReverse` INTEGER NOT NULL, `zReverse` INTEGER NOT NULL, `hasHeatedBed` INTEGER NOT NULL, `hasHeatedChamber` INTEGER NOT NULL, `hasCamera` INTEGER NOT NULL, `extruderCount` INTEGER NOT NULL, PRIMARY KEY(`printerName`))");
        // Cloud models are keyed by name alone, so a model name must be unique within this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cloud_3d_model_table` (`name` TEXT NOT NULL, `imageUrl` TEXT, `gcodeUrl` TEXT, `printTime` TEXT, `filament` TEXT, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_status_table` (`id` TEXT NOT NULL, `sn` TEXT, `name` TEXT, `type` TEXT, `status` TEXT, `actualBedTemp` INTEGER NOT NULL, `actualTool0Temp` INTEGER NOT NULL, `actualTool1Temp` INTEGER NOT NULL, `online` INTEGER NOT NULL, `printFileName` TEXT, `printProgress` REAL NOT NULL, `printerIp` TEXT, PRIMARY KEY(`id`))");
        // Local files are keyed by name rather than path. Two files with the same name in
        // different folders therefore map to one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_file_table` (`name` TEXT NOT NULL, `path` TEXT, `size` INTEGER NOT NULL, `creatTime` TEXT, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_task_table` (`id` TEXT NOT NULL, `imageList` TEXT, `state` TEXT, `userName` TEXT, `createdTime` INTEGER NOT NULL, `customName` TEXT, `downloadUrl` TEXT, `thumbnailUrl` TEXT, `checkedForUpload` INTEGER NOT NULL, `linePosition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds the schema fingerprint that later opens compare against. The table is separate
        // from the entity tables and is not removed by dropAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id means the table keeps exactly one row, which is
        // overwritten on every call rather than added to.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ac33212ab79c114093ec065aa242aee')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_user_table`");
        _db.execSQL("DROP TABLE IF EXISTS `cloud_device_table`");
        _db.execSQL("DROP TABLE IF EXISTS `printer_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `cloud_3d_model_table`");
        _db.execSQL("DROP TABLE IF EXISTS `device_status_table`");
        _db.execSQL("DROP TABLE IF EXISTS `local_file_table`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_task_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 17 equals the number of columns put below. The Column arguments are the
        // name, the affinity, notNull, the position in the primary key (1 for the only key column,
        // 0 otherwise) and a null default. For example, id is TEXT, not null and primary key
        // position 1, matching `id` TEXT NOT NULL with PRIMARY KEY(`id`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTbUserTable = new HashMap<String, TableInfo.Column>(17);
        _columnsTbUserTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("logined", new TableInfo.Column("logined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("loginType", new TableInfo.Column("loginType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("tenantId", new TableInfo.Column("tenantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("addtionalInfo", new TableInfo.Column("addtionalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("authority", new TableInfo.Column("authority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("deviceNotification", new TableInfo.Column("deviceNotification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("lastDeviceId", new TableInfo.Column("lastDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserTable.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for this table, so the expected description
        // carries empty sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbUserTable = new TableInfo("tb_user_table", _columnsTbUserTable, _foreignKeysTbUserTable, _indicesTbUserTable);
        final TableInfo _existingTbUserTable = TableInfo.read(_db, "tb_user_table");
        // The comparison covers the table name, columns, foreign keys and indices, so any column
        // that differs in type, nullability or key position between the created table and this
        // description fails validation.
        if (! _infoTbUserTable.equals(_existingTbUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_user_table(com.tallatia.poloprintpro.db.entity.TbUserEntity).\n"
                  + " Expected:\n" + _infoTbUserTable + "\n"
                  + " Found:\n" + _existingTbUserTable);
        }
        // Eleven columns, which must match cloud_device_table in createAllTables one for one.
        final HashMap<String, TableInfo.Column> _columnsCloudDeviceTable = new HashMap<String, TableInfo.Column>(11);
        _columnsCloudDeviceTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDeviceTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDeviceTable.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDeviceTable.put("serverCmdId", new TableInfo.Column("serverCmdId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDeviceTable.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDeviceTable.put("tenantId", new TableInfo.Column("tenantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDeviceTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDeviceTable.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDeviceTable.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDeviceTable.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDeviceTable.put("onlineCount", new TableInfo.Column("onlineCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCloudDeviceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCloudDeviceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCloudDeviceTable = new TableInfo("cloud_device_table", _columnsCloudDeviceTable, _foreignKeysCloudDeviceTable, _indicesCloudDeviceTable);
        final TableInfo _existingCloudDeviceTable = TableInfo.read(_db, "cloud_device_table");
        if (! _infoCloudDeviceTable.equals(_existingCloudDeviceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "cloud_device_table(com.tallatia.poloprintpro.db.entity.CloudDeviceEntity).\n"
                  + " Expected:\n" + _infoCloudDeviceTable + "\n"
                  + " Found:\n" + _existingCloudDeviceTable);
        }
        // Nine columns. printerName is the only primary key column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsPrinterProfile = new HashMap<String, TableInfo.Column>(9);
        _columnsPrinterProfile.put("printerName", new TableInfo.Column("printerName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterProfile.put("printerType", new TableInfo.Column("printerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterProfile.put("xReverse", new TableInfo.Column("xReverse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterProfile.put("yReverse", new TableInfo.Column("yReverse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterProfile.put("zReverse", new TableInfo.Column("zReverse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterProfile.put("hasHeatedBed", new TableInfo.Column("hasHeatedBed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterProfile.put("hasHeatedChamber", new TableInfo.Column("hasHeatedChamber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterProfile.put("hasCamera", new TableInfo.Column("hasCamera", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterProfile.put("extruderCount", new TableInfo.Column("extruderCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrinterProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrinterProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrinterProfile = new TableInfo("printer_profile", _columnsPrinterProfile, _foreignKeysPrinterProfile, _indicesPrinterProfile);
        final TableInfo _existingPrinterProfile = TableInfo.read(_db, "printer_profile");
        if (! _infoPrinterProfile.equals(_existingPrinterProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "printer_profile(com.tallatia.poloprintpro.db.entity.PrinterProfileEntity).\n"
                  + " Expected:\n" + _infoPrinterProfile + "\n"
                  + " Found:\n" + _existingPrinterProfile);
        }
        // Five columns, all TEXT. Only the key column name is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCloud3dModelTable = new HashMap<String, TableInfo.Column>(5);
        _columnsCloud3dModelTable.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloud3dModelTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloud3dModelTable.put("gcodeUrl", new TableInfo.Column("gcodeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloud3dModelTable.put("printTime", new TableInfo.Column("printTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloud3dModelTable.put("filament", new TableInfo.Column("filament", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCloud3dModelTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCloud3dModelTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCloud3dModelTable = new TableInfo("cloud_3d_model_table", _columnsCloud3dModelTable, _foreignKeysCloud3dModelTable, _indicesCloud3dModelTable);
        final TableInfo _existingCloud3dModelTable = TableInfo.read(_db, "cloud_3d_model_table");
        if (! _infoCloud3dModelTable.equals(_existingCloud3dModelTable)) {
          return new RoomOpenHelper.ValidationResult(false, "cloud_3d_model_table(com.tallatia.poloprintpro.db.entity.Cloud3DModelEntity).\n"
                  + " Expected:\n" + _infoCloud3dModelTable + "\n"
                  + " Found:\n" + _existingCloud3dModelTable);
        }
        // Twelve columns. printProgress is the only REAL column in the whole schema, and it is NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsDeviceStatusTable = new HashMap<String, TableInfo.Column>(12);
        _columnsDeviceStatusTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatusTable.put("sn", new TableInfo.Column("sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatusTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatusTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatusTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatusTable.put("actualBedTemp", new TableInfo.Column("actualBedTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatusTable.put("actualTool0Temp", new TableInfo.Column("actualTool0Temp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatusTable.put("actualTool1Temp", new TableInfo.Column("actualTool1Temp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatusTable.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatusTable.put("printFileName", new TableInfo.Column("printFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatusTable.put("printProgress", new TableInfo.Column("printProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatusTable.put("printerIp", new TableInfo.Column("printerIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceStatusTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceStatusTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceStatusTable = new TableInfo("device_status_table", _columnsDeviceStatusTable, _foreignKeysDeviceStatusTable, _indicesDeviceStatusTable);
        final TableInfo _existingDeviceStatusTable = TableInfo.read(_db, "device_status_table");
        if (! _infoDeviceStatusTable.equals(_existingDeviceStatusTable)) {
          return new RoomOpenHelper.ValidationResult(false, "device_status_table(com.tallatia.poloprintpro.db.entity.DeviceStatusEntity).\n"
                  + " Expected:\n" + _infoDeviceStatusTable + "\n"
                  + " Found:\n" + _existingDeviceStatusTable);
        }
        // Four columns. creatTime is TEXT here, unlike the INTEGER createdTime columns of the
        // other tables.
        final HashMap<String, TableInfo.Column> _columnsLocalFileTable = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalFileTable.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFileTable.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFileTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFileTable.put("creatTime", new TableInfo.Column("creatTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalFileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalFileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalFileTable = new TableInfo("local_file_table", _columnsLocalFileTable, _foreignKeysLocalFileTable, _indicesLocalFileTable);
        final TableInfo _existingLocalFileTable = TableInfo.read(_db, "local_file_table");
        if (! _infoLocalFileTable.equals(_existingLocalFileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "local_file_table(com.tallatia.poloprintpro.db.entity.LocalFileEntity).\n"
                  + " Expected:\n" + _infoLocalFileTable + "\n"
                  + " Found:\n" + _existingLocalFileTable);
        }
        // Ten columns. checkedForUpload and linePosition are INTEGER NOT NULL, alongside the key
        // and createdTime.
        final HashMap<String, TableInfo.Column> _columnsScanTaskTable = new HashMap<String, TableInfo.Column>(10);
        _columnsScanTaskTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTaskTable.put("imageList", new TableInfo.Column("imageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTaskTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTaskTable.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTaskTable.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTaskTable.put("customName", new TableInfo.Column("customName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTaskTable.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTaskTable.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTaskTable.put("checkedForUpload", new TableInfo.Column("checkedForUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTaskTable.put("linePosition", new TableInfo.Column("linePosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanTaskTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanTaskTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanTaskTable = new TableInfo("scan_task_table", _columnsScanTaskTable, _foreignKeysScanTaskTable, _indicesScanTaskTable);
        final TableInfo _existingScanTaskTable = TableInfo.read(_db, "scan_task_table");
        if (! _infoScanTaskTable.equals(_existingScanTaskTable)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_task_table(com.tallatia.poloprintpro.db.entity.ScanTaskEntity).\n"
                  + " Expected:\n" + _infoScanTaskTable + "\n"
                  + " Found:\n" + _existingScanTaskTable);
        }
        // Reached only when all seven tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9ac33212ab79c114093ec065aa242aee", "3b2969dff1c4b1780f07d50d3171c30c");
    // The file name and the open callback come from Room's configuration, so the helper opens the
    // same database that this schema describes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides the concrete SQLite helper. This method
    // just returns whatever that factory creates.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_user_table","cloud_device_table","printer_profile","cloud_3d_model_table","device_status_table","local_file_table","scan_task_table");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETEs share one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls the whole batch back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_user_table`");
      _db.execSQL("DELETE FROM `cloud_device_table`");
      _db.execSQL("DELETE FROM `printer_profile`");
      _db.execSQL("DELETE FROM `cloud_3d_model_table`");
      _db.execSQL("DELETE FROM `device_status_table`");
      _db.execSQL("DELETE FROM `local_file_table`");
      _db.execSQL("DELETE FROM `scan_task_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it follows both success and rollback. A full WAL checkpoint writes
      // pending pages back to the main file, and its cursor is closed at once because only the
      // side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. This check keeps the call from failing when
      // the caller had an outer transaction still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TbUserDao tbUserDao() {
    if (_tbUserDao != null) {
      return _tbUserDao;
    } else {
      synchronized(this) {
        // The field is checked again under the lock because another thread may have created the
        // DAO between the first check and acquiring the monitor. Without this second check, two
        // instances could be built.
        if(_tbUserDao == null) {
          _tbUserDao = new TbUserDao_Impl(this);
        }
        return _tbUserDao;
      }
    }
  }

  @Override
  public CloudDeviceDao cloudDeviceDao() {
    if (_cloudDeviceDao != null) {
      return _cloudDeviceDao;
    } else {
      synchronized(this) {
        if(_cloudDeviceDao == null) {
          _cloudDeviceDao = new CloudDeviceDao_Impl(this);
        }
        return _cloudDeviceDao;
      }
    }
  }

  @Override
  public PrinterProfileDao printerNameTypeDao() {
    if (_printerProfileDao != null) {
      return _printerProfileDao;
    } else {
      synchronized(this) {
        if(_printerProfileDao == null) {
          _printerProfileDao = new PrinterProfileDao_Impl(this);
        }
        return _printerProfileDao;
      }
    }
  }

  @Override
  public Cloud3DModelDao cloud3DModelDao() {
    if (_cloud3DModelDao != null) {
      return _cloud3DModelDao;
    } else {
      synchronized(this) {
        if(_cloud3DModelDao == null) {
          _cloud3DModelDao = new Cloud3DModelDao_Impl(this);
        }
        return _cloud3DModelDao;
      }
    }
  }

  @Override
  public DeviceStatusDao deviceStatusDao() {
    if (_deviceStatusDao != null) {
      return _deviceStatusDao;
    } else {
      synchronized(this) {
        if(_deviceStatusDao == null) {
          _deviceStatusDao = new DeviceStatusDao_Impl(this);
        }
        return _deviceStatusDao;
      }
    }
  }

  @Override
  public LocalFileDao localFileDao() {
    if (_localFileDao != null) {
      return _localFileDao;
    } else {
      synchronized(this) {
        if(_localFileDao == null) {
          _localFileDao = new LocalFileDao_Impl(this);
        }
        return _localFileDao;
      }
    }
  }

  @Override
  public ScanTaskDao scanTaskDao() {
    if (_scanTaskDao != null) {
      return _scanTaskDao;
    } else {
      synchronized(this) {
        if(_scanTaskDao == null) {
          _scanTaskDao = new ScanTaskDao_Impl(this);
        }
        return _scanTaskDao;
      }
    }
  }
}
