/*
 * A FrameLayout whose create method returns a new, separate FrameLayout that fills its parent's
 * width and wraps its height. The constructors only forward to FrameLayout, and create ignores
 * both its parent argument and this view.
 */
package com.tmall.wireless.module.search.xbiz.dynamic.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Oreo异步加载创建view的父容器<br>
 */
public class OreoCellViewCreator extends FrameLayout {

	public OreoCellViewCreator(Context context) {
		super(context);
	}

	public OreoCellViewCreator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OreoCellViewCreator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FrameLayout create(Context context, ViewGroup parent) {
		FrameLayout layout =  new FrameLayout(context);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return layout;
	}
}
