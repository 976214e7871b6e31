/*
 * Shows the printer monitor screen: temperatures, status text, serial number, jog and cancel
 * controls, local files and a camera view, all driven by LiveData from a fragment-scoped view
 * model. Status, profile, file-list and cloud-device observers push values into the data binding.
 * Button clicks are forwarded to view-model calls. setCamViewVisible decides from the current
 * profile and status whether camera video runs. It is re-run when the printer IP changes, the
 * cloud-device list changes, the fragment resumes, the refresh menu is used or a network event
 * arrives. The camera handler is created lazily on the first video start. The view model must
 * exist before scribeUi registers observers, and mBinding must be set before any of these
 * callbacks touch it.
 */
package com.tallatia.poloprintpro.ui.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.camera.CameraHandler;
import com.tallatia.poloprintpro.databinding.FragmentMonitorBinding;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;
import com.tallatia.poloprintpro.db.entity.PrinterProfileEntity;
import com.tallatia.poloprintpro.event.BaseEvent;
import com.tallatia.poloprintpro.event.EventType;
import com.tallatia.poloprintpro.event.NetworkEvent;
import com.tallatia.poloprintpro.templates.EventFragment;
import com.tallatia.poloprintpro.ui.monitor.camera.CameraMonitorActivity;
import com.tallatia.poloprintpro.util.NetWorkState;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonitorFragment extends EventFragment<BaseEvent> {

    private FragmentMonitorBinding mBinding;
    private MonitorViewModel mViewModel;

    private MenuItem refreshMenu;
    CameraHandler mCamera;

    public FragmentMonitorBinding getmBinding() {
        return mBinding;
    }

    public MonitorViewModel getmViewModel() {
        return mViewModel;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Scoped to this fragment, so the file-list adapter reaches the same instance through
        // getmViewModel.
        mViewModel =
                new ViewModelProvider(this).get(MonitorViewModel.class);

        View root = inflater.inflate(R.layout.fragment_monitor, container, false);


        mBinding = DataBindingUtil.bind(root);
        mBinding.localFileRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without this, onCreateOptionsMenu is never called, refreshMenu stays null and
        // setRefreshVisible does nothing.
        setHasOptionsMenu(true);
        // Runs after mBinding and mViewModel are set, because every observer and listener it
        // registers uses both.
        scribeUi();
        setViewListener();

        return root;
    }

    private void scribeUi() {

        // Hides the second extruder and bed gauges until a printer profile says they exist.
        mBinding.setHasT1(false);
        mBinding.setHasBed(false);
        mViewModel.getDeviceStatus().observe(getViewLifecycleOwner(), deviceStatusEntity -> {
            if (deviceStatusEntity != null) {
                mBinding.setOnline(deviceStatusEntity.isOnline());
                mBinding.setControlEnabled(deviceStatusEntity.isOperational());
                mBinding.setPrintCancelEnabled(deviceStatusEntity.isPrintingOrPause());
                mBinding.snContent.setText(deviceStatusEntity.getSn());

                if (deviceStatusEntity.isPrinting()) {
                    String statusText = deviceStatusEntity.getStatus() == null ? "" : deviceStatusEntity.getStatus();
                    double progress = deviceStatusEntity.getPrintProgress();
                    // Progress is appended only strictly between 0 and 100. For example, status
                    // "Printing" with progress 42.5 shows "Printing   ---   42.50%" followed by
                    // the file name on a new line; at 0 or 100 only the status shows.
                    if (progress < 100 && progress > 0) {
                        statusText += "   ---   " + String.format("%.2f", progress) + "%";
                        statusText += "\n";
                        statusText += deviceStatusEntity.getPrintFileName();
                    }
                    mBinding.statusText.setText(statusText);
                } else {
                    mBinding.statusText.setText(String.valueOf(deviceStatusEntity.getStatus()));
                }
                mBinding.t0Temp.setText(String.valueOf(deviceStatusEntity.getActualTool0Temp()));
                // The gauge rotation scales the temperature to a full turn; a reading equal to the
                // tool maximum gives 360.
                mBinding.t0Temp.setRotateAngle(mViewModel.getRotateToolAngle(deviceStatusEntity.getActualTool0Temp()));
                mBinding.t1Temp.setText(String.valueOf(deviceStatusEntity.getActualTool1Temp()));
                mBinding.t1Temp.setRotateAngle(mViewModel.getRotateToolAngle(deviceStatusEntity.getActualTool1Temp()));
                mBinding.bedTemp.setText(String.valueOf(deviceStatusEntity.getActualBedTemp()));
                mBinding.bedTemp.setRotateAngle(mViewModel.getRotateBedAngle(deviceStatusEntity.getActualBedTemp()));
                // The camera is refreshed only when the IP differs from the stored one, so routine
                // status updates do not restart the video each time.
                if (deviceStatusEntity.getPrinterIp() != null) {
                    if (!deviceStatusEntity.getPrinterIp().equals(mViewModel.getDeviceIpStr())) {
                        mViewModel.setDeviceIp(deviceStatusEntity.getPrinterIp());
                        setCamViewVisible();
                    }
                }

            } else {
                // A null status marks the printer offline but leaves the other fields showing
                // their last values.
                mBinding.setOnline(false);

            }

        });

        // Each new list replaces the whole adapter; rows are not updated in place.
        mViewModel.getLocalFileList().observe(getViewLifecycleOwner(),
                localFileEntities -> mBinding.localFileRecyclerview.setAdapter(
                        new LocalFileItemRecyclerViewAdapter(localFileEntities, this)));

        mViewModel.getCurrentPrinterProfile().observe(getViewLifecycleOwner(), printerProfileEntity -> {
            if (printerProfileEntity != null) {
                mBinding.setHasBed(printerProfileEntity.isHasHeatedBed());
                // A second tool gauge appears only for profiles with more than one extruder.
                mBinding.setHasT1(printerProfileEntity.getExtruderCount() > 1);
                mBinding.setCameraIconVisible(printerProfileEntity.isHasCamera());
            }
        });

        mViewModel.getAllCloudDevices().observe(getViewLifecycleOwner(), cloudDeviceEntities -> {
            // The refresh menu shows only when at least one cloud device exists; if the menu is
            // not built yet, this has no effect.
            setRefreshVisible(cloudDeviceEntities.size() > 0);
            setCamViewVisible();
        });
    }

    private void setViewListener() {

        mBinding.printCancel.setOnClickListener(v -> {
            mViewModel.cancel();
        });
        mBinding.jogLeft.setOnClickListener(v -> {
            mViewModel.jogLeft();
        });

        mBinding.jogRight.setOnClickListener(v -> {
            mViewModel.jogRight();
        });
        mBinding.jogBack.setOnClickListener(v -> {
            mViewModel.jogBack();
        });
        mBinding.jogFront.setOnClickListener(v -> {
            mViewModel.jogFront();
        });
        mBinding.jogDown.setOnClickListener(v -> {
            mViewModel.jogDown();
        });
        mBinding.jogUp.setOnClickListener(v -> {
            mViewModel.jogUp();
        });
        mBinding.jogHome.setOnClickListener(v -> {
            mViewModel.home();
        });

        mBinding.localFileRefresh.setOnClickListener(v -> {
            mViewModel.refreshLocalFile();
        });


        mBinding.camButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), CameraMonitorActivity.class);
            // The "ip" extra is added only when a status value exists; otherwise the camera
            // activity starts without it.
            if (mViewModel.getDeviceStatus() != null && mViewModel.getDeviceStatus().getValue() != null) {
                String printerIp = mViewModel.getDeviceStatus().getValue().getPrinterIp();
                intent.putExtra("ip", printerIp);
            }
            startActivity(intent);
        });

        mBinding.getCloudSnapButton.setOnClickListener(view -> RefreshCloudImage());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
        // The handler's view lived in this layout; the next view builds its own.
        mCamera = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the monitor tab as current in the app-wide navigation state.
        PoloApp.getInstance().setCurrentNavigationIndex(R.id.navigation_monitor);
        // Video stopped by onPause starts again.
        if (mCamera != null) {
            setCamViewVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video stops whenever the fragment pauses. It starts again on resume, and on the next
        // status, network, device-list or refresh event.
        if (mCamera != null) {
            mCamera.stopVideo();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_other_menu, menu);
        // Kept so the cloud-device observer can show or hide this item later.
        refreshMenu = menu.findItem(R.id.refresh_menu_item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh_menu_item) {
            // Reconnects the socket, then recomputes the camera state from the current values.
            mViewModel.reconnectCurrent();
            setCamViewVisible();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setRefreshVisible(boolean visible) {
        if (refreshMenu != null) {
            refreshMenu.setVisible(visible);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkReceived(NetworkEvent event) {
        // Every network event, whatever its state, re-runs the camera check below.
        if (event.getState() == NetWorkState.NONE) {
        }
        setCamViewVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(BaseEvent event){

        // Ends the snapshot wait started by RefreshCloudImage, re-enabling the button and hiding
        // the progress info.
        if (EventType.PROCESS_SNAP_FINISHED == event.getType()){
            setSnapProcessing(false);
        }

    }

    /**
     * Reads the latest LiveData values rather than waiting for an emission. The camera shows only
     * when the profile has a camera and the status reports online; otherwise any running video is
     * stopped. The LAN or remote label is updated in both cases.
     */
    private void setCamViewVisible() {
        PrinterProfileEntity printerProfileEntity = mViewModel.getCurrentPrinterProfile().getValue();
        DeviceStatusEntity deviceStatusEntity = mViewModel.getDeviceStatus().getValue();
        boolean online = deviceStatusEntity != null && deviceStatusEntity.isOnline();
        // Compares the phone's Wi-Fi address with the IP last stored through setDeviceIp, not
        // directly with this status.
        boolean isSameLan = mViewModel.isSimpleInSameLan(requireContext());
        boolean camEnable = printerProfileEntity != null && printerProfileEntity.isHasCamera() && online;
        setSameLanUi(isSameLan);
        mBinding.setCamImageShow(camEnable);
        if (camEnable) {
            showCamVideo(deviceStatusEntity.getPrinterIp(), isSameLan);
        } else {
            if (mCamera != null) {
                mCamera.stopVideo();
            }
        }
    }


    /**
     * The handler is built once per view. Later calls reuse it and restart the video with the
     * current IP and LAN flag.
     */
    public void showCamVideo(String ip, boolean sameLan) {
        if (mCamera == null) {

            FrameLayout frameLayout = mBinding.printviewVideo;
            mCamera = new CameraHandler(getActivity(), ip, frameLayout);
            // The handler's view is added to the frame only once, when the handler is created.
            frameLayout.addView(mCamera.getView());
        }
        mCamera.setIp(ip);
        // Stopping before starting makes each call a restart with the new IP and LAN mode.
        mCamera.stopVideo();
        mCamera.startVideo(sameLan);
        setSnapProcessing(false);
    }

    public void RefreshCloudImage() {
        if (mCamera != null) {
            // The button stays disabled until a PROCESS_SNAP_FINISHED event or the next video
            // start; with no camera handler the call does nothing.
            setSnapProcessing(true);
            mCamera.RefreshCloudImage();
        }
    }

    private void setSameLanUi(boolean samelan) {
        mBinding.samelanTips.setText(samelan ? R.string.lan : R.string.remote);
    }

    private void setSnapProcessing(boolean processing) {
        mBinding.getCloudSnapButton.setEnabled(!processing);
        mBinding.processInfo.setVisibility(processing ? View.VISIBLE : View.GONE);
    }
}
