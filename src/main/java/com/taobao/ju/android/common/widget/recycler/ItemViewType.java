/*
 * Describes one kind of recycler item: a view type id, a span value and a layout resource id, all
 * fixed at construction. Subclasses supply the factory that wraps an already inflated view in the
 * matching view holder.
 */
package com.taobao.ju.android.common.widget.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemViewType<VH extends BaseViewHolder<T>,T> {

    private final int type;
    private final int span;
    private final int layoutId;
    public ItemViewType(int type,int span,int layoutId){
        this.type = type;
        this.span = span;
        this.layoutId = layoutId;
    }
    public int getType() {
        return type;
    }

    public int getLayoutId() {
        return layoutId;
    }
    
    public int getSpane(){
        return span;
    }
    public abstract VH getViewHolder(Context context, ViewGroup parent, View view);
}
