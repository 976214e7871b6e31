/*
 * Checks the scan code without its screens. View models are built directly with an empty
 * SavedStateHandle, task rows are seeded through storedTask or insertAllAfterClearSync, and
 * results are polled from the repository with waitUntil. The cancel test hooks a Canceller into
 * EventBus, which presses cancel from inside the first progress event. It then starts a second
 * upload that runs through and feeds the download.
 */
package com.tallatia.poloprintpro.ui.library.scan;

import static com.tallatia.poloprintpro.TestUtil.off;
import static com.tallatia.poloprintpro.TestUtil.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import androidx.lifecycle.SavedStateHandle;

import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;
import com.tallatia.poloprintpro.event.ScanWebsocketEvent;
import com.tallatia.poloprintpro.event.TusUploadProgress;
import com.tallatia.poloprintpro.network.PoloNetwork;
import com.tallatia.poloprintpro.util.ProgressType;
import com.tallatia.poloprintpro.util.ScanTaskStateType;
import com.tallatia.poloprintpro.util.WebSocketEventType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipFile;

public class ScanRulesTest extends ScanTestBase {
    @Test
    public void taskGoesToItsRowAndBack() {
        ScanTask task = new ScanTask();
        task.imageList.addAll(Arrays.asList("image0.jpg", "image1.jpg"));
        ScanTaskEntity entity = task.toEntity();
        // The image list is stored joined by semicolons, and a new task's state is stored as
        // empty.
        assertEquals("image0.jpg;image1.jpg", entity.getImageList());
        assertEquals("empty", entity.getState());

        ScanTask back = new ScanTask(entity);
        assertEquals(task.imageList, back.imageList);
        assertEquals(ScanTaskStateType.Empty, back.state);
        assertEquals(task.createdTime, back.createdTime);
        // A task with no images comes back with an empty list, not a list holding one blank name.
        assertTrue(new ScanTask(new ScanTask().toEntity()).imageList.isEmpty());
    }

    @Test
    public void taskFolderIsZippedFlat() throws Exception {
        // The two photos become image0.jpg and image1.jpg, so the single byte {4} must come out of
        // image1.jpg. Flat means the entries sit at the zip's root and are found by bare file
        // name.
        ScanTaskEntity task = storedTask(new byte[]{1, 2, 3}, new byte[]{4});
        String folder = PoloApp.getInstance().getScanWorkDir() + File.separator + task.getId();
        File zip = new File(folder + ".zip");
        new ScanTaskViewModel(app, new SavedStateHandle()).ZipFolder(folder, zip.getPath());
        try (ZipFile zipFile = new ZipFile(zip)) {
            assertEquals(2, zipFile.size());
            assertArrayEquals(new byte[]{4}, zipFile.getInputStream(zipFile.getEntry("image1.jpg")).readAllBytes());
        }
    }

    @Test
    public void queuedTaskTakesItsPositionFromServerStatus() throws Exception {
        ScanTaskEntity task = storedTask();
        ScanTaskDetailViewModel detail = new ScanTaskDetailViewModel(app, new SavedStateHandle());
        detail.currentScanTask = task;
        // The task is third in taskIdList [a, b, id], so its line position is index 2 and its
        // state becomes inline.
        String status = "{\"state\":\"computing\",\"task\":{\"currentId\":\"a\",\"taskIdList\":[\"a\",\"b\",\"" + task.getId() + "\"],\"progress\":10}}";
        detail.updateTask(new ScanWebsocketEvent(WebSocketEventType.MESSAGE, status).getServerStatus());
        waitUntil(() -> repository.getScanTaskRepository().getByIdSync(task.getId()).getLinePosition() == 2);
        assertEquals("inline", off(() -> repository.getScanTaskRepository().getByIdSync(task.getId())).getState());
    }

