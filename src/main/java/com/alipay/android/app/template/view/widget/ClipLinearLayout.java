/*
 * A LinearLayout that clips its drawing to a rounded rectangle when its TemplateLayoutParams carry
 * a border radius. The clip is set before super.onDraw and is not restored, so later drawing on
 * this canvas in the same pass is clipped too.
 */
package com.alipay.android.app.template.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.TemplateUnitSpec;
import com.taobao.verify.Verifier;

public class ClipLinearLayout extends LinearLayout
{
    /**
     * Reused on each draw so that no objects are allocated per frame.
     */
    private Path   mClipPath = new Path();
    private Rect   mRect = new Rect();
    private RectF  mRectF = new RectF();

    public ClipLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public ClipLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // A failed cast or null params throws; the catch swallows it and drawing goes on
            // unclipped.
            TemplateLayoutParams templateLayoutParams = (TemplateLayoutParams) getLayoutParams();
            if (templateLayoutParams.borderRadius != TemplateLayoutParams.DEFAULT_UNITSPEC) {

                int borderRadius = TemplateUnitSpec
                    .getValue(templateLayoutParams.borderRadius);
                // Uses the canvas's current clip bounds, not the view's own size.
                canvas.getClipBounds(mRect);
                mRectF.set(mRect);
                mClipPath.reset();
                // Adds 4 pixels to the radius, so a radius of 10 gives corners of 14.
                mClipPath.addRoundRect(mRectF, borderRadius + 4,
                    borderRadius + 4, Path.Direction.CW);
                canvas.clipPath(mClipPath);
            }
        } catch (Throwable throwable) {
        }

        super.onDraw(canvas);
    }
}
