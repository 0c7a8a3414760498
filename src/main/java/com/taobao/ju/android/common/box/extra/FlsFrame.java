/*
 * Shows a rotating news ticker: a title plus two stacked text views that take turns showing one
 * news item's HTML content. setData picks a random starting item, fills the first view and the
 * click URL, and, when there are at least two items, starts a Handler loop that advances the index
 * every few seconds, calls showNext to swap the visible view, and updates the URL. onStop,
 * onResume and onDestory pause, restart or tear down that loop, and a click navigates to the
 * current URL and records a tracking event.
 */
package com.taobao.ju.android.common.box.extra;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.news.get.NewsItem;
import com.taobao.ju.android.common.model.news.get.NewsMo;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import unnamed.DataMapHelper;
import unnamed.JuNavigator;
import unnamed.R2;
import unnamed.TrackBuilder;
import unnamed.TrackHelper;

public class FlsFrame extends RelativeLayout {

    private TextView title;
    private TextView firstText;
    private TextView secondText;
    /**
     * True while firstText holds the visible item; setData writes into firstText, so it starts
     * true.
     */
    private boolean mFristTextShowing = true;
    private static final int TIME_INTERVAL = 3000;
    public Handler handler;
    public ArrayList<NewsItem> newsList;
    public int mCurrentIndex;
    public String url;
    private String mDefaultUrl;
    private JTrackParams mTrackParams;

    public FlsFrame(Context context) {
        super(context);
    }
    public FlsFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public FlsFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These views stay null until inflation finishes, so setData and initViewByConfig must not
        // run before this.
        firstText = (TextView)findViewById(R2.Id.jhs_tv_first_item);
        secondText = (TextView)findViewById(R2.Id.jhs_tv_second_item);
        title = (TextView)findViewById(R2.Id.jhs_tv_title);
        bindAction();
    }

    private void bindAction() {

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no URL a click does nothing, not even tracking.
                if (!TextUtils.isEmpty(url)){
                    JuNavigator.create(FlsFrame.this.getContext()).navigate(url);
                    addUTClickPoint(v);
                }
           }
        });
    }

    public void initViewByConfig(Map dataMap) {
        // The title changes only when the map has a non-empty "defaultTitle"; a later setData with
        // a non-empty title replaces it.
        String pageTitle = DataMapHelper.getString(dataMap, "defaultTitle");
        if (!TextUtils.isEmpty(pageTitle)) {
            title.setText(pageTitle);
        }
    }

    public void setData(NewsMo newsMo) {
        if (newsMo != null) {
            // A null list in newsMo keeps the previous list rather than clearing it.
            if (newsMo.newsList != null) newsList = newsMo.newsList;
            if (!TextUtils.isEmpty(newsMo.title)) title.setText(newsMo.title);
            if (newsList != null && newsList.size() > 0) {
                // The start item is random: with 5 items the index is 0 to 4, and ticking then
                // continues in order from there.
                mCurrentIndex = new Random().nextInt(newsList.size());
                NewsItem newsItem = newsList.get(mCurrentIndex);
                firstText.setText(Html.fromHtml(newsItem.content));
                ViewCompat.b((View) secondText, (float) secondText.getHeight());
                setUrl(newsItem.juPageUrl);
            }

            // initHandler clears pending ticks, then queues one.
            if (newsList != null && newsList.size() > 1){
                initHandler();
            }
        }
    }


    private void initHandler() {
        if (handler == null) {
            // A Handler built with no Looper argument binds to the calling thread's Looper, so
            // setData must run on a thread that has one, normally the UI thread.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // The modulo wraps the index: with 5 items, index 4 goes to (4+1)%5 = 0.
                    mCurrentIndex = (mCurrentIndex + 1) % newsList.size();
                    // The index must advance before showNext, because showNext reads the item at
                    // mCurrentIndex into the hidden view.
                    showNext();
                    setUrl(newsList.get(mCurrentIndex).juPageUrl);
                    handler.sendEmptyMessageDelayed(0, 3000);
                }
            };
        }
        // Clearing first keeps one pending message, so repeated setData calls do not stack
        // parallel loops.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, TIME_INTERVAL);
    }

    public void showNext() {
        // The view that is hidden gets the new item's content while the visible one is animated
        // away, then the flag flips so the next tick reverses the roles.
        if (mFristTextShowing) {
            ViewCompat.c(firstText, 1.0f);
            ViewCompat.b(firstText, 0.0f);
            ViewCompat.t(firstText).a(0.0f).c(-firstText.getHeight()).a(300L).c();
            secondText.setText(Html.fromHtml(newsList.get(mCurrentIndex).content));
            ViewCompat.c(secondText, 0.0f);
            ViewCompat.b((View) secondText, (float) secondText.getHeight());
            ViewCompat.t(secondText).a(1.0f).c(0.0f).a(300L).c();

        } else {
            firstText.setText(Html.fromHtml(newsList.get(mCurrentIndex).content));
            ViewCompat.c(firstText, 0.0f);
            ViewCompat.b((View) firstText, (float) firstText.getHeight());
            ViewCompat.t(firstText).a(1.0f).c(0.0f).a(300L).c();

            ViewCompat.c(secondText, 1.0f);
            ViewCompat.b(secondText, 0.0f);
            ViewCompat.t(secondText).a(0.0f).c(-secondText.getHeight()).a(300L).c();
        }
        mFristTextShowing = !mFristTextShowing;
    }

    public void onDestory() {
        if (handler != null){
            handler.removeMessages(0);
            // With the handler dropped, onResume and onStop do nothing until setData builds a new
            // one.
            handler= null;
        }
        newsList = null;
    }

    public void onResume() {
        if (handler != null){
            // Removing before resending restarts a full TIME_INTERVAL countdown instead of adding
            // a second pending tick.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, TIME_INTERVAL);
        }
    }

    public void onStop() {
        if (handler != null){
            // The handler is kept, so onResume can restart the loop later.
            handler.removeMessages(0);
        }
    }

    public TrackBuilder addUTClickPoint(View view) {
        // The event carries the URL current at click time plus the properties derived from
        // mTrackParams.
        TrackBuilder ub = TrackBuilder.create(UTCtrlParam.JRT_BTN_TODAY_NEWS)
                .put(ParamType.PARAM_URL.name, url)
                .addProperties(TrackHelper.trackDetailClick(mTrackParams));
        TrackHelper.trackViewClick(view, ub, false);
        return ub;
    }

    public void setUrl(String url) {
        // An empty or null item URL falls back to mDefaultUrl instead of keeping the previous
        // item's link.
        if (!TextUtils.isEmpty(url)){
            this.url = url;
        } else {
            this.url = mDefaultUrl;
        }
    }
}
