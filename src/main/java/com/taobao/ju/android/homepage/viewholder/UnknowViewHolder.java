/*
 * Row holder that binds nothing; the item view keeps whatever its layout shows, whatever item is
 * passed in.
 */
package com.taobao.ju.android.homepage.viewholder;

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
