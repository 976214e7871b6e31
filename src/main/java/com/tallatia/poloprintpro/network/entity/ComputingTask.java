/*
 * Plain task record with only public fields and no methods; unassigned fields keep Java defaults
 * (null, 0, 0.0).
 */
package com.tallatia.poloprintpro.network.entity;

public class ComputingTask {
    public String userId;
    public String taskId;
    public String state;
    public long createdTime;
    public String fileId;
    public String resultDownloadUrl;
    public long timestamp;
    public double progress;
    public int linePosition;
}
