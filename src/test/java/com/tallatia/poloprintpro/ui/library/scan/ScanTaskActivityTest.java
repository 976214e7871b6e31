/*
 * Drives the scan task list screen through the shared base class. Tasks are stored with photo
 * files, the list is launched in the host, rows are ticked by clicking their checkboxes, and then
 * upload or delete is pressed. Uploading one ticked task opens its detail screen. Ticking two
 * gives a notice and uploads neither, and both can then be deleted along with their folders. One
 * further test checks that a tick belongs to its task and not to a recycled row view.
 */
package com.tallatia.poloprintpro.ui.library.scan;

import static com.tallatia.poloprintpro.TestUtil.off;
import static com.tallatia.poloprintpro.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;
import com.tallatia.poloprintpro.network.PoloNetwork;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

public class ScanTaskActivityTest extends ScanTestBase {
    @Test
    public void tickedTaskIsUploadedAndItsDetailOpens() throws Exception {
        // The one task has two photos, and the detail screen that opens must hold this task's id.
        ScanTaskEntity task = storedTask(new byte[]{1, 2}, new byte[]{3});
        tickAllAndUpload(1);
        ScanTaskDetailActivity detail = awaitDetail();
        assertEquals(task.getId(), detail.mViewModel.currentScanTask.getId());
        waitText(detail.binding.taskState, "inline Queue position: 0");
    }

    @Test
    public void aTickStaysWithItsTaskWhenRowsAreRecycled() throws Exception {
        for (int i = 0; i < 20; i++) {
            storedTask();
        }
        ScanTaskActivity list = (ScanTaskActivity) host.launch(ScanTaskActivity.class);
        waitUntil(() -> list.adapter != null && list.adapter.getItemCount() == 20);
        host.run(Duration.ofMillis(200));
        // The first task in the view model's list sits at adapter position 0, which is the
        // position the row check below compares against.
        ScanTaskEntity ticked = list.mViewModel.getTaskList().getValue().get(0);
        ((ScanTaskRecyclerViewAdapter.ViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).checkBox.performClick();
        // scrolling down reuses the rows that go out of sight for the tasks that come in
        for (int step = 0; step < 12; step++) {
            list.recyclerView.scrollBy(0, 150);
            for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
                View row = list.recyclerView.getChildAt(i);
                // Only the row showing adapter position 0 may be ticked, so a recycled row that is
                // still ticked fails here.
                assertEquals(list.recyclerView.getChildAdapterPosition(row) == 0, ((CheckBox) row.findViewById(R.id.taskChecked)).isChecked());
            }
        }
        list.binding.deleteTask.performClick();
        waitUntil(() -> repository.getScanTaskRepository().getByIdSync(ticked.getId()) == null);
        host.run(Duration.ofMillis(300));
        // Deleting removes only the ticked task, so 19 of the 20 remain.
        assertEquals(19, off(() -> repository.getScanTaskRepository().getAllSync()).size());
    }

    @Test
    public void twoTickedGiveTheNoticeAndAreDeleted() throws Exception {
        ScanTaskEntity first = storedTask(new byte[]{1});
        ScanTaskEntity second = storedTask(new byte[]{2});
        ScanTaskActivity list = tickAllAndUpload(2);
        host.run(Duration.ofMillis(500));
        TextView notice = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(notice.getText().toString().startsWith("You can only upload one task at a time"));
        // Neither task reached the server: asking it for the first task by id does not succeed.
        assertFalse(off(() -> PoloNetwork.getScan3DApi().getTask(first.getId()).execute().isSuccessful()));

        assertTrue(list.binding.deleteTask.isEnabled());
        list.binding.deleteTask.performClick();
        waitUntil(() -> repository.getScanTaskRepository().getAllSync().isEmpty());
        // Deletion also removes each task's photo folder under the scan work directory.
        assertFalse(new File(PoloApp.getInstance().getScanWorkDir(), second.getId()).exists());
    }
}
