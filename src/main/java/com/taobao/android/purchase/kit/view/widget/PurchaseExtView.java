/*
 * Base for views that build their layout in makeView() during construction and later show a
 * Component through bindComponent(), which stores it before calling bindData().
 */
package com.taobao.android.purchase.kit.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public abstract class PurchaseExtView extends LinearLayout{
	protected Context context;
	protected Component component;
	
	public PurchaseExtView(Context context){
		super(context);
		this.context = context;
		// makeView runs from the superclass constructor, before a subclass's own field
		// initializers, and its return value is not kept here.
		makeView();
	}
	
	public PurchaseExtView(Context context,AttributeSet attrs){
		super(context,attrs);
		this.context = context;
		makeView();
	}
	
	public PurchaseExtView(Context context,AttributeSet attrs,int defStyle){
		super(context,attrs,defStyle);
		this.context = context;
		makeView();
	}
	
	/**
	 * create View
	 */
	protected abstract View makeView();
	
	public void bindComponent(Component component) {
		this.component = component;
		bindData();
	}
	/**
	 * Assign values to UI
	 */
	protected abstract void bindData();
}
