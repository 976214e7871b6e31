/*
 * Holds one device record from a paged device listing, plus a nested wrapper for one page of such
 * records. The constructor sets every field. The command id is the only field with a setter, so
 * callers can give a device a command number after it is created.
 */
package com.tallatia.poloprintpro.network.entity;

import com.google.gson.JsonElement;

import java.util.List;

public class CloudDevice {
    /**
     * A non-static inner class, so creating one with new needs an enclosing CloudDevice instance.
     * It holds one page of devices, the next-page link and a flag telling whether more pages
     * exist.
     */
    public class CloudDeviceRespone{
        private List<CloudDevice> data;
        /**
         * Kept as a raw Gson JsonElement so the link can be any JSON value, including JSON null.
         */
        private JsonElement nextPageLink;
        private boolean hasNext;

        public CloudDeviceRespone(List<CloudDevice> data, JsonElement nextPageLink, boolean hasNext) {
            this.data = data;
            this.nextPageLink = nextPageLink;
            this.hasNext = hasNext;
        }

        public List<CloudDevice> getData() {
            return data;
        }

        public JsonElement getNextPageLink() {
            return nextPageLink;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

    private EntityID id;

    private String name;

    private String label;

    /**
     * The only mutable field; setServerCmdId changes it after construction.
     */
    private int serverCmdId;

    private EntityID customerId;

    private EntityID tenantId;

    private String type;

    private long createdTime;

    public CloudDevice(EntityID id, String name, String label, int serverCmdId, EntityID customerId, EntityID tenantId, String type, long createdTime) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.serverCmdId = serverCmdId;
        this.customerId = customerId;
        this.tenantId = tenantId;
        this.type = type;
        this.createdTime = createdTime;
    }

    public EntityID getId() {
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

    public EntityID getCustomerId() {
        return customerId;
    }

    public EntityID getTenantId() {
        return tenantId;
    }

    public String getType() {
        return type;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setServerCmdId(int serverCmdId) {
        this.serverCmdId = serverCmdId;
    }
}
