/*
 * Holds per-request image loading settings: module name, business id, sharpening, placeholder
 * resource ids, scale types for the loading, success and failure states, target size,
 * proportional-scaling flags and the original-picture flag. The nested Builder collects values
 * through chained setters, and build() hands the builder to the public constructor, which copies
 * them into public, mutable fields. Any value never set keeps the Java default: null for
 * references, 0 for ints, false for booleans.
 */
package com.taobao.android.trade.protocol;

import android.widget.ImageView;

/**
 * Desc: 针对图片加载做的扩展信息
 */
public class ImageOptions {

    public String moduleName;
    public int bizId;

    public boolean enableSharpen;
    /**
     * Both placeholder ids stay 0 unless the builder sets them.
     */
    public int loadingPlaceholderResId;
    public int failurePlaceholderResId;
    public boolean isOriginalPic;

    /**
     * Each scale type is null unless set on the builder.
     */
    public ImageView.ScaleType successImageScaleType;
    public ImageView.ScaleType failureImageScaleType;
    public ImageView.ScaleType loadingImageScaleType;
    public int width;
    public int height;

    /**
     * 是否按照指定高度等比例缩放
     */
    public boolean isFixHeight;

    /**
     * 是否按照指定宽度等比例缩放
     */
    public boolean isFixWidth;

    /**
     * 统一配置view唯一标识
     */
    public Object tag;

    /**
     * Reads the builder's private fields directly, which Java allows because Builder is nested in
     * this class. Later setter calls on the same builder do not change an instance already built.
     */
    public ImageOptions(Builder builder) {
        this.bizId = builder.bizId;
        this.moduleName = builder.moduleName;
        this.enableSharpen = builder.enableSharpen;
        this.loadingPlaceholderResId = builder.loadingPlaceholderResId;
        this.failurePlaceholderResId = builder.failurePlaceholderResId;
        this.successImageScaleType = builder.successImageScaleType;
        this.failureImageScaleType = builder.failureImageScaleType;
        this.loadingImageScaleType = builder.loadingImageScaleType;
        this.width = builder.width;
        this.height = builder.height;
        this.isFixHeight = builder.isFixHeight;
        this.isFixWidth = builder.isFixWidth;
        this.isOriginalPic = builder.isOriginalPic;
    }

    /**
     * Every setter stores its argument and returns this, so calls chain, as in new
     * Builder().setWidth(100).setHeight(50).build(). Setters can be called in any order, and a
     * repeated setter keeps only the last value.
     */
    public static class Builder {

        private String moduleName;
        private int bizId;

        private boolean enableSharpen;
        private int loadingPlaceholderResId;
        private int failurePlaceholderResId;
        private boolean isOriginalPic;

        private ImageView.ScaleType successImageScaleType;
        private ImageView.ScaleType failureImageScaleType;
        private ImageView.ScaleType loadingImageScaleType;

        // 指定键定的宽度、高度
        private boolean isFixHeight;
        /**
         * The constructor copies these flags into the public isFixHeight and isFixWidth fields.
         * Per those fields' comments, each flag means scaling proportionally from the given height
         * or width.
         */
        private boolean isFixWidth;

        private int width;
        private int height;

        public Builder setIsFixWidth(boolean isFixWidth) {
            this.isFixWidth = isFixWidth;
            return this;
        }

        public Builder setIsFixHeight(boolean isFixHeight) {
            this.isFixHeight = isFixHeight;
            return this;
        }


        public Builder setBizId(int bizId) {
            this.bizId = bizId;
            return this;
        }


        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setModuleName(String moduleName) {
            this.moduleName = moduleName;
            return this;
        }

        public Builder setEnableSharpen(boolean enableSharpen) {
            this.enableSharpen = enableSharpen;
            return this;
        }

        public Builder setLoadingPlaceholderResId(int loadingPlaceholderResId) {
            this.loadingPlaceholderResId = loadingPlaceholderResId;
            return this;
        }


        public Builder setFailurePlaceholderResId(int failurePlaceholderResId) {
            this.failurePlaceholderResId = failurePlaceholderResId;
            return this;
        }


        public Builder setSuccessImageScaleType(ImageView.ScaleType successImageScaleType) {
            this.successImageScaleType = successImageScaleType;
            return this;
        }


        public Builder setFailureImageScaleType(ImageView.ScaleType failureImageScaleType) {
            this.failureImageScaleType = failureImageScaleType;
            return this;
        }

        public Builder setLoadingImageScaleType(ImageView.ScaleType loadingImageScaleType) {
            this.loadingImageScaleType = loadingImageScaleType;
            return this;
        }


        public Builder setIsOriginalPic(boolean isOriginalPic) {
            this.isOriginalPic = isOriginalPic;
            return this;
        }

        /**
         * Each call returns a new instance. Two calls with no setter in between give separate
         * objects that hold equal values.
         */
        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }

}
