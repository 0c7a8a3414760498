/*
 * Declares the replaceable step that returns Ant configuration text for a given version and
 * location, along with shared string key names.
 */
package com.tmall.wireless.ant.spi;

/**
 * 下载配置接口
 * 可以通过实现该接口修改默认行为
 */
public interface AntConfigFetcher {

    String ANT_VER = "antVer";
    String APP_VERSION = "appVersion";
    String PLATFORM = "platform";
    String USER_ID = "userId";
    String DEVICE_ID = "deviceId";
    String APP_NAME = "appName";
    String VER = "ver";

    /**
     * 拉取Ant配置
     *
     * @return 配置字符串
     */
    String fetchAntConfig(long version, long location);
}
