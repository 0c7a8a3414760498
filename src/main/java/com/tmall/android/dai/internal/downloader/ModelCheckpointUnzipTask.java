/*
 * Unpacks a checkpoint zip into a temp folder inside the model's checkpoint directory. It then
 * checks each entry named in the checkpoint resource's entryMd5s map against its expected MD5.
 * Each verified entry is moved up into the checkpoint directory and renamed to ckpt_0 plus its
 * extension, unless it is named checkpoint. An empty unzip, a missing entry, a bad checksum or an
 * exception ends the run with a DaiMonitor failure. Success is reported after all listed entries
 * pass and the temp folder is deleted.
 */
package com.tmall.android.dai.internal.downloader;

import com.tmall.android.dai.internal.util.DigestUtil;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ModelFileUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

class ModelCheckpointUnzipTask implements Runnable {

    final ModelCheckpointDownloadListener owner;

    final String filePath;

    ModelCheckpointUnzipTask(ModelCheckpointDownloadListener owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void run() {

        try {
            File zipFile = new File(filePath);
            // Extraction goes to <checkpoint dir>/temp, so verified files can later be moved one
            // level up into the checkpoint directory itself.
            String tmpDir = ModelFileUtil.getModelCheckpointFileDir(owner.model.getName(),
                owner.model.getCheckpointName()).getAbsolutePath() + File.separator + "temp";
            File tmpFile = new File(tmpDir);
            List<File> files = FileUtil.unzipFile(zipFile, tmpFile);

            // A null or empty list is reported as code 4005, with the zip's length and MD5.
            if (files == null || files.isEmpty()) {
                DaiMonitor.commitFail("Download", "modelResource", String.valueOf(4005), "space=" + owner.getAvailableSpace() + ",zipLen=" + zipFile.length() + ",zipMD5" + DigestUtil.md5Hex(zipFile));
                // remove all file if unzip failure
                FileUtil.deleteFile(ModelFileUtil.getModelCheckpointFileDir(owner.model.getName(), owner.model.getCheckpointName()));
                return;
            }

            // With no entryMd5s map, nothing is checked or moved, and the temp folder is deleted
            // right after, so no extracted file is kept.
            if (owner.model.getCheckpointResource().getEntryMd5s() != null) {
                Map<String, String> entryMd5s = owner.model.getCheckpointResource().getEntryMd5s();
                for (Map.Entry<String, String> entrys : entryMd5s.entrySet()) {
                    String file = entrys.getKey();
                    String md5 = entrys.getValue();
                    // Names are matched ignoring case, and a listed name not among the extracted
                    // files gives null.
                    File specifiedFile = findFileByName(files, file);

                    // A missing entry reports 4005 and returns without deleting anything, so the
                    // temp folder and any files already moved stay in place.
                    if (specifiedFile == null || !specifiedFile.exists()) {
                        LogUtils.logE(owner.tag, "File " + file + " does not exist");
                        DaiMonitor.commitFail("Download", "modelResource", String.valueOf(4005), "文件'" + file + "'不存在,space=" + owner.getAvailableSpace() + ",zipMD5" + DigestUtil.md5Hex(zipFile));
                        return;
                    }

                    // On a mismatch only this file is deleted (code 4004); entries that passed
                    // earlier stay moved.
                    if (!FileMd5Checker.isMd5Same(md5, specifiedFile)) {
                        LogUtils.logE(owner.tag, "File " + file + " md5 is incorrect");
                        DaiMonitor.commitFail("Download", "modelResource", String.valueOf(4004), "文件'" + file + "'不合法,space=" + owner.getAvailableSpace() + ",md5=" + md5 + ",fileMd5=" + DigestUtil.md5Hex(specifiedFile));
                        FileUtil.deleteFile(specifiedFile);
                        return;
                    } else {
                        String filename = specifiedFile.getName();
                        // Renaming example: model.ckpt.index has its last dot before index, so it
                        // becomes ckpt_0.index. A file named Checkpoint in any case, or a name
                        // with no dot, keeps its name.
                        if (!"checkpoint".equalsIgnoreCase(filename)) {
                            int dotIndex = filename.lastIndexOf(".");
                            if (dotIndex != -1) {
                                String ext = filename.substring(dotIndex);
                                filename = "ckpt_0" + ext;
                            }
                        }
                        // tmpFile.getParent() is the checkpoint directory, so the file lands next
                        // to the temp folder.
                        specifiedFile.renameTo(new File(tmpFile.getParent(), filename));
                        specifiedFile.delete();
                    }
                }
            }

            // Deleting temp also discards any extracted entries that were not listed in entryMd5s.
            FileUtil.deleteFile(tmpFile);
            DaiMonitor.commitSuccess("Download", "modelResource");
        } catch (Exception e) {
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
