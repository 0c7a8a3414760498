// Stand-in for the on-device AI SDK's file layout (com.tmall.android.dai.internal.util.ModelFileUtil): under the configuration's model folder,
// models/<model>/ (the model file, res/ its resources, ckpt/<name>/ckpt_<n> its checkpoints), js/ and so/.
package com.tmall.android.dai.internal.util;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.model.DAIModel;

import java.io.File;

public class ModelFileUtil {

    private static File root() {
        return DaiEnvironment.getInstance().getConfiguration().getModelFilePath();
    }

    private static File modelDir(String modelName) {
        return new File(root(), "models" + File.separator + modelName);
    }

    /** The downloaded model file, named after its url's last segment. */
    public static File getModelFile(DAIModel model) {
        String url = model.getFileUrl();
        return new File(modelDir(model.getName()), url == null ? model.getName() : url.substring(url.lastIndexOf('/') + 1));
    }

    public static File getModelResourceFilePath(String modelName) {
        return new File(modelDir(modelName), "res");
    }

    public static File getModelResourceFile(String modelName, String resourceName) {
        return new File(getModelResourceFilePath(modelName), resourceName);
    }

    /** Every file that the model's resource lists is there. */
    public static boolean isModelResourceFileExists(DAIModel model) {
        if (model.getResource() == null || model.getResource().getEntryMd5s() == null) {
            return false;
        }
        for (String name : model.getResource().getEntryMd5s().keySet()) {
            if (!getModelResourceFile(model.getName(), name).exists()) {
                return false;
            }
        }
        return true;
    }

    public static File getModelCheckpointFileDir(String modelName, String checkpointName) {
        return new File(modelDir(modelName), "ckpt" + File.separator + checkpointName);
    }

    public static boolean isCheckpointZipileExists(DAIModel model) {
        return getLatestCheckpointFileIndex(model.getName(), model.getCheckpointName()) != -1;
    }

    /** The highest n of the folder's ckpt_<n> entries, -1 if none. */
    public static int getLatestCheckpointFileIndex(String modelName, String checkpointName) {
        File[] files = getModelCheckpointFileDir(modelName, checkpointName).listFiles();
        int latest = -1;
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("ckpt_")) {
                    latest = Math.max(latest, FileMd5Checker.toInt(file.getName().substring(5)));
                }
            }
        }
        return latest;
    }

    /** Deletes the checkpoints numbered from index on, which a failed training run left. */
    public static void delFailedCheckPoint(File dir, int index) {
        deleteCheckpoints(dir, index, Integer.MAX_VALUE);
    }

    /** Deletes the checkpoints numbered below index. */
    public static void deleteOldCheckpointFile(File dir, int index) {
        deleteCheckpoints(dir, Integer.MIN_VALUE, index - 1);
    }

    private static void deleteCheckpoints(File dir, int from, int to) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("ckpt_")) {
                    int n = FileMd5Checker.toInt(file.getName().substring(5));
                    if (n >= from && n <= to) {
                        FileUtil.deleteFile(file);
                    }
                }
            }
        }
    }

    public static File getJsFilePath() {
        return new File(root(), "js");
    }

    public static File getSoFilePath() {
        return new File(root(), "so");
    }

    public static File getSoZipFile() {
        return new File(getSoFilePath(), "so.zip");
    }
}
