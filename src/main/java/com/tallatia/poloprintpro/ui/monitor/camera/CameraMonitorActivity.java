/*
 * Shows a camera stream in a WebView for a device IP taken from the launching intent's "ip" extra
 * or from the address field when refresh is pressed. Each load stops any page still loading before
 * requesting the new URL, and pausing the activity stops loading too. saveNewIp writes a
 * non-empty, trimmed IP into the first device status row on a background thread, and only if such
 * a row exists.
 */
package com.tallatia.poloprintpro.ui.monitor.camera;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;

import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.databinding.ActivityCameraMonitorBinding;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;
import com.tallatia.poloprintpro.db.repository.DataRepository;
import com.tallatia.poloprintpro.templates.BaseActivity;
import com.tallatia.poloprintpro.util.StringUtils;

public class CameraMonitorActivity extends BaseActivity {

    private ActivityCameraMonitorBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCameraMonitorBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setUpArrow(getSupportActionBar());

        // Wide viewport plus overview mode fit the stream page to the view's width, and the zoom
        // settings let the user enlarge it.
        mBinding.camWebview.getSettings().setLoadWithOverviewMode(true);
        mBinding.camWebview.getSettings().setUseWideViewPort(true);
        mBinding.camWebview.getSettings().setSupportZoom(true);
        mBinding.camWebview.getSettings().setBuiltInZoomControls(true);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final String ip;
        // Without the extra this yields null, so the field keeps its layout text and nothing loads
        // until refresh is pressed.
        if ((ip = (String) getIntent().getSerializableExtra("ip")) != null) {
            mBinding.camIpAddress.setText(ip);
            load(ip);
        }

        mBinding.camRefreshButton.setOnClickListener(view -> {
            if (mBinding.camIpAddress.getText() != null) {
                load(mBinding.camIpAddress.getText().toString());
            }
        });
    }

    public void load(String ip) {
        if (ip == null) return;
        mBinding.camWebview.stopLoading();
        mBinding.camWebview.loadUrl("http://" + ip.trim() + ":8080/?action=stream");
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.camWebview.stopLoading();
    }

    public void saveNewIp(String ip) {
        if (StringUtils.isEmpty(ip)) return;

        final DataRepository repository = PoloApp.getInstance().getRepository();
        // The read and the update are synchronous repository calls, so they run off the main
        // thread and the method returns before the write finishes.
        AsyncTask.execute(() -> {
            DeviceStatusEntity status = repository.getDeviceStatusRepository().getFirstSync();
            if (status != null) {
                status.setPrinterIp(ip.trim());
                repository.getDeviceStatusRepository().updateSync(status);
            }
        });

    }
}
