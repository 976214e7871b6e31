/*
 * Keeps one OkHttp WebSocket to the cloud telemetry endpoint for the current device and turns
 * incoming subscription updates into database changes. connect stores the device id and token and
 * opens the socket; onOpen posts an OPEN event, sends a subscribe command built from the locally
 * stored cloud devices and starts a 15 s heartbeat. Each text frame is posted on the EventBus and
 * then routed by its subscriptionId: client-scope updates for the current device write
 * temperatures, status and job progress to the device status table, and each stored device's
 * server-scope id maps back to that device to update its online flag. Failures retry with a
 * growing delay, up to 10 times per connect.
 */
package com.tallatia.poloprintpro.network;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;
import com.tallatia.poloprintpro.db.repository.DataRepository;
import com.tallatia.poloprintpro.event.WebSocketEvent;
import com.tallatia.poloprintpro.network.entity.CloudInitCommand;
import com.tallatia.poloprintpro.network.entity.JobInfo;
import com.tallatia.poloprintpro.network.entity.SubCmd;
import com.tallatia.poloprintpro.network.entity.Telemetry;
import com.tallatia.poloprintpro.util.Constants;
import com.tallatia.poloprintpro.util.StringUtils;
import com.tallatia.poloprintpro.util.WebSocketEventType;
import com.tallatia.poloprintpro.util.json.JsonConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class CloudWebSocket {
    /**
     * Socket in use; it is replaced or nulled under the object lock, so callbacks from an older
     * socket can tell that they are stale.
     */
    WebSocket mWebSocket;
    /**
     * Kept for reconnect and for the subscribe command, which uses it as the current device's id.
     */
    String mDeviceId;
    String mToken;
    Timer heartbeatTimer;
    /**
     * Heartbeat period in milliseconds: 15 * 1000 = 15000 ms, so an empty JSON object goes out
     * every 15 s.
     */
    final int HEARTBEAT_INTERVAL = 15 * 1000;
    /**
     * Retries made since the last connect; connect resets it to 0, and each retry adds 1 s to the
     * next delay.
     */
    int autoReconnectCount = 0;

    public void setAutoReconnectCount(int autoReconnectCount) {
        this.autoReconnectCount = autoReconnectCount;
    }

    /**
     * One client serves every socket this object opens; writes may wait 10 s, connects and reads
     * 20 s.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .build();
    DataRepository mRepository;
    /* subscription id -> cloud device id */
    Map<Integer, String> serverCmdIdMap;

    /**
     * Takes the repository from the application singleton, so the app instance must exist before
     * this is built.
     */
    public CloudWebSocket() {
        mRepository = PoloApp.getInstance().getRepository();
        serverCmdIdMap = new HashMap<>();
    }


    /**
     * Public entry: resets the retry count so a fresh connect gets the full 10 retries, then opens
     * the socket.
     */
    public void connect(String deviceId, String token){
        autoReconnectCount = 0;
        connectInner(deviceId, token);
    }

    Request request;
    /**
     * Synchronized so a connect and a failure-triggered reconnect cannot interleave their close
     * and open of mWebSocket; the old socket is closed before the new one is assigned.
     */
    private synchronized void connectInner(String deviceId, final String token){
        mDeviceId = deviceId;
        mToken = token;
        disconnect();
        // The token is passed as a query parameter on the telemetry plugin path.
        String url = Constants.WEEDO_CLOUD_WEBSOCKET_URL + "api/ws/plugins/telemetry?token=" + token;
        request = new Request.Builder()
                .addHeader("content-type", "application/json")
                .url(url)
                .build();
        // The socket is kept while it opens, so a disconnect or reconnect in the meantime closes
        // it. Sends before it opens wait in its queue.
        mWebSocket = client.newWebSocket(request, createListener());
    }

    /**
     * Stops the heartbeat first so the timer no longer sends into this socket. close with code
     * 1000 asks for a normal shutdown; if it throws, cancel drops the connection at once. Nulling
     * mWebSocket turns later sends into no-ops and marks callbacks of the old socket as stale.
     */
    public synchronized void disconnect(){
        stopHeartbeat();
        if (mWebSocket != null) {
            try {
                mWebSocket.close(1000, "force disconnect");
            }catch (Exception e) {
                mWebSocket.cancel();
            }
        }
        mWebSocket = null;
    }

    /**
     * disconnect runs twice on this path, since connectInner also calls it; the second call finds
     * nothing to close. The retry count is kept, unlike connect.
     */
    public void reconnect(){
        disconnect();
        connectInner(mDeviceId, mToken);
    }

    /**
     * Each socket gets its own listener; onOpen and onFailure compare the socket they receive with
     * mWebSocket to ignore one that has been replaced.
     */
    private WebSocketListener createListener(){
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                // The HTTP upgrade response text becomes the OPEN event payload.
                String text = response.toString();
                Log.d("TAG", "open:" + text);
                // A socket closed or replaced while it opened is done with.
                synchronized (CloudWebSocket.this) {
                    if (webSocket != mWebSocket) {
                        return;
                    }
                }
                // Subscribers hear OPEN before the subscribe command is sent, and the heartbeat
                // starts only once the socket is open.
                EventBus.getDefault().post(new WebSocketEvent(WebSocketEventType.OPEN, text));
                sendInitCmd();
                startHeartbeat();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // Every text frame is posted raw before parsing, so subscribers see it even when
                // handleCloudMessage ignores it.
                EventBus.getDefault().post(new WebSocketEvent(WebSocketEventType.MESSAGE, text));
                Log.d("onMessage", text);
                handleCloudMessage(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Binary frames are ignored.
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // The closing and closed callbacks only call the base class, so no event is posted
                // and no reconnect starts when the server closes normally.
                super.onClosing(webSocket, code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                // A failure without an HTTP response, such as a refused connection, posts an empty
                // string.
                String resp = response == null ? "" : response.toString();
                EventBus.getDefault().post(new WebSocketEvent(WebSocketEventType.Failure, resp));
                // Once 10 retries have been made since the last connect, a failure only posts the
                // event.
                try {
                    // Delay grows by 1 s per attempt: 2 s, 3 s, up to 11 s, about 65 s over 10
                    // tries. The sleep blocks this callback thread. A socket disconnected or
                    // replaced in the meantime is not retried.
                    if (autoReconnectCount < 10) {
                        Thread.sleep(2000 + autoReconnectCount * 1000);
                        synchronized (CloudWebSocket.this) {
                            // The count rises only after a retry actually starts, so the next
                            // failure waits 1 s longer; a stale socket neither retries nor counts.
                            if (webSocket == mWebSocket) {
                                reconnect();
                                autoReconnectCount ++;
                            }
                        }
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * send text message
     * @param text
     */
    public void sendMessage(String text){
        // Messages sent after disconnect are dropped without notice; before onOpen they wait in the
        // socket's queue.
        if (mWebSocket != null) {
            mWebSocket.send(text);
        }
    }

    /**
     * send bytes message
     * @param bytes
     */
    public void sendMessage(ByteString bytes){
        if (mWebSocket != null) {
            mWebSocket.send(bytes);
        }
    }

    /**
     * Sends an empty JSON object at once and then every 15 s on a Timer thread; onOpen starts it
     * and disconnect stops it through stopHeartbeat.
     */
    public void startHeartbeat(){
        heartbeatTimer = new Timer();
        heartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                sendMessage("{}");
            }
        }, 0, HEARTBEAT_INTERVAL);
    }

    /**
     * Does nothing when no timer runs, so disconnect can call it on every path.
     */
    public void stopHeartbeat(){
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    /**
     * Runs the synchronous device read on a background thread when called from the main thread;
     * from onOpen's callback thread it runs inline.
     */
    public void sendInitCmd(){
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            AsyncTask.execute(() -> {
                List<CloudDeviceEntity> sameNetDevices = mRepository.getCloudDeviceRepository().getAllSync();
                sendInitCmd(mDeviceId, sameNetDevices);
            });
        }else{
            List<CloudDeviceEntity> sameNetDevices = mRepository.getCloudDeviceRepository().getAllSync();
            sendInitCmd(mDeviceId, sameNetDevices);
        }
    }

    /**
     * Builds one subscribe command: a latest-telemetry subscription and a client-scope attribute
     * subscription for the current device, plus one server-scope attribute subscription per stored
     * device, keyed by that device's own server command id.
     */
    private void sendInitCmd(String id, List<CloudDeviceEntity> sameNetDevices){
        List<SubCmd> attrSubs = new ArrayList<>();
        // The id map is rebuilt on each open, so after a reconnect only the devices stored at that
        // moment are recognised.
        serverCmdIdMap.clear();
        SubCmd currentTelemetry = new SubCmd("DEVICE", id, "LATEST_TELEMETRY", Constants.CURRENT_CMD_TELEMETRY);
        attrSubs.add(currentTelemetry);
        List<SubCmd> attrUpdateSubs = new ArrayList<>();
        SubCmd currentClientScope = new SubCmd("DEVICE", id, "CLIENT_SCOPE", Constants.CURRENT_CMD_ATTRIBUTE);
        attrUpdateSubs.add(currentClientScope);
        for (CloudDeviceEntity device : sameNetDevices) {
            SubCmd serverScope = new SubCmd("DEVICE", device.getId(), "SERVER_SCOPE", device.getServerCmdId());
            attrUpdateSubs.add(serverScope);
            // Two devices sharing a server command id would leave only the later one in the map.
            serverCmdIdMap.put(device.getServerCmdId(), device.getId());
        }
        CloudInitCommand command = new CloudInitCommand(attrSubs, new ArrayList<>(), attrUpdateSubs);
        String message = JsonConvert.toJsonString(command);
        sendMessage(message);
    }


    /**
     * Routes one frame by its subscriptionId; frames without one return at once, and exceptions
     * from parsing or lookups are caught and logged instead of reaching the listener.
     */
    private void handleCloudMessage(String message){
        try {
            JsonObject source = JsonConvert.fromJson(message, JsonObject.class);
            if (source.get("subscriptionId") == null) return;
            int subId = source.get("subscriptionId").getAsInt();
            // Client-scope attribute updates for the current device.
            if (subId == Constants.CURRENT_CMD_ATTRIBUTE) {
                Telemetry info = JsonConvert.fromJson(message, Telemetry.class);

                // Read before the branches so each update below starts from the stored row; it is
                // null when the table is empty.
                DeviceStatusEntity current = mRepository.getDeviceStatusRepository().getFirstSync();
                // A frame carrying the tool0 temperature is treated as a full temperature update,
                // with bed and tool1 parsed from the same frame.
                if (info.getActualTool0Temp() != null){
                    CloudDeviceEntity device = getCurrentFromDb();
                    // Temperatures arrive as strings and are truncated, not rounded, to whole
                    // degrees: "209.8" is stored as 209.
                    float bed = Float.parseFloat(info.getActualBedTemp());
                    float tool0 = Float.parseFloat(info.getActualTool0Temp());
                    float tool1 = Float.parseFloat(info.getActualTool1Temp());
                    // A missing row, or one for another device, is replaced by a fresh row after
                    // clearing the table; otherwise the existing row is updated in place, keeping
                    // fields such as the print file name.
                    if (current == null || !current.getId().equals(device.getId())) {
                        DeviceStatusEntity status = new DeviceStatusEntity(device.getId(), device.getName(),
                                device.getLabel(), device.getType(), info.getStatus(),
                                (int)bed, (int)tool0, (int)tool1, device.isOnline());
                        // The printer IP is overwritten only when the frame carries one.
                        if (info.getDeviceIp() != null) {
                            status.setPrinterIp(info.getDeviceIp());
                        }
                        mRepository.getDeviceStatusRepository().insertAfterClearSync(status);
                    } else {
                        current.setType(device.getType());
                        current.setActualBedTemp((int)bed);
                        current.setActualTool0Temp((int)tool0);
                        current.setActualTool1Temp((int)tool1);
                        current.setStatus(info.getStatus());
                        if (info.getDeviceIp() != null) {
                            current.setPrinterIp(info.getDeviceIp());
                        }
                        mRepository.getDeviceStatusRepository().udpate(current);
                    }
                } else if (info.getJobInfo() != null) {
                    // The job info field is parsed a second time into a JobInfo.
                    JobInfo jobInfo = JsonConvert.fromJson(info.getJobInfo(), JobInfo.class);
                    // Progress is recorded only while the stored status says the device is
                    // printing; an empty file name keeps the previous name.
                    if (current.isPrinting()) {
                        if (!StringUtils.isEmpty(jobInfo.getFileName())) {
                            current.setPrintFileName(jobInfo.getFileName());
                        }
                        current.setPrintProgress(jobInfo.getProgressDouble());
                        mRepository.getDeviceStatusRepository().udpate(current);
                    }

                }

                // A non-empty download state is written as the status of the row read at the
                // start, after any update above.
                if (!StringUtils.isEmpty(info.getDownloadState()) && current != null) {
                    current.setStatus(info.getDownloadState());
                    mRepository.getDeviceStatusRepository().udpate(current);
                }

            } else if (subId == Constants.CURRENT_CMD_TELEMETRY) {
                Telemetry event = JsonConvert.fromJson(message, Telemetry.class);
                String printEvent = event.getPrintEvent();

            } else if (serverCmdIdMap.containsKey(subId) && message.contains("active")) {
                // Server-scope frames for a mapped device; only frames whose text contains
                // "active" get here, and only the exact string "true" counts as online.
                String deviceId = serverCmdIdMap.get(subId);
                CloudDeviceEntity deviceEntity = mRepository.getCloudDeviceRepository().findByIdSync(deviceId);
                Telemetry info = JsonConvert.fromJson(message, Telemetry.class);
                if (info.getActive() != null) {
                    boolean online = "true".equals(info.getActive());
                    // The device row is written only when the flag changes, through the entity's
                    // setOnlineWithEvent.
                    if (online != deviceEntity.isOnline()) {
                        deviceEntity.setOnlineWithEvent(online);
                        mRepository.getCloudDeviceRepository().updateSync(deviceEntity);
                    }
                    DeviceStatusEntity current = mRepository.getDeviceStatusRepository().getFirstSync();
                    // The status row is touched only when it belongs to this device and its flag
                    // differs, so both tables agree on the device's online state.
                    if (current != null && current.getId().equals(deviceId)) {
                        if (online != current.isOnline()) {
                            current.setOnline(online);
                            mRepository.getDeviceStatusRepository().udpate(current);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d("handleCloudMessage", e.getMessage());
        }
    }

    /**
     * Looks up the device whose id was passed to connect.
     */
    public CloudDeviceEntity getCurrentFromDb(){
        return mRepository.getCloudDeviceRepository().findByIdSync(mDeviceId);
    }

    private void setOnlineWithEvent(){

    }
}
