/*
 * Keeps a component list and its engine in public static fields shared across the app; recycle()
 * clears the list in place and leaves both the list object and the engine set.
 */
package com.taobao.ugc.framework;

import com.taobao.android.trade.component.data.Component;
import com.taobao.android.trade.component.data.ComponentEngine;
import com.taobao.ugc.utils.CollectionUtils;

import java.util.List;

/**
 * 保存组件引擎及其解析得到的组件数据
 */
public class ComponentStore {

    public static List<Component> components;

    public static ComponentEngine componentEngine;

    /**
     * 清除保存的组件数据
     */
    public static void recycle(){
        if (!CollectionUtils.isEmpty(components)){
            components.clear();
        }
    }
}
