/*
 * Holds one scan task in memory and converts it to and from the database entity. The image names
 * are joined into one semicolon-separated string for storage and split back on load, and the state
 * goes through ScanTaskStateType's toStringL and parse.
 */
package com.tallatia.poloprintpro.ui.library.scan;

import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;
import com.tallatia.poloprintpro.util.ScanTaskStateType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScanTask {
    public String id;
    public List<String> imageList;
    public ScanTaskStateType state;

    public long createdTime;
    public String userName;

    public String downloadUrl;
    public String thumbnailUrl;

    public String customName;

    /**
     * Gives every field except userName a starting value, so a new task can go through toEntity at
     * once; userName stays null.
     */
    ScanTask() {
        // The id is "unkown-" followed by the millisecond clock, so two tasks built in the same
        // millisecond get the same id.
        id = "unkown-" + System.currentTimeMillis();
        imageList = new ArrayList<>();
        state = ScanTaskStateType.Empty;
        createdTime = System.currentTimeMillis();
        customName = "";
        downloadUrl = "";
        thumbnailUrl = "";
    }

    public ScanTask(ScanTaskEntity entity) {
        this.id = entity.getId();
        // Splits the stored string back into names, so "a.jpg;b.jpg" becomes ["a.jpg", "b.jpg"]
        // and "" an empty list. Arrays.asList gives a fixed-size list, so add and remove on it
        // throw.
        this.imageList = entity.getImageList().isEmpty() ? new ArrayList<>() : Arrays.asList(entity.getImageList().split(";"));
        this.state = ScanTaskStateType.parse(entity.getState());
        this.userName = entity.getUserName();
        this.createdTime = entity.getCreatedTime();
        this.downloadUrl = entity.getDownloadUrl();
        this.thumbnailUrl = entity.getThumbnailUrl();
        this.customName = entity.getCustomName();
    }

    public ScanTaskEntity toEntity() {
        ScanTaskEntity entity = new ScanTaskEntity();
        entity.setId(id);
        entity.setUserName(userName);
        entity.setCreatedTime(createdTime);
        entity.setState(state.toStringL());
        entity.setCustomName(customName);
        entity.setDownloadUrl(downloadUrl);
        entity.setThumbnailUrl(thumbnailUrl);
        // Puts ";" between names but not after the last one, so ["a.jpg", "b.jpg"] becomes
        // "a.jpg;b.jpg" and an empty list becomes "", which the entity constructor splits back the
        // same way.
        StringBuilder imageListReadableSb = new StringBuilder();
        for (int i = 0; i < imageList.size(); i++) {
            imageListReadableSb.append(imageList.get(i));
            imageListReadableSb.append(i == imageList.size() - 1 ? "" : ";");
        }
        entity.setImageList(imageListReadableSb.toString());

        return entity;
    }

}
