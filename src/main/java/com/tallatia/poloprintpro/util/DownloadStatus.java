/*
 * Lists download stages with integer codes and converts them to and from plain names and names
 * with a DOWNLOAD_ prefix.
 */
package com.tallatia.poloprintpro.util;

public enum DownloadStatus {
    BEGIN(0),
    FINISH(1),
    FAIL(2);

    private int code;

    DownloadStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static DownloadStatus parse(String text){
        if(text == null || text.length() == 0){
            return null;
        }
        for (DownloadStatus type: DownloadStatus.values()){
            if(type.name().equalsIgnoreCase(text)){
                return type;
            }
        }
        return null;
    }

    /**
     * Removes every upper-case DOWNLOAD_ and then matches ignoring case: "DOWNLOAD_FINISH" and
     * "finish" both give FINISH, but "download_fail" keeps its prefix and gives null.
     */
    public static DownloadStatus parseStringSuffix(String text){
        if(text == null || text.length() == 0){
            return null;
        }
        else{
            text = text.replace("DOWNLOAD_","");
        }
        for (DownloadStatus type: DownloadStatus.values()){
            if(type.name().equalsIgnoreCase(text)){
                return type;
            }
        }
        return null;
    }

    /**
     * Counterpart of parseStringSuffix, e.g. FAIL becomes "DOWNLOAD_FAIL".
     */
    public String toStringSuffix(){
        return "DOWNLOAD_"+this.toString();
    }

}
