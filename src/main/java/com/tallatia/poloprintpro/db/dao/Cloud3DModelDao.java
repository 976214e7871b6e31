/*
 * Room access to stored cloud models: bulk upsert, clear all, and a live list of every row.
 */
package com.tallatia.poloprintpro.db.dao;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.entity.Cloud3DModelEntity;

import java.util.List;

public interface Cloud3DModelDao {
    void insertAll(List<Cloud3DModelEntity> models);

    void deleteAll();

    LiveData<List<Cloud3DModelEntity>> getAll();
}
