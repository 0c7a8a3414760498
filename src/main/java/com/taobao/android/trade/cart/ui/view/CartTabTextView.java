/*
 * Tab label TextView that centers 14sp text in the tab color and can paint a vertical divider at
 * its left edge and an underline at its bottom, both over the drawn text. The dp sizes of both
 * lines are scaled by the screen density read once in init. init casts the Context to an Activity,
 * so the view must be created with an Activity context.
 */
package com.taobao.android.trade.cart.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;

import com.taobao.android.trade.cart.R;
import com.taobao.verify.Verifier;

public class CartTabTextView extends TextView {

    /**
     * Line sizes in dp; each is multiplied by mScreenDensity when drawing.
     */
    private static final int HORIZONTALINE_LINE_HEIGHT = 2;
    private static final int VERTICAL_LINE_PADDING = 12;
    private static final int VERTICAL_WIDTH_PADDING = 1;

    private boolean mIsVerticalLine = false;
    private boolean mIsHorizontaline = false;
    /**
     * Default colors used until a setter replaces them.
     */
    private int mVerticalLineColor = 0xffcccccc;//default
    private int mHorizontalineColor = Color.parseColor("#5f646e");//default
    private float mScreenDensity;

    public CartTabTextView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        init(context);
    }

    public CartTabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CartTabTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        setTextColor(context.getResources().getColor(R.color.cart_tab_text));
        setTextSize(14f);

        DisplayMetrics dm = new DisplayMetrics();//获取屏幕信息
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenDensity = dm.density;//获取当前屏幕密度
    }

    /**
     * Only this setter calls invalidate; the other three take effect on the next redraw.
     */
    void setIsHorizontaline(boolean isHorizontaline){
        mIsHorizontaline = isHorizontaline;
        invalidate();
    }

    void setIsVerticalLine(boolean isVerticalLine){
        mIsVerticalLine = isVerticalLine ;
    }

    void setHorizontalineColor(int color){
        mHorizontalineColor = color;
    }

    void setVerticalLineColor(int color){
        mVerticalLineColor = color;
    }



    /**
     * View.draw calls dispatchDraw after onDraw, so the lines are painted over the text. The
     * vertical line is 1dp wide and runs from 12dp below the top to 12dp above the bottom: at
     * density 2 and height 100 px that is the rect (0, 24, 2, 76).
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if(mIsVerticalLine) {
            Paint paint = new Paint();
            paint.setColor(mVerticalLineColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, mScreenDensity * VERTICAL_LINE_PADDING, mScreenDensity * VERTICAL_WIDTH_PADDING, getHeight() - mScreenDensity * VERTICAL_LINE_PADDING, paint);
        }
        if(mIsHorizontaline) {
            Paint paint = new Paint();
            paint.setColor(mHorizontalineColor);
            paint.setStyle(Paint.Style.FILL);
            // The underline's top sits 2dp above the bottom edge, for example 96 px for height 100
            // at density 2.
            canvas.drawRect(0, getHeight() - mScreenDensity * HORIZONTALINE_LINE_HEIGHT, getWidth() * mScreenDensity, getHeight() * mScreenDensity, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is left to TextView unchanged.
        super.onDraw(canvas);
    }
}
