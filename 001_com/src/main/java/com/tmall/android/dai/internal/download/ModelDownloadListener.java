package com.tmall.android.dai.internal.download;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.util.AnalyticsReporter;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.Logger;
import com.tmall.android.dai.internal.util.Md5Util;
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
                    if (filePath.endsWith(".zip")) {
                        File modelFileZip = new File(filePath);
                        List<File> fileList = FileUtil.unzipFile(modelFileZip, modelFileZip.getParentFile());
                        FileUtil.deleteFile(modelFileZip);
                        if (fileList != null && fileList.size() > 0) {
                            modelFile = fileList.get(0);
                        }
                    } else {
                        modelFile = new File(filePath);
                    }
                    if (null == modelFile) {
                        File modelFilePath = new File(filePath);
                        Logger.logW(logTag, "get file failure. filePath=" + filePath + ", fileLength=" + modelFilePath.length());
                        AnalyticsReporter.commitFail("Download", "model", String.valueOf(3001),
                                "space=" + getAvailableSpace() + ",file=" + filePath + ",fileLen=" + modelFilePath.length(), true);
                    } else if (FileMd5Checker.isMd5Same(model.getFileMd5(), modelFile)) {
                        model.setFilePath(modelFile.getAbsolutePath());
                        AnalyticsReporter.commitSuccess("Download", "model");
                    } else {
                        AnalyticsReporter.commitFail("Download", "model", String.valueOf(4004),
                                "expect=" + model.getFileMd5() + ",actual=" + Md5Util.md5Hex(modelFile), true);
                    }
                } catch (Exception e) {
                    Logger.logE(logTag, e.getMessage(), e);
                    try {
                        AnalyticsReporter.commitFail("Download", "model", String.valueOf(3001),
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
        Logger.logWAndReport(logTag, "模型下载失败, errorCode=" + errorCode + ", msg=" + msg + ", url=" + url);
        AnalyticsReporter.commitFail("Download", "model", String.valueOf(3001),
                "download error, errorCode=" + errorCode + ", msg=" + msg + ", availableSpace=" + getAvailableSpace(), true);
    }
}
