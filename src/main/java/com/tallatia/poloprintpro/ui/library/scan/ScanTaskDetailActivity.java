/*
 * Shows one scan task: its id, creation time, state, and a swipeable banner of the task's local
 * images. It also lets the user download and share the task's result file. The task comes in as a
 * Serializable intent extra. Its live state then comes through the view model's LiveData, which is
 * refreshed on start, from the refresh menu item, and from websocket MESSAGE events. A websocket
 * connection opens in onStart on a background executor and closes in onStop, with a started flag
 * held under the activity's lock. Download progress events update a "Download" dialog, and a share
 * request with no local file downloads the file first and shares it when the download ends.
 */
package com.tallatia.poloprintpro.ui.library.scan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.ActivityScanTaskDetailBinding;
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;
import com.tallatia.poloprintpro.event.ScanWebsocketEvent;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.templates.EventActivity;
import com.tallatia.poloprintpro.templates.ProgressDialogFragment;
import com.tallatia.poloprintpro.util.ScanTaskStateType;
import com.tallatia.poloprintpro.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanTaskDetailActivity extends EventActivity<ScanWebsocketEvent> {
    ActivityScanTaskDetailBinding binding;
    /**
     * The current user's email, used as the websocket user id; the executor thread writes it.
     */
    String websocketUserId;

    ScanTaskDetailViewModel mViewModel;
    ProgressDialogFragment downloadFragment;
    Banner banner;

    /**
     * Null until the options menu is created, so the state observer checks it before use.
     */
    private MenuItem shareMenu;

    boolean inSharingFileState = false; // use to check if need to share the current file after download process.
    /**
     * True from onStart until onStop; the executor thread reads it under the activity's lock.
     */
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanTaskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpArrow(getSupportActionBar());

        mViewModel = new ViewModelProvider(this).get(ScanTaskDetailViewModel.class);
        // After a configuration change the running download's dialog comes back on its own.
        downloadFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("Download");

        banner = findViewById(R.id.banner);
        banner.isAutoLoop(false);

        // Without this extra the header and banner stay empty, but the observers below are still
        // attached.
        Serializable serializableTask = getIntent().getSerializableExtra(ScanTaskEntity.class.getName());
        if (serializableTask != null) {
            mViewModel.currentScanTask = (ScanTaskEntity) serializableTask;
            mViewModel.SetTaskId(mViewModel.currentScanTask.getId());
            String taskId = mViewModel.currentScanTask.getId();

            String number = "default";
            if (taskId != null && taskId.contains("-")) {
                // The substring keeps the hyphen, so "unkown-123" shows as "T-123"; an id with no
                // hyphen shows "Tdefault".
                number = taskId.substring(mViewModel.currentScanTask.getId().lastIndexOf("-"));
            }
            binding.taskId.setText("T" + number);

            String readableDate = StringUtils.getTimeReadable(mViewModel.currentScanTask.getCreatedTime());
            binding.createdTime.setText(readableDate);
            // Initial banner
            useBanner();
        }

        scribeUi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.task_detail_menu, menu);
        // If the task state was observed before this runs, the item's visibility changes only at
        // the next emission.
        shareMenu = menu.findItem(R.id.share);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.refresh) {
            mViewModel.getComputingAsync();
            return true;
        } else if (id == R.id.share) {
            // The flag is set before shareFile, so a download that shareFile starts ends with a
            // share.
            inSharingFileState = true;
            shareFile();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void scribeUi() {
        mViewModel.getTaskEntity().observe(this, taskEntity -> {
            if (taskEntity == null) {
                return;
            }
            // The line position is added only when the lowercased state equals InLine's toStringL.
            if (taskEntity.getState() != null && ScanTaskStateType.InLine.toStringL().equals(taskEntity.getState().toLowerCase())) {
                binding.taskState.setText(taskEntity.getState() + " " + getString(R.string.line_position)  + " " + taskEntity.getLinePosition());
            } else {
                binding.taskState.setText(taskEntity.getState());
            }


            // The download button and share item show only when the state equals "finished" in any
            // letter case and a download URL exists; INVISIBLE keeps the button's layout space.
            boolean downloadEnable = taskEntity.getDownloadUrl() != null && taskEntity.getState() != null  && "finished".equals(taskEntity.getState().toLowerCase());
            binding.downloadResultFile.setVisibility(downloadEnable ? View.VISIBLE : View.INVISIBLE);

            if (shareMenu != null) {
                shareMenu.setVisible(downloadEnable);
            }
        });
        binding.downloadResultFile.setOnClickListener(unused -> {
            // The download starts before the dialog is shown; the dialog's negative button cancels
            // it and closes the dialog. The "Download" tag is what onCreate looks up after
            // recreation.
            mViewModel.downloadFileAsync();
            downloadFragment = new ProgressDialogFragment();
            downloadFragment.listener = new ProgressDialogFragment.NoticeDialogListener() {
                @Override
                public void onDialogPositiveClick(DialogFragment dialog) {

                }

                @Override
                public void onDialogNegativeClick(DialogFragment dialog) {
                    mViewModel.cancelDownload();
                    downloadFragment.dismiss();
                }
            };
            downloadFragment.show(getSupportFragmentManager(), "Download");
        });
    }

    public void useBanner() {
        // Images are read from a folder named after the task id inside the scan work directory.
        String workDir = PoloApp.getInstance().getScanWorkDir() + File.separator + mViewModel.currentScanTask.getId();
        File dir = new File(workDir);
        // list() returns null when the folder is missing or can't be read, and then no banner
        // adapter is set. Otherwise each file name becomes one page, in the order list() gives.
        if (dir.list() != null) {

            BannerImageAdapter adapter = new BannerImageAdapter<String>(Arrays.asList(dir.list())) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    // Each page rebuilds the full path from the folder and the file name.
                    File imgFile = new  File(workDir + File.separator + data);
                    Glide.with(holder.itemView).load(imgFile).into(holder.imageView);
                }

                @Override
                public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                    //Create ImageView
                    ImageView imageView = new ImageView(parent.getContext());
                    //Setting the layout parameters of the ImageView directly using ViewGroup.LayoutParams
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // FIT_CENTER keeps the whole image visible with its aspect ratio.
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    return new BannerImageHolder(imageView);
                }
            };
            // The lifecycle observer lets the banner follow this activity's start and stop.
            banner.setAdapter(adapter)
                    .addBannerLifecycleObserver(this)//Add lifecycle observer
                    .setIndicator(new CircleIndicator(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // The user lookup and websocket connect run on the executor, off the main thread; a
        // screen stopped by then connects nothing.
        PoloApp.PExecutor.execute(() -> {
            // A blocking database lookup, which is why this runs on the executor.
            websocketUserId = PoloApp.getInstance().getRepository().getTbUserRepository()
                    .getUserByIdSync(PoloApp.getInstance().getCurrentUserId()).getEmail();
            synchronized (this) {
                if (started) {
                    NetworkService.getInstance().getScan3DServer().connect(websocketUserId);
                }
            }
        });

        // Loads the current task state each time the screen starts.
        mViewModel.getComputingAsync();
        mViewModel.resetAutoRefreshCount();
    }

    @Override
    public void onStop() {
        super.onStop();
         // started is cleared under the same lock the executor uses to check it, so a pending
         // connect either ran before this disconnect or doesn't run.
         synchronized (this) {
             started = false;
             NetworkService.getInstance().getScan3DServer().disconnect();
         }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(ScanWebsocketEvent event) {
        switch (event.getType()) {
            case MESSAGE:
                // Only MESSAGE events update the task from the server status; other event types
                // are ignored.
                mViewModel.updateTask(event.getServerStatus());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanTaskDetailViewModel.DownloadProgress event) {
        switch (event.type) {
            case START:
            case PROCESS:
                // START and PROCESS share this code; the bar gets the progress cut to an int and
                // the text shows two decimals.
                downloadFragment.progressBar.setProgress((int) event.getProgress());
                String text = getResources().getString(R.string.downloading) + " " + String.format("%.2f",event.getProgress()) + "%";
                downloadFragment.textView.setText(text);
                break;
            case END:
                downloadFragment.progressBar.setVisibility(View.GONE);
                downloadFragment.textView.setText(R.string.finished);
                downloadFragment.dismiss();

                // Names the fixed Download/PoloPrintPro/ folder, the same folder shareFile looks
                // in.
                String message = "File: " + mViewModel.getLastDownloadFilename() + " \nhas downloaded to this directory:\n Download/PoloPrintPro/";
                new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton(
                                android.R.string.ok, (dialog, id) -> {
                                })
                        .show();

                // The share resumes only when the download began from the share menu.
                if (inSharingFileState) {
                    shareFile();
                }

                break;
            case ERROR:
                // inSharingFileState stays set here, so a later successful download from the
                // button also opens the share sheet.
                downloadFragment.dismiss();
                Toast.makeText(this, R.string.download_fail, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }

    private void openDownloadFolder() {
        Uri selectedUri = Uri.parse("content://com.android.externalstorage.documents/document/primary:Download%2fPoloPrintPro");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(selectedUri, "*/*");
        startActivity(intent);

    }

    private void shareFile() {
        // The public Downloads folder's PoloPrintPro subfolder, where shareFile expects the result
        // file.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + "PoloPrintPro/");
        String filePrefix;
        // The zip is named after the custom name if there is one, otherwise "Scan3D" plus the
        // created time, e.g. created time 1234 gives "Scan3D1234.zip".
        if (StringUtils.isEmpty(mViewModel.currentScanTask.getCustomName())) {
            filePrefix = "Scan3D" + mViewModel.currentScanTask.getCreatedTime();
        } else {
            filePrefix = mViewModel.currentScanTask.getCustomName();
        }

        String filePath = dir.getAbsolutePath() + File.separator + filePrefix + ".zip";
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri fileUri;

        intent.setType("*/*");
        File file = new File(filePath);

        if (file.exists()) {
            // Clearing the flag here stops the share from running again at the end of a later
            // download.
            inSharingFileState = false;
            // The URI comes from the FileProvider with authority "<package>.provider", and the
            // read grant lets the receiving app open it.
            fileUri = FileProvider.getUriForFile(this, (getPackageName() + ".provider"), file);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            // No local copy yet: download it first, sharing resumes when the download ends.
            binding.downloadResultFile.callOnClick();
        }
    }
}
