/*
 * Value object of image loading settings, created through its nested Builder: target size,
 * fixed-width and fixed-height flags, loading and failure placeholders, a scale type for each load
 * state, sharpening and loading the original picture. The constructor copies every builder field.
 * Builder setters return the builder for chaining, and any field never set keeps the Java default
 * of zero, false or null. Fields are public and mutable, so an instance can still be changed after
 * build.
 */
package com.alibaba.android.cart.kit.protocol.image;

import android.widget.ImageView;

/**
 * 图片配置
 */
public class ImageOptions {

    public int bizId;

    /**
     * Zero unless set through the builder, as with height.
     */
    public int width;

    public int height;

    // 是否固定高度
    public boolean isFixHeight;

    public boolean isFixWidth;

    /**
     * 业务自己设置的模块名
     */
    public String moduleName;

    public boolean enableSharpen;

    // 设置加载中占位图
    public int loadingPlaceholderResId;

    // 支持设置加载失败占位图
    public int failurePlaceholderResId;

    public ImageView.ScaleType successImageScaleType;

    public ImageView.ScaleType failureImageScaleType;

    public ImageView.ScaleType loadingImageScaleType;

    /**
     * The only field the builder cannot set; the constructor leaves it null, so callers assign it
     * on the built instance directly.
     */
    public Object tag;

    //是否加载原图

    public boolean isOriginalPic;

    /**
     * Reads the builder's private fields directly, which Java allows because Builder is nested in
     * this class; build() is the usual way to call it.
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
     * Setters change this builder and return it, so one builder can produce several ImageOptions.
     * Each build copies the current values, so setter calls made afterwards leave options already
     * built unchanged.
     */
    public static class Builder {
        private int bizId;

        private int width;

        private int height;

        private boolean isFixHeight;

        private boolean isFixWidth;

        private String moduleName;

        private boolean enableSharpen;

        private int loadingPlaceholderResId;

        private int failurePlaceholderResId;

        private ImageView.ScaleType successImageScaleType;

        private ImageView.ScaleType failureImageScaleType;

        private ImageView.ScaleType loadingImageScaleType;

        private boolean isOriginalPic;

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

        public Builder setLoadingPlaceholderResId(int placeholderResId) {
            this.loadingPlaceholderResId = placeholderResId;
            return this;
        }

        public Builder setFailurePlaceholderResId(int failureImageResId) {
            this.failurePlaceholderResId = failureImageResId;
            return this;
        }

        public Builder setSuccessImageScaleType(ImageView.ScaleType scaleType) {
            this.successImageScaleType = scaleType;
            return this;
        }

        public Builder setFailureImageScaleType(ImageView.ScaleType scaleType) {
            this.failureImageScaleType = scaleType;
            return this;
        }

        public Builder setLoadingImageScaleType(ImageView.ScaleType scaleType) {
            this.loadingImageScaleType = scaleType;
            return this;
        }

        public Builder setIsOriginalPic(boolean isOriginalPic) {
            this.isOriginalPic = isOriginalPic;
            return this;
        }

        /**
         * Each call returns a new ImageOptions holding a snapshot of the builder's values at that
         * moment.
         */
        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
