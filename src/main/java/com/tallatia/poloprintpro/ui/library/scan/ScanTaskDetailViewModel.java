/*
 * Backs the detail screen for one scan task. The task row is exposed as LiveData from the
 * repository and updated in two ways: server status reports write progress and queue position into
 * it, and when a task the row still shows as computing goes idle, the server is asked for the
 * task's final state, at most three times per reset. The result zip is fetched with Retrofit and
 * streamed on PoloApp.PExecutor into Downloads/PoloPrintPro, and each stage is posted on EventBus
 * as a DownloadProgress. currentScanTask must be set before any of the update, fetch or download
 * methods run, because each reads its id.
 */
package com.tallatia.poloprintpro.ui.library.scan;

import android.app.Application;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.db.entity.DeviceStatusEntity;
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity;
import com.tallatia.poloprintpro.network.PoloNetwork;
import com.tallatia.poloprintpro.network.entity.ComputingTask;
import com.tallatia.poloprintpro.network.entity.ScanTaskServerStatus;
import com.tallatia.poloprintpro.templates.RepositoryViewModel;
import com.tallatia.poloprintpro.util.ProgressType;
import com.tallatia.poloprintpro.util.ScanTaskStateType;
import com.tallatia.poloprintpro.util.StringUtils;
import com.tallatia.poloprintpro.util.json.JsonConvert;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanTaskDetailViewModel extends RepositoryViewModel {


    /**
     * Null until SetTaskId runs, so observe getTaskEntity only after that call.
     */
    private LiveData<ScanTaskEntity> mTaskEntity;
    private LiveData<DeviceStatusEntity> mDeviceStatus;

    /**
     * Set by the caller; only its id is used, to look up the current row and to match server
     * reports.
     */
    public ScanTaskEntity currentScanTask;
    /**
     * Holds the name with ".zip", for example "Scan3D" plus the created time plus ".zip" when
     * there is no custom name.
     */
    private String lastDownloadFilename;

    public ScanTaskDetailViewModel(Application application, SavedStateHandle handle) {
        super(application, handle);
    }

    /**
     * Each call replaces the LiveData, so observers attached to an earlier one keep following the
     * old task.
     */
    public void SetTaskId(String taskId) {

        this.mTaskEntity = this.mRepository.getScanTaskRepository().getById(taskId);
    }

    /**
     * Lets updateTask ask the server again, up to three more times, after idle reports.
     */
    public void resetAutoRefreshCount(){
        this.autoRefreshCount = 0;
    }

    public LiveData<ScanTaskEntity> getTaskEntity() {
        return mTaskEntity;
    }

    /**
     * Counts the getComputingTask requests that updateTask started; at 3 no more are made until
     * resetAutoRefreshCount.
     */
    int autoRefreshCount = 0;

    /**
     * Runs on the executor because the row is read synchronously. If the server's current task is
     * this one and it is computing, the state becomes for example "computing 42%". If it is idle
     * while the row still holds such a state, the task is fetched from the server. If another task
     * runs and the queue holds more than one id including this one, the state becomes InLine with
     * a zero-based position, so [a, b, this] gives 2.
     */
    public void updateTask(ScanTaskServerStatus deviceStatus) {
        PoloApp.PExecutor.execute(() -> {
            ScanTaskEntity existsTask = this.mRepository.getScanTaskRepository().getByIdSync(currentScanTask.getId());
            if (existsTask == null) {
                return;
            }
            if (deviceStatus == null || deviceStatus.task == null) {
                return;
            } else if (currentScanTask.getId().equals(deviceStatus.task.currentId)) {
                if ("computing".equals(deviceStatus.state)) {
                    existsTask.setState(deviceStatus.state + " " + deviceStatus.task.progress + "%");
                    this.mRepository.getScanTaskRepository().update(existsTask);
                } else if ("idle".equals(deviceStatus.state) && existsTask.getState().contains("computing")) {
                    if (autoRefreshCount < 3) {
                        getComputingTask(existsTask.getId());
                        autoRefreshCount++;
                    }
                }
            } else if (deviceStatus.task.taskIdList.size() > 1) {
                if (deviceStatus.task.taskIdList.contains(currentScanTask.getId())) {
                    existsTask.setState(ScanTaskStateType.InLine.toStringL());
                    existsTask.setLinePosition(deviceStatus.task.taskIdList.indexOf(currentScanTask.getId()));
                    this.mRepository.getScanTaskRepository().update(existsTask);
                }
            }
        });


    }

    /**
     * Moves to the executor because getComputingTask reads the row synchronously.
     */
    public void getComputingAsync() {
        PoloApp.PExecutor.execute(() -> getComputingTask(currentScanTask.getId()));
    }

    /**
     * Reads the row synchronously, so call it off the main thread; a deleted row asks nothing. A
     * response body overwrites state, download URL and queue position. An empty body marks the
     * task NotUpload. A server error or a network failure leaves the row unchanged.
     */
    private void getComputingTask(String id) {
        // The row is looked up by currentScanTask's id, while the parameter id is used only for
        // the request.
        ScanTaskEntity scanTaskEntity = this.mRepository.getScanTaskRepository().getByIdSync(currentScanTask.getId());
        if (scanTaskEntity == null) {
            return;
        }
        Call<JsonObject> call = PoloNetwork.getScan3DApi().getTask(id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonObject = response.body();
                if (jsonObject != null) {
                    ComputingTask computingTask = JsonConvert.fromJson(jsonObject.toString(), ComputingTask.class);
                    scanTaskEntity.setState(computingTask.state);
                    scanTaskEntity.setDownloadUrl(computingTask.resultDownloadUrl);
                    scanTaskEntity.setLinePosition(computingTask.linePosition);

                } else if (response.code() >= 500) {
                    return;
                } else {
                    scanTaskEntity.setState(ScanTaskStateType.NotUpload.toStringL());
                }
                mRepository.getScanTaskRepository().update(scanTaskEntity);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }


    /**
     * Reads the row off the main thread, then picks the file name: the custom name if set,
     * otherwise "Scan3D" followed by the created time.
     */
    public void downloadFileAsync() {

        PoloApp.PExecutor.execute(() -> {
            ScanTaskEntity scanTaskEntity = this.mRepository.getScanTaskRepository().getByIdSync(currentScanTask.getId());
            String downloadUrl = scanTaskEntity.getDownloadUrl();
            String fileName = "";
            if (StringUtils.isEmpty(scanTaskEntity.getCustomName())) {
                fileName = "Scan3D" + scanTaskEntity.getCreatedTime();
            } else {
                fileName = scanTaskEntity.getCustomName();
            }
            // This is set before the request is queued, so a cancel at its first bytes finds it.
            lastDownloadFilename = fileName + ".zip";
            downloadfile(downloadUrl, fileName + ".zip");
        });

    }


    /**
     * Null until downloadFileAsync has run once.
     */
    public String getLastDownloadFilename() {
        return lastDownloadFilename;
    }

    /**
     * A missing body, a failed call or a failed write posts ERROR with progress 0, so listeners can
     * end their progress display.
     */
    public void downloadfile(String url, String fileName) {
        // The URL goes to the download endpoint unchanged; writing happens later on the executor,
        // not in this callback.
        Call<ResponseBody> call = PoloNetwork.getScan3DApi().download(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.body() != null) {
                    writeResponseToDisk(response.body(), fileName);
                } else {
                    EventBus.getDefault().post(new DownloadProgress(ProgressType.ERROR, 0));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                EventBus.getDefault().post(new DownloadProgress(ProgressType.ERROR, 0));
            }
        });
    }


    //progress number from 0 - 100
    public class DownloadProgress {

        /**
         * Not set by the constructor, so it stays null unless setText is called.
         */
        String text;
        /**
         * START is posted with 1, PROCESS with 0 to 100, END with 100 and ERROR with 0.
         */
        double progress;
        ProgressType type;

        public DownloadProgress(ProgressType type, double progress) {

            this.progress = progress;
            this.type = type;
        }

        public double getProgress() {

            return progress;
        }

        public String getText() {

            return text;
        }

        public void setText(String text) {

            this.text = text;
        }

        public ProgressType getType() {

            return type;
        }
    }

    /**
     * Volatile because cancelDownload sets it on the caller's thread while the write loop reads it
     * on the executor.
     */
    volatile boolean cancelDownload = false;

    /**
     * The flag stops the write loop at its next chunk, and that loop deletes the temporary file.
     * This method itself deletes any file in the folder that already has the name given by
     * lastDownloadFilename.
     */
    public void cancelDownload() {
        cancelDownload = true;
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + "PoloPrintPro");
        File file = new File(root, this.lastDownloadFilename);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Saves to Downloads/PoloPrintPro. A file of the same name is removed first. Bytes go to a
     * fixed temporary name, renamed to the final name after the loop or deleted on a cancel.
     */
    private void writeResponseToDisk(ResponseBody body, String fileName) {
        // Cleared here before the write job is queued, so a cancel made for an earlier download
        // does not stop this one.
        cancelDownload = false;
        PoloApp.PExecutor.execute(() -> {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + "PoloPrintPro");
                if (!root.exists()) {
                    // mkdir creates only the last folder level, not missing parents.
                    root.mkdir();
                }
                String filePath = root.getAbsolutePath() + File.separator + fileName;

                File existsFile = new File(filePath);
                if (existsFile.exists()) {
                    existsFile.delete();
                }

                // download into a temporary file first, renamed once finished
                File file = new File(root, "poloprintprotempfile1234");
                // OkHttp reports -1 when the length is unknown, which keeps every progress value
                // at 0.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                // Each 4,096-byte chunk posts one PROCESS event, so an 8 MiB file posts 2,048 of
                // them.
                byte[] fileReader = new byte[4096];

                EventBus.getDefault().post(new DownloadProgress(ProgressType.START, 1));

                // The flag is checked once per chunk, so up to one more chunk can be written after
                // a cancel.
                while (!cancelDownload) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    // Percent of contentLength received, e.g. 2,048 of 8,192 bytes gives 25.0; 0
                    // while the length is unknown.
                    double progress = fileSize > 0 ? (double) fileSizeDownloaded / fileSize * 100 : 0;
                    Log.d("downloadprogress", String.format("%.2f", (progress)) + "%");
                    EventBus.getDefault().post(new DownloadProgress(ProgressType.PROCESS, progress));

                }
                outputStream.flush();
                if (cancelDownload) {
                    file.delete();
                    return;
                }
                // END is posted before the rename, so listeners can see END before the file has
                // its final name.
                EventBus.getDefault().post(new DownloadProgress(ProgressType.END, 100));
                file.renameTo(new File(filePath));


            } catch (Exception e) {
                Log.d("downloadError", e.toString());
                if (e.toString().contains("File Exits")) {

                }
                // Any failure while opening, reading, writing or renaming ends here with a single
                // ERROR event.
                EventBus.getDefault().post(new DownloadProgress(ProgressType.ERROR, 0));
            } finally {
                // Both streams are closed on every path, including the cancel return; close errors
                // are ignored so no second event is posted.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {

                }
            }
        });

    }

}
