/*
 * Runs dispatchAssetResult on its own thread, keeping the directory scan off the caller's thread.
 */
package com.taobao.ar;

import java.io.File;

final class AssetResultThread extends Thread {
    final File dir;

    AssetResultThread(File path) {
        this.dir = path;
    }

    @Override
    public void run() {
        ARAssetHelper.dispatchAssetResult(dir);
    }
}
