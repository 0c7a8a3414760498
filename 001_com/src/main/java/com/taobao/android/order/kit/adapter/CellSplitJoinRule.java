/*
 * Turns a flat list of order cells into the rows the list shows. Each input cell is expanded on
 * its own by the single-cell execute, which adds bundle, line or item dividers around it, splits
 * holder and container cells into typed child cells, or drops it. The list-level execute then
 * joins the expanded pieces in input order. It keeps only pieces the holder index can build a view
 * for, plus recommend and logistics cells, and it drops a bundle divider that directly follows a
 * pre-sell banner.
 */
package com.taobao.android.order.kit.adapter;

import android.text.TextUtils;

import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.render.ICellHolderIndex;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.OrderComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.RecommendHolderComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.SubOrderOpComponent;

import java.util.ArrayList;
import java.util.List;

public class CellSplitJoinRule implements SplitJoinRule {
    /**
     * Decides which expanded cells survive: a cell whose holder-index type is -1 is discarded
     * unless it is a recommend or logistics cell.
     */
    private ICellHolderIndex holderIndex;

    public CellSplitJoinRule() {
        holderIndex = CellHolderIndexImp.INSTANCE;
    }

    public CellSplitJoinRule(ICellHolderIndex holderIndex) {
        // A null index falls back to the shared CellHolderIndexImp instance, so holderIndex is
        // never null after construction.
        this.holderIndex = holderIndex == null ? CellHolderIndexImp.INSTANCE : holderIndex;
    }

    @Override
    public List<OrderCell> execute(List<OrderCell> cellList) {
        List<OrderCell> orderCellList = new ArrayList<>();
        if (cellList != null && cellList.size() > 0) {
            List<OrderCell> temp;
            for (OrderCell cell : cellList) {
                temp = execute(cell);
                if (temp != null) {
                    for (OrderCell item : temp) {
                        if (item != null) {
                            String cellType = item.getCellTypeString();
                            if (!TextUtils.isEmpty(cellType)) {
                                // Cells with a null or empty type string are dropped before this
                                // check, so the index is only asked about typed cells.
                                if (-1 != holderIndex.getCellType(item)
                                        || CellType.RECOMMEND.desc.equals(cellType)
                                        || CellType.LOGISTICS.desc.equals(cellType)) {

                                    // Compares against the last cell kept so far, which may come
                                    // from an earlier input cell, so a banner followed by a head
                                    // or seller cell shows no bundle divider between them.
                                    if (item.getCellType() == CellType.BUNDLE_DIVIDER
                                            && !orderCellList.isEmpty()) {
                                        OrderCell lastItem = orderCellList.get(orderCellList.size() - 1);
                                        if (lastItem != null
                                                && lastItem.getCellType() == CellType.PRE_SELL_BANNER) {
                                            continue;
                                        }
                                    }

                                    orderCellList.add(item);
                                }
                            }
                        }
                    }
                }
            }
        }
        return orderCellList;
    }

