// Stand-in for the dex runtime's controller (com.taobao.android.runtime, not in the tree). Its verification and
// dex2oat hooks are a native library, never loaded here: it stays off, and dex files load through the platform.
package com.taobao.android.runtime;

import android.content.Context;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;

public class RuntimeController {
    private static final RuntimeController INSTANCE = new RuntimeController();

    private IMonitor monitor;
    private boolean enabled;
    private String excludeVersions;

    public static RuntimeController getInstance() {
        return INSTANCE;
    }

    public void setMonitor(IMonitor monitor) {
        this.monitor = monitor;
    }

    public void init(Context context) {
        init(context, true);
    }

    public void init(Context context, boolean release) {
        if (monitor != null) {
            monitor.trace("Runtime", "native runtime not loaded", false);
        }
    }

    public void setVerificationEnabled(boolean enabled) {
    }

    public DexFile loadDex(Context context, String srcDex, String outputPath, int opt) throws IOException {
        return DexFile.loadDex(srcDex, outputPath, 0);
    }

    public boolean isOdexValid(String file) {
        return file != null && new File(file).isFile();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setExcludeVersions(String versions) {
        this.excludeVersions = versions;
    }
}
