package com.taobao.android.trade.cart.uikit.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.android.trade.cart.uikit.feature.features.Feature;

/**
 * List to hold features for custom {@code View, ViewGroup, etc.}
 *
 * @param <T> controller {@code View, ViewGroup, etc.}
 */
public interface IFeatureList<T extends View> {
    /**
     * Initialize internal states of this feature list
     *
     * @param context  {@code android.content.Context}
     * @param attrs    XML attributes of the View
     * @param defStyle style to be applied to the View
     */
    void init(Context context, AttributeSet attrs, int defStyle);

    /**
     * Find the feature instance if it is added to the list
     *
     * @param clazz class of the feature instance
     * @return feature instance
     */
    Feature<? super T> findFeature(Class<? extends Feature<? super T>> clazz);

    /**
     * Add new feature to the list
     *
     * @param feature new feature instance
     * @return {@code true} if feature is added, {@code false} otherwise
     */
    boolean addFeature(Feature<? super T> feature);

    /**
     * Remove the feature if it is added to the list
     *
     * @param clazz class of the feature instance
     * @return {@code true} if feature is removed, {@code false} if feature not found
     */
    boolean removeFeature(Class<? extends Feature<? super T>> clazz);

    /**
     * Removes all features.
     */
    void clearFeatures();
}
