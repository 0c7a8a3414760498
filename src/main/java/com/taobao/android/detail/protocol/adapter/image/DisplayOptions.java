/*
 * Holds image display settings: placeholder resource ids and drawables for the loading and failure
 * states, plus scale types for the loading, success and failure states. Instances come from the
 * nested Builder, whose setters return the builder for chaining. build copies each builder value
 * into a final field, so reassigning a builder field afterwards leaves an already built instance
 * unchanged. Unset resource ids stay 0, and unset drawables and scale types stay null.
 */
package com.taobao.android.detail.protocol.adapter.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DisplayOptions {
    /**
     * 0 is the builder default, meaning no resource id was given.
     */
    private final int imageResOnLoading;
    private final int imageResOnFail;
    /**
     * Drawable placeholders are stored alongside the resource ids, and both forms can be set at
     * once, because setting one never clears the other.
     */
    private final Drawable imageOnLoading;
    private final Drawable imageOnFail;
    /**
     * Each scale type stays null when its builder setter is never called.
     */
    private final ImageView.ScaleType failImgScaleType;
    private final ImageView.ScaleType successImgScaleType;
    private final ImageView.ScaleType loadingImgScaleType;

    /**
     * Public, so any Builder can be passed in directly, and it reads the builder's values as they
     * are at call time.
     */
    public DisplayOptions(Builder builder) {
        this.imageResOnLoading = builder.imageResOnLoading;
        this.imageResOnFail = builder.imageResOnFail;
        this.imageOnLoading = builder.imageOnLoading;
        this.imageOnFail = builder.imageOnFail;
        this.failImgScaleType = builder.failImgScaleType;
        this.successImgScaleType = builder.successImgScaleType;
        this.loadingImgScaleType = builder.loadingImgScaleType;
    }

    public ImageView.ScaleType getFailImgScaleType() {
        return failImgScaleType;
    }

    public ImageView.ScaleType getSuccessImgScaleType() {
        return successImgScaleType;
    }

    public ImageView.ScaleType getLoadingImgScaleType() {
        return loadingImgScaleType;
    }

    public int getImageResOnLoading() {
        return imageResOnLoading;
    }

    public int getImageResOnFail() {
        return imageResOnFail;
    }

    public Drawable getImageOnLoading() {
        return imageOnLoading;
    }

    public Drawable getImageOnFail() {
        return imageOnFail;
    }

    public static class Builder {
        private int imageResOnLoading = 0;
        private int imageResOnFail = 0;
        private Drawable imageOnLoading = null;
        private Drawable imageOnFail = null;
        private ImageView.ScaleType failImgScaleType;
        private ImageView.ScaleType successImgScaleType;
        private ImageView.ScaleType loadingImgScaleType;

        public Builder setImageResOnLoading(int resId) {
            this.imageResOnLoading = resId;
            return this;
        }

        public Builder setLoadingImgScaleType(ImageView.ScaleType scaleType) {
            this.loadingImgScaleType = scaleType;
            return this;
        }

        public Builder setFailImgScaleType(ImageView.ScaleType failImgScaleType) {
            this.failImgScaleType = failImgScaleType;
            return this;
        }

        public Builder setSuccessImgScaleType(ImageView.ScaleType successImgScaleType) {
            this.successImgScaleType = successImgScaleType;
            return this;
        }

        public Builder setImageResOnFail(int imageResOnFail) {
            this.imageResOnFail = imageResOnFail;
            return this;
        }

        public Builder setImageOnLoading(Drawable imageOnLoading) {
            this.imageOnLoading = imageOnLoading;
            return this;
        }

        public Builder setImageOnFail(Drawable imageOnFail) {
            this.imageOnFail = imageOnFail;
            return this;
        }

        /**
         * Each call builds a new instance from the current builder state, so one builder can
         * produce several options objects.
         */
        public DisplayOptions build() {
            return new DisplayOptions(this);
        }
    }
}
