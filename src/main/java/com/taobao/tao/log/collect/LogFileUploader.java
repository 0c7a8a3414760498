/*
 * Collects log file paths and uploads them through the mtop file upload manager under the biz code
 * "motu-debug-log", each zipped into a sibling ".log" archive when zipping succeeds. Paths wait in
 * one list until startUpload hands each to uploadFile and moves the returned record into a task
 * list. Each upload's listener removes its record on finish or error, so isUploading and
 * getUploadTaskCount reflect pending work. Every method that touches the two lists locks on the
 * instance, and cancelUploadTask withdraws each pending task from the manager before clearing the
 * list.
 */
package com.taobao.tao.log.collect;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class LogFileUploader {
    private static LogFileUploader instance;
    /**
     * Paths waiting for startUpload; emptied once they are queued.
     */
    private final List<String> files = new ArrayList<String>();
    /**
     * Records queued with the manager that have not yet reported finish or error.
     */
    private final List<UploadFileInfo> tasks = new ArrayList<UploadFileInfo>();
    private LogUploadHandler uploadHandler;
    private Map<String, String> reportParams;
    private JSONObject extData;
    private String type;

    /**
     * The Context is not used; the first call creates the instance and later calls return it.
     */
    public static synchronized LogFileUploader getInstances(Context context) {
        if (instance == null) {
            instance = new LogFileUploader();
        }
        return instance;
    }

    public void setLogFileUploader(LogUploadHandler uploadHandler) { this.uploadHandler = uploadHandler; }
    public void setReportParams(Map<String, String> reportParams) { this.reportParams = reportParams; }
    public void setExtData(JSONObject extData) { this.extData = extData; }
    public void setType(String type) { this.type = type; }

    public synchronized boolean isUploading() {
        return !tasks.isEmpty();
    }

    public synchronized void addFiles(List<String> paths) {
        files.addAll(paths);
    }

    public synchronized void addFile(String path) {
        files.add(path);
    }

    /** The writer renamed the current log file before an upload: the renamed file joins the files to upload. */
    public synchronized void renameFileNotification(boolean renamed, String path) {
        if (renamed && path != null) {
            files.add(path);
        }
    }

    /** The files added and not yet uploaded, and the uploads under way. */
    public synchronized int getUploadTaskCount() {
        return files.size() + tasks.size();
    }

    /** Queues each added file; a task leaves the list when it finishes or fails. */
    public synchronized void startUpload() {
        for (String path : files) {
            // A one-element array lets the listener refer to the record that uploadFile returns,
            // because the listener must exist before that record does.
            final UploadFileInfo[] task = new UploadFileInfo[1];
            task[0] = uploadFile(path, new FileUploadBaseListener() {
                public void onStart() {}
                public void onProgress(int progress) {}
                // done locks on this instance, so a callback from the upload thread waits until
                // startUpload has added the record and released the lock.
                public void onFinish(UploadFileInfo fileInfo, String url) { done(task[0]); }
                public void onError(String errCode, String errMsg) { done(task[0]); }
            });
            tasks.add(task[0]);
        }
        // Cleared after the loop rather than inside it, which would break the for-each iteration.
        files.clear();
    }

    private synchronized void done(UploadFileInfo task) {
        tasks.remove(task);
    }

    public synchronized void cancelUploadTask() {
        for (UploadFileInfo task : tasks) {
            removeUploadTask(task);
        }
        // Cleared after the loop for the same reason; removeUploadTask itself leaves this list
        // unchanged.
        tasks.clear();
    }

    public LogFileUploader() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * LogFileUploader.uploadFile
     * 根据文件路径上传文件
     * @param filePath  需上传文件的绝对路径 String
     *        listener  封装上传任务的回调函数 FileUploadBaseListener
     * @return 已加入上传队列的文件信息 UploadFileInfo
     */
    public static UploadFileInfo uploadFile(String filePath, FileUploadBaseListener listener) {
        UploadFileInfo uploadFileInfo;
        uploadFileInfo = new UploadFileInfo();
        // For "/a/tlog.txt", a successful zip yields "/a/tlog.txt.log", which holds zip data
        // despite its suffix; on failure the raw file is sent.
        if(zipFile(filePath)) {
            uploadFileInfo.setFilePath(filePath + ".log");
        } else {
            uploadFileInfo.setFilePath(filePath);
        }
        uploadFileInfo.setBizCode("motu-debug-log");
		new StringBuilder("the file ").append(uploadFileInfo.getFilePath()).append(" is addTask to the uploader thread!");
        FileUploadMgr.getInstance().addTask(uploadFileInfo, listener, false);
        return uploadFileInfo;
    }

    /**
     * LogFileUploader.removeUploadTask
     * 从文件上传队列中移除上传任务
     * @param uploadFileInfo 需要移除的文件信息封装类
     * @return void
     */
    public static void removeUploadTask(UploadFileInfo uploadFileInfo) {
        if(uploadFileInfo != null) {
            FileUploadMgr.getInstance().removeTask(uploadFileInfo);
        }
    }

    /**
     * LogFileUploader.zipFile
     * 根据文件路径对文件进行zip打包压缩
     * @param srcfile   需要压缩的文件
     * @return    boolean true:is success or false:is failed
     */
    public static boolean zipFile(String srcfile) {
        boolean ret = false;
        FileInputStream fi = null;
        File rfile = new File(srcfile);
        try {
            // The archive sits beside the source with ".log" appended and overwrites any file
            // already at that path.
            File zfile = new File(srcfile + ".log");
            fi = new FileInputStream(rfile);
            BufferedInputStream origin = new BufferedInputStream(fi);
            byte[] data = new byte[1024];
            FileOutputStream dest = new FileOutputStream(zfile);
            BufferedOutputStream fo = new BufferedOutputStream(dest);
            ZipOutputStream out = new ZipOutputStream(fo);
            // The single entry carries only the file name, so the archive has no directory
            // structure.
            ZipEntry entry = new ZipEntry(rfile.getName());
            out.putNextEntry(entry);
            int count;
            // Copies in 1024-byte chunks until read returns -1 at end of file.
            while ((count = origin.read(data)) != -1) {
                out.write(data, 0, count);
                out.flush();
            }
            origin.close();
            // Closing the zip stream writes the archive's end records and closes the buffered and
            // file streams beneath it.
            out.close();
            ret = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stays false on any IOException, for example when the source file does not exist.
        return ret;
    }
}
