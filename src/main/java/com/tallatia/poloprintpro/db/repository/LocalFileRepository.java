/*
 * Keeps the local file table in step with a given list through its DAO, queuing writes on the
 * shared database write executor and exposing the rows as LiveData. The queued clear-and-insert
 * path hands off to the Sync method while holding a lock owned by this object.
 */
package com.tallatia.poloprintpro.db.repository;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.PoloDatabase;
import com.tallatia.poloprintpro.db.dao.LocalFileDao;
import com.tallatia.poloprintpro.db.entity.LocalFileEntity;

import java.util.List;

public class LocalFileRepository {
    private LocalFileDao localFileDao;

    /**
     * Monitor taken by insertAllAfterClear, so two of its queued replace operations run one after
     * another rather than interleaving their delete and insert steps.
     */
    private Object lockObject = new Object();

    public LocalFileRepository(LocalFileDao localFileDao) {
        this.localFileDao = localFileDao;
    }

    public void insertAllAfterClear(List<LocalFileEntity> localFileEntities) {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            synchronized (lockObject) {
                insertAllAfterClearSync(localFileEntities);
            }
        });
    }

    /**
     * A null or empty list is checked inside the task and nothing is sent to the DAO.
     */
    public void insertAll(List<LocalFileEntity> localFileEntities) {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            if (localFileEntities != null && localFileEntities.size() > 0)
                localFileDao.insertAll(localFileEntities);
        });
    }

    /**
     * The table is cleared even when the list is null or empty; in that case the insert is skipped
     * and the table is left empty.
     */
    public void insertAllAfterClearSync(List<LocalFileEntity> localFileEntities) {
        localFileDao.deleteAll();
        if (localFileEntities != null && localFileEntities.size() > 0)
            localFileDao.insertAll(localFileEntities);
    }

    public LiveData<List<LocalFileEntity>> getAll() {
        return localFileDao.getAll();
    }

    public void clear() {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            localFileDao.deleteAll();
        });
    }
}
