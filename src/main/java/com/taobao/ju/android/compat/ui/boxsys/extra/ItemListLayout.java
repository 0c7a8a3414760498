/*
 * A FrameLayout subclass whose three constructors only pass their arguments on to FrameLayout, so
 * it lays out its children exactly as FrameLayout does.
 */
package com.taobao.ju.android.compat.ui.boxsys.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ItemListLayout extends FrameLayout {

	public ItemListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public ItemListLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ItemListLayout(Context context) {
		super(context);
	}

}
