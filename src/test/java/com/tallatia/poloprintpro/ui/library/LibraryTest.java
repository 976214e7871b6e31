/*
 * setUp signs in with one printer and waits until the cloud has answered two library lookups, the
 * grid holds two models and the loading text is gone, so each test starts from a settled library.
 * Tests then click grid items found by their shown name and use the options menu through the
 * activity's shadow. They change the cloud's printer fields only while holding the server's lock.
 * The detail screen's print button is where the last two tests end.
 */
package com.tallatia.poloprintpro.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallatia.poloprintpro.AppHost;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.SignedIn;
import com.tallatia.poloprintpro.TestUtil;
import com.tallatia.poloprintpro.db.entity.Cloud3DModelEntity;
import com.tallatia.poloprintpro.stubs.PrintCloudServer;
import com.tallatia.poloprintpro.stubs.Printer;
import com.tallatia.poloprintpro.ui.MainActivity;
import com.tallatia.poloprintpro.ui.library.detail.CloudModelDetailActivity;
import com.tallatia.poloprintpro.ui.library.scan.CameraActivity;
import com.tallatia.poloprintpro.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The library of the current printer's type and printing a model.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private PrintCloudServer cloud;
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        cloud = PrintCloudServer.start();
        cloud.reset();
        host = new AppHost();
        main = SignedIn.withPrinters(host, cloud, "SN0001");
        // the library loads at sign-in and again when the printer first comes online
        host.runUntil(() -> cloud.typeLookups >= 2);
        // Half a second of real time lets the second load's reply arrive, so the check below sees
        // its result rather than the first load's.
        host.waitReal(500);
        host.runUntil(() -> grid() != null && grid().getChildCount() == 2
                && main.findViewById(R.id.loading_tv).getVisibility() == View.GONE);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Null until the library view is inflated, hence the null check in setUp.
     */
    private RecyclerView grid() {
        return main.findViewById(R.id.library_recyclerview);
    }

    /**
     * Searches only the item views the grid has laid out, and returns null when no shown item
     * carries the name.
     */
    private View model(String name) {
        for (int i = 0; i < grid().getChildCount(); i++) {
            View item = grid().getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.t_3d_model_name)).getText().toString())) {
                return item;
            }
        }
        return null;
    }

    private Activity openDetail(String name) throws Exception {
        model(name).performClick();
        host.runUntil(() -> host.top() instanceof CloudModelDetailActivity);
        Activity detail = host.top();
        // Tests click print right after this, so it first waits for the printer's status to enable
        // the button.
        host.runUntil(() -> detail.findViewById(R.id.pirnt_button).isEnabled());
        return detail;
    }

    @Test
    public void theLibraryShowsTheModelsOfThePrintersTypeAndRefreshes() throws Exception {
        assertEquals(View.GONE, main.findViewById(R.id.loading_tv).getVisibility());
        assertEquals(View.VISIBLE, grid().getVisibility());
        // the model with an empty name is dropped; the URLs are built from the profile's type
        List<Cloud3DModelEntity> models = TestUtil.await(PoloApp.getInstance().getRepository().getCloud3DModelRepository().getAll(), l -> l != null && l.size() == 2);
        // Each name is lowercased into the file name. Cube becomes cube, so its gcode URL is the
        // static URL + PROFILE_TYPE + /cube.gcode and its image URL is the static URL +
        // image/cube.png.
        for (Cloud3DModelEntity entity : models) {
            String file = entity.getName().toLowerCase();
            assertEquals(Constants.WEEDO_CLOUD_STATIC_URL + PrintCloudServer.PROFILE_TYPE + "/" + file + ".gcode", entity.getGcodeUrl());
            assertEquals(Constants.WEEDO_CLOUD_STATIC_URL + "image/" + file + ".png", entity.getImageUrl());
        }
        assertTrue(model("Cube") != null && model("Vase") != null);

        assertTrue(shadowOf(main).getOptionsMenu().findItem(R.id.refresh_library).isVisible());
        // A refresh reloads the same two models and hides the loading text again.
        shadowOf(main).clickMenuItem(R.id.refresh_library);
        host.runUntil(() -> grid().getChildCount() == 2 && main.findViewById(R.id.loading_tv).getVisibility() == View.GONE);

        // the scan menu entry opens the scan camera
        shadowOf(main).clickMenuItem(R.id.scan_object);
        host.runUntil(() -> host.top() instanceof CameraActivity);
    }

    @Test
    public void anEmptyLibraryEndsLoadingAndRefreshIsOnlyOfferedWithAPrinter() throws Exception {
        Printer printer = cloud.printers().get(0);
        synchronized (cloud) {
            // Under this profile the library answer leaves the grid empty, and loading must still
            // end.
            printer.profileName = PrintCloudServer.SMALL_PROFILE_NAME;
        }
        shadowOf(main).clickMenuItem(R.id.refresh_library);
        host.runUntil(() -> grid().getChildCount() == 0);
        host.runUntil(() -> main.findViewById(R.id.loading_tv).getVisibility() == View.GONE);
        // a printer type the library has no profile for ends loading too
        synchronized (cloud) {
            // Back to the profile with two models, which also shows that the grid refills after
            // being empty.
            printer.profileName = PrintCloudServer.PROFILE_NAME;
        }
        shadowOf(main).clickMenuItem(R.id.refresh_library);
        host.runUntil(() -> grid().getChildCount() == 2);
        synchronized (cloud) {
            printer.profileName = "Polo Unknown";
        }
        shadowOf(main).clickMenuItem(R.id.refresh_library);
        host.runUntil(() -> grid().getChildCount() == 0);
        host.runUntil(() -> main.findViewById(R.id.loading_tv).getVisibility() == View.GONE);

        // Bob is added with addUser only and has no printer, so the refresh item must turn
        // invisible once his main screen is up.
        host.close();
        host = new AppHost();
        cloud.addUser("bob@example.com", "secret2", "Bob");
        MainActivity bobs = SignedIn.mainScreen(host, "bob@example.com", "secret2");
        host.runUntil(() -> !shadowOf(bobs).getOptionsMenu().findItem(R.id.refresh_library).isVisible());
    }

    @Test
    public void printingAModelSendsItsGcodeAndOpensTheMonitor() throws Exception {
        Activity detail = openDetail("Cube");
        assertEquals("Cube", ((TextView) detail.findViewById(R.id.t_3d_model_name_d)).getText().toString());
        assertEquals("1h 20m", ((TextView) detail.findViewById(R.id.t_3d_model_print_time)).getText().toString());
        assertEquals("PLA", ((TextView) detail.findViewById(R.id.t_3d_model_filament)).getText().toString());

        detail.findViewById(R.id.pirnt_button).performClick();
        // Printing returns to the main screen, and the cloud printer then reports Printing with
        // the lowercased file name cube.gcode.
        host.runUntil(() -> host.top() == main);
        Printer printer = cloud.printers().get(0);
        assertEquals("Printing", printer.state);
        assertEquals("cube.gcode", printer.file);
        // 300 ms of run time lets the main screen switch to the monitor tab.
        host.run(java.time.Duration.ofMillis(300));
        assertEquals(R.id.navigation_monitor, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    @Test
    public void printIsOnlyEnabledForAnOnlineOperationalPrinterAndAFailureShowsTheError() throws Exception {
        Activity detail = openDetail("Vase");
        Printer printer = cloud.printers().get(0);
        synchronized (cloud) {
            // The printer is set to Paused before the click, so the print request fails. The
            // detail screen stays open, and its toast starts with print_error followed by a colon
            // and a space.
            printer.state = "Paused";
        }
        detail.findViewById(R.id.pirnt_button).performClick();
        host.runUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(detail.getString(R.string.print_error) + ": "));
        assertFalse(detail.isFinishing());
        // the next status frame says paused: print is no longer offered
        host.runUntil(() -> !detail.findViewById(R.id.pirnt_button).isEnabled());
        // setActive(printer, false) is applied before the state returns to Operational. Print must
        // stay disabled through 1500 ms of run time, so Operational alone does not enable it.
        cloud.setActive(printer, false);
        synchronized (cloud) {
            printer.state = "Operational";
        }
        host.run(java.time.Duration.ofMillis(1500));
        assertFalse(detail.findViewById(R.id.pirnt_button).isEnabled());
    }
}
