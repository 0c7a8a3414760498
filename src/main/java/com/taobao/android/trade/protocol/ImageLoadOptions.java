/*
 * Carries image-loading settings such as size, placeholders, scale types and sharpening, filled in
 * through the nested Builder, whose setters each return the builder for chaining and whose build
 * copies its fields into a new options object. Any setting never set keeps its Java default of
 * zero, false or null.
 */
package com.taobao.android.trade.protocol;

import android.widget.ImageView;

/**
 * 封装图片加载的一些选项
 */
public class ImageLoadOptions {

    //模块名
    public String moduleName;
    //是否开启锐化
    public boolean enableSharpen;
    //加载中显示的图片
    public int loadingPlaceholderResId;
    //加载失败显示的图片
    public int failurePlaceholderResId;
    //加载成功显示的scaleType
    public ImageView.ScaleType successImageScaleType;
    //加载失败显示的scaleType
    public ImageView.ScaleType failureImageScaleType;
    //加载中显示的scaleType
    public ImageView.ScaleType loadingImageScaleType;

    /**
     * bizId, width and height stay 0 when their builder setters are not called.
     */
    public int bizId;

    public int width;
    public int height;

    /**
     * Set through setIsFixWidth and setIsFixHeight; both are false by default.
     */
    public boolean isFixWidth;
    public boolean isFixHeight;

    /**
     * No Builder setter fills tag and the constructor does not copy it, so it stays null until
     * assigned directly.
     */
    public Object tag;

    /**
     * Copies each builder value once, so later calls on the builder do not change this object.
     */
    public ImageLoadOptions(Builder builder) {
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
    }

    /**
     * Holds the same settings privately until build; one builder can produce several independent
     * options objects, since each build copies the current values.
     */
    public static class Builder {
        private int bizId;
        private String moduleName;
        private boolean enableSharpen;
        private int loadingPlaceholderResId;
        private int failurePlaceholderResId;
        private ImageView.ScaleType successImageScaleType;
        private ImageView.ScaleType failureImageScaleType;
        private ImageView.ScaleType loadingImageScaleType;
        private int width;
        private int height;
        private boolean isFixWidth;
        private boolean isFixHeight;

        public Builder setIsFixWidth(boolean isFix) {
            this.isFixWidth = isFix;
            return this;
        }

        public Builder setIsFixHeight(boolean isFix) {
            this.isFixHeight = isFix;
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

        /**
         * Each call returns a new options object built from the builder's current values.
         */
        public ImageLoadOptions build() {
            return new ImageLoadOptions(this);
        }
    }
}
