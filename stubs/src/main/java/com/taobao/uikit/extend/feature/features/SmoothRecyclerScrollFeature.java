// Stand-in for the UI kit's smooth-scroll feature of a recycler view (com.taobao.uikit.extend.feature.features): it
// would pause image loads during a fling; the stand-in's image views load at once, so it holds nothing to pause.
package com.taobao.uikit.extend.feature.features;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.taobao.uikit.feature.features.AbsFeature;

public class SmoothRecyclerScrollFeature extends AbsFeature<RecyclerView> {
    @Override
    public void constructor(Context context, AttributeSet attrs, int defStyle) {
    }
}
