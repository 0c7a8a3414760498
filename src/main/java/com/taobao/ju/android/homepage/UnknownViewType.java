/*
 * Fallback row type for unrecognised codes: getViewHolder hands off to createViewHolder, which
 * wraps the inflated view in an UnknowViewHolder and ignores the parent.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ItemViewType;
import com.taobao.ju.android.homepage.viewholder.UnknowViewHolder;

final class UnknownViewType extends ItemViewType<UnknowViewHolder, Object> {

    UnknownViewType(int viewType, int spanSize, int layoutId) {
        super(viewType, spanSize, layoutId);
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return createViewHolder(context, parent, view);
    }

    /**
     * Returns the narrower UnknowViewHolder type, matching the class's generic parameter.
     */
    public UnknowViewHolder createViewHolder(Context context, ViewGroup parent, View view) {
        return new UnknowViewHolder(context, view);
    }
}
