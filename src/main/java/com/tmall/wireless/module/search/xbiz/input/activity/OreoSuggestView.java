/*
 * Returns an empty FrameLayout at once so the caller can place it, while the pool builds the real
 * view asynchronously. When the pool reports success, the view is added to that container unless
 * recycle has run in the meantime. A failure is only logged. recycle also empties the container,
 * so the object's output is discarded from then on.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.exception.OreoException;
import com.tmall.oreo.pool.ActivityOreoPool;

import java.util.Map;

public class OreoSuggestView {
    private Context context;
    private ActivityOreoPool viewPool;
    private FrameLayout container;
    private String queryText;
    private boolean recycled;

    public OreoSuggestView(Context context, ActivityOreoPool viewPool) {
        this.context = context;
        this.viewPool = viewPool;
    }

    public View createView(String query, Map<String, Object> layoutInfo) {
        this.container = new FrameLayout(this.context);
        this.queryText = query;
        // The final local pins the container made by this call, so a later createView that
        // replaces this.container does not receive this callback's view.
        final FrameLayout target = this.container;
        this.viewPool.asyncCreateView(query, layoutInfo, new OreoCallback() {

            @Override
            public void onSuccess(String s, View view, OreoParams oreoParams) {
                // recycled covers the whole object: after recycle, the pending callbacks of every
                // earlier createView drop their views.
                if (!recycled) {
                    target.addView(view);
                } else {
                    Log.e("TMSearchSuggestOreo", "Suggest oreo wrapper has been recycled.");
                }
            }

            @Override
            public void onException(String s, OreoException e, OreoParams oreoParams) {
                Log.e("TMSearchSuggestOreo", "Create oreo exception: " + s + " " + e);
            }

        });
        return this.container;
    }

    public void recycle() {
        this.recycled = true;
        if (this.container != null) {
            this.container.removeAllViews();
        }
        Log.i("TMSearchSuggestOreo", "Recycle " + this.queryText);
    }
}
