/*
 * Manages the user's list of scan tasks and sends a chosen task's files to the 3D scan server with
 * the tus resumable-upload protocol. The task list is read from the repository's LiveData, and
 * deleting a task removes its database row and its files under workDir. initTusClient must run
 * before any upload, because it sets the client and workDir that resumeUpload reads. An upload
 * zips the task folder, then sends it in chunks on a background executor and reports progress,
 * completion and errors as TusUploadProgress events on the default EventBus, while cancleUpload
 * stops it from another thread through a shared flag.
 */
package com.tallatia.poloprintpro.ui.library.scan

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.tallatia.poloprintpro.PoloApp
import com.tallatia.poloprintpro.db.entity.ScanTaskEntity
import com.tallatia.poloprintpro.event.TusUploadProgress
import com.tallatia.poloprintpro.templates.RepositoryViewModel
import com.tallatia.poloprintpro.util.Constants
import com.tallatia.poloprintpro.util.ProgressType
import com.tallatia.poloprintpro.util.ScanTaskStateType
import io.tus.java.client.ProtocolException
import io.tus.java.client.TusClient
import io.tus.java.client.TusUpload
import io.tus.java.client.TusUploader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.greenrobot.eventbus.EventBus

class ScanTaskViewModel(application: Application, savedStateHandle: SavedStateHandle) : RepositoryViewModel(application, savedStateHandle) {
    /**
     * Holds a value only after the LiveData has loaded, so updateChecked does nothing while it is
     * still null.
     */
    var taskList: LiveData<List<ScanTaskEntity>> = mRepository.scanTaskRepository.all
    private var client: TusClient? = null
    var workDir = ""
    var uploadedTask: ScanTaskEntity? = null
    /**
     * Volatile because cancleUpload writes it on the caller's thread while the upload loop reads
     * it on an executor thread.
     */
    @Volatile
    var cancle = false

    /**
     * Toggles the given task and clears the mark on every other task it reaches, so at most one
     * task stays marked. If the given task was already marked, the loop stops there and leaves
     * later tasks unchanged.
     */
    fun updateChecked(taskEntity: ScanTaskEntity) {
        val t = taskList.value
        if (t != null) for (task in t) {
            if (task.id == taskEntity.id) {
                val isChecked = task.isCheckedForUpload
                task.isCheckedForUpload = !task.isCheckedForUpload
                mRepository.scanTaskRepository.update(task)
                if (isChecked) break
            } else {
                task.isCheckedForUpload = false
                mRepository.scanTaskRepository.update(task)
            }
        }
    }

    fun initTusClient(context: Context) {
        context.getSharedPreferences("tus",
                Context.MODE_PRIVATE)
        // Files are sent to SCAN_3D_URL followed by "files/", and the task folders are found under
        // the app's scan work directory.
        client = TusClient()
        client!!.uploadCreationURL = URL(Constants.SCAN_3D_URL + "files/")
        workDir = PoloApp.getInstance().scanWorkDir
    }

    fun deleteTasks(taskList: List<ScanTaskEntity>) {
        for (task in taskList) {
            deleteTask(task)
        }
    }

    /**
     * Removes the database row, the files directly inside the task's folder, then the folder
     * itself and the task's zip file.
     */
    fun deleteTask(task: ScanTaskEntity) {
        mRepository.scanTaskRepository.deleteBytId(task.id)
        val taskFolder = "$workDir${File.separator}${task.id}"
        val zipFileString = "$workDir${File.separator}task${task.id}.zip"
        val file = File(taskFolder)
        if (file.list() != null) {
            for (f in file.list()) {
                File("$taskFolder${File.separator}$f").delete()
            }
        }
        file.delete()
        val zipFile = File(zipFileString)
        zipFile.delete()
    }

    /**
     * Records the task whose state is changed when the upload ends, and clears any earlier cancel
     * request before starting.
     */
    fun beginUpload(currentScanTask: ScanTaskEntity) {
        uploadedTask = currentScanTask
        cancle = false
        resumeUpload(currentScanTask)
    }

    fun cancleUpload() {
        cancle = true
    }

