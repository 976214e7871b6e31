/*
 * Manages user rows through its DAO, with writes queued on the shared database write executor and
 * Sync variants that run on the caller's thread. saveUser and saveUserSync both choose between
 * update and insert by first looking the row up by the entity's id, but only the Sync form merges
 * the new values into the stored row.
 */
package com.tallatia.poloprintpro.db.repository;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.PoloDatabase;
import com.tallatia.poloprintpro.db.dao.TbUserDao;
import com.tallatia.poloprintpro.db.entity.TbUserEntity;

import java.util.List;

public class TbUserRepository {
    private TbUserDao mTbUserDao;

    public TbUserRepository(TbUserDao userDao) {
        this.mTbUserDao = userDao;
    }

    public void insert(TbUserEntity tbUserEntity) {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            mTbUserDao.insert(tbUserEntity);
        });
    }

    /**
     * The lookup and the write share one queued task; when a row with the id exists, the given
     * entity goes to update as passed, with no merge into the stored row.
     */
    public void saveUser(TbUserEntity tbUserEntity) {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            TbUserEntity userEntity = mTbUserDao.findByIdSync(tbUserEntity.getId());
            if (userEntity != null) {
                mTbUserDao.update(tbUserEntity);
            } else {
                mTbUserDao.insert(tbUserEntity);
            }
        });
    }

    /**
     * Reads getId from the argument, so the entity must not be null; a null lookup result means
     * the id is new and the entity is inserted as given.
     */
    public void saveUserSync(TbUserEntity tbUserEntity) {
        TbUserEntity userEntity = mTbUserDao.findByIdSync(tbUserEntity.getId());
        if (userEntity != null) {
            // merge the new values into the stored row before writing it back
            userEntity.update(tbUserEntity);
            mTbUserDao.update(userEntity);
        } else {
            mTbUserDao.insert(tbUserEntity);
        }
    }

    public void clear() {
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            mTbUserDao.deleteAll();
        });
    }

    public void clearSync() {
        mTbUserDao.deleteAll();
    }

    public LiveData<TbUserEntity> getFirst() {
        return mTbUserDao.getFirst();
    }

    public TbUserEntity getFirstSync() {
        return mTbUserDao.getFirstSync();
    }

    public TbUserEntity getUserByIdSync(String userId) {
        return mTbUserDao.findByIdSync(userId);
    }

    public LiveData<TbUserEntity> getUserById(String userId) {
        return mTbUserDao.findById(userId);
    }

    /**
     * Queues the update and returns at once; updateTbUserSync does the same write on the caller's
     * thread.
     */
    public void updateTbUser(TbUserEntity tbUserEntitiy){
        PoloDatabase.databaseWriteExecutor.execute(() -> {
            mTbUserDao.update(tbUserEntitiy);
        });
    }

    public void updateTbUserSync(TbUserEntity tbUserEntitiy){
       mTbUserDao.update(tbUserEntitiy);
    }

    public LiveData<List<TbUserEntity>> getAll() {
        return mTbUserDao.getAll();
    }
}
