/*
 * Gives the image strategy fixed answers. Every config lookup returns the default passed in, WebP
 * support is the flag set at construction, and the network counts as slow whenever it is not
 * Wi-Fi.
 */
package com.taobao.ju.android;

import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.tao.image.IImageStrategySupport;

class ImageStrategySupport implements IImageStrategySupport {
    final JuExtApp ext;
    final boolean supportWebP;

    ImageStrategySupport(JuExtApp ext, boolean supportWebP) {
        this.ext = ext;
        this.supportWebP = supportWebP;
    }

    @Override
    public String getConfigString(String name, String item, String def) {
        return def;
    }

    @Override
    public boolean isSupportWebP() {
        return supportWebP;
    }

    @Override
    public boolean isNetworkSlow() {
        return !NetworkUtil.isWifi();
    }
}
