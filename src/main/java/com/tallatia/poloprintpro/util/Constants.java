package com.tallatia.poloprintpro.util;

public class Constants {
    public static final String DEFAULT_DEVICE_TYPE = "ManualAddedPrinter";

    public static final int MAX_TEMPERATURE_BED = 150;
    public static final int MAX_TEMPERATURE_TOOL = 300;

    public static final int SERVER_CMD_ID_START = 10;
    public static final int CURRENT_CMD_ATTRIBUTE = 1;
    public static final int CURRENT_CMD_TELEMETRY = 2;

    /**
     * Server addresses are read from Java system properties (polo.*.url), the given hosts as the
     * default. Keep the trailing slash on base URLs. Relative paths resolved against a base without one
     * drop its last path segment.
     */
    public static final String WEEDO_CLOUD_WEBSOCKET_URL = System.getProperty("polo.cloud.ws.url", "wss://printcloud.example/");
    public static final String WEEDO_CLOUD_URL = System.getProperty("polo.cloud.url", "https://printcloud.example/");
    public static final String WEEDO_CLOUD_STATIC_URL = System.getProperty("polo.cloud.static.url", "https://printcloud.example/library/download/printingFile/");
    public static final String SCAN_WS = System.getProperty("polo.scan.ws.url", "ws://203.0.113.10:5001/ws");
    public static final String SCAN_3D_URL = System.getProperty("polo.scan.url", "http://203.0.113.10:5000/");
    public static final String WIFI_SERVER_URL = System.getProperty("polo.wifi.url", "http://10.10.0.1:88/");

    public static final String WECHAT_WEBHOOK_URL = System.getProperty("polo.wechat.url", "https://printcloud.example/wechat/");

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String TENANT_ID = "YOUR_TENANT_ID";



    public static final String SNAP_IMAGE_BASE_URL = System.getProperty("polo.snap.url", "http://203.0.113.20/api/file/recentImages/");


    // Request type
    public static final int PERMISSIONS_REQUEST_STORAGE = 1;

}
