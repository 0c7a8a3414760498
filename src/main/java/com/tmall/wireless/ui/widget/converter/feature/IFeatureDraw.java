/*
 * Contract for drawing one feature, described by a FeatureInfo, onto a given canvas.
 */
package com.tmall.wireless.ui.widget.converter.feature;

import android.graphics.Canvas;

import com.tmall.wireless.ui.widget.converter.model.FeatureInfo;

public interface IFeatureDraw {
    void draw(FeatureInfo featureInfo, Canvas canvas);
}
