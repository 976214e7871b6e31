/*
 * Keeps the Wi-Fi screen's state and talks to the device's Wi-Fi service through the Retrofit API
 * from PoloNetwork. Two java.util.Timer polls run on fixed periods: one fetches visible access
 * points into wifiList, the other asks for the device's current link and sets connectStatus.
 * connectWifi stops both polls, marks the status CONNECTING and sends the credentials. Once the
 * request ends, it restarts polling if the status still has active observers. A poll reports
 * CONNECTED only when the device names the SSID that connectWifi last sent, with urc 0.
 */
package com.tallatia.poloprintpro.ui.wifi;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.network.PoloNetwork;
import com.tallatia.poloprintpro.templates.RepositoryViewModel;
import com.tallatia.poloprintpro.util.PWifiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WifiViewModel extends RepositoryViewModel {
    /**
     * SSID of the last connect request; it stays null until connectWifi runs, so no status answer
     * counts as connected before then.
     */
    String currentSsid;
    /**
     * Timer periods in milliseconds: the access-point list is fetched every 3.5 s, the status
     * every 0.95 s.
     */
    final int REFRESH_INTERVAL = 3500;
    final int CHECK_STATUS_INTERVAL = 950;
    Timer refreshTimer;
    Timer checkStatusTimer;
    /**
     * The status poll in flight. Stopping the polls cancels it, so an answer sent before a
     * connect request counts for nothing.
     */
    volatile Call<JsonObject> statusCall;
    MutableLiveData<List<PWifiInfo>> wifiList = new MutableLiveData<>();
    MutableLiveData<ConnectStatus> connectStatus = new MutableLiveData<>();

    public WifiViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application,savedStateHandle);
        // Starts as DISCONNNECTED so an observer has a value before any poll answers.
        connectStatus.setValue(ConnectStatus.DISCONNNECTED);
    }

    public MutableLiveData<List<PWifiInfo>> getWifiList(){return wifiList;}

    public MutableLiveData<ConnectStatus> getConnectStatus(){return connectStatus;}

    public void startScanWifi(){
        // Cancels any earlier timer first, so repeated starts leave only one scan timer running.
        stopScanWifi();
        refreshTimer = new Timer();
        if(null != refreshTimer){
            // A delay of 0 runs the first scan at once on the timer's own thread, and each run
            // only enqueues a request.
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    scanWifi();
                }
            },0,REFRESH_INTERVAL);
        }
    }

    public void stopScanWifi(){
        if(null != this.refreshTimer){
            // A cancelled Timer can't be scheduled again, so the field is cleared and the next
            // start creates a new one.
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }

    private void scanWifi(){
        Call<JsonArray> call = PoloNetwork.getWifiServerApi().getAPInfo();
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                JsonArray responseBody = response.body();
                // A missing or empty body leaves the previous list in place instead of clearing
                // it.
                if(responseBody != null && responseBody.size() > 0){
                    List<PWifiInfo> pWifiInfos = new ArrayList<>();
                    for(JsonElement jsonElement : responseBody){
                        JsonObject jo = (JsonObject)jsonElement;
                        // An entry that lacks any of ssid, chan, rssi or auth is logged and
                        // skipped, and the remaining entries are still kept.
                        try{
                            String ssid = jo.get("ssid").getAsString();
                            int chan = jo.get("chan").getAsInt();
                            int rssi = jo.get("rssi").getAsInt();
                            int auth = jo.get("auth").getAsInt();

                            pWifiInfos.add(new PWifiInfo(ssid,chan,rssi,auth));
                        }
                        catch (Exception e){
                            Log.d("scanWifi",e.getMessage());
                        }

                    }
                    // A new list is set even if every entry was skipped, so the screen can then
                    // show no rows.
                    wifiList.setValue(pWifiInfos);


                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
            }
        });
    }

    public void startCheckStatus(){
        stopCheckStatus();
        checkStatusTimer = new Timer();
        if(null != checkStatusTimer){
            this.checkStatusTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkStatus();
                }
            },0,CHECK_STATUS_INTERVAL);
        }
    }

    public void stopCheckStatus(){
        if(null != this.checkStatusTimer){
            this.checkStatusTimer.cancel();
            this.checkStatusTimer = null;
        }
        // Cancelling the stored call makes its onFailure see isCanceled and return without
        // touching the status.
        if (statusCall != null) {
            statusCall.cancel();
        }
    }

    public void startAllTimers(){
        startCheckStatus();
        startScanWifi();
    }

    public void stopAllTimers(){
        stopCheckStatus();
        stopScanWifi();
    }

    private void checkStatus(){
        Call<JsonObject> call = PoloNetwork.getWifiServerApi().checkStatus();
        statusCall = call;
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject responseBody = response.body();
                // Both keys must be present; any other answer, including a response with no body,
                // counts as disconnected.
                if(responseBody != null && responseBody.get("ssid") != null && responseBody.get("urc") != null){
                    String ssid = responseBody.get("ssid").getAsString();
                    int urc = responseBody.get("urc").getAsInt();
                    // Example: after connectWifi("Lab"), {ssid:"Lab", urc:0} gives CONNECTED,
                    // while {ssid:"Lab", urc:3} or {ssid:"Home", urc:0} gives DISCONNNECTED.
                    boolean connected = !ssid.isEmpty() && ssid.equals(currentSsid) && urc == 0;
                    connectStatus.setValue(connected ? ConnectStatus.CONNECTED : ConnectStatus.DISCONNNECTED);
                }
                else{
                    connectStatus.setValue(ConnectStatus.DISCONNNECTED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A cancellation is not a network failure, so the status is left as it is.
                if (call.isCanceled()) {
                    return;
                }
                // Any other failure, such as the request not reaching the device, reports
                // DISCONNNECTED.
                connectStatus.setValue(ConnectStatus.DISCONNNECTED);
            }
        });
    }

    public void connectWifi(String ssid,String wifiPassword){
        // Polling is paused so that a status poll can't replace CONNECTING with DISCONNNECTED
        // before the request completes. Both callbacks restart polling, whether the request
        // succeeded or failed, while the screen still watches the status.
        stopAllTimers();
        // Set before the request goes out, so the restarted status polls compare against this
        // SSID.
        this.currentSsid = ssid;
        connectStatus.setValue(ConnectStatus.CONNECTING);
        JsonObject jo = new JsonObject();
        // The body carries only the send time in milliseconds; the SSID and password go as
        // separate arguments to connect.
        jo.addProperty("timestamp",System.currentTimeMillis());


        Call<JsonObject> connectCall = PoloNetwork.getWifiServerApi().connect(ssid, wifiPassword,jo);
        connectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // This is false once the observing activity is stopped or destroyed, so polling
                // stays off then until onResume starts it again.
                if (connectStatus.hasActiveObservers()) {
                    startAllTimers();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (connectStatus.hasActiveObservers()) {
                    startAllTimers();
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        // Stops both timers when the view model is discarded, so no poll outlives the screen.
        stopAllTimers();
    }

    /**
     * Only connectWifi sets CONNECTING, and only a status answer sets CONNECTED.
     */
    public enum ConnectStatus{
        DISCONNNECTED,
        CONNECTING,
        CONNECTED,
    }
}
