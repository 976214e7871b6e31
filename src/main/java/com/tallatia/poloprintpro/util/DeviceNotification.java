/*
 * Names the kinds of print notification with fixed integer codes and turns a text name back into a
 * constant.
 */
package com.tallatia.poloprintpro.util;

public enum DeviceNotification {
    DO_NOTHING(0),
    PRINT_FINISHED(1),
    PRINT_PAUSED(2),
    PRINT_ERROR(3),
    ALL_PRINT_STATUS(4),

    ALL(11);

    private int code;

    DeviceNotification(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches names ignoring case, so "print_paused" gives PRINT_PAUSED; null, empty or unknown
     * text gives null.
     */
    public static DeviceNotification parse(String text){
        if(text == null || text.length() == 0){
            return null;
        }
        for (DeviceNotification type:DeviceNotification.values()){
            if(type.name().equalsIgnoreCase(text)){
                return type;
            }
        }
        return null;
    }

    /**
     * Lower-case name, e.g. ALL_PRINT_STATUS becomes "all_print_status".
     */
    public String toStringL(){
        return this.toString().toLowerCase();
    }

}
