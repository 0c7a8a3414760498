/*
 * Hands out a view provider that is never null: the injected one when present, else a built-in
 * no-op that reports no support, creates no view and gives a frame index and count of 0.
 */
package com.taobao.ju.android.providers;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.injectproviders.IGEViewProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.Map;

/**
 * 获取集团公用组件
 * 
 */
public class GEViewBridge {
	@ExternalInject
	public static IGEViewProvider geViewProvider;

	/**
	 * Callers can use the result without a null check, but should consult supportGE before
	 * expecting generateGEView to return a view.
	 */
	public static IGEViewProvider getGeViewProvider() {
		return null != geViewProvider ? geViewProvider : noopGEViewProvider;
	}

	/**
	 * geapi未接入时的默认实现
	 */
	private static IGEViewProvider noopGEViewProvider = new IGEViewProvider() {

		@Override
		public boolean supportGE() {
			return false;
		}

		@Override
		public View generateGEView(Context context, Map map, GEViewCallback geViewCallback) {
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
    };
}
