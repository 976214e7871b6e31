/*
 * Robolectric tests of WifiActivity against the WifiApServer stub, which each setUp resets and
 * gives the access point Lab with password secret12. listShown launches the screen and waits for
 * its first rows. It must run before connect, which fills the SSID and password fields and taps
 * connect. The tests check the list, joining, and that only a join requested on this screen
 * finishes it. They also check that status polling stops with the screen, and the input checks.
 */
package com.tallatia.poloprintpro.ui.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.poloprintpro.AppHost;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.stubs.WifiApServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The printer's Wi-Fi setup against the AP server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {
    private WifiApServer ap;
    private AppHost host;
    private WifiActivity wifi;

    @Before
    public void setUp() throws Exception {
        ap = WifiApServer.start();
        ap.reset();
        ap.addAccessPoint("Lab", "secret12", 6, -40);
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private RecyclerView listShown() throws Exception {
        wifi = (WifiActivity) host.launch(WifiActivity.class);
        RecyclerView list = wifi.findViewById(R.id.wifi_recyclerview);
        host.runUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static String ssidOf(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.wifi_ssid)).getText().toString();
    }

    private void connect(String ssid, String password) {
        ((EditText) wifi.findViewById(R.id.wifi_ssid_input)).setText(ssid);
        ((EditText) wifi.findViewById(R.id.wifi_password_input)).setText(password);
        wifi.findViewById(R.id.wifi_connect).performClick();
    }

    @Test
    public void aTappedAccessPointIsJoinedAndTheScreenCloses() throws Exception {
        ap.addAccessPoint("Office", "", 11, -70);
        RecyclerView list = listShown();
        // The model is fetched while the activity lives, so its timers can still be read after the
        // screen is destroyed.
        WifiViewModel model = new ViewModelProvider(wifi).get(WifiViewModel.class);
        assertEquals(2, list.getChildCount());
        assertEquals("Office", ssidOf(list, 1));
        // Tapping a row copies its SSID into the input; the password is typed by hand.
        list.getChildAt(0).performClick();
        assertEquals("Lab", ((EditText) wifi.findViewById(R.id.wifi_ssid_input)).getText().toString());
        ((EditText) wifi.findViewById(R.id.wifi_password_input)).setText("secret12");
        wifi.findViewById(R.id.wifi_connect).performClick();
        host.runUntil(() -> wifi.isDestroyed());
        // polling ends with the screen
        assertNull(model.checkStatusTimer);
        assertNull(model.refreshTimer);
    }

    @Test
    public void onlyTheRequestedSsidJoinedCountsAsConnected() throws Exception {
        // The printer joins Lab before the screen opens; two more status polls and 200 ms later
        // the screen must still be open.
        ap.join("Lab", "secret12");
        listShown();
        // the printer is on Lab already, but nothing was requested on this screen
        int polls = ap.statusPolls();
        host.runUntil(() -> ap.statusPolls() >= polls + 2);
        host.run(Duration.ofMillis(200));
        assertFalse(wifi.isFinishing());

        // a poll answered before the request, with the printer's network, counts for nothing
        int sent = ap.statusPolls();
        // ap.statusPolls() advances outside host time, so real sleeps place the connect just after
        // a poll that could only report the existing Lab connection.
        while (ap.statusPolls() == sent) {
            Thread.sleep(10);
        }
        Thread.sleep(300);
        connect("Lab", "wrong-password");
        // Connect disables its button until the answer arrives; a wrong password re-enables it,
        // leaves urc at WRONG_PASSWORD and keeps the screen open.
        assertFalse(wifi.findViewById(R.id.wifi_connect).isEnabled());
        host.runUntil(() -> wifi.findViewById(R.id.wifi_connect).isEnabled());
        assertEquals(WifiApServer.WRONG_PASSWORD, statusCode());
        assertFalse(wifi.isFinishing());
    }

    @Test
    public void pollingEndsWhenTheScreenIsLeftDuringAConnect() throws Exception {
        listShown();
        WifiViewModel model = new ViewModelProvider(wifi).get(WifiViewModel.class);
        // polling started again while it runs, as a second resume does, replaces the running one
        model.startAllTimers();
        connect("Lab", "wrong-password");
        // Closing the host ends the screen while the connect is still waiting for its answer.
        host.close();
        // the connect's answer arrives after the screen is gone
        host.runUntil(() -> statusCode() == WifiApServer.WRONG_PASSWORD);
        host.run(Duration.ofMillis(500));
        // After the answer and 500 ms more, 2.5 s of real time must add no poll, so neither the
        // replaced timer nor the running one outlives the screen.
        int polls = ap.statusPolls();
        Thread.sleep(2500);
        assertEquals(polls, ap.statusPolls());
    }

    @Test
    public void malformedAccessPointsAreSkipped() throws Exception {
        // One point without "chan" and one whose "rssi" is the text "weak" are dropped; Lab and
        // Hall remain, in that order.
        ap.addAccessPoint("NoChannel", "x", 1, -50).remove("chan");
        ap.addAccessPoint("Weak", "x", 1, -90).addProperty("rssi", "weak");
        ap.addAccessPoint("Hall", "x", 1, -60);
        RecyclerView list = listShown();
        assertEquals(2, list.getChildCount());
        assertEquals("Lab", ssidOf(list, 0));
        assertEquals("Hall", ssidOf(list, 1));
    }

    @Test
    public void anEmptySsidShowsAToast() throws Exception {
        listShown();
        // A blank-only SSID counts as empty: a toast appears, the button stays enabled and nothing
        // is joined, so urc stays NOT_JOINED.
        connect("   ", "secret12");
        assertEquals("SSID must not be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(wifi.findViewById(R.id.wifi_connect).isEnabled());
        assertEquals(WifiApServer.NOT_JOINED, statusCode());
    }

    /**
     * Reads the "urc" member of the stub's status JSON as an int.
     */
    private int statusCode() {
        return ap.status().get("urc").getAsInt();
    }
}
