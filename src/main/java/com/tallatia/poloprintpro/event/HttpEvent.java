/*
 * Holds the outcome of an HTTP call: a result type plus either a parsed JSON body or an error
 * message. The ResponseBody constructor reads the body and, when it is a JSON object with a
 * message field, keeps that message as the error text.
 */
package com.tallatia.poloprintpro.event;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.tallatia.poloprintpro.util.ResponeType;

import java.io.IOException;

import okhttp3.ResponseBody;

public class HttpEvent {
    ResponeType type;
    JsonObject body;
    String errorMsg;

    public HttpEvent(ResponeType type, JsonObject body) {
        this.type = type;
        this.body = body;
    }

    public HttpEvent(ResponeType type, String errorMsg) {
        this.type = type;
        this.errorMsg = errorMsg;
    }

    public HttpEvent(ResponeType type, ResponseBody responseBody) {
        this.type = type;
        // Stays "error" only if reading the body fails; a body that reads but is not a JSON object
        // is kept as raw text. string() consumes the OkHttp body, so the caller cannot read it
        // again.
        String respMs = "error";
        try {
            respMs = responseBody.string();
            JsonObject body = new JsonParser().parse(respMs).getAsJsonObject();
            if(body.get("message") != null)  {
                respMs = body.get("message").getAsString();
            }
        } catch (IOException | JsonParseException | IllegalStateException e) {
            e.printStackTrace();
        }
        this.errorMsg = respMs;
    }

    public ResponeType getType() {
        return type;
    }

    public JsonObject getBody() {
        return body;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
