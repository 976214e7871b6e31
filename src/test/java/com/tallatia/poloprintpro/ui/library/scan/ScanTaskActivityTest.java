package com.tallatia.poloprintpro.ui.library.scan;

import static com.tallatia.poloprintpro.TestUtil.off;
import static com.tallatia.poloprintpro.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;
import com.tallatia.poloprintpro.network.PoloNetwork;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

public class ScanTaskActivityTest extends ScanTestBase {
    @Test
    public void tickedTaskIsUploadedAndItsDetailOpens() throws Exception {
        ScanTaskEntity task = storedTask(new byte[]{1, 2}, new byte[]{3});
        tickAllAndUpload(1);
        ScanTaskDetailActivity detail = awaitDetail();
        assertEquals(task.getId(), detail.mViewModel.currentScanTask.getId());
        waitText(detail.binding.taskState, "inline Queue position: 0");
    }

    @Test
    public void twoTickedGiveTheNoticeAndAreDeleted() throws Exception {
        ScanTaskEntity first = storedTask(new byte[]{1});
        ScanTaskEntity second = storedTask(new byte[]{2});
        ScanTaskActivity list = tickAllAndUpload(2);
        host.run(Duration.ofMillis(500));
        TextView notice = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(notice.getText().toString().startsWith("You can only upload one task at a time"));
        assertFalse(off(() -> PoloNetwork.getScan3DApi().getTask(first.getId()).execute().isSuccessful()));

        assertTrue(list.binding.deleteTask.isEnabled());
        list.binding.deleteTask.performClick();
        waitUntil(() -> repository.getScanTaskRepository().getAllSync().isEmpty());
        assertFalse(new File(PoloApp.getInstance().getScanWorkDir(), second.getId()).exists());
    }
}
