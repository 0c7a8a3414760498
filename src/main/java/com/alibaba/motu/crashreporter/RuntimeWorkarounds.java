/*
 * Switches two runtime patches on and off around crash handling: JIT compilation is turned off
 * below Lollipop, and a fake finalizer daemon is run. The constructor builds the daemon and
 * registers a finalizer crash ignore with the catcher manager. applyWorkarounds and
 * revertWorkarounds then toggle the patches, each gated by a config flag that defaults to true.
 */
package com.alibaba.motu.crashreporter;

import android.content.Context;
import android.os.Build;

import com.alibaba.motu.crashreporter.daemon.FakeFinalizerDaemon;
import com.alibaba.motu.crashreporter.ignores.FinalizerCrashIgnore;

/**
 * This is a runtime patch dedicated for Runtime code repair or self protection.
 */
class RuntimeWorkarounds {
    Context context;
    ConfigProvider config;
    CatcherManager catcherManager;

    FakeFinalizerDaemon finalizerDaemon;

    RuntimeWorkarounds(Context context, ConfigProvider config, CatcherManager catcherManager) {
        this.context = context;
        this.config = config;
        this.catcherManager = catcherManager;
        // applyWorkarounds and revertWorkarounds re-read this flag, so they need it to give the
        // same answer as here, where finalizerDaemon is created.
        if (this.config.getBoolean("Configuration.enableFinalizeFake", true)) {
            finalizerDaemon = new FakeFinalizerDaemon();
            this.catcherManager.addIgnore(new FinalizerCrashIgnore());
        }
    }

    /**
     * Apply runtime patches.
     */
    void applyWorkarounds() {
        if (this.config.getBoolean("Configuration.disableJitCompilation", true)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Vendor.workaround.disableJitCompilation();
        }

        if (this.config.getBoolean("Configuration.enableFinalizeFake", true)) {
            finalizerDaemon.startFakeFinalizerDaemon();
        }
    }

    /**
     * Undo runtime patches.
     */
    void revertWorkarounds() {
        // Mirrors applyWorkarounds step for step, under the same conditions.
        if (this.config.getBoolean("Configuration.disableJitCompilation", true)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Vendor.workaround.startJitCompilation();
        }

        if (this.config.getBoolean("Configuration.enableFinalizeFake", true)) {
            finalizerDaemon.resumeFinalizerDaemon();
        }
    }
}
