/*
 * A RelativeLayout subclass for share content whose constructors all end in initView, which has an
 * empty body, so the view adds no children and reads no attributes.
 */
package com.taobao.ju.android.common.jui.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Description:聚口令分享内容
 */
public class ShareJklContentView extends RelativeLayout {
    public ShareJklContentView(Context context) {
        // Passes null attributes, so the two-argument constructor and then the three-argument one
        // with default style 0 run.
        this(context, null);
    }

    public ShareJklContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareJklContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
    }
}
