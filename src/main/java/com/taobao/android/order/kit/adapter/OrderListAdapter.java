/*
 * Feeds order cells to an Android list view. Data comes in through setData, addData or the list
 * constructor. When a split-join rule is set, setData and addData first expand the raw cells
 * through it; the constructor stores its list unchanged. getView asks the shared holder index for
 * a holder per cell and binds it with the event namespace and service registry, falling back to a
 * blank View when no holder can be built. Alongside this, the adapter counts checked entries per
 * group and disables the head checkboxes of other groups while one group has a selection.
 */
package com.taobao.android.order.kit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.utils.ServiceRegistry;
import com.taobao.android.order.kit.utils.ViewHolderHelper;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.basic.CheckBoxComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单的数据适配器
 */
public class OrderListAdapter extends BaseAdapter {

    protected List<OrderCell> mCellList;
    private String mNameSpace;
    /**
     * Checked count per group key. A group is removed once its count drops to zero, so an empty
     * map means nothing is checked in any group.
     */
    private Map<String, Integer> mCheckedCountMap = new HashMap<String, Integer>();

    private SplitJoinRule mSplitJoinRule;

    /**
     * Also decides view types: getViewTypeCount is its size and getItemViewType is its type for
     * the cell, and BaseAdapter expects the type to lie below that count.
     */
    protected CellHolderIndexImp mViewHolderIndex = CellHolderIndexImp.INSTANCE;

    /**
     * 服务注册表，支持运行时动态注册
     */
    public ServiceRegistry mServiceManager;

    public OrderListAdapter() {
        // Registers view factories so the holder index can build holders; both constructors do
        // this.
        ViewHolderHelper.viewFactoryRegister();
    }

    /**
     * 用最终的展示数据构建
     *
     * @param cellList
     */
    public OrderListAdapter(List<OrderCell> cellList) {
        mCellList = cellList;
        ViewHolderHelper.viewFactoryRegister();
    }

    public OrderListAdapter setEventNameSpace(String nameSpace) {
        mNameSpace = nameSpace;
        return this;
    }

    /**
     * 可动态注册中间件
     *
     * @param classToken The name of service to query
     * @param service    The service to register
     * @param <S>
     */
    public <S> void register(Class<S> classToken, S service) {
        if (mServiceManager == null) {
            mServiceManager = new ServiceRegistry();
        }

        // The registry is created lazily on the first registration and handed to each holder in
        // getView, so services registered later reach holders on their next bind.
        mServiceManager.register(classToken, classToken.cast(service));
    }

    public void setSplitJoinRule(SplitJoinRule splitJoinRule) {
        mSplitJoinRule = splitJoinRule;
    }

    public List<OrderCell> getData() {
        return mCellList;
    }

    /**
     * 设置数据会清空复选选中状态
     *
     * @param cellList
     */
    public void setData(List<OrderCell> cellList) {
        if (cellList != null) {
            if (mSplitJoinRule != null) {
                // The list is replaced, not merged, and the checked counts are reset because they
                // refer to the old cells. A null list is ignored and leaves the old data in place.
                mCellList = mSplitJoinRule.execute(cellList);
            } else {
                mCellList = cellList;
            }
            mCheckedCountMap.clear();
            notifyDataSetChanged();
        }
    }

    public boolean remove(OrderCell cell){
        boolean ret = false;
        if (cell != null && mCellList != null && mCellList.size() > 0){
            // Removes the first equal element from the adapter's list; when a rule is set, the
            // dividers produced around that cell stay in place.
            ret = mCellList.remove(cell);
            if (ret){
                notifyDataSetChanged();
            }
        }
        return ret;
    }

    /**
     * 增量添加多个数据项
     *
     * @param cells
     */
    public void addData(List<OrderCell> cells) {
        if (cells == null || cells.size() == 0) {
            return;
        }

        if (mCellList == null) {
            mCellList = new ArrayList<OrderCell>();
        }

        if (mSplitJoinRule != null) {
            cells = mSplitJoinRule.execute(cells);
        }

        // Head checkboxes in the new cells are disabled before display if another group already
        // has a selection, so appended pages follow the current checked state.
        doRefreshCheck(cells);

        mCellList.addAll(cells);
        notifyDataSetChanged();
    }

