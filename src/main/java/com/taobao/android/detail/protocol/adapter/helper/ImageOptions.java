/*
 * Carries image-loading settings: placeholder and failure resources, drawables and the scale type
 * for the loading, failed and loaded states. A Builder collects the values through chained
 * setters, and build() copies them into the final fields of a new ImageOptions.
 */
package com.taobao.android.detail.protocol.adapter.helper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView.ScaleType;

public class ImageOptions {

	public final int imageResOnLoading;

	public final int imageResOnFail;

	public final Drawable imageOnLoading;

	public final Drawable imageOnFail;

	public final ScaleType failImgScaleType;

	public final ScaleType successImgScaleType;

	public final ScaleType loadingImgScaleType;

	/**
	 * Copies each builder field once, so setters called on the builder afterwards do not change
	 * this instance. Drawables are copied by reference, so the same Drawable object is shared.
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

	/**
	 * Mutable collector with public fields. Resource ids default to 0, and drawables and scale
	 * types default to null when no setter is called.
	 */
	public static class Builder {

		public int imageResOnLoading = 0;

		public int imageResOnFail = 0;

		public Drawable imageOnLoading = null;

		public Drawable imageOnFail = null;

		public ScaleType failImgScaleType;

		public ScaleType successImgScaleType;

		public ScaleType loadingImgScaleType;

		/**
		 * Each call builds a separate ImageOptions from the builder's current values, so one
		 * builder can produce several option sets.
		 */
		public ImageOptions build() {

			return new ImageOptions(this);
		}

		/**
		 * Each setter returns this so calls can be chained, for example new
		 * Builder().setImageResOnFail(id).build().
		 */
		public Builder setImageResOnLoading(int imageResOnLoading) {

			this.imageResOnLoading = imageResOnLoading;
			return this;
		}

		public Builder setLoadingImgScaleType(ScaleType scaleType) {
			this.loadingImgScaleType = scaleType;
			return this;
		}

		public Builder setFailImgScaleType(ScaleType scaleType) {
			this.failImgScaleType = scaleType;
			return this;
		}

		public Builder setSuccessImgScaleType(ScaleType scaleType) {
			this.successImgScaleType = scaleType;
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
	}

}
