/*
 * Gives the library screen LiveData for printer profiles, cloud devices, device status and cloud
 * 3D models, all obtained from the repositories in the constructor. The fragment observes the
 * model and device lists. refresh3dModelList asks NetworkService to reload the model list for the
 * current device.
 */
package com.tallatia.poloprintpro.ui.library;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import com.tallatia.poloprintpro.db.entity.Cloud3DModelEntity;
import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;
import com.tallatia.poloprintpro.db.entity.PrinterProfileEntity;
import com.tallatia.poloprintpro.db.entity.TbUserEntity;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.templates.RepositoryViewModel;

import java.util.List;

public class LibraryViewModel extends RepositoryViewModel {

    private LiveData<List<PrinterProfileEntity>> nameTypeEntitys;

    private LiveData<List<CloudDeviceEntity>> devices;

    private LiveData<DeviceStatusEntity> mDeviceStatus;

    private LiveData<List<Cloud3DModelEntity>> cloud3DModels;

    private LiveData<TbUserEntity> tbUserEntity;

    private boolean isLoadingModelList;

    public LibraryViewModel(@NonNull Application application, @NonNull SavedStateHandle handle) {
        super(application, handle);
        // The getters return these instances as created here, so every observer of one getter
        // shares a single source.
        nameTypeEntitys = mRepository.getPrinterProfileRepository().getAll();
        cloud3DModels = mRepository.getCloud3DModelRepository().getAll();
        devices = mRepository.getCloudDeviceRepository().getAll();
        // getFirst supplies one device status entity rather than a list.
        mDeviceStatus = mRepository.getDeviceStatusRepository().getFirst();
    }

    public LiveData<List<PrinterProfileEntity>> getNameTypeEntitys() {
        return nameTypeEntitys;
    }

    public LiveData<List<CloudDeviceEntity>> getAllCloudDevices() {
        return devices;
    }


    public LiveData<List<Cloud3DModelEntity>> getCloud3DModels() {
        return cloud3DModels;
    }


    public LiveData<DeviceStatusEntity> getDeviceStatus(){
        return mDeviceStatus;
    }



    /**
     * The device id is read from NetworkService at call time; the reload is asynchronous and
     * returns nothing here.
     */
    public  void refresh3dModelList(){
        NetworkService instance = NetworkService.getInstance();
        instance.refresh3DModelListAsync(instance.getCurrentDeviceId(), false);
    }

}
