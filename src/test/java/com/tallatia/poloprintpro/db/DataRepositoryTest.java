/*
 * Exercises each repository against the real Room database under Robolectric, one table or group
 * of tables per test. Blocking Sync calls go through off so they run on a worker thread, LiveData
 * reads are observed with await, and writes that are not made through off are polled with
 * waitUntil until the row appears or disappears. The asserts check both stored fields and
 * repository rules: merge on save, replace on insert after clear, a single status row, and only
 * the later of two same-named models.
 */
package com.tallatia.poloprintpro.db;

import static com.tallatia.poloprintpro.TestUtil.await;
import static com.tallatia.poloprintpro.TestUtil.off;
import static com.tallatia.poloprintpro.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tallatia.poloprintpro.db.entity.Cloud3DModelEntity;
import com.tallatia.poloprintpro.db.entity.CloudDeviceEntity;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;
import com.tallatia.poloprintpro.db.entity.LocalFileEntity;
import com.tallatia.poloprintpro.db.entity.PrinterProfileEntity;
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;
import com.tallatia.poloprintpro.db.entity.TbUserEntity;
import com.tallatia.poloprintpro.db.repository.DataRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The repositories on the real database: a fresh file opens (its schema check passes), each DAO
 * writes rows and reads them back, and the upsert and clear rules hold.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
    private DataRepository repository;

    @Before
    public void setUp() {
        repository = DataRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userIsInsertedThenMergedBySaveUser() throws Exception {
        TbUserEntity user = new TbUserEntity("u1", "token1", "refresh1", "EMAIL");
        user.setEmail("a@b.example");
        user.setPassword("secret1");
        // off waits for the call to return, so the next step already sees the written row.
        off(() -> repository.getTbUserRepository().saveUserSync(user));

        // The second save carries a new token, a null refresh token and no email or password; the
        // asserts below show saveUserSync overwrites the token and keeps the stored refresh token,
        // email and password.
        TbUserEntity newer = new TbUserEntity("u1", "token2", null, "EMAIL");
        off(() -> repository.getTbUserRepository().saveUserSync(newer));

        TbUserEntity stored = off(() -> repository.getTbUserRepository().getUserByIdSync("u1"));
        assertEquals("token2", stored.getToken());
        assertEquals("refresh1", stored.getRefreshToken());
        assertEquals("a@b.example", stored.getEmail());
        assertEquals("secret1", stored.getPassword());
        // An unknown id reads as null rather than throwing.
        assertNull(off(() -> repository.getTbUserRepository().getUserByIdSync("other")));

        // The LiveData read must show the merged row too, not only the Sync query.
        TbUserEntity observed = await(repository.getTbUserRepository().getUserById("u1"), u -> u != null);
        assertEquals("token2", observed.getToken());

        off(() -> repository.getTbUserRepository().clearSync());
        // After clearSync the table is empty, so getFirstSync has no row to give.
        assertNull(off(() -> repository.getTbUserRepository().getFirstSync()));
    }

    @Test
    public void devicesAreReplacedAndCurrentOnesFound() throws Exception {
        CloudDeviceEntity first = new CloudDeviceEntity("d1", "SN1", "one", 10, "c", "t", "A1", 1000L);
        CloudDeviceEntity second = new CloudDeviceEntity("d2", "SN2", "two", 11, "c", "t", "A1", 2000L);
        off(() -> repository.getCloudDeviceRepository().insertAllAfterClearSync(Arrays.asList(first, second)));
        // Inserting after clear replaces the whole table: d1, absent from the second list, is
        // gone.
        off(() -> repository.getCloudDeviceRepository().insertAllAfterClearSync(Collections.singletonList(second)));
        assertEquals(Collections.singletonList(second), off(() -> repository.getCloudDeviceRepository().getAllSync()));

        CloudDeviceEntity stored = off(() -> repository.getCloudDeviceRepository().findByIdSync("d2"));
        // getName() returns the second constructor argument, SN2, and getServerCmdId() the fourth,
        // 11.
        assertEquals("SN2", stored.getName());
        assertEquals(11, stored.getServerCmdId());
        // Neither device was marked current on insert, so the current list starts empty.
        assertTrue(off(() -> repository.getCloudDeviceRepository().findCurrentSync().isEmpty()));

        stored.setCurrent(true);
        stored.setOnline(true);
        // updateSync writes the changed flags to the row with id d2, which findCurrentSync then
        // returns.
        off(() -> repository.getCloudDeviceRepository().updateSync(stored));
        List<CloudDeviceEntity> current = off(() -> repository.getCloudDeviceRepository().findCurrentSync());
        assertEquals(1, current.size());
        assertTrue(current.get(0).isOnline());

        List<CloudDeviceEntity> observed = await(repository.getCloudDeviceRepository().getAll(), l -> l != null && l.size() == 1);
        assertTrue(observed.get(0).isCurrent());
    }

    @Test
    public void statusTableKeepsOneRow() throws Exception {
        DeviceStatusEntity status = new DeviceStatusEntity("d1", "SN1", "one", "A1", "Operational", 60, 200, 0, true);
        off(() -> repository.getDeviceStatusRepository().insertAfterClearSync(status));
        DeviceStatusEntity next = new DeviceStatusEntity("d2", "SN2", "two", "A1", "Printing", 50, 190, 0, false);
        next.setPrintProgress(42.5);
        next.setPrintFileName("cube.gcode");
        off(() -> repository.getDeviceStatusRepository().insertAfterClearSync(next));

        // The second insertAfterClearSync cleared d1's row first, so exactly one row, d2's,
        // remains.
        assertEquals(1, (int) off(() -> repository.getDeviceStatusRepository().getAllSync().size()));
        DeviceStatusEntity first = off(() -> repository.getDeviceStatusRepository().getFirstSync());
        assertEquals("d2", first.getId());
        // assertEquals on doubles needs a tolerance; 42.5 must come back within 0.001.
        assertEquals(42.5, first.getPrintProgress(), 0.001);
        assertEquals("cube.gcode", first.getPrintFileName());

        first.setOnline(true);
        off(() -> repository.getDeviceStatusRepository().updateSync(first));
        DeviceStatusEntity observed = await(repository.getDeviceStatusRepository().getFirst(), s -> s != null);
        assertTrue(observed.isOnline());
    }

    @Test
    public void modelsFilesAndProfilesAreListed() throws Exception {
        // insertAllAfterClear is called without off and has no Sync suffix, so the rows are
        // awaited through LiveData. Both models share the name cube, and only the second, with
        // gcode2, is listed.
        repository.getCloud3DModelRepository().insertAllAfterClear(Arrays.asList(
                new Cloud3DModelEntity("cube", "img", "gcode", "1h", "2m"),
                new Cloud3DModelEntity("cube", "img2", "gcode2", "2h", "3m")));
        List<Cloud3DModelEntity> models = await(repository.getCloud3DModelRepository().getAll(), l -> l != null && !l.isEmpty());
        assertEquals(1, models.size());
        assertEquals("gcode2", models.get(0).getGcodeUrl());
        off(() -> repository.getCloud3DModelRepository().clearSync());
        // Waits until the emitted list is empty after clearSync.
        await(repository.getCloud3DModelRepository().getAll(), List::isEmpty);

        off(() -> repository.getLocalFileRepository().insertAllAfterClearSync(Collections.singletonList(new LocalFileEntity("a.gcode", "/sd/a.gcode", 2048, null))));
        List<LocalFileEntity> files = await(repository.getLocalFileRepository().getAll(), l -> l != null && !l.isEmpty());
        assertEquals("/sd/a.gcode", files.get(0).getPath());
        // The path and the 2048 size given on insert come back unchanged.
        assertEquals(2048, files.get(0).getSize());

        off(() -> repository.getPrinterProfileRepository().insertAllSync(Collections.singletonList(
                new PrinterProfileEntity("P1", "A1", true, false, false, true, false, true, 2))));
        PrinterProfileEntity profile = off(() -> repository.getPrinterProfileRepository().findByTypeFirstSync("A1"));
        assertEquals("P1", profile.getPrinterName());
        // None of the constructor arguments passed here is -1, so getX() reports a value the
        // entity fills in by itself.
        assertEquals(-1, profile.getX());
    }

    @Test
    public void scanTasksAreWrittenUpdatedAndDeleted() throws Exception {
        ScanTaskEntity task = new ScanTaskEntity();
        task.setId("task-1");
        task.setImageList("image0.jpg;image1.jpg");
        task.setState("empty");
        task.setCreatedTime(1700L);
        // The write is not made through off, so waitUntil polls getByIdSync on the worker thread
        // until the row exists.
        repository.getScanTaskRepository().insert(task);
        waitUntil(() -> repository.getScanTaskRepository().getByIdSync("task-1") != null);

        task.setState("inline");
        task.setLinePosition(3);
        task.setCheckedForUpload(true);
        repository.getScanTaskRepository().update(task);
        // The predicate waits for linePosition 3, so the observed row is the updated one and not
        // the earlier insert.
        ScanTaskEntity observed = await(repository.getScanTaskRepository().getById("task-1"), t -> t != null && t.getLinePosition() == 3);
        assertEquals("inline", observed.getState());
        assertTrue(observed.isCheckedForUpload());
        // The update leaves imageList as the one semicolon-joined string it was stored as.
        assertEquals("image0.jpg;image1.jpg", observed.getImageList());

        repository.getScanTaskRepository().deleteBytId("task-1");
        // The delete is polled the same way, until the row reads null.
        waitUntil(() -> repository.getScanTaskRepository().getByIdSync("task-1") == null);
        assertFalse(off(() -> repository.getScanTaskRepository().getAllSync().contains(task)));
    }
}
