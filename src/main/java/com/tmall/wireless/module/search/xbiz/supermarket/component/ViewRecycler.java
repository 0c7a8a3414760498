/*
 * Keeps a pool of detached Views so that callers can reuse one instead of creating another.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.component;

import android.view.View;

import java.util.ArrayList;

public class ViewRecycler {
    ArrayList<View> scrapViews = null;

    public ViewRecycler() {
        scrapViews = new ArrayList<View>();
    }

    /**
     * Scans from the front and removes and returns the first non-null entry; returns null when the
     * pool is empty or holds only nulls, which addScrapView accepts.
     */
    public View getScrapView() {
        int size = scrapViews.size();
        View view = null;

        for (int i = 0; i < size; i++) {
            view = scrapViews.get(i);
            if (view != null) {
                scrapViews.remove(i);
                return view;
            }
        }
        return null;
    }

    public void addScrapView(View view) {
        scrapViews.add(view);
    }
}
