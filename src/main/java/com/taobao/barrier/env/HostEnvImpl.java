/*
 * Answers the host environment queries by forwarding each one to DexposedUtil; the Context passed
 * to isDexposedSupported is ignored because that check is cached for the whole process.
 */
package com.taobao.barrier.env;

import android.content.Context;

public class HostEnvImpl implements IHostEnvironment{
    
    @Override
    public boolean isDexposedSupported(Context ctx) {
       return DexposedUtil.isDeviceSupport();
    }

    @Override
    public boolean isDalvikVm() {
        return DexposedUtil.isDalvikVm();
    }

    @Override
    public boolean isArtVm() {
        return DexposedUtil.isArtVm();
    }

}
