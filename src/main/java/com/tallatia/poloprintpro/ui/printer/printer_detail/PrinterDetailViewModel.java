/*
 * Holds the device shown on the detail screen and starts its deletion. The activity sets the
 * package-private device field directly. deleteDevice passes the device id to NetworkService for
 * an asynchronous delete. With no device, it posts a FAIL RestApiEvent of type DELETE_DEVICE
 * instead, so the screen still receives an answer and re-enables its button.
 */
package com.tallatia.poloprintpro.ui.printer.printer_detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;
import com.tallatia.poloprintpro.event.EventType;
import com.tallatia.poloprintpro.event.RestApiEvent;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.util.ResponeType;

import org.greenrobot.eventbus.EventBus;

public class PrinterDetailViewModel extends AndroidViewModel {

    CloudDeviceEntity device;

    public PrinterDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void deleteDevice() {
        if (device == null) {
            EventBus.getDefault().post(new RestApiEvent(ResponeType.FAIL, "Device Empty", EventType.DELETE_DEVICE));
            return;
        }
        NetworkService.getInstance().deleteDeviceAsync(device.getId());
    }
}
