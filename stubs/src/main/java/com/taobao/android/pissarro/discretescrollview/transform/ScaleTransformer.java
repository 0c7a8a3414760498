// Stand-in for the photo picker's copy of a snapping carousel's scale transformer
// (com.taobao.android.pissarro.discretescrollview, not in the tree): items shrink away from the centre, down to the
// minimum scale one item off.
package com.taobao.android.pissarro.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        float scale = 1f - (1f - minScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class ScaleItemTransformerBuilder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public ScaleItemTransformerBuilder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
