package com.taobao.weapp.view;

import android.content.Context;
import android.view.MotionEvent;
import com.taobao.weapp.view.ext.TouchEventCallback;
import com.taobao.weapp.view.ext.ViewFeature;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the WeApp SDK's WeBasicListView (not in the first commit): a list with features (pull to refresh), as tall as its rows when it does not scroll. */
public class WeBasicListView extends android.widget.ListView {
    private boolean unScroll;
    private final List<ViewFeature> features = new ArrayList<ViewFeature>();
    private OnScrollListener scrollListener;

    public WeBasicListView(Context context) {
        super(context);
    }

    public boolean isUnScroll() {
        return unScroll;
    }

    public void setUnScroll(boolean unScroll) {
        this.unScroll = unScroll;
    }

    public void addFeature(ViewFeature feature) {
        if (feature != null) {
            features.add(feature);
            feature.setHost(this);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
        super.setOnScrollListener(listener);
    }

    public void releaseListeners() {
        setOnScrollListener(null);
        setOnItemClickListener(null);
        features.clear();
    }

    /** The scroll listener hears each touch first when it asks to (it pauses image loads while a finger is down). */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        TouchEventCallback callback = scrollListener instanceof TouchEventCallback ? (TouchEventCallback) scrollListener : null;
        if (callback != null) {
            callback.beforeOnTouchEvent(ev);
        }
        boolean handled = super.onTouchEvent(ev);
        if (callback != null) {
            callback.afterOnTouchEvent(ev);
        }
        return handled;
    }

    /** A list that does not scroll is as tall as all its rows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (unScroll) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
