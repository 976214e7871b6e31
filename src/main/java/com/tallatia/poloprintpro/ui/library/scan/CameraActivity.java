package com.tallatia.poloprintpro.ui.library.scan;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.databinding.ActivityCameraBinding;
import com.tallatia.poloprintpro.db.entity.TbUserEntity;
import com.tallatia.poloprintpro.templates.BaseActivity;
import com.tallatia.poloprintpro.util.ScanTaskStateType;

import java.io.File;

/**
 * Photographs one object for a new scan task: each picture is saved as image0.jpg, image1.jpg, ...
 * in the task's folder under the scan work folder and the task row is stored. Upload opens the
 * task list; reset starts a new task.
 */
public class CameraActivity extends BaseActivity {
    ActivityCameraBinding binding;
    ScanTask currentTask;
    // The signed-in user's email, the id the scan server's web socket knows the user by.
    volatile String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.camera.setLifecycleOwner(this);
        binding.camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                savePicture(result);
            }
        });
        binding.capturePicture.setOnClickListener(view -> binding.camera.takePicture());
        binding.uploadImage.setOnClickListener(view -> startActivity(new Intent(this, ScanTaskActivity.class)));
        binding.resetScanSettings.setOnClickListener(view -> newTask());
        newTask();

        PoloApp.PExecutor.execute(() -> {
            TbUserEntity user = PoloApp.getInstance().getRepository().getTbUserRepository()
                    .getUserByIdSync(PoloApp.getInstance().getCurrentUserId());
            if (user != null) {
                userName = user.getEmail();
            }
        });
    }

    // CameraView asks for the camera permission itself; once granted, the camera opens.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !binding.camera.isOpened()) {
            binding.camera.open();
        }
    }

    private void newTask() {
        currentTask = new ScanTask();
        binding.snapCount.setText("0");
    }

    private void savePicture(PictureResult result) {
        ScanTask task = currentTask;
        File folder = new File(PoloApp.getInstance().getScanWorkDir(), task.id);
        folder.mkdirs();
        String name = "image" + task.imageList.size() + ".jpg";
        task.imageList.add(name);
        result.toFile(new File(folder, name), file -> {
            if (file == null) {
                task.imageList.remove(name);
                return;
            }
            task.userName = userName;
            task.state = ScanTaskStateType.NotUpload;
            PoloApp.getInstance().getRepository().getScanTaskRepository().insert(task.toEntity());
            if (task == currentTask) {
                binding.snapCount.setText(String.valueOf(task.imageList.size()));
            }
        });
    }
}
