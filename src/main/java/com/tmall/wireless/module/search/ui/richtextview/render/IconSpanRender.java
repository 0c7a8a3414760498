/*
 * Supplies image drawables for rich-text spans in a TextView, sizing them from dp values. Images
 * come from the memory cache, or are fetched remotely when the cache misses. getDrawable returns a
 * wrapper at once. On a remote load, the callback later attaches the bitmap and its bounds to the
 * wrapper and invalidates the container so it redraws. When only one of width or height is
 * positive, the other is derived from the image's aspect ratio and stored back into the fields, so
 * later calls on the same renderer reuse it.
 */
package com.tmall.wireless.module.search.ui.richtextview.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.ui.util.TMImageUtil;

public class IconSpanRender implements ViewSpanRender {

    private Context context;
    TextView container;
    public int width;
    public int height;

    float lineSpacingExtra;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    public IconSpanRender(Context context, TextView container, int width, int height, float lineSpacingExtra) {
        this.context = context;
        this.container = container;

        // Offset used when drawing, also compensating the container's own line spacing where available
        if (Build.VERSION.SDK_INT >= 16) {
            // getLineSpacingExtra exists from API 16, so there the container's own spacing is
            // subtracted as well. For example, if dp2px gives 4 and the container spacing is 3,
            // the offset is -7.
            this.lineSpacingExtra = 0 - TMDeviceUtil.dp2px(context, lineSpacingExtra) - container.getLineSpacingExtra();
        } else {
            this.lineSpacingExtra = 0 - TMDeviceUtil.dp2px(context, lineSpacingExtra);
        }

        this.width = TMDeviceUtil.dp2px(context, width);
        this.height = TMDeviceUtil.dp2px(context, height);

    }

    /**
     * Only positive margins are converted from dp; zero or negative ones become 0. Returns this so
     * calls can be chained.
     */
    public IconSpanRender setMargin(int left, int top, int right, int bottom) {
        marginLeft = left > 0 ? TMDeviceUtil.dp2px(context, left) : 0;
        marginTop = top > 0 ? TMDeviceUtil.dp2px(context, top) : 0;
        marginRight = right > 0 ? TMDeviceUtil.dp2px(context, right) : 0;
        marginBottom = bottom > 0 ? TMDeviceUtil.dp2px(context, bottom) : 0;

        return this;
    }

    @Override
    public Drawable getDrawable(final Context context, String source) {

        // The text layout receives this wrapper. It draws nothing until a loaded drawable is
        // attached.
        final URLDrawable urlDrawable = new URLDrawable();
        urlDrawable.lineSpacingExtra = lineSpacingExtra;

        // A cache hit is handled synchronously: the sizes and the drawable are set before
        // returning.
        BitmapDrawable drawable = TMImageUtil.getMemCacheDrawable(source);
        if (drawable == null) {
            TMImageUtil.getRemoteBitmapDrawable(
                    context, source, width, height, false, new TMImageUtil.LoadImageListener() {
                        @Override
                        public void onSuccess(BitmapDrawable bitmapDrawable) {
                            // Aspect-ratio fill: with width 0 and height 40 for a 100x50 image,
                            // width becomes 40*100/50 = 80, with integer division truncating. If
                            // both sizes are non-positive, neither changes.
                            if (width <= 0) {
                                if (height > 0
                                        && bitmapDrawable.getIntrinsicHeight() > 0) {
                                    width = height * bitmapDrawable.getIntrinsicWidth()
                                            / bitmapDrawable.getIntrinsicHeight();
                                }
                            } else {
                                if (height <= 0 && bitmapDrawable.getIntrinsicWidth() > 0) {
                                    height = width * bitmapDrawable.getIntrinsicHeight()
                                            / bitmapDrawable.getIntrinsicWidth();
                                }
                            }
                            urlDrawable.setBounds(0, 0, width, height);
                            bitmapDrawable.setBounds(0, 0, width, height);
                            urlDrawable.drawable = bitmapDrawable;
                            // Forces the TextView to redraw so the wrapper, now holding the
                            // bitmap, gets painted.
                            container.invalidate();
                        }

                        @Override
                        public void onFail() {
                            // On failure the wrapper gets bounds but no drawable, so it reserves
                            // space and draws nothing.
                            urlDrawable.setBounds(0, 0, width, height);
                            container.invalidate();
                        }
                    });

        } else {
            if (width <= 0) {
                if (height > 0 && drawable.getIntrinsicHeight() > 0) {
                    width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                }
            } else if (height <= 0 && drawable.getIntrinsicWidth() > 0) {
                height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            }
            drawable.setBounds(0, 0, width, height);
            urlDrawable.drawable = drawable;
            urlDrawable.setBounds(0, 0, width, height);
        }

        return urlDrawable;
    }

    /**
     * Paints the attached drawable shifted vertically by lineSpacingExtra; a negative offset moves
     * it up.
     */
    final class URLDrawable extends BitmapDrawable {

        protected Drawable drawable;
        public float lineSpacingExtra;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                canvas.translate(0.0f, lineSpacingExtra);
                drawable.draw(canvas);
            }
        }
    }
}