    @Override
    public List<OrderCell> execute(OrderCell orderCell) {
        List<OrderCell> orderCellList = new ArrayList<>();
        if (orderCell != null) {
            List<OrderComponent> orderComponentList;
            OrderCell divider, temp;
            // Each case returns the cell's rows in display order; a null cell gives an empty list.
            switch (orderCell.getCellType()) {
                case PRE_SELL_BANNER:
                    orderCellList.add(orderCell);
                    break;
                case HEAD:
                case SELLER:
                    if (orderCellList != null && !orderCellList.isEmpty()) {
                        OrderCell lastItem = orderCellList.get(orderCellList.size() - 1);
                        if (orderCell.getCellType() == CellType.HEAD
                                && lastItem != null
                                && lastItem.getCellType() == CellType.PRE_SELL_BANNER) {
                            orderCellList.add(orderCell);
                            break;
                        }
                    }

                    // A fresh bundle divider goes above head and seller cells so that each order
                    // bundle is visually separated from the one before.
                    divider = new OrderCell(CellType.BUNDLE_DIVIDER);
                    orderCellList.add(divider);
                    orderCellList.add(orderCell);
                    break;
                case HOLDER:
                    // A logistics holder takes priority over a recommend holder; only when neither
                    // component is present is the cell rebuilt from its first component's tag.
                    LogisticsHolderComponent logisticsHolderComponent
                            = (LogisticsHolderComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
                    if (logisticsHolderComponent != null) {
                        temp = new OrderCell(CellType.LOGISTICS, orderCell);
                        temp.addComponent(logisticsHolderComponent);
                        divider = new OrderCell(CellType.LINE_DIVIDER);
                        orderCellList.add(divider);
                        orderCellList.add(temp);
                        // Logistics is framed by a line divider on both sides, while recommend
                        // gets one only above it.
                        divider = new OrderCell(CellType.LINE_DIVIDER);
                        orderCellList.add(divider);
                    } else {
                        RecommendHolderComponent recommendHolderComponent
                                = (RecommendHolderComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.RECOMMEND_HOLDER);
                        if (recommendHolderComponent != null) {
                            temp = new OrderCell(CellType.RECOMMEND, orderCell);
                            temp.addComponent(recommendHolderComponent);
                            divider = new OrderCell(CellType.LINE_DIVIDER);
                            orderCellList.add(divider);
                            orderCellList.add(temp);
                        } else {
                            // A holder cell with no components produces no rows at all.
                            orderComponentList = orderCell.getComponentList();
                            if (orderComponentList != null && orderComponentList.size() > 0) {
                                String tag = orderComponentList.get(0).getTag();
                                temp = new OrderCell(tag, orderCell);
                                orderCellList.add(temp);
                            }
                        }
                    }
                    break;
                // The sub-order cell is kept, followed by its operation row when it has an
                // operation component, then an item divider unless it is the last sub order.
                case SUB:
                    orderCellList.add(orderCell);
                    SubOrderOpComponent subOrderOpComponent
                            = (SubOrderOpComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.SUB_ORDER_OP);
                    if (subOrderOpComponent != null) {
                        OrderCell subOrderOpItem
                                = new OrderCell(CellType.SUB_ORDER_OP, orderCell);
                        subOrderOpItem.addComponent(subOrderOpComponent);
                        orderCellList.add(subOrderOpItem);
                    }

                    ItemComponent itemComponent
                            = (ItemComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.ITEM);

                    StorageComponent storageComponent = orderCell.getStorageComponent();
                    // The divider is skipped for the last sub order; with three sub-order ids,
                    // items at index 0 and 1 get a divider and index 2 does not.
                    if (itemComponent != null
                            && storageComponent.getSubOrderIds() != null
                            && itemComponent.getIndex() != storageComponent.getSubOrderIds().size() - 1) {
                        divider = new OrderCell(CellType.ITEM_DIVIDER);
                        orderCellList.add(divider);
                    }
                    break;
                case BANNER:
                    orderCellList.add(orderCell);
                    break;
                case ORDER_INFO:
                    divider = new OrderCell(CellType.BUNDLE_DIVIDER);
                    orderCellList.add(divider);
                    orderCellList.add(orderCell);
                    divider = new OrderCell(CellType.LINE_DIVIDER);
                    orderCellList.add(divider);
                    break;
                case SUB_STATE:
                    divider = new OrderCell(CellType.LINE_DIVIDER);
                    orderCellList.add(divider);
                    orderCellList.add(orderCell);
                    break;
                // A status cell without a status component is kept with no divider after it.
                case STATUS:
                    StatusComponent statusComponent
                            = (StatusComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.STATUS);
                    orderCellList.add(orderCell);
                    if (statusComponent != null) {
                        // A rainbow bar uses a background-style item divider instead of the plain
                        // line divider.
                        if (statusComponent.isShowRainbowBar()) {
                            orderCellList.add(new OrderCell(CellType.ITEM_DIVIDER_BG));
                        } else {
                            orderCellList.add(new OrderCell(CellType.LINE_DIVIDER));
                        }
                    }
                    break;
                // These detail sections close their bundle, so a bundle divider goes below them
                // rather than above.
                case STEP:
                case PAY_DETAIL:
                case PAY_DETAIL_V2:
                case DETAIL_LEASE_STATE:
                    orderCellList.add(orderCell);
                    divider = new OrderCell(CellType.BUNDLE_DIVIDER);
                    orderCellList.add(divider);
                    break;
                case SUB_ORDER_OP:
                    orderCellList.add(orderCell);
                    break;
                // The container cell itself is never shown; each label component becomes its own
                // label row followed by a line divider, and any other component is dropped.
                case CONTAINER:
                    orderComponentList = orderCell.getComponentList();
                    if (orderComponentList != null && orderComponentList.size() > 0) {
                        for (OrderComponent oc : orderComponentList) {
                            if (oc != null && oc instanceof LabelComponent) {
                                LabelComponent labelComponent = (LabelComponent) oc;
                                temp = new OrderCell(CellType.LABEL, orderCell, true);
                                temp.addComponent(labelComponent, true);
                                orderCellList.add(temp);
                                orderCellList.add(new OrderCell(CellType.LINE_DIVIDER));
                            }
                        }
                    }
                    break;
                case CATAPULT_DATA:
                    divider = new OrderCell(CellType.BUNDLE_DIVIDER);
                    orderCellList.add(divider);

                    orderCellList.add(orderCell);
                    break;
                // Unknown cells yield no rows and disappear from the list.
                case UNKNOWN:
                    break;
                // Any other known type is kept with a line divider below it.
                default:
                    orderCellList.add(orderCell);
                    orderCellList.add(new OrderCell(CellType.LINE_DIVIDER));
                    break;
            }
        }
        return orderCellList;
    }
}
