/*
 * Lists the local files as rows, each showing name and size with a print button that sends that
 * file's name and path as an RPC print request. The rows read the device status from the owning
 * fragment's view model, and each bound row keeps the button's enabled state in step with whether
 * the printer is operational. Each holder keeps its own status observer: binding swaps the old one
 * for a new one, and recycling removes it.
 */
package com.tallatia.poloprintpro.ui.monitor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;
import com.tallatia.poloprintpro.db.entity.LocalFileEntity;
import com.tallatia.poloprintpro.network.NetworkService;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link LocalFileEntity}.
 */
public class LocalFileItemRecyclerViewAdapter extends RecyclerView.Adapter<LocalFileItemRecyclerViewAdapter.ViewHolder> {

    /**
     * Read directly for each bind and count; the fragment builds a new adapter for each list it
     * receives.
     */
    List<LocalFileEntity> localFileList;
    /**
     * Supplies the shared device-status LiveData and the view lifecycle owner that the row
     * observers are tied to.
     */
    MonitorFragment parent;

    public LocalFileItemRecyclerViewAdapter(List<LocalFileEntity> localFileList, MonitorFragment parent) {
        this.localFileList = localFileList;
        this.parent = parent;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_local_file_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final LocalFileEntity localFileEntity = localFileList.get(position);
        holder.mItem = localFileEntity;
        holder.nameView.setText(localFileEntity.getName());
        holder.sizeView.setText(localFileEntity.getReadableSize());
        // The click sends the name and path of the entity captured at this bind, not whatever the
        // holder shows later.
        holder.printButton.setOnClickListener(v -> {
            String name = localFileEntity.getName();
            String path = localFileEntity.getPath();
            NetworkService.getInstance().getRpcRequest().printLocalFile(name, path);
        });
        // This ties the print button to the shared device status while the row is bound; a null
        // status leaves the button as it is.
        if (holder.statusObserver != null) {
            // A holder is rebound many times, so without this removal each bind would add one more
            // observer to the same LiveData.
            parent.getmViewModel().getDeviceStatus().removeObserver(holder.statusObserver);
        }
        holder.statusObserver = deviceStatusEntity -> {
            if (deviceStatusEntity == null) return;
            // setEnabled is only called when the state actually changes.
            if (holder.printButton.isEnabled() != deviceStatusEntity.isOperational()) {
                holder.printButton.setEnabled(deviceStatusEntity.isOperational());
            }

        };
        // LiveData delivers its current value as soon as the observer is active, so a freshly
        // bound button matches the status at once; the registration also ends when the fragment's
        // view is destroyed.
        parent.getmViewModel().getDeviceStatus().observe(parent.getViewLifecycleOwner(), holder.statusObserver);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Detaches off-screen rows so they stop toggling buttons that will be reused for other
        // files.
        parent.getmViewModel().getDeviceStatus().removeObserver(holder.statusObserver);
        holder.statusObserver = null;
    }

    @Override
    public int getItemCount() {
        return localFileList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView sizeView;

        public final Button printButton;

        public LocalFileEntity mItem;
        /**
         * Set by onBindViewHolder and cleared by onViewRecycled; it is the handle needed to detach
         * this row from the shared status.
         */
        Observer<DeviceStatusEntity> statusObserver;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            iconView = view.findViewById(R.id.local_file_icon);
            nameView = view.findViewById(R.id.local_file_name);
            sizeView = view.findViewById(R.id.local_file_size);
            printButton = view.findViewById(R.id.local_file_print);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameView.getText() + "'";
        }
    }
}
