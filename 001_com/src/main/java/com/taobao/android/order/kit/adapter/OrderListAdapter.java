/*
 * List adapter that turns order cells into row views through the shared holder index. Data from
 * setData and addData first passes through the optional split-join rule, so the stored list holds
 * display rows, not raw cells. getView reuses a holder stored in the row's tag and binds the cell
 * at that position, passing along the event namespace and service manager. A per-group checked
 * count tracks checkbox selection: while exactly one box of a group is checked, head cells of
 * other groups get their checkbox disabled.
 */
package com.taobao.android.order.kit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.utils.ServiceManager;
import com.taobao.android.order.kit.utils.ViewFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.component.biz.StorageComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends BaseAdapter {
    protected List<OrderCell> mCellList;
    protected CellHolderIndexImp mViewHolderIndex = CellHolderIndexImp.INSTANCE;
    private SplitJoinRule mSplitJoinRule;
    public ServiceManager mServiceManager;
    private String mNameSpace;
    /**
     * Maps a non-empty, non-"0" group to the number of checked boxes in it; a group with no checks
     * has no entry.
     */
    private Map<String, Integer> mCheckedCountMap = new HashMap<>();

    public OrderListAdapter() {
        // View factories are registered on every construction, before any row is created.
        ViewFactory.viewFactoryRegister();
    }

    public OrderListAdapter(List<OrderCell> cellList) {
        mCellList = cellList;
        ViewFactory.viewFactoryRegister();
    }

    public OrderListAdapter setEventNameSpace(String namespace) {
        mNameSpace = namespace;
        return this;
    }

    /**
     * The service manager is created lazily on first registration and handed to every holder bound
     * afterwards.
     */
    public <S> void register(Class<S> service, S implementation) {
        if (mServiceManager == null) {
            mServiceManager = new ServiceManager();
        }

        // Class.cast throws ClassCastException when the implementation is not an instance of the
        // service type.
        mServiceManager.register(service, service.cast(implementation));
    }

    public void setSplitJoinRule(SplitJoinRule rule) {
        mSplitJoinRule = rule;
    }

    public List<OrderCell> getData() {
        return mCellList;
    }

    /**
     * A null argument is ignored, leaving the current rows and checked counts untouched.
     */
    public void setData(List<OrderCell> data) {
        if (data != null) {
            if (mSplitJoinRule != null) {
                mCellList = mSplitJoinRule.execute(data);
            } else {
                mCellList = data;
            }
            // Checked counts are reset because they refer to the rows just replaced.
            mCheckedCountMap.clear();
            this.notifyDataSetChanged();
        }
    }

    public boolean remove(OrderCell orderCell) {
        boolean result = false;

        if (orderCell != null
                && mCellList != null
                && mCellList.size() >= 1) {
            result = mCellList.remove(orderCell);
            if (result) {
                this.notifyDataSetChanged();
            }
        }

        return result;
    }

    /**
     * Appends after running the split rule, so the rule sees only the new cells and the pre-sell
     * divider check does not look at rows already shown.
     */
    public void addData(List<OrderCell> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        if (mCellList == null) {
            mCellList = new ArrayList<>();
        }

        if (mSplitJoinRule != null) {
            dataList = mSplitJoinRule.execute(dataList);
        }
        // Checkbox states of the new head cells are set before they are appended and the view is
        // refreshed.
        doRefreshCheck(dataList);
        mCellList.addAll(dataList);
        this.notifyDataSetChanged();
    }

    /**
     * Unlike the list overload, this path does not refresh checkbox states.
     */
    public void addData(OrderCell cell) {
        if (cell != null) {
            if (mCellList == null) {
                mCellList = new ArrayList<>();
            }
            if (mSplitJoinRule != null) {
                mCellList.addAll(mSplitJoinRule.execute(cell));
            } else {
                mCellList.add(cell);
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * Empties the existing list in place instead of dropping it, so getData callers keep the same
     * list object.
     */
    public void clearData() {
        if (mCellList != null) {
            mCellList.clear();
            this.notifyDataSetChanged();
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
        // Throws if the list was never set, since no null check is made here.
        return mCellList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CellViewHolder cellViewHolder;
        View view = null;
        // A new row gets its holder from the index; if no holder exists or it builds no view, the
        // row falls back to an empty View.
        if (convertView == null) {
            cellViewHolder = getViewHolder(position, parent.getContext());
            if (cellViewHolder != null) {
                view = cellViewHolder.makeView(parent);
                if (view != null) {
                    view.setTag(cellViewHolder);
                } else {
                    cellViewHolder = null;
                }
            }
        } else {
            view = convertView;
            cellViewHolder = (CellViewHolder) view.getTag();
        }

        // Reused rows are rebound every time, so the namespace and service manager always reflect
        // the adapter's current values.
        if (cellViewHolder != null) {
            cellViewHolder.setEventNameSpace(mNameSpace);
            cellViewHolder.mServiceManager = mServiceManager;
            cellViewHolder.bindData(mCellList.get(position));
        } else {
            view = new View(parent.getContext());
        }
        return view;
    }

    protected CellViewHolder getViewHolder(int position, Context context) {
        return mViewHolderIndex.createView(mCellList.get(position), context);
    }

    @Override
    public int getViewTypeCount() {
        // The type count comes from the index size, which getItemViewType must stay below for
        // ListView recycling to work.
        return mViewHolderIndex.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewHolderIndex.getCellType(mCellList.get(position));
    }

    /**
     * Groups that are empty or "0" count as ungrouped and are ignored.
     */
    public void updateCheckBoxComponents(String group, boolean checked) {
        if (!TextUtils.isEmpty(group) && !"0".equals(group)) {
            // The first event for a group with no entry counts as one checked box.
            int currentCount = 1;
            if (mCheckedCountMap.containsKey(group)) {
                currentCount = mCheckedCountMap.get(group);
                if (checked) {
                    ++currentCount;
                } else {
                    --currentCount;
                }
            }

            // Removing the entry at zero keeps getCheckedCount and doRefreshCheck treating the
            // group as having no checks.
            if (currentCount == 0) {
                mCheckedCountMap.remove(group);
            } else {
                mCheckedCountMap.put(group, currentCount);
            }

            // Above one, other groups were already disabled when the count first reached one, so
            // nothing changes.
            if (currentCount > 1) {
                return;
            }

            for (OrderCell orderCell : mCellList) {
                if ("head".equals(orderCell.getCellTypeString())) {
                    StorageComponent storageComponent = orderCell.getStorageComponent();
                    if (storageComponent != null && !TextUtils.isEmpty(storageComponent.getGroup()) && !storageComponent.getGroup().equals("0")) {
                        if (group.equals(storageComponent.getGroup())) {
                            continue;
                        }
                        CheckBoxComponent checkboxComponent
                                = (CheckBoxComponent) orderCell.getComponent(ComponentType.CHECKBOX, null);
                        if (checkboxComponent != null) {
                            // Disables other groups' head checkboxes at a count of one and enables
                            // them again at zero; for example, checking then unchecking a box in
                            // group A takes the count 1 then 0.
                            checkboxComponent.getCheckBoxField().disabled = currentCount == 1;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for any group without an entry, including null, empty or "0".
     */
    public int getCheckedCount(String group) {
        return mCheckedCountMap.containsKey(group) ? mCheckedCountMap.get(group) : 0;
    }

    /**
     * Each incoming head cell with a non-null, non-"0" group that has no entry in the
     * checked-count map gets its checkbox disabled.
     */
    private void doRefreshCheck(List<OrderCell> orderCellList) {
        if (orderCellList == null || orderCellList.size() == 0) {
            return;
        }

        for (OrderCell orderCell : orderCellList) {
            if ("head".equals(orderCell.getCellTypeString())) {
                StorageComponent storageComponent = orderCell.getStorageComponent();
                if (storageComponent != null && storageComponent.getGroup() != null && !storageComponent.getGroup().equals("0")) {
                    if (mCheckedCountMap.containsKey(storageComponent.getGroup())) {
                        continue;
                    }
                    CheckBoxComponent checkboxComponent
                            = (CheckBoxComponent) orderCell.getComponent(ComponentType.CHECKBOX, null);
                    if (checkboxComponent != null) {
                        checkboxComponent.getCheckBoxField().disabled = true;
                    }
                }
            }
        }
    }
}
