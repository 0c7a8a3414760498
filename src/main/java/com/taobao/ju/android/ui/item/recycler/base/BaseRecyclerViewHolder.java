/*
 * Base holder that keeps its adapter and an optional view style. onBindViewHolder fetches the row
 * object from the adapter and runs three hooks in a fixed order: setupData, then bindItemAction on
 * itemView, then bindActions. Each hook is empty here, so subclasses override only the ones they
 * need.
 */
package com.taobao.ju.android.ui.item.recycler.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseRecyclerAdapter mAdapter;
    private BaseViewStyle mBaseViewStyle;

    public BaseRecyclerViewHolder(BaseRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.mAdapter = adapter;
    }

    /**
     * 取出position对应的数据，依次设置数据、绑定item点击和其他操作
     */
    public void onBindViewHolder(BaseRecyclerAdapter adapter, int position) {
        // The cast to T is unchecked, so a wrong object type is not caught here; it throws when it
        // reaches a subclass's typed hook.
        T mo = (T)adapter.getItem(position);
        setupData(adapter, mo, position);
        bindItemAction(itemView, adapter, mo, position);
        bindActions(adapter, mo, position);
    }

    public void setupData(BaseRecyclerAdapter adapter, T mo, int position) {
    }

    public void bindItemAction(final View convertView, final BaseRecyclerAdapter adapter, final T mo,
        final int position) {
    }

    public void bindActions(BaseRecyclerAdapter adapter, T mo, int position) {
    }

    /**
     * 在viewholder被回收后调用，供业务端处理业务逻辑，如ImageView的图片为null，timer取消等操作
     */
    public void onRecycled() {
    }

    public Context getContext() {
        // Returns null when the holder was built with a null adapter, so callers must handle a
        // null context.
        return (mAdapter != null) ? mAdapter.getContext() : null;
    }

    /**
     * 获取viewholder的风格，提供扩展能力
     */
    public BaseViewStyle getViewStyle() {
        return mBaseViewStyle;
    }

    /**
     * 设置viewholder的风格，提供扩展能力
     */
    public void setViewStyle(BaseViewStyle baseViewStyle) {
        mBaseViewStyle = baseViewStyle;
    }

}
