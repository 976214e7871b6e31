/*
 * HTTP result tagged with an EventType, so subscribers of this one class can tell which request it
 * answers; it offers only the JSON-body and error-string constructors of its parent.
 */
package com.tallatia.poloprintpro.event;

import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.util.ResponeType;

public class RestApiEvent extends HttpEvent {
    private EventType eventType;

    public RestApiEvent(ResponeType type, JsonObject body, EventType eventType) {
        super(type, body);
        this.eventType = eventType;
    }
    public RestApiEvent(ResponeType type, String errMsg, EventType eventType) {
        super(type, errMsg);
        this.eventType = eventType;
    }


    public EventType getEventType() {
        return eventType;
    }
}
