/*
 * Fills a waterfall-grid cell with hot navigation entries. findView keeps the root LinearLayout
 * and a UI event listener from mManager, so it must run before bindData. bindData takes the entry
 * list from either a SearchItemDO or a ModuleItem and passes layout, list and listener to
 * NaviHotHelper, which builds the views.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.NaviHotHelper;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.ArrayList;

/**
 * 瀑布流中金刚区内容解析
 */
public class NavigationHotItem extends BaseItemAdapter<ResultItem> {

	/**
	 * Root of the cell, reused on every bind and refilled by NaviHotHelper each time.
	 */
	private LinearLayout navLayout;
	/**
	 * Fetched once in findView and passed unchanged to every fill call.
	 */
	private ITMUIEventListener uiEventListener;

	protected NavigationHotItem(Context context) {
		super(context);
	}

	@Override
	public void findView(View view) {
		// owner must be set before findView, and the layout root must be a LinearLayout.
		uiEventListener = mManager.getTriger(ITMUIEventListener.class);
		navLayout = (LinearLayout) view;
	}

	@Override
	public int getLayoutId() {
		return R.layout.tm_search_navigation_item_container;
	}

	@Override
	public void bindData(ResultItem model, int pos) {
		// A model of neither type passes this empty list. An SearchItemDO with a null naviHot passes
		// null.
		ArrayList<TMNaviHotInfo> listNavHottest = new ArrayList<TMNaviHotInfo>();
		if (model instanceof SearchItemDO) {
			SearchItemDO item = (SearchItemDO) model;
			listNavHottest = item.naviHot;
		} else if (model instanceof ModuleItem) {
			// navhotData is read with no null check, so a ModuleItem reaching this cell must carry
			// it.
			listNavHottest = ((ModuleItem) model).navhotData.navHotList;
		}

		NaviHotHelper.fillHotNaviViewInWaterfallMode(mContext, navLayout,
				listNavHottest, uiEventListener);
	}
}
