/*
 * Shared setup for the scan screen tests. One scan server serves the whole class and is reset
 * before each test. Before each test a user is also saved and made current, and NetworkService is
 * started. Helpers store tasks with photo files, launch the list and tick every row before
 * pressing upload, wait for the detail screen, and wait for a view's text. The per-test host is
 * closed afterwards, finishing the screens it opened.
 */
package com.tallatia.poloprintpro.ui.library.scan;

import static com.tallatia.poloprintpro.TestUtil.off;
import static com.tallatia.poloprintpro.TestUtil.waitUntil;

import android.app.Application;
import android.widget.TextView;

import com.tallatia.poloprintpro.AppHost;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;
import com.tallatia.poloprintpro.db.entity.TbUserEntity;
import com.tallatia.poloprintpro.db.repository.DataRepository;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.stubs.ScanServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * A signed-in user and NetworkService are there, as after login; the scan stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScanTestBase {
    /**
     * Started once for the class and shared by its tests; signIn resets it so no server state
     * carries from one test to the next.
     */
    static ScanServer server;
    final AppHost host = new AppHost();
    final Application app = RuntimeEnvironment.getApplication();
    DataRepository repository;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ScanServer.start();
    }

    @Before
    public void signIn() throws Exception {
        server.reset();
        repository = PoloApp.getInstance().getRepository();
        off(() -> repository.getScanTaskRepository().insertAllAfterClearSync(null));
        TbUserEntity user = new TbUserEntity("u1", "token", "refresh", "EMAIL");
        user.setEmail("a@b.example");
        off(() -> repository.getTbUserRepository().saveUserSync(user));
        PoloApp.getInstance().setCurrentUserId("u1");
        app.startService(NetworkService.newIntent(app));
    }

    @After
    public void finishAll() {
        host.close();
    }

    /** A stored task whose folder holds the given photos. */
    ScanTaskEntity storedTask(byte[]... photos) throws Exception {
        Thread.sleep(2); // ids are made of the time
        ScanTask task = new ScanTask();
        File folder = new File(PoloApp.getInstance().getScanWorkDir(), task.id);
        folder.mkdirs();
        for (byte[] photo : photos) {
            // File names follow the list size, so two photos become image0.jpg and image1.jpg in
            // the order passed.
            String name = "image" + task.imageList.size() + ".jpg";
            Files.write(new File(folder, name).toPath(), photo);
            task.imageList.add(name);
        }
        ScanTaskEntity entity = task.toEntity();
        // The insert may return before the row is stored, so the next line waits until the row can
        // be read back by id.
        repository.getScanTaskRepository().insert(entity);
        waitUntil(() -> repository.getScanTaskRepository().getByIdSync(entity.getId()) != null);
        return entity;
    }

    /** Ticks every task in the list and presses upload. */
    ScanTaskActivity tickAllAndUpload(int tasks) throws Exception {
        ScanTaskActivity list = (ScanTaskActivity) host.launch(ScanTaskActivity.class);
        // The item count must match the stored tasks before any row is ticked; otherwise later
        // rows could be missed.
        waitUntil(() -> list.adapter != null && list.adapter.getItemCount() == tasks);
        host.run(Duration.ofMillis(200));
        // Clicks once on the checkbox of each holder kept in the adapter's map.
        for (ScanTaskRecyclerViewAdapter.ViewHolder holder : list.adapter.map.values()) {
            holder.checkBox.performClick();
        }
        host.run(Duration.ofMillis(100));
        list.binding.uploadTask.performClick();
        return list;
    }

    ScanTaskDetailActivity awaitDetail() throws Exception {
        // Runs up to 100 rounds of 100 ms of host time; if another screen is still on top after
        // that, the cast below fails the test.
        for (int i = 0; i < 100 && !(host.top() instanceof ScanTaskDetailActivity); i++) {
            host.run(Duration.ofMillis(100));
        }
        return (ScanTaskDetailActivity) host.top();
    }

    static void waitText(TextView view, String text) throws Exception {
        waitUntil(() -> text.equals(view.getText().toString()));
    }
}
