/*
 * Performs one asset update off the caller's thread: it downloads, unzips, replaces the target
 * folder, writes the version marker and then runs the ready callback.
 */
package com.taobao.ar;

import android.content.Context;
import android.util.Log;

import java.io.File;

final class AssetUpdateThread extends Thread {
    final Context context;
    final String url;
    final File targetDir;
    final File versionFile;
    final Runnable ready;

    AssetUpdateThread(Context context, String url, File targetDir, File versionFile, Runnable ready) {
        this.context = context;
        this.url = url;
        this.targetDir = targetDir;
        this.versionFile = versionFile;
        this.ready = ready;
    }

    @Override
    public void run() {
        try {
            File file = ARAssetHelper.downloadAssets(context, url);
            if (file != null) {
                File update = ARAssetHelper.unZipAssets(context, file);
                file.delete();
                if (update != null) {
                    ARAssetHelper.deleteFile(targetDir);
                    ARAssetHelper.copyAssets(update, targetDir);
                    // The marker is written only after the copy, so a failed copy leaves no marker
                    // and the next call downloads again.
                    versionFile.createNewFile();
                    ready.run();
                }
            }
        } catch (Exception e) {
            Log.e("JuAR_AssetUpdater", "更新ar素材失败");
        } finally {
            // Cleared on every exit path, failures included, so later update calls are not
            // blocked.
            ARAssetHelper.sUpdating = false;
        }
    }
}
