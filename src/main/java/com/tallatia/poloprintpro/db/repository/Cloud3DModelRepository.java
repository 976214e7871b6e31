/*
 * Keeps the cached cloud 3D model table through its DAO: writes are queued on the shared database
 * write executor and return at once, clearSync blocks the caller, and reads come back as LiveData
 * that observers see change once the queued writes have run.
 */
package com.tallatia.poloprintpro.db.repository;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.PoloDatabase;
import com.tallatia.poloprintpro.db.dao.Cloud3DModelDao;
import com.tallatia.poloprintpro.db.entity.Cloud3DModelEntity;

import java.util.List;

public class Cloud3DModelRepository {
    private final Cloud3DModelDao cloud3DModelDao;

    public Cloud3DModelRepository(Cloud3DModelDao cloud3DModelDao){
        this.cloud3DModelDao = cloud3DModelDao;
    }

    /**
     * The delete and the insert run one after the other inside the same queued task, so once it
     * finishes the table holds only the given list; the caller returns before either step starts.
     */
    public void insertAllAfterClear(List<Cloud3DModelEntity> cloud3DModelEntities) {
        PoloDatabase.databaseWriteExecutor.execute(
                () -> {
                    cloud3DModelDao.deleteAll();
                    cloud3DModelDao.insertAll(cloud3DModelEntities);
                }
        );
    }

    public void clear(){
        PoloDatabase.databaseWriteExecutor.execute(
                () -> {
                    cloud3DModelDao.deleteAll();
                }
        );
    }

    /**
     * Runs the delete on the calling thread and returns only after it completes.
     */
    public void clearSync(){
        cloud3DModelDao.deleteAll();
    }

    public LiveData<List<Cloud3DModelEntity>> getAll(){
        return cloud3DModelDao.getAll();
    }
}
