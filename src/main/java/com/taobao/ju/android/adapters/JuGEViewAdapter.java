/*
 * Supplies a GE view provider: the injected one when set, otherwise a built-in default, so
 * getGeViewProvider never returns null.
 */
package com.taobao.ju.android.adapters;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.injectproviders.IGEViewProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.Map;

public class JuGEViewAdapter {
    @ExternalInject
	public static IGEViewProvider geViewProvider;


	public static IGEViewProvider getGeViewProvider(){
		return geViewProvider != null ? geViewProvider : sDefaultGEProvider;
	}


	/**
	 * Fallback that reports no GE support, creates no view and gives zero frame counts;
	 * generateGEView returns null here, so callers should check supportGE before asking for a
	 * view.
	 */
	private static IGEViewProvider sDefaultGEProvider = new IGEViewProvider() {
		@Override
		public boolean supportGE(){
			return false;
		}

		@Override
		public View generateGEView(Context context, Map data, GEViewCallback callback) {
			return null;
		}

		@Override
		public int getCurrentFrameIndex(View geView) {
			return 0;
		}

		@Override
		public int getTotalFrameCount(View geView) {
			return 0;
		}
	};
}
