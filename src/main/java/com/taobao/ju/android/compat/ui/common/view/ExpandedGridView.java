package com.taobao.ju.android.compat.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * 展开所有项目的GridView
 */
public class ExpandedGridView extends GridView {
	/** Mask for the size part of a measure spec. */
	public static final int MEASURED_SIZE_MASK = 0xffffff;

	boolean expanded = false;

	public ExpandedGridView(Context context) {
		super(context);
	}

	public ExpandedGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandedGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // When expanded, the grid is measured with a near-unlimited AT_MOST height so every row is
	    // laid out and nothing scrolls inside it.
	    if (isExpanded()) {
	        // Calculate entire height by providing a very large height hint.
	        // But do not use the highest 2 bits of this integer; those are
	        // reserved for the MeasureSpec mode.
	        int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
	        super.onMeasure(widthMeasureSpec, expandSpec);
	        ViewGroup.LayoutParams params = getLayoutParams();
	        // Storing the measured height in the layout params keeps the full height for later
	        // layout passes. This needs a parent, because getLayoutParams() is dereferenced.
	        params.height = getMeasuredHeight();
	    } else {
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    }
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
