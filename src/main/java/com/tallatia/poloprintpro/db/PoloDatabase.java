/*
 * A Room database singleton that gives access to the seven DAOs. getInstance builds it once per
 * process with double-checked locking and returns the same object on every later call.
 */
package com.tallatia.poloprintpro.db;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tallatia.poloprintpro.db.dao.Cloud3DModelDao;
import com.tallatia.poloprintpro.db.dao.CloudDeviceDao;
import com.tallatia.poloprintpro.db.dao.DeviceStatusDao;
import com.tallatia.poloprintpro.db.dao.LocalFileDao;
import com.tallatia.poloprintpro.db.dao.PrinterProfileDao;
import com.tallatia.poloprintpro.db.dao.ScanTaskDao;
import com.tallatia.poloprintpro.db.dao.TbUserDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's database; PoloDatabase_Impl is its implementation. Writes run on
 * databaseWriteExecutor.
 */
public abstract class PoloDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "polo_database";

    /**
     * Four fixed threads, shared by all callers that write.
     */
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    /**
     * volatile, so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile PoloDatabase INSTANCE;

    public abstract TbUserDao tbUserDao();

    public abstract CloudDeviceDao cloudDeviceDao();

    public abstract PrinterProfileDao printerNameTypeDao();

    public abstract Cloud3DModelDao cloud3DModelDao();

    public abstract DeviceStatusDao deviceStatusDao();

    public abstract LocalFileDao localFileDao();

    public abstract ScanTaskDao scanTaskDao();

    public static PoloDatabase getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (PoloDatabase.class) {
                if (INSTANCE == null) {
                    // Only the first call's application is used. Without allowMainThreadQueries,
                    // Room rejects queries on the main thread, so the blocking Sync DAO methods
                    // must run on a background thread.
                    INSTANCE = Room.databaseBuilder(application, PoloDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return INSTANCE;
    }
}
