package com.taobao.android.detail.protocol.adapter.optional;

/**
 * isOnlineEnv reports the online environment. The four Log methods take a tag and a message, one
 * per level.
 */
public interface ILogAdapter {

    /**
     * 是否是线上环境
     *
     * @return true if online ,false otherwise
     */
    public boolean isOnlineEnv();

    /**
     * 兼容日志化需求
     */
    public void Logi(String tag, String info);

    /**
     * 兼容日志化需求
     */
    public void Logd(String tag, String info);


    /**
     * 兼容日志化需求
     */
    public void Loge(String tag, String info);

    /**
     * 兼容日志化需求
     */
    public void Logw(String tag, String info);
}
