/*
 * Hands a serial number and label to NetworkService's asynchronous add call and returns at once
 * with no result.
 */
package com.tallatia.poloprintpro.ui.printer.add_printer;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tallatia.poloprintpro.network.NetworkService;

public class AddPrinterViewModel extends AndroidViewModel {

    public AddPrinterViewModel(@NonNull Application application) {
        super(application);
    }

    public void addDevice(String sn, String label) {
        NetworkService.getInstance().addDeviceAsync(sn, label);
    }
}
