/*
 * Hosts the app's bottom-navigation shell. onCreate inflates the layout, links the nav host
 * controller to the action bar and the bottom view, gets the activity-scoped MainViewModel and
 * starts the network service if none is running. Device-change events from the event bus are
 * passed on to the network service, and failed short REST events become error toasts. On resume
 * the last stored tab is selected again, and connectivity changes are posted again as
 * NetworkEvent.
 */
package com.tallatia.poloprintpro.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.ActivityMainBinding;
import com.tallatia.poloprintpro.event.BaseEvent;
import com.tallatia.poloprintpro.event.DeviceChangedEvent;
import com.tallatia.poloprintpro.event.NetworkEvent;
import com.tallatia.poloprintpro.event.RestApiShortEvent;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.templates.EventActivity;
import com.tallatia.poloprintpro.util.NetWorkState;
import com.tallatia.poloprintpro.util.ResponeType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends EventActivity<DeviceChangedEvent> {
    private ActivityMainBinding mBinding;

    public MainViewModel mainViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_library, R.id.navigation_printers, R.id.navigation_monitor, R.id.navigation_home)
                .build();
        // The controller is looked up from nav_host_fragment in the layout set just above, so
        // setContentView must run first.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(mBinding.navView, navController);

        // The view model is scoped to this activity, so any caller that uses the activity as the
        // owner gets this same instance.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class) ;
        startNetworkService();
    }

    /**
     * ASYNC delivery makes the call to the network service on a background thread instead of the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    @Override
    public void onEvent(DeviceChangedEvent e) {
        NetworkService.getInstance()
                .onDeviceChanged(e.getDevice().getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestApiShortEvent(RestApiShortEvent e) {
        // Only failures produce a toast; every other response type is ignored here.
        if(e.getType() == ResponeType.FAIL) {
            BaseEvent.showErrorToast(getApplicationContext(), e.getErrorMsg(),Toast.LENGTH_SHORT) ;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tab fragments store their menu id here in onResume, for example HomeFragment stores
        // navigation_home. A value of zero or less means nothing is stored, and the default tab is
        // left alone.
        int navigationIndex = PoloApp.getInstance().getCurrentNavigationIndex() ;
        if(navigationIndex > 0) {
            mBinding.navView.setSelectedItemId(navigationIndex);
        }
    }

    public void startNetworkService() {
        // A null singleton is taken to mean the service is not running, so a second copy is not
        // started.
        if(NetworkService.getInstance() == null) {
            startService(NetworkService.newIntent(this));
        }
    }

    @Override
    public void netWorkChange(NetWorkState state) {
        super.netWorkChange(state);
        // Other screens get connectivity changes only through this posted event.
        EventBus.getDefault().post(new NetworkEvent(state));
    }
}
