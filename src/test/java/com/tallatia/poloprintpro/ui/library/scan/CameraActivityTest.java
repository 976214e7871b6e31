/*
 * Grants the camera permission, launches CameraActivity and takes photos by clicking capture, each
 * time waiting until the counter shows the shot count. The stored scan task is then checked, and a
 * reset followed by one shot must start a second task.
 */
package com.tallatia.poloprintpro.ui.library.scan;

import static com.tallatia.poloprintpro.TestUtil.off;
import static com.tallatia.poloprintpro.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class CameraActivityTest extends ScanTestBase {
    @Test
    public void photosOfAnObjectBecomeANewScanTask() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = (CameraActivity) host.launch(CameraActivity.class);
        TextView count = camera.findViewById(R.id.snap_count);
        shoot(camera, count, "1");
        shoot(camera, count, "2");
        // Image names are zero-based and joined by semicolons, so two shots give
        // image0.jpg;image1.jpg.
        waitUntil(() -> repository.getScanTaskRepository().getAllSync().stream().anyMatch(t -> "image0.jpg;image1.jpg".equals(t.getImageList())));
        ScanTaskEntity task = off(() -> repository.getScanTaskRepository().getAllSync()).get(0);
        assertEquals("notupload", task.getState());
        assertEquals("a@b.example", task.getUserName());
        byte[] photo = Files.readAllBytes(new File(PoloApp.getInstance().getScanWorkDir(), task.getId() + "/image1.jpg").toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file written for the second photo is
        // a JPEG.
        assertEquals((byte) 0xFF, photo[0]);
        assertEquals((byte) 0xD8, photo[1]);

        camera.findViewById(R.id.reset_scan_settings).performClick();
        assertEquals("0", count.getText().toString());
        shoot(camera, count, "1");
        // The reset zeroed the counter, and the next shot is stored as a new task, so two rows
        // exist.
        waitUntil(() -> repository.getScanTaskRepository().getAllSync().size() == 2);

        camera.findViewById(R.id.uploadImage).performClick();
        host.run(Duration.ofMillis(300));
        assertTrue(host.top() instanceof ScanTaskActivity);
    }

    private void shoot(CameraActivity camera, TextView count, String shots) throws Exception {
        camera.findViewById(R.id.capturePicture).performClick();
        waitText(count, shots);
    }
}
