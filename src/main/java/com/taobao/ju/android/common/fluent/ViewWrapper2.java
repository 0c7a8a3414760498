/*
 * Wraps three views looked up by id in an activity, a container, a title text and an image, and
 * exposes chainable setters that each return the wrapper as T. The show methods pair a setter with
 * a visibility switch: text mode shows the title and removes the image, image mode does the
 * reverse, and both make the container visible. Click listeners, background and enabled state
 * mostly go on the container. The title's original typeface is captured at construction so that
 * text can be restored after an icon font is applied.
 */
package com.taobao.ju.android.common.fluent;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.phenix.intf.Phenix;

/**
 * T must be the concrete subclass itself, because every setter returns this cast unchecked to T;
 * any other T fails with a ClassCastException at the caller.
 */
public abstract class ViewWrapper2<T> {
    protected final ViewGroup container;
    protected final TextView titleView;
    protected final ImageView imageView;
    protected final Activity activity;
    protected final Typeface defaultTypeface;

    public ViewWrapper2(Activity activity, int containerId, int textViewId, int imageViewId) {
        this.activity = activity;
        container = (ViewGroup) activity.findViewById(containerId);
        titleView = (TextView) activity.findViewById(textViewId);
        imageView = (ImageView) activity.findViewById(imageViewId);
        // findViewById returns null for an absent id, and titleView is dereferenced here, so a
        // wrong text id fails at construction. The typeface saved here is what setText restores.
        defaultTypeface = titleView.getTypeface();
    }

    public Typeface getDefaultTypeface() {
        return defaultTypeface;
    }

    public Typeface getTypeface() {
        return titleView.getTypeface();
    }

    /**
     * A nonzero resource id selects image mode and the title is ignored; 0 selects text mode, so
     * setup(0, title, l) shows the title. In both cases the listener goes on the container.
     */
    public T setup(int imageResId, CharSequence title, View.OnClickListener listener) {
        if (imageResId != 0) {
            showImageResource(imageResId, listener);
        } else {
            showText(title, listener);
        }
        return (T) this;
    }

    public T show() {
        container.setVisibility(View.VISIBLE);
        return (T) this;
    }

    public T hide() {
        // INVISIBLE keeps the container's layout space, unlike GONE.
        container.setVisibility(View.INVISIBLE);
        return (T) this;
    }

    public T setVisibility(boolean visibility) {
        // false maps to INVISIBLE, not GONE, matching hide().
        container.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        return (T) this;
    }

    public T setVisibility(int visibility) {
        container.setVisibility(visibility);
        return (T) this;
    }

    public T setEnhanced(boolean enhanced) {
        if (enhanced) {
            container.setBackgroundResource(R.drawable.jhs_bg_jubt2);
        } else {
            container.setBackgroundResource(R.drawable.jhs_bg_jubt);
        }
        return (T) this;
    }

    public T setOnClickListener(View.OnClickListener listener) {
        container.setOnClickListener(listener);
        return (T) this;
    }

    public T setEnabled(boolean enabled) {
        container.setEnabled(enabled);
        return (T) this;
    }

    public T setBackgroundResource(int resid) {
        container.setBackgroundResource(resid);
        return (T) this;
    }

    /**
     * Text and image modes are exclusive: each show method makes its own view VISIBLE, the other
     * GONE, and the container VISIBLE.
     */
    public T showText() {
        titleView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        return (T) this;
    }

    public T showText(CharSequence text) {
        setText(text);
        return showText();
    }

    public T showText(CharSequence text, View.OnClickListener listener) {
        showText(text);
        return setOnClickListener(listener);
    }

    public T showBack(View.OnClickListener listener) {
        showIconFont("back");
        return setOnClickListener(listener);
    }

