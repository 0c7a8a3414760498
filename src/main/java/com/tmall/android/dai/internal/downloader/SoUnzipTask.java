/*
 * Unzips the native library archive into the so directory and checks the first .so entry against
 * the configured MD5, then asks SoLoader to load the library. An empty extraction or a checksum
 * mismatch turns on downgrade and deletes the so directory. Those cases, and any exception, return
 * before loading.
 */
package com.tmall.android.dai.internal.downloader;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.soloader.SoLoader;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.DigestUtil;
import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ModelFileUtil;

import java.io.File;
import java.util.List;

class SoUnzipTask implements Runnable {

    final SoDownloadListener owner;

    final String filePath;

    SoUnzipTask(SoDownloadListener owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void run() {

        try {
            File zipFile = new File(filePath);
            List<File> files = FileUtil.unzipFile(zipFile, ModelFileUtil.getSoFilePath());

            // This case is reported as 3001, not 4005 as in the model tasks, and downgrade is set
            // before the directory is removed.
            if (files == null || files.isEmpty()) {
                DaiMonitor.commitFail("Download", "so", String.valueOf(3001), "Unzip so.zip failure,space=" + owner.getAvailableSpace() + ",zipLen=" + zipFile.length());
                // remove all file if unzip failure
                DaiEnvironment.getInstance().setDaiDowngrade(true);
                FileUtil.deleteFile(ModelFileUtil.getSoFilePath());
                return;
            }

            // Only the first entry ending in .so is checked. For entries [readme.txt, libfoo.so,
            // libbar.so], readme.txt is logged and skipped, libfoo.so is checked, and libbar.so is
            // never examined.
            for (File file : files) {
                if (file != null && file.getName().endsWith(".so")) {
                    // The zip is removed only on a match, so it stays on disk when no .so entry
                    // was found.
                    if (FileMd5Checker.isMd5Same(owner.soLib.soMd5, file)) {
                        DaiMonitor.commitSuccess("Download", "so");
                        // remove so.zip
                        FileUtil.deleteFile(zipFile);
                    } else {
                        DaiMonitor.commitFail("Download", "so", String.valueOf(4004), "space=" + owner.getAvailableSpace() + ",expect=" + owner.soLib.soMd5 + ",actual=" + DigestUtil.md5Hex(file));
                        DaiEnvironment.getInstance().setDaiDowngrade(true);
                        FileUtil.deleteFile(ModelFileUtil.getSoFilePath());
                        return;
                    }
                    break;
                } else {
                    LogUtils.logW(owner.tag, "Contains no so library file, file=" + file);
                }
            }

        } catch (Exception e) {
            LogUtils.logE(owner.tag, e.getMessage(), e);
            DaiMonitor.commitFail("Download", "so", String.valueOf(3001), e.getMessage() + ", space=" + owner.getAvailableSpace(), true);
            return;
        }

        // Reached after a verified .so, or when the archive held no .so entry; in that case
        // nothing was reported and loading still runs. Throwable is caught, so errors from loading
        // are only logged.
        try {
            SoLoader.loadLibrary(owner.soLib);
        } catch (Throwable e) {
            LogUtils.logE(owner.tag, e.getMessage(), e);
        }
    }
}
