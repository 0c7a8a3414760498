/*
 * Shows a rotating news strip as a box. load inflates a NewsFrame as the box view, configures it
 * from the data map, starts a news request and registers a lifecycle listener with the handler.
 * Each request outcome ends in showDefaultNews, which appends the configured default entries after
 * any fetched items and hands the list to the frame. It then sets a fixed box height. onDestroy
 * cancels requests, stops the frame and, if the weakly held handler still exists, unregisters the
 * listener.
 */
package com.taobao.ju.android.common.box.extra;

import android.view.LayoutInflater;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.BoxSystem;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.extension.listener.IBoxListener;
import com.taobao.ju.android.common.box.util.MapUtils;
import com.taobao.ju.android.common.business.NewsBusiness;
import com.taobao.ju.android.common.model.news.get.NewsItem;
import com.taobao.ju.android.common.model.news.get.NewsMo;
import com.taobao.ju.android.common.model.news.get.Response;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class NewsBox extends Box {

	/**
	 * Held weakly so this box does not keep the handler reachable; onDestroy unregisters only if
	 * the referent is still alive.
	 */
	private WeakReference<IBoxSysHandler> handlerRef;

	private NewsBusiness newsBusiness;
	NewsFrame newsFrame;
	/**
	 * 记录业务层请求数据回来之后转化的NewsItem
	 */
	private ArrayList<NewsItem> newsItems = new ArrayList<NewsItem>();

	/**
	 * The same instance is registered in load, unregistered in onDestroy and returned by
	 * getBoxListener, so the handler sees one listener per box.
	 */
	private IBoxListener boxListener = new NewsBoxListener(this);

	@Override
	public boolean load(double newLeft, double newTop, double w, double h,
			IBoxSysHandler handler, BoxModel data) {
		if (!super.load(newLeft, newTop, w, h, handler, data)) {
			return false;
		}

		// The cast requires the layout's root view to be a NewsFrame.
		this.newsFrame = (NewsFrame) LayoutInflater.from(handler.getContext())
				.inflate(R.layout.jhs_item_today_news, null);
		boxView = newsFrame;
		newsFrame.initViewByConfig(dataMap);

		requestNews();

		handler.registerBoxListener(boxListener);
		handlerRef = new WeakReference<IBoxSysHandler>(handler);
		return true;
	}

	private void requestNews() {
		getNewsBusiness().getNews(new INetListener() {
			@Override
			public void onUIBefore(int what, Object requestContext) {
			}

			@Override
			public void onSuccess(int what, MtopResponse mtopResponse, BaseOutDo response, Object requestContext) {
				// A reply of any other type skips onNewsLoaded but still falls through to the
				// default entries.
				if (response instanceof Response) {
					onNewsLoaded(((Response) response).data);
				}
				// On success the list holds fetched items followed by defaults; on error or
				// exception it holds only the defaults.
				showDefaultNews();
			}

			@Override
			public void onError(int what, MtopResponse mtopResponse, Object requestContext) {
				showDefaultNews();
			}

			@Override
			public void onException(int what, Object requestContext, GenericException exception) {
				showDefaultNews();
			}

			@Override
			public void onUITaskEnd(int what, Object requestContext) {
			}
		});
	}

	final void onNewsLoaded(NewsMo response) {
		if (response != null && response.newsList != null
				&& response.newsList.size() > 0) {
			// Items accumulate in newsItems across calls; a null or empty newsList adds nothing.
			newsItems.addAll(response.newsList);
		}
	}

	final void showDefaultNews() {
		// Example: defaultContent ["a", "b"] after three fetched items gives five entries, with
		// the two defaults last and only their content set.
		List<String> defaultContent = MapUtils.getListFromMap(dataMap,
				"defaultContent");
		if (defaultContent != null) {
			for (String s : defaultContent) {
				NewsItem item = new NewsItem();
				item.content = s;
				newsItems.add(item);
			}
		}

		NewsFrame newsFrame = (NewsFrame) boxView;
		if (newsFrame != null) {
			newsFrame.setNewsData(newsItems);
			updateBoxHeight();
		}

	}

	/**
	 * 加载完成后，根据开发定义的高度，更新盒子的高度
	 */
	private void updateBoxHeight() {
		if (boxView != null) {
			// The height is replaced by a fixed pixel size from resources, whatever the item
			// count, and BoxSystem.updateBox then applies it to the layout.
			this.height = handler.getContext().getResources()
					.getDimensionPixelSize(R.dimen.jhs_news_block_height);
			BoxSystem.updateBox(this);
		}
	}

	private NewsBusiness getNewsBusiness() {
		// Created on first use and reused until onDestroy clears it.
		return null == newsBusiness ? (newsBusiness = new NewsBusiness(handler.getContext(),
				null)) : newsBusiness;
	}

	@Override
	public void onDestroy() {
		if (newsBusiness != null) {
			newsBusiness.destroyAllRequest();
			newsBusiness = null;
		}

		if (boxView != null) {
			((NewsFrame) boxView).onDestory();
		}

		IBoxSysHandler hd = null;
		if (handlerRef != null) {
			hd = handlerRef.get();
		}
		// The handler may already have been collected; in that case there is nothing to unregister
		// from.
		if (hd != null) {
			hd.unregisterBoxListener(boxListener);
		}
		handlerRef = null;

		super.onDestroy();
	}

	@Override
	public IBoxListener getBoxListener() {
		return boxListener;
	}

}
