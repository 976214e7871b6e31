/*
 * Keeps one WebSocket open to the scan service for a given user, and publishes every text message
 * both to the taskStatus LiveData and as a ScanWebsocketEvent on the EventBus. connect and
 * disconnect are synchronized and share mWebSocket, forceDisconnet and autoReconnectCount with the
 * listener callbacks, which lock the same instance. The callbacks compare their socket with
 * mWebSocket, so events from a replaced or closed socket neither reset the counter nor trigger a
 * retry. After a failure the listener waits and then reconnects with the last user id, up to ten
 * times in a row.
 */
package com.tallatia.poloprintpro.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tallatia.poloprintpro.event.ScanWebsocketEvent;
import com.tallatia.poloprintpro.util.Constants;
import com.tallatia.poloprintpro.util.WebSocketEventType;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class Scan3DServer {

    WebSocket mWebSocket;
    Request request;
    OkHttpClient client;

    /**
     * Counts failed attempts since the last connect call or successful open; the listener stops
     * retrying once it reaches 10.
     */
    int autoReconnectCount = 0;
    String currentUserId = "";
    /**
     * Only disconnect sets this, so a failure that arrives after a deliberate disconnect does not
     * reconnect; connect clears it.
     */
    boolean forceDisconnet = false;

    public Scan3DServer() {
        client = new OkHttpClient.Builder()
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Holds the latest raw text message; postValue lets the listener thread set it while observers
     * still receive it on the main thread.
     */
    public MutableLiveData<String> taskStatus = new MutableLiveData<>();

    public synchronized void connect(String userId){
        currentUserId = userId;
        autoReconnectCount = 0;
        forceDisconnet = false;
        connectInner(userId);
    }

    public synchronized void disconnect(){
        forceDisconnet = true;
        disconnectInner();
    }

    private void disconnectInner(){
        // Close code 1000 is a normal closure; if close throws, cancel drops the connection at
        // once instead.
        if(mWebSocket != null) {
            try {
                mWebSocket.close(1000, "force disconnect");
            }catch (Exception e){
                mWebSocket.cancel();
            }
        }
        // Clearing the field makes callbacks still arriving for the old socket fail the webSocket
        // == mWebSocket check.
        mWebSocket = null;
    }

    private void connectInner(String userId){
        disconnectInner();
        // The user id is appended as given, so user "42" connects to SCAN_WS + "?userId=42".
        String url = Constants.SCAN_WS + "?userId=" + userId;
        request    = new Request.Builder().addHeader("content-type", "application/json").url(url).build();
        // Kept while it opens, so a disconnect or a new connect closes it.
        mWebSocket = client.newWebSocket(request, createListener());
    }

    private void reconnect(){
        disconnectInner();
        connectInner(currentUserId);
    }

    private WebSocketListener createListener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(final WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                Log.d("TAG", "open:" + response.toString());
                // A socket closed or replaced while it opened is done with.
                synchronized (Scan3DServer.this) {
                    if (webSocket != mWebSocket) {
                        return;
                    }
                    autoReconnectCount = 0;
                }
                EventBus.getDefault().post(new ScanWebsocketEvent(WebSocketEventType.OPEN, response.toString()));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                Log.d("TAG", "receive:" + text);
                taskStatus.postValue(text);
                EventBus.getDefault().post(new ScanWebsocketEvent(WebSocketEventType.MESSAGE, text));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                Log.d("TAG", "receive:");
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                Log.d("TAG", "receive:");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                Log.d("TAG", "Fail:");
                try {
                    // Up to 10 retries in a row, waiting one second longer on each attempt; a
                    // socket disconnected or replaced in the meantime is not retried
                    if(autoReconnectCount<10) {
                        // Waits 2 s before the first retry, 3 s before the second and 11 s before
                        // the tenth.
                        Thread.sleep(2000 + autoReconnectCount*1000);
                        synchronized (Scan3DServer.this) {
                            if(!forceDisconnet && webSocket == mWebSocket) {
                                reconnect();
                            }
                            // Incremented whether or not a reconnect was started.
                            autoReconnectCount++;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
    }

}
