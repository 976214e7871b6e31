/*
 * Holds the model chosen for the detail screen and the first device status, and sends a print
 * request for that model.
 */
package com.tallatia.poloprintpro.ui.library.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import com.tallatia.poloprintpro.db.entity.Cloud3DModelEntity;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.templates.RepositoryViewModel;

public class CloudModelDetailViewModel extends RepositoryViewModel {

    private LiveData<DeviceStatusEntity> mDeviceStatus;
    /**
     * Package-private so CloudModelDetailActivity can set it directly; print reads it, so it must
     * be assigned first.
     */
    Cloud3DModelEntity m3dMdoel;

    public CloudModelDetailViewModel(@NonNull Application application, @NonNull SavedStateHandle handle) {
        super(application, handle);
        mDeviceStatus = mRepository.getDeviceStatusRepository().getFirst();
    }

    public LiveData<DeviceStatusEntity> getDeviceStatus(){
        return mDeviceStatus;
    }

    public void print(){
        // Only the model's G-code URL goes into the RPC print request.
        NetworkService.getInstance().getRpcRequest().printCloudFile(m3dMdoel.getGcodeUrl());
    }
}
