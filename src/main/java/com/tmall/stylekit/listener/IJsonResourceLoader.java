/*
 * Contract for reloading style JSON into an activity, optionally from a named file, and for
 * releasing it.
 */
package com.tmall.stylekit.listener;

import android.app.Activity;

/**
 * @Description 样式文件加载接口
 */
public interface IJsonResourceLoader {

    /**
     * 更新样式
     */
    void update(Activity activity);

    void update(Activity activity, String fileName);

    void notifyJsonResourceUpdate();

    /**
     * 释放资源
     */
    void release();

}
