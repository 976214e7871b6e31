package com.tallatia.poloprintpro.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.util.Constants;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the printer's own Wi-Fi setup server, its AP server (WifiServerApi): the access
 * points the printer sees (GET ap.json), joining one with the SSID and password sent in the
 * X-Custom-ssid / X-Custom-pwd headers (POST connect.json), and the network it is on (GET
 * status.json: "ssid", and "urc" 0 once joined). A small plain server on 127.0.0.1 that keeps
 * the access points and the connection state in memory and answers from the requests. One server
 * runs per class loader, on the port of the polo.wifi.url setting; reset() empties it.
 */
public class WifiApServer extends Dispatcher {
    public static final int JOINED = 0;
    public static final int NOT_JOINED = 1;
    public static final int WRONG_PASSWORD = 2;
    public static final int NOT_FOUND = 3;

    private static WifiApServer instance;

    private final MockWebServer server = new MockWebServer();

    final List<JsonObject> accessPoints = new ArrayList<>();
    final Map<String, String> passwords = new HashMap<>();
    String ssid = "";
    int urc = NOT_JOINED;
    int statusPolls;

    public static synchronized WifiApServer start() throws IOException {
        if (instance == null) {
            instance = new WifiApServer();
            instance.server.setDispatcher(instance);
            instance.server.start(InetAddress.getByName("127.0.0.1"), URI.create(Constants.WIFI_SERVER_URL).getPort());
        }
        return instance;
    }

    public synchronized void reset() {
        accessPoints.clear();
        passwords.clear();
        ssid = "";
        urc = NOT_JOINED;
        statusPolls = 0;
    }

    // ---- what a test or run sets up and reads

    /** An access point in the printer's range; returns its entry as ap.json lists it. */
    public synchronized JsonObject addAccessPoint(String ssid, String password, int chan, int rssi) {
        JsonObject entry = new JsonObject();
        entry.addProperty("ssid", ssid);
        entry.addProperty("chan", chan);
        entry.addProperty("rssi", rssi);
        entry.addProperty("auth", password.isEmpty() ? 0 : 3);
        accessPoints.add(entry);
        passwords.put(ssid, password);
        return entry;
    }

    /** Joins the network as the printer does on a connect request. */
    public synchronized void join(String ssid, String password) {
        String expected = passwords.get(ssid);
        this.ssid = ssid;
        urc = expected == null ? NOT_FOUND : expected.equals(password) ? JOINED : WRONG_PASSWORD;
    }

    public synchronized int statusPolls() {
        return statusPolls;
    }

    // ---- HTTP

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        switch (request.getMethod() + " " + request.getRequestUrl().encodedPath()) {
            case "GET /status.json":
                statusPolls++;
                return json(status());
            case "GET /ap.json": {
                JsonArray list = new JsonArray();
                for (JsonObject entry : accessPoints) {
                    list.add(entry);
                }
                return json(list);
            }
            case "POST /connect.json": {
                String ssid = request.getHeader("X-Custom-ssid");
                String password = request.getHeader("X-Custom-pwd");
                if (ssid == null || password == null) {
                    return json(status()).setResponseCode(400);
                }
                join(ssid, password);
                return json(status());
            }
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    /** The network the printer is on, as status.json reports it. */
    public synchronized JsonObject status() {
        JsonObject status = new JsonObject();
        status.addProperty("ssid", ssid);
        status.addProperty("urc", urc);
        return status;
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
