/*
 * Receives a request result: storage and dynamic components together with the order cells built
 * from them.
 */
package com.taobao.order.common;

import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.biz.DynamicComponent;
import com.taobao.order.component.biz.StorageComponent;

import java.util.List;

public interface IClientListener {
    void onData(StorageComponent storage, DynamicComponent dynamic, List<OrderCell> cells);
}
