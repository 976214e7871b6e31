/*
 * Each test signs in, either through the login screen's Facebook button or with an email account
 * via SignedIn, opens the Home tab and clicks its rows. State is checked in two places: the cloud
 * server's user fields and the user row the tab's HomeViewModel holds, read through shown(). sent
 * waits on both, so a click is repeated only after the previous round trip has landed. Theme picks
 * go through the dialog the theme row opens, by list position.
 */
package com.tallatia.poloprintpro.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.AccessToken;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallatia.poloprintpro.AppHost;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.SignedIn;
import com.tallatia.poloprintpro.db.entity.TbUserEntity;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.stubs.PrintCloudServer;
import com.tallatia.poloprintpro.ui.MainActivity;
import com.tallatia.poloprintpro.ui.login.LoginActivity;
import com.tallatia.poloprintpro.ui.wifi.WifiActivity;
import com.tallatia.poloprintpro.util.PoloTheme;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The Home tab of the main screen (name, notification switch, theme, refresh, Wi-Fi,
 * logout) against the print-cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private PrintCloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        cloud = PrintCloudServer.start();
        cloud.reset();
        // WifiActivity is given to hold. After the Wi-Fi row opens it, the main screen is still on
        // top, and the launch is checked through host.started.
        host = new AppHost().hold(WifiActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void homeTab() throws Exception {
        host.runUntil(() -> host.top() instanceof MainActivity);
        ((BottomNavigationView) host.top().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_home);
        host.run(Duration.ofMillis(300));
        // The user name is filled from the database after the tab shows, so an empty name means
        // the tab has not got its row yet.
        host.runUntil(() -> text(R.id.user_name_text).length() > 0);
    }

    /** Signs in through the login screen's Facebook button and opens the Home tab. */
    private PrintCloudServer.User facebookHome() throws Exception {
        host.launch(LoginActivity.class).findViewById(R.id.facebook_login_button).performClick();
        homeTab();
        // The user the cloud created for this Facebook sign-in.
        PrintCloudServer.User user = cloud.findUser("facebook:facebook-token-facebook-user");
        // the sign-in sync's last write (the refreshed token) has reached the tab
        host.runUntil(() -> cloud.refreshes > 0 && user.token.equals(shown().getToken()));
        return user;
    }

    /** The user row as the tab last got it: Room hands rows over in the order they were written. */
    private TbUserEntity shown() {
        Fragment navHost = ((MainActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary navigation fragment is the tab now shown, which is Home after
        // homeTab. ViewModelProvider on it returns the HomeViewModel that fragment uses, whose
        // value is null until the row has loaded.
        Fragment home = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        return new ViewModelProvider(home).get(HomeViewModel.class).getTbUser().getValue();
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    private Switch push() {
        return host.top().findViewById(R.id.message_push_on);
    }

    /** Waits until the cloud has the value and the tab has got the stored answer. */
    private void sent(PrintCloudServer.User user, String value) throws Exception {
        host.runUntil(() -> value.equals(user.deviceNotification) && value.equals(shown().getDeviceNotification()));
    }

    /**
     * Opens the theme dialog from its row and clicks the entry at the given position (0 light, 1
     * dark, 2 system, as the theme test pairs them), then runs 200 ms so the mode applies.
     */
    private void pickTheme(int item) throws Exception {
        host.top().findViewById(R.id.theme_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        host.run(Duration.ofMillis(200));
    }

    @Test
    public void homeTabRunsThroughTheApp() throws Exception {
        PrintCloudServer.User user = facebookHome();
        assertEquals("facebook user", text(R.id.user_name_text));
        // The notification row shows for this Facebook user; for an email user it is GONE, as a
        // later test checks.
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.notification_layeout).getVisibility());
        assertTrue(push().isEnabled());
        // The switch starts off, so the first click sends ALL_PRINT_STATUS.
        push().performClick();
        sent(user, "ALL_PRINT_STATUS");

        pickTheme(1);
        assertEquals("Dark", text(R.id.theme_text));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        assertTrue(push().isChecked());
        // The cloud value is changed behind the app's back. Only the refresh menu item reloads it,
        // after which the switch turns off.
        user.deviceNotification = "DO_NOTHING";
        assertTrue(shadowOf(host.top()).getOptionsMenu().findItem(R.id.refresh_menu_item).isVisible());
        assertTrue(shadowOf(host.top()).clickMenuItem(R.id.refresh_menu_item));
        host.runUntil(() -> !push().isChecked());

        host.top().findViewById(R.id.wifi_layout).performClick();
        host.run(Duration.ofMillis(200));
        assertNotNull(host.started(WifiActivity.class));

        Activity main = host.top();
        // Logout must end on the login screen with the Facebook token cleared, the main screen
        // destroyed and no NetworkService instance left.
        host.top().findViewById(R.id.logout_layout).performClick();
        host.runUntil(() -> host.top() instanceof LoginActivity && AccessToken.getCurrentAccessToken() == null);
        assertTrue(main.isDestroyed());
        assertNull(NetworkService.getInstance());
    }

    @Test
    public void theSwitchSendsItsNewValueAndIsPutBackWhenTheCloudCannotBeReached() throws Exception {
        PrintCloudServer.User user = facebookHome();
        push().performClick();
        sent(user, "ALL_PRINT_STATUS");
        push().performClick();
        sent(user, "DO_NOTHING");

        // With the cloud unreachable, a click to switch on fails. The switch is put back off, a
        // toast starts with the failure text, and the cloud keeps DO_NOTHING.
        cloud.unreachable = true;
        push().performClick();
        host.runUntil(() -> ShadowToast.getLatestToast() != null && !push().isChecked());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(host.top().getString(R.string.set_nofication_fail)));
        assertEquals("DO_NOTHING", user.deviceNotification);
    }

    @Test
    public void theNotificationRowIsHiddenForAnEmailUser() throws Exception {
        cloud.addUser("ann@example.com", "secret1", "Ann");
        SignedIn.mainScreen(host, "ann@example.com", "secret1");
        homeTab();
        assertEquals(View.GONE, host.top().findViewById(R.id.notification_layeout).getVisibility());
    }

    @Test
    public void eachThemeSetsItsNightModeAndLabel() throws Exception {
        cloud.addUser("ann@example.com", "secret1", "Ann");
        SignedIn.mainScreen(host, "ann@example.com", "secret1");
        homeTab();
        assertEquals("Follow system", text(R.id.theme_text));
        // Each row is {dialog position, expected night mode, label}. The order dark, light, system
        // makes every pick change the mode from the one before, starting from Follow system.
        int[][] picks = {{1, AppCompatDelegate.MODE_NIGHT_YES, R.string.theme_dark},
                {0, AppCompatDelegate.MODE_NIGHT_NO, R.string.theme_light},
                {2, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.theme_system}};
        for (int[] pick : picks) {
            pickTheme(pick[0]);
            assertEquals(pick[1], AppCompatDelegate.getDefaultNightMode());
            assertEquals(host.top().getString(pick[2]), text(R.id.theme_text));
            // PoloTheme.parse takes the same list position as the dialog, so both must agree on
            // the order.
            assertEquals(PoloTheme.parse(pick[0]), PoloApp.getInstance().getCurrentTheme().getValue());
        }
    }
}
