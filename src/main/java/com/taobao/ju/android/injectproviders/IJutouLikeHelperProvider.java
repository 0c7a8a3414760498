/*
 * Declares a like helper that inits with context, model and bundle, lays out a card view, updates
 * status per list position, and decides whether to show likes.
 */
package com.taobao.ju.android.injectproviders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taobao.tao.purchase.inject.Definition;

public interface IJutouLikeHelperProvider extends Definition {
	
	public boolean showLike();
	public void updateStatus(View cardView,Object model, int position);
	public void init(final Context context,Object model, final Bundle bundle);
	public void layout(View cardView);

}
