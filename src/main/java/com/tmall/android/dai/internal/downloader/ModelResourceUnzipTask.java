/*
 * Extracts a resource zip straight into the model's resource directory, then checks each entry
 * listed in the resource's entryMd5s map. An empty extraction, a missing listed entry or a
 * checksum mismatch deletes the whole resource directory, so a partly valid set is not kept. Files
 * are neither renamed nor moved.
 */
package com.tmall.android.dai.internal.downloader;

import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.DigestUtil;
import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ModelFileUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

class ModelResourceUnzipTask implements Runnable {

    final ModelResourceDownloadListener owner;

    final String filePath;

    ModelResourceUnzipTask(ModelResourceDownloadListener owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void run() {

        try {
            File zipFile = new File(filePath);
            // There is no temp stage, so files land in their final directory before any check.
            List<File> files = FileUtil.unzipFile(zipFile, ModelFileUtil.getModelResourceFilePath(owner.model.getName()));

            if (files == null || files.isEmpty()) {
                DaiMonitor.commitFail("Download", "modelResource", String.valueOf(4005), "space=" + owner.getAvailableSpace() + ",zipLen=" + zipFile.length() + ",zipMD5" + DigestUtil.md5Hex(zipFile));
                // remove all file if unzip failure
                FileUtil.deleteFile(ModelFileUtil.getModelResourceFilePath(owner.model.getName()));
                return;
            }

            // Without an entryMd5s map, the extracted files are accepted unchecked and success is
            // reported.
            if (owner.model.getResource().getEntryMd5s() != null) { // 先判断entryMd5s是否为空
                Map<String, String> entryMd5s = owner.model.getResource().getEntryMd5s();
                for (Map.Entry<String, String> entrys : entryMd5s.entrySet()) {
                    String file = entrys.getKey();
                    String md5 = entrys.getValue();
                    // Names are matched ignoring case, and an absent name gives null.
                    File specifiedFile = findFileByName(files, file);

                    // A missing listed entry reports 4005 and clears the directory, including
                    // files that were already checked.
                    if (specifiedFile == null || !specifiedFile.exists()) {
                        LogUtils.logE(owner.tag, "File " + file + " does not exist");
                        DaiMonitor.commitFail("Download", "modelResource", String.valueOf(4005), "文件'" + file + "'不存在,space=" + owner.getAvailableSpace() + ",zipMD5" + DigestUtil.md5Hex(zipFile));
                        FileUtil.deleteFile(ModelFileUtil.getModelResourceFilePath(owner.model.getName()));
                        return;
                    }

                    // Checking stops at the first mismatch, which is reported as code 4004 with
                    // the expected and actual MD5.
                    if (!FileMd5Checker.isMd5Same(md5, specifiedFile)) {
                        LogUtils.logE(owner.tag, "File " + file + " md5 is incorrect");
                        DaiMonitor.commitFail("Download", "modelResource", String.valueOf(4004), "文件'" + file + "'不合法,space=" + owner.getAvailableSpace() + ",md5=" + md5 + ",fileMd5=" + DigestUtil.md5Hex(specifiedFile));
                        FileUtil.deleteFile(ModelFileUtil.getModelResourceFilePath(owner.model.getName()));
                        return;
                    }
                }
            }

            DaiMonitor.commitSuccess("Download", "modelResource");
        } catch (Exception e) {
            // An exception reports code 3001 but leaves the extracted files in place.
            LogUtils.logE(owner.tag, e.getMessage(), e);
            DaiMonitor.commitFail("Download", "modelResource", String.valueOf(3001), "space=" + owner.getAvailableSpace() + "," + e.getMessage());
        }
    }

    /**
     * Returns the first file whose name matches ignoring case, or null.
     */
    private File findFileByName(List<File> files, String name) {
        for (File file : files) {
            if (file.getName().equalsIgnoreCase(name)) {
                return file;
            }
        }
        return null;
    }
}
