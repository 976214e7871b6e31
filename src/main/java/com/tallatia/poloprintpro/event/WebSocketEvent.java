/*
 * Reports a WebSocket lifecycle step or message: type says which, and mes holds the payload, which
 * is a String for each event CloudWebSocket posts.
 */
package com.tallatia.poloprintpro.event;

import com.tallatia.poloprintpro.util.WebSocketEventType;

public class WebSocketEvent {
    private WebSocketEventType type;
    private Object mes;

    public WebSocketEvent(WebSocketEventType type, Object mes) {
        this.type = type;
        this.mes = mes;
    }

    public WebSocketEventType getType() {
        return type;
    }

    public Object getMes() {
        return mes;
    }
}
