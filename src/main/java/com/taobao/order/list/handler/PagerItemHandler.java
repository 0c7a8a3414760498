/*
 * Routes messages to a ViewPagerItemView that is held only weakly, so a queued message does not
 * keep the view alive. Dispatch is on msg.arg1, not msg.what. It either starts a data request with
 * the page and search strings from the message bundle, or forwards gallery-close and checkbox
 * events.
 */
package com.taobao.order.list.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taobao.order.list.ui.ViewPagerItemView;

import java.lang.ref.WeakReference;

/**
 * 用于ViewPager数据请求的
 */
public class PagerItemHandler extends Handler{
	private WeakReference<ViewPagerItemView> mDataHandlerWeakReference;
	public static final int REQUEST_DATA_ID = 101;
	public static final String PAGE_KEY = "page";
	public static final String SEARCH_KEY="search";

	public PagerItemHandler(ViewPagerItemView viewPagerItem) {
		mDataHandlerWeakReference = new WeakReference<ViewPagerItemView>(viewPagerItem);
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		// If the view has been collected, the message is dropped.
		ViewPagerItemView viewPagerItem = mDataHandlerWeakReference.get(); 
		if (msg != null && viewPagerItem != null) {
			switch (msg.arg1) {
				
			case REQUEST_DATA_ID:
				Bundle data = msg.getData();
				if(data !=null){
					// The tab comes from the item itself. Only the page and the search key travel
					// in the bundle, under PAGE_KEY and SEARCH_KEY.
					viewPagerItem.startRequestData(viewPagerItem.getCurrentTab(), data.getString(PAGE_KEY),data.getString(SEARCH_KEY));
				}
				break;
				
			case 15: // 关闭图集
				viewPagerItem.eventGalleryCloseClick();
				break;
			case 12: // 勾选框点击
				viewPagerItem.eventCheckBoxClick(msg);
				break;
			default:
				break;
			}
		}
	}

}
