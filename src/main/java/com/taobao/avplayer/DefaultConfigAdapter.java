/*
 * Reads video player switches from the Orange config group DWInteractive, with an empty string for
 * a missing key.
 */
package com.taobao.avplayer;

import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;

public class DefaultConfigAdapter implements IDWConfigAdapter{
    private String configGroup = "DWInteractive";

    @Override
    public String getConfig(String item) {
        return OrangeConfig.getInstance().getConfig(configGroup, item, "");
    }

    @Override
    public boolean useVideoCache() {
        // Defaults to true; any non-empty value other than a case-insensitive true, such as yes,
        // turns caching off.
        boolean videoCacheEnable = true;
        String configvideoCacheEnable = getConfig("videoCacheEnable");
        if (!TextUtils.isEmpty(configvideoCacheEnable)) {
            try {
                videoCacheEnable = Boolean.parseBoolean(configvideoCacheEnable);
            } catch (Exception e) {
            }
        }
        return videoCacheEnable;
    }

    @Override
    public boolean useVideoCacheforUnderKKat() {
        // Defaults to false and becomes true only for a value equal to true, ignoring case.
        boolean videoCacheEnableUnderKKat = false;
        String configVideoCacheEnableUnderKKat = getConfig("videoCacheforUnderKKat");
        if (!TextUtils.isEmpty(configVideoCacheEnableUnderKKat)) {
            try {
                videoCacheEnableUnderKKat = Boolean.parseBoolean(configVideoCacheEnableUnderKKat);
            } catch (Exception e) {
            }
        }
        return videoCacheEnableUnderKKat;
    }
}
