/*
 * Draws one selectable option as a framed box and paints its text directly in onDraw instead of
 * using a child TextView. bindData stores an element and sizes the box from its text through
 * ComponentMeasure. click and checkOff change the element's own selected flag and swap the text
 * color and background together, so the element and the view stay in step. Group views drive these
 * methods and read isChecked, which reads the element directly. bindData must run before the view
 * is measured or clicked, because onMeasure reads mSize and click reads mElement.
 */
package com.taobao.tao.sku.view.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.taobao.android.sku.R;
import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.sku.util.SkuStyleUtils;
import com.taobao.tao.sku.view.component.render.ComponentMeasure;
import com.taobao.verify.Verifier;

public class CheckView extends FrameLayout {
    private static final float mTextSize = AppContext.SIZE_12;
    private Paint drawPaint = new Paint();
    private int mColor;
    private int color_text_nor;
    private int color_text_selected;
    private BaseInputView.Element mElement;
    private ComponentMeasure.BoxSize mSize;

    public CheckView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        init(context);
    }

    private void init(Context context) {
        color_text_nor = context.getResources().getColor(R.color.taosku_tabwidget);
        color_text_selected = context.getResources().getColor(R.color.taosku_white);
        drawPaint.setTextAlign(Paint.Align.LEFT);
        drawPaint.setColor(mColor);
        drawPaint.setAntiAlias(true);
        drawPaint.setTextSize(mTextSize);
        // The text color starts as the normal one. The selected color and background are applied
        // later, and only when bindData or click finds a reason to.
        mColor = color_text_nor;
        setBackgroundResource(R.drawable.taosku_prop_bg_nor);
    }

    public void bindData(BaseInputView.Element paramElement) {
        mElement = paramElement;
        mSize = ComponentMeasure.getOuterBoxSize(paramElement.text);
        // Only a selected element changes the style here, because init already set the normal
        // color and background. The selected background variant follows the style flags.
        if (paramElement.selected) {
            mColor = color_text_selected;
            if (SkuStyleUtils.isTMallStyle())
                setBackgroundResource(R.drawable.taosku_prop_selected_tmall_bg);
            else if (SkuStyleUtils.isJhsStyle())
                setBackgroundResource(R.drawable.taosku_prop_selected_jhs_bg);
            else
                setBackgroundResource(R.drawable.taosku_prop_selected_bg);
        }
    }

    /**
     * Toggles the option and returns the new selected state. A selected element is cleared through
     * checkOff; otherwise it is marked selected and styled with the same background choice as
     * bindData.
     */
    public boolean click() {
        if (mElement.selected) {
            checkOff();
        } else {
            mElement.selected = true;
            mColor = this.color_text_selected;
            if (SkuStyleUtils.isTMallStyle())
                setBackgroundResource(R.drawable.taosku_prop_selected_tmall_bg);
            else if (SkuStyleUtils.isJhsStyle())
                setBackgroundResource(R.drawable.taosku_prop_selected_jhs_bg);
            else
                setBackgroundResource(R.drawable.taosku_prop_selected_bg);
        }
        return mElement.selected;
    }

    public void checkOff() {
        // The guard means clearing an option that is not selected changes nothing, so
        // RadioGroupView can call this on every other view without a check.
        if (mElement.selected) {
            mElement.selected = false;
            mColor = color_text_nor;
            setBackgroundResource(R.drawable.taosku_prop_bg_nor);
        }
    }

    public boolean isChecked() {
        return mElement.selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if ((mElement != null) && (!TextUtils.isEmpty(mElement.text))) {
            this.drawPaint.setColor(this.mColor);
            String str = mElement.text;
            // Centers the text horizontally. For a box 100 wide holding text that measures 44,
            // drawing starts at (100 - 44) / 2 = 28.
            int x = (mSize.width - ComponentMeasure.getSize(str)) / 2;
            // The baseline sits a fixed distance down and moves one further step for each line
            // beyond the first. With lines at its default of 1, the middle term is zero.
            int y = AppContext.getSize(24)
                    + (mSize.lines - 1) * AppContext.getSize(10)
                    + AppContext.getSize(4) / 6;
            canvas.drawText(str, x, y, this.drawPaint);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The size from bindData replaces whatever super measured, so the box keeps that size
        // whatever specs the parent passes.
        setMeasuredDimension(this.mSize.width, this.mSize.height);
    }
}
