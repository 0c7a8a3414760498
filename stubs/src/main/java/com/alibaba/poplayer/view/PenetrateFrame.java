// Stand-in for the pop layer SDK's layer frame com.alibaba.poplayer.view.PenetrateFrame: holds the layer's web view and
// the alpha (0-255) under which a touch goes through the layer to the page below.
package com.alibaba.poplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PenetrateFrame extends FrameLayout {

    private int mPenetrateAlpha;

    public PenetrateFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPenetrateAlpha(int alpha) {
        mPenetrateAlpha = alpha;
    }

    public int getPenetrateAlpha() {
        return mPenetrateAlpha;
    }
}
