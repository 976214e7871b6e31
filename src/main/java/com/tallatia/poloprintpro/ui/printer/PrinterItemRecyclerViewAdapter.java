/*
 * Binds each CloudDeviceEntity in a list to a row showing its name, label, online status and a
 * radio button marking whether it is current. Checking or unchecking a row's radio button posts a
 * DeviceChangedEvent for that row's device on the default EventBus. Tapping the info area opens
 * PrinterDetailActivity with the entity as an extra. getItemCount reads the size of the list held
 * by reference.
 */
package com.tallatia.poloprintpro.ui.printer;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;
import com.tallatia.poloprintpro.event.DeviceChangedEvent;
import com.tallatia.poloprintpro.templates.StatusTextView;
import com.tallatia.poloprintpro.ui.printer.printer_detail.PrinterDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * {@link RecyclerView.Adapter} that can display a {@link CloudDeviceEntity}.
 */
public class PrinterItemRecyclerViewAdapter extends RecyclerView.Adapter<PrinterItemRecyclerViewAdapter.ViewHolder> {

    /**
     * Kept as passed in; the fragment supplies a new adapter for each new list rather than
     * updating this one.
     */
    private final List<CloudDeviceEntity> mValues;

    public PrinterItemRecyclerViewAdapter(List<CloudDeviceEntity> items, Fragment fragment) {
        mValues = items;
        this.fragment = fragment;
    }

    /**
     * Detail screens are started through this fragment; requireActivity throws if it is detached
     * when a row is tapped.
     */
    private Fragment fragment;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_printer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CloudDeviceEntity cloudDeviceEntity = mValues.get(position);
        holder.mItem = cloudDeviceEntity;
        holder.mIdView.setText(cloudDeviceEntity.getName());
        holder.mContentView.setText(cloudDeviceEntity.getLabel());
        holder.setOnlineText(cloudDeviceEntity.isOnline());
        // The listener of the row's previous device goes first, so this check posts nothing.
        holder.mIsCurrent.setOnCheckedChangeListener(null);
        holder.mIsCurrent.setChecked(cloudDeviceEntity.isCurrent());
        // From here any check change, including unchecking, posts a DeviceChangedEvent carrying
        // this row's device.
        holder.mIsCurrent.setOnCheckedChangeListener((compoundButton, b) -> EventBus.getDefault().post(new DeviceChangedEvent(cloudDeviceEntity)));

        holder.infoView.setOnClickListener(view -> {
            Intent intent =  new Intent();
            intent.setClass(fragment.requireActivity(), PrinterDetailActivity.class);
            // The key is the entity class's full name, so the detail activity must read the extra
            // with that same key.
            intent.putExtra(CloudDeviceEntity.class.getName(),cloudDeviceEntity);
            fragment.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the row's views once per inflated row so binding only sets values; mItem records
     * the entity last bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mIdView;
        public final TextView mContentView;
        public final StatusTextView mOnlineStatus;
        public final RadioButton mIsCurrent;
        public final View infoView;
        public CloudDeviceEntity mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            infoView = view.findViewById(R.id.printer_info_layout);
            mIdView = view.findViewById(R.id.printer_sn);
            mContentView = view.findViewById(R.id.printer_name);
            mOnlineStatus = view.findViewById(R.id.online_status);
            mIsCurrent = view.findViewById(R.id.printer_item_check);
        }

        public void setOnlineText(boolean online) {
            // Online rows get R.string.online and true, offline rows R.string.offline and false.
            mOnlineStatus.setStatusText(online ? R.string.online : R.string.offline, online);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
