/*
 * Serves every request from one synchronized dispatch. The unreachable flag drops the connection,
 * and a gateway error answers 502, before any routing. Library files, the WeChat code exchange,
 * the telemetry socket (token in the query), snapshots and the /api/auth and /api/noauth calls
 * need no bearer token; every other path needs an X-Authorization bearer token that tokens maps to
 * a user id. Users, tokens, printers and sessions sit in maps guarded by the server's own monitor,
 * which the HTTP thread, the one-second clock and the socket callbacks all take. Each tick moves a
 * printer whose printing() is true on by 10 percent, so 90 becomes 100 and its state becomes
 * Operational, then pushes every printer to every session; a session's subscriptions are replaced
 * by each subscribe command. Any RuntimeException while routing, such as a missing field, becomes
 * a 400 with error code 2.
 */
package com.tallatia.poloprintpro.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallatia.poloprintpro.util.Constants;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * Stand-in for the print cloud (stubs/servers): its REST API (TBApi), the static library files
 * (CloudStaticApi), the WeChat login hook (WechatHookApi), the telemetry web socket, and the
 * printers behind it. A small plain server on 127.0.0.1 that keeps users, tokens, devices and
 * printer state in memory and answers from the requests. One server runs per class loader, on the
 * port of the polo.cloud.url setting (pom.xml reserves it for the tests and the start command);
 * reset() empties it.
 */
public class PrintCloudServer extends Dispatcher {
    public static final String TENANT_ID = "tenant-1";
    /** The library's printer profile: its name is the printers' printerinfo_name. */
    public static final String PROFILE_NAME = "Polo P1";
    public static final String PROFILE_TYPE = "P1";
    /** A second profile, whose library is empty. */
    public static final String SMALL_PROFILE_NAME = "Polo Mini";
    public static final String SMALL_PROFILE_TYPE = "M1";

    private static PrintCloudServer instance;

    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, String> resetTokens = new HashMap<>();
    final Map<String, String> mails = new HashMap<>();
    final Map<String, Printer> printers = new LinkedHashMap<>();
    final List<Session> sessions = new ArrayList<>();
    /** Token refreshes answered. */
    public int refreshes;
    /** Device type lookups answered: the app asks once for each library load. */
    public volatile int typeLookups;
    /** While set, the cloud cannot be reached: it closes each connection without an answer. */
    public volatile boolean unreachable;
    /** While set, a gateway in front of the cloud answers every request: 502 with this plain text. */
    public volatile String gatewayError;

    public static synchronized PrintCloudServer start() throws IOException {
        if (instance == null) {
            instance = new PrintCloudServer();
            instance.server.setDispatcher(instance);
            instance.server.start(InetAddress.getByName("127.0.0.1"), URI.create(Constants.WEEDO_CLOUD_URL).getPort());
            instance.clock.scheduleAtFixedRate(instance::tick, 1, 1, TimeUnit.SECONDS);
        }
        return instance;
    }

    public synchronized void reset() {
        users.clear();
        tokens.clear();
        refreshTokens.clear();
        resetTokens.clear();
        mails.clear();
        refreshes = 0;
        typeLookups = 0;
        unreachable = false;
        gatewayError = null;
        printers.clear();
        for (Session session : sessions) {
            session.socket.close(1000, "reset");
        }
        sessions.clear();
    }

    // ---- what a test or run sets up and reads

    public synchronized User addUser(String email, String password, String firstName) {
        User user = new User(email, password, firstName);
        users.put(user.id, user);
        return user;
    }

    public synchronized User findUser(String email) {
        for (User user : users.values()) {
            if (email.equals(user.email)) {
                return user;
            }
        }
        return null;
    }

    /** The last reset mail sent to this address: its reset token. */
    public synchronized String lastResetMail(String email) {
        return mails.get(email);
    }

    public synchronized Printer addPrinter(User owner, String serial, String label) {
        Printer printer = new Printer(owner.customerId, serial, label);
        printers.put(printer.id, printer);
        return printer;
    }

