/*
 * Builds the home settings tab. It observes the current user from HomeViewModel to show the name,
 * show the notification row for some login types and set the switch state, and it observes the app
 * theme to label the theme row. Click handlers change device notifications through the view model,
 * open the Wi-Fi screen, pick a theme from a dialog, or log out to LoginActivity. A refresh menu
 * item asks the view model to reload the user, and onResume records this tab so MainActivity can
 * restore it.
 */
package com.tallatia.poloprintpro.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.FragmentHomeBinding;
import com.tallatia.poloprintpro.event.BaseEvent;
import com.tallatia.poloprintpro.templates.EventFragment;
import com.tallatia.poloprintpro.ui.MainActivity;
import com.tallatia.poloprintpro.ui.login.LoginActivity;
import com.tallatia.poloprintpro.ui.wifi.WifiActivity;
import com.tallatia.poloprintpro.util.DeviceNotification;
import com.tallatia.poloprintpro.util.LoginType;
import com.tallatia.poloprintpro.util.PoloTheme;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends EventFragment<BaseEvent> {

    private FragmentHomeBinding mBinding;
    private HomeViewModel mViewModel;
    private MainActivity mainActivity = null;

    /**
     * This stays null until onCreateOptionsMenu runs, which is why setRefreshVisible checks it.
     */
    private MenuItem refreshMenu;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, not the activity, so it is separate from
        // MainActivity's view model.
        mViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mBinding = FragmentHomeBinding.inflate(getLayoutInflater());
        LinearLayout homeLayout = mBinding.getRoot();
        // Without this call onCreateOptionsMenu is never invoked, and the refresh item does not
        // appear.
        setHasOptionsMenu(true);

        subscribeUi(homeLayout);
        return homeLayout;
    }

    /**
     * The observers use the view lifecycle owner, so they stop when the view is destroyed and do
     * not touch the binding after that.
     */
    private void subscribeUi(View v) {
        // Update the data

        mViewModel.getTbUser().observe(getViewLifecycleOwner(), user -> {
            if(user != null) {
                // Any exception while parsing the stored values ends this update, and the next
                // emission of the user tries again.
                try {
                    if(user.getLoginType() != null) {
                        // The notification row is shown only for FACEBOOK or WECHAT logins; any
                        // other login type hides it.
                        boolean notificationEnabled = LoginType.FACEBOOK == LoginType.parse(user.getLoginType())
                                || LoginType.WECHAT == LoginType.parse(user.getLoginType());
                        mBinding.notificationLayeout.setVisibility(notificationEnabled ? View.VISIBLE : View.GONE);
                        mBinding.messagePushOn.setEnabled(true);
                    }
                    if(user.getFirstName()!=null) {
                        mBinding.userNameText.setText(user.getFirstName());
                    }
                    if(user.getDeviceNotification() != null) {
                        // Any stored value other than DO_NOTHING shows the switch as on.
                        boolean checked = DeviceNotification.DO_NOTHING != DeviceNotification.parse(user.getDeviceNotification());
                        mBinding.messagePushOn.setChecked(checked);
                    }
                } catch (Exception e){

                }
            }
            Log.d("TAG", "homeview subscribeUi: ");
        });

        //设置是否接收推送信号
        mBinding.messagePushOn.setOnClickListener(v1 -> {
            // isChecked already holds the new state when the click listener runs, so it is sent as
            // the requested setting.
            mViewModel.setDeviceNotification(mBinding.messagePushOn.isChecked());
        });

        //wifi设置
        mBinding.wifiLayout.setOnClickListener(view -> {
            Intent intent = new Intent() ;
            intent.setClass(requireActivity(), WifiActivity.class);
            requireActivity().startActivity(intent);
        });

        //设置主题
        mBinding.themeLayout.setOnClickListener(v1 -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            // PoloTheme.parse maps the clicked row position to a theme, so the order of the
            // entries in theme_array decides which theme each row sets.
            builder.setTitle(R.string.pick_theme)
                    .setItems(R.array.theme_array, (dialogInterface, i) ->
                            PoloApp.getInstance().setPoloTheme(PoloTheme.parse(i))
                    );
            builder.show();
        });
        PoloApp.getInstance().getCurrentTheme().observe(getViewLifecycleOwner(), theme->{
            // LIGHT and DARK have their own labels; any other value falls through to the system
            // label.
            switch (theme){
                case LIGHT:
                    mBinding.themeText.setText(R.string.theme_light);
                    break;
                case DARK:
                    mBinding.themeText.setText(R.string.theme_dark);
                    break;
                default:
                    mBinding.themeText.setText(R.string.theme_system);
                    break;
            }
        });

        //退出登录
        mBinding.logoutLayout.setOnClickListener((view)-> {
            // The network service handles logout before the login screen opens.
            mViewModel.logout();
            Intent intent = new Intent();
            intent.setClass(requireActivity(), LoginActivity.class);
            startActivity(intent);
            //结束本页面
            requireActivity().finish();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(BaseEvent event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // MainActivity.onResume reads this id to select the home tab again.
        PoloApp.getInstance().setCurrentNavigationIndex(R.id.navigation_home);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_other_menu,menu);
        refreshMenu = menu.findItem(R.id.refresh_menu_item);
        // The refresh item is made visible each time this menu is built.
        setRefreshVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning true marks the refresh as handled; every other item goes to the default
        // handling.
        if(item.getItemId()==R.id.refresh_menu_item) {
            mViewModel.updateUser();
            return true ;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setRefreshVisible(boolean visible) {
        if(refreshMenu != null) {
            refreshMenu.setVisible(visible);
        }

    }
}
