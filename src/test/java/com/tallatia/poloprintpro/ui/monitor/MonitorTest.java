/*
 * Checks the Monitor tab of the main screen for a signed-in user with one printer. Each test
 * changes the printer's state and fields on the print-cloud server and waits for the screen to
 * follow. Setup waits for the printer profile and the online status, opens the tab, and waits
 * until the status reads Operational with jogging enabled, so each test starts from an idle
 * printer that can be controlled. Tests cover the temperature dials and jog controls, the
 * printer's file list and printing from it, and the camera's choice between cloud snapshot and LAN
 * stream. They also cover the controls while paused or inactive, and the view model's subnet and
 * file size rules.
 */
package com.tallatia.poloprintpro.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallatia.poloprintpro.AppHost;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.SignedIn;
import com.tallatia.poloprintpro.TestUtil;
import com.tallatia.poloprintpro.db.entity.LocalFileEntity;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.stubs.PrintCloudServer;
import com.tallatia.poloprintpro.stubs.Printer;
import com.tallatia.poloprintpro.templates.RoundRatioBar;
import com.tallatia.poloprintpro.ui.MainActivity;
import com.tallatia.poloprintpro.ui.monitor.camera.CameraMonitorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

/**
 * The Monitor tab: status, dials and controls; the printer's files; the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    private PrintCloudServer cloud;
    private AppHost host;
    private MainActivity main;
    private Printer printer;

    @Before
    public void setUp() throws Exception {
        cloud = PrintCloudServer.start();
        cloud.reset();
        host = new AppHost();
        main = SignedIn.withPrinters(host, cloud, "SN0001");
        // The only printer set up here; the tests read and change its fields.
        printer = cloud.printers().get(0);
        // the tab checks the camera when it first sees the printer's address: let the profile and
        // the online flag arrive first, as they do on a device before the user opens the tab
        host.runUntil(() -> host.service(NetworkService.class).getCurrentPrinterProfile().getValue() != null
                && TestUtil.off(() -> PoloApp.getInstance().getRepository().getDeviceStatusRepository().getFirstSync()).isOnline());
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_monitor);
        // Enabled jog controls show that the printer status has arrived, not just the tab's
        // layout.
        host.runUntil(() -> text(R.id.status_text).equals("Operational") && main.findViewById(R.id.jog_left).isEnabled());
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String text(int id) {
        TextView view = main.findViewById(id);
        // Returns an empty string while the view is not there yet, so waits keep polling instead
        // of failing.
        return view == null ? "" : view.getText().toString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    private void setState(String state, String file) {
        // Writes under the cloud object's lock, as every other printer field change in this test
        // does.
        synchronized (cloud) {
            printer.state = state;
            printer.file = file;
        }
    }

    @Test
    public void theMonitorShowsThePrinterAndSteersIt() throws Exception {
        assertEquals("SN0001", text(R.id.sn_content));
        RoundRatioBar t0 = main.findViewById(R.id.t0_temp);
        RoundRatioBar t1 = main.findViewById(R.id.t1_temp);
        RoundRatioBar bed = main.findViewById(R.id.bed_temp);
        assertEquals("200", ReflectionHelpers.getField(t0, "text"));
        // The tool dials turn 1.2 degrees per unit in these values: 200 gives 240, 180 gives 216
        // and later 150 gives 180. The bed's 60 gives 144.
        assertEquals(240, (int) ReflectionHelpers.getField(t0, "rotateAngle"));
        assertEquals("180", ReflectionHelpers.getField(t1, "text"));
        assertEquals(216, (int) ReflectionHelpers.getField(t1, "rotateAngle"));
        assertEquals("60", ReflectionHelpers.getField(bed, "text"));
        assertEquals(144, (int) ReflectionHelpers.getField(bed, "rotateAngle"));
        // the profile has a heated bed and two extruders
        assertEquals(View.VISIBLE, t1.getVisibility());
        assertEquals(View.VISIBLE, bed.getVisibility());
        // Cancel is off while nothing is printing.
        assertFalse(main.findViewById(R.id.print_cancel).isEnabled());

        // the profile reverses Y only
        click(R.id.jog_right);
        click(R.id.jog_back);
        click(R.id.jog_up);
        // Each press moves 10. With Y reversed, back lowers Y to -10 while right and up raise X
        // and Z to 10.
        host.runUntil(() -> printer.position[0] == 10 && printer.position[1] == -10 && printer.position[2] == 10);
        click(R.id.jog_home);
        // Home returns all three axes to zero.
        host.runUntil(() -> printer.position[0] == 0 && printer.position[1] == 0 && printer.position[2] == 0);
        click(R.id.jog_left);
        click(R.id.jog_front);
        click(R.id.jog_down);
        host.runUntil(() -> printer.position[0] == -10 && printer.position[1] == 10 && printer.position[2] == -10);

        // while printing, only cancel is enabled; cancel ends the print
        setState("Printing", "part.gcode");
        // Printing enables cancel and turns jogging off.
        host.runUntil(() -> main.findViewById(R.id.print_cancel).isEnabled() && !main.findViewById(R.id.jog_left).isEnabled());
        click(R.id.print_cancel);
        host.runUntil(() -> text(R.id.status_text).equals("Operational") && !main.findViewById(R.id.print_cancel).isEnabled());
        // Cancelling also sets the server's printer back to Operational.
        assertEquals("Operational", printer.state);

        // reconnect from the menu: the telemetry goes on
        shadowOf(main).clickMenuItem(R.id.refresh_menu_item);
        synchronized (cloud) {
            printer.tool0 = 150;
        }
        // A new tool temperature after the reconnect updates both the number and the dial angle.
        host.runUntil(() -> "150".equals(ReflectionHelpers.getField(t0, "text")) && (int) ReflectionHelpers.getField(t0, "rotateAngle") == 180);
    }

    @Test
    public void thePrintersFilesAreListedAndOneIsPrinted() throws Exception {
        RecyclerView files = main.findViewById(R.id.local_file_recyclerview);
        click(R.id.local_file_refresh);
        host.runUntil(() -> files.getChildCount() == 2);
        View benchy = files.getChildAt(0);
        assertEquals("benchy.gcode", ((TextView) benchy.findViewById(R.id.local_file_name)).getText().toString());
        assertEquals("1.0MB", ((TextView) benchy.findViewById(R.id.local_file_size)).getText().toString());
        assertEquals("2.0KB", ((TextView) files.getChildAt(1).findViewById(R.id.local_file_size)).getText().toString());
        // a new list's rows replace the old rows' watch on the printer status
        int watchers = statusObservers();
        click(R.id.local_file_refresh);
        host.run(java.time.Duration.ofMillis(500));
        click(R.id.local_file_refresh);
        host.runUntil(() -> files.getChildCount() == 2);
        host.run(java.time.Duration.ofMillis(500));
        assertEquals(watchers, statusObservers());

        benchy.findViewById(R.id.local_file_print).performClick();
        // The status reads Printing with progress from 10 to 90 percent in steps of ten, and the
        // file name on the next line. The row's print button also turns off.
        host.runUntil(() -> text(R.id.status_text).matches("Printing   ---   [1-9]0\\.00%\nbenchy\\.gcode")
                && !files.getChildAt(0).findViewById(R.id.local_file_print).isEnabled());
        assertEquals("benchy.gcode", printer.file);
    }

    private int statusObservers() {
        // Reaches the Monitor fragment as the nav host's primary navigation fragment to get its
        // view model.
        MonitorViewModel model = ((MonitorFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()).getmViewModel();
        // Reads the LiveData's private observer map by reflection; its size is the number of
        // registered observers.
        return ((SafeIterableMap<?, ?>) ReflectionHelpers.getField(model.getDeviceStatus(), "mObservers")).size();
    }

    @Test
    public void theCameraShowsTheCloudSnapshotElseTheLanStream() throws Exception {
        // the phone's Wi-Fi address (0.0.0.0) is not in the printer's subnet: cloud snapshot
        ViewGroup video = main.findViewById(R.id.printview_video);
        host.runUntil(() -> video.getChildCount() == 1 && main.findViewById(R.id.get_cloud_snap_button).isEnabled());
        ViewGroup camera = (ViewGroup) video.getChildAt(0);
        // The camera view holds the stream WebView first and the snapshot ImageView second.
        ImageView snap = (ImageView) camera.getChildAt(1);
        assertEquals(main.getString(R.string.remote), text(R.id.samelan_tips));
        assertEquals(View.VISIBLE, snap.getVisibility());
        host.runUntil(() -> snap.getDrawable() != null);
        int snapshots = printer.snapshots;
        click(R.id.get_cloud_snap_button);
        // The snapshot button stays off while a request runs, and one press asks the server for
        // exactly one more snapshot.
        assertFalse(main.findViewById(R.id.get_cloud_snap_button).isEnabled());
        host.runUntil(() -> main.findViewById(R.id.get_cloud_snap_button).isEnabled());
        assertEquals(snapshots + 1, printer.snapshots);

        // in the printer's subnet: the printer's stream
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The phone's address now shares the printer's subnet, and refreshing from the menu makes
        // the tab check again.
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.9"));
        shadowOf((WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf(main).clickMenuItem(R.id.refresh_menu_item);
        assertEquals(main.getString(R.string.lan), text(R.id.samelan_tips));
        assertEquals("http://127.0.0.1:8080/?action=stream", shadowOf((WebView) camera.getChildAt(0)).getLastLoadedUrl());
        // the printer gets a new address: the stream follows it
        synchronized (cloud) {
            printer.ip = "127.0.0.5";
        }
        // A change of the printer's address reaches the stream without another refresh.
        host.runUntil(() -> "http://127.0.0.5:8080/?action=stream".equals(shadowOf((WebView) camera.getChildAt(0)).getLastLoadedUrl()));

        // the camera screen opens on the printer's address, which can be typed in
        click(R.id.cam_button);
        host.runUntil(() -> host.top() instanceof CameraMonitorActivity);
        CameraMonitorActivity monitor = (CameraMonitorActivity) host.top();
        WebView web = monitor.findViewById(R.id.cam_webview);
        // The camera screen starts on the stream at the printer's current address.
        assertEquals("http://127.0.0.5:8080/?action=stream", shadowOf(web).getLastLoadedUrl());
        ((EditText) monitor.findViewById(R.id.cam_ip_address)).setText(" 10.0.0.7 ");
        monitor.findViewById(R.id.cam_refresh_button).performClick();
        // Spaces around a typed address are trimmed before the stream URL is built.
        assertEquals("http://10.0.0.7:8080/?action=stream", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void controlsFollowTheStatus() throws Exception {
        setState("Paused", "part.gcode");
        host.runUntil(() -> text(R.id.status_text).equals("Paused"));
        assertTrue(main.findViewById(R.id.print_cancel).isEnabled());
        // While paused, cancel stays on but homing and the file refresh are off.
        assertFalse(main.findViewById(R.id.jog_home).isEnabled());
        assertFalse(main.findViewById(R.id.local_file_refresh).isEnabled());
        cloud.setActive(printer, false);
        // Marking the printer inactive hides the printer panel.
        host.runUntil(() -> main.findViewById(R.id.printer_panel).getVisibility() != View.VISIBLE);
    }

    @Test
    public void sameSubnetAndFileSizeRules() throws Exception {
        MonitorViewModel model = ((MonitorFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()).getmViewModel();
        WifiManager wifiManager = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf(wifiManager).setConnectionInfo(wifi);
        // The phone and the device share the first three numbers of the address, which counts as
        // the same LAN.
        model.setDeviceIp("192.168.1.7");
        assertTrue(model.isSimpleInSameLan(main));
        // Differing only in the third number counts as another LAN.
        model.setDeviceIp("192.168.2.7");
        assertFalse(model.isSimpleInSameLan(main));
        // A device address that is not numeric does not count as the same LAN.
        model.setDeviceIp("printer");
        assertFalse(model.isSimpleInSameLan(main));
        model.setDeviceIp("192.168.1.7");
        // With Wi-Fi off the check is false even for a matching address.
        wifiManager.setWifiEnabled(false);
        assertFalse(model.isSimpleInSameLan(main));

        // Below 1024 bytes the size stays in bytes.
        assertEquals("1023B", new LocalFileEntity("a", "/a", 1023, null).getReadableSize());
        // One byte short of a megabyte shows as 1023.0KB, not 1024.0KB, so the value is cut to one
        // decimal rather than rounded up.
        assertEquals("1023.0KB", new LocalFileEntity("a", "/a", 1024 * 1024 - 1, null).getReadableSize());
        // Five bytes over two megabytes still show as 2.0MB.
        assertEquals("2.0MB", new LocalFileEntity("a", "/a", 2 * 1024 * 1024 + 5, null).getReadableSize());
    }
}
