/*
 * Shows a news header block. addToPage creates a NewsFrame, adds it to the parent, queues an
 * optional title item and starts a news request with a listener that holds this block. appendNews
 * adds the returned items after the title. updateNewsView shows the frame when the list has items
 * and hides it when it is empty. onDestroy clears the frame, context and list.
 */
package com.taobao.ju.android.ui.item;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.box.extra.NewsFrame;
import com.taobao.ju.android.common.business.NewsBusiness;
import com.taobao.ju.android.common.model.news.get.NewsItem;
import com.taobao.ju.android.common.model.news.get.NewsMo;

import java.util.ArrayList;

/**
 * 刊头公告
 */
public class NewsBlock implements PageBlock {

    private NewsFrame newsFrame;
    Context context;
    private NewsItem titleItem;
    /**
     * Holds items in display order, with the title item first if there is one.
     */
    private ArrayList<NewsItem> newsItems = new ArrayList<NewsItem>();

    @Override
    public void addToPage(ViewGroup parent, Bundle extras) {
        context = parent.getContext();
        newsFrame = new NewsFrame(context);
        parent.addView(newsFrame);
        // extras must be non-null. A missing or empty title adds no title item, so the list may
        // start empty.
        String title = extras.getString("extra_block_title");
        if (!TextUtils.isEmpty(title)) {
            titleItem = new NewsItem();
            titleItem.content = title;
            newsItems.add(titleItem);
        }
        // The title is queued before the request is made, so fetched news always comes after it.
        loadNews();
    }

    @Override
    public void invalidate(Fragment fragment) {
    }

    private void loadNews() {
        if (newsFrame != null) {
            NewsBusiness business = new NewsBusiness(context, null);
            business.getNews(new NewsRequestListener(this));
        }
    }

    final void appendNews(NewsMo n) {
        if (n != null && n.newsList != null && n.newsList.size() > 0) {
            // A null response, a null list or an empty list leaves the queued items unchanged.
            newsItems.addAll(n.newsList);
        }
    }

    final void updateNewsView() {
        if (newsFrame != null) {
            // With no title and no fetched news the frame is hidden, so an empty block takes up no
            // space.
            if (newsItems.size() > 0) {
                newsFrame.setNewsData(newsItems);
                newsFrame.setVisibility(View.VISIBLE);
            } else {
                newsFrame.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnPageBlockEventListener(OnPageBlockEventListener l) {
    }

    @Override
    public void onResume() {
        newsFrame.onResume();
    }

    @Override
    public void onStop() {
        newsFrame.onStop();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        newsFrame.onDestory();
        // Once newsFrame is null, loadNews and updateNewsView return without doing anything.
        context = null;
        newsFrame = null;
        newsItems = null;
    }

}
