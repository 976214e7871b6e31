/*
 * Runs as an Android service that keeps the app's cloud session in step with the local database.
 * On creation it loads printer profiles and refreshes the stored user. A successful user refresh
 * loads the customer's devices, picks a current device, connects the web socket with the user's
 * token, rebuilds the 3D model library and starts periodic token refresh. Retrofit calls are
 * enqueued, and synchronous repository work is moved onto the AsyncTask executor or EventBus
 * background threads. Shared state is the static instance, currentDeviceId, rpcRequest and the
 * refresh timer. Network-loss events tear the device data down, and a later reconnect reloads it.
 */
package com.tallatia.poloprintpro.network;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.facebook.login.LoginManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.db.entity.Cloud3DModelEntity;
import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;
import com.tallatia.poloprintpro.db.entity.PrinterProfileEntity;
import com.tallatia.poloprintpro.db.entity.TbUserEntity;
import com.tallatia.poloprintpro.db.repository.DataRepository;
import com.tallatia.poloprintpro.event.BaseEvent;
import com.tallatia.poloprintpro.event.EventPostHelper;
import com.tallatia.poloprintpro.event.EventType;
import com.tallatia.poloprintpro.event.NetworkEvent;
import com.tallatia.poloprintpro.event.RestApiEvent;
import com.tallatia.poloprintpro.event.WebSocketEvent;
import com.tallatia.poloprintpro.network.entity.Cloud3DModel;
import com.tallatia.poloprintpro.network.entity.CloudDevice;
import com.tallatia.poloprintpro.network.entity.TbUser;
import com.tallatia.poloprintpro.templates.EventService;
import com.tallatia.poloprintpro.util.Constants;
import com.tallatia.poloprintpro.util.LoginType;
import com.tallatia.poloprintpro.util.NetWorkState;
import com.tallatia.poloprintpro.util.ResponeType;
import com.tallatia.poloprintpro.util.StringUtils;
import com.tallatia.poloprintpro.util.callback.NameTypeRefreshCallback;
import com.tallatia.poloprintpro.util.json.JsonConvert;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The static instance is assigned in onCreate and cleared by destroyInstance or logout, so
 * getInstance returns null before the service is created and after logout.
 */
public class NetworkService extends EventService {
    private static NetworkService networkService;
    CloudWebSocket cloudWebSocket;
    Scan3DServer scan3DServer;
    /**
     * Stays null until onDeviceChanged first accepts a device id; later set only by that method.
     */
    String currentDeviceId;
    RpcRequest rpcRequest;
    String lastPntType;
    /**
     * Written from background threads, which is why setPrinterProfileAsync uses postValue rather
     * than setValue.
     */
    MutableLiveData<PrinterProfileEntity> currentPrinterProfile;
    DataRepository mRepository;
    /**
     * Used as the Timer period in milliseconds: 100*86400 = 8,640,000 ms, i.e. one refresh every
     * 2.4 hours.
     */
    final int REFRESH_INTERVAL = 100*86400;
    /**
     * Non-null only between startRefreshToken and stopRefreshToken.
     */
    Timer refreshTimer;

    public String getCurrentDeviceId() {
        return currentDeviceId;
    }

    public RpcRequest getRpcRequest() {
        return rpcRequest;
    }

    public Scan3DServer getScan3DServer() {
        return scan3DServer;
    }

    public MutableLiveData<PrinterProfileEntity> getCurrentPrinterProfile() {
        return currentPrinterProfile;
    }

    /**
     * The profile lookup is a synchronous repository call, so it runs on the AsyncTask executor. A
     * name with no stored profile leaves both rpcRequest and the LiveData unchanged.
     */
    private void setPrinterProfileAsync(String printerName){
        AsyncTask.execute(() -> {
            PrinterProfileEntity currentProfile=mRepository.getPrinterProfileRepository().findByNameSync(printerName);

            if(currentProfile!=null){
                rpcRequest.setProfile(currentProfile);
                currentPrinterProfile.postValue(currentProfile);
            }
        });
    }

