/*
 * Stores scan task rows through its DAO: inserts, updates, deletes and clears are queued on the
 * shared database write executor and return at once, while lookups come back as LiveData or run on
 * the caller's thread. Code that needs to see a queued write should observe getAll or getById
 * rather than read straight after the call.
 */
package com.tallatia.poloprintpro.db.repository;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.PoloDatabase;
import com.tallatia.poloprintpro.db.dao.ScanTaskDao;
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;

import java.util.List;

public class ScanTaskRepository {
    private ScanTaskDao scanTaskDao;

    public ScanTaskRepository(ScanTaskDao scanTaskDao) {
        this.scanTaskDao = scanTaskDao;
    }

    public void insert(ScanTaskEntity scanTaskEntity){
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            scanTaskDao.insert(scanTaskEntity);
        });
    }

    /**
     * A null or empty list is skipped inside the task, so the DAO is never handed one.
     */
    public void insertAll(List<ScanTaskEntity> scanTaskEntities) {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            if (scanTaskEntities != null && scanTaskEntities.size() > 0)
                scanTaskDao.insertAll(scanTaskEntities);
        });
    }

    /**
     * Clears first on the calling thread, so a null or empty list leaves the table empty.
     */
    public void insertAllAfterClearSync(List<ScanTaskEntity> scanTaskEntities) {
        scanTaskDao.deleteAll();
        if (scanTaskEntities != null && scanTaskEntities.size() > 0)
            scanTaskDao.insertAll(scanTaskEntities);
    }

    public LiveData<List<ScanTaskEntity>> getAll() {
        return scanTaskDao.getAll();
    }

    public List<ScanTaskEntity> getAllSync() {
        return scanTaskDao.getAllSync();
    }

    public void clear() {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            scanTaskDao.deleteAll();
        });
    }

    public void update(ScanTaskEntity scanTaskEntity) {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            scanTaskDao.update(scanTaskEntity);
        });
    }

    /**
     * Queues the DAO's synchronous delete so it runs on the write executor instead of the caller's
     * thread.
     */
    public void deleteBytId(String id) {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            scanTaskDao.deleteByIdSync(id);
        });
    }

    public LiveData<ScanTaskEntity> getById(String id) {
        return scanTaskDao.findById(id);
    }

    public ScanTaskEntity getByIdSync(String id) {
        return scanTaskDao.findByIdSync(id);
    }
}
