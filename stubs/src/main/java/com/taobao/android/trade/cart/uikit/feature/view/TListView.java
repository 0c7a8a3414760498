// Stand-in for the cart kit's list view (com.taobao.android.trade.cart.uikit.feature.view.TListView): a ListView that
// keeps the features added to it.
package com.taobao.android.trade.cart.uikit.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class TListView extends ListView {

    private final List<Object> features = new ArrayList<Object>();

    public TListView(Context context) {
        super(context);
    }

    public TListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addFeature(Object feature) {
        return features.add(feature);
    }
}
