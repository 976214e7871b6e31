/*
 * Wraps one cloud device entity as an event payload; getDevice returns the reference passed to the
 * constructor.
 */
package com.tallatia.poloprintpro.event;

import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;

public class DeviceChangedEvent {
    CloudDeviceEntity device;

    public DeviceChangedEvent(CloudDeviceEntity device) {
        this.device = device;
    }

    public CloudDeviceEntity getDevice() {
        return device;
    }
}