    /** The telemetry sockets open now. */
    public synchronized int sockets() {
        return sessions.size();
    }

    public synchronized List<Printer> printers() {
        return new ArrayList<>(printers.values());
    }

    /** Sets a printer on or off line, as the printer itself would, and tells the sockets. */
    public synchronized void setActive(Printer printer, boolean active) {
        printer.active = active;
        push(printer);
    }

    // ---- HTTP

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        if (unreachable) {
            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        }
        if (gatewayError != null) {
            return new MockResponse().setResponseCode(502).setHeader("Content-Type", "text/plain").setBody(gatewayError);
        }
        String path = request.getRequestUrl().encodedPath();
        String method = request.getMethod();
        JsonObject body = parse(request.getBody().readUtf8());
        try {
            if (path.startsWith("/library/download/printingFile/")) {
                return library(path.substring("/library/download/printingFile/".length()));
            }
            if (path.equals("/wechat/client/login")) {
                return wechatLogin(request.getRequestUrl().queryParameter("code"));
            }
            if (path.equals("/api/ws/plugins/telemetry")) {
                User user = userOfToken(request.getRequestUrl().queryParameter("token"));
                if (user == null) {
                    return error(401, "Authentication failed", 10);
                }
                return new MockResponse().withWebSocketUpgrade(new Session(user));
            }
            if (path.startsWith("/api/file/recentImages/")) {
                // the camera's snapshot address (polo.snap.url), asked without a token
                Printer printer = printers.get(path.substring("/api/file/recentImages/".length()));
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(Placeholder.png(printer == null ? 0 : printer.snapshots++)));
            }
            if (path.startsWith("/api/noauth/") || path.startsWith("/api/auth/")) {
                return noAuth(path, body);
            }
            User user = userOfToken(bearer(request));
            if (user == null) {
                return error(401, "Authentication failed", 10);
            }
            return withAuth(user, method, path, request, body);
        } catch (RuntimeException e) {
            return error(400, "Bad request: " + e.getMessage(), 2);
        }
    }

    private MockResponse noAuth(String path, JsonObject body) {
        switch (path) {
            case "/api/auth/login": {
                User user = findUser(string(body, "username"));
                if (user == null || !user.password.equals(string(body, "password"))) {
                    return error(401, "Invalid username or password", 10);
                }
                return json(session(user));
            }
            case "/api/auth/token": {
                String userId = refreshTokens.get(string(body, "refreshToken"));
                if (userId == null) {
                    return error(401, "Invalid refresh token", 10);
                }
                refreshes++;
                return json(session(users.get(userId)));
            }
            case "/api/noauth/register/email": {
                String email = string(body, "email");
                if (email == null || findUser(email) != null) {
                    return error(400, "User with email '" + email + "' already present in database", 31);
                }
                return json(session(addUser(email, string(body, "password"), string(body, "nickname"))));
            }
            case "/api/noauth/resetPasswordByEmail": {
                String email = string(body, "email");
                if (email == null || findUser(email) == null) {
                    return error(404, "Unable to find user by email " + email, 32);
                }
                String token = UUID.randomUUID().toString();
                resetTokens.put(token, email);
                // Nothing is mailed: the token is only kept here for lastResetMail, where a real
                // cloud's password reset would send it to the user by mail.
                mails.put(email, token);
                return new MockResponse().setResponseCode(200);
            }
            case "/api/noauth/resetPassword": {
                String email = resetTokens.remove(string(body, "resetToken"));
                if (email == null) {
                    return error(400, "Invalid reset token", 31);
                }
                User user = findUser(email);
                user.password = string(body, "password");
                return json(session(user));
            }
            case "/api/noauth/thirdParty/login": {
                String loginType = string(body, "loginType");
                String accessToken = string(body, "accessToken");
                if (accessToken == null || accessToken.isEmpty()) {
                    return error(401, "Invalid access token", 10);
                }
                String key = loginType + ":" + ("wechat".equals(loginType) ? string(body, "mobileOpenId") : accessToken);
                User user = findUser(key);
                if (user == null) {
                    user = addUser(key, UUID.randomUUID().toString(), loginType + " user");
                }
                return json(session(user));
            }
            default:
                return error(404, "Not found: " + path, 32);
        }
    }

    private MockResponse withAuth(User user, String method, String path, RecordedRequest request, JsonObject body) {
        String[] parts = path.substring(1).split("/");
        if (path.equals("/api/user/deviceNotification")) {
            user.deviceNotification = string(body, "deviceNotification");
            return json(user.toJson());
        }
        if (path.startsWith("/api/user/")) {
            User found = users.get(parts[2]);
            return found == null ? error(404, "User not found", 32) : json(found.toJson());
        }
        if (path.startsWith("/api/customer/") && path.endsWith("/devices")) {
            JsonArray data = new JsonArray();
            for (Printer printer : printers.values()) {
                if (printer.customerId.equals(parts[2])) {
                    data.add(printer.toJson());
                }
            }
            JsonObject page = new JsonObject();
            page.add("data", data);
            page.addProperty("hasNext", false);
            return json(page);
        }
        if (path.equals("/api/device") && method.equals("POST")) {
            String serial = string(body, "name");
            for (Printer printer : printers.values()) {
                if (printer.name.equals(serial)) {
                    return error(400, "Device with such name already exists!", 31);
                }
            }
            Printer printer = new Printer(body.getAsJsonObject("customerId").get("id").getAsString(), serial, string(body, "label"));
            printers.put(printer.id, printer);
            return json(printer.toJson());
        }
        if (path.startsWith("/api/device/") && method.equals("DELETE")) {
            Printer removed = printers.remove(parts[2]);
            return removed == null ? error(404, "Device not found", 32) : new MockResponse().setResponseCode(200);
        }
        if (path.startsWith("/api/plugins/telemetry/updatePrinterType/")) {
            Printer printer = printers.get(parts[4]);
            if (printer == null) {
                return error(404, "Device not found", 32);
            }
            typeLookups++;
            JsonObject type = new JsonObject();
            type.addProperty("type", printer.profileName);
            return json(type);
        }
        if (path.startsWith("/api/plugins/telemetry/DEVICE/")) {
            Printer printer = printers.get(parts[4]);
            if (printer == null) {
                return error(404, "Device not found", 32);
            }
            JsonArray values = new JsonArray();
            JsonObject attributes = printer.clientAttributes();
            String keys = request.getRequestUrl().queryParameter("keys");
            for (String key : attributes.keySet()) {
                if (keys == null || ("," + keys + ",").contains("," + key + ",")) {
                    JsonObject value = new JsonObject();
                    value.addProperty("key", key);
                    value.add("value", attributes.get(key));
                    value.addProperty("lastUpdateTs", System.currentTimeMillis());
                    values.add(value);
                }
            }
            return json(values);
        }
        if (path.startsWith("/api/plugins/rpc/")) {
            Printer printer = printers.get(parts[4]);
            if (printer == null || !printer.active) {
                return error(409, "Device is offline", 33);
            }
            MockResponse response = printer.rpc(string(body, "method"), body.getAsJsonObject("params"));
            push(printer);
            return response;
        }
        return error(404, "Not found: " + path, 32);
    }

    private MockResponse library(String file) {
        if (file.equals("printer_profile_list_v1.json")) {
            JsonArray list = new JsonArray();
            list.add(profile(PROFILE_NAME, PROFILE_TYPE, true, 2));
            list.add(profile(SMALL_PROFILE_NAME, SMALL_PROFILE_TYPE, false, 1));
            JsonObject result = new JsonObject();
            result.add("printerProfileList", list);
            return json(result);
        }
        if (file.equals(SMALL_PROFILE_TYPE + "/gcode_file_list_v1.json")) {
            JsonObject result = new JsonObject();
            result.add("cloudGcodeFiles", new JsonArray());
            return json(result);
        }
        if (file.equals(PROFILE_TYPE + "/gcode_file_list_v1.json")) {
            JsonArray files = new JsonArray();
            files.add(model("Cube", "cube.png", "cube.gcode", "1h 20m"));
            files.add(model("Vase", "vase.png", "vase.gcode", "3h 5m"));
            files.add(model("", "none.png", "none.gcode", "0m"));
            JsonObject result = new JsonObject();
            result.add("cloudGcodeFiles", files);
            result.addProperty("filament", "PLA");
            return json(result);
        }
        if (file.startsWith("image/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(Placeholder.png(file.length())));
        }
        if (file.endsWith(".gcode")) {
            // Every gcode name, listed or not, gets the same two-line program, unlike a real
            // library, which serves each model's own file.
            return new MockResponse().setBody("G28\nG1 X10 Y10\n");
        }
        return error(404, "Not found: " + file, 32);
    }

    /** A profile: the big one has a heated bed, a camera and two tools; Y runs reversed. */
    private static JsonObject profile(String name, String type, boolean big, int extruders) {
        JsonObject profile = new JsonObject();
        profile.addProperty("printerName", name);
        profile.addProperty("printerType", type);
        profile.addProperty("xReverse", false);
        profile.addProperty("yReverse", big);
        profile.addProperty("zReverse", false);
        profile.addProperty("hasHeatedBed", big);
        profile.addProperty("hasHeatedChamber", false);
        profile.addProperty("hasCamera", big);
        profile.addProperty("extruderCount", extruders);
        return profile;
    }

    private static JsonObject model(String name, String image, String gcode, String printTime) {
        JsonObject model = new JsonObject();
        model.addProperty("name", name);
        model.addProperty("image", image);
        model.addProperty("gcode", gcode);
        model.addProperty("printTime", printTime);
        return model;
    }

    private MockResponse wechatLogin(String code) {
        if (code == null || !code.startsWith("wechat-code-")) {
            return error(400, "invalid code", 40029);
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", "wechat-token-" + UUID.randomUUID());
        // The openid is the same fixed value for every code, whereas WeChat gives each user their
        // own openid.
        token.addProperty("openid", "wechat-user");
        return json(token);
    }

    // ---- telemetry socket

    /** Each second every printer reports its state, and a printing one moves on by 10 percent. */
    private synchronized void tick() {
        for (Printer printer : printers.values()) {
            if (printer.printing()) {
                printer.progress = Math.min(100, printer.progress + 10);
                if (printer.progress >= 100) {
                    printer.state = "Operational";
                }
            }
            push(printer);
        }
    }

    /** Sends a printer's state to every socket subscribed to it. */
    synchronized void push(Printer printer) {
        for (Session session : sessions) {
            session.send(printer);
        }
    }

    class Session extends WebSocketListener {
        final User user;
        WebSocket socket;
        final Map<Integer, String[]> subscriptions = new LinkedHashMap<>();

        Session(User user) {
            this.user = user;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            synchronized (PrintCloudServer.this) {
                sessions.add(this);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject command = parse(text);
            if (!command.has("attrSubCmds") && !command.has("tsSubCmds")) {
                return;
            }
            synchronized (PrintCloudServer.this) {
                subscriptions.clear();
                for (String list : new String[]{"attrSubCmds", "tsSubCmds"}) {
                    if (command.has(list)) {
                        for (JsonElement element : command.getAsJsonArray(list)) {
                            JsonObject sub = element.getAsJsonObject();
                            subscriptions.put(sub.get("cmdId").getAsInt(), new String[]{sub.get("entityId").getAsString(), sub.get("scope").getAsString()});
                        }
                    }
                }
                for (Printer printer : printers.values()) {
                    send(printer);
                }
            }
        }

        /** Answers the app's close at once, as a real server does, and sends nothing more on it. */
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
            synchronized (PrintCloudServer.this) {
                sessions.remove(this);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (PrintCloudServer.this) {
                sessions.remove(this);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (PrintCloudServer.this) {
                sessions.remove(this);
            }
        }

        /** Server-scope frames first (online flag), then the client-scope state and job. */
        void send(Printer printer) {
            long now = System.currentTimeMillis();
            for (Map.Entry<Integer, String[]> sub : subscriptions.entrySet()) {
                if (printer.id.equals(sub.getValue()[0]) && "SERVER_SCOPE".equals(sub.getValue()[1])) {
                    JsonObject data = new JsonObject();
                    data.add("active", row(now, String.valueOf(printer.active)));
                    socket.send(frame(sub.getKey(), data));
                }
            }
            if (!printer.active) {
                return;
            }
            for (Map.Entry<Integer, String[]> sub : subscriptions.entrySet()) {
                if (printer.id.equals(sub.getValue()[0]) && "CLIENT_SCOPE".equals(sub.getValue()[1])) {
                    JsonObject data = new JsonObject();
                    for (Map.Entry<String, JsonElement> attribute : printer.clientAttributes().entrySet()) {
                        data.add(attribute.getKey(), row(now, attribute.getValue().getAsString()));
                    }
                    socket.send(frame(sub.getKey(), data));
                    if (printer.file != null) {
                        JsonObject job = new JsonObject();
                        job.add("job_info", row(now, printer.jobInfo().toString()));
                        socket.send(frame(sub.getKey(), job));
                    }
                }
            }
        }

        private String frame(int subscriptionId, JsonObject data) {
            JsonObject frame = new JsonObject();
            frame.addProperty("subscriptionId", subscriptionId);
            frame.addProperty("errorCode", 0);
            frame.add("data", data);
            return frame.toString();
        }

        private JsonArray row(long ts, String value) {
            JsonArray row = new JsonArray();
            row.add(ts);
            row.add(value);
            JsonArray rows = new JsonArray();
            rows.add(row);
            return rows;
        }
    }

    // ---- helpers

    private JsonObject session(User user) {
        String token = "token-" + UUID.randomUUID();
        String refreshToken = "refresh-" + UUID.randomUUID();
        tokens.put(token, user.id);
        refreshTokens.put(refreshToken, user.id);
        user.token = token;
        JsonObject session = new JsonObject();
        session.addProperty("id", user.id);
        session.addProperty("token", token);
        session.addProperty("refreshToken", refreshToken);
        return session;
    }

    public synchronized User userOfToken(String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : users.get(userId);
    }

    private static String bearer(RecordedRequest request) {
        String header = request.getHeader("X-Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()) : null;
    }

    private static String string(JsonObject body, String key) {
        return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static JsonObject parse(String text) {
        try {
            JsonElement element = new JsonParser().parse(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    static MockResponse error(int status, String message, int errorCode) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        body.addProperty("errorCode", errorCode);
        return json(body).setResponseCode(status);
    }

    public static class User {
        public final String id = UUID.randomUUID().toString();
        public final String customerId = UUID.randomUUID().toString();
        public final String email;
        public String password;
        public final String firstName;
        public String deviceNotification = "DO_NOTHING";
        /** The last token the cloud gave this user. */
        public String token;
        final long createdTime = System.currentTimeMillis();

        User(String email, String password, String firstName) {
            this.email = email;
            this.password = password;
            this.firstName = firstName;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("id", entityId(id, "USER"));
            json.add("customerId", entityId(customerId, "CUSTOMER"));
            json.add("tenantId", entityId(TENANT_ID, "TENANT"));
            json.add("addtionalInfo", new JsonObject());
            json.addProperty("authority", "CUSTOMER_USER");
            json.addProperty("createdTime", createdTime);
            json.addProperty("deviceNotification", deviceNotification);
            json.addProperty("email", email);
            json.addProperty("firstName", firstName);
            json.addProperty("name", email);
            return json;
        }
    }

    static JsonObject entityId(String id, String type) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("entityType", type);
        return json;
    }
}
