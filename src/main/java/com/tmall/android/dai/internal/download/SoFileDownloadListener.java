/*
 * Installs a native library from a downloaded zip. When the download finishes, a background task
 * unzips the archive into the shared so directory, checks the first ".so" entry against the
 * configured MD5, and on success deletes the zip and loads the library through SoLoader. An MD5
 * mismatch or an empty unzip turns on downgrade, deletes the so directory and skips loading. A
 * download error calls SoLoader with null and reports 3001.
 */
package com.tmall.android.dai.internal.download;

import com.tmall.android.dai.internal.downloader.BaseDownloadListener;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.config.Config;
import com.tmall.android.dai.internal.soloader.SoLoader;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.DigestUtil;
import com.tmall.android.dai.internal.util.ModelFileUtil;
import com.tmall.android.dai.internal.util.ThreadUtil;

import java.io.File;
import java.util.List;

public class SoFileDownloadListener extends BaseDownloadListener {
    private String logTag = "SoFileDownloadListener";

    private Config.SoLib soConfig;

    public SoFileDownloadListener(Config.SoLib soConfig) {
        this.soConfig = soConfig;
    }

    @Override
    public void onDownloadError(final String url, final int errorCode, final String msg) {
        super.onDownloadError(url, errorCode, msg);
        LogUtils.logWAndReport(logTag, "动态库下载失败, errorCode=" + errorCode + ", msg=" + msg + ", url=" + url);
        // Runs on the callback thread before the failure is reported, passing null instead of the
        // config.
        SoLoader.loadLibrary(null);
        DaiMonitor.commitFail("Download", "so", String.valueOf(3001),
                "download error,code=" + errorCode + ",msg=" + msg + ",space=" + getAvailableSpace(), true);
    }

    @Override
    public void onDownloadFinish(String url, final String filePath) {
        super.onDownloadFinish(url, filePath);
        ThreadUtil.executeBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    File soZipFile = new File(filePath);
                    File soFilePath = ModelFileUtil.getSoFilePath();
                    // The target is the so directory from ModelFileUtil, the same directory that
                    // is deleted when a check fails.
                    List<File> files = FileUtil.unzipFile(soZipFile, soFilePath);
                    if (files != null && !files.isEmpty()) {
                        // Entries that do not end in ".so" are logged and skipped, and the loop
                        // ends at the first ".so". With [readme.txt, libx.so, liby.so], readme.txt
                        // is logged, libx.so is checked and liby.so is never checked. If no entry
                        // ends in ".so", the loop finishes with no report and loading still runs.
                        for (File file : files) {
                            // 校验MD5
                            if (file != null && file.getName().endsWith(".so")) {
                                boolean valid = FileMd5Checker.isMd5Same(soConfig.soMd5, file);
                                if (valid) {
                                    DaiMonitor.commitSuccess("Download", "so");
                                    // The zip is deleted only after a successful check. On a
                                    // mismatch the zip stays and the extracted directory is
                                    // removed instead.
                                    FileUtil.deleteFile(soZipFile);
                                } else {
                                    DaiMonitor.commitFail("Download", "so", String.valueOf(4004),
                                            "space=" + getAvailableSpace() + ",expect=" + soConfig.soMd5 + ",actual=" + DigestUtil.md5Hex(file));
                                    DaiEnvironment.getInstance().setDaiDowngrade(true);
                                    FileUtil.deleteFile(ModelFileUtil.getSoFilePath());
                                    return;
                                }
                                // After a passing ".so", the loop exits and control falls through
                                // to loading.
                                break;
                            } else {
                                LogUtils.logW(logTag, "Contains no so library file, file=" + file);
                            }
                        }
                    } else {
                        DaiMonitor.commitFail("Download", "so", String.valueOf(3001),
                                "Unzip so.zip failure,space=" + getAvailableSpace() + ",zipLen=" + soZipFile.length());
                        DaiEnvironment.getInstance().setDaiDowngrade(true);
                        FileUtil.deleteFile(ModelFileUtil.getSoFilePath());
                        return;
                    }
                } catch (Exception e) {
                    LogUtils.logE(logTag, e.getMessage(), e);

                    DaiMonitor.commitFail("Download", "so", String.valueOf(3001),
                            e.getMessage() + ", space=" + getAvailableSpace(), true);
                    // Returning here skips loading after any exception during unzipping or
                    // checking.
                    return;
                }
                //从本地路径加载动态库
                try {
                    // Runs in its own try that catches Throwable, so errors as well as exceptions
                    // from loading are logged and never escape the background task.
                    SoLoader.loadLibrary(soConfig);
                } catch (Throwable throwable) {
                    LogUtils.logE(logTag, throwable.getMessage(), throwable);
                }
            }
        });
    }


}
