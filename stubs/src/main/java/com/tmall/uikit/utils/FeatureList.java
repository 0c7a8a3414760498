// Stand-in for the Tmall UI kit's feature list (com.tmall.uikit.utils): the features added to one host view, in order.
package com.tmall.uikit.utils;

import android.view.View;

import com.taobao.uikit.feature.features.AbsFeature;

import java.util.ArrayList;

public class FeatureList<T extends View> extends ArrayList<AbsFeature<? super T>> {
    private final T host;

    public FeatureList(T host) {
        this.host = host;
    }

    /** Adds the feature once, with this list's view as its host. */
    @Override
    public boolean add(AbsFeature<? super T> feature) {
        if (feature == null || contains(feature)) {
            return false;
        }
        feature.setHost(host);
        return super.add(feature);
    }

    /** Removes the features of the given class. */
    public boolean removeFeature(Class<?> featureClass) {
        boolean removed = false;
        for (int i = size() - 1; i >= 0; i--) {
            if (featureClass.isInstance(get(i))) {
                remove(i);
                removed = true;
            }
        }
        return removed;
    }
}
