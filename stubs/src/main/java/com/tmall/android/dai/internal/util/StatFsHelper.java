// Stand-in for the on-device AI SDK's storage helper (com.tmall.android.dai.internal.util.StatFsHelper): free and total bytes of the internal
// (data) and external storage.
package com.tmall.android.dai.internal.util;

import android.os.Environment;

import java.io.File;

public class StatFsHelper {
    public enum StorageType {
        INTERNAL, EXTERNAL
    }

    private static final StatFsHelper INSTANCE = new StatFsHelper();

    public static StatFsHelper getInstance() {
        return INSTANCE;
    }

    private static File root(StorageType type) {
        return type == StorageType.EXTERNAL ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
    }

    public long getAvailableStorageSpace(StorageType type) {
        return root(type).getUsableSpace();
    }

    public long getTotalStorageSpace(StorageType type) {
        return root(type).getTotalSpace();
    }
}
