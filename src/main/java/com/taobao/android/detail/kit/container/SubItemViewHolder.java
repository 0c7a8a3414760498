/*
 * RecyclerView holder base that keeps its item view, a context, the owning sub-item view model and
 * a bound resources object. The one-argument constructor leaves the context and view model null
 * until setViewModel is called, so getViewModel returns null before then. The accessors are final,
 * so subclasses cannot change how these links are stored.
 */
package com.taobao.android.detail.kit.container;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.android.detail.kit.model.BaseResources;

/**
 * Sub Item View Holder
 *
 */
public abstract class SubItemViewHolder extends RecyclerView.ViewHolder {

    protected View mItemView;
    protected Context mContext;

    private SubItemViewModel mViewModel;
    private BaseResources    mPOJO;

    private int position;

    public SubItemViewHolder(View itemView) {
        super(itemView);
        this.mItemView = itemView;
    }

    public SubItemViewHolder(Context context, View itemView, SubItemViewModel model) {
        super(itemView);
        this.mItemView = itemView;
        this.mViewModel = model;
        this.mContext = context;
    }
    public View getItemView() {
        return mItemView;
    }

    public final void setViewModel(SubItemViewModel viewModel) {
        mViewModel = viewModel;
    }

    public final SubItemViewModel getViewModel() {
        return mViewModel;
    }
    
    public final void bindPOJO(BaseResources pojo) {
        this.mPOJO = pojo;
    }

}
