/*
 * Grid layout manager whose per-row width comes from the adapter's item types. Both constructors
 * install a span lookup built with the same span count given to the grid.
 */
package com.taobao.ju.android.ui.item.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;

public class RecyclerLayoutManager extends GridLayoutManager {

	public RecyclerLayoutManager(Context context, BaseRecyclerAdapter adapter, int spanCount) {
		super(context, spanCount);
		setSpanSizeLookup(new RecyclerSpanSizeLookup(adapter,spanCount));
	}
	
	public RecyclerLayoutManager(Context context,BaseRecyclerAdapter adapter,
            int spanCount, int orientation, boolean reverseLayout){
		super(context, spanCount, orientation, reverseLayout);
		setSpanSizeLookup(new RecyclerSpanSizeLookup(adapter,spanCount));
	}
	
}
