/*
 * Builds one object that hands out every table repository, each backed by a DAO from the same
 * PoloDatabase instance. getInstance creates it lazily on the first call and returns that same
 * object afterwards. Callers reach each table through the getters rather than building
 * repositories themselves.
 */
package com.tallatia.poloprintpro.db.repository;

import android.app.Application;

import com.tallatia.poloprintpro.db.PoloDatabase;

public class DataRepository {
    private final TbUserRepository tbUserRepository;
    private final CloudDeviceRepository cloudDeviceRepository;
    private final PrinterProfileRepository printerProfileRepository;
    private final Cloud3DModelRepository cloud3DModelRepository;
    private final DeviceStatusRepository deviceStatusRepository;
    private final LocalFileRepository localFileRepository;
    private final ScanTaskRepository scanTaskRepository;

    /**
     * Holds the shared instance; stays null until getInstance first runs.
     */
    private static DataRepository dataRepository;

    /**
     * Only the first call's application is used to open the database; every later call returns the
     * stored object whatever it is passed.
     */
    public static DataRepository getInstance(Application application) {
        if (null == dataRepository) {
            dataRepository = new DataRepository(application);
        }

        return dataRepository;
    }

    /**
     * Package-private, so code outside this package obtains the object through getInstance; each
     * repository receives the DAO for its own table, with printer profiles backed by the DAO from
     * printerNameTypeDao.
     */
    DataRepository(Application application) {
        PoloDatabase db = PoloDatabase.getInstance(application);
        tbUserRepository = new TbUserRepository(db.tbUserDao());
        cloudDeviceRepository = new CloudDeviceRepository(db.cloudDeviceDao());
        printerProfileRepository = new PrinterProfileRepository(db.printerNameTypeDao());
        cloud3DModelRepository = new Cloud3DModelRepository(db.cloud3DModelDao());
        deviceStatusRepository = new DeviceStatusRepository(db.deviceStatusDao());
        localFileRepository = new LocalFileRepository(db.localFileDao());
        scanTaskRepository = new ScanTaskRepository(db.scanTaskDao());
    }

    public TbUserRepository getTbUserRepository() {
        return tbUserRepository;
    }

    public CloudDeviceRepository getCloudDeviceRepository() {
        return cloudDeviceRepository;
    }

    public PrinterProfileRepository getPrinterProfileRepository() {
        return printerProfileRepository;
    }

    public Cloud3DModelRepository getCloud3DModelRepository() {
        return cloud3DModelRepository;
    }

    public DeviceStatusRepository getDeviceStatusRepository() {
        return deviceStatusRepository;
    }

    public LocalFileRepository getLocalFileRepository() {
        return localFileRepository;
    }

    public ScanTaskRepository getScanTaskRepository() { return scanTaskRepository; }
}
