/*
 * Expands each raw order cell into the sequence of cells the list shows, adding divider cells
 * around it and pulling label, logistics, recommend and sub-order operation components out into
 * cells of their own. The list form of execute runs the single-cell form on every input cell in
 * order, then filters the combined output. The filter drops cells with no type string and cells
 * the holder index maps to -1, except recommend and logistics. It also drops a bundle divider that
 * directly follows a pre-sell banner. The holder index is fixed at construction and is only read
 * by that filter.
 */
package com.taobao.android.order.kit.adapter;

import android.text.TextUtils;

import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.render.ICellHolderIndex;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.RecommendComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.basic.LabelComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 以component为基本单位的数据拆解规则,拼合成新的数据，交给视图渲染和消费
 *
 */
public class DefaultSplitJoinRule implements SplitJoinRule {

    /**
     * Maps a cell to a view type; -1 means no view exists for it, which the list form of execute
     * uses to drop cells.
     */
    private ICellHolderIndex cellHolderIndex;

    public DefaultSplitJoinRule(){
        this(null);
    }

    public DefaultSplitJoinRule(ICellHolderIndex cellHolderIndex){
        // A null index falls back to the shared CellHolderIndexImp instance, so the filter never
        // has to null-check it.
        this.cellHolderIndex = cellHolderIndex == null ? CellHolderIndexImp.INSTANCE : cellHolderIndex;
    }

    /**
     * @param cells 未拆分过的数据
     * @return
     */
    @Override
    public List<OrderCell> execute(List<OrderCell> cells) {

        // Always returns a new list, empty when the input is null or empty, so callers can append
        // to it without a null check.
        List<OrderCell> ret = new ArrayList<OrderCell>();

        if (cells != null && cells.size() > 0) {
            for (OrderCell cell : cells) {
                List<OrderCell> result = execute(cell);
                if (result == null) continue;
                for (OrderCell orderCell : result) {
                    if (orderCell == null) continue;
                    String cellType = orderCell.getCellTypeString();
                    if (TextUtils.isEmpty(cellType)) continue;
                    // 无对应视图的cell丢弃，推荐和物流除外
                    if ((-1 == cellHolderIndex.getCellType(orderCell))
                            && (!CellType.RECOMMEND.desc.equals(cellType))
                            && (!CellType.LOGISTICS.desc.equals(cellType))) {
                        continue;
                    }

                    // This keeps a pre-sell banner attached to the block that follows it. For
                    // input [PRE_SELL_BANNER, HEAD], the second cell expands to [BUNDLE_DIVIDER,
                    // HEAD], and the divider is skipped because the last kept cell is the banner,
                    // leaving [PRE_SELL_BANNER, HEAD]. It only looks at cells already kept, so the
                    // order of the input cells matters.
                    if(orderCell.getCellType() == CellType.BUNDLE_DIVIDER && !ret.isEmpty()){
                        OrderCell lastCell = ret.get(ret.size() - 1);
                        if(lastCell != null && lastCell.getCellType() == CellType.PRE_SELL_BANNER){
                            continue;
                        }
                    }

                    ret.add(orderCell);
                }
            }
        }
        return ret;
    }

