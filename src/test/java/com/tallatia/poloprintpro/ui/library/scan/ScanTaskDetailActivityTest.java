/*
 * Follows one uploaded task on its detail screen from the queue to finished, then downloads the
 * result archive and shares it. It also checks two more downloads: one the server breaks off, and
 * one that survives a screen rotation. The scan server advances the task one state per step()
 * call, and the test waits for the state text after each step. The server's dropResults and
 * throttle flags are set between downloads so the next one fails or runs slowly.
 */
package com.tallatia.poloprintpro.ui.library.scan;

import static com.tallatia.poloprintpro.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;
import com.tallatia.poloprintpro.util.StringUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;

public class ScanTaskDetailActivityTest extends ScanTestBase {
    @Test
    public void stateFollowsTheServerAndTheResultIsDownloadedAndShared() throws Exception {
        ScanTaskEntity task = storedTask(new byte[]{1}, new byte[]{2});
        tickAllAndUpload(1);
        ScanTaskDetailActivity detail = awaitDetail();
        // The id label is T followed by the id from its last dash on, dash included, so an id
        // ending in -42 shows as T-42.
        assertEquals("T" + task.getId().substring(task.getId().lastIndexOf('-')), detail.binding.taskId.getText().toString());
        assertEquals(StringUtils.getTimeReadable(task.getCreatedTime()), detail.binding.createdTime.getText().toString());
        // The banner holds one page per stored photo, two here.
        assertEquals(2, detail.banner.getRealCount());
        waitText(detail.binding.taskState, "inline Queue position: 0");

        // Four steps in all: each of the first three reports a quarter more progress, and the
        // fourth finishes the task.
        for (String progress : new String[]{"25.0", "50.0", "75.0"}) {
            server.step();
            waitText(detail.binding.taskState, "computing " + progress + "%");
        }
        server.step();
        waitText(detail.binding.taskState, "finished");
        assertEquals(View.VISIBLE, detail.binding.downloadResultFile.getVisibility());

        detail.binding.downloadResultFile.performClick();
        // The archive lands in a PoloPrintPro folder under the public downloads directory, named
        // after the task's created time.
        File zip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/PoloPrintPro"),
                "Scan3D" + task.getCreatedTime() + ".zip");
        waitUntil(zip::exists);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            assertEquals("model.obj", in.getNextEntry().getName());
            // The model text names the photo count, which shows the server received both photos.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("from 2 photos"));
        }

        // the device's external storage, where the file provider looks
        ShadowEnvironment.setExternalStorageDirectory(zip.getParentFile().getParentFile().getParentFile().toPath());
        shadowOf(detail).clickMenuItem(R.id.share);
        Intent share = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share intent carries a content URI from the app's file provider under its downloads
        // path, not a file path.
        assertEquals("content://com.tallatia.poloprintpro.provider/downloads/" + zip.getName(),
                ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).toString());

        // a download that breaks off ends with the error, and its dialog goes
        server.dropResults = true;
        detail.binding.downloadResultFile.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(detail.getString(R.string.download_fail), ShadowToast.getTextOfLatestToast());
        // After the failure, no fragment tagged Download is left.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("Download"));

        // a rotation while it downloads: the new screen carries on with the same dialog
        server.dropResults = false;
        // Slowing the server keeps the download running long enough to recreate the screen partway
        // through.
        server.throttle = 200;
        detail.binding.downloadResultFile.performClick();
        ScanTaskDetailActivity downloading = detail;
        // Waits until the progress dialog shows the downloading text, so the rotation happens
        // while the download runs.
        waitUntil(() -> downloading.downloadFragment.textView != null
                && downloading.downloadFragment.textView.getText().toString().startsWith(detail.getString(R.string.downloading)));
        ScanTaskDetailActivity rotated = (ScanTaskDetailActivity) host.recreate();
        waitUntil(() -> messageOf(ShadowDialog.getLatestDialog()).contains("has downloaded"));
        // The recreated screen reported completion and then removed the download fragment.
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("Download"));
    }

    /**
     * Returns the dialog's message text, or an empty string when there is no dialog or no message
     * view, so waits can compare strings without null checks.
     */
    private static String messageOf(Dialog dialog) {
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : String.valueOf(message.getText());
    }
}
