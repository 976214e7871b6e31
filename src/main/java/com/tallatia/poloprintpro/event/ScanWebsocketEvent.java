/*
 * WebSocket event that, for MESSAGE events, also parses the text payload into a scan task status;
 * for other event types getServerStatus stays null.
 */
package com.tallatia.poloprintpro.event;

import com.tallatia.poloprintpro.network.entity.ScanTaskServerStatus;
import com.tallatia.poloprintpro.util.WebSocketEventType;
import com.tallatia.poloprintpro.util.json.JsonConvert;

public class ScanWebsocketEvent extends WebSocketEvent {
    ScanTaskServerStatus serverStatus;
    public ScanWebsocketEvent(WebSocketEventType type, Object mes) {
        super(type, mes);
        if (type == WebSocketEventType.MESSAGE) {
            // MESSAGE payloads must be Strings, since this cast fails for any other type.
            this.serverStatus = JsonConvert.fromJson((String)mes, ScanTaskServerStatus.class);
        }
    }

    public ScanTaskServerStatus getServerStatus() {
        return serverStatus;
    }
}
