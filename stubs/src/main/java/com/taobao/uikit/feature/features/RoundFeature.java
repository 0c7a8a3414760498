// Stand-in for the UI kit's rounded-corner image feature (com.taobao.uikit.feature.features.RoundFeature): keeps the
// radius; the stand-in image view draws the plain image.
package com.taobao.uikit.feature.features;

public class RoundFeature {

    private float radius;

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
