/*
 * Abstract feature for View subtypes that extends the taobao uikit AbsFeature with no members.
 */
package com.tmall.uikit.feature.features;

import android.view.View;

public abstract class AbsFeature<T extends View> extends com.taobao.uikit.feature.features.AbsFeature<T> {
}
