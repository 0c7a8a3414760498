/*
 * Turns a finished model download into a verified model file. A .zip path is extracted next to the
 * archive and its first entry is used; any other path is used as is. The file's MD5 is compared
 * with the model's expected MD5. Only on a match is the absolute path stored on the model and
 * success reported.
 */
package com.tmall.android.dai.internal.downloader;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.DigestUtil;
import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.StringUtil;

import java.io.File;
import java.util.List;

class ModelFileTask implements Runnable {

    final ModelFileDownloadListener owner;

    final String filePath;

    ModelFileTask(ModelFileDownloadListener owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void run() {

        try {
            File file = null;
            // endsWith is case-sensitive, so only a lowercase .zip suffix triggers extraction.
            if (filePath.endsWith(".zip")) {
                File zipFile = new File(filePath);
                List<File> files = FileUtil.unzipFile(zipFile, zipFile.getParentFile());
                // The archive is deleted whether or not extraction produced files.
                FileUtil.deleteFile(zipFile);
                if (files != null && files.size() > 0) {
                    // Only the first extracted entry is used; other entries stay on disk
                    // unchecked.
                    file = files.get(0);
                }
            } else {
                file = new File(filePath);
            }

            // Null means extraction gave nothing. The zip was already deleted, so the reported
            // length is that of a missing file, which File.length returns as 0.
            if (file == null) {
                File tmpFile = new File(filePath);
                LogUtils.logW(owner.tag, "get file failure. filePath=" + filePath + ", fileLength=" + tmpFile.length());
                DaiMonitor.commitFail("Download", "model", String.valueOf(3001), "space=" + owner.getAvailableSpace() + ",file=" + filePath + ",fileLen=" + tmpFile.length(), true);
            } else {
                if (FileMd5Checker.isMd5Same(owner.model.getFileMd5(), file)) {
                    owner.model.setFilePath(file.getAbsolutePath());
                    DaiMonitor.commitSuccess("Download", "model");
                } else {
                    // On a mismatch the model's file path is left unchanged and code 4004 carries
                    // both MD5 values.
                    DaiMonitor.commitFail("Download", "model", String.valueOf(4004), "expect=" + owner.model.getFileMd5() + ",actual=" + DigestUtil.md5Hex(file), true);
                }
            }
        } catch (Exception e) {
            LogUtils.logE(owner.tag, e.getMessage(), e);
            try {
                // The model directory's absolute path is stripped from the exception message
                // before reporting. Any failure while building or sending this report is
                // swallowed, so run does not throw.
                DaiMonitor.commitFail("Download", "model", String.valueOf(3001), StringUtil.replace(e.getMessage(), DaiEnvironment.getInstance().getConfiguration().getModelFilePath().getAbsolutePath(), "") + ",space=" + owner.getAvailableSpace(), true);
            } catch (Exception e1) {
                // ignore
            }
        }
    }
}
