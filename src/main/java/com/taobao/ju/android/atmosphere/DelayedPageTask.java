/*
 * Runs after a page's delay to fetch buying-list data for its URL and, on success, overlays a
 * BuyingView on the activity window. It clears the message on the captured PageInfo and asks the
 * manager's net service for the list. When the response arrives, it looks the page up again by
 * hash code in mPageMap and drops the result if the page is gone. Otherwise the models are copied
 * into that PageInfo, the view is attached at zero alpha, and manager.startShowAtmosphere takes
 * over. Errors and exceptions are only logged.
 */
package com.taobao.ju.android.atmosphere;

import android.support.v4.view.ViewCompat;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.taobao.ju.android.atmosphere.model.BuyingModel;
import com.taobao.ju.android.atmosphere.net.BuyingListModel;
import com.taobao.ju.android.atmosphere.ui.BuyingView;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class DelayedPageTask implements Runnable {

	final AtmosphereManager manager;
	final AtmosphereManager.PageInfo pageInfo;
	final String url;
	final int delay;
	final int pageHashCode;
	final JuActivity activity;

	DelayedPageTask(AtmosphereManager atmosphereManager, final AtmosphereManager.PageInfo pageInfo, final String url, final int delay,
			final int pageHashCode, JuActivity activity) {
		this.manager = atmosphereManager;
		this.pageInfo = pageInfo;
		this.url = url;
		this.delay = delay;
		this.pageHashCode = pageHashCode;
		this.activity = activity;
	}

	@Override
	public void run() {
		// This is the PageInfo captured at construction; inside the callback below, the name is
		// shadowed by a fresh map lookup.
		pageInfo.message = null;
		manager.netService.getBuyingList(url, delay, new INetEventAdapter(){
			@Override
			public void onSuccess(int requestCode, MtopResponse response, final BaseOutDo resultData, Object obj) throws GenericException{
				// The lookup is repeated so that a page removed while the request was in flight
				// gets no view.
				AtmosphereManager.PageInfo pageInfo = manager.mPageMap.get(pageHashCode);
				if(pageInfo != null){
					BuyingListModel buyModel = (BuyingListModel)resultData.getData();
					// A missing or empty list returns without adding a view or calling
					// startShowAtmosphere.
					if(buyModel == null || buyModel.model == null || buyModel.model.size() ==0){
						return;
					}
					// The models are copied into a new list sized to the response, rather than
					// keeping the response's own list.
					pageInfo.models = new ArrayList<BuyingModel>(buyModel.model.size());
					pageInfo.models.addAll(buyModel.model);
					final Window window = activity.getWindow();
					BuyingView atomosphereView = new BuyingView(window.getContext());
					float density = window.getContext().getResources().getDisplayMetrics().density;
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// Margins are given in dp: on a screen with density 3.0 the view sits 210 px
					// from the top and 36 px from the left.
					lp.topMargin = (int)(density * 70);
					lp.leftMargin = (int)(density * 12);
					// The view starts fully transparent and is handed to startShowAtmosphere only
					// after it is attached and stored on the PageInfo.
					ViewCompat.setAlpha(atomosphereView, 0);
					window.addContentView(atomosphereView, lp);
					pageInfo.view = atomosphereView;
					manager.startShowAtmosphere(pageHashCode);
				}
			}

			@Override
			public void onError(int requestCode, MtopResponse response, Object obj) throws GenericException{
				LogUtil.debug(AtmosphereManager.TAG, "onError");
			}

			@Override
			public void onException(int requestCode, Object obj, GenericException e) {
				LogUtil.debug(AtmosphereManager.TAG, "onException", e);
			}
		});
	}
}