    public T setIconFont(CharSequence text) {
        // Swaps in the icon-font typeface and a fixed pixel size, then replaces the name (such as
        // "back" from showBack) with the text the manager maps it to. setText later restores the
        // typeface but not this size.
        titleView.setTypeface(IconFontManager.getInstance().getTypeface(activity));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                activity.getResources().getDimensionPixelSize(R.dimen.jhs_f24));
        titleView.setText(IconFontManager.getInstance().get(activity, String.valueOf(text)));
        return (T) this;
    }


    public T showIconFont(CharSequence text) {
        setIconFont(text);
        return showText();
    }

    public T showIconFont(CharSequence text, View.OnClickListener listener) {
        showIconFont(text);
        return setOnClickListener(listener);
    }

    public T setTextColor(int color) {
        titleView.setTextColor(color);
        return (T) this;
    }

    public T setText(CharSequence text) {
        // Resets the typeface first so that text shown after an icon font is not drawn in the icon
        // font.
        titleView.setTypeface(defaultTypeface);
        titleView.setText(text);
        return (T) this;
    }

    public T setTextTypeface(Typeface tf) {
        titleView.setTypeface(tf);
        return (T) this;
    }

    public T setTextTypeface(Typeface tf, int style) {
        titleView.setTypeface(tf, style);
        return (T) this;
    }

    public T setTextSize(float size) {
        titleView.setTextSize(size);
        return (T) this;
    }

    public T setTextSize(int unit, float size) {
        titleView.setTextSize(unit, size);
        return (T) this;
    }

    public T setTextBackgroundResource(int resid) {
        titleView.setBackgroundResource(resid);
        return (T) this;
    }

    public T setTextEnabled(boolean enabled) {
        titleView.setEnabled(enabled);
        return (T) this;
    }

    public T setTextOnClickListener(View.OnClickListener listener) {
        titleView.setOnClickListener(listener);
        return (T) this;
    }

    public T setTextVisibility(int visibility) {
        titleView.setVisibility(visibility);
        return (T) this;
    }

    public T showImage() {
        titleView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        return (T) this;
    }

    public T showImageResource(int resId) {
        setImageResource(resId);
        return showImage();
    }
    public T showImageUrl(String imgUrl,View.OnClickListener listener) {
        setImageUrl(imgUrl);
        setOnClickListener(listener);
        return showImage();
    }

    public T setImageUrl(String imgUrl){
        // An empty URL or a null activity clears the image. setImageDrawable and setImageResource
        // differ here: they ignore null or 0 and keep the previous image.
        if(!TextUtils.isEmpty(imgUrl) && activity != null) {
            Phenix.instance().with(activity).load(imgUrl).into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }
        return (T)this;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public T showAndSetClick(View.OnClickListener listener) {
        setOnClickListener(listener);
        return showImage();
    }

 
	public T showImageDrawable(Drawable drawable){
		// Passes a null listener, which replaces any click listener set earlier on the container.
		return showImageDrawable(drawable, null);
	}
	
    public T showImageDrawable(Drawable drawable, View.OnClickListener listener) {
        setImageDrawable(drawable);
        setOnClickListener(listener);
        return showImage();
    }

    public T showImageResource(int resId, View.OnClickListener listener) {
        setImageResource(resId);
        setOnClickListener(listener);
        return showImage();
    }

    public T setImageDrawable(Drawable drawable) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        return (T) this;
    }

    public T setImageResource(int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
        return (T) this;
    }

    public T setImageBackgroundResource(int resId){
    	imageView.setBackgroundResource(resId);
    	return (T) this;
    }
    
    public T setImageAlpha(float alpha){
    	imageView.setAlpha(alpha);
    	return (T) this;
    }
    
    public T setImageEnabled(boolean enabled) {
        titleView.setEnabled(enabled);
        return (T) this;
    }

    public T setImageOnClickListener(View.OnClickListener listener) {
        container.setOnClickListener(listener);
        return (T) this;
    }

    public T setImageVisibility(int visibility) {
        imageView.setVisibility(visibility);
        return (T) this;
    }

}
