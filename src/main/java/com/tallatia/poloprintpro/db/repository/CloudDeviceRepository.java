/*
 * Wraps the cloud device DAO with two forms of most operations: plain methods queue work on the
 * shared database write executor and return at once, while the Sync methods call the DAO directly
 * on the caller's thread and hand back its result. getAll returns LiveData, so observers pick up
 * the table's new contents after a queued write has run.
 */
package com.tallatia.poloprintpro.db.repository;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.PoloDatabase;
import com.tallatia.poloprintpro.db.dao.CloudDeviceDao;
import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;

import java.util.List;

public class CloudDeviceRepository {
    private CloudDeviceDao cloudDeviceDao;

    public CloudDeviceRepository(CloudDeviceDao cloudDeviceDao) {
        this.cloudDeviceDao = cloudDeviceDao;
    }

    public void clear() {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            cloudDeviceDao.deleteAll();
        });
    }

    public void clearSync() {
        cloudDeviceDao.deleteAll();
    }

    /**
     * Clearing and inserting in one queued task leaves the table holding just the given devices
     * once the task has run.
     */
    public void insertAllAfterClear(List<CloudDeviceEntity> cloudDeviceEntities) {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            cloudDeviceDao.deleteAll();
            cloudDeviceDao.insertAll(cloudDeviceEntities);
        });
    }

    /**
     * Same replace as insertAllAfterClear but on the caller's thread, so the new rows are readable
     * through getAllSync as soon as this returns.
     */
    public void insertAllAfterClearSync(List<CloudDeviceEntity> cloudDeviceEntities) {
        cloudDeviceDao.deleteAll();
        cloudDeviceDao.insertAll(cloudDeviceEntities);
    }

    public LiveData<List<CloudDeviceEntity>> getAll() {
        return cloudDeviceDao.getAll();
    }

    public List<CloudDeviceEntity> getAllSync() {
        return cloudDeviceDao.getAllSync();
    }

    public CloudDeviceEntity findByIdSync(String id) {
        return cloudDeviceDao.findByIdSync(id);
    }

    public void updateSync(CloudDeviceEntity cloudDeviceEntity) {
        cloudDeviceDao.update(cloudDeviceEntity);
    }

    public List<CloudDeviceEntity> findCurrentSync() {
        return cloudDeviceDao.findCurrentSync();
    }
}
