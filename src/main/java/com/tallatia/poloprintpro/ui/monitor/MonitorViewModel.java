/*
 * Serves the monitor screen with LiveData for the local files, cloud devices and the first device
 * status, all taken from repositories, and the current printer profile, taken from NetworkService.
 * Control actions are passed straight to the shared RpcRequest. The view model also converts
 * temperatures to gauge angles and estimates whether the phone and printer share a LAN by
 * comparing the first three parts of their IPv4 addresses. The printer IP used for that check is
 * held statically and is written by the fragment.
 */
package com.tallatia.poloprintpro.ui.monitor;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;
import com.tallatia.poloprintpro.db.entity.LocalFileEntity;
import com.tallatia.poloprintpro.db.entity.PrinterProfileEntity;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.network.RpcRequest;
import com.tallatia.poloprintpro.templates.RepositoryViewModel;
import com.tallatia.poloprintpro.util.Constants;
import com.tallatia.poloprintpro.util.StringUtils;

import java.util.List;

public class MonitorViewModel extends RepositoryViewModel {

    private LiveData<List<LocalFileEntity>> localFileList;
    private LiveData<List<CloudDeviceEntity>> devices;

    private LiveData<DeviceStatusEntity> mDeviceStatus;

    private MutableLiveData<PrinterProfileEntity> currentPrinterProfile;
    private RpcRequest rpcRequest;

    /**
     * Static, so it is shared by every instance and survives the view model being recreated. Until
     * the fragment stores a status IP, the LAN check returns false.
     */
    private static String deviceIpStr;

    public void setDeviceIp(String ip){
        deviceIpStr=ip;
    }

    public String getDeviceIpStr(){
        return deviceIpStr;
    }

    public MonitorViewModel(Application application, SavedStateHandle state) {
        super(application, state);
        // All sources are fetched once here; the getters always return these same objects.
        localFileList = mRepository.getLocalFileRepository().getAll();
        devices = mRepository.getCloudDeviceRepository().getAll();
        mDeviceStatus = mRepository.getDeviceStatusRepository().getFirst();
        currentPrinterProfile = NetworkService.getInstance().getCurrentPrinterProfile();
        rpcRequest = NetworkService.getInstance().getRpcRequest();
    }


    public LiveData<DeviceStatusEntity> getDeviceStatus() {
        return mDeviceStatus;
    }

    public LiveData<List<LocalFileEntity>> getLocalFileList() {
        return localFileList;
    }

    public LiveData<List<CloudDeviceEntity>> getAllCloudDevices() {
        return devices;
    }

    public MutableLiveData<PrinterProfileEntity> getCurrentPrinterProfile() {
        return currentPrinterProfile;
    }

    public void jogLeft() {
        rpcRequest.jogLeft();
    }

    public void jogRight() {
        rpcRequest.jogRight();
    }

    public void jogFront() {
        rpcRequest.jogFront();
    }

    public void jogBack() {
        rpcRequest.jogBack();
    }

    public void jogUp() {
        rpcRequest.jogUp();
    }

    public void jogDown() {
        rpcRequest.jogDown();
    }

    public void cancel() {
        rpcRequest.jobCancel();
    }

    public void home() {
        rpcRequest.home();
    }

    public void refreshLocalFile() {
        rpcRequest.getLocalFiles();
    }

    public int getRotateToolAngle(int temp) {
        // Uses floating-point division before truncating toward zero. For example, a temperature
        // of half the tool maximum gives 180.
        return (int) (360.0 * temp / Constants.MAX_TEMPERATURE_TOOL);
    }

    public int getRotateBedAngle(int temp) {
        return (int) (360.0 * temp / Constants.MAX_TEMPERATURE_BED);
    }

    public void reconnectCurrent(){
        NetworkService.getInstance().socketReconnect();
    }

    public String getLocalWifiIp(Context context) {
        WifiManager wifiManager =
                (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
        // With Wi-Fi off, the empty result makes isSimpleInSameLan return false.
        if (!wifiManager.isWifiEnabled()) {
            return "";
        }
        return intToIp(wifiManager.getConnectionInfo().getIpAddress());
    }

    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }


    public boolean isSimpleInSameLan(Context context) {
        String wifiIp = getLocalWifiIp(context);
        String p1Ip = deviceIpStr;
        if (StringUtils.isEmpty(wifiIp) || StringUtils.isEmpty(p1Ip)) {
            return false;
        }

        String wifiIpPrefix = "";
        String p1IpPrefix = "";
        try {
            wifiIpPrefix =
                    wifiIp.substring(0, wifiIp.lastIndexOf('.'));
            p1IpPrefix =
                    p1Ip.substring(0, p1Ip.lastIndexOf('.'));
        } catch (Exception e) {
            // an address without '.' leaves its prefix empty
        }

        return !StringUtils.isEmpty(wifiIpPrefix) &&
                !StringUtils.isEmpty(p1IpPrefix) &&
                wifiIpPrefix.equals(p1IpPrefix);
    }
}
