/*
 * Fills a solid color with rounded corners. The radius and the per-corner flags come from the
 * config's extra map, under the keys defined by the corner feature draw. A missing map, a missing
 * or unparsable radius, or a radius of zero or less all fall back to the plain ColorDrawable fill.
 * When every corner is flagged, one rounded rectangle is drawn; otherwise a path is traced
 * clockwise and arcs only at the flagged corners.
 */
package com.tmall.wireless.ui.widget.converter.colordrawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

import com.tmall.wireless.ui.widget.converter.config.TMFeatureConfig;
import com.tmall.wireless.ui.widget.converter.feature.IFeatureDraw;
import com.tmall.wireless.ui.widget.converter.feature.TMCornerFeatureDraw;

import java.util.Map;

public class TMCornerColorDrawable extends ColorDrawable {

    /**
     * Read on every draw for its extra map, so it must be non-null by the time draw runs.
     */
    final TMFeatureConfig config;

    final IFeatureDraw featureDraw;

    public TMCornerColorDrawable(TMFeatureConfig config) {
        this.config = config;
        featureDraw = new TMCornerFeatureDraw();
    }

    public TMCornerColorDrawable(int color, TMFeatureConfig config) {
        super(color);
        this.config = config;
        featureDraw = new TMCornerFeatureDraw();
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getColor());
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        Map<String, String> extra = config.extra;
        if (extra == null) {
            super.draw(canvas);
            return;
        }
        String radiusStr = extra.get(TMCornerFeatureDraw.RADIUS);
        if (radiusStr == null) {
            super.draw(canvas);
            return;
        }
        float radius = 0;
        try {
            // A value like "abc" throws; the exception is printed and radius stays 0, which the
            // check below turns into the plain fill.
            radius = Float.valueOf(radiusStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (radius <= 0) {
            super.draw(canvas);
            return;
        }

        boolean leftTop = false;
        boolean leftBottom = false;
        boolean rightTop = false;
        boolean rightBottom = false;
        String leftTopStr = extra.get(TMCornerFeatureDraw.LEFT_TOP);
        String leftBottomStr = extra.get(TMCornerFeatureDraw.LEFT_BOTTOM);
        String rightTopStr = extra.get(TMCornerFeatureDraw.RIGHT_TOP);
        String rightBottomStr = extra.get(TMCornerFeatureDraw.RIGHT_BOTTOM);
        try {
            // Boolean.valueOf gives true only for "true" in any letter case, so any other value,
            // such as "yes", leaves that corner square.
            if(leftTopStr != null)
                leftTop = Boolean.valueOf(leftTopStr);
            if(leftBottomStr != null)
                leftBottom = Boolean.valueOf(leftBottomStr);
            if(rightTopStr != null)
                rightTop = Boolean.valueOf(rightTopStr);
            if(rightBottomStr != null)
                rightBottom = Boolean.valueOf(rightBottomStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-short-circuit AND: the round-rect shortcut is taken only when all four flags are
        // true, because drawRoundRect rounds every corner alike.
        boolean sameRadius = (leftTop & leftBottom & rightTop & rightBottom);

        // The size is taken from the canvas, not from getBounds, so the shape spans the whole
        // canvas.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setAntiAlias(true);
        if (sameRadius) {
            Rect bounds = new Rect(0, 0, width, height);
            RectF rectF = new RectF(bounds);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else {
            // Worked example with radius 8 on a 100x50 canvas and only leftTop set: the path
            // starts at (0,8) and arcs to (8,0). It runs to (92,0), squares the corner through
            // (100,0) and (100,8), goes down to (100,42), and continues the same way until it
            // closes at (0,8).
            float diameter = radius * 2;
            Path path = new Path();
            path.reset();
            // Each corner branch ends where the next straight edge begins. A square corner steps
            // through the canvas corner, and an arced corner sweeps 90 degrees inside a box two
            // radii wide.
            path.moveTo(0, radius);

            if (leftTop) {
                path.arcTo(new RectF(0, 0, diameter, diameter), 180, 90);
            } else {
                path.lineTo(0, 0);
                path.lineTo(radius, 0);
            }
            path.lineTo(width - radius, 0);

            if (rightTop) {
                path.arcTo(new RectF(width - diameter, 0, width, diameter), 270, 90);
            } else {
                path.lineTo(width, 0);
                path.lineTo(width, radius);
            }
            path.lineTo(width, height - radius);

            if (rightBottom) {
                path.arcTo(new RectF(width - diameter, height - diameter, width, height), 0, 90);
            } else {
                path.lineTo(width, height);
                path.lineTo(width - radius, height);
            }
            path.lineTo(radius, height);

            if (leftBottom) {
                path.arcTo(new RectF(0, height - diameter, diameter, height), 90, 90);
            } else {
                path.lineTo(0, height);
                path.lineTo(0, height - radius);
            }
            path.lineTo(0, radius);

            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
