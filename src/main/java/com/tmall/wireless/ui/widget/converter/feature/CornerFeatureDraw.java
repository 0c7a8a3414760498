/*
 * Draws a white rounded shape over the whole canvas from a FeatureInfo's extra map, as the
 * IFeatureDraw for corners. The public key constants name the map entries it reads, and
 * CornerDrawable reads the same keys. Unlike CornerDrawable, a missing map, a missing radius or a
 * non-positive radius draws nothing at all instead of falling back. The corner flags pick between
 * one rounded rectangle when all four are set and a per-corner path otherwise.
 */
package com.tmall.wireless.ui.widget.converter.feature;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.tmall.wireless.ui.widget.converter.model.FeatureInfo;

import java.util.Map;

public class CornerFeatureDraw implements IFeatureDraw {

    /**
     * Key whose value must parse as a positive float, in canvas units, for anything to be drawn.
     */
    public static final String RADIUS = "radius";

    /**
     * Corner keys take "true" in any letter case to round that corner; any other value or a
     * missing key leaves it square.
     */
    public static final String LEFT_TOP = "leftTop";
    public static final String LEFT_BOTTOM = "leftBottom";

    public static final String RIGHT_TOP = "rightTop";
    public static final String RIGHT_BOTTOM = "rightBottom";

    @Override
    public void draw(FeatureInfo featureInfo, Canvas canvas) {
        Map<String, String> params = featureInfo.getExtra();
        if (params == null) {
            return;
        }
        String radiusS = params.get(RADIUS);
        if (radiusS == null) {
            return;
        }
        // A parse failure is caught and leaves radius at 0, which the next check turns into an
        // early return.
        float radius = 0;
        try {
            radius = Float.valueOf(radiusS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (radius <= 0) {
            return;
        }

        boolean ltB = false;
        boolean rtB = false;
        boolean lbB = false;
        boolean rbB = false;

        String lt = params.get(LEFT_TOP);
        String lb = params.get(LEFT_BOTTOM);
        String rt = params.get(RIGHT_TOP);
        String rb = params.get(RIGHT_BOTTOM);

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
        boolean isCircle = ltB && lbB && rtB && rbB;

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The fill color is always white, whatever the caller's other settings.
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        if (isCircle) {
            RectF oval = new RectF(0, 0, width, height);// 设置个新的长方形
            canvas.drawRoundRect(oval, radius, radius, paint);
        } else {
            // Each arc sits in a d-by-d square at its corner; a square corner instead goes to the
            // canvas corner and back out by radius, so every edge segment starts and ends radius
            // away from the corners either way.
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
