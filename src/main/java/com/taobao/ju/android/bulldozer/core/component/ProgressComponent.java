/*
 * Draws a progress bar as a FrameLayout holding two full-size images: a background image and,
 * above it, a progress image that is shifted left so that only the chosen percentage of its width
 * stays inside the frame. Data keys set both image URLs, the percentage (0 to 100) and whether to
 * animate, and the style key "corner-radius" sets the clip radius. bind applies the base class's
 * values first and then calls render, which sets the rounded outline and positions the bar if the
 * view is attached. Positioning needs a real width, so it is repeated when the view attaches and
 * whenever layout changes its bounds.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.ju.android.bulldozer.core.ColorParser;

public class ProgressComponent extends ViewComponent<ProgressComponent.Progress> {

    /**
     * Private: instances come only from build, which pairs each component with a fresh Progress
     * view.
     */
    private ProgressComponent(Context context, ProgressComponent.Progress view, JSONObject definition) {
        super(context, view, definition);
    }

    public static ViewComponent<?> build(Context context, JSONObject jsonObject) {
        return new ProgressComponent(context, new Progress(context), jsonObject);
    }

    @Override
    public void onSetData(String key, String value) {
        switch (key) {
            case "bgUrl":
                view.setBgUrl(value);
                break;
            case "progressUrl":
                view.setProgressUrl(value);
                break;
            case "progress":
                // The number is taken as a percentage out of 100, because doAnimate divides it by
                // 100.
                view.setProgress(ColorParser.parseFloat(value, 0.0F));
                break;
            case "animate":
                view.setShowAnimate(ColorParser.parseBoolean(value, false));
                break;
        }
    }

    @Override
    public void onSetStyle(String key, String value) {
        switch (key) {
            case "corner-radius":
                // Written straight to the nested view's field; it only takes effect at the next
                // render.
                view.radius = (int) ColorParser.pixels(context, value);
                break;
        }
    }

    @Override
    public void bind(JSONObject data) {
        // The base bind resolves dynamic values through onSetData and onSetStyle first, so render
        // sees the new progress and radius.
        super.bind(data);
        view.render();
    }

    public static class Progress extends FrameLayout {
        /**
         * Both images fill the frame; progressImage draws above bgImage because it is added
         * second.
         */
        private TUrlImageView bgImage, progressImage;

        private int radius = 0;

        private float progress;

        /**
         * Value before the last setProgress call, compared with progress so an unchanged value is
         * not animated again.
         */
        private float oldProgress;

        private ValueAnimator valueAnimator;

        private boolean showAnimate = false;

        public Progress(@NonNull Context context) {
            super(context);
            init(context);
        }

        public Progress(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public Progress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public Progress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }

        /**
         * Order matters: the child added later draws on top, so the progress image covers the
         * background.
         */
        private void init(Context context) {
            bgImage = new TUrlImageView(context);
            progressImage = new TUrlImageView(context);
            addView(bgImage, new LayoutParams(-1, -1));
            addView(progressImage, new LayoutParams(-1, -1));
        }

        public void render() {
            if (Build.VERSION.SDK_INT >= 21) {
                // Only the uniform radius is passed, so the provider uses its "all" mode and
                // rounds every corner; a radius of 0 gives square corners.
                setOutlineProvider(new VideoComponent.RoundOutlineProvider(radius, 0, 0, 0, 0));
                setClipToOutline(true);
            }
            // While detached, positioning is left to onAttachedToWindow.
            if (ViewCompat.isAttachedToWindow(this)) {
                doAnimate();
            }
        }

        public void setBgUrl(String bgUrl) {
            bgImage.setImageUrl(bgUrl);
        }

        public void setProgressUrl(String url) {
            progressImage.setImageUrl(url);
        }

        public void setShowAnimate(boolean needAnimate) {
            this.showAnimate = needAnimate;
        }

        /**
         * Binding the same value twice makes oldProgress equal progress, so the second pass places
         * the bar without animating.
         */
        public void setProgress(float progress) {
            this.oldProgress = this.progress;
            this.progress = progress;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // New bounds change the pixel offset, so the bar must be placed again.
            if (changed) {
                doAnimate();
            }
        }

        // Slides the progress image so that its visible part matches the percentage.
        private void doAnimate() {
            // With no width yet, the offset cannot be computed; a later layout or attach calls
            // this again.
            if (getWidth() == 0) {
                return;
            }

            // end() jumps a running animation to its final position before it is replaced, so two
            // animators never move the image at once.
            if (valueAnimator != null) {
                valueAnimator.end();
                valueAnimator = null;

            }
            if (oldProgress != progress && showAnimate) {
                // The animation always starts from an empty bar (0), not from oldProgress, and
                // runs for 1000 ms.
                valueAnimator = ValueAnimator.ofFloat(0, progress);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float progress = (float) animation.getAnimatedValue() / 100;
                        // Example: progress 30 on a 200 px wide view gives x = (0.3 - 1) * 200 =
                        // -140, leaving the image's last 60 px, 30% of the width, inside the
                        // frame.
                        progressImage.setX(((progress - 1)) * getWidth());
                    }
                });
                valueAnimator.setDuration(1000);
                valueAnimator.start();
            } else {
                // Same offset without animation, used when the value has not changed or animation
                // is off.
                float value = progress / 100;
                progressImage.setX(((value - 1)) * getWidth());
            }

        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Handles the case where render ran before the view was attached and skipped
            // positioning.
            doAnimate();
        }
    }

}
