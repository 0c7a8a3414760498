/*
 * Contract for expanding cells into display cells, singly or as a list.
 */
package com.taobao.android.order.kit.adapter;

import com.taobao.order.cell.Cell;

import java.util.List;

public interface SplitJoinRule {
    List<Cell> execute(List<Cell> data);

    List<Cell> execute(Cell cell);
}
