// Stand-in for the Weex SDK's drawable loader adapter type (com.taobao.weex.adapter): a renderer would ask it for a
// url's drawable for a target; no Weex renderer runs here.
package com.taobao.weex.adapter;

import android.graphics.drawable.Drawable;

public interface IDrawableLoader {
    void setDrawable(String url, DrawableTarget target, DrawableStrategy strategy);

    interface DrawableTarget {
    }

    interface StaticTarget extends DrawableTarget {
        void setDrawable(Drawable drawable, boolean resetBounds);
    }
}
