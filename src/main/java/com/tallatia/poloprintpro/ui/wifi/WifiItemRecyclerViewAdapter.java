/*
 * Shows the scanned networks as rows with their SSID; tapping a row copies that SSID into the SSID
 * field of the owning WifiActivity. setWifiList only swaps the list reference, so the caller must
 * notify the adapter afterwards, as WifiActivity does.
 */
package com.tallatia.poloprintpro.ui.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.util.PWifiInfo;

import java.util.List;

public class WifiItemRecyclerViewAdapter extends RecyclerView.Adapter<WifiItemRecyclerViewAdapter.ViewHolder> {
    private List<PWifiInfo> wifiList;
    private WifiActivity parent;

    public WifiItemRecyclerViewAdapter(List<PWifiInfo> items,WifiActivity parent) {
        wifiList = items;
        this.parent = parent;
    }

    public void setWifiList(List<PWifiInfo> wifiList) {
        this.wifiList = wifiList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_wifi_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = wifiList.get(position);
        holder.mContentView.setText(wifiList.get(position).getSsid());
        // Tapping fills only the SSID input; the user still enters the password and presses
        // connect.
        holder.mView.setOnClickListener(view -> {
            String ssid = wifiList.get(position).getSsid();
            parent.getmBinding().wifiSsidInput.setText(ssid);
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, which is what the screen shows before the first scan
        // answer arrives.
        return wifiList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView imageView;
        public final TextView mContentView;
        public PWifiInfo mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            imageView = view.findViewById(R.id.wifi_icon);
            mContentView = view.findViewById(R.id.wifi_ssid);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
