/*
 * Holds the settings for one image load. Callers chain ImageOptionBuilder setters, each of which
 * stores one value and returns the same builder, then call build(), whose constructor copies all
 * twelve builder fields into public ImageOption fields. Any setter left uncalled leaves the Java
 * default, so width and height are 0, flags false and scale types null. tag has no builder
 * counterpart and is set only by assigning the field directly.
 */
package com.taobao.android.trade.protocol;

import android.widget.ImageView.ScaleType;

/**
 * 描述图片加载需要的参数
 */
public class ImageOption {

	public int bizId;
	public String moduleName;
	public boolean enableSharpen;
	public int loadingPlaceholderResId;
	public int failurePlaceholderResId;
	public ScaleType successImageScaleType;
	public ScaleType failureImageScaleType;
	public ScaleType loadingImageScaleType;
	public int width;
	public int height;
	public boolean isFixHeight;
	public boolean isFixWidth;
	/**
	 * Not set by the constructor, so it stays null until assigned on the built object.
	 */
	public Object tag;

	/**
	 * Copies values rather than keeping the builder, so setter calls made after build() do not
	 * change an option already built.
	 */
	public ImageOption(ImageOptionBuilder builder) {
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
	 * Fields here mirror ImageOption one for one, except that there is no tag.
	 */
	public static class ImageOptionBuilder {
		private int bizId;
		private String moduleName;
		private boolean enableSharpen;
		private int loadingPlaceholderResId;
		private int failurePlaceholderResId;
		private ScaleType successImageScaleType;
		private ScaleType failureImageScaleType;
		private ScaleType loadingImageScaleType;
		private int width;
		private int height;
		private boolean isFixHeight;
		private boolean isFixWidth;

		public ImageOptionBuilder setIsFixWidth(boolean isFixWidth){
			this.isFixWidth = isFixWidth;
			return this;
		}

		public ImageOptionBuilder setIsFixHeight(boolean isFixHeight){
			this.isFixHeight = isFixHeight;
			return this;
		}

		public ImageOptionBuilder setBizId(int bizId) {
			this.bizId = bizId;
			return this;
		}

		public ImageOptionBuilder setWidth(int width) {
			this.width = width;
			return this;
		}

		public ImageOptionBuilder setHeight(int height){
			this.height = height;
			return this;
		}


		public ImageOptionBuilder setModuleName(String moduleName) {
			this.moduleName = moduleName;
			return this;
		}

		public ImageOptionBuilder setEnableSharpen(boolean enableSharpen) {
			this.enableSharpen = enableSharpen;
			return this;
		}

		public ImageOptionBuilder setLoadingPlaceholderResId(
				int loadingPlaceholderResId) {
			this.loadingPlaceholderResId = loadingPlaceholderResId;
			return this;
		}

		public ImageOptionBuilder setFailurePlaceholderResId(
				int failurePlaceholderResId) {
			this.failurePlaceholderResId = failurePlaceholderResId;
			return this;
		}

		public ImageOptionBuilder setSuccessImageScaleType(
				ScaleType successImageScaleType) {
			this.successImageScaleType = successImageScaleType;
			return this;
		}

		public ImageOptionBuilder setFailureImageScaleType(
				ScaleType failureImageScaleType) {
			this.failureImageScaleType = failureImageScaleType;
			return this;
		}

		public ImageOptionBuilder setLoadingImageScaleType(
				ScaleType loadingImageScaleType) {
			this.loadingImageScaleType = loadingImageScaleType;
			return this;
		}



		/**
		 * Each call returns a new ImageOption, so one builder can be adjusted and built again:
		 * setWidth(100).build() then setWidth(200).build() gives two options with widths 100 and
		 * 200.
		 */
		public ImageOption build() {
			return new ImageOption(this);
		}
	}
}
