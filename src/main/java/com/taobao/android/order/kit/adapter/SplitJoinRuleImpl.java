/*
 * Flattens a list of order cells into the sequence of rows the adapter shows. The single-cell
 * execute expands each incoming cell into some mix of itself, divider cells and new cells built
 * from its components. The list overload then keeps only the cells whose type string is registered
 * with CellHolderIndexImp, or is the recommend or logistics type. Output follows input order, and
 * each cell's expansion stays together. New cells split out of a source cell get that cell's
 * StorageComponent, and both overloads return a new empty list for null or empty input.
 */
package com.taobao.android.order.kit.adapter;

import android.text.TextUtils;

import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.RecommendHolderComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StorageComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 分离连接装配规则
 */
public class SplitJoinRuleImpl implements SplitJoinRule {
    @Override
    public List<OrderCell> execute(List<OrderCell> originCellList) {
        // Null or empty input returns this empty list rather than null, so callers can iterate the
        // result without checking.
        List<OrderCell> orderCellList = new ArrayList<OrderCell>();
        if (null == originCellList || originCellList.size() <= 0) {
            return orderCellList;
        }

        for (OrderCell cell : originCellList) {
            // Cells are expanded before they are filtered, so each divider produced by the
            // expansion is dropped too unless its own type string is registered with the index.
            for (OrderCell itemCell : execute(cell)) {
                if (itemCell != null) {
                    String cellString = itemCell.getCellTypeString();
                    // A cell with no type string can't be looked up in the index, so it is skipped
                    // here.
                    if (TextUtils.isEmpty(cellString)) {
                        continue;
                    }

                    //已注册的界面组件
                    if ((-1 != CellHolderIndexImp.INSTANCE.type(cellString))

                            //推荐位
                            || CellType.RECOMMEND.desc.equals(cellString)

                            //物流卡片
                            || CellType.LOGISTICS.desc.equals(cellString)) {
                        // Recommend and logistics cells reach this line even when the index
                        // returns -1 for their type string.
                        orderCellList.add(itemCell);
                    }
                }
            }
        }

        return orderCellList;
    }

