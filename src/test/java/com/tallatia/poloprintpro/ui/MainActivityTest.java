/*
 * Each test starts and resets the print-cloud server and signs in through SignedIn in a fresh
 * AppHost. It then polls the local Room rows with runUntil, because the network service writes
 * them asynchronously after sign-in. The last two tests close and reopen the host, or flip the
 * shadow connectivity state and broadcast it, to drive the service's restart, reconnect and
 * network-loss paths.
 */
package com.tallatia.poloprintpro.ui;

import static com.tallatia.poloprintpro.TestUtil.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallatia.poloprintpro.AppHost;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.SignedIn;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;
import com.tallatia.poloprintpro.db.repository.DataRepository;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.network.PoloNetwork;
import com.tallatia.poloprintpro.stubs.PrintCloudServer;
import com.tallatia.poloprintpro.stubs.Printer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The main screen and the cloud sync, after an email login.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private PrintCloudServer cloud;
    private AppHost host;
    /**
     * Assigned inside each test only after sign-in, from PoloApp's instance; status() reads
     * through it, so it must be set before status() is first called.
     */
    private DataRepository repository;

    @Before
    public void setUp() throws Exception {
        cloud = PrintCloudServer.start();
        cloud.reset();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        // Closes whichever host the test ended with; the restart test closes its first host itself
        // and replaces it.
        host.close();
    }

    /**
     * Returns the first synced status row, or null before one exists; it is called again on every
     * poll of the runUntil predicates.
     */
    private DeviceStatusEntity status() throws Exception {
        return off(() -> repository.getDeviceStatusRepository().getFirstSync());
    }

    @Test
    public void mainScreenSyncsTheCurrentPrinter() throws Exception {
        MainActivity main = SignedIn.withPrinters(host, cloud, "SN0001", "SN0002");
        repository = PoloApp.getInstance().getRepository();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(4, nav.getMenu().size());
        assertNotNull(host.service(NetworkService.class));
        // Status arrives over the network after sign-in, so the test polls until the row reads
        // online and Operational before comparing the values the first printer reports (200 and
        // 60).
        host.runUntil(() -> status().isOnline() && "Operational".equals(status().getStatus()));
        Printer first = cloud.printers().get(0);
        assertEquals(first.id, status().getId());
        assertEquals(200, status().getActualTool0Temp());
        assertEquals(60, status().getActualBedTemp());
        // The first printer SignedIn registered is the one marked current in the local device
        // table.
        assertTrue(off(() -> repository.getCloudDeviceRepository().findByIdSync(first.id)).isCurrent());
        assertEquals("ann@example.com", off(() -> repository.getTbUserRepository().getUserByIdSync(PoloApp.getInstance().getCurrentUserId())).getEmail());

        nav.setSelectedItemId(R.id.navigation_home);
        host.run(java.time.Duration.ofMillis(300));
        assertEquals(R.id.navigation_home, PoloApp.getInstance().getCurrentNavigationIndex());
    }

    @Test
    public void theLastUsedPrinterIsChosenAtTheNextSignIn() throws Exception {
        SignedIn.withPrinters(host, cloud, "SN0001", "SN0002");
        repository = PoloApp.getInstance().getRepository();
        Printer second = cloud.printers().get(1);
        NetworkService service = host.service(NetworkService.class);
        // Switching to the second printer must reach the user row's last device id before the host
        // closes, or the next sign-in would have nothing to restore.
        off(() -> service.onDeviceChanged(second.id));
        host.runUntil(() -> second.id.equals(off(() -> repository.getTbUserRepository()
                .getUserByIdSync(PoloApp.getInstance().getCurrentUserId())).getLastDeviceId()));
        host.close();

        // A fresh host signs in again with the same email account; the service must come back with
        // the second printer as current and sync its status.
        host = new AppHost();
        SignedIn.mainScreen(host, "ann@example.com", "secret1");
        host.runUntil(() -> host.service(NetworkService.class) != null
                && second.id.equals(host.service(NetworkService.class).getCurrentDeviceId()));
        host.runUntil(() -> status() != null && second.id.equals(status().getId()));
    }

    @Test
    public void theTokenIsRefreshedAfterSignIn() throws Exception {
        SignedIn.withPrinters(host, cloud, "SN0001");
        repository = PoloApp.getInstance().getRepository();
        String userId = PoloApp.getInstance().getCurrentUserId();
        // The cloud user is looked up by the token stored in the local row, so the wait below
        // compares against what the cloud issued to this user.
        PrintCloudServer.User user = cloud.userOfToken(off(() -> repository.getTbUserRepository().getUserByIdSync(userId)).getToken());
        // the refresh timer's first run is at once: the app goes on with the token it gave
        host.runUntil(() -> user.token.equals(PoloNetwork.getCurrentTbToken()) && cloud.refreshes > 0);
    }

    @Test
    public void networkLossClearsThePrinterDataAndItsReturnReloadsIt() throws Exception {
        SignedIn.withPrinters(host, cloud, "SN0001");
        repository = PoloApp.getInstance().getRepository();
        Context app = PoloApp.getInstance();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network. Setting it and broadcasting CONNECTIVITY_ACTION makes the app
        // see the network as up.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.run(java.time.Duration.ofMillis(200));

        // two reconnects in a row leave one telemetry socket
        NetworkService service = host.service(NetworkService.class);
        host.runUntil(() -> cloud.sockets() == 1);
        service.socketReconnect();
        service.socketReconnect();
        // Two seconds of real time give any duplicate socket from the second reconnect time to
        // open before counting.
        host.waitReal(2000);
        assertEquals(1, cloud.sockets());
        // a socket that failed is not retried once the network is lost while it waits
        cloud.unreachable = true;
        service.socketReconnect();
        // With the cloud unreachable the reconnect fails, and the socket count drops to zero.
        host.runUntil(() -> cloud.sockets() == 0);

        // A null active network plus the broadcast reads as network loss, which must clear the
        // status row and all cloud devices.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.runUntil(() -> status() == null && off(() -> repository.getCloudDeviceRepository().getAllSync()).isEmpty());
        cloud.unreachable = false;
        // The cloud is reachable again, yet three seconds later there is still no socket: the
        // retry left pending by the failure was dropped.
        host.waitReal(3000);
        assertEquals(0, cloud.sockets());

        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.runUntil(() -> status() != null && off(() -> repository.getCloudDeviceRepository().getAllSync()).size() == 1);
    }
}
