/*
 * Lists cloud devices in a RecyclerView fed by PrinterViewModel's LiveData. Its options menu
 * either opens AddPrinterActivity or asks the view model to refresh the list over the network.
 * Each emission of the device list replaces the adapter with a new one bound to that list and to
 * this fragment, which rows use to start the detail screen. On resume it records the printers tab
 * as the current navigation index. It subscribes to DeviceChangedEvent on a background thread, and
 * its handler is empty.
 */
package com.tallatia.poloprintpro.ui.printer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.event.DeviceChangedEvent;
import com.tallatia.poloprintpro.templates.EventFragment;
import com.tallatia.poloprintpro.ui.printer.add_printer.AddPrinterActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment representing a list of Items.
 */
public class PrinterFragment extends EventFragment<DeviceChangedEvent> {

    /**
     * With 1 or less a linear list is used; a larger value gives a grid with that many columns.
     */
    private int mColumnCount = 1;
    private PrinterViewModel mViewModel;

    public PrinterFragment() {
    }

    @SuppressWarnings("unused")
    public static PrinterFragment newInstance() {
        return new PrinterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_printer, container, false);

        // Set the adapter
        View viewById = view.findViewById(R.id.printer_recyclerview);

        // Scoped to the fragment rather than its view, so the same view model and device LiveData
        // are reused when the view is recreated.
        mViewModel = new ViewModelProvider(this).get(PrinterViewModel.class);

        // If the view with that id is not a RecyclerView, no layout manager or observer is
        // attached and no devices are shown.
        if (viewById instanceof RecyclerView) {
            Context context = viewById.getContext();
            RecyclerView recyclerView = (RecyclerView) viewById;
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
            // Observing with the view's lifecycle removes the observer when the view is destroyed,
            // so recreating the view does not stack observers.
            mViewModel.getAllCloudDevices().observe(getViewLifecycleOwner(),
                    cloudDeviceEntities -> recyclerView.setAdapter(new PrinterItemRecyclerViewAdapter(cloudDeviceEntities, PrinterFragment.this))
            );

        }
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_printer_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_printer: {
                Intent intent = new Intent();
                intent.setClass(requireActivity(), AddPrinterActivity.class);
                startActivity(intent);
                return true;
            }
            case R.id.refresh_printer: {
                // This returns at once; the list changes only when new data reaches the repository
                // LiveData observed in onCreateView.
                mViewModel.refreshDeviceList();
                return true;
            }
        }
        // Items other than the two above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        PoloApp.getInstance().setCurrentNavigationIndex(R.id.navigation_printers);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @Override
    public void onEvent(DeviceChangedEvent event) {

    }
}
