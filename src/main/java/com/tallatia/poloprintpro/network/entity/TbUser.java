/*
 * User record whose eleven fields are all set by the constructor and read back through getters,
 * with no setters. The three ids use EntityID, the extra info stays a raw Gson JsonObject, and the
 * creation time is a long.
 */
package com.tallatia.poloprintpro.network.entity;

import com.google.gson.JsonObject;

public class TbUser {
    private EntityID id;

    private EntityID customerId;

    private EntityID tenantId;

    /**
     * Kept as an untyped Gson JsonObject so any extra key/value pairs survive without a fixed
     * schema. The getter hands back this same object, so changes made through it affect this user.
     */
    private JsonObject addtionalInfo;

    /**
     * Held as a free-form string; nothing here restricts its values.
     */
    private String authority;

    private long createdTime;

    private String deviceNotification;

    private String email;

    private String firstName;

    private String lastName;

    private String name;

    public TbUser(EntityID id, EntityID customerId, EntityID tenantId, JsonObject addtionalInfo, String authority, long createdTime, String deviceNotification, String email, String firstName, String lastName, String name) {
        this.id = id;
        this.customerId = customerId;
        this.tenantId = tenantId;
        this.addtionalInfo = addtionalInfo;
        this.authority = authority;
        this.createdTime = createdTime;
        this.deviceNotification = deviceNotification;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.name = name;
    }

    public EntityID getId() {
        return id;
    }

    public EntityID getCustomerId() {
        return customerId;
    }

    public EntityID getTenantId() {
        return tenantId;
    }

    public JsonObject getAddtionalInfo() {
        return addtionalInfo;
    }

    public String getAuthority() {
        return authority;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getDeviceNotification() {
        return deviceNotification;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }
}
