// Stand-in for the detail kit's RoundCornerImageView (outside code that nobody holds): an image view with rounded corners.
package com.taobao.android.detail.kit.view.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import com.alibaba.android.imagecompat.AliImageView;

public class RoundCornerImageView extends AliImageView {
    private int radius;
    private int borderPadding;
    
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }
    
    public void setBorderPadding(int borderPadding) {
        this.borderPadding = borderPadding;
        setPadding(borderPadding, borderPadding, borderPadding, borderPadding);
    }
    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
