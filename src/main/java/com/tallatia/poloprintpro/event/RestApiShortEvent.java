/*
 * HTTP result with no extra tag; only the JSON-body and error-string constructors of the parent
 * are exposed.
 */
package com.tallatia.poloprintpro.event;

import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.util.ResponeType;

public class RestApiShortEvent extends HttpEvent {

    public RestApiShortEvent(ResponeType type, JsonObject body) {
        super(type, body);
    }

    public RestApiShortEvent(ResponeType type, String errMsg) {
        super(type, errMsg);
    }
}
