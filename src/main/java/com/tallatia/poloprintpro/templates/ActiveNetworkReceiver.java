/*
 * Broadcast receiver that, for each delivered intent, asks ConnectivityManager for the active
 * network and reports it as none, Wi-Fi or mobile. It reports to the one listener given at
 * construction. It does not register itself; its owner registers it for connectivity broadcasts.
 */
package com.tallatia.poloprintpro.templates;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tallatia.poloprintpro.util.NetWorkState;

public class ActiveNetworkReceiver extends BroadcastReceiver {


    private final ActiveNetworkListener mListener;

    public ActiveNetworkReceiver(ActiveNetworkListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager nw =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = nw.getActiveNetworkInfo();
        // A null active network means no connection. Other network types, such as Ethernet, match
        // no branch, and the listener is not called.
        if (info == null) {
            mListener.netWorkChange(NetWorkState.NONE);
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            mListener.netWorkChange(NetWorkState.WIFI);
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            mListener.netWorkChange(NetWorkState.MOBILE);
        }
    }

    public interface ActiveNetworkListener {
        void netWorkChange(NetWorkState state);
    }
}
