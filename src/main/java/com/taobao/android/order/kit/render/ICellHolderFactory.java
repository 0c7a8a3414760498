package com.taobao.android.order.kit.render;

import android.content.Context;

import com.taobao.android.order.kit.component.base.AbsHolder;

/**
 * Builds one new holder per call for a registered cell type.
 */
public interface ICellHolderFactory<T extends AbsHolder> {
    /**
     * 创建 ui 对象
     *
     * @param container 容器
     * @return AbsHolder
     */
    T create(Context container);
}