    /**
     * 增量添加数据项
     *
     * @param cell
     */
    public void addData(OrderCell cell) {
        if (cell == null) {
            return;
        }

        if (mCellList == null) {
            mCellList = new ArrayList<OrderCell>();
        }

        if (mSplitJoinRule != null) {
            // With DefaultSplitJoinRule, the single-cell form applies no view filter, so cells
            // without a view are kept. Checkboxes are not refreshed on this path.
            mCellList.addAll(mSplitJoinRule.execute(cell));
        } else {
            mCellList.add(cell);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        if (mCellList != null) {
            mCellList.clear();
            notifyDataSetChanged();
        }
        if (mCheckedCountMap != null) {
            mCheckedCountMap.clear();
        }
    }

    @Override
    public int getCount() {
        return mCellList == null ? 0 : mCellList.size();
    }

    @Override
    public OrderCell getItem(int position) {
        // No bounds check; callers must stay below getCount.
        return mCellList.get(position);
    }

    @Override
    public long getItemId(int position) {
        //use position here
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AbsHolder viewHolder = null;
        // A new view is built only when the list offers none to recycle. The holder is stored in
        // the view's tag so that a recycled view reuses it.
        if (view == null) {
            viewHolder = getViewHolder(position, parent.getContext());
            if (viewHolder != null) {
                view = viewHolder.makeView(parent);
                if (view != null) {
                    view.setTag(viewHolder);
                } else {
                    // A holder whose makeView returns null is discarded, so the blank-view
                    // fallback below is used instead.
                    viewHolder = null;
                }
            }
        } else {
            viewHolder = (AbsHolder) view.getTag();
        }
        if (viewHolder != null) {
            // Namespace and registry are set on every bind because a recycled holder may have been
            // created before they changed.
            viewHolder.setEventNameSpace(mNameSpace);
            viewHolder.mServiceManager = mServiceManager;
            viewHolder.bindData(mCellList.get(position));
        } else {
            view = new View(parent.getContext());
        }
        return view;
    }

    protected AbsHolder getViewHolder(int position, Context context) {
        return mViewHolderIndex.createView(mCellList.get(position), context);
    }

    @Override
    public int getViewTypeCount() {
        return mViewHolderIndex.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewHolderIndex.getCellType(mCellList.get(position));
    }

    /**
     * 更新复选组件选中状态，刷新选中总数
     *
     * @param group
     * @param isChecked
     */
    public void updateCheckBoxComponents(String group, boolean isChecked) {
        // An empty or "0" group means the entry belongs to no group and is not counted.
        if (TextUtils.isEmpty(group) || "0".equals(group)) {
            return;
        }
        int checkedCount;
        if (mCheckedCountMap.containsKey(group)) {
            checkedCount = mCheckedCountMap.get(group);
            if (isChecked) {
                checkedCount++;
            } else {
                checkedCount--;
            }
        } else {
            // A group seen for the first time starts at 1.
            checkedCount = 1;
        }

        if (checkedCount == 0) {
            mCheckedCountMap.remove(group);
        } else {
            mCheckedCountMap.put(group, checkedCount);
        }

        // Other groups are only touched when this count is 1 or less: at 1 their head checkboxes
        // are disabled, and at 0 or below they are re-enabled. For example, checking two entries
        // in one group disables the other heads on the first check and does nothing on the second;
        // unchecking them disables again at 1, then re-enables at 0.
        if (checkedCount <= 1) {
            int size = mCellList.size();
            for (int i = 0; i < size; i++) {
                OrderCell cell = mCellList.get(i);
                // Only head cells carry the group checkbox, and heads of the same group are left
                // alone.
                if ("head".equals(cell.getCellTypeString())) {
                    StorageComponent storageComponent = cell.getStorageComponent();
                    if (storageComponent != null && !TextUtils.isEmpty(storageComponent.getGroup()) && !storageComponent.getGroup().equals("0")) {
                        if (!group.equals(storageComponent.getGroup())) {
                            CheckBoxComponent checkBoxComponent = (CheckBoxComponent) cell.getComponent(ComponentType.CHECKBOX, null);
                            if (checkBoxComponent != null) {
                                checkBoxComponent.getCheckBoxField().disabled = checkedCount == 1;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 返回当前已选复选选中数
     *
     * @param group
     * @return
     */
    public int getCheckedCount(String group) {
        // Unknown groups report 0, which matches the removal of groups whose count reached zero.
        return mCheckedCountMap.containsKey(group) ? mCheckedCountMap.get(group) : 0;
    }

    private void doRefreshCheck(List<OrderCell> cellList) {
        if (cellList == null || cellList.size() == 0) {
            return;
        }
        for (OrderCell cell : cellList) {
            // Disables the head checkbox of any group that has no checked entry while another
            // group has one.
            if ("head".equals(cell.getCellTypeString())) {
                StorageComponent storageComponent = cell.getStorageComponent();
                if (storageComponent != null && storageComponent.getGroup() != null && !storageComponent.getGroup().equals("0")) {
                    if (!mCheckedCountMap.isEmpty() && !mCheckedCountMap.containsKey(storageComponent.getGroup())) {
                        // 该分组尚无选中项时禁用其复选框
                        CheckBoxComponent checkBoxComponent = (CheckBoxComponent) cell.getComponent(ComponentType.CHECKBOX, null);
                        if (checkBoxComponent != null) {
                            checkBoxComponent.getCheckBoxField().disabled = true;
                        }
                    }
                }
            }
        }
    }

}
