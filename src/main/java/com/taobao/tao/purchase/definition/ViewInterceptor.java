/*
 * Declares an injectable hook over how the purchase page renders. It can supply custom view
 * holders per PurchaseViewType, reorder the component list, flag components for expansion along
 * with an ExpandParseRule, provide the adapter and build a sub-page action bar.
 */
package com.taobao.tao.purchase.definition;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.ui.component.ComponentViewHolder;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.ExpandParseRule;

import java.util.List;

public interface ViewInterceptor extends Definition {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	ComponentViewHolder getCustomViewHolder(Context context, PurchaseViewType type);
	
	/**
	 * The reordered list is returned, so it may be a new list rather than the one passed in.
	 */
	List<Component> reorderComponent(List<Component> components);
	
	boolean isExpandComponent(Component component);
	
	ExpandParseRule getExpandParseRule();
	
	PurchaseAdapter getAdapter(Context context);

	View getSubPageActionBar(Context context, ViewGroup parent, String title);
}
