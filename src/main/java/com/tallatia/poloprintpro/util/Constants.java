package com.tallatia.poloprintpro.util;

public class Constants {
    public static final String DEFAULT_DEVICE_TYPE = "ManualAddedPrinter";

    public static final int MAX_TEMPERATURE_BED = 150;
    public static final int MAX_TEMPERATURE_TOOL = 300;

    public static final int SERVER_CMD_ID_START = 10;
    public static final int CURRENT_CMD_ATTRIBUTE = 1;
    public static final int CURRENT_CMD_TELEMETRY = 2;

    /**
     * Keep the trailing slash on base URLs. Relative paths resolved against a base without one
     * drop its last path segment.
     */
    public static final String WEEDO_CLOUD_WEBSOCKET_URL = "wss://printcloud.example/";
    public static final String WEEDO_CLOUD_URL = "https://printcloud.example/";
    public static final String WEEDO_CLOUD_STATIC_URL = "https://printcloud.example/library/download/printingFile/";
    public static final String SCAN_WS = "ws://203.0.113.10:5001/ws";
    public static final String SCAN_3D_URL = "http://203.0.113.10:5000/";
    public static final String WIFI_SERVER_URL = "http://10.10.0.1:88/";

    public static final String WECHAT_WEBHOOK_URL = "https://printcloud.example/wechat/";

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String TENANT_ID = "YOUR_TENANT_ID";



    public static final String SNAP_IMAGE_BASE_URL = "http://203.0.113.20/api/file/recentImages/";


    // Request type
    public static final int PERMISSIONS_REQUEST_STORAGE = 1;

}
