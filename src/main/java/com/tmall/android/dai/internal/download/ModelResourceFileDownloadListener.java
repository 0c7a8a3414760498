/*
 * Unzips a model's downloaded resource archive straight into the model's resource directory. When
 * the model lists per-entry MD5s, each listed file is verified, and the first missing or
 * mismatched entry deletes the whole resource directory and ends the checks. Success is reported
 * only when every listed entry passes or when no map is given. The work runs on a background
 * thread, and results go to DaiMonitor under "Download"/"modelResource" with codes 4005, 4004 and
 * 3001.
 */
package com.tmall.android.dai.internal.download;

import com.tmall.android.dai.internal.downloader.BaseDownloadListener;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.DigestUtil;
import com.tmall.android.dai.internal.util.ModelFileUtil;
import com.tmall.android.dai.internal.util.ThreadUtil;
import com.tmall.android.dai.model.DAIModel;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ModelResourceFileDownloadListener extends BaseDownloadListener {

    private String logTag = "ModelResourceFileDownloadListener";

    private DAIModel model;

    public ModelResourceFileDownloadListener(DAIModel model) {
        this.model = model;
    }

    @Override
    public void onDownloadFinish(String url, final String filePath) {
        super.onDownloadFinish(url, filePath);
        ThreadUtil.executeBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    File modelResourceZipFile = new File(filePath);
                    // 压缩包解压到模型的资源目录下
                    List<File> fileList = FileUtil.unzipFile(modelResourceZipFile, ModelFileUtil.getModelResourceFilePath(model.getName()));
                    // A failed or empty unzip reports 4005 and deletes the resource directory, so
                    // no partial extraction stays.
                    if (fileList == null || fileList.isEmpty()) {
                        DaiMonitor.commitFail("Download", "modelResource", String.valueOf(4005),
                                "space=" + getAvailableSpace() + ",zipLen=" + modelResourceZipFile.length()
                                        + ",zipMD5" + DigestUtil.md5Hex(modelResourceZipFile));
                        FileUtil.deleteFile(ModelFileUtil.getModelResourceFilePath(model.getName()));
                        return;
                    }
                    // checked starts as true, so a model without an MD5 map counts as passing once
                    // the unzip produced files.
                    boolean checked = true;
                    if (model.getResource().getEntryMd5s() != null) {
                        Map<String, String> entryMd5s = model.getResource().getEntryMd5s();
                        // Stops at the first failing entry. With a map of {a.bin, b.bin} where
                        // a.bin is missing, the code reports 4005 for a.bin, deletes the
                        // directory, breaks, and never checks b.bin.
                        for (Map.Entry<String, String> entry : entryMd5s.entrySet()) {
                            String fileName = entry.getKey();
                            String md5 = entry.getValue();
                            // 找到对应文件
                            File file = findFileByName(fileList, fileName);
                            // An entry counts as missing if no extracted file has its name,
                            // compared ignoring case, or if the matched file no longer exists.
                            if (file == null || !file.exists()) {
                                LogUtils.logE(logTag, "File " + fileName + " does not exist");
                                DaiMonitor.commitFail("Download", "modelResource", String.valueOf(4005),
                                        "文件'" + fileName + "'不存在,space=" + getAvailableSpace()
                                                + ",zipMD5" + DigestUtil.md5Hex(modelResourceZipFile));
                                checked = false;
                            } else if (!FileMd5Checker.isMd5Same(md5, file)) {
                                LogUtils.logE(logTag, "File " + fileName + " md5 is incorrect");
                                DaiMonitor.commitFail("Download", "modelResource", String.valueOf(4004),
                                        "文件'" + fileName + "'不合法,space=" + getAvailableSpace() + ",md5="
                                                + md5 + ",fileMd5=" + DigestUtil.md5Hex(file));
                                checked = false;
                            }
                            if (!checked) {
                                // Deletes the entire resource directory, including entries that
                                // already passed their checks.
                                FileUtil.deleteFile(ModelFileUtil.getModelResourceFilePath(model.getName()));
                                break;
                            }
                        }
                    }

                    // When a check failed, the failure was already reported inside the loop, so
                    // nothing more is sent here.
                    if (checked) {
                        DaiMonitor.commitSuccess("Download", "modelResource");
                    }
                } catch (Exception e) {
                    // Exceptions report 3001 and leave the resource directory as it is.
                    LogUtils.logE(logTag, e.getMessage(), e);
                    DaiMonitor.commitFail("Download", "modelResource", String.valueOf(3001),
                            "space=" + getAvailableSpace() + "," + e.getMessage());
                }
            }

            // Compares base names ignoring case and returns the first match in the order of the
            // unzip list, or null if none matches.
            private File findFileByName(List<File> files, String fileName) {
                for (File file : files) {
                    if (file.getName().equalsIgnoreCase(fileName)) {
                        return file;
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void onDownloadError(String url, int errorCode, String msg) {
        // A download failure only logs and reports; it touches no files.
        super.onDownloadError(url, errorCode, msg);
        LogUtils.logWAndReport(logTag, "模型资源文件下载失败, errorCode=" + errorCode + ", msg="
                + msg + ", url=" + url);
        DaiMonitor.commitFail("Download", "modelResource", String.valueOf(3001),
                "download error,code=" + errorCode + ",msg=" + msg + ",space=" + getAvailableSpace(), true);
    }
}
