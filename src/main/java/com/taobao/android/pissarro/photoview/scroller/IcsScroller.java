/*
 * The same OverScroller adapter used from API 14 on, advancing the scroller exactly once per
 * computeScrollOffset call.
 */
package com.taobao.android.pissarro.photoview.scroller;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(14)
public class IcsScroller extends GingerbreadScroller {

    public IcsScroller(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return overScroller.computeScrollOffset();
    }
}
