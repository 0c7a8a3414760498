/*
 * Abstract base for linear-layout views that build their children at construction and fill them
 * from a Component. Every constructor stores the Context and then calls makeView, and
 * bindComponent stores the component and then calls bindData.
 */
package com.taobao.android.purchase.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public abstract class PurchaseExtView extends LinearLayout {

	protected Context context;
	protected Component component;
	
	public PurchaseExtView(Context context){
		super(context);
		// never runs; only keeps a reference to Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}

		this.context = context;
		makeView();
	}
	
	public PurchaseExtView(Context context,AttributeSet attrs){
		super(context,attrs);
		this.context = context;
		makeView();
	}
	
	public PurchaseExtView(Context context,AttributeSet attrs,int def){
		super(context,attrs,def);
		this.context = context;
		makeView();
	}
	
	public void bindComponent(Component component){	
		this.component = component;
		bindData();
	}

	/**
	 * Runs from the base constructor, before the subclass constructor body and field initializers,
	 * so an explicit initializer on a field set here would overwrite it.
	 */
	protected abstract View makeView();
	
	protected abstract void bindData();
	
}
