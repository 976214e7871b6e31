/*
 * Declares the user-row operations: insert, update, delete everything, lookup by id, first row and
 * all rows, each read offered either as a direct result or as observable LiveData.
 */
package com.tallatia.poloprintpro.db.dao;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.entity.TbUserEntity;

import java.util.List;

public interface TbUserDao {
    void insert(TbUserEntity user);

    void update(TbUserEntity user);

    void deleteAll();

    /**
     * Returns null when no user has this id.
     */
    TbUserEntity findByIdSync(String id);

    LiveData<TbUserEntity> findById(String id);

    LiveData<TbUserEntity> getFirst();

    TbUserEntity getFirstSync();

    LiveData<List<TbUserEntity>> getAll();
}
