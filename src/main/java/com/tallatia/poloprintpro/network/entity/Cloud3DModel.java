/*
 * Immutable holder for a cloud model entry: the constructor fills five string fields (name, image,
 * G-code, print time and filament), and getters only read them back, so an instance never changes
 * after creation.
 */
package com.tallatia.poloprintpro.network.entity;

public class Cloud3DModel {
    private String name;
    private String image;
    private String gcode;
    private String printTime;
    private String filament;

    public Cloud3DModel(String name, String image, String gcode, String printTime, String filament) {
        this.name = name;
        this.image = image;
        this.gcode = gcode;
        this.printTime = printTime;
        this.filament = filament;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getGcode() {
        return gcode;
    }

    public String getPrintTime() {
        return printTime;
    }

    public String getFilament() {
        return filament;
    }
}
