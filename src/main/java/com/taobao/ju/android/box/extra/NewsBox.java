/*
 * Shows a news ticker frame filled with items fetched through NewsBusiness plus default lines from
 * the box data. load inflates the NewsFrame, configures it from dataMap, starts the request and
 * registers NewsBoxListener. On success onNewsLoaded appends the fetched items; at the end of the
 * UI task bindNewsData appends each "defaultContent" string as an item, hands the list to the
 * frame, sets the height and asks BoxSys to update the box. newsItems is shared across these steps
 * and only grows.
 */
package com.taobao.ju.android.box.extra;

import android.view.LayoutInflater;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.BoxSys;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.extension.listener.IBoxListener;
import com.taobao.ju.android.common.business.NewsBusiness;
import com.taobao.ju.android.common.model.news.get.NewsItem;
import com.taobao.ju.android.common.model.news.get.NewsMo;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.common.box.extra.NewsFrame;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Today news Box
 */
public class NewsBox extends Box {

    private NewsBusiness business;
    /**
     * Package-visible for NewsBoxListener; null before load.
     */
    NewsFrame frame;

    /**
     * Holds fetched items first, then default lines; nothing here clears it, so each bind appends.
     */
    private ArrayList<NewsItem> newsItems = new ArrayList<NewsItem>();
    private IBoxListener listener;

    public NewsBox() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        listener = new NewsBoxListener(this);
    }

    @Override
    public boolean load(double x, double y, double width, double height, IBoxSysHandler handler, BoxModel bm) {
        if (!super.load(x, y, width, height, handler, bm)) {
            return false;
        }

        // The layout's root must be a NewsFrame for this cast; no parent is passed.
        frame = (NewsFrame) LayoutInflater.from(handler.getContext()).inflate(R.layout.jhs_item_today_news, null);
        boxView = frame;
        // Configured from box data before any news has arrived.
        frame.initViewByConfig(dataMap);
        loadNews();
        handler.registerBoxListener(listener);
        return true;
    }

    private void loadNews() {
        getNewsBusiness().getNews(new INetListener() {
            @Override
            public void onUIBefore(int requestType, Object cacheData) throws GenericException {

            }

            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo data, Object cacheData) throws GenericException {
                // Drops the result when the handler or its context is gone.
                if (handler == null || handler.getContext() == null) {
                    return;
                }
                NewsMo newsOutDo = (NewsMo) data.getData();
                onNewsLoaded(newsOutDo);
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object cacheData) throws GenericException {

            }

            @Override
            public void onException(int requestType, Object cacheData, GenericException exception) {
            }

            @Override
            public void onUITaskEnd(int requestType, Object cacheData) throws GenericException {
                // Default lines and the frame update happen here rather than in onSuccess, so they
                // do not depend on the fetch returning items.
                bindNewsData();
            }
        });
    }

    final void onNewsLoaded(NewsMo newsOutDo) {
        // Null or empty results leave the list unchanged.
        if (newsOutDo == null || newsOutDo.newsList == null || newsOutDo.newsList.size() <= 0) {
            return;
        }
        newsItems.addAll(newsOutDo.newsList);
    }

    final void bindNewsData() {
        // With 2 fetched items and 3 default lines the frame receives 5 items, fetched ones first;
        // each default item has only content set.
        List<String> defaultContents = com.taobao.ju.android.common.box.util.MapUtils.getListFromMap(dataMap, "defaultContent");
        if (defaultContents != null) {
            for (String content : defaultContents) {
                NewsItem item = new NewsItem();
                item.content = content;
                newsItems.add(item);
            }
        }
        // The local variable reads boxView; height is set only when a frame exists.
        NewsFrame frame = (NewsFrame) boxView;
        if (null != frame) {
            frame.setNewsData(newsItems);
            computeHeight();
        }
    }

    private void computeHeight() {
        if (boxView == null) {
            return;
        }
        // Fixed pixel height from a dimension resource, then BoxSys.updateBox so the box system
        // applies it.
        height = handler.getContext().getResources().getDimensionPixelSize(R.dimen.jhs_news_block_height);
        BoxSys.updateBox(this);
    }

    /**
     * Created once on first use and reused; onDestroy clears it, so a later call builds a new one.
     */
    private NewsBusiness getNewsBusiness() {
        if (business == null) {
            business = new NewsBusiness(handler.getContext(), null);
        }
        return business;
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests and drops the business so its callbacks stop being driven.
        if (business != null) {
            business.destroyAllRequest();
            business = null;
        }

        // The frame is torn down before the base cleanup runs.
        if (boxView != null) {
            ((NewsFrame) boxView).onDestory();
        }
        super.onDestroy();
    }
}
