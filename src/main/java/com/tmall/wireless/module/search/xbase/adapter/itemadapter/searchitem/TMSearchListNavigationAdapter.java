/*
 * Binds a navigation hot-word card in the search result list. findView uses the row's root view as
 * the container and fetches the event listener. bindData pulls the hot-word list out of whichever
 * result type it receives and passes it, with that listener, to TMSearchLinearHotBuilder to build
 * the views.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.TMSearchLinearHotBuilder;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.ArrayList;

/**
 * 搜索结果卡片导航热词ItemAdapter
 */
public class TMSearchListNavigationAdapter extends BaseItemAdapter<ResultItem> {
	
	private LinearLayout navigationContainer; 
	private ITMUIEventListener listener;
	
	public TMSearchListNavigationAdapter(Context context) {
		super(context);
	}

	@Override
	public void findView(View convertView) {
    	// mManager must be set before findView runs, because it is used here without a null check.
    	listener = mManager.getTriger(ITMUIEventListener.class);
    	// The layout's root view must be a LinearLayout; otherwise this cast throws
    	// ClassCastException.
    	navigationContainer = (LinearLayout)convertView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.tm_search_navigation_item_container_list;
	}

	@Override
	public void bindData(ResultItem item, int position) {
		
        // Any other ResultItem type keeps this empty list, so the builder gets no hot words; a
        // ModuleItem must have a non-null navhotData.
        ArrayList<TMNaviHotInfo> navHotList = new ArrayList<TMNaviHotInfo>();
		if(item instanceof GoodsSearchDataObject) {
	        GoodsSearchDataObject goods = (GoodsSearchDataObject)item;
	        navHotList = goods.naviHot;
		} else if(item instanceof ModuleItem) {
			ModuleItem moduleItem = (ModuleItem)item;
        	navHotList = moduleItem.navhotData.navHotList;
		}

        TMSearchLinearHotBuilder.fillHotNaviViewInListMode(mContext, navigationContainer, navHotList, listener);
	
	}
}
