/*
 * Collects a device serial number, typed or scanned from a QR code, plus a label, and submits them
 * through AddPrinterViewModel. The submit button is disabled once a request is sent and re-enabled
 * when a RestApiEvent of type ADD_DEVICE arrives on the main thread; success returns to the
 * previous screen. Scanning first checks the camera permission through EasyPermissions, then
 * starts QRScanActivity for a result whose SCAN_RESULT string fills the serial field.
 */
package com.tallatia.poloprintpro.ui.printer.add_printer;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.ActivityAddPrinterBinding;
import com.tallatia.poloprintpro.event.EventType;
import com.tallatia.poloprintpro.event.RestApiEvent;
import com.tallatia.poloprintpro.templates.EventActivity;
import com.tallatia.poloprintpro.util.ResponeType;
import com.tallatia.poloprintpro.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddPrinterActivity extends EventActivity<RestApiEvent> implements EasyPermissions.PermissionCallbacks {


    private AddPrinterViewModel mViewModel;
    private ActivityAddPrinterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPrinterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpArrow(getSupportActionBar());
        mViewModel = new ViewModelProvider(this).get(AddPrinterViewModel.class);
        // The keyboard is shown on open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding.submit.setOnClickListener(view -> {
            Editable snObj = binding.deviceSn.getText();
            // An empty serial shows an error dialog and sends nothing, and the button stays
            // enabled.
            if (StringUtils.isEditableValueEmpty(snObj)) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.error)
                        .setMessage(R.string.sn_empty_error)
                        .setNegativeButton(R.string.cancel, (d, w) -> {
                        })
                        .show();
            } else {
                String label = StringUtils.getEditableValue(binding.deviceLabel.getText());
                mViewModel.addDevice(snObj.toString(), label);
                // Stays disabled until an ADD_DEVICE event re-enables it, so repeated taps cannot
                // send the same request twice.
                binding.submit.setEnabled(false);
            }
        });

        binding.qrButton.setOnClickListener(view -> checkPermissionsAndScan());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(RestApiEvent event) {
        // Events for other API calls are ignored and leave the button as it is.
        if (event.getEventType() == EventType.ADD_DEVICE) {
            binding.submit.setEnabled(true);
            if (ResponeType.SUCCESS == event.getType()) {
                navigateToPrevious();
            } else if (event.getErrorMsg() != null && event.getErrorMsg().contains("31")) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.error)
                        .setMessage(R.string.device_exits)
                        .setPositiveButton(android.R.string.ok, (d, w) -> {
                        })
                        .show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled scan or a result without data leaves the serial field unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            if (requestCode == REQUEST_CODE_SCAN) {
                String scanResult = data.getStringExtra("SCAN_RESULT");
                if (scanResult != null) {
                    binding.deviceSn.setText(scanResult.trim());
                }
            }
        }
    }


    public static final int RC_CAMERA = 0X01;
    public final int REQUEST_CODE_QR = 0;
    public static final int REQUEST_CODE_PHOTO = 2;

    //扫描二维码
    public static final int REQUEST_CODE_SCAN = 1;

    /**
     * 检查权限并打开相机扫码
     */
    @AfterPermissionGranted(RC_CAMERA)
    private void checkPermissionsAndScan() {
        // When permission is granted here the scan starts at once; otherwise the request's result
        // later re-enters this method through the annotation.
        String[] perms = {Manifest.permission.CAMERA};
        //如果有摄像头的权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            startScan();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.permission_camera),
                    RC_CAMERA, perms);
        }
    }

    /**
     * 打开二维码扫描界面
     */
    private void startScan() {
        Intent intent = new Intent();
        intent.setClass(this, QRScanActivity.class);
        // REQUEST_CODE_SCAN is the code onActivityResult checks before reading SCAN_RESULT.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions needs the results forwarded to run its callbacks and the
        // @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * On denial no scan starts; the serial can still be typed by hand.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
