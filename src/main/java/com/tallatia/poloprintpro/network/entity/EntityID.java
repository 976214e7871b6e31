/*
 * Pairs an id with its entityType as the cloud sends them. Both values are fixed at construction,
 * and Serializable lets holders that contain it be serialized as well.
 */
package com.tallatia.poloprintpro.network.entity;

import java.io.Serializable;

/**
 * The cloud's entity reference: {"id": ..., "entityType": ...}.
 */
public class EntityID implements Serializable {
    private String id;
    private String entityType;

    public EntityID(String id, String entityType) {
        this.id = id;
        this.entityType = entityType;
    }

    public String getId() {
        return id;
    }

    public String getEntityType() {
        return entityType;
    }
}
