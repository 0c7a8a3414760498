/*
 * Callbacks that report when a style file load starts, succeeds or fails.
 */
package com.tmall.stylekit.listener;

/**
 * @Description 样式文件加载监听
 */
public interface ILoaderListener {
    void onStart();

    void onSuccess();

    void onFailed();
}
