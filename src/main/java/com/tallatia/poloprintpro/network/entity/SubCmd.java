/*
 * One command entry that targets an entity by type and id, with a scope and a command id; only the
 * constructor sets them.
 */
package com.tallatia.poloprintpro.network.entity;

public class SubCmd {
    String entityType;
    String entityId;
    String scope;
    int cmdId;

    public SubCmd(String entityType, String entityId, String scope, int cmdId) {
        this.entityType = entityType;
        this.entityId = entityId;
        this.scope = scope;
        this.cmdId = cmdId;
    }
}
