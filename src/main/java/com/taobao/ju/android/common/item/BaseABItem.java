/*
 * Wraps a container layout, a text view and an image view that are looked up by id in an Activity,
 * and exposes setters that return the subclass type T so calls can be chained. The item shows
 * either text (plain or an icon-font glyph) or an image: showText and showImage set the unused
 * child to GONE and make the container visible. Click listeners and overall visibility go on the
 * container. Text setters restore the typeface captured at construction, so an earlier icon font
 * does not linger.
 */
package com.taobao.ju.android.common.item;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.phenix.intf.Phenix;

/**
 * T is meant to be the subclass itself; the unchecked casts to T depend on that.
 */
public abstract class BaseABItem<T> {

	protected final Activity mActivity;
	protected final ViewGroup mLayout;
	protected final TextView mText;
	protected final ImageView mImage;
	protected final Typeface mDefaultTypeface;

	/**
	 * All three ids must exist in the activity's current content view; findViewById returns null
	 * otherwise, and a missing text view fails here when its typeface is read.
	 */
	public BaseABItem(Activity activity, int layout, int text, int image) {
		mActivity = activity;
		mLayout = (ViewGroup) activity.findViewById(layout);
		mText = (TextView) activity.findViewById(text);
		mImage = (ImageView) activity.findViewById(image);
		// Captured once so that setText can undo an icon font set later.
		mDefaultTypeface = mText.getTypeface();
	}

	public Typeface getDefaultTypeface() {
		return mDefaultTypeface;
	}

	public Typeface getTypeface() {
		return mText.getTypeface();
	}

