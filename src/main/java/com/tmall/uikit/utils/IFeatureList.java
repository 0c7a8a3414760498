/*
 * Re-exports the taobao uikit IFeatureList for View subtypes under the tmall package, unchanged.
 */
package com.tmall.uikit.utils;

import android.view.View;

public interface IFeatureList<T extends View> extends com.taobao.uikit.utils.IFeatureList<T> {
}
