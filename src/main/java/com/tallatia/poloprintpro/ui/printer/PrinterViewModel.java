/*
 * Exposes the repository's LiveData of all cloud devices and a holder for the current device.
 * Refreshing delegates to NetworkService's asynchronous device update, so new data reaches
 * observers through the repository's LiveData.
 */
package com.tallatia.poloprintpro.ui.printer;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.templates.RepositoryViewModel;

import java.util.List;

public class PrinterViewModel extends RepositoryViewModel {

    public PrinterViewModel(@NonNull Application application, SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
    }

    /**
     * Field initializers run after the super constructor, so mRepository is already set here;
     * every call to getAllCloudDevices returns this same instance.
     */
    private LiveData<List<CloudDeviceEntity>> devices = mRepository.getCloudDeviceRepository().getAll();
    private MutableLiveData<CloudDeviceEntity> current = new MutableLiveData<>();

    public LiveData<List<CloudDeviceEntity>> getAllCloudDevices() {
        return devices;
    }

    public MutableLiveData<CloudDeviceEntity> getCurrent() {
        return current;
    }

    public void setCurrentDevice(CloudDeviceEntity d) {
        // LiveData.setValue must be called on the main thread.
        current.setValue(d);
    }

    public void refreshDeviceList() {
        NetworkService.getInstance().updateDevicesAsync();
    }

    public void onUiSetCurrentDevice(CloudDeviceEntity d) {
    }
}
