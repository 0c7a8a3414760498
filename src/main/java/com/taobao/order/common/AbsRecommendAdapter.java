/*
 * List adapter for order cells plus recommendation data, with per-group checkbox bookkeeping.
 * Incoming cells pass through an optional SplitJoinRule before being stored, and view types and
 * holders come from the cell holder index keyed by each cell's type string. mCheckedCountMap
 * counts selected items per group. Once a group has a selection, the checkbox heads of other
 * groups are disabled; they are re-enabled when that group's count falls to zero. Changes go
 * through notifyDataSetChanged, which also tells the optional OnDataChangeListener.
 */
package com.taobao.order.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.taobao.android.order.kit.adapter.SplitJoinRule;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.render.ICellHolderIndex;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.basic.CheckBoxComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbsRecommendAdapter extends BaseAdapter {
    protected List<OrderCell> mCellList;
    protected ICellHolderIndex mViewHolderIndex = CellHolderIndexImp.INSTANCE;
    protected String mNameSpace;
    protected IRecommendHolder mRecommendData;
    private SplitJoinRule mSplitJoinRule;
    private OnDataChangeListener listener;
    /**
     * Selected-item count per group key; a group with no selection has no entry, so an empty map
     * means nothing is selected in any group.
     */
    private Map<String, Integer> mCheckedCountMap = new HashMap<String, Integer>();
    //是否去显示空View
    private boolean isShowEmptyView;

    public AbsRecommendAdapter(String nameSpace) {
        setEventNameSpace(nameSpace);
        mViewHolderIndex = CellHolderIndexImp.INSTANCE;
    }

    public void setSplitJoinRule(SplitJoinRule splitJoinRule) {
        mSplitJoinRule = splitJoinRule;
    }

    public List<OrderCell> getOrderData() {
        return mCellList;
    }

    public int getOrderCellSize() {
        return mCellList == null ? 0 : mCellList.size();
    }

    /**
     * Null or empty input is ignored and the current list is kept, so clearData is the way to
     * empty it; new data resets all group counts.
     */
    public void setData(List<OrderCell> cellList) {
        if (cellList == null || cellList.size() == 0) {
            return;
        }

        if(mSplitJoinRule != null) {
            mCellList = mSplitJoinRule.execute(cellList);
        } else {
            mCellList = cellList;
        }

        if(mCheckedCountMap != null) {
            mCheckedCountMap.clear();
        }

        notifyDataSetChanged();

    }

    public void setShowEmptyView(boolean showEmptyView) {
        isShowEmptyView = showEmptyView;
        notifyDataSetChanged();
    }

    public boolean isShowEmptyView() {
        return isShowEmptyView;
    }

    /**
     * Appends after applying the split rule and creates the list if absent; unlike setData, it
     * keeps the existing group counts.
     */
    public void addData(List<OrderCell> cells) {
        if (cells != null && cells.size() != 0) {
            if (mCellList == null) {
                mCellList = new ArrayList<OrderCell>();
            }

            if(mSplitJoinRule != null) {
                cells = mSplitJoinRule.execute(cells);
            }

            // Runs before addAll, so only the new heads are disabled when their group has no
            // selection while another group has one.
            doRefreshCheck(cells);
            mCellList.addAll(cells);
            notifyDataSetChanged();
        }
    }


    /**
     * The listener runs after the base notification on every change, including set, remove,
     * setRecommendData and clearData.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (listener != null) {
            listener.onChange();
        }
    }

    public AbsRecommendAdapter setEventNameSpace(String namespace) {
        this.mNameSpace = namespace;
        return this;
    }

    protected AbsHolder getViewHolder(int index, Context cxt) {
        return mViewHolderIndex.createView(mCellList.get(index), cxt);
    }

    @Override
    public int getViewTypeCount() {
        // Reserves one view type beyond those the cell holder index knows.
        return mViewHolderIndex.size() + 1;
    }

    public void setRecommendData(IRecommendHolder data) {
        this.mRecommendData = data;
        notifyDataSetChanged();
    }

    public int getRecSize() {
        return mRecommendData == null ? 0 : mRecommendData.getSize();
    }

    /**
     * Drops the cells, the counts and the recommend holder (calling its onDestroy first), and
     * turns the empty view off.
     */
    public void clearData() {
        if (mCellList != null) {
            mCellList.clear();
            mCellList = null;
        }
        if (mCheckedCountMap != null) {
            mCheckedCountMap.clear();
        }
        if (mRecommendData != null) {
            mRecommendData.onDestroy();
            mRecommendData = null;
        }
        isShowEmptyView = false;
        notifyDataSetChanged();
    }

    /**
     * Replaces in place; an index outside 0..size-1, a null cell or an empty list returns false
     * without notifying.
     */
    public boolean set(int localIndex, OrderCell cell) {
        if (cell == null || mCellList == null || mCellList.size() <= 0 || localIndex >= mCellList.size()
            || localIndex < 0) {
            return false;
        }
        mCellList.set(localIndex, cell);
        notifyDataSetChanged();
        return true;
    }

    /**
     * Removal uses the list's equals match; listeners are notified only when a cell was actually
     * removed.
     */
    public boolean remove(OrderCell cell) {
        if (cell == null || mCellList == null || mCellList.size() <= 0) {
            return false;
        }
        boolean result = mCellList.remove(cell);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last cell get -1, AdapterView's ignore type, so views at those
        // positions are not recycled.
        if (mCellList == null || position > mCellList.size() - 1) {
            return -1;
        }
        return mViewHolderIndex.type(mCellList.get(position).getCellTypeString());
    }

    public void setDataChangeListener(OnDataChangeListener listener) {
        this.listener = listener;
    }

    public interface OnDataChangeListener {
        void onChange();
    }

    /**
     * A group that is empty or "0" counts as ungrouped and is skipped. Trace for group A: the
     * first select stores 1 and disables heads of every other group. A second select stores 2 and
     * leaves heads alone. Deselecting back to 1 runs the loop again, and reaching 0 removes A and
     * re-enables those heads.
     */
    public void updateCheckBoxComponents(String group, boolean isSelect) {
        if (TextUtils.isEmpty(group) || "0".equals(group)) {
            return;
        }
        int checkCount = 1;
        if (mCheckedCountMap.containsKey(group)) {
            checkCount = mCheckedCountMap.get(group);
            if (isSelect) {  //增加选中
                checkCount++;
            } else { //减少选中
                checkCount--;
            }
        }

        //更新Map 中的数值
        if (checkCount == 0) { //如果 相同店铺没有项选中，Remove掉
            mCheckedCountMap.remove(group);
        } else { //更新Map 中存放的数据
            mCheckedCountMap.put(group, checkCount);
        }

        //组中最多只有一项选中时，更新其他组checkbox的可用状态
        if (checkCount <= 1) {
            // Only "head" cells with a real group (not empty, not "0") that differs from the
            // changed group are touched.
            for (OrderCell cellhead : mCellList) {
                if ("head".equals(cellhead.getCellTypeString())) {
                    StorageComponent storageComp = cellhead.getStorageComponent();
                    if (storageComp != null && !TextUtils.isEmpty(storageComp.getGroup()) && !storageComp.getGroup()
                        .equals(
                            "0")) {
                        if (!group.equals(storageComp.getGroup())) {
                            //如果不是选中的组
                            CheckBoxComponent checkboxComp = (CheckBoxComponent)cellhead.getComponent(
                                ComponentType.CHECKBOX, null);
                            if (checkboxComp != null) {
                                checkboxComp.getCheckBoxField().disabled = (checkCount == 1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Groups with no entry count as 0.
     */
    public int getCheckedCount(String group){
        return mCheckedCountMap.containsKey(group)?mCheckedCountMap.get(group):0;
    }

    /**
     * Applied only to incoming cells; it can disable heads but never re-enables them.
     */
    private void doRefreshCheck(List<OrderCell> orderCells) {
        if (orderCells == null || orderCells.size() == 0) {
            return;
        }
        for (OrderCell cellhead : orderCells) {
            if ("head".equals(cellhead.getCellTypeString())) {
                StorageComponent storageComp = cellhead.getStorageComponent();
                if (storageComp != null && storageComp.getGroup() != null && !storageComp.getGroup()
                    .equals("0")) {
                    // While some group holds a selection, heads of groups with no current
                    // selection get their checkbox disabled.
                    // Unlike updateCheckBoxComponents, an empty group string passes the check
                    // above.
                    if (!mCheckedCountMap.isEmpty() && !mCheckedCountMap.containsKey(storageComp.getGroup())) {
                        //如果不是选中的组
                        CheckBoxComponent checkboxComp = (CheckBoxComponent)cellhead.getComponent(
                            ComponentType.CHECKBOX
                            , null);
                        if (checkboxComp != null && checkboxComp.getCheckBoxField() != null) {
                            checkboxComp.getCheckBoxField().disabled = true;
                        }
                    }
                }
            }
        }
    }
}
