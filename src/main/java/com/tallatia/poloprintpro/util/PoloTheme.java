/*
 * Lists the app theme choices with integer codes; both parsers fall back to SYSTEM instead of
 * returning null.
 */
package com.tallatia.poloprintpro.util;

public enum PoloTheme {

    LIGHT(0),
    DARK(1),
    SYSTEM(2);;

    private int code;

    PoloTheme(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches names ignoring case: "dark" gives DARK, while null, empty text or "blue" give
     * SYSTEM.
     */
    public static PoloTheme parse(String text){
        if(text == null || text.length() == 0){
            return SYSTEM;
        }
        for (PoloTheme type:PoloTheme.values()){
            if(type.name().equalsIgnoreCase(text)){
                return type;
            }
        }
        return SYSTEM;
    }

    /**
     * Matches the numeric code: 1 gives DARK, while null or 7 give SYSTEM.
     */
    public static PoloTheme parse(Integer value){
        if(value == null){
            return SYSTEM;
        }
        for (PoloTheme type:PoloTheme.values()){
            if(type.getCode() == value){
                return type;
            }
        }
        return SYSTEM;
    }

    public String toStringL(){
        return this.toString().toLowerCase();
    }

}
