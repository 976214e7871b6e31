/*
 * Mutable snapshot of one printer's reported state: identifiers, a status string, bed and two tool
 * temperatures, and an online flag. Print file name, progress and printer IP are filled in only by
 * setters. One constructor is short, without name or type, and the other is full. The status
 * helpers compare the status text against fixed literals. copy() produces an independent instance,
 * so a caller can hold a snapshot while the original keeps being updated.
 */
package com.tallatia.poloprintpro.db.entity;

public class DeviceStatusEntity {

    private String sn;
    private String id;
    private String name;
    private String status;
    private String type;
    private int actualBedTemp;
    private int actualTool0Temp;
    private int actualTool1Temp;
    private String printFileName;
    /**
     * Progress is stored as given, with no range enforced here.
     */
    private double printProgress;


    private String printerIp;

    private boolean online;

    /**
     * Short form: name, type, printFileName and printerIp stay null and printProgress stays 0.0
     * until set. Here the temperatures come before status, while the full constructor takes status
     * first.
     */
    public DeviceStatusEntity(String id,
                              String sn,
                              int actualBedTemp,
                              int actualTool0Temp,
                              int actualTool1Temp,
                              String status,
                              boolean online) {
        this.id = id;
        this.sn = sn;
        this.actualBedTemp = actualBedTemp;
        this.actualTool0Temp = actualTool0Temp;
        this.actualTool1Temp = actualTool1Temp;
        this.status = status;
        this.online = online;
    }

    /**
     * The full form adds name and type; only printFileName, printProgress and printerIp are left
     * at their defaults.
     */
    public DeviceStatusEntity(String id,
                              String sn,
                              String name,
                              String type,
                              String status,
                              int actualBedTemp,
                              int actualTool0Temp,
                              int actualTool1Temp,
                              boolean online) {
        this.id = id;
        this.sn = sn;
        this.name = name;
        this.type = type;
        this.status = status;
        this.actualBedTemp = actualBedTemp;
        this.actualTool0Temp = actualTool0Temp;
        this.actualTool1Temp = actualTool1Temp;
        this.online = online;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getActualBedTemp() {
        return actualBedTemp;
    }

    public void setActualBedTemp(int actualBedTemp) {
        this.actualBedTemp = actualBedTemp;
    }

    public int getActualTool0Temp() {
        return actualTool0Temp;
    }

    public void setActualTool0Temp(int actualTool0Temp) {
        this.actualTool0Temp = actualTool0Temp;
    }

    public int getActualTool1Temp() {
        return actualTool1Temp;
    }

    public void setActualTool1Temp(int actualTool1Temp) {
        this.actualTool1Temp = actualTool1Temp;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getPrintFileName() {
        return printFileName;
    }

    public void setPrintFileName(String printFileName) {
        this.printFileName = printFileName;
    }

    public double getPrintProgress() {
        return printProgress;
    }

    public void setPrintProgress(double printProgress) {
        this.printProgress = printProgress;
    }

    /**
     * The match is case-sensitive against the exact literals. A null status yields false rather
     * than throwing, because the literal is the receiver of equals.
     */
    public boolean isPrintingOrPause() {
        return "Printing".equals(status) || "Paused".equals(status);
    }

    public boolean isPrinting() {
        // "Paused" counts only for isPrintingOrPause, not here.
        return "Printing".equals(status);
    }

    public boolean isOperational() {
        return "Operational".equals(status);
    }

    public String getPrinterIp() {
        return printerIp;
    }

    public void setPrinterIp(String printerIp) {
        this.printerIp = printerIp;
    }

    public DeviceStatusEntity copy() {
        // The placeholder constructor arguments are all overwritten below. Every field is copied,
        // including the three that only setters can fill. The fields are Strings and primitives,
        // so the copy shares no mutable state with this instance.
        DeviceStatusEntity copy = new DeviceStatusEntity("", "", "","","",0, 0,0,false);
        copy.id = this.id;
        copy.sn = this.sn;
        copy.name = this.name;
        copy.type = this.type;
        copy.status = this.status;
        copy.actualBedTemp = this.actualBedTemp;
        copy.actualTool0Temp = this.actualTool0Temp;
        copy.actualTool1Temp = this.actualTool1Temp;
        copy.online = this.online;
        copy.printFileName = this.printFileName;
        copy.printProgress = this.printProgress;
        copy.printerIp = this.printerIp;
        return copy;
    }
}
