/*
 * Holds immutable display options for an image load: a placeholder for loading and one for
 * failure, each given as a resource id or a Drawable, and a scale type for the loading, failure
 * and success states. Values are gathered on the nested Builder through chained setters and copied
 * once into the final fields by build(), so later setter calls on the Builder never reach an
 * instance that is already built.
 */
package com.alibaba.taodetail.base.adapter.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageOptions {
    
    private final ImageView.ScaleType failImgScaleType;
    private final ImageView.ScaleType successImgScaleType;
    private final ImageView.ScaleType loadingImgScaleType;
    /**
     * Resource ids are 0 when the matching Builder setter was never called.
     */
    private final int imageResOnLoading;
    private final int imageResOnFail;
    /**
     * Drawables are null when unset; a resource id and a Drawable can both be set for the same
     * state, as nothing here chooses between them.
     */
    private final Drawable imageOnLoading;
    private final Drawable imageOnFail;

    /**
     * Public, so new ImageOptions(builder) matches builder.build(); a null builder throws
     * NullPointerException at the first field read.
     */
    public ImageOptions(Builder builder) {
        imageResOnLoading = builder.imageResOnLoading;
        imageResOnFail = builder.imageResOnFail;
        imageOnLoading = builder.imageOnLoading;
        imageOnFail = builder.imageOnFail;
        failImgScaleType = builder.failImgScaleType;
        successImgScaleType = builder.successImgScaleType;
        loadingImgScaleType = builder.loadingImgScaleType;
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

        /**
         * Scale types stay null unless set.
         */
        private ImageView.ScaleType failImgScaleType;
        private ImageView.ScaleType successImgScaleType;
        private ImageView.ScaleType loadingImgScaleType;

        private int imageResOnLoading = 0;
        private int imageResOnFail = 0;
        private Drawable imageOnLoading = null;
        private Drawable imageOnFail = null;

        public Builder(){
        }

        /**
         * Setters return this so calls chain, e.g. new Builder().setImageResOnFail(id).build().
         */
        public Builder setImageResOnLoading(int imageResOnLoading) {
            this.imageResOnLoading = imageResOnLoading;
            return this;
        }

        public Builder setLoadingImgScaleType(ImageView.ScaleType loadingImgScaleType) {
            this.loadingImgScaleType = loadingImgScaleType;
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

        public Builder setImageOnLoading(Drawable loadingDrawable) {

            this.imageOnLoading = loadingDrawable;
            return this;
        }

        public Builder setImageOnFail(Drawable failDrawable) {

            this.imageOnFail = failDrawable;
            return this;
        }

        /**
         * Each call makes a fresh instance from the current values, so one Builder can yield
         * several option sets.
         */
        public ImageOptions build() {
            return new ImageOptions(this);
        }


    }
}
