/*
 * Callback for feature-icon clicks with a numeric feature code, the clicked view and the item.
 */
package com.tmall.wireless.module.search.xbiz.standard;

import android.view.View;

public interface ActionFeatureListener {
    void actionFeatureClick(int feature, View v, Object o);
}
