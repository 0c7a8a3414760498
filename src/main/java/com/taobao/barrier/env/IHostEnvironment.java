/*
 * Declares three capability queries about the host runtime, implemented here by HostEnvImpl.
 */
package com.taobao.barrier.env;

import android.content.Context;

public interface IHostEnvironment {
    public boolean isDexposedSupported(Context ctx);
    public boolean isDalvikVm();
    public boolean isArtVm();
}