	@SuppressWarnings("unchecked")
	public T setup(int iconResId, CharSequence text, View.OnClickListener listener) {
		// A non-zero icon wins: setup(R.drawable.x, "Back", l) shows only the image and ignores
		// the text, while setup(0, "Back", l) shows "Back". Both paths put the listener on the
		// container.
		if (iconResId != 0) {
			showImageResource(iconResId, listener);
		} else {
			showText(text, listener);
		}
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T show() {
		mLayout.setVisibility(View.VISIBLE);
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T hide() {
		// INVISIBLE keeps the item's space in its parent, so neighbouring views do not shift;
		// setVisibility(false) does the same.
		mLayout.setVisibility(View.INVISIBLE);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setVisibility(boolean visibility) {
		mLayout.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setVisibility(int visibility) {
		mLayout.setVisibility(visibility);
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T setEnhanced(boolean enhanced) {
		if (enhanced) {
			// Picks one of two fixed backgrounds for the container; enhanced selects the jubt2
			// drawable.
			mLayout.setBackgroundResource(R.drawable.jhs_bg_jubt2);
		} else {
			mLayout.setBackgroundResource(R.drawable.jhs_bg_jubt);
		}
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T setOnClickListener(OnClickListener listener) {
		mLayout.setOnClickListener(listener);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setEnabled(boolean enabled) {
		mLayout.setEnabled(enabled);
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T setBackgroundResource(int resId) {
		mLayout.setBackgroundResource(resId);
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T showText() {
		// Text becomes visible and the image is set to GONE, so it takes no space; the container
		// is made visible too.
		mText.setVisibility(View.VISIBLE);
		mImage.setVisibility(View.GONE);
		mLayout.setVisibility(View.VISIBLE);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T showText(CharSequence text) {
		setText(text);
		return showText();
	}

	@SuppressWarnings("unchecked")
	public T showText(CharSequence text, OnClickListener listener) {
		showText(text);
		return setOnClickListener(listener);
	}

	@SuppressWarnings("unchecked")
	public T showBack(OnClickListener listener) {
		// Shows the icon-font glyph keyed "back" and puts the listener on the container.
		showIconFont("back");
		return setOnClickListener(listener);
	}

	@SuppressWarnings("unchecked")
	public T setIconFont(CharSequence fontICode) {
		// Switches to the icon-font typeface and a fixed size. Unit 0 is
		// TypedValue.COMPLEX_UNIT_PX, which matches the pixel value from getDimensionPixelSize.
		// The text then becomes the glyph looked up by its code; a null code is passed on as
		// "null" through String.valueOf.
		mText.setTypeface(IconFontManager.getInstance().getTypeface(mActivity));
		mText.setTextSize(0, mActivity.getResources().getDimensionPixelSize(R.dimen.jhs_f24));
		mText.setText(IconFontManager.getInstance().get(mActivity, String.valueOf(fontICode)));
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T showIconFont(CharSequence fontIcode) {
		setIconFont(fontIcode);
		return showText();
	}
	
	public T showIconFont(CharSequence fontIcode, OnClickListener listener) {
		showIconFont(fontIcode);
		return setOnClickListener(listener);
	}
	
	@SuppressWarnings("unchecked")
	public T setTextColor(int color) {
		mText.setTextColor(color);
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T setText(CharSequence text) {
		// Resetting the typeface keeps text set after an icon font from rendering in the icon
		// font.
		mText.setTypeface(mDefaultTypeface);
		mText.setText(text);
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T setTextTypeface(Typeface typeface) {
		mText.setTypeface(typeface);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setTextTypeface(Typeface typeface, int style) {
		mText.setTypeface(typeface, style);
		return (T) this;
	}

    @SuppressWarnings("unchecked")
    public T setTextSize(float size) {
        // The single-argument form uses scaled pixels (sp), as TextView does; use the two-argument
        // form for other units.
        mText.setTextSize(size);
        return (T) this;
    }

    public T setTextSize(int unit, float size) {
        mText.setTextSize(unit, size);
        return (T) this;
    }

	@SuppressWarnings("unchecked")
	public T setTextBackgroundResource(int resId) {
		mText.setBackgroundResource(resId);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setTextEnabled(boolean enabled) {
		mText.setEnabled(enabled);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setTextOnClickListener(OnClickListener listener) {
		mText.setOnClickListener(listener);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setTextVisibility(int visibility) {
		mText.setVisibility(visibility);
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T showImage() {
		// Mirror of showText: the image becomes visible, the text is set to GONE and the container
		// is made visible.
		mText.setVisibility(View.GONE);
		mImage.setVisibility(View.VISIBLE);
		mLayout.setVisibility(View.VISIBLE);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T showImageResource(int resId) {
		setImageResource(resId);
		return showImage();
	}
	
	@SuppressWarnings("unchecked")
	public T showImageUrl(String resUrl, OnClickListener listener) {
		setImageUrl(resUrl);
		setOnClickListener(listener);
		return showImage();
	}
	
	@SuppressWarnings("unchecked")
	public T setImageUrl(String resUrl) {
		// An empty or null URL clears the current image instead of keeping the old one.
		if (TextUtils.isEmpty(resUrl) || mActivity == null) {
			mImage.setImageDrawable(null);
		} else {
			// Otherwise Phenix loads the URL into mImage.
			Phenix.instance().with(mActivity).load(resUrl).into(mImage);
		}
		return (T) this;
	}
	
	public ImageView getImageView() {
		return mImage;
	}
	
	@SuppressWarnings("unchecked")
	public T showAndSetClick(OnClickListener listener) {
		setOnClickListener(listener);
		return showImage();
	}
	
	public T showImageDrawable(Drawable drawable) {
		// Passing a null listener clears any click listener set earlier on the container.
		return showImageDrawable(drawable, null);
	}

	@SuppressWarnings("unchecked")
	public T showImageDrawable(Drawable drawable, OnClickListener listener) {
		setImageDrawable(drawable);
		setOnClickListener(listener);
		return showImage();
	}

	@SuppressWarnings("unchecked")
	public T showImageResource(int resId, OnClickListener listener) {
		setImageResource(resId);
		setOnClickListener(listener);
		return showImage();
	}

	@SuppressWarnings("unchecked")
	public T setImageDrawable(Drawable drawable) {
		// A null drawable keeps the current image, unlike setImageUrl, which clears it.
		if(drawable != null)
			mImage.setImageDrawable(drawable);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setImageResource(int resId) {
		// Resource id 0 means "no image" here and keeps the current one.
		if (resId != 0) {
			mImage.setImageResource(resId);
		}
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setImageBackgroundResource(int resId) {
		mImage.setBackgroundResource(resId);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setImageAlpha(float alpha) {
		// Alpha applies to the whole image view, from 0 (transparent) to 1 (opaque).
		mImage.setAlpha(alpha);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setImageEnabled(boolean enabled) {
		mText.setEnabled(enabled);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setImageOnClickListener(OnClickListener listener) {
		mLayout.setOnClickListener(listener);
		return (T) this;
	}
	
	@SuppressWarnings("unchecked")
	public T setImageVisibility(int visibility) {
		// Changes only the image view; the container's visibility stays as it is.
		mImage.setVisibility(visibility);
		return (T) this;
	}

}
