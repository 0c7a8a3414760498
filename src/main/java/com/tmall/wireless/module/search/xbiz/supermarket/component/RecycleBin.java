/*
 * List-backed pool of views, filled by MyStackView.clear() and drained by getScrapView.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.component;

import android.view.View;

import java.util.ArrayList;

public class RecycleBin {

    ArrayList<View> scrapViews = null;

    public RecycleBin() {
        scrapViews = new ArrayList<View>();
    }

    /**
     * Returns and removes the first non-null view; null entries are skipped but stay in the list,
     * and null is returned when no view remains.
     */
    public View getScrapView() {
        for (int i = 0; i < scrapViews.size(); i++) {
            View view = scrapViews.get(i);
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
