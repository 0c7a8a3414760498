/*
 * Abstract FrameLayout base whose constructors all run one fixed sequence: readAttributes (attrs
 * is null for the code-only constructor), then inflation of getLayoutResId into this view, then
 * onLayoutLoaded. These hooks run inside the superclass constructor chain, so subclass field
 * initializers have not yet run when they are called.
 */
package com.tmall.wireless.mui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * 自定义View基类
 *
 */
public abstract class TMCustomLayoutView extends FrameLayout{

	public TMCustomLayoutView(Context context) {
		super(context);
		readAttributes(context, null);
		loadContentLayout(context);
	}
	
	public TMCustomLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		loadContentLayout(context);
	}

	public TMCustomLayoutView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
		loadContentLayout(context);
	}
	
	private void loadContentLayout(Context context){
		// attachToRoot is true, so the inflated views become children here and onLayoutLoaded can
		// find them with findViewById.
		LayoutInflater.from(context).inflate(this.getLayoutResId(), this, true);
		onLayoutLoaded();
	}
	
	protected abstract void readAttributes(Context context, AttributeSet attrs);
	protected abstract int getLayoutResId();
	protected abstract void onLayoutLoaded();
	
}
