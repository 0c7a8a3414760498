/*
 * Expands each order sub-cell into the sequence of display rows it renders as and then filters the
 * flattened result. The single-cell overload inserts divider cells around heads, sub-orders,
 * status, payment and info sections, and splits holder and container cells into new cells. The
 * list overload calls the single-cell overload for every input cell and keeps only rows the
 * renderer can show. New cells built from components get the original cell's storage component, so
 * later binding can still reach the shared order data.
 */
package com.taobao.android.order.kit.adapter;

import android.text.TextUtils;

import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderSubCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.UserTrack;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.ComponentHost;
import com.taobao.order.component.biz.ItemDetailParams;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.RecommendHolderComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.SubOrderOpComponent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class CellSplitJoinRule implements SplitJoinRule {
    /**
     * Flattens the split rows of every input cell in input order, and returns an empty list for a
     * null or empty input. A row is kept only if it is non-null, has a non-empty type string, and
     * that string is either known to CellHolderIndexImp or is the recommend or logistics type. For
     * example, a HOLDER cell that falls back to a tag-typed cell is dropped here when the index
     * does not know that tag.
     */
    @Override
    public List<OrderSubCell> execute(List<OrderSubCell> orig) {
        List<OrderSubCell> joinedList = new ArrayList<>();
        if (orig != null && orig.size() > 0) {
            for (OrderSubCell cell : orig) {
                List<OrderSubCell> list = execute(cell);
                for (OrderSubCell splitCell : list) {
                    if (splitCell != null) {
                        String cellTypeStr = splitCell.getCellTypeString();
                        if (!TextUtils.isEmpty(cellTypeStr)) {
                            // Recommend and logistics rows pass even when the index returns -1 for
                            // their type string.
                            if ((CellHolderIndexImp.INSTANCE.type(cellTypeStr) != -1)
                                || (CellType.RECOMMEND.desc.equals(cellTypeStr))
                                || (CellType.LOGISTICS.desc.equals(cellTypeStr))) {
                                joinedList.add(splitCell);
                            }
                        }
                    }
                }
            }
        }
        return joinedList;
    }

    /**
     * Maps one cell to its rows according to its cell type, and returns an empty list for null.
     * Rows are returned in display order, with each divider placed before or after its content
     * row.
     */
    @Override
    public List<OrderSubCell> execute(OrderSubCell orig) {
        List<OrderSubCell> list = new ArrayList<>();
        if (orig != null) {
            switch (orig.getCellType()) {
                case HEAD:
                case SELLER: {
                    // The bundle divider comes first, so each head or seller cell opens a new
                    // visual bundle.
                    list.add(new OrderSubCell(CellType.BUNDLE_DIVIDER));
                    // divider + head
                    list.add(orig);
                }
                break;
                case HOLDER: {
                    // A logistics holder wins over the other cases: the break below skips both the
                    // recommend check and the tag fallback.
                    LogisticsHolderComponent logisticsHolder = (LogisticsHolderComponent) orig.getComponent(ComponentType.BIZ,
                                                                                                           ComponentTag.LOGISTICS_HOLDER);
                    if (logisticsHolder != null) {
                        // divider + logistics + divider
                        OrderSubCell logisticsCell = new OrderSubCell(CellType.LOGISTICS);
                        logisticsCell.addComponent(logisticsHolder);
                        // The storage component is copied onto the new cell so that its holder can
                        // reach order-level data.
                        logisticsCell.setStorageComponent(orig.getStorageComponent());
                        list.add(new OrderSubCell(CellType.LINE_DIVIDER));
                        list.add(logisticsCell);
                        list.add(new OrderSubCell(CellType.LINE_DIVIDER));
                        break;
                    }
                    // The recommend check runs only when the cell has no logistics holder. The
                    // result is a line divider followed by the recommend cell, with no trailing
                    // divider.
                    RecommendHolderComponent recommendHolder = (RecommendHolderComponent) orig.getComponent(ComponentType.BIZ,
                                                                                                           ComponentTag.RECOMMEND_HOLDER);
                    if (recommendHolder != null) {
                        // divider + recommend
                        OrderSubCell recommendCell = new OrderSubCell(CellType.RECOMMEND);
                        recommendCell.addComponent(recommendHolder);
                        recommendCell.setStorageComponent(orig.getStorageComponent());
                        list.add(new OrderSubCell(CellType.LINE_DIVIDER));
                        list.add(recommendCell);
                        break;
                    }
                    // otherwise the cell type comes from the first component's tag
                    List<UserTrack> holderComponents = orig.getComponentList();
                    // Fallback case: the new cell takes its type from the first component's tag
                    // and gets only the storage component, not the component itself. A holder with
                    // no components yields no rows.
                    if (holderComponents != null && holderComponents.size() > 0) {
                        String tag = holderComponents.get(0).getTag();
                        OrderSubCell tagCell = new OrderSubCell(tag);
                        tagCell.setStorageComponent(orig.getStorageComponent());
                        list.add(tagCell);
                    }
                }
                break;
                case SUB: {
                    list.add(orig);
                    SubOrderOpComponent orderOp = (SubOrderOpComponent) orig.getComponent(ComponentType.BIZ,
                                                  ComponentTag.SUB_ORDER_OP);
                    // The sub-order op component gets its own ORDER_OP row right after the
                    // sub-order row.
                    if (orderOp != null) {
                        // 筛选出op component
                        OrderSubCell opCell = new OrderSubCell(CellType.ORDER_OP);
                        opCell.addComponent(orderOp);
                        opCell.setStorageComponent(orig.getStorageComponent());
                        list.add(opCell);
                    }

                    ItemDetailParams itemComponent = (ItemDetailParams) orig.getComponent(ComponentType.BIZ,
                                                                       ComponentTag.ITEM);
                    ComponentHost localComponent = orig.getStorageComponent();
                    // Adds an item divider after every item except the last one, judged by
                    // comparing the item index with the last index of the storage component's
                    // sub-order ids. For example, with 3 ids, items 0 and 1 get a divider and item
                    // 2 does not.
                    if (itemComponent != null && localComponent.getSubOrderIds() != null && itemComponent.getIndex() != localComponent.getSubOrderIds().size() - 1) {
                        list.add(new OrderSubCell(CellType.ITEM_DIVIDER));
                    }

                }
                break;
                case STATUS: {
                    OrderSubCell statusCell = orig;
                    StatusComponent statusComponent = (StatusComponent) orig.getComponent(ComponentType.BIZ,
                                                                 ComponentTag.STATUS);
                    // status + divider
                    list.add(statusCell);
                    // A status cell with a rainbow bar gets the rainbow divider, and otherwise a
                    // line divider. Without a status component, only the status row itself is
                    // emitted.
                    if (statusComponent != null) {
                        if(statusComponent.isShowRainbowBar()){
                            list.add(new OrderSubCell(CellType.ITEM_DIVIDER_BG));
                        } else {
                            list.add(new OrderSubCell(CellType.LINE_DIVIDER));
                        }
                    }
                }
                break;
                // Payment detail and step cells are followed by a bundle divider, which closes
                // their bundle.
                case PAY_DETAIL:
                case PAY_DETAIL_V2:
                case STEP:
                    list.add(orig);
                    list.add(new OrderSubCell(CellType.BUNDLE_DIVIDER));
                    break;
                case ORDER_INFO:
                    list.add(new OrderSubCell(CellType.BUNDLE_DIVIDER));
                    // divider + order info + divider
                    list.add(orig);
                    list.add(new OrderSubCell(CellType.LINE_DIVIDER));
                    break;
                case CONTAINER:
                    List<UserTrack> componentList = orig.getComponentList();
                    if (componentList != null && componentList.size() > 0) {
                        // Each LabelComponent becomes its own LABEL row followed by a line
                        // divider, and components of any other kind are dropped. For example, a
                        // container holding two labels and one other component yields 4 rows.
                        for (UserTrack component : componentList) {
                            if (component != null && component instanceof LabelComponent) {
                                LabelComponent labelProxyComponent = (LabelComponent) component;
                                OrderSubCell labelCell = new OrderSubCell(CellType.LABEL);
                                labelCell.addComponent(labelProxyComponent);
                                labelCell.setStorageComponent(orig.getStorageComponent());
                                list.add(labelCell);
                                list.add(new OrderSubCell(CellType.LINE_DIVIDER));
                            }
                        }
                    }
                    break;
                // Unknown cells produce no rows.
                case UNKNOWN:
                    break;
                case BANNER:
                    list.add(orig);
                    break;
                // Any other type renders as itself followed by a line divider.
                default: {
                    OrderSubCell defaultCell = orig;
                    list.add(defaultCell);
                    list.add(new OrderSubCell(CellType.LINE_DIVIDER));
                }
            }
        }
        return list;
    }
}
