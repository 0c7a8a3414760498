package com.tmall.wireless.module.search.xbiz.input.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tmall.oreo.pool.OreoAgent;

import java.util.Map;

/**
 * Returns an empty container at once and fills it when the pool finishes creating the view
 * asynchronously.
 */
public class AsyncOreoViewHolder {
    private Context context;
    private OreoAgent viewPool;
    private String viewName;

    FrameLayout container;
    boolean recycled;

    public AsyncOreoViewHolder(Context context, OreoAgent viewPool) {
        this.context = context;
        this.viewPool = viewPool;
    }

    public View createView(String viewName, Map<String, Object> params) {
        // Each call replaces the container. The callback keeps the container of its own call, so a
        // pending view lands in the container that was returned for it.
        container = new FrameLayout(this.context);
        this.viewName = viewName;
        viewPool.asyncCreateView(viewName, params, new OreoViewCallback(this));
        return container;
    }

    public void recycle() {
        // Set before clearing so that a creation finishing later is dropped instead of added.
        this.recycled = true;
        if (container != null) {
            container.removeAllViews();
        }
        String message = "Recycle " + this.viewName;
    }
}
