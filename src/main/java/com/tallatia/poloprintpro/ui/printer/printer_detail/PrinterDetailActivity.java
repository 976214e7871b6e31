/*
 * Shows the details of one cloud device handed over in the launching Intent and lets the user
 * delete it after confirming. onCreate reads the device from the Intent extra, stores it on the
 * view model, and then fills the text views from it. Confirming the delete dialog asks the view
 * model to delete the device and disables the delete button. The outcome comes back on the main
 * thread as a RestApiEvent through onEvent. onEvent re-enables the button and then either
 * navigates back or shows the error message.
 */
package com.tallatia.poloprintpro.ui.printer.printer_detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.ActivityPrinterDetailBinding;
import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;
import com.tallatia.poloprintpro.event.EventType;
import com.tallatia.poloprintpro.event.RestApiEvent;
import com.tallatia.poloprintpro.templates.EventActivity;
import com.tallatia.poloprintpro.util.ResponeType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type argument makes RestApiEvent the event this screen receives through its onEvent
 * subscriber.
 */
public class PrinterDetailActivity extends EventActivity<RestApiEvent> {

    private ActivityPrinterDetailBinding mBinding;
    private PrinterDetailViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mBinding = ActivityPrinterDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mViewModel = new ViewModelProvider(this).get(PrinterDetailViewModel.class);

        setUpArrow(getSupportActionBar());

        // The extra is keyed by the entity's class name and must hold a Serializable
        // CloudDeviceEntity, because scribeUi reads device without a null check.
        mViewModel.device = (CloudDeviceEntity)intent.getSerializableExtra(CloudDeviceEntity.class.getName());
        scribeUi();
    }

    private void scribeUi() {
        // The device name goes into detailSnContent and the label into detailNameContent.
        mBinding.detailSnContent.setText(mViewModel.device.getName());
        mBinding.detailNameContent.setText(mViewModel.device.getLabel());
        mBinding.detailTypeContent.setText(mViewModel.device.getType());
        mBinding.creatTimeContent.setText(mViewModel.device.getCreatedTimeReadable());

        mBinding.printerDelete.setOnClickListener((t) -> {
            // The delete request starts only from the OK button of this dialog; Cancel closes it
            // with no effect.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.delete_warning)
                    .setNegativeButton(android.R.string.cancel, (i, j) -> {

                    })
                    .setPositiveButton(android.R.string.ok, (i, j) -> {
                        mViewModel.deleteDevice();
                        // The button stays disabled until a DELETE_DEVICE event arrives, so a
                        // second request cannot start while one is pending.
                        mBinding.printerDelete.setEnabled(false);
                    })
                    .show();
        });
    }


    /**
     * Main thread mode lets this method touch views directly. Events of any other type are
     * ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RestApiEvent event) {

        if (event.getEventType() == EventType.DELETE_DEVICE) {
            // The button is re-enabled for both outcomes, so a failed delete can be retried.
            mBinding.printerDelete.setEnabled(true);
            if (ResponeType.SUCCESS == event.getType()) {
                navigateToPrevious();
            } else {
                // A failure with a null error message only re-enables the button and shows no
                // dialog.
                if (event.getErrorMsg() != null) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.error)
                            .setMessage(event.getErrorMsg())
                            .setPositiveButton(android.R.string.ok, (i, j) -> {

                            })
                            .show();
                }
            }
        }

    }
}
