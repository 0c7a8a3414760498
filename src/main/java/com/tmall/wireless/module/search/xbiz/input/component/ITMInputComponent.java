package com.tmall.wireless.module.search.xbiz.input.component;

import android.os.Bundle;

/**
 * "搜索候词"模块的组件
 */
public interface ITMInputComponent {
    /**
     * 初始化每个组件
     */
    public void init(Bundle bundle);

    /**
     * 释放内存，反注册广播等
     */
    public void onDestroy();
}
