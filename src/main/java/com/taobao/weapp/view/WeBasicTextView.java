/*
 * A TextView that switches to the shared icon font on attach when its typeface name is "iconfont"
 * and that font is loaded. After it first receives a non-zero width and height, it ignores every
 * later requestLayout call, so later changes to its text or size no longer ask for a new layout
 * from this view.
 */
package com.taobao.weapp.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.taobao.weapp.FontManager;

public class WeBasicTextView extends TextView {

    /**
     * Becomes true at the first size change with positive width and height, and no method shown
     * here ever sets it back to false.
     */
    private boolean mIsBlockRequest = false;
    private String mTypeface;

    public WeBasicTextView(Context context, String typeface) {
        super(context);
        this.mTypeface = typeface;
    }

    public WeBasicTextView(Context context, AttributeSet attrs, int defStyle, String typeface) {
        super(context, attrs, defStyle);
        this.mTypeface = typeface;
    }

    public WeBasicTextView(Context context, AttributeSet attrs, String typeface) {
        super(context, attrs);
        this.mTypeface = typeface;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //判断是否需要使用iconfont字体
        if (TextUtils.equals(mTypeface, "iconfont") &&
            FontManager.getInstance().getTypeface() != null) {
            this.setTypeface(FontManager.getInstance().getTypeface());
            this.setIncludeFontPadding(false);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mIsBlockRequest && w > 0 && h > 0) {
            mIsBlockRequest = true;
        }
    }

    @Override
    public void requestLayout() {
        // Layout requests pass through only until the first real size is known, and are dropped
        // after that.
        if (!mIsBlockRequest) {
            super.requestLayout();
        }
    }



}
