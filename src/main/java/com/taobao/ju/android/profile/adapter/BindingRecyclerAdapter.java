/*
 * Feeds a RecyclerView from a list of IRecycleItem objects, each drawn through a data-binding
 * layout. An item's type doubles as its layout resource id: getItemViewType returns it and
 * onCreateViewHolder inflates it, so each item must report a valid layout id. Binding sets the
 * item and its layout position as variables on the holder's binding. Every mutation method changes
 * mList first and then sends the matching RecyclerView notification.
 */
package com.taobao.ju.android.profile.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taobao.ju.android.profile.BindingVariables;

import java.util.ArrayList;
import java.util.List;

public class BindingRecyclerAdapter extends RecyclerView.Adapter<BindingRecyclerAdapter.BaseViewHolder> {

    /**
     * getItems returns this list itself, so changes made through it reach the view without any
     * notification.
     */
    private List<IRecycleItem> mList = new ArrayList<>();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder's layout position, not the position argument, is handed to the layout as
        // layoutPosition.
        holder.bindTo(mList.get(position), holder.getLayoutPosition());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getItemType();
    }

    public int getSpanSize(int position, int columnIndex) {
        return mList.get(position).getSpanSize(columnIndex);
    }

    public void getItemOffsets(int position, Rect outRect) {
        mList.get(position).getItemOffsets(position, outRect);
    }

    public List<IRecycleItem> getItems() {
        return mList;
    }

    public IRecycleItem getItem(int position) {
        // Returns null instead of throwing for an out-of-range position, e.g. -1 or size().
        return (position >= 0 && position <= mList.size() - 1) ? mList.get(position) : null;
    }

    public void setItem(int position, IRecycleItem item) {
        mList.set(position, item);
        notifyItemChanged(position);
    }

    public void addItem(IRecycleItem item) {
        addItem(mList.size(), item);
    }

    public void addItem(int position, IRecycleItem item) {
        mList.add(position, item);
        notifyItemInserted(position);
        // Rebinds every item from the insert point on, so their layoutPosition variable is
        // refreshed; inserting at 2 into 5 items leaves 6 and rebinds range (2, 4).
        notifyItemRangeChanged(position, mList.size()-position);
    }

    public void removeItem(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        // Removing at 2 from 6 items leaves 5 and rebinds range (2, 3), so the shifted items get
        // their new positions.
        notifyItemRangeChanged(position, mList.size()-position);
    }

    public void setItems(List<IRecycleItem> list) {
        mList.clear();
        // Copies the elements, so later changes to the passed list do not reach the adapter.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mList.clear();
        notifyDataSetChanged();
    }

    public interface IRecycleItem {
        int getItemType();

        int getSpanSize(int columnIndex);

        void getItemOffsets(int position, Rect outRect);
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding mDataBinding;

        private BaseViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding.getRoot());
            mDataBinding = dataBinding;
        }

        public static BaseViewHolder create(ViewGroup parent, int layoutId) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding dataBinding = DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
            return new BaseViewHolder(dataBinding);
        }

        public void bindTo(IRecycleItem model, int position) {
            mDataBinding.setVariable(BindingVariables.model, model);
            mDataBinding.setVariable(BindingVariables.layoutPosition, position);
            mDataBinding.executePendingBindings();
        }
    }
}
