package com.taobao.android.order.kit.adapter;

import com.taobao.order.cell.OrderCell;

import java.util.List;

/**
 * 以component为基本单位的数据拆解规则,拼合成新的数据，交给视图渲染和消费
 */
public interface SplitJoinRule {

    /**
     * 设置渲染的逻辑
     *
     * @param cells 未拆分过的数据
     * @return
     */
    public abstract List<OrderCell> execute(List<OrderCell> cells);

    /**
     * 设置渲染的逻辑
     *
     * @param cell 未拆分过的数据
     * @return
     */
    public abstract List<OrderCell> execute(OrderCell cell);

}
