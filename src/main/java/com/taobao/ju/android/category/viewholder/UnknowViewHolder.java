/*
 * Fallback holder that accepts any item and binds nothing, so the row shows just its inflated
 * layout.
 */
package com.taobao.ju.android.category.viewholder;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;

public class UnknowViewHolder extends BaseViewHolder<Object> {


    public UnknowViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bind(Object item, int position) {

    }
}
