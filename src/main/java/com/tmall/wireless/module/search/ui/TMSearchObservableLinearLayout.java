/*
 * A LinearLayout that tells an optional ITMSearchResultFooterObserver when its children change. It
 * notifies after the single-argument addView and after removeAllViews.
 */
package com.tmall.wireless.module.search.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tmall.wireless.module.search.searchResult.ITMSearchResultFooterObserver;

public class TMSearchObservableLinearLayout extends LinearLayout {

    private ITMSearchResultFooterObserver observer;

    public TMSearchObservableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObserver(ITMSearchResultFooterObserver observer) {
        this.observer = observer;
    }

    /**
     * Only this overload notifies; the other addView overloads are not overridden.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        if (observer != null) {
            if (getChildCount() > 0) {
                observer.updateOnViewsAdded();
            }
        }
    }

    @Override
    public void removeAllViews() {
        // Views are removed first, so the observer sees the emptied layout.
        super.removeAllViews();
        if (observer != null) {
            observer.updateOnAllViewsRemoved();
        }
    }

}