    /**
     * The repository and LiveData must be created before the two calls at the end, since their
     * callbacks use them. currentDeviceId is still null here, so rpcRequest starts without a
     * device until onDeviceChanged sets one.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        networkService =this;
        mRepository = PoloApp.getInstance().getRepository();
        currentPrinterProfile=new MutableLiveData<>();
        cloudWebSocket =new CloudWebSocket();
        scan3DServer =new Scan3DServer();
        rpcRequest =new RpcRequest(currentDeviceId);

        getPrinterProfileList(null);

        // Starts the chain that loads devices, selects one and starts token refresh, but only when
        // a user record exists locally.
        updateTbUserAsync();

    }
    public static NetworkService getInstance() {
        return networkService;
    }

    /**
     * Only drops the static reference; it does not stop the service or its timer.
     */
    public static void destroyInstance(){
        networkService=null;
    }
    public static Intent newIntent(Context context) {
        return new Intent(context, NetworkService.class);
    }

    /**
     * Stops the token timer and the socket, but leaves the static instance set; logout clears it
     * separately.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRefreshToken();
        cloudWebSocket.disconnect();
    }

    /**
     * Stored profiles are what later name lookups in get3DModelList and setPrinterProfileAsync
     * depend on. The callback runs only after insertAllSync finishes, so a caller can rely on the
     * profiles being stored. A null body, a missing "printerProfileList" key or a failed call
     * stores nothing and never invokes the callback.
     */
    public void getPrinterProfileList(NameTypeRefreshCallback ntCallback){
        PoloNetwork.getCloudStaticApi().getPrinterProfileList().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jobj=response.body();

                if(jobj !=null && jobj.get("printerProfileList")!=null){
                    List<PrinterProfileEntity> printerProfileList=JsonConvert.fromJsonArray(jobj.get("printerProfileList").getAsJsonArray(),PrinterProfileEntity.class);
                    AsyncTask.execute(() -> {
                        mRepository.getPrinterProfileRepository().insertAllSync(printerProfileList);
                        if(ntCallback!=null){
                            ntCallback.OnNameTypeRefresh();
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                System.out.println("连接失败");
            }
        });
    }

    public void updateTbUserAsync(){
        AsyncTask.execute(()-> updateTbUserFromCloud());
    }
    /**
     * Must run off the main thread because getUserByIdSync is a synchronous read. With no stored
     * user it returns without any request. A success response with a null body changes nothing,
     * and only a transport failure marks the user as logged out.
     */
    private void updateTbUserFromCloud(){
        TbUserEntity tbUser= mRepository.getTbUserRepository().getUserByIdSync(PoloApp.getInstance().getCurrentUserId());
        if(tbUser==null){
            return;
        }

        PoloNetwork.getTBApi().getTbUser(tbUser.getId()).enqueue(new Callback<TbUser>() {
            @Override
            public void onResponse(Call<TbUser> call, Response<TbUser> response) {
                TbUser tbUserRs=response.body();
                if(tbUserRs!=null){

                    tbUser.updateFromCloudTbUser(tbUserRs);
                    tbUser.setLogined(true);
                    mRepository.getTbUserRepository().updateTbUser(tbUser);

                    // A success leads into device loading and then into startRefreshToken. A new
                    // Timer is created on each success.
                    getDevices(tbUser.getCustomerId());
                    startRefreshToken();
                }
            }

            @Override
            public void onFailure(Call<TbUser> call, Throwable t) {
                System.out.println("连接失败");

                tbUser.setLogined(false);
                mRepository.getTbUserRepository().updateTbUser(tbUser);
            }
        });

    }

    /**
     * Requires a stored user for the current id, since its customer id is read without a null
     * check.
     */
    public void updateDevicesAsync(){
        AsyncTask.execute(() -> {
            TbUserEntity tbUser= mRepository.getTbUserRepository().getUserByIdSync(PoloApp.getInstance().getCurrentUserId());
            getDevices(tbUser.getCustomerId());
        });

    }

    /**
     * Numbers devices in response order from Constants.SERVER_CMD_ID_START: with three devices
     * they get START, START+1 and START+2. A non-empty list replaces all stored devices and then
     * picks a device. An empty list disconnects the socket and clears all device data. A null body
     * or a failed call changes nothing.
     */
    private void  getDevices( String CustomerId){
        PoloNetwork.getTBApi().getCloudDevices(CustomerId).enqueue(new Callback<CloudDevice.CloudDeviceRespone>() {
            @Override
            public void onResponse(Call<CloudDevice.CloudDeviceRespone> call, Response<CloudDevice.CloudDeviceRespone> response) {
                if(response.body()!=null){
                    int cmdId=Constants.SERVER_CMD_ID_START;
                    List<CloudDeviceEntity> deviceList=new ArrayList<>();
                    List<String> deviceIds=new ArrayList<>();
                    for(CloudDevice device: response.body().getData()){
                        device.setServerCmdId(cmdId);
                        deviceList.add(new CloudDeviceEntity(device));
                        deviceIds.add(device.getId().getId());
                        cmdId++;
                    }
                    // The insert and the device choice run together on one background thread, so
                    // checkAndConnectDevice sees the new rows.
                    if(deviceIds.size()>0) {
                        AsyncTask.execute(() -> {
                            mRepository.getCloudDeviceRepository().insertAllAfterClearSync(deviceList);

                            checkAndConnectDevice(deviceIds);

                        });
                    }else{
                        cloudWebSocket.disconnect();
                        clearAllDeviceData();
                    }

                }
            }

            @Override
            public void onFailure(Call<CloudDevice.CloudDeviceRespone> call, Throwable t) {
                System.out.println("连接失败");

            }
        });
    }

    /**
     * Prefers the user's last device if it is still listed; otherwise the first one. For the list
     * [A, B] with last device B it picks B; with last device C it picks A. It needs a non-empty
     * list, which getDevices guarantees.
     */
    private void checkAndConnectDevice(List<String> deviceIds){
        TbUserEntity tbUser= mRepository.getTbUserRepository().getUserByIdSync(PoloApp.getInstance().getCurrentUserId());
        if(tbUser!=null && deviceIds.contains(tbUser.getLastDeviceId())){
            //connect last deviceId
            onDeviceChanged(tbUser.getLastDeviceId());
        }else{
            onDeviceChanged(deviceIds.get(0));
        }
    }

    public void socketReconnect(){
        AsyncTask.execute(() -> cloudWebSocket.reconnect());

    }

    /**
     * Uses synchronous repository calls; its only caller shown runs it on a background thread. A
     * stored user is required, because its fields are read without a null check.
     */
    public void onDeviceChanged(String deviceId){
        if(deviceId==null){
            return;
        }

        // Runs before the same-id check, so re-selecting the current device still clears the old
        // status rows and fixes the current flag.
        setDbCurrent(deviceId);

        // Re-selecting the same device stops here, so the socket is not reconnected and the
        // library is not reloaded.
        if( deviceId.equals(currentDeviceId)){
            return;
        }

        currentDeviceId =deviceId;

        rpcRequest.setDeviceId(deviceId);


        //update last deviceId used
        TbUserEntity tbUser= mRepository.getTbUserRepository().getUserByIdSync(PoloApp.getInstance().getCurrentUserId());
        // The user row is written only when the last device actually changes.
        if(!deviceId.equals(tbUser.getLastDeviceId())){
            tbUser.setLastDeviceId(deviceId);
            mRepository.getTbUserRepository().updateTbUser(tbUser);
        }


        String token=tbUser.getToken();

        cloudWebSocket.connect(deviceId, token);

        List<PrinterProfileEntity> printerProfiles=mRepository.getPrinterProfileRepository().getAllSync();

        // With no profiles stored, get3DModelList would find no profile and end the refresh at
        // once. So the profiles are fetched first, and the library refresh starts from the
        // callback. isCmd is true so the matching profile is also applied to rpcRequest.
        if(printerProfiles==null || printerProfiles.size()==0){
            //get device type first
            getPrinterProfileList(new NameTypeRefreshCallback() {
                @Override
                public void OnNameTypeRefresh() {
                    refresh3DModelListAsync(deviceId, true);

                }
            });
        }else{
            refresh3DModelListAsync(deviceId,true);
        }
    }

    /**
     * Always clears device status, even for an unknown id. An id that is not stored leaves the
     * current flags as they are. If the device is already among the current ones nothing changes;
     * otherwise every current device is unflagged before the new one is flagged. The contains
     * check relies on CloudDeviceEntity equality.
     */
    private void setDbCurrent(String deviceId){
        mRepository.getDeviceStatusRepository().clear();//clear last status

        CloudDeviceEntity newCurrent=mRepository.getCloudDeviceRepository().findByIdSync(deviceId);
        if(newCurrent==null){
            return;
        }
        List<CloudDeviceEntity> currentDevices=mRepository.getCloudDeviceRepository().findCurrentSync();

        if(currentDevices!=null && !currentDevices.isEmpty()){
            if(currentDevices.contains(newCurrent)){
                return;
            }else{
                for(CloudDeviceEntity old: currentDevices){
                    old.setCurrent(false);
                    mRepository.getCloudDeviceRepository().updateSync(old);
                }
            }
        }

        newCurrent.setCurrent(true);
        mRepository.getCloudDeviceRepository().updateSync(newCurrent);

    }
    private void saveLastDeviceId(){

    }


    /**
     *  refresh job
     */
    private void refreshToken(JsonObject jsonObj){
        // A response with a "token" field updates both the token held by PoloNetwork and the
        // stored user, on a background thread. A failed call is ignored and the previous token
        // stays in use.
        PoloNetwork.getTBApi().refreshToken(jsonObj).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.body()!=null && response.body().get("token")!=null){
                    AsyncTask.execute(() -> {
                        final String token=response.body().get("token").getAsString();
                        PoloNetwork.setCurrentTbToken(token);

                        TbUserEntity tbUser= mRepository.getTbUserRepository().getUserByIdSync(PoloApp.getInstance().getCurrentUserId());
                        tbUser.setToken(token);
                        mRepository.getTbUserRepository().updateTbUser(tbUser);
                    });
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * The delay of 0 sends the first refresh at once, and later ones follow every
     * REFRESH_INTERVAL. The task runs on the Timer's own thread, which allows the synchronous user
     * read.
     */
    public void startRefreshToken(){
        refreshTimer=new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TbUserEntity tbUser= mRepository.getTbUserRepository().getUserByIdSync(PoloApp.getInstance().getCurrentUserId());
                if(tbUser!=null) {
                    String refreshToken=tbUser.getRefreshToken();
                    JsonObject body=new JsonObject();
                    body.addProperty("refreshToken",refreshToken);
                    refreshToken(body);
                }
            }
        },0,REFRESH_INTERVAL);
    }
    /**
     * A second call finds the field null and does nothing, so onDestroy can call it after logout
     * already has.
     */
    public void stopRefreshToken(){
        if(refreshTimer!=null){
            refreshTimer.cancel();
            refreshTimer=null;
        }

    }
    //refresh library

    public void refresh3DModelListAsync(String deviceId, boolean isCmd){
        AsyncTask.execute(() -> refresh3DModelListSync(deviceId,isCmd));
    }
    /**
     * Signals that a library refresh has started and clears the stored models before asking the
     * cloud for the device type. The returned "type" is then used as a profile name. A response
     * {"type":"X"} leads to get3DModelListAsync("X"), which looks up the profile named "X". A
     * missing type or a failed call ends the refresh, leaving the library empty.
     */
    private void refresh3DModelListSync(String deviceId, boolean isCmd){
        EventPostHelper.refreshLibrary();
        mRepository.getCloud3DModelRepository().clearSync();

        PoloNetwork.getTBApi().getDeviceType(deviceId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.body()!=null && response.body().get("type")!=null){
                    String printerType=response.body().get("type").getAsString();
                    get3DModelListAsync(printerType);

                    // Only the command path switches rpcRequest and the LiveData to the profile;
                    // network and online-event refreshes pass false.
                    if(isCmd) {
                        setPrinterProfileAsync(printerType);
                    }
                } else {
                    EventPostHelper.stopRefreshLibrary();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                EventPostHelper.stopRefreshLibrary();
                Log.d("refreshModelList", t.getMessage());

            }
        });
    }

    public void get3DModelListAsync(String printerName){
        AsyncTask.execute(() -> get3DModelList(printerName));

    }

    /**
     * Needs a stored profile with a printer type for this name; otherwise it ends the library
     * refresh without a request. lastPntType records the type last asked for.
     */
    private void get3DModelList(String printerName){
        PrinterProfileEntity currentProfile=mRepository.getPrinterProfileRepository().findByNameSync(printerName);

        if(currentProfile==null){
            EventPostHelper.stopRefreshLibrary();
            return;
        }
        if(currentProfile.getPrinterType()==null){
            EventPostHelper.stopRefreshLibrary();
            return;
        }
        lastPntType =currentProfile.getPrinterType();

        // The request uses the profile's printer type, not the name passed in.
        PoloNetwork.getCloudStaticApi().get3DModelList(currentProfile.getPrinterType()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // The refresh end is signalled first, on every response, including ones with no
                // usable body.
                EventPostHelper.stopRefreshLibrary();

                if(response.body()!=null && response.body().get("cloudGcodeFiles")!=null){
                    JsonArray fJsonArray=response.body().get("cloudGcodeFiles").getAsJsonArray();


                    List<Cloud3DModelEntity> cldCloud3DModelList=new ArrayList<>();

                    // Filament defaults to an empty string, and the gcode base defaults to the
                    // static cloud URL.
                    String defautFilament=response.body().get("filament")==null?
                            "":
                            response.body().get("filament").getAsString();
                    String defautGcodeUrl=response.body().get("gcodeBaseUrl")==null?
                            Constants.WEEDO_CLOUD_STATIC_URL:
                            response.body().get("gcodeBaseUrl").getAsString();

                    for(JsonElement fjObj: fJsonArray){
                        Cloud3DModel cloud3DModel= JsonConvert.fromJson(fjObj.toString(), Cloud3DModel.class);

                        // Built by plain concatenation. Base "B/", type "T" and gcode "m.gcode"
                        // give "B/T/m.gcode", so the base must end with a separator. Image URLs
                        // always use the static cloud URL, whatever gcodeBaseUrl says.
                        String gcodeUrl=defautGcodeUrl+currentProfile.getPrinterType()+"/"+cloud3DModel.getGcode();
                        String imgUrl=Constants.WEEDO_CLOUD_STATIC_URL + "image/"+cloud3DModel.getImage();

                        // Entries with an empty name are dropped.
                        if(!StringUtils.isEmpty(cloud3DModel.getName())) {
                            cldCloud3DModelList.add(new Cloud3DModelEntity(cloud3DModel.getName(),
                                    imgUrl, gcodeUrl, cloud3DModel.getPrintTime(), defautFilament));
                        }
                    }


                    // Replaces every stored model, so an empty array leaves the library empty.
                    mRepository.getCloud3DModelRepository().insertAllAfterClear(cldCloud3DModelList);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                EventPostHelper.stopRefreshLibrary();

            }
        });
    }


    /**
     * add,delete devices
     */
    public void addDeviceAsync(String sn, String label){
        // Requires a stored user, since tenant and customer ids are read without a null check.
        AsyncTask.execute(() -> {
            TbUserEntity tbUser= mRepository.getTbUserRepository().getUserByIdSync(PoloApp.getInstance().getCurrentUserId());
            addDevice(sn, label, tbUser.getTenantId(),tbUser.getCustomerId());
        });
    }
    /**
     * The request carries sn as "name" and label as "label". Tenant and customer are
     * sent as id/entityType objects.
     */
    private void addDevice(String sn, String label, String tenantId,String customerId){
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("name",sn);

        JsonObject tenantIdJson=new JsonObject();
        tenantIdJson.addProperty("id",tenantId);
        tenantIdJson.addProperty("entityType","TENANT");

        jsonObject.add("tenantId",tenantIdJson);

        JsonObject customerIdJson=new JsonObject();
        customerIdJson.addProperty("id",customerId);
        customerIdJson.addProperty("entityType","CUSTOMER");
        jsonObject.add("customerId",customerIdJson);

        jsonObject.addProperty("label",label);
        jsonObject.addProperty("type",Constants.DEFAULT_DEVICE_TYPE);

        // The serial number goes both as the call argument and as the body's "name".
        PoloNetwork.getTBApi().addDevice(sn,jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Success is judged only by the absence of an error body. It posts ADD_DEVICE
                // success with the body and then reloads devices, which can move the current
                // device through checkAndConnectDevice.
                if(response.errorBody()==null){
                    EventBus.getDefault().post(new RestApiEvent(ResponeType.SUCCESS, response.body(), EventType.ADD_DEVICE));

                    updateDevicesAsync();
                }else{
                    // If reading the error body throws, the exception is only printed and no
                    // ADD_DEVICE event is posted.
                    try {
                        EventBus.getDefault().post(new RestApiEvent(ResponeType.FAIL,
                                response.errorBody()==null?"":response.errorBody().string(), EventType.ADD_DEVICE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                EventBus.getDefault().post(new RestApiEvent(ResponeType.FAIL, t.getMessage(), EventType.ADD_DEVICE));

            }
        });
    }

    public void deleteDeviceAsync(String deviceId){
        AsyncTask.execute(() -> deleteDevice(deviceId));
    }

    /**
     * Success needs no error body and an HTTP code of 200 or 204. Any other code, including other
     * 2xx codes, is reported as a failure.
     */
    private void deleteDevice(String deviceId){
        PoloNetwork.getTBApi().deleteDevice(deviceId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if(response.errorBody()==null && (response.raw().code()==200 || response.raw().code()==204)){
                    EventBus.getDefault().post(new RestApiEvent(ResponeType.SUCCESS, new JsonObject(), EventType.DELETE_DEVICE));

                    updateDevicesAsync();
                }else {
                    try {
                        // The failure text is the error body when there is one. Otherwise it is
                        // "Unauthorized" for 401, "Forbidden" for 403 and empty for other codes.
                        String errMsg="";
                        if(response.raw().code()==401){
                            errMsg="Unauthorized";
                        }else if(response.raw().code()==403){
                            errMsg="Forbidden";
                        }
                        EventBus.getDefault().post(new RestApiEvent(ResponeType.FAIL,
                                response.errorBody()==null?errMsg:response.errorBody().string(), EventType.DELETE_DEVICE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                EventBus.getDefault().post(new RestApiEvent(ResponeType.FAIL, t.getMessage(), EventType.DELETE_DEVICE));

            }
        });
    }

    /**
     * The call is enqueued, so this returns before any address is stored. Only the first attribute
     * is examined, and it must be an object with "key" and "value". The address is written to the
     * first device status row, and only if that row exists and the value is non-empty.
     */
    public void getDeviceIPSync(String deviceId){//get address, then set address to db

       PoloNetwork.getTBApi().getDeviceAttributes(deviceId,"deviceinfo_ip").enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                JsonArray result= response.body();

                if(result!=null && result.size()>0){
                    JsonObject firstObj=(JsonObject)result.get(0);
                    String key=firstObj.get("key").getAsString();
                    String value=firstObj.get("value").getAsString();


                    if("deviceinfo_ip".equals(key) && !StringUtils.isEmpty(value)){
                        AsyncTask.execute(() -> {
                            DeviceStatusEntity deviceStatus=mRepository.getDeviceStatusRepository().getFirstSync();
                            if(deviceStatus!=null ){

                                deviceStatus.setPrinterIp(value);
                                mRepository.getDeviceStatusRepository().updateSync(deviceStatus);
                            }
                        });
                    }


                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                Log.d("getDeviceIP", t.getMessage());
            }
        });
    }

    /**
     * Clears status, models and devices. It is used for an empty device list, for network loss and
     * for logout.
     */
    private void clearAllDeviceData(){
        mRepository.getDeviceStatusRepository().clear();
        mRepository.getCloud3DModelRepository().clear();
        mRepository.getCloudDeviceRepository().clear();
    }
    /**
     *  on Event
     */

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(WebSocketEvent event) {
        switch (event.getType()){
            case ON_OPEN:

                break;
            case ON_MESSAGE:

                break;
            case ON_CLOSE:

                break;
            case ON_ERROR:

                break;
        }
    }
    /**
     * Runs on an EventBus background thread, so it calls the synchronous library refresh directly.
     * isCmd is false, so rpcRequest keeps its profile. Both calls use currentDeviceId, which is
     * null until a device has been chosen.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBaseEvent(BaseEvent event) {

        switch (event.getType()) {
            case CURRENT_FIRST_ONLINE_DEFAULT_TYPE:

                refresh3DModelListSync(getCurrentDeviceId(), false);
                getDeviceIPSync(getCurrentDeviceId());
                break;
            default:
                break;
        }
    }

    /**
     * Starts false, so the first "connected" event reaches onNetworkActive, which does nothing
     * because hasInactived is still false.
     */
    private boolean lastNetworkConnected=false;
    private boolean hasInactived=false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkReceived(NetworkEvent event) {

        //first onreceived event come when start, not actived, ignore
        boolean networkConnected= event.getState() != NetWorkState.NONE;
        // Only transitions act. For example, WIFI, NONE, WIFI leads to a no-op, a teardown, and
        // then a full reload; repeated events in the same state are ignored.
        if(lastNetworkConnected!=networkConnected){

            lastNetworkConnected=networkConnected;
            if(networkConnected) {
                onNetworkActive();
            }else{
                onNetworkInactive();
            }
        }
    }

    /**
     * Called on the main thread from onNetworkReceived, so every reload step is dispatched to the
     * AsyncTask executor. It reloads only after a loss has been seen, and resets the flag so one
     * reconnect triggers one reload.
     */
    public void onNetworkActive() {
        if(hasInactived==true){
            //refresh ui
            updateDevicesAsync();
            refresh3DModelListAsync(getCurrentDeviceId(), false);
            socketReconnect();
            hasInactived=false;
        }
    }

    /**
     * Device data is cleared at once, so the UI shows no stale status while offline. The
     * hasInactived flag lets the next reconnect rebuild everything.
     */
    public void onNetworkInactive() {
        //clear status
        cloudWebSocket.disconnect();

        clearAllDeviceData();
        hasInactived=true;
    }

    /**
     * Stops the timer and socket and clears device data before stopping the service. The user row
     * is not cleared, so the background lookup can still read the login type and log out of the
     * Facebook SDK for such users. Clearing the static instance makes getInstance return null. The
     * later onDestroy then repeats stopRefreshToken and disconnect.
     */
    public void logout(){
        stopRefreshToken();
        cloudWebSocket.disconnect();
        clearAllDeviceData();
        AsyncTask.execute(() -> {
            TbUserEntity user=mRepository.getTbUserRepository().getUserByIdSync(PoloApp.getInstance().getCurrentUserId());
            if(user!=null) {
                if (LoginType.FACEBOOK == LoginType.parse(user.getLoginType())) {
                    LoginManager.getInstance().logOut();
                }
            }
        });

        stopSelf();
        networkService=null;
    }

}
