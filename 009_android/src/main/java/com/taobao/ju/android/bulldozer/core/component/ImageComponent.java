/*
 * Shows an image loaded from a URL, with corners rounded on the decoded bitmap instead of on the
 * view. A style key for a corner radius sets both the inherited background radii and the radii on
 * RoundCornerProcessor. That processor is attached to the load options used by every "url" load.
 * applyConfig applies styles before data, and bind applies dynamic styles before dynamic data, so
 * radii are set before the URL load that uses them.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.pexode.PexodeOptions;
import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.uikit.extend.feature.features.PhenixOptions;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.ju.android.bulldozer.core.ViewUtils2;

public class ImageComponent extends Component2<TUrlImageView> {
    /**
     * This one processor instance is shared with phenixOptions, so changes made by the radius
     * setters carry into later loads.
     */
    private RoundCornerProcessor cornerProcessor = new RoundCornerProcessor();

    /**
     * The options are built once for each component and passed to every non-empty URL load.
     */
    private final PhenixOptions phenixOptions = new PhenixOptions().schedulePriority(3).bitmapProcessors(new BitmapProcessor[]{cornerProcessor});

    public class RoundCornerProcessor implements BitmapProcessor {

        private float topRightRadius;

        private float topLeftRadius;

        private float bottomRightRadius;

        private float bottomLeftRadius;

        @Override
        public String getId() {
            // The id combines all four radii. For example, a radius of 8 on every corner gives
            // "A8.0$B8.0$C8.0$D8.0", so processors with equal radii report equal ids.
            return "A" + topRightRadius + "$B" + topLeftRadius + "$C" + bottomRightRadius + "$D" + bottomLeftRadius;
        }

        @Override
        public Bitmap process(@NonNull String key, @NonNull BitmapSupplier supplier, @NonNull Bitmap bitmap) {
            // When no radius is positive, the decoded bitmap is returned unchanged.
            if (hasRadius()) {
                Paint paint = new Paint();
                paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setAntiAlias(true);
                Path path = new Path();
                path.reset();

                float w = bitmap.getWidth();
                float h = bitmap.getHeight();
                // adj scales view-pixel radii to bitmap pixels. A 400-pixel-wide bitmap shown in a
                // 200-pixel view gives adj 2, so a 10px radius becomes 20 bitmap pixels. Before
                // layout the view width is 0, and the radii are used unscaled.
                float adj = view.getWidth() > 0 ? w / view.getWidth() : 1f;

                // left top
                float x = topLeftRadius * adj;
                float d = topLeftRadius * 2 * adj;
                // The outline is traced clockwise, starting on the left edge just below the
                // top-left corner. Each corner is either a quarter arc inside a square twice the
                // radius wide, or straight lines through the square corner.
                path.moveTo(0, x);
                if (topLeftRadius > 0) {
                    // Sweeping 90 degrees from 180 moves along the arc from the left edge to the
                    // top edge. The later corners use start angles of 270, 0 and 90 in the same
                    // way.
                    path.arcTo(new RectF(0, 0, d, d), 180, 90);
                } else {
                    path.lineTo(0, 0);
                    path.lineTo(x, 0);
                }

                // right top
                x = topRightRadius * adj;
                d = topRightRadius * 2 * adj;
                path.lineTo(w - x, 0);
                if (topRightRadius > 0) {
                    path.arcTo(new RectF(w - d, 0, w, d), 270, 90);
                } else {
                    path.lineTo(w, 0);
                    path.lineTo(w, x);
                }

                // right bottom
                x = bottomRightRadius * adj;
                d = bottomRightRadius * 2 * adj;
                path.lineTo(w, h - x);
                if (bottomRightRadius > 0) {
                    path.arcTo(new RectF(w - d, h - d, w, h), 0, 90);
                } else {
                    path.lineTo(w, h);
                    path.lineTo(w - bottomRightRadius, h);
                }

                // left bottom
                x = bottomLeftRadius * adj;
                d = bottomLeftRadius * 2 * adj;
                path.lineTo(x, h);
                if (bottomLeftRadius > 0) {
                    path.arcTo(new RectF(0, h - d, d, h), 90, 90);
                } else {
                    path.lineTo(0, h);
                    path.lineTo(0, h - x);
                }

                // left top
                path.lineTo(0, adj * topLeftRadius);
                path.close();

                // The shaped image is drawn into a new bitmap of the same size taken from the
                // supplier. PexodeOptions.CONFIG is used when the source has no config. The shader
                // still samples the original bitmap, and pixels outside the path are left
                // unpainted.
                bitmap = supplier.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig() != null ? bitmap.getConfig() : PexodeOptions.CONFIG);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawPath(path, paint);
            }

            return bitmap;
        }


        void setRadius(float radius) {
            // This sets all four corners, so whichever of this call and a per-corner style is
            // applied last decides that corner.
            topRightRadius = topLeftRadius = bottomRightRadius = bottomLeftRadius = radius;
        }

        void setTopRightRadius(float topRightRadius) {
            this.topRightRadius = topRightRadius;
        }

        void setTopLeftRadius(float topLeftRadius) {
            this.topLeftRadius = topLeftRadius;
        }

        void setBottomRightRadius(float bottomRightRadius) {
            this.bottomRightRadius = bottomRightRadius;
        }

        void setBottomLeftRadius(float bottomLeftRadius) {
            this.bottomLeftRadius = bottomLeftRadius;
        }

        private boolean hasRadius() {
            return topRightRadius > 0 || topLeftRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0;
        }
    }

    private ImageComponent(Context context, TUrlImageView view, JSONObject config) {
        super(context, view, config);
    }

    @Override
    public void onSetStyle(String key, String value) {
        // applyStyle has already applied these same keys to the background drawable before calling
        // this method, so both the background and the image itself get rounded.
        switch (key) {
            case "corner-radius":
                cornerProcessor.setRadius(ViewUtils2.pixels(context, value));
                break;
            case "radius-top-right":
                cornerProcessor.setTopRightRadius(ViewUtils2.pixels(context, value));
                break;
            case "radius-top-left":
                cornerProcessor.setTopLeftRadius(ViewUtils2.pixels(context, value));
                break;
            case "radius-bottom-right":
                cornerProcessor.setBottomRightRadius(ViewUtils2.pixels(context, value));
                break;
            case "radius-bottom-left":
                cornerProcessor.setBottomLeftRadius(ViewUtils2.pixels(context, value));
                break;
        }
    }

    @Override
    public void onSetData(String key, String value) {
        switch (key) {
            case "url":
                // A null or empty URL clears the image instead of starting a load.
                if (!TextUtils.isEmpty(value))
                    view.setImageUrl(value, phenixOptions);
                else
                    view.setImageUrl(null);
                break;
        }
    }

    public static ImageComponent build(Context context, JSONObject config) {
        TUrlImageView view = new TUrlImageView(context);
        // CENTER_CROP fills the view's bounds, so the rounded bitmap is scaled and cropped to the
        // view.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageComponent(context, view, config);
    }

}
