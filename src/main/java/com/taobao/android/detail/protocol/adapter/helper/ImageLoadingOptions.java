/*
 * Carries display settings for loading an image: placeholder resource ids and Drawables for the
 * loading and failure states, plus the ImageView scale type for loading, failure and success.
 * Values are collected on the mutable Builder and then frozen into final fields by build(). Unset
 * ids stay 0, and unset Drawables and scale types stay null, so consumers must handle those
 * defaults.
 */
package com.taobao.android.detail.protocol.adapter.helper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView.ScaleType;

public class ImageLoadingOptions {
    /**
     * 加载开始时的图片
     */
    public final int  imageResOnLoading;
    
    /**
     * 加载失败时的图片
     */
    public final int  imageResOnFail;
    
    /**
     * 加载开始时的图片Drawable
     */
    public final Drawable imageOnLoading;
    
    /**
     * 加载失败时的图片Drawable
     */
    public final Drawable imageOnFail;

    /**
     * 加载图片时，ImageView的ScaleType
     */
    public final ScaleType loadingImgScaleType;
    
    /**
     * 加载失败时，ImageView的ScaleType
     */
    public final ScaleType failImgScaleType;
    
    /**
     * 加载成功时，ImageView的ScaleType
     */
    public final ScaleType successImgScaleType;

    /**
     * Copies all seven builder values at construction. Later changes to the builder do not reach
     * this instance, though Drawable objects are shared by reference rather than cloned.
     */
    public ImageLoadingOptions(Builder builder){
        imageResOnLoading = builder.imageResOnLoading;
        imageResOnFail = builder.imageResOnFail;
        imageOnLoading = builder.imageOnLoading;
        imageOnFail = builder.imageOnFail;
        failImgScaleType = builder.failImgScaleType;
        successImgScaleType = builder.successImgScaleType;
        loadingImgScaleType = builder.loadingImgScaleType;
    }
    
    /**
     * Fields are public and can be assigned directly. Each setter returns this so calls can be
     * chained before build().
     */
    public static class Builder{
        /**
         * 0 is Android's null resource id, so it means no placeholder resource was given.
         */
        public int         imageResOnLoading = 0;
        public int         imageResOnFail = 0;
        public Drawable    imageOnLoading = null;
        public Drawable    imageOnFail = null;
        /**
         * Scale types have no default and stay null unless a setter or direct assignment provides
         * one.
         */
        public ScaleType   loadingImgScaleType;
        public ScaleType   failImgScaleType;
        public ScaleType   successImgScaleType;
        
        public Builder setImageResOnLoading(int imageResOnLoading) {
            this.imageResOnLoading = imageResOnLoading;
            return this;
        }
        
        public Builder setLoadingImgScaleType(ScaleType loadingImgScaleType) {
            this.loadingImgScaleType = loadingImgScaleType;
            return this;
        }
        
        public Builder setFailImgScaleType(ScaleType failImgScaleType) {
            this.failImgScaleType = failImgScaleType;
            return this;
        }
        
        public Builder setSuccessImgScaleType(ScaleType successImgScaleType) {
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
         * Each call creates a new instance from the builder's current values. One builder can
         * therefore produce several option sets, for example after changing only the fail image
         * between calls.
         */
        public ImageLoadingOptions build() {
            return new ImageLoadingOptions(this);
        }
    }
}
