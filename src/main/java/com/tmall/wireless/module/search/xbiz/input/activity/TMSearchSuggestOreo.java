/*
 * Hands back an empty FrameLayout placeholder at once, while the Oreo agent builds the real view
 * asynchronously. When the view arrives it is added to that placeholder, unless recycle has run
 * first; in that case it is dropped and an error is logged. Creation failures are only logged, so
 * the placeholder stays empty.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.exception.OreoException;
import com.tmall.oreo.pool.OreoAgent;

import java.util.Map;

/**
 * TMSearchSuggestOreo<br>
 * Description: 搜搜页信匹配Oreo View的Warpper<br>
 */

public class TMSearchSuggestOreo {

    private Context mContext;
    private OreoAgent mAgent;
    public FrameLayout mStubView;
    /**
     * Set by recycle and read in the async success callback.
     */
    public boolean isRecycled;
    private String mOreoName;

    public TMSearchSuggestOreo(Context context, OreoAgent agent) {
        this.mContext = context;
        this.mAgent = agent;
    }

    /**
     * Each call replaces mStubView and mOreoName. The callback captures its own local frame, so a
     * late result still lands in the frame created for it.
     */
    public View createView(String name, Map<String, Object> params) {
        final FrameLayout stubView = new FrameLayout(mContext);
        mStubView = stubView;
        mOreoName = name;
        mAgent.asyncCreateView(name, params, new OreoCallback() {
            @Override
            public void onSuccess(String oreoName, View view, OreoParams oreoContext) {
                if (!isRecycled) {
                    stubView.addView(view);
                } else {
                    Log.e("TMSearchSuggestOreo", "Suggest oreo wrapper has been recycled.");
                }
            }

            @Override
            public void onException(String oreoName, OreoException e, OreoParams oreoContext) {
                Log.e("TMSearchSuggestOreo", "Create oreo exception: " + oreoName + " " + e);
            }
        });
        return mStubView;
    }

    /**
     * Empties the current placeholder and marks the wrapper recycled, so any later creation result
     * is discarded.
     */
    public void recycle() {
        isRecycled = true;
        if (mStubView != null) {
            mStubView.removeAllViews();
        }
        String message = "Recycle " + mOreoName;
    }
}
