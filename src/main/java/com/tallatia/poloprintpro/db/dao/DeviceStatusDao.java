/*
 * Declares how callers write, clear and read stored device status rows. The current row is offered
 * both as observable LiveData and as a one-off blocking read.
 */
package com.tallatia.poloprintpro.db.dao;

import androidx.lifecycle.LiveData;

import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;

import java.util.List;

public interface DeviceStatusDao {
    void insert(DeviceStatusEntity status);

    void update(DeviceStatusEntity status);

    void deleteAll();

    /**
     * The table holds one row: the current device's status.
     */
    LiveData<DeviceStatusEntity> getFirst();

    DeviceStatusEntity getFirstSync();

    List<DeviceStatusEntity> getAllSync();
}