    @Test
    public void downloadIsNamedAfterTheTask() throws Exception {
        ScanTaskEntity task = storedTask();
        task.setCustomName("vase");
        // The URL ends in none.zip, but the saved file is named from the custom name, giving
        // vase.zip.
        task.setDownloadUrl(server.url() + "results/none.zip");
        off(() -> repository.getScanTaskRepository().insertAllAfterClearSync(Collections.singletonList(task)));
        ScanTaskDetailViewModel detail = new ScanTaskDetailViewModel(app, new SavedStateHandle());
        detail.currentScanTask = task;
        detail.downloadFileAsync();
        waitUntil(() -> detail.getLastDownloadFilename() != null);
        assertEquals("vase.zip", detail.getLastDownloadFilename());
    }

    /** Cancelling ends an upload or a download with no success and no file; the next upload runs. */
    @Test
    public void cancelledUploadAndDownloadEndWithNothing() throws Exception {
        // 1500 × 1024 = 1,536,000 seeded random bytes, a photo large enough for the upload to
        // report progress before it ends.
        byte[] photo = new byte[1500 * 1024];
        new Random(1).nextBytes(photo);
        ScanTaskEntity task = storedTask(photo);
        ScanTaskViewModel upload = new ScanTaskViewModel(app, new SavedStateHandle());
        upload.initTusClient(app);
        ScanTaskDetailViewModel download = new ScanTaskDetailViewModel(app, new SavedStateHandle());
        Canceller canceller = new Canceller(upload, download);
        // Unregistered in finally, so the subscriber gets no events after this test.
        EventBus.getDefault().register(canceller);
        try {
            upload.beginUpload(task);
            waitUntil(() -> canceller.uploads.contains(ProgressType.PROCESS));
            // The cancel happened at the first event; 500 ms later END must still be absent, so
            // the cancelled upload did not finish.
            Thread.sleep(500);
            assertFalse(canceller.uploads.contains(ProgressType.END));
            // This second upload is not cancelled, because the uploads list is no longer empty.
            // The test waits until the server knows the task.
            upload.beginUpload(task);
            waitUntil(() -> PoloNetwork.getScan3DApi().getTask(task.getId()).execute().isSuccessful());
            // Four server steps, after which the task reply must carry the resultDownloadUrl read
            // next.
            for (int i = 0; i < 4; i++) {
                server.step();
            }
            task.setDownloadUrl(off(() -> PoloNetwork.getScan3DApi().getTask(task.getId()).execute().body()).get("resultDownloadUrl").getAsString());
            off(() -> repository.getScanTaskRepository().insertAllAfterClearSync(Collections.singletonList(task)));
            download.currentScanTask = task;
            download.downloadFileAsync();
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/PoloPrintPro");
            // Waits for the first download progress, which triggers the cancel, and for the
            // temporary file to be gone. Neither an END event nor a file under the final name may
            // remain.
            waitUntil(() -> canceller.downloads.contains(ProgressType.PROCESS) && !new File(folder, "poloprintprotempfile1234").exists());
            assertFalse(canceller.downloads.contains(ProgressType.END));
            assertFalse(new File(folder, download.getLastDownloadFilename()).exists());
        } finally {
            EventBus.getDefault().unregister(canceller);
        }
    }

    /** Presses cancel at the first progress, on the thread that reports it. */
    public static class Canceller {
        /**
         * Synchronized lists, because EventBus delivers these events on the posting threads while
         * the test thread reads the lists.
         */
        final List<ProgressType> uploads = Collections.synchronizedList(new ArrayList<>());
        final List<ProgressType> downloads = Collections.synchronizedList(new ArrayList<>());
        final ScanTaskViewModel upload;
        final ScanTaskDetailViewModel download;

        Canceller(ScanTaskViewModel upload, ScanTaskDetailViewModel download) {
            this.upload = upload;
            this.download = download;
        }

        @Subscribe
        public void onEvent(TusUploadProgress event) {
            // Only the first upload event of the test cancels. The check comes before the add, so
            // later uploads run through.
            if (uploads.isEmpty()) {
                upload.cancleUpload();
            }
            uploads.add(event.getType());
        }

        @Subscribe
        public void onEvent(ScanTaskDetailViewModel.DownloadProgress event) {
            // Cancels at the first PROCESS event only; events of other types pass without
            // cancelling.
            if (event.getType() == ProgressType.PROCESS && !downloads.contains(ProgressType.PROCESS)) {
                download.cancelDownload();
            }
            downloads.add(event.getType());
        }
    }
}
