/*
 * Handles a finished model download on a background thread. A ".zip" download is unpacked next to
 * itself, the archive is deleted and the first extracted file becomes the model. Any other
 * download is used as the model file directly. The model file's MD5 is compared with the model's
 * expected value, and the absolute path is stored on the DAIModel only when they match. Each
 * outcome goes to DaiMonitor under "Download"/"model".
 */
package com.tmall.android.dai.internal.download;

import com.tmall.android.dai.internal.downloader.BaseDownloadListener;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.DigestUtil;
import com.tmall.android.dai.internal.util.StringUtil;
import com.tmall.android.dai.internal.util.ThreadUtil;
import com.tmall.android.dai.model.DAIModel;

import java.io.File;
import java.util.List;

public class ModelDownloadListener extends BaseDownloadListener {

    private String logTag = "ModelDownloadListener";

    private DAIModel model;

    public ModelDownloadListener(DAIModel model) {
        this.model = model;
    }

    @Override
    public void onDownloadFinish(String url, final String filePath) {
        super.onDownloadFinish(url, filePath);
        ThreadUtil.executeBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    File modelFile = null;
                    // endsWith is case-sensitive, so only a lowercase ".zip" suffix is treated as
                    // an archive.
                    if (filePath.endsWith(".zip")) {
                        File modelFileZip = new File(filePath);
                        List<File> fileList = FileUtil.unzipFile(modelFileZip, modelFileZip.getParentFile());
                        // The archive is deleted before the unzip result is checked. On failure
                        // the logged length refers to a file that no longer exists, and
                        // File.length returns 0 for a missing file.
                        FileUtil.deleteFile(modelFileZip);
                        if (fileList != null && fileList.size() > 0) {
                            // If the archive holds several entries, only the first one in the
                            // returned list is used as the model.
                            modelFile = fileList.get(0);
                        }
                    } else {
                        modelFile = new File(filePath);
                    }
                    if (null == modelFile) {
                        File modelFilePath = new File(filePath);
                        LogUtils.logW(logTag, "get file failure. filePath=" + filePath + ", fileLength=" + modelFilePath.length());
                        DaiMonitor.commitFail("Download", "model", String.valueOf(3001),
                                "space=" + getAvailableSpace() + ",file=" + filePath + ",fileLen=" + modelFilePath.length(), true);
                    } else if (FileMd5Checker.isMd5Same(model.getFileMd5(), modelFile)) {
                        // The path is recorded only after the MD5 check passes. On a mismatch the
                        // model's path is left unchanged and 4004 is reported.
                        model.setFilePath(modelFile.getAbsolutePath());
                        DaiMonitor.commitSuccess("Download", "model");
                    } else {
                        DaiMonitor.commitFail("Download", "model", String.valueOf(4004),
                                "expect=" + model.getFileMd5() + ",actual=" + DigestUtil.md5Hex(modelFile), true);
                    }
                } catch (Exception e) {
                    LogUtils.logE(logTag, e.getMessage(), e);
                    try {
                        DaiMonitor.commitFail("Download", "model", String.valueOf(3001),
                                StringUtil.replace(e.getMessage(), DaiEnvironment.getInstance().getConfiguration().getModelFilePath().getAbsolutePath(), "")
                                        + ",space=" + getAvailableSpace(), true);
                    } catch (Exception e1) {
                        //do nothing
                    }

                }
            }
        });
    }

    @Override
    public void onDownloadError(String url, int errorCode, String msg) {
        super.onDownloadError(url, errorCode, msg);
        LogUtils.logWAndReport(logTag, "模型下载失败, errorCode=" + errorCode + ", msg=" + msg + ", url=" + url);
        DaiMonitor.commitFail("Download", "model", String.valueOf(3001),
                "download error, errorCode=" + errorCode + ", msg=" + msg + ", availableSpace=" + getAvailableSpace(), true);
    }
}
