/*
 * Shows the saved scan tasks in a two-column grid and lets the user upload or delete the ticked
 * ones. Each list the view model's LiveData emits gets a new adapter. Check-box changes arrive as
 * ScanTaskEntity events, and these enable the upload and delete buttons while any task is ticked.
 * An upload starts through the view model with a progress dialog tagged "Upload".
 * TusUploadProgress events then update that dialog and, at the end, open the detail screen for the
 * uploaded task.
 */
package com.tallatia.poloprintpro.ui.library.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.ActivityScanTaskBinding;
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;
import com.tallatia.poloprintpro.event.TusUploadProgress;
import com.tallatia.poloprintpro.templates.EventActivity;
import com.tallatia.poloprintpro.templates.ProgressDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanTaskActivity extends EventActivity<ScanTaskEntity> {

    ActivityScanTaskBinding binding;

    ScanTaskViewModel mViewModel;
    /**
     * Stays null until the first task list arrives, and both button handlers return early until
     * then.
     */
    ScanTaskRecyclerViewAdapter adapter;
    RecyclerView recyclerView;
    /**
     * The dialog of the running upload; progress events write straight into its progress bar and
     * text view.
     */
    ProgressDialogFragment tusUploadFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityScanTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpArrow(getSupportActionBar());
        mViewModel = new ViewModelProvider(this).get(ScanTaskViewModel.class);
        // After a configuration change the running upload's dialog comes back on its own.
        tusUploadFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("Upload");

        View view = findViewById(R.id.scan_task_recyclerview);
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        }
        // Runs after the recycler view lookup because the list observer calls setAdapter on that
        // view.
        subscribe();

        mViewModel.initTusClient(this);
    }

    private void subscribe() {
        // Both buttons start disabled; only a tick event turns them on.
        resetUploadEnble();

        binding.uploadTask.setOnClickListener(view -> {
            if (adapter == null) {
                return;
            }
            List<ScanTaskEntity> selectedTasks = getSelectedTasks();
            // With several ticked tasks only the warning dialog shows and nothing uploads; with
            // none ticked the click does nothing.
            if (selectedTasks.size() > 1) {
                new AlertDialog.Builder(this)
                        .setMessage("You can only upload one task at a time，please re-select and upload again.")
                        .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                        })
                        .show();
            } else if (selectedTasks.size() == 1) {
                // The upload starts before the dialog is shown; the dialog's negative button
                // cancels it through the view model and closes the dialog.
                mViewModel.beginUpload(selectedTasks.get(0));

                tusUploadFragment = new ProgressDialogFragment();
                tusUploadFragment.listener = new ProgressDialogFragment.NoticeDialogListener() {
                    @Override
                    public void onDialogPositiveClick(DialogFragment dialog) {

                    }

                    @Override
                    public void onDialogNegativeClick(DialogFragment dialog) {
                        mViewModel.cancleUpload();
                        tusUploadFragment.dismiss();
                    }
                };
                // The "Upload" tag is the name onCreate uses to find this dialog again after the
                // activity is recreated.
                tusUploadFragment.show(getSupportFragmentManager(), "Upload");
            }
        });
        binding.deleteTask.setOnClickListener(view -> {
            if (adapter == null) {
                return;
            }
            mViewModel.deleteTasks(getSelectedTasks());
        });
        mViewModel.getTaskList().observe(this, scanTaskEntityList -> {
            // Each new list replaces the whole adapter, so ticks held by the old adapter are
            // dropped, and the buttons are reset to disabled to match.
            adapter = new ScanTaskRecyclerViewAdapter(scanTaskEntityList, ScanTaskActivity.this);
            resetUploadEnble();
            recyclerView.setAdapter(adapter);
        });
    }

    // Tasks whose check box is ticked in the adapter
    private List<ScanTaskEntity> getSelectedTasks() {
        List<ScanTaskEntity> selectedTasks = new ArrayList<>();
        // The selection is read from the ticks of the tasks the adapter has shown, in the map's
        // iteration order.
        for (Map.Entry<ScanTaskEntity, ScanTaskRecyclerViewAdapter.ViewHolder> kvp : adapter.map.entrySet()) {
            if (kvp.getKey().isCheckedForUpload()) {
                selectedTasks.add(kvp.getKey());
            }
        }
        return selectedTasks;
    }

    private void resetUploadEnble() {
        binding.uploadTask.setEnabled(false);
        binding.deleteTask.setEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(ScanTaskEntity event) {
        // A tick changed somewhere, so this checks whether at least one task is still ticked. Both
        // buttons share that one flag, so upload stays enabled with several ticks and the click
        // handler refuses instead.
        boolean enableFlag = false;
        for (Map.Entry<ScanTaskEntity, ScanTaskRecyclerViewAdapter.ViewHolder> kvp : adapter.map.entrySet()) {
            if (kvp.getKey().isCheckedForUpload()) {
                enableFlag = true;
                break;
            }
        }

        binding.uploadTask.setEnabled(enableFlag);
        binding.deleteTask.setEnabled(enableFlag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TusUploadProgress event) {
        String text = null;
        switch (event.getType()) {
            case PROCESS:
                // The bar takes the progress cut to an int while the text keeps two decimals, e.g.
                // 42.87 gives bar 42 and text "42.87%".
                tusUploadFragment.progressBar.setProgress((int) event.getProgress());
                text = getResources().getString(R.string.uploading) + " " + String.format("%.2f", event.getProgress()) + "%";
                tusUploadFragment.textView.setText(text);
                break;
            case END:
                tusUploadFragment.progressBar.setProgress(100);
                tusUploadFragment.textView.setText(R.string.finished);
                tusUploadFragment.dismiss();
                // The task goes to the detail screen as a Serializable extra keyed by the entity's
                // class name, the key ScanTaskDetailActivity reads in onCreate.
                if (mViewModel.getUploadedTask() != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, ScanTaskDetailActivity.class);
                    intent.putExtra(ScanTaskEntity.class.getName(), mViewModel.getUploadedTask());
                    this.startActivity(intent);
                }
                break;
            case ERROR:
                // On error the bar is hidden and the dialog stays open with the message until the
                // user cancels it.
                tusUploadFragment.progressBar.setVisibility(View.GONE);
                tusUploadFragment.textView.setText(event.getText());
                break;
            default:
                break;
        }

    }
}
