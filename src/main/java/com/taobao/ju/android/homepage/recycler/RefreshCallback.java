package com.taobao.ju.android.homepage.recycler;

/**
 * RefreshCallback.
 */
public interface RefreshCallback {
    /**
     * 刷新
     */
    void refresh();
}
