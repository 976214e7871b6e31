/*
 * Holds one access point read from the Wi-Fi scan answer: its ssid, chan, rssi and auth values,
 * set once in the constructor, with no setters.
 */
package com.tallatia.poloprintpro.util;

public class PWifiInfo {
    private String ssid;
    private int chan;
    private int rssi;
    private int auth;

    public PWifiInfo(String ssid, int chan, int rssi, int auth) {
        this.ssid = ssid;
        this.chan = chan;
        this.rssi = rssi;
        this.auth = auth;
    }

    public String getSsid() {
        return ssid;
    }

    public int getChan() {
        return chan;
    }

    public int getRssi() {
        return rssi;
    }

    public int getAuth() {
        return auth;
    }
}
