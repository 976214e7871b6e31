/*
 * Holds a printer's configured profile: name and type, a reverse flag for each axis, whether it
 * has a heated bed, heated chamber or camera, and its extruder count. All values come from the one
 * constructor and can be changed through setters. getX, getY and getZ turn each reverse flag into
 * a sign multiplier of -1 or 1, so a caller can multiply a movement distance by it instead of
 * branching on the flag.
 */
package com.tallatia.poloprintpro.db.entity;

public class PrinterProfileEntity {

    private String printerName;

    private String printerType;
    /**
     * Each reverse flag can be read directly through its is getter or as a sign through
     * getX/getY/getZ. The sign is computed on every call, so changing a flag through its setter
     * changes the sign at once.
     */
    private boolean xReverse;
    private boolean yReverse;
    private boolean zReverse;
    private boolean hasHeatedBed;
    private boolean hasHeatedChamber;
    private boolean hasCamera;
    /**
     * No range is checked; zero or negative counts are stored as given.
     */
    private int extruderCount;

    public PrinterProfileEntity(String printerName,
                                String printerType,
                                boolean xReverse,
                                boolean yReverse,
                                boolean zReverse,
                                boolean hasHeatedBed,
                                boolean hasHeatedChamber,
                                boolean hasCamera,
                                int extruderCount) {
        this.printerName = printerName;
        this.printerType = printerType;
        this.xReverse = xReverse;
        this.yReverse = yReverse;
        this.zReverse = zReverse;
        this.hasHeatedBed = hasHeatedBed;
        this.hasHeatedChamber = hasHeatedChamber;
        this.hasCamera = hasCamera;
        this.extruderCount = extruderCount;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getPrinterType() {
        return printerType;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    public boolean isXReverse() {
        return xReverse;
    }

    public void setXReverse(boolean xReverse) {
        this.xReverse = xReverse;
    }

    public boolean isYReverse() {
        return yReverse;
    }

    public void setYReverse(boolean yReverse) {
        this.yReverse = yReverse;
    }

    public boolean isZReverse() {
        return zReverse;
    }

    public void setZReverse(boolean zReverse) {
        this.zReverse = zReverse;
    }

    public boolean isHasHeatedBed() {
        return hasHeatedBed;
    }

    public void setHasHeatedBed(boolean hasHeatedBed) {
        this.hasHeatedBed = hasHeatedBed;
    }

    public boolean isHasHeatedChamber() {
        return hasHeatedChamber;
    }

    public void setHasHeatedChamber(boolean hasHeatedChamber) {
        this.hasHeatedChamber = hasHeatedChamber;
    }

    public boolean isHasCamera() {
        return hasCamera;
    }

    public void setHasCamera(boolean hasCamera) {
        this.hasCamera = hasCamera;
    }

    public int getExtruderCount() {
        return extruderCount;
    }

    public void setExtruderCount(int extruderCount) {
        this.extruderCount = extruderCount;
    }

    /**
     * Example: with xReverse true, a distance of 10 becomes 10 * getX() = -10; with it false the
     * distance stays 10.
     */
    public int getX() {
        return this.xReverse ? -1 : 1;
    }

    public int getY() {
        return this.yReverse ? -1 : 1;
    }

    /**
     * Same mapping for Z: reversed gives -1, otherwise 1.
     */
    public int getZ() {
        return this.zReverse ? -1 : 1;
    }
}
