/*
 * Builds the view holder for one of the MiscViewType constants. A holder from
 * ViewInterceptorFacade takes precedence. Only when that returns null is a built-in widget created
 * for the type, and an unknown type yields null, so callers must check the result.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.hooks.ViewInterceptorFacade;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.ui.widget.ActionBarView;
import com.taobao.tao.purchase.ui.widget.BottomBarView;
import com.taobao.tao.purchase.ui.widget.FloatTipsView;
import com.taobao.tao.purchase.ui.widget.HelpShoppingTipsView;
import com.taobao.tao.purchase.ui.widget.ProgressView;

public class MiscViewFactory {

	public static PurchaseViewHolder make(Context context, int viewType) {
		PurchaseViewHolder viewHolder = ViewInterceptorFacade.getMiscViewHolder(viewType, context);

		if (viewHolder == null) {
			switch (viewType) {
			case MiscViewType.FLOAT_TIPS:
				viewHolder = new FloatTipsView(context);
				break;
			case MiscViewType.ACTION_BAR:
				viewHolder = new ActionBarView(context);
				break;
			case MiscViewType.BOTTOM_BAR:
				viewHolder = new BottomBarView(context);
				break;
			case MiscViewType.PROGRESS_BAR:
				viewHolder = new ProgressView(context);
				break;
			case MiscViewType.HEEP_SHOPPING_TIPS:
				viewHolder = new HelpShoppingTipsView(context);
				break;
			default:
				viewHolder = null;
				break;
			}
		}

		return  viewHolder;
	}
	
}
