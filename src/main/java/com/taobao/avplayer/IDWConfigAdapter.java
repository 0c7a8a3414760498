/*
 * Supplies string config values and two boolean video-cache switches.
 */
package com.taobao.avplayer;

public interface IDWConfigAdapter {
    /**
     * 拉去配置开关
     */
    String getConfig(String item);

    /**
     * 是否使用wp网络库缓存
     */
    boolean useVideoCache();

    /**
     * kitkat以下是否使用wp网络库缓存, 仅在useVideoCache()返回true的时候有效
     */
    boolean useVideoCacheforUnderKKat();
}
