package com.taobao.android.detail.kit.view.holder;

import android.content.Context;

import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;

/**
 * Narrows DetailViewHolder to ComponentViewModel-typed view models and adds no behavior.
 */
public abstract class TypedDetailViewHolder<T extends ComponentViewModel> extends DetailViewHolder<T> {
    public TypedDetailViewHolder(Context context){
        super(context);
    }
}
