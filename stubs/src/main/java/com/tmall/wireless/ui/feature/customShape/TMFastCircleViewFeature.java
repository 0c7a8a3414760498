// Stand-in for the Tmall UI kit's circle feature (com.tmall.wireless.ui.feature.customShape), which TMIV recognises to
// give its images the "oval" converter; no caller adds one.
package com.tmall.wireless.ui.feature.customShape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tmall.uikit.feature.features.AbsFeature;

public class TMFastCircleViewFeature extends AbsFeature<View> {
    @Override
    public void constructor(Context context, AttributeSet attrs, int defStyle) {
    }
}
