// Stand-in for the UI kit's rounded-corner image feature (com.taobao.uikit.feature.features.RoundFeature): keeps the
// radius; the stand-in image view draws the plain image.
package com.taobao.uikit.feature.features;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundFeature extends AbsFeature<ImageView> {

    private float radius;

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public void constructor(Context context, AttributeSet attrs, int defStyle) {
    }
}
