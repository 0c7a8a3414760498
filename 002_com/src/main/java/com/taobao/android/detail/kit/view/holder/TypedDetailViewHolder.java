package com.taobao.android.detail.kit.view.holder;

import android.content.Context;

import com.taobao.android.detail.sdk.vmodel.typed.FModel;

/**
 * Narrows DetailViewHolder to FModel-typed view models and adds no behavior.
 */
public abstract class TypedDetailViewHolder<T extends FModel> extends DetailViewHolder<T> {
    public TypedDetailViewHolder(Context context){
        super(context);
    }
}
