/*
 * Static helpers for the order list view. One builds a paging feature that only loads on pull-up.
 * Another passes error display to the activity. A third chooses between a plain list query and a
 * keyword search. The last swaps the error layout with the list. The two nested interfaces carry
 * the pull-up and retry callbacks.
 */
package com.taobao.order.list.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.OrderEngine;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.constants.CoreConstants;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;
import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderListViewHelper {

	public static PullToRefreshFeature getPullToRefresh(final OrderOnPullToRefreshListener listener, Activity activity){
		final PullToRefreshFeature pullToRefreshFeature = new PullToRefreshFeature(activity);
		// Only pull-up is enabled, so pages load by scrolling to the bottom; the pull-down
		// callback is left empty.
		pullToRefreshFeature.enablePullDownToRefresh(false);
		pullToRefreshFeature.enablePullUpToRefresh(true);
		pullToRefreshFeature.setPullUpRefreshTips(CoreConstants.ORDER_LIST_FOOTER_TIPS);
		pullToRefreshFeature.setOnPullToRefreshListener(new PullToRefreshFeature.OnPullToRefreshListener() {
			@Override
			public void onPullUpToRefresh() {
				if(listener != null){
					// Passes the feature that fired, so the listener can act on that same
					// instance.
					listener.onPullUpToRefresh(pullToRefreshFeature);
				}
			}

			@Override
			public void onPullDownToRefresh() {

			}
		});
		return pullToRefreshFeature;
	}

	public static void setIsShowNetErrorLayout(MtopResponse response,AbsActivity act, View netErrorLayout, OrderListReLoadListener reLoadListener) {
		//显示网络错误界面
		if(netErrorLayout != null){
			// Does nothing when the layout is null; act must be non-null otherwise.
			act.setOrderListErrorView(response, netErrorLayout, reLoadListener);
		}
	}
	public static void requestList(String keyword, Activity act, BasicInfo info, String nextPage, OrderOperateCallback operateCallBack) {
		// A null or empty keyword runs the plain list query.
		if (TextUtils.isEmpty(keyword)) {
			OrderEngine.getInstance().queryOrderList(act, info, nextPage, operateCallBack);
		} else {
			String queryJson = "";
			if (!TextUtils.isEmpty(keyword)) {
				JSONObject queryParam = new JSONObject();
				// For example, keyword "shoes" gives the query {"itemTitle":"shoes"}.
				queryParam.put("itemTitle", keyword);
				queryJson = queryParam.toJSONString();
			}
			OrderEngine.getInstance().searchOrder(act, info, nextPage, queryJson, operateCallBack);
		}
	}

	public static void setIsShowExceptionLayout(boolean isShow, View errorLayout, ListView listView) {
		// Exactly one of the two views is visible afterwards; both must be non-null.
		if (isShow) {
			errorLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			errorLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	public interface OrderOnPullToRefreshListener{
		public void onPullUpToRefresh(PullToRefreshFeature pullToRefreshFeature);
	}

	public interface OrderListReLoadListener{
		public void reLoad();
	}
}
