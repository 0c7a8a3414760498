/*
 * generateGEView builds a View from a Context and a raw Map and reports load success, failure and
 * interaction events through GEViewCallback; the frame-index and frame-count getters take that
 * View back.
 */
package com.taobao.ju.android.injectproviders;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.inject.Definition;

import java.util.Map;

public interface IGEViewProvider extends Definition{

	public boolean supportGE();
	
	public View generateGEView(Context pContext,Map pData,GEViewCallback pCallback);
	
	public int getCurrentFrameIndex(View pView);
	
	public int getTotalFrameCount(View pView);
	
	public interface GEViewCallback{
		
		public void onLoadSuccess();
		
		public void onLoadFail();
		
		public void onInteractEvent(long index);
		
	}
	
}
