/*
 * Plain mutable holder for a scan task, with a no-argument constructor and a getter and setter per
 * field and no logic of its own. Every field starts at its Java default (null, 0 or false) until
 * set, so readers must allow for unset values. Because it implements Serializable, all fields,
 * including the upload flag and line position, are part of its serialized form.
 */
package com.tallatia.poloprintpro.db.entity;

import java.io.Serializable;

/**
 * Row of scan_task_table: one 3D-scan task, its images as one ";"-joined string.
 */
public class ScanTaskEntity implements Serializable {
    private String id;
    /**
     * All image entries are kept in one string; callers split and join it on ";" themselves, and
     * no list form exists here.
     */
    private String imageList;
    private String state;
    private String userName;
    /**
     * Stored exactly as given, with no conversion or validation in this class.
     */
    private long createdTime;
    private String customName;
    private String downloadUrl;
    private String thumbnailUrl;
    private boolean checkedForUpload;
    private int linePosition;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public boolean isCheckedForUpload() {
        return checkedForUpload;
    }

    public void setCheckedForUpload(boolean checkedForUpload) {
        this.checkedForUpload = checkedForUpload;
    }

    public int getLinePosition() {
        return linePosition;
    }

    public void setLinePosition(int linePosition) {
        this.linePosition = linePosition;
    }
}