    /**
     * 设置渲染的逻辑
     *
     * @param cell 未拆分过的数据
     * @return
     */
    @Override
    public List<OrderCell> execute(OrderCell cell) {
        // Returns the expansion in display order. A null cell or an UNKNOWN cell yields an empty
        // list, and cells added here may still be dropped later by the list form's filter.
        List<OrderCell> ret = new ArrayList<OrderCell>();

        if (cell == null) return ret;
        CellType currentType = cell.getCellType();
        switch (currentType) {
            //超级container
            case CONTAINER:
                // The container itself is not emitted; only its label components become cells,
                // each followed by a line divider, so a container without labels produces nothing.
                List<BaseComponent2> baseComponent2List = cell.getComponentList();

                if (baseComponent2List != null && baseComponent2List.size() > 0) {
                    for (BaseComponent2 tempComponent : baseComponent2List) {
                        if (tempComponent != null && tempComponent instanceof LabelComponent) {
                            LabelComponent labelComponent = (LabelComponent) tempComponent;
                            // Each label gets its own LABEL cell built from the container,
                            // carrying just that one component.
                            OrderCell labelCell = new OrderCell(CellType.LABEL, cell, true);
                            labelCell.addComponent(labelComponent, true);

                            ret.add(labelCell);
                            ret.add(new OrderCell(CellType.LINE_DIVIDER));
                        }
                    }
                }

                break;

            case ORDER_INFO:
                ret.add(new OrderCell(CellType.BUNDLE_DIVIDER));
                ret.add(cell);
                ret.add(new OrderCell(CellType.LINE_DIVIDER));
                break;

            case STATUS:
                // The divider after the status cell depends on the component: a rainbow bar gets
                // the ITEM_DIVIDER_BG background, otherwise a line divider is added. With no
                // status component, no divider is added at all.
                StatusComponent statusComponent = (StatusComponent)
                        cell.getComponent(ComponentType.BIZ, ComponentTag.STATUS);

                ret.add(cell);
                if (statusComponent != null) {
                    if (statusComponent.isShowRainbowBar()) {
                        ret.add(new OrderCell(CellType.ITEM_DIVIDER_BG));
                    } else {
                        ret.add(new OrderCell(CellType.LINE_DIVIDER));
                    }
                }

                break;

            case HOLDER:
                //物流holder模块
                LogisticsHolderComponent logisticsHolderComponent =
                        (LogisticsHolderComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
                // A holder cell is checked for logistics first, then for recommend. The first one
                // found wins and the break skips the rest, so a holder carrying both shows only
                // logistics.
                if (logisticsHolderComponent != null) {
                    OrderCell mLogisticsHolderCell = new OrderCell(CellType.LOGISTICS, cell);
                    mLogisticsHolderCell.addComponent(logisticsHolderComponent);

                    ret.add(new OrderCell(CellType.LINE_DIVIDER));
                    ret.add(mLogisticsHolderCell);
                    ret.add(new OrderCell(CellType.LINE_DIVIDER));
                    break;
                }

                //推荐holder模块
                RecommendComponent recommendComponent =
                        (RecommendComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.RECOMMEND_HOLDER);
                if (recommendComponent != null) {
                    // Unlike logistics, the recommend cell gets a divider only above it.
                    OrderCell mRecommendHolderCell = new OrderCell(CellType.RECOMMEND, cell);
                    mRecommendHolderCell.addComponent(recommendComponent);
                    ret.add(new OrderCell(CellType.LINE_DIVIDER));
                    ret.add(mRecommendHolderCell);
                    break;
                }

                List<BaseComponent2> items = cell.getComponentList();
                if (items != null && items.size() > 0) {
                    // With neither holder component present, the new cell's type comes from the
                    // tag of the first component, so the holder's final type is decided by its
                    // data.
                    String componentTag = items.get(0).getTag();
                    OrderCell orderCell = new OrderCell(componentTag, cell);
                    ret.add(orderCell);
                }

                break;

            case HEAD:
            case SELLER:
                if(ret != null && !ret.isEmpty()){
                    OrderCell lastCell = ret.get(ret.size() - 1);
                    //头区紧跟预售横幅时不再插入拆单线
                    if(cell.getCellType() == CellType.HEAD && lastCell != null && lastCell.getCellType() == CellType.PRE_SELL_BANNER){
                        ret.add(cell);
                        break;
                    }
                }

                // Head and seller cells open a new block, so a bundle divider goes above them.
                ret.add(new OrderCell(CellType.BUNDLE_DIVIDER));
                ret.add(cell);

                break;

            case STEP:
            case DETAIL_LEASE_STATE:
            case PAY_DETAIL_V2:
            case PAY_DETAIL:
                // These cells close a block, so the bundle divider goes after them rather than
                // before.
                ret.add(cell);
                ret.add(new OrderCell(CellType.BUNDLE_DIVIDER));
                break;

            //在商品关联下包括,子单操作，item
            case SUB:
                ret.add(cell);

                //子单操作
                OrderOpComponent opComponent = (OrderOpComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.SUB_ORDER_OP);
                if (opComponent != null) {
                    OrderCell mOpCell = new OrderCell(CellType.SUB_ORDER_OP, cell);
                    mOpCell.addComponent(opComponent);
                    ret.add(mOpCell);
                }

                //item
                ItemComponent itemComponent = (ItemComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.ITEM);
                StorageComponent storageComponent = cell.getStorageComponent();

                // An item divider separates consecutive items and is added unless the item's index
                // is the last position in the sub-order id list. For example, with three sub-order
                // ids the items at index 0 and 1 get a divider and index 2 does not.
                if (itemComponent != null && storageComponent.getSubOrderIds() != null && itemComponent.getIndex() != (storageComponent.getSubOrderIds().size() - 1)) {
                    ret.add(new OrderCell(CellType.ITEM_DIVIDER));
                }
                break;


            case SUB_STATE:
                //子单态
                ret.add(new OrderCell(CellType.LINE_DIVIDER));
                ret.add(cell);
                break;

            case BANNER:
            case SUB_ORDER_OP:
                ret.add(cell);
                break;

            case PRE_SELL_BANNER:
                ret.add(cell);
                break;

            // Catapult data opens a new block, like head and seller cells do.
            case CATAPULT_DATA:
                ret.add(new OrderCell(CellType.BUNDLE_DIVIDER));
                ret.add(cell);
                break;

            case UNKNOWN:
                break;

            // Any type not listed above is shown as is, followed by a line divider.
            default:
                ret.add(cell);
                ret.add(new OrderCell(CellType.LINE_DIVIDER));
                break;
        }

        return ret;
    }

}
