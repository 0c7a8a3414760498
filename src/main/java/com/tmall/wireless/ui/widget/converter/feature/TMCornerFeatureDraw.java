/*
 * Paints an opaque white rounded shape onto a canvas; the radius and which corners are rounded
 * come from the config's extra map. The string constants are that map's keys and are shared with
 * the corner color drawable. Nothing is drawn when the map or the radius is missing, fails to
 * parse or is not positive. When all four flags are true, one rounded rectangle covers the canvas;
 * otherwise a clockwise path arcs only at the flagged corners.
 */
package com.tmall.wireless.ui.widget.converter.feature;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tmall.wireless.ui.widget.converter.config.TMFeatureConfig;

import java.util.Map;

public class TMCornerFeatureDraw implements IFeatureDraw {

    /**
     * The radius value is parsed as a float and the four corner values as booleans.
     */
    public static final String RADIUS = "radius";
    public static final String LEFT_TOP = "leftTop";
    public static final String LEFT_BOTTOM ="leftBottom";
    public static final String RIGHT_TOP = "rightTop";
    public static final String RIGHT_BOTTOM ="rightBottom";

    @Override
    public void draw(TMFeatureConfig config, Canvas canvas) {
        Map<String, String> extra = config.extra;
        if (extra == null)
            return;
        String radiusStr = extra.get(RADIUS);
        if (radiusStr == null) {
            return;
        }
        float radius = 0;
        try {
            radius = Float.valueOf(radiusStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This also covers a radius that failed to parse, since radius keeps its initial 0.
        if (radius <= 0) {
            return;
        }
        boolean leftTop = false;
        boolean leftBottom = false;
        boolean rightTop = false;
        boolean rightBottom = false;
        String leftTopStr = extra.get(LEFT_TOP);
        String leftBottomStr = extra.get(LEFT_BOTTOM);
        String rightTopStr = extra.get(RIGHT_TOP);
        String rightBottomStr = extra.get(RIGHT_BOTTOM);
        try {
            // Absent keys stay false, so a map holding only a radius takes the path branch and
            // draws all four corners square.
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
        boolean sameRadius = (leftTop & leftBottom & rightTop & rightBottom);

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Paint paint = new Paint();
        // The fill color is fixed here and is not read from the config.
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
        if (sameRadius) {
            Rect bounds = new Rect(0, 0, width, height);
            RectF rectF = new RectF(bounds);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else {
            // Example with radius 10 and width 200: the top-left arc box is (0,0)-(20,20) and the
            // top edge runs to x=190. The top-right arc uses the box (180,0)-(200,20) and sweeps
            // from 270 degrees through 90 more.
            float diameter = radius * 2;
            Path path = new Path();
            path.reset();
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
