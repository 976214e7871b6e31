/*
 * Lists the login methods with integer codes and maps a text name back to its constant.
 */
package com.tallatia.poloprintpro.util;

public enum LoginType {
    EMAIL(0),
    WECHAT(1),
    FACEBOOK(2),
    APPLE(3),
    GOOGLE(4);;

    private int code;

    LoginType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches names ignoring case, so "wechat" gives WECHAT; null, empty or unknown text gives
     * null.
     */
    public static LoginType parse(String text){
        if(text == null || text.length() == 0){
            return null;
        }
        for (LoginType type:LoginType.values()){
            if(type.name().equalsIgnoreCase(text)){
                return type;
            }
        }
        return null;
    }

    public String toStringL(){
        return this.toString().toLowerCase();
    }

}
