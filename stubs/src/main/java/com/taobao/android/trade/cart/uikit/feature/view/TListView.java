// Stand-in for the cart kit's list view (com.taobao.android.trade.cart.uikit.feature.view.TListView): a ListView that
// keeps the features added to it, one of each class (the held IFeatureList).
package com.taobao.android.trade.cart.uikit.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.taobao.android.trade.cart.uikit.feature.features.Feature;
import com.taobao.android.trade.cart.uikit.utils.IFeatureList;

import java.util.ArrayList;
import java.util.List;

public class TListView extends ListView implements IFeatureList<ListView> {

    private final List<Feature<? super ListView>> features = new ArrayList<Feature<? super ListView>>();

    public TListView(Context context) {
        super(context);
    }

    public TListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The features come from code: no XML attribute adds one. */
    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
    }

    @Override
    public Feature<? super ListView> findFeature(Class<? extends Feature<? super ListView>> clazz) {
        for (Feature<? super ListView> feature : features) {
            if (feature.getClass() == clazz) {
                return feature;
            }
        }
        return null;
    }

    @Override
    public boolean addFeature(Feature<? super ListView> feature) {
        if (feature == null || findFeature((Class<? extends Feature<? super ListView>>) feature.getClass()) != null) {
            return false;
        }
        feature.setHost(this);
        return features.add(feature);
    }

    @Override
    public boolean removeFeature(Class<? extends Feature<? super ListView>> clazz) {
        Feature<? super ListView> feature = findFeature(clazz);
        if (feature == null) {
            return false;
        }
        feature.setHost(null);
        return features.remove(feature);
    }

    @Override
    public void clearFeatures() {
        for (Feature<? super ListView> feature : features) {
            feature.setHost(null);
        }
        features.clear();
    }
}
