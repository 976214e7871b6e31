/*
 * Wraps one telemetry message: an error code and message, a subscription id, and a data map from
 * keys to rows of [timestamp, value]. Named getters look up fixed keys in that map and pass the
 * column to the generic readers. Those readers take the first row and return its value (index 1)
 * or its timestamp (index 0). They yield null when the column, the first row or the entry is null.
 * The map itself must be non-null before any named getter is called.
 */
package com.tallatia.poloprintpro.network.entity;

import com.tallatia.poloprintpro.util.DownloadStatus;
import com.tallatia.poloprintpro.util.StringUtils;

import java.util.List;
import java.util.Map;

public class Telemetry {
    private int errorCode;
    private String errorMsg;
    private int subscriptionId;
    /**
     * Each key maps to a list of rows. Every reader uses only the first row, where index 0 is the
     * timestamp and index 1 the value.
     */
    private Map<String, List<List<Object>>> data;
    private Map<String, Object> latestValues;

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getPrinterName() {
        return getStringValue(data.get("printerinfo_name"));
    }

    public String getSdCard() {
        return getStringValue(data.get("state_sdcard"));
    }

    public String getActualBedTemp() {
        return getStringValue(data.get("state_bed_act"));
    }

    public String getActualTool0Temp() {
        return getStringValue(data.get("state_temp0_act"));
    }

    public String getActualTool1Temp() {
        return getStringValue(data.get("state_temp1_act"));
    }

    public String getStatus() {
        return getStringValue(data.get("state_text"));
    }

    public String getActive() {
        return getStringValue(data.get("active"));
    }

    public String getPrintEvent() {
        return getStringValue(data.get("PrintingEvent"));
    }

    public List<Object> getPrintEventList() {
        return data.get("PrintingEvent").get(0);
    }

    public String getReadableTime() {
        return null;
    }

    /**
     * Only a state reported within the last 60,000 ms counts. A timestamp 45 s old passes; one 61
     * s old, or an empty or missing state, gives "". Otherwise DownloadStatus parses the text and
     * its suffix form is returned.
     */
    public String getDownloadState() {
        String state = getStringValue(data.get("httpdownload_state"));
        Long time = getTime(data.get("httpdownload_state"));
        if (StringUtils.isEmpty(state) || time == null || System.currentTimeMillis() - time >= 60000) {
            return "";
        }

        return DownloadStatus.parse(state).toStringSuffix();
    }

    public String getJobInfo() {
        return getStringValue(data.get("job_info"));
    }

    public String getDeviceIp() {
        return getStringValue(data.get("deviceinfo_ip"));
    }

    /**
     * The column must hold at least one row, since get(0) runs before any size check. The stored
     * timestamp must be a Double; it is truncated to a long.
     */
    public Long getTime(List<List<Object>> column) {
        if (column == null
                || column.get(0) == null
                || column.get(0).get(0) == null)
            return null;
        return ((Double) column.get(0).get(0)).longValue();
    }

    /**
     * Unlike getTime, these accept any Number, so Double, Long and Integer values all convert;
     * intValue drops any fraction.
     */
    public Integer getIntValue(List<List<Object>> column) {
        if (column == null
                || column.get(0) == null
                || column.get(0).get(1) == null)
            return null;
        return ((Number) column.get(0).get(1)).intValue();
    }

    public Long getLongValue(List<List<Object>> column) {
        if (column == null
                || column.get(0) == null
                || column.get(0).get(1) == null)
            return null;
        return ((Number) column.get(0).get(1)).longValue();

    }

    /**
     * Casts without converting, so a numeric or boolean value here fails with ClassCastException
     * instead of being turned into text.
     */
    public String getStringValue(List<List<Object>> column) {
        if (column == null
                || column.get(0) == null
                || column.get(0).get(1) == null)
            return null;
        return (String) column.get(0).get(1);

    }

    public Boolean getBoolenValue(List<List<Object>> column) {
        if (column == null
                || column.get(0) == null
                || column.get(0).get(1) == null)
            return null;
        return (Boolean) column.get(0).get(1);
    }
}