    fun resumeUpload(currentScanTask: ScanTaskEntity) {
        PoloApp.PExecutor.execute(Runnable {
            var uploader: TusUploader? = null
            try {
                val taskFolder = "$workDir${File.separator}${currentScanTask.id}"
                val zipFileString = "$workDir${File.separator}task${currentScanTask.id}.zip"
                // The zip is rebuilt on every call, including resumed uploads.
                ZipFolder(taskFolder, zipFileString)
                val zipFile = File(zipFileString)
                if (zipFile.exists()) {
                    Log.d("TAG", "resumeUpload: ")
                }
                val upload = TusUpload(zipFile)
                // The server receives the task id and the user name as metadata, with an empty
                // name when none is set.
                upload.metadata["taskId"] = currentScanTask.id
                upload.metadata["userId"] = if (currentScanTask.userName != null) currentScanTask.userName!! else ""
                uploader = client!!.resumeOrCreateUpload(upload)
                val total = upload.size
                // Data is sent in 1 MiB chunks. A 6 MiB zip takes six chunks and reports about
                // 16.7, 33.3 and so on up to 100.
                uploader.chunkSize = 1024 * 1024
                var uploaded: Long
                do {
                    // Cancel is only checked between chunks, and returning here still runs the
                    // finally block.
                    if (cancle) return@Runnable
                    val uploadData = uploader.uploadChunk()
                    if (uploadData <= 0) break
                    uploaded = uploader.offset
                    val progress = 100 *
                            (uploaded.toDouble() / total.toDouble())
                    Log.d("Upload...", "$progress% ")
                    EventBus.getDefault().post(TusUploadProgress(ProgressType.PROCESS, progress))
                } while (true)
                // The loop ends when uploadChunk returns zero or less, meaning no more bytes were
                // sent.
                EventBus.getDefault().post(TusUploadProgress(ProgressType.END, 100.0))
                uploadedTask?.state=ScanTaskStateType.InLine.toStringL()
            } catch (e: ProtocolException) {
                Log.d("ProtocolException", e.toString())
                val error=TusUploadProgress(ProgressType.ERROR,0.0)
                error.setText(e.message)
                EventBus.getDefault().post(error)
            } catch (e: IOException) {
                Log.d("ProtocolException", e.toString())
                val error=TusUploadProgress(ProgressType.ERROR,0.0)
                // Replaces the server host with "server" and removes the "java.net." prefix, so
                // "java.net.SocketTimeoutException: ..." becomes "SocketTimeoutException: ...".
                val errorMsg=e.toString().replace(URL(Constants.SCAN_3D_URL).authority,"server").replace("java.net.","")
                error.setText(errorMsg)
                EventBus.getDefault().post(error)
            } catch (e: Exception) {
                // Other exceptions are only logged and post no event.
                Log.d("ProtocolException", e.toString())
            } finally {
                if (uploader != null) {
                    try {
                        uploader.finish()
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Passes the folder's parent as the base path and the folder's name as the entry to add, so
     * ZipFiles starts from the folder itself.
     */
    fun ZipFolder(srcFileString: String, zipFileString: String) {
        try {
            //创建ZIP
            val outZip = ZipOutputStream(FileOutputStream(File(zipFileString)))
            //创建文件
            val file = File(srcFileString)
            //压缩
            if (file.parent != null) {
                ZipFiles(file.parent + File.separator, file.name, outZip)
            }
            //完成和关闭
            outZip.finish()
            outZip.close()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * 压缩文件
     */
    private fun ZipFiles(folderString: String, fileString: String, zipOutputSteam: ZipOutputStream?) {
        if (zipOutputSteam == null) return
        try {
            val file = File(folderString + fileString)
            if (file.isFile) {
                val zipEntry = ZipEntry(fileString)
                val inputStream = FileInputStream(file)
                zipOutputSteam.putNextEntry(zipEntry)
                var len: Int
                val buffer = ByteArray(4096)
                // Copies the file in 4096-byte blocks until read returns -1 at end of file.
                while (inputStream.read(buffer).also { len = it } != -1) {
                    zipOutputSteam.write(buffer, 0, len)
                }
                inputStream.close()
                zipOutputSteam.closeEntry()
            } else {
                //文件夹
                val fileList = file.list()
                if (fileList != null) {
                    //没有子文件和压缩
                    if (fileList.size <= 0) {
                        val zipEntry = ZipEntry(fileString + File.separator)
                        zipOutputSteam.putNextEntry(zipEntry)
                        zipOutputSteam.closeEntry()
                    }
                    //子文件和递归
                    for (i in fileList.indices) {
                        ZipFiles(folderString + fileString + "/", fileList[i], zipOutputSteam)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
