/*
 * Manages device status rows through its DAO, with writes queued on the shared database write
 * executor and Sync variants that run on the caller's thread. insertAfterClear and
 * insertAfterClearSync delete every row before inserting, so afterwards the table holds only the
 * one given entity, which getFirst and getFirstSync then read back.
 */
package com.tallatia.poloprintpro.db.repository;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.PoloDatabase;
import com.tallatia.poloprintpro.db.dao.DeviceStatusDao;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;

import java.util.List;

public class DeviceStatusRepository {
    private DeviceStatusDao mDeviceStatusDao;

    public DeviceStatusRepository(DeviceStatusDao deviceStatusDao) {
        this.mDeviceStatusDao = deviceStatusDao;
    }

    public void insert(DeviceStatusEntity deviceStatusEntity) {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            mDeviceStatusDao.insert(deviceStatusEntity);
        });
    }

    /**
     * The delete comes first so the new status is not joined by older rows; both steps run inside
     * the same queued task, and the caller returns before either has happened.
     */
    public void insertAfterClear(DeviceStatusEntity deviceStatusEntity) {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            mDeviceStatusDao.deleteAll();
            mDeviceStatusDao.insert(deviceStatusEntity);
        });
    }

    public void insertAfterClearSync(DeviceStatusEntity deviceStatusEntity) {
        mDeviceStatusDao.deleteAll();
        mDeviceStatusDao.insert(deviceStatusEntity);
    }

    public void clear() {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            mDeviceStatusDao.deleteAll();
        });
    }

    /**
     * LiveData lets observers follow the row as queued inserts and updates replace or change it.
     */
    public LiveData<DeviceStatusEntity> getFirst() {
        return mDeviceStatusDao.getFirst();
    }

    public DeviceStatusEntity getFirstSync() {
        return mDeviceStatusDao.getFirstSync();
    }

    public void udpate(DeviceStatusEntity deviceStatusEntity) {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            mDeviceStatusDao.update(deviceStatusEntity);
        });
    }

    public void updateSync(DeviceStatusEntity deviceStatusEntity) {
        mDeviceStatusDao.update(deviceStatusEntity);
    }

    public List<DeviceStatusEntity> getAllSync() {
        return mDeviceStatusDao.getAllSync();
    }
}
