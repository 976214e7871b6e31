/*
 * Holds one cloud device as the app stores it. The CloudDevice constructor flattens the device's
 * id, customer and tenant references into plain id strings, and the app keeps current, online and
 * onlineCount alongside the server fields. setOnlineWithEvent ties the online flag to the count so
 * a first-online event can be posted. setOnlineCount overwrites the count, which changes when the
 * next online call counts as the first. Equality and hashing use id alone, so rows with the same
 * id but different flags match in sets and lists.
 */
package com.tallatia.poloprintpro.db.entity;

import com.tallatia.poloprintpro.event.EventPostHelper;
import com.tallatia.poloprintpro.network.entity.CloudDevice;
import com.tallatia.poloprintpro.util.StringUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Row of cloud_device_table: one cloud device of the user, with the app's current and online
 * flags. Two rows are equal when their ids are.
 */
public class CloudDeviceEntity implements Serializable {
    private String id;
    private String name;
    private String label;
    private int serverCmdId;
    private String customerId;
    private String tenantId;
    private String type;
    private long createdTime;
    private boolean current;
    private boolean online;
    private int onlineCount;

    public CloudDeviceEntity(String id, String name, String label, int serverCmdId, String customerId,
                             String tenantId, String type, long createdTime) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.serverCmdId = serverCmdId;
        this.customerId = customerId;
        this.tenantId = tenantId;
        this.type = type;
        this.createdTime = createdTime;
    }

    /**
     * Only the id string of each reference is kept. device and its id, customer and tenant
     * references must be non-null, or this throws NullPointerException.
     */
    public CloudDeviceEntity(CloudDevice device) {
        this(device.getId().getId(), device.getName(), device.getLabel(), device.getServerCmdId(),
                device.getCustomerId().getId(), device.getTenantId().getId(), device.getType(),
                device.getCreatedTime());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public int getServerCmdId() {
        return serverCmdId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getType() {
        return type;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getCreatedTimeReadable() {
        return StringUtils.getTimeReadable(createdTime);
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    /**
     * Sets the flag and counts the times the device came online. The first time the current
     * device comes online, its models and IP are fetched through the
     * CURRENT_FIRST_ONLINE_DEFAULT_TYPE event.
     */
    public void setOnlineWithEvent(boolean online) {
        this.online = online;
        if (online) {
            // The count grows on every online=true call, even when the device was already online.
            // A repeated true call moves it past 1, after which no call passes true to the helper.
            onlineCount++;
            // The helper is called on every online=true call, with true only when this is the
            // current device and the count just became 1. For example, count 0 becomes 1 with
            // current=true and passes true; a second call passes false.
            EventPostHelper.postFirstOnlineDefaluType(current && onlineCount == 1);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CloudDeviceEntity)) return false;
        // Compares id alone, so two entities with null ids are equal; hashCode below follows the
        // same rule.
        return Objects.equals(id, ((CloudDeviceEntity) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
