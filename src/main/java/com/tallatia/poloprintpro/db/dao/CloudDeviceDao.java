/*
 * Room access to stored cloud devices: bulk upsert, update by id, clear all, a live list, and
 * blocking reads of all devices, one device by id, and the current ones.
 */
package com.tallatia.poloprintpro.db.dao;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;

import java.util.List;

public interface CloudDeviceDao {
    void insertAll(List<CloudDeviceEntity> devices);

    void update(CloudDeviceEntity device);

    void deleteAll();

    LiveData<List<CloudDeviceEntity>> getAll();

    List<CloudDeviceEntity> getAllSync();

    CloudDeviceEntity findByIdSync(String id);

    /**
     * Every device marked current.
     */
    List<CloudDeviceEntity> findCurrentSync();
}
