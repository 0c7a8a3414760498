// Stand-in for the trade UI kit's list view (com.taobao.trade.uikit): a ListView that takes features; a pull-to-refresh
// feature that allows pulling up hears it when the list is scrolled to its last row (no gesture is drawn).
package com.taobao.trade.uikit.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;

import java.util.ArrayList;
import java.util.List;

public class TListView extends ListView implements AbsListView.OnScrollListener {
    private final List<PullToRefreshFeature> features = new ArrayList<>();
    private int lastTotal = -1;

    public TListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void addFeature(PullToRefreshFeature feature) {
        features.add(feature);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        if (total > 0 && first + visible >= total && total != lastTotal) {
            lastTotal = total;
            for (PullToRefreshFeature feature : features) {
                feature.pullUp();
            }
        }
    }
}
