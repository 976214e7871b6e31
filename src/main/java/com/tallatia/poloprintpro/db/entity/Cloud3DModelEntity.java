/*
 * Plain data holder for one cloud 3D model. It keeps a display name, an image URL, a G-code URL,
 * and print time and filament values, all as strings. The single constructor sets every field, and
 * each field can be read or replaced through its getter and setter.
 */
package com.tallatia.poloprintpro.db.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java serialization write out an instance, and with it all five
 * String fields.
 */
public class Cloud3DModelEntity implements Serializable {

    private String name;
    private String imageUrl;
    private String gcodeUrl;
    private String printTime;
    private String filament;

    public Cloud3DModelEntity(String name, String imageUrl, String gcodeUrl, String printTime, String filament) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.gcodeUrl = gcodeUrl;
        this.printTime = printTime;
        this.filament = filament;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGcodeUrl() {
        return gcodeUrl;
    }

    public void setGcodeUrl(String gcodeUrl) {
        this.gcodeUrl = gcodeUrl;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getFilament() {
        return filament;
    }

    public void setFilament(String filament) {
        this.filament = filament;
    }
}
