/*
 * Builds and posts login results on the default EventBus. Each result wraps a JSON message, the
 * login type and SUCCESS or FAIL. The failure helpers put the error text under the "error" key,
 * while the success helper passes the server's JSON through unchanged, so subscribers read getType
 * first to know which shape getMessage has.
 */
package com.tallatia.poloprintpro.event;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.tallatia.poloprintpro.util.LoginType;
import com.tallatia.poloprintpro.util.ResponeType;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 该类主要用于登录后发送的事件信息
 */

public class LoginResultEvent {

    /**
     * Key for failure text in the message object, also used as the fallback text and as the prefix
     * of a server message.
     */
    public static String ERRORTAG = "error";

    //message表示返回的信息，包括成功与失败
    private JsonObject message;
    //成功调用方法或网络请求等
    private ResponeType type;

    private LoginType loginType;

    public ResponeType getType() {
        return type;
    }

    public void setType(ResponeType type) {
        this.type = type;
    }

    public JsonObject getMessage() {
        return message;
    }

    public void setMessage(JsonObject message) {
        this.message = message;
    }

    public LoginResultEvent(JsonObject message, LoginType loginType, ResponeType type) {
        this.message = message;
        this.loginType = loginType;
        this.type = type;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }


    /**
     * Wraps a plain error string as {"error": text} and posts it as a FAIL result.
     */
    public static void loginFailPost(String error, LoginType loginType) {
        JsonObject errorMsg = new JsonObject();
        errorMsg.addProperty(ERRORTAG, error);
        LoginResultEvent event = new LoginResultEvent(errorMsg, loginType, ResponeType.FAIL);
        EventBus.getDefault().post(event);
    }


    /**
     * Reads the body once: a JSON object with a message yields "error:<message>", other readable
     * text is kept raw, and a read failure leaves just "error". For example, a body
     * {"message":"bad password"} is posted as {"error":"error:bad password"}.
     */
    public static void loginFailPost(ResponseBody responseBody, LoginType loginType) {
        JsonObject errorMsg = new JsonObject();
        String respMs = ERRORTAG;
        try {
            respMs = responseBody.string();
            JsonObject body = new JsonParser().parse(respMs).getAsJsonObject();
            if(body.get("message") != null)  {
                respMs = ERRORTAG + ":" + body.get("message").getAsString();
            }
        } catch (IOException | JsonParseException | IllegalStateException e) {
            e.printStackTrace();
        }

        errorMsg.addProperty(ERRORTAG, respMs);
        LoginResultEvent event = new LoginResultEvent(errorMsg, loginType, ResponeType.FAIL);
        EventBus.getDefault().post(event);
    }

    /**
     * Posts the server's JSON unchanged with SUCCESS, so subscribers read success fields from it
     * directly.
     */
    public static void loginSuccessPost(JsonObject message, LoginType loginType) {
        LoginResultEvent event = new LoginResultEvent(message, loginType, ResponeType.SUCCESS);
        EventBus.getDefault().post(event);
    }

}
