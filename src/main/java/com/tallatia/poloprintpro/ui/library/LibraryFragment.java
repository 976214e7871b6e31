/*
 * Shows the cloud 3D model library as a list or grid and drives the toolbar menu around it.
 * onCreateView inflates the binding and gets LibraryViewModel. It then picks a layout manager from
 * the screen width and subscribes to the view model's model and device LiveData. Each model list
 * emission replaces the adapter, and the device list decides whether the refresh menu item is
 * visible. ViewRefreshEvent messages for the library toggle the loading state. The menu items
 * either ask the view model to refresh the list or open CameraActivity.
 */
package com.tallatia.poloprintpro.ui.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.FragmentLibraryBinding;
import com.tallatia.poloprintpro.event.EventType;
import com.tallatia.poloprintpro.event.ViewRefreshEvent;
import com.tallatia.poloprintpro.templates.EventFragment;
import com.tallatia.poloprintpro.ui.library.scan.CameraActivity;
import com.tallatia.poloprintpro.util.ProgressType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LibraryFragment extends EventFragment<ViewRefreshEvent> {
    private LibraryViewModel mViewModel;
    /**
     * Default only; setColumnCount overwrites it before the layout manager is chosen.
     */
    private int mColumnCount = 3;
    private FragmentLibraryBinding mBinding;
    /**
     * Assigned in onCreateOptionsMenu and null until the menu exists, which is why
     * setRefreshVisible checks it.
     */
    private MenuItem refreshMenu;
    RecyclerView recyclerView;

    public static LibraryFragment newInstance() {
        return new LibraryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_library, container, false);
        View root = mBinding.getRoot();
        View view = root.findViewById(R.id.library_recyclerview);
        // Scoped to this fragment, so a recreated view gets the same view model and its existing
        // LiveData.
        mViewModel =  new ViewModelProvider(this).get(LibraryViewModel.class);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        // Set the layout manager
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            recyclerView = (RecyclerView) view;

            setColumnCount();
            // A width that fits one icon or less, zero columns included, falls back to a vertical
            // list instead of a grid.
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
        }
        // Must run after recyclerView is assigned, because the model observer sets its adapter.
        subscribeUi();
        return root;
    }

    /**
     * Subtracts a margin on each side from the width, divides by the icon size and truncates. For
     * example, 1080 px wide with a 16 px margin and a 320 px icon gives (1080 - 32) / 320 = 3.275,
     * so 3 columns.
     */
    private void setColumnCount() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float iconSize = getResources().getDimension(R.dimen.icon_3d_model_size);
        float padding = getResources().getDimension(R.dimen.view_margin);
        mColumnCount = (int)((screenWidth - 2*padding )/iconSize);

    }

    private void subscribeUi() {
        // Observers use the view lifecycle, so they stop with the view and are added again for
        // each new view.
        mViewModel.getCloud3DModels().observe(getViewLifecycleOwner(),
                entitys -> {
                    // Loading is cleared only once models exist; an empty or null list leaves the
                    // loading state unchanged.
                    if (entitys != null && entitys.size() > 0){
                        mBinding.setIsLoading(false);
                    }
                    // A new adapter is built on every emission rather than updating the old one.
                    // The fragment is passed so clicks can start activities and image loads follow
                    // its lifecycle.
                    recyclerView.setAdapter(new LibraryItemRecyclerViewAdapter(entitys, LibraryFragment.this));
                });
        mViewModel.getAllCloudDevices().observe(getViewLifecycleOwner(), entitys->{
            // The refresh item shows only while at least one cloud device exists.
            setRefreshVisible(entitys.size()> 0);
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ViewRefreshEvent event) {
        // Only library refresh events count; START shows the loading state and any other action
        // hides it.
        if (EventType.LIBRARY_VIEW_REFRESH == event.getViewType()){
            mBinding.setIsLoading(event.getAction() == ProgressType.START);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the library tab as the current navigation index each time the fragment resumes.
        PoloApp.getInstance().setCurrentNavigationIndex(R.id.navigation_library);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull  Menu menu, @NonNull  MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_library_menu,menu);
        refreshMenu = menu.findItem(R.id.refresh_library);
        // Covers a device list that arrived before the menu existed, when the observer had no item
        // to change.
        if (mViewModel.getAllCloudDevices().getValue() != null){
            setRefreshVisible(mViewModel.getAllCloudDevices().getValue().size() > 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh_library:
                // Starts an asynchronous reload; nothing comes back through this call.
                mViewModel.refresh3dModelList();
                return true;
            case R.id.scan_object:
                Intent intent = new Intent();
                intent.setClass(requireActivity(), CameraActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Does nothing until the menu has been created.
     */
    public void setRefreshVisible(boolean visible){
        if (refreshMenu != null){
            refreshMenu.setVisible(visible);
        }
    }
}
