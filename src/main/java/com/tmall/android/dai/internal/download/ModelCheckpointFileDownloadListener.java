/*
 * Unzips a model's downloaded checkpoint archive into a temp folder inside the checkpoint
 * directory and then moves the files up into that directory under fixed names. When the model
 * supplies per-entry MD5s, only the listed files are checked and moved. Without them, every
 * extracted file is moved unchecked. The work runs on a background thread started from the finish
 * callback, and each outcome goes to DaiMonitor under "Download"/"modelResource": 4005 for an
 * empty archive or a missing entry, 4004 for an MD5 mismatch and 3001 for exceptions and download
 * errors.
 */
package com.tmall.android.dai.internal.download;

import com.tmall.android.dai.internal.downloader.BaseDownloadListener;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.DigestUtil;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.ModelFileUtil;
import com.tmall.android.dai.internal.util.ThreadUtil;
import com.tmall.android.dai.model.DAIModel;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ModelCheckpointFileDownloadListener extends BaseDownloadListener {

    private String logTag = "ModelCheckpointFileDownloadListener";

    private DAIModel model;

    /**
     * Package-private, so only code in this package creates the listener. The model supplies the
     * name, the checkpoint name and the expected entry MD5s.
     */
    ModelCheckpointFileDownloadListener(DAIModel model) {
        this.model = model;
    }

    @Override
    public void onDownloadFinish(String url, final String filePath) {
        super.onDownloadFinish(url, filePath);
        ThreadUtil.executeBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    File modelResourceFile = new File(filePath);
                    // The temp folder is "<checkpoint dir>/temp". For a checkpoint dir
                    // ".../ckptA", files extract to ".../ckptA/temp".
                    String modelCheckpointTempFilePath = ModelFileUtil.getModelCheckpointFileDir(model.getName(), model.getCheckpointName())
                            .getAbsolutePath() + File.separator + "temp";
                    File modelCheckpointTempFileDir = new File(modelCheckpointTempFilePath);
                    // 解压到checkpoint目录下的temp目录
                    List<File> fileList = FileUtil.unzipFile(modelResourceFile, modelCheckpointTempFileDir);
                    // A failed or empty unzip deletes the whole checkpoint directory, so no
                    // partial extraction remains.
                    if (fileList == null || fileList.isEmpty()) {
                        DaiMonitor.commitFail("Download", "modelResource", String.valueOf(4005),
                                "space=" + getAvailableSpace() + ",zipLen=" + modelResourceFile.length()
                                        + ",zipMD5" + DigestUtil.md5Hex(modelResourceFile));
                        FileUtil.deleteFile(ModelFileUtil.getModelCheckpointFileDir(model.getName(), model.getCheckpointName()));
                        return;
                    }
                    // Only the names in the map are looked up and moved. Any other extracted file
                    // stays in temp and is removed along with it at the end.
                    if (model.getCheckpointResource().getEntryMd5s() != null) {
                        Map<String, String> entryMd5s = model.getCheckpointResource().getEntryMd5s();
                        for (Map.Entry<String, String> entry : entryMd5s.entrySet()) {
                            String fileName = entry.getKey();
                            String md5 = entry.getValue();
                            // 找到对应文件
                            File file = findFileByName(fileList, fileName);
                            // On a missing entry the task returns early. It does not report
                            // success and does not delete temp or any files already moved.
                            if (file == null || !file.exists()) {
                                LogUtils.logE(logTag, "File " + fileName + " does not exist");
                                DaiMonitor.commitFail("Download", "modelResource", String.valueOf(4005),
                                        "文件'" + fileName + "'不存在,space=" + getAvailableSpace()
                                                + ",zipMD5" + DigestUtil.md5Hex(modelResourceFile));
                                return;
                            }
                            // 检查完整性
                            if (!FileMd5Checker.isMd5Same(md5, file)) {
                                LogUtils.logE(logTag, "File " + fileName + " md5 is incorrect");
                                DaiMonitor.commitFail("Download", "modelResource", String.valueOf(4004),
                                        "文件'" + fileName + "'不合法,space=" + getAvailableSpace() + ",md5="
                                                + md5 + ",fileMd5=" + DigestUtil.md5Hex(file));
                                FileUtil.deleteFile(file);
                                return;
                            }
                            // 移动到temp的上级目录中
                            File targetFile = new File(modelCheckpointTempFileDir.getParent(), file.getName());
                            // 如果不是“checkpoint”，则重命名为ckpt_0加原扩展名
                            if (!"checkpoint".equalsIgnoreCase(file.getName())) {
                                // Takes the extension after the last dot. "model.index" becomes
                                // "ckpt_0.index" and "a.b.meta" becomes "ckpt_0.meta". A name with
                                // no dot keeps its name, and a file named "checkpoint" in any
                                // letter case is never renamed.
                                int dotPosition = targetFile.getName().lastIndexOf(".");
                                if (dotPosition != -1) {
                                    String tempFileName = "ckpt_" + 0 + targetFile.getName().substring(dotPosition);
                                    targetFile = new File(targetFile.getParent(), tempFileName);
                                }
                            }
                            // The boolean result of renameTo is ignored. After a successful rename
                            // the source no longer exists, so the delete only removes a file that
                            // the rename left in place.
                            file.renameTo(targetFile);
                            file.delete();
                        }
                    } else {
                        // Without an MD5 map, every extracted file is moved under the same
                        // renaming rule, with no integrity check.
                        for (File file : fileList) {
                            // 移动到temp的上级目录中
                            File targetFile = new File(modelCheckpointTempFileDir.getParent(), file.getName());
                            // 如果不是“checkpoint”，则重命名为ckpt_0加原扩展名
                            if (!"checkpoint".equalsIgnoreCase(file.getName())) {
                                int dotPosition = targetFile.getName().lastIndexOf(".");
                                if (dotPosition != -1) {
                                    String tempFileName = "ckpt_" + 0 + targetFile.getName().substring(dotPosition);
                                    targetFile = new File(targetFile.getParent(), tempFileName);
                                }
                            }
                            file.renameTo(targetFile);
                        }
                    }
                    // Removes temp together with any extracted files that were not moved.
                    FileUtil.deleteFile(modelCheckpointTempFileDir);
                    DaiMonitor.commitSuccess("Download", "modelResource");
                } catch (Exception e) {
                    LogUtils.logE(logTag, e.getMessage(), e);
                    DaiMonitor.commitFail("Download", "modelResource", String.valueOf(3001),
                            "space=" + getAvailableSpace() + "," + e.getMessage());
                }
            }

            // Matches on the file's base name, ignoring case, and returns the first match in the
            // order of the unzip list, or null if none matches.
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
        super.onDownloadError(url, errorCode, msg);
        // A download failure only logs and reports; it touches no files.
        LogUtils.logWAndReport(logTag, "模型Checkpoint文件下载失败, errorCode=" + errorCode + ", msg="
                + msg + ", url=" + url);
        DaiMonitor.commitFail("Download", "modelResource", String.valueOf(3001),
                "download error,code=" + errorCode + ",msg=" + msg + ",space=" + getAvailableSpace(), true);
    }
}