    @Override
    public List<OrderCell> execute(OrderCell originCell) {
        List<OrderCell> orderCellList = new ArrayList<OrderCell>();
        if (null == originCell) {
            return orderCellList;
        }

        // Each case decides where dividers go around the source cell. For example, a HEAD cell
        // becomes [BUNDLE_DIVIDER, HEAD], and any type not listed becomes [cell, LINE_DIVIDER].
        switch (originCell.getCellType()) {
            //头部
            case HEAD:
                orderCellList.add(new OrderCell(CellType.BUNDLE_DIVIDER));
                orderCellList.add(originCell);
                break;
            //商家
            case SELLER:
                orderCellList.add(new OrderCell(CellType.BUNDLE_DIVIDER));
                orderCellList.add(originCell);
                break;
            //容器
            case CONTAINER:
                // The container cell itself is never emitted. Each LabelComponent becomes its own
                // LABEL cell followed by a LINE_DIVIDER, and components of other kinds are
                // dropped.
                List<Component> componentList = (List) originCell.getComponentList();
                if (componentList != null && componentList.size() > 0) {
                    for (final Component component : componentList) {
                        if (component != null && component instanceof LabelComponent) {
                            LabelComponent labelComponent = (LabelComponent) component;

                            //标签
                            OrderCell orderOpCell = new OrderCell(CellType.LABEL);
                            orderOpCell.addComponent(labelComponent);
                            // The new cell carries the container's StorageComponent, as do the
                            // ORDER_OP, logistics, recommend and fallback holder cells built
                            // below.
                            orderOpCell.setStorageComponent(originCell.getStorageComponent());
                            orderCellList.add(orderOpCell);

                            orderCellList.add(new OrderCell(CellType.LINE_DIVIDER));
                        }
                    }
                }
                break;

            //子订单区
            case SUB:
                orderCellList.add(originCell);

                // When the sub-order has an op component, it is wrapped in a separate ORDER_OP
                // cell placed right after the sub-order cell.
                OrderOpComponent orderOpComponent = (OrderOpComponent) originCell.getComponent(ComponentType.BIZ, ComponentTag.SUB_ORDER_OP);
                if (null != orderOpComponent) {
                    OrderCell orderOpCell = new OrderCell(CellType.ORDER_OP);
                    orderOpCell.addComponent(orderOpComponent);
                    orderOpCell.setStorageComponent(originCell.getStorageComponent());
                    orderCellList.add(orderOpCell);
                }

                ItemComponent itemComponent = (ItemComponent) originCell.getComponent(ComponentType.BIZ, ComponentTag.ITEM);
                StorageComponent storageComponent = originCell.getStorageComponent();
                // Every item except the last gets an ITEM_DIVIDER after it. With three sub-order
                // ids, items at index 0 and 1 get one and the item at index 2 (size - 1) does not.
                // No divider is added when there is no item component or no id list.
                if ((null != itemComponent)
                        && (null != storageComponent.getSubOrderIds())
                        && (itemComponent.getIndex() != storageComponent.getSubOrderIds().size() - 1)) {
                    orderCellList.add(new OrderCell(CellType.ITEM_DIVIDER));
                }
                break;

            //状态条
            case STATUS:
                StatusComponent statusComponent = (StatusComponent) originCell.getComponent(ComponentType.BIZ, ComponentTag.STATUS);
                orderCellList.add(originCell);
                // The status cell is always kept. It is followed by a rainbow background divider
                // when isShowRainbowBar is true, a line divider when it is false, and nothing when
                // there is no status component.
                if (statusComponent != null) {
                    if (statusComponent.isShowRainbowBar()) {
                        orderCellList.add(new OrderCell(CellType.ITEM_DIVIDER_BG));
                    } else {
                        orderCellList.add(new OrderCell(CellType.LINE_DIVIDER));
                    }
                }
                break;

            //子状态
            case SUB_STATE:
                orderCellList.add(new OrderCell(CellType.LINE_DIVIDER));
                orderCellList.add(originCell);
                break;


            //订单信息
            case ORDER_INFO:
                orderCellList.add(new OrderCell(CellType.BUNDLE_DIVIDER));
                orderCellList.add(originCell);
                orderCellList.add(new OrderCell(CellType.LINE_DIVIDER));
                break;
            //状态
            case STEP:
            // Step, payment-detail and lease-state cells are followed by a bundle divider instead
            // of being preceded by one.
            case PAY_DETAIL:
            case PAY_DETAIL_V2:
            case DETAIL_LEASE_STATE:
                orderCellList.add(originCell);
                orderCellList.add(new OrderCell(CellType.BUNDLE_DIVIDER));
                break;
            //底部操作按钮区
            case SUB_ORDER_OP:
            case BANNER:
                orderCellList.add(originCell);
                break;
            //透出数据区
            case CATAPULT_DATA:
                orderCellList.add(new OrderCell(CellType.BUNDLE_DIVIDER));
                orderCellList.add(originCell);
                break;
            case UNKNOWN:
                // UNKNOWN cells expand to nothing, so they disappear from the output.
                break;

            case HOLDER:
                // Holder components are checked in priority order, logistics first and then
                // recommend. Each branch breaks out early, so at most one replacement cell is
                // built.
                LogisticsHolderComponent holderComponent = (LogisticsHolderComponent) originCell.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
                if (null != holderComponent) {
                    OrderCell logisticsCell = new OrderCell(CellType.LOGISTICS);
                    logisticsCell.addComponent(holderComponent);
                    logisticsCell.setStorageComponent(originCell.getStorageComponent());
                    orderCellList.add(new OrderCell(CellType.LINE_DIVIDER));
                    orderCellList.add(logisticsCell);
                    orderCellList.add(new OrderCell(CellType.LINE_DIVIDER));
                    break;
                }

                RecommendHolderComponent recommendHolderComponent = (RecommendHolderComponent) originCell.getComponent(ComponentType.BIZ, ComponentTag.RECOMMEND_HOLDER);
                if (null != recommendHolderComponent) {
                    OrderCell recommendCell = new OrderCell(CellType.RECOMMEND);
                    recommendCell.addComponent(recommendHolderComponent);
                    recommendCell.setStorageComponent(originCell.getStorageComponent());
                    orderCellList.add(new OrderCell(CellType.LINE_DIVIDER));
                    orderCellList.add(recommendCell);
                    break;
                }

                // If neither holder is present, a new cell is built from the first component's tag
                // string and gets only the storage, not the components. The list overload keeps it
                // only if its type string is registered with the index.
                List<Component> components = (List) originCell.getComponentList();
                if (null != components && components.size() > 0) {
                    String tagString = components.get(0).getTag();
                    OrderCell holderCell = new OrderCell(tagString);
                    holderCell.setStorageComponent(originCell.getStorageComponent());
                    orderCellList.add(holderCell);
                }
                break;
            default:
                orderCellList.add(originCell);
                orderCellList.add(new OrderCell(CellType.LINE_DIVIDER));
                break;
        }

        return orderCellList;
    }
}
