/*
 * Lets the user pick or type a network name and password and asks the device's Wi-Fi service to
 * join that network. The activity observes two LiveData values of WifiViewModel. The scanned
 * network list goes to a WifiItemRecyclerViewAdapter, and the connection status drives the connect
 * button and the layout's busy flag. Polling in the view model runs only between onResume and
 * onPause, and the screen closes itself once the status becomes CONNECTED.
 */
package com.tallatia.poloprintpro.ui.wifi;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.ActivityWifiBinding;
import com.tallatia.poloprintpro.templates.BaseActivity;
import com.tallatia.poloprintpro.util.StringUtils;

import java.util.ArrayList;

public class WifiActivity extends BaseActivity {
    private WifiViewModel mViewModel;
    private ActivityWifiBinding mBinding;
    /**
     * Exposes the binding so the list adapter can write a tapped network name into the SSID field.
     */
    public ActivityWifiBinding getmBinding() {
        return mBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWifiBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The view model comes from the activity's ViewModelProvider, so the same instance
        // outlives configuration changes; it must exist before scribeUi wires the observers.
        mViewModel = new ViewModelProvider(this).get(WifiViewModel.class);
        setUpArrow(getSupportActionBar());
        mBinding.wifiRecyclerview.setLayoutManager(new LinearLayoutManager(mBinding.wifiRecyclerview.getContext()));
        scribeUi();
    }

    private void scribeUi() {
        // The adapter starts with an empty list; each list update replaces the whole list and
        // redraws every row.
        WifiItemRecyclerViewAdapter adapter = new WifiItemRecyclerViewAdapter(new ArrayList<>(),this);
        mBinding.wifiRecyclerview.setAdapter(adapter);
        mViewModel.getWifiList().observe(this,wifiList -> {
            adapter.setWifiList(wifiList);
            adapter.notifyDataSetChanged();
        });
        mViewModel.getConnectStatus().observe(this,connectStatus -> {
            // While CONNECTING, the button is disabled so a second request can't be sent on top of
            // the first.
            mBinding.wifiConnect.setEnabled(connectStatus != WifiViewModel.ConnectStatus.CONNECTING);
            mBinding.setIsConnecting(connectStatus == WifiViewModel.ConnectStatus.CONNECTING);
            if(connectStatus == WifiViewModel.ConnectStatus.CONNECTED){
                finish();
            }
        });
        mBinding.wifiConnect.setOnClickListener(view -> {
            String wifiSsid = StringUtils.getEditableValue(mBinding.wifiSsidInput.getText()).trim();
            // An empty or all-whitespace SSID only shows a toast and sends nothing; an empty
            // password is passed on as is.
            if("".equals(wifiSsid)){
                Toast.makeText(this,"SSID "+getResources().getString(R.string.input_empty_end),Toast.LENGTH_SHORT).show();
                return;
            }
            String wifiPassword = StringUtils.getEditableValue(mBinding.wifiPasswordInput.getText()).trim();
            mViewModel.connectWifi(wifiSsid, wifiPassword);
        });
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Polling starts on every resume, in place of any polling still running. Both polls fire
        // at once and then repeat.
        mViewModel.startAllTimers();
    }

    @Override
    protected void onPause() {
        // Stopping the polls here also cancels any status poll in flight.
        mViewModel.stopAllTimers();
        super.onPause();
    }
}
