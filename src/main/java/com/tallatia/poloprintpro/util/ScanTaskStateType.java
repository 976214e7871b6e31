/*
 * Lists the states of a scan task with integer codes 0 to 4 and maps text names back to constants.
 */
package com.tallatia.poloprintpro.util;

public enum ScanTaskStateType {
    Empty(0),         //未上传照片状态
    NotUpload(1),    //未上传任务状态
    InLine(2),        //在线排队状态
    Computing(3),     //计算中状态
    Finished(4);      // 完成状态

    private int code;

    ScanTaskStateType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches names ignoring case, so "computing" gives Computing; null, empty or unknown text
     * gives null.
     */
    public static ScanTaskStateType parse(String text){
        if(text == null || text.length() == 0){
            return null;
        }
        for (ScanTaskStateType type:ScanTaskStateType.values()){
            if(type.name().equalsIgnoreCase(text)){
                return type;
            }
        }
        return null;
    }

    /**
     * Lower-cases the mixed-case constant name, e.g. NotUpload becomes "notupload".
     */
    public String toStringL(){
        return this.toString().toLowerCase();
    }

}
