/*
 * Fills the drawing canvas with the drawable's color, rounding any chosen subset of its four
 * corners. draw reads a radius and four per-corner flags from the FeatureInfo extra map, under the
 * key constants of CornerFeatureDraw. It falls back to ColorDrawable's plain fill when the map is
 * missing, the radius is missing or the radius is not positive. With all four flags set it draws
 * one rounded rectangle; otherwise it traces a closed path corner by corner, clockwise from the
 * left edge.
 */
package com.tmall.wireless.ui.widget.converter.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import com.tmall.wireless.ui.widget.converter.feature.CornerFeatureDraw;
import com.tmall.wireless.ui.widget.converter.feature.IFeatureDraw;
import com.tmall.wireless.ui.widget.converter.model.FeatureInfo;

import java.util.Map;

public class CornerDrawable extends ColorDrawable {


    /**
     * Supplies the extra map read on each draw; it must be non-null, since draw dereferences it
     * without a check.
     */
    final FeatureInfo featureInfo;
    final IFeatureDraw featureDraw;

    public CornerDrawable(FeatureInfo featureInfo) {
        this.featureInfo = featureInfo;
        this.featureDraw = new CornerFeatureDraw();
    }

    public CornerDrawable(int color, FeatureInfo featureInfo) {
        super(color);
        this.featureInfo = featureInfo;
        this.featureDraw = new CornerFeatureDraw();
    }


    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getColor());
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);

        Map<String, String> params = this.featureInfo.getExtra();
        if (params == null) {
            super.draw(canvas);
            return;
        }
        String radiusS = params.get(CornerFeatureDraw.RADIUS);
        Log.i("TMCornerFeatureDraw", radiusS + "");
        if (radiusS == null) {
            super.draw(canvas);
            return;
        }
        // An unparsable radius such as "abc" makes Float.valueOf throw; the catch leaves radius at
        // 0, so the radius check below falls back to the plain fill.
        float radius = 0;
        try {
            radius = Float.valueOf(radiusS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (radius <= 0) {
            super.draw(canvas);
            return;
        }

        String lt = params.get(CornerFeatureDraw.LEFT_TOP);
        String lb = params.get(CornerFeatureDraw.LEFT_BOTTOM);
        String rt = params.get(CornerFeatureDraw.RIGHT_TOP);
        String rb = params.get(CornerFeatureDraw.RIGHT_BOTTOM);

        // A flag is true only when its value is "true" in any letter case; a missing key or any
        // other value leaves that corner square.
        boolean ltB = false;
        boolean lbB = false;
        boolean rtB = false;
        boolean rbB = false;

        if (lt != null) {
            try {
                ltB = Boolean.valueOf(lt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (lb != null) {
            try {
                lbB = Boolean.valueOf(lb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (rt != null) {
            try {
                rtB = Boolean.valueOf(rt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (rb != null) {
            try {
                rbB = Boolean.valueOf(rb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        boolean isCircle = ltB & lbB & rtB & rbB;
        // Sizes come from the canvas, not from getBounds, so the shape spans the whole canvas
        // being drawn into.
        int width = canvas.getWidth();
        int height = canvas.getHeight();


        paint.setAntiAlias(true);// 设置画笔的锯齿效果

        if (isCircle) {
            RectF oval = new RectF(0, 0, width, height);// 设置个新的长方形
            canvas.drawRoundRect(oval, radius, radius, paint);
        } else {
            // d is the side of the square holding each corner arc. Example: width 100, height 60,
            // radius 10 with only the left-top flag gives an arc in (0,0,20,20) from (0,10) to
            // (10,0), then straight edges through (100,0), (100,60) and (0,60) back to (0,10).
            final float d = radius * 2;

            Path path = new Path();
            path.reset();
            path.moveTo(0, radius);
            if (ltB) {
                path.arcTo(new RectF(0, 0, d, d), 180f, +90f);
            } else {
                path.lineTo(0, 0);
                path.lineTo(radius, 0);
            }

            path.lineTo(width - radius, 0);
            if (rtB) {
                path.arcTo(new RectF(width - d, 0, width, d), -90f, +90f);
            } else {
                path.lineTo(width, 0);
                path.lineTo(width, radius);
            }

            path.lineTo(width, height - radius);
            if (rbB) {
                path.arcTo(new RectF(width - d, height - d, width, height), 0f, 90f);
            } else {
                path.lineTo(width, height);
                path.lineTo(width - radius, height);
            }

            path.lineTo(radius, height);
            if (lbB) {
                path.arcTo(new RectF(0, height - d, d, height), 90f, 90f);
            } else {
                path.lineTo(0, height);
                path.lineTo(0, height - radius);
            }

            path.lineTo(0, radius);
            path.close();//关闭
            canvas.drawPath(path, paint);
        }
    }
}
