/*
 * Contract for mapping cell type strings to integer view types and for creating the holder that
 * goes with each cell type.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;

import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.order.cell.OrderCell;

public interface ViewHolderIndex {

    /**
     * Value returned by type for a cell type that has no registered id.
     */
    public static final int INVALID = -1;

    /**
     * 索引的长度
     */
    public int size();

    /**
     * 获取type对应的index，如果没有，则返回-1
     */
    public int type(final String cellType);

    /**
     * 清除
     */
    public void clear();

    /**
     * 创建view
     */
    public AbsHolder<? extends OrderCell> createView(final String cellType, final Context context);
}
