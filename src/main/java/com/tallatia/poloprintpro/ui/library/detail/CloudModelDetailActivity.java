/*
 * Shows one cloud 3D model's details and lets the user send it to the printer. The model arrives
 * as a serializable intent extra and is stored on the view model. scribeUI then fills the image
 * and text fields from it and wires the print button. The button is enabled only while the first
 * device status is online and operational. A RestApiEvent for a cloud model print either switches
 * to the monitor tab and closes this screen, or shows an error toast.
 */
package com.tallatia.poloprintpro.ui.library.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.ActivityCloudModelDetailBinding;
import com.tallatia.poloprintpro.db.entity.Cloud3DModelEntity;
import com.tallatia.poloprintpro.event.BaseEvent;
import com.tallatia.poloprintpro.event.EventType;
import com.tallatia.poloprintpro.event.RestApiEvent;
import com.tallatia.poloprintpro.templates.EventActivity;
import com.tallatia.poloprintpro.util.ResponeType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudModelDetailActivity extends EventActivity<RestApiEvent> {

    private CloudModelDetailViewModel mViewModel;
    private ActivityCloudModelDetailBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mViewModel = new ViewModelProvider(this).get(CloudModelDetailViewModel.class);
        // Must be set before scribeUI reads the model's fields; it is reassigned from the intent
        // on every onCreate.
        mViewModel.m3dMdoel =(Cloud3DModelEntity) intent.getSerializableExtra(Cloud3DModelEntity.class.getName());
        // The content view is set before scribeUI because that method uses the binding's views.
        mBinding = ActivityCloudModelDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setUpArrow(getSupportActionBar());
        scribeUI();
    }

    private void scribeUI() {
        mBinding.pirntButton.setOnClickListener(view->{
            mViewModel.print();
        });
        mViewModel.getDeviceStatus().observe(this, entity->{
            // A null status, an offline device or a non-operational one all disable the controls.
            mBinding.setControlEnabled(entity != null && entity.isOnline() && entity.isOperational());
        });
        String imageUrl = mViewModel.m3dMdoel.getImageUrl();
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.ic_baseline_refresh_24)
                .into(mBinding.i3dModelImage);
        mBinding.t3dModelNameD.setText(mViewModel.m3dMdoel.getName());
        mBinding.t3dModelPrintTime.setText(mViewModel.m3dMdoel.getPrintTime());
        mBinding.t3dModelFilament.setText(mViewModel.m3dMdoel.getFilament());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RestApiEvent event) {
        // Events for other operations are ignored, as are responses other than SUCCESS or FAIL.
        if (event.getEventType() == EventType.PRINT_CLOUD_MODEL){
            if(event.getType() == ResponeType.SUCCESS){
                // Sets the monitor tab as the current navigation index before closing this screen.
                PoloApp.getInstance().setCurrentNavigationIndex(R.id.navigation_monitor);
                finish();
            }else if(event.getType() == ResponeType.FAIL){
                // The message is the print error string, a colon and the event's error text.
                BaseEvent.showErrorToast(this,getString(R.string.print_error) + ": " + event.getErrorMsg() , Toast.LENGTH_LONG);
            }
        }
    }
}
