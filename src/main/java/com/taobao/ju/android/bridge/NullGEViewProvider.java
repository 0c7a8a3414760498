/*
 * No-op provider that the view helper falls back on: it reports no support, builds no view and
 * returns zero for frame index and frame count, ignoring its arguments.
 */
package com.taobao.ju.android.bridge;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.injectproviders.IGEViewProvider;

import java.util.Map;

final class NullGEViewProvider implements IGEViewProvider {

	@Override
	public boolean supportGE() {
		return false;
	}

	@Override
	public View generateGEView(Context context, Map arguments,
	                           GEViewCallback callback) {
		return null;
	}

	@Override
	public int getCurrentFrameIndex(View view) {
		return 0;
	}

	@Override
	public int getTotalFrameCount(View view) {
		return 0;
	}
}
