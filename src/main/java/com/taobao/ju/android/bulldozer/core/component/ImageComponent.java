/*
 * Loads an image from a url into a center-cropped TUrlImageView and can round each of its four
 * corners. Radius style keys set the corners on a single RoundedCornerProcessor, which the load
 * options hand to the image library. When any radius is positive, the processor redraws the loaded
 * bitmap clipped to a rounded path. The processor's id includes all four radii, so different
 * corner settings give different ids.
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
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.pexode.PexodeOptions;
import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.uikit.extend.feature.features.PhenixOptions;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class ImageComponent extends ViewComponent<TUrlImageView> {

    /**
     * The same processor instance is held inside phenixOptions, so radius styles set after the
     * options are built still reach later loads.
     */
    private RoundedCornerProcessor radiusProcessor = new RoundedCornerProcessor();
    private final PhenixOptions phenixOptions = new PhenixOptions().schedulePriority(3)
            .bitmapProcessors(radiusProcessor);

    ImageComponent(Context context, TUrlImageView view, JSONObject definition) {
        super(context, view, definition);

    }

    @Override
    public void onSetStyle(String key, String value) {
        // corner-radius sets all four corners; a single-corner key handled after it overrides just
        // that corner, while one handled before it is overwritten. Unknown keys are ignored.
        switch (key) {
            case "corner-radius": {
                radiusProcessor.setAllRadii(ColorParser.pixels(context, value));
                break;
            }
            case "radius-top-right": {
                radiusProcessor.setTopRightRadius(ColorParser.pixels(context, value));
                break;
            }
            case "radius-top-left": {
                radiusProcessor.setTopLeftRadius(ColorParser.pixels(context, value));
                break;
            }
            case "radius-bottom-right": {
                radiusProcessor.setBottomRightRadius(ColorParser.pixels(context, value));
                break;
            }
            case "radius-bottom-left": {
                radiusProcessor.setBottomLeftRadius(ColorParser.pixels(context, value));
                break;
            }
        }
    }

    @Override
    public void onSetData(String key, String value) {
        switch (key) {
            case "url": {
                if (!TextUtils.isEmpty(value)) {
                    // An empty or missing url clears the image instead of loading one.
                    this.view.setImageUrl(value, phenixOptions);
                } else {
                    this.view.setImageUrl(null);
                }
                break;
            }
        }
    }

    public static ImageComponent build(Context context, JSONObject definition) {
        TUrlImageView imageView = new TUrlImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageComponent(context, imageView, definition);
    }

    public class RoundedCornerProcessor implements BitmapProcessor {

        private float topRightRadius;
        private float topLeftRadius;
        private float bottomRightRadius;
        private float bottomLeftRadius;

        /**
         * Example: all four radii at 8 give "A8.0$B8.0$C8.0$D8.0".
         */
        @Override
        public String getId() {
            return "A" + topRightRadius + "$B" + topLeftRadius + "$C" + bottomRightRadius + "$D"
                    + bottomLeftRadius;
        }

        /**
         * Traces a closed path clockwise, starting below the top-left corner, and fills it with a
         * shader of the input bitmap at the same coordinates, so only pixels inside the path are
         * drawn onto the output; the input is returned unchanged when no radius is positive.
         */
        @Override
        public Bitmap process(@NonNull String url, @NonNull BitmapSupplier bitmapSupplier,
                @NonNull Bitmap in) {
            if (hasRadius()) {
                Paint paint = new Paint();
                // CLAMP tiling with no matrix draws the bitmap at its own pixel coordinates, which
                // match the path built in bitmap pixels.
                paint.setShader(new BitmapShader(in, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setAntiAlias(true);

                Path path = new Path();
                path.reset();


                float vw = in.getWidth();
                float vh = in.getHeight();
                // Radii are in view pixels and are converted to bitmap pixels. Example: a 400 px
                // wide bitmap in a 200 px wide view gives scale 2, so an 8 px radius becomes 16
                // and its arc box is 32 by 32.
                // Before layout the view width is still zero, so the radii are then used unscaled.
                float scale = view.getWidth() > 0 ? vw / view.getWidth() : 1f;


                //draw top left radius
                float radius = topLeftRadius * scale;
                // r is the diameter, the side of the square box that each corner arc fits in.
                float r = topLeftRadius * 2 * scale;

                path.moveTo(0, radius);
                // The arc from 180 to 270 degrees runs from the left edge up to the top edge; with
                // no radius the path goes straight into the square corner.
                if (topLeftRadius > 0) {
                    path.arcTo(new RectF(0, 0, r, r), 180, 90);
                } else {
                    path.lineTo(0, 0);
                    path.lineTo(radius, 0);
                }
                //draw top right radius
                RectF rect;
                radius = topRightRadius * scale;
                r = topRightRadius * 2 * scale;
                // The top edge ends where the top-right arc begins.
                path.lineTo(vw - radius, 0);
                if (topRightRadius > 0) {
                    rect = new RectF(vw - r, 0, vw, r);
                    // Each later arc starts 90 degrees on from the one before, which keeps the
                    // path clockwise.
                    path.arcTo(rect, 270, 90);
                } else {
                    path.lineTo(vw, 0);
                    path.lineTo(vw, radius);
                }
                //draw bottom right radius
                radius = bottomRightRadius * scale;
                r = bottomRightRadius * 2 * scale;
                path.lineTo(vw, vh - radius);
                if (bottomRightRadius > 0) {
                    rect = new RectF(vw - r, vh - r, vw, vh);
                    path.arcTo(rect, 0, 90);
                } else {
                    path.lineTo(vw, vh);
                    path.lineTo(vw - bottomRightRadius, vh);
                }
                //draw bottom left radius
                radius = bottomLeftRadius * scale;
                r = bottomLeftRadius * 2 * scale;
                path.lineTo(radius, vh);
                if (bottomLeftRadius > 0) {
                    rect = new RectF(0, vh - r, r, vh);
                    path.arcTo(rect, 90, 90);
                } else {
                    path.lineTo(0, vh);
                    path.lineTo(0, vh - radius);
                }
                //close
                path.lineTo(0, topLeftRadius * scale);
                path.close();

                // The output has the input's size and config, or PexodeOptions.CONFIG when the
                // input reports no config.
                Bitmap out = bitmapSupplier.get(in.getWidth(), in.getHeight(),
                        in.getConfig() != null ? in.getConfig() : PexodeOptions.CONFIG);
                Canvas canvas = new Canvas(out);
                canvas.drawPath(path, paint);
                return out;
            }

            return in;
        }

        void setAllRadii(float radius) {
            this.topRightRadius = radius;
            this.topLeftRadius = radius;
            this.bottomRightRadius = radius;
            this.bottomLeftRadius = radius;
        }

        void setTopRightRadius(float radius) {
            this.topRightRadius = radius;
        }

        void setTopLeftRadius(float radius) {
            this.topLeftRadius = radius;
        }

        void setBottomRightRadius(float radius) {
            this.bottomRightRadius = radius;
        }

        void setBottomLeftRadius(float radius) {
            this.bottomLeftRadius = radius;
        }

        private boolean hasRadius() {
            return topRightRadius > 0 || topLeftRadius > 0 || bottomRightRadius > 0
                    || bottomLeftRadius > 0;
        }
    }


}
