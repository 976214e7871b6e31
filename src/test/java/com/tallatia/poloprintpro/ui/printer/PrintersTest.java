/*
 * Robolectric tests of the printers tab, adding a printer and the printer detail, run against the
 * PrintCloudServer stub inside an AppHost. setUp starts and resets the server, signs in with
 * printers SN0001 and SN0002, switches the bottom navigation to the printers tab and waits for
 * both rows, so every test starts from that list. The helpers find a row by the serial shown in
 * it, read repository tables through off, and read a dialog's message text. Loading, requests and
 * status frames finish asynchronously, so the tests wait on a condition with host.runUntil instead
 * of asserting right after an action.
 */
package com.tallatia.poloprintpro.ui.printer;

import static com.tallatia.poloprintpro.TestUtil.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.camera.CameraManager;
import com.tallatia.poloprintpro.AppHost;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.SignedIn;
import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.stubs.PrintCloudServer;
import com.tallatia.poloprintpro.stubs.Printer;
import com.tallatia.poloprintpro.ui.printer.add_printer.AddPrinterActivity;
import com.tallatia.poloprintpro.ui.printer.add_printer.QRScanActivity;
import com.tallatia.poloprintpro.ui.printer.printer_detail.PrinterDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The printers tab, adding a printer and the printer's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintersTest {
    private PrintCloudServer cloud;
    private AppHost host;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        cloud = PrintCloudServer.start();
        cloud.reset();
        host = new AppHost();
        main = SignedIn.withPrinters(host, cloud, "SN0001", "SN0002");
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_printers);
        // rows() is tested for null first because the tab's list may not be among the activity's
        // views right after the selection changes.
        host.runUntil(() -> rows() != null && rows().getChildCount() == 2);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private RecyclerView rows() {
        return main.findViewById(R.id.printer_recyclerview);
    }

    /**
     * Searches only the rows the RecyclerView has laid out, matching the printer_sn text, and
     * gives null when no shown row carries the serial.
     */
    private View row(String serial) {
        for (int i = 0; i < rows().getChildCount(); i++) {
            View row = rows().getChildAt(i);
            if (serial.equals(((TextView) row.findViewById(R.id.printer_sn)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private List<CloudDeviceEntity> devices() throws Exception {
        return off(() -> PoloApp.getInstance().getRepository().getCloudDeviceRepository().getAllSync());
    }

    /**
     * Gives "" instead of null when there is no dialog or it has no message view, so callers can
     * compare or search the text while still waiting for a dialog to appear.
     */
    private static String messageOf(Dialog dialog) {
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : String.valueOf(message.getText());
    }

    @Test
    public void theRadioButtonMakesAPrinterCurrent() throws Exception {
        Printer second = cloud.printers().get(1);
        // The temperatures change while the server object's monitor is held, so server code
        // synchronized on it sees all three new values together.
        synchronized (cloud) {
            second.bed = 75;
            second.tool0 = 215;
            second.tool1 = 190;
        }
        // the first printer is current after sign-in, and both are online
        host.runUntil(() -> ((RadioButton) row("SN0001").findViewById(R.id.printer_item_check)).isChecked()
                && main.getString(R.string.online).equals(((TextView) row("SN0002").findViewById(R.id.online_status)).getText().toString()));
        // Clicking the second row's radio must move the current flag in the local device table:
        // the wait below holds only when every device's isCurrent equals whether its name is
        // SN0002, so SN0001 must be cleared as well.
        row("SN0002").findViewById(R.id.printer_item_check).performClick();
        host.runUntil(() -> {
            for (CloudDeviceEntity device : devices()) {
                if (device.isCurrent() != device.getName().equals("SN0002")) {
                    return false;
                }
            }
            return ((RadioButton) row("SN0002").findViewById(R.id.printer_item_check)).isChecked();
        });
        String secondId = second.id;
        host.runUntil(() -> secondId.equals(off(() -> PoloApp.getInstance().getRepository().getTbUserRepository()
                .getUserByIdSync(PoloApp.getInstance().getCurrentUserId())).getLastDeviceId()));
        // The first status row reads id, bed, tool0, tool1; with the values set above it becomes
        // secondId followed by 75 215 190.
        host.runUntil(() -> (secondId + " 75 215 190").equals(status()));
        // the first printer's socket is closed: its frames no longer reach the status row
        long end = System.currentTimeMillis() + 3000;
        // About thirty checks, one per 100 ms for three seconds, must each still see the second
        // printer's values; a single frame written from SN0001 would fail one of them.
        while (System.currentTimeMillis() < end) {
            host.run(Duration.ofMillis(100));
            assertEquals(secondId + " 75 215 190", status());
        }

        // a row recycled for the current printer posts nothing for the printer it showed before
        RecyclerView.ViewHolder recycled = rows().getChildViewHolder(row("SN0001"));
        rows().getAdapter().bindViewHolder(recycled, rows().getChildAdapterPosition(row("SN0002")));
        host.run(Duration.ofMillis(1000));
        assertEquals(secondId, host.service(NetworkService.class).getCurrentDeviceId());
    }

    private static String status() throws Exception {
        // Reads only the first status row, or null when the table is empty, formatted as "id bed
        // tool0 tool1".
        DeviceStatusEntity status = off(() -> PoloApp.getInstance().getRepository().getDeviceStatusRepository().getFirstSync());
        return status == null ? null
                : status.getId() + " " + status.getActualBedTemp() + " " + status.getActualTool0Temp() + " " + status.getActualTool1Temp();
    }

    @Test
    public void anOfflinePrinterIsShownOfflineAfterRefresh() throws Exception {
        Printer second = cloud.printers().get(1);
        cloud.setActive(second, false);
        cloud.addPrinter(cloud.findUser("ann@example.com"), "SN0003", "Third");
        shadowOf(main).clickMenuItem(R.id.refresh_printer);
        host.runUntil(() -> rows().getChildCount() == 3 && row("SN0002") != null
                && main.getString(R.string.offline).equals(((TextView) row("SN0002").findViewById(R.id.online_status)).getText().toString()));
    }

    @Test
    public void addingAPrinterChecksTheSerialAndTheCloud() throws Exception {
        shadowOf(main).clickMenuItem(R.id.add_printer);
        host.runUntil(() -> host.top() instanceof AddPrinterActivity);
        Activity add = host.top();
        // An empty serial is rejected before any request: the error dialog is asserted with no
        // wait.
        add.findViewById(R.id.submit).performClick();
        assertEquals(add.getString(R.string.sn_empty_error), messageOf(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) add.findViewById(R.id.device_sn)).setText("SN0001");
        // SN0001 is already on the account, so the answer needs a wait; the submit button must be
        // enabled again once the error is shown.
        add.findViewById(R.id.submit).performClick();
        host.runUntil(() -> messageOf(ShadowDialog.getLatestDialog()).equals(add.getString(R.string.device_exits)));
        assertTrue(add.findViewById(R.id.submit).isEnabled());
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) add.findViewById(R.id.device_sn)).setText("SN0009");
        ((EditText) add.findViewById(R.id.device_label)).setText("Garage");
        // A new serial with a label returns to the main screen, where the label appears as the
        // third row's name.
        add.findViewById(R.id.submit).performClick();
        host.runUntil(() -> host.top() == main && rows().getChildCount() == 3);
        assertEquals("Garage", ((TextView) row("SN0009").findViewById(R.id.printer_name)).getText().toString());
    }

    @Test
    public void theQrButtonAsksForTheCameraAndFillsTheScannedSerial() throws Exception {
        shadowOf(main).clickMenuItem(R.id.add_printer);
        host.runUntil(() -> host.top() instanceof AddPrinterActivity);
        Activity add = host.top();
        // The QR button first asks for the camera and does not start the scanner while the
        // permission is only requested.
        add.findViewById(R.id.qr_button).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(host.started(QRScanActivity.class));
        // Robolectric does not answer permission requests, so the test grants the permission and
        // calls onRequestPermissionsResult itself with the last request's code.
        shadowOf(PoloApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        add.onRequestPermissionsResult(shadowOf(add).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        host.runUntil(() -> host.top() instanceof QRScanActivity);

        // A 300 by 300 frame is painted from the QR matrix, black where a module is set and white
        // elsewhere, then handed to the scanner through the camera stub.
        BitMatrix matrix = new QRCodeWriter().encode("SN7777", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        CameraManager.deliverFrame(frame);
        // The scan result comes back to the add screen, which puts the text into the serial field.
        host.runUntil(() -> host.top() == add);
        assertEquals("SN7777", ((EditText) add.findViewById(R.id.device_sn)).getText().toString());
    }

    @Test
    public void theDetailShowsThePrinterAndDeletesItAfterConfirming() throws Exception {
        row("SN0002").findViewById(R.id.printer_info_layout).performClick();
        host.runUntil(() -> host.top() instanceof PrinterDetailActivity);
        Activity detail = host.top();
        assertEquals("SN0002", ((TextView) detail.findViewById(R.id.detail_sn_content)).getText().toString());
        assertEquals("Label SN0002", ((TextView) detail.findViewById(R.id.detail_name_content)).getText().toString());
        assertEquals("ManualAddedPrinter", ((TextView) detail.findViewById(R.id.detail_type_content)).getText().toString());

        // Deleting asks for confirmation; after the positive button the app returns to the list,
        // the server keeps one printer, and SN0001 is the row left.
        detail.findViewById(R.id.printer_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> host.top() == main && rows().getChildCount() == 1);
        assertEquals(1, cloud.printers().size());
        assertNotNull(row("SN0001"));
    }

    @Test
    public void aRefusedDeleteShowsTheCloudsError() throws Exception {
        row("SN0002").findViewById(R.id.printer_info_layout).performClick();
        host.runUntil(() -> host.top() instanceof PrinterDetailActivity);
        Activity detail = host.top();
        // Resetting the server after the detail opened makes the delete come back with an
        // authentication error, which the dialog must show.
        cloud.reset();
        detail.findViewById(R.id.printer_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> messageOf(ShadowDialog.getLatestDialog()).contains("Authentication failed"));
        // On failure the detail stays open and the delete button is enabled again for another try.
        assertFalse(detail.isFinishing());
        assertTrue(detail.findViewById(R.id.printer_delete).isEnabled());
    }
}
