/*
 * Declares bulk insertion, clearing, and LiveData observation of stored local file records.
 */
package com.tallatia.poloprintpro.db.dao;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.entity.LocalFileEntity;

import java.util.List;

public interface LocalFileDao {
    void insertAll(List<LocalFileEntity> files);

    void deleteAll();

    LiveData<List<LocalFileEntity>> getAll();
}
