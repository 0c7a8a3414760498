/*
 * Describes one kind of list row: its type id, how many grid columns it spans and the layout to
 * inflate, plus a factory for its holder.
 */
package com.taobao.ju.android.common.widget.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewType<VH extends BaseViewHolder, T> {

	private final int type;
	private final int layoutId;
    /**
     * Columns the row takes in BaseRecycler's two-column grid.
     */
    private final int span;

	public ViewType(int type, int span, int layoutId) {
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

    public int getSpane() {
        return span;
    }

	public abstract BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view);

}
