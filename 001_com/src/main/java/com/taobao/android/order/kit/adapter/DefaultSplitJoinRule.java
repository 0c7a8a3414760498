/*
 * Expands each order cell into the flat run of cells a list displays, framing content cells with
 * divider cells and pulling chosen components out of composite cells into cells of their own. The
 * list form concatenates the per-cell results in input order, so one cell's output never depends
 * on its neighbours. Each cell built from a component gets the source cell's storage component, so
 * it points at the same order data.
 */
package com.taobao.android.order.kit.adapter;

import com.taobao.order.cell.Cell;
import com.taobao.order.cell.CellType;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.checkbox.LabelComponent;
import com.taobao.order.component.detail.ItemComponent;
import com.taobao.order.component.detail.LogisticsComponent;
import com.taobao.order.component.detail.OrderComponent;
import com.taobao.order.component.detail.OrderOpComponent;
import com.taobao.order.component.detail.RecommendComponent;
import com.taobao.order.component.detail.StatusComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits cells into display cells and joins divider cells around them.
 */
public class DefaultSplitJoinRule implements SplitJoinRule {

    /**
     * Null or empty input gives an empty list, never null; a cell whose expansion is empty, such
     * as an UNKNOWN one, adds nothing to the result.
     */
    @Override
    public List<Cell> execute(List<Cell> data) {
        List<Cell> ret = new ArrayList<Cell>();
        if (null == data || data.size() <= 0) return ret;
        for (Cell cell : data) {
            ret.addAll(execute(cell));
        }
        return ret;
    }

    @Override
    public List<Cell> execute(Cell cell) {
        List<Cell> ret = new ArrayList<Cell>();
        // A null cell expands to nothing, so the list method needs no null check of its own.
        if (null == cell) return ret;

        switch (cell.getCellType()) {
            // Order info, like head and seller below, opens a new block with a bundle divider and
            // closes with a line divider.
            case ORDER_INFO:
                ret.add(new Cell(CellType.BUNDLE_DIVIDER));
                ret.add(cell);
                ret.add(new Cell(CellType.LINE_DIVIDER));
                break;
            case SUB:
                ret.add(cell);
                // A sub-order operations component, when present, becomes an ORDER_OP cell placed
                // right after the sub-order cell.
                OrderOpComponent orderOpCoponent = (OrderOpComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.SUB_ORDER_OP);
                if (null != orderOpCoponent) {
                    Cell ceell = new Cell(CellType.ORDER_OP);
                    ceell.addComponent(orderOpCoponent);
                    ceell.setStorageComponent(cell.getStorageComponent());
                    ret.add(ceell);
                }
                ItemComponent itemCoponent = (ItemComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.ITEM);
                OrderComponent orderComponent = cell.getStorageComponent();
                // An item divider goes between sub-orders, so it is added unless the item's index
                // is the last position in the sub-order id list; with three ids, indexes 0 and 1
                // get one and index 2 does not. A null id list adds no divider.
                if (orderComponent.getSubOrderIds() != null &&
                        itemCoponent.getIndex() != orderComponent.getSubOrderIds().size() - 1) {
                    ret.add(new Cell(CellType.ITEM_DIVIDER));
                }
                break;
            case HEAD:
            case SELLER:
                ret.add(new Cell(CellType.BUNDLE_DIVIDER));
                ret.add(cell);
                ret.add(new Cell(CellType.LINE_DIVIDER));
                break;
            case CONTAINER:
                // Only label components survive: each becomes a LABEL cell followed by a line
                // divider, while the container cell and its other components are dropped.
                List<BaseComponent2> componentList = cell.getComponentList();
                if (componentList != null && componentList.size() > 0) {
                    for (BaseComponent2 holder : componentList) {
                        if (holder == null || !(holder instanceof LabelComponent)) {
                            continue;
                        }
                        LabelComponent labelCoponent = (LabelComponent) holder;
                        Cell ceell = new Cell(CellType.LABEL);
                        ceell.addComponent(labelCoponent);
                        ceell.setStorageComponent(cell.getStorageComponent());
                        ret.add(ceell);
                        ret.add(new Cell(CellType.LINE_DIVIDER));
                    }
                }
                break;
            case HOLDER:
                // The holder cell itself is never shown. Logistics, when present, is framed by
                // line dividers on both sides and comes before the recommendation, which gets only
                // a leading divider.
                LogisticsComponent logisticsCell = (LogisticsComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
                if (logisticsCell != null) {
                    Cell logistics = new Cell(CellType.LOGISTICS);
                    logistics.addComponent(logisticsCell);
                    logistics.setStorageComponent(cell.getStorageComponent());
                    ret.add(new Cell(CellType.LINE_DIVIDER));
                    ret.add(logistics);
                    ret.add(new Cell(CellType.LINE_DIVIDER));
                }
                RecommendComponent recomendOrder = (RecommendComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.RECOMMEND_HOLDER);
                if (recomendOrder != null) {
                    Cell recommend = new Cell(CellType.RECOMMEND);
                    recommend.addComponent(recomendOrder);
                    recommend.setStorageComponent(cell.getStorageComponent());
                    ret.add(new Cell(CellType.LINE_DIVIDER));
                    ret.add(recommend);
                }

                break;
            // Unknown cells are dropped from the output.
            case UNKNOWN:
                break;
            // A banner is kept without any divider.
            case BANNER:
                ret.add(cell);
                break;
            case STATUS:
                // The status cell is kept even without a status component, which only picks the
                // divider: a background item divider when the rainbow bar shows, otherwise a line
                // divider, and none when it is missing.
                StatusComponent status = (StatusComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.STATUS);
                ret.add(cell);
                if (status != null) {
                    if (status.isShowRainbowBar()) {
                        ret.add(new Cell(CellType.ITEM_DIVIDER_BG));
                    } else {
                        ret.add(new Cell(CellType.LINE_DIVIDER));
                    }
                }
                break;
            // Any other cell type is kept and followed by one line divider.
            default:
                ret.add(cell);
                ret.add(new Cell(CellType.LINE_DIVIDER));
                break;
        }
        return ret;
    }
}
