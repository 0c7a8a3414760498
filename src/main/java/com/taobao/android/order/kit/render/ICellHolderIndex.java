package com.taobao.android.order.kit.render;

import android.content.Context;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.order.cell.OrderCell;

/**
 * Maps order cells to view-type numbers and builds the matching holders.
 */
public interface ICellHolderIndex {
    /**
     * Returned by type lookups for types that are not registered.
     */
    int INVALID = -1;

    /**
     * 当前所支持的 type 数量
     *
     * @return int
     */
    int size();

    /**
     * 获取指定 type 下标
     *
     * @param type 类型
     * @return int
     */
    int type(String type);

    /** 获取 data 实体对应的 type 下标 */
    int getCellType(OrderCell data);

    /** 处理和 list 数据相关的事情 */
    void clear();

    /**
     * 创建ui对象
     *
     * @param data      数据
     * @param container 用来创建view的
     * @return AbsHolder
     */
    AbsHolder<? extends OrderCell> createView(OrderCell data, Context container);
}
