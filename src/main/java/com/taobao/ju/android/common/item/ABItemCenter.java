/*
 * Centre item built on BaseABItem that can also load an image from a URL or host any custom view
 * inside the item's layout. Each show method here makes one of text, image and layout visible and
 * sets the other two to GONE.
 */
package com.taobao.ju.android.common.item;

import android.app.Activity;
import android.view.View;

import com.taobao.ju.android.common.widget.JuImageView;

public class ABItemCenter extends BaseABItem<ABItemCenter> {

	public ABItemCenter(Activity activity, int layout, int text, int image) {
		super(activity, layout, text, image);
	}

	public ABItemCenter setImageUrl(String url) {
		// Only a JuImageView takes a URL here; for any other image view the call does nothing.
		if (mImage instanceof JuImageView) {
			((JuImageView) mImage).setImageUrl(url);
		}
		return this;
	}

	public ABItemCenter setCustomView(View view) {
		// Old content is cleared first, so passing null just empties the layout.
		mLayout.removeAllViews();
		if (view != null) {
			mLayout.addView(view);
		}
		return this;
	}

	@Override
	public ABItemCenter setText(CharSequence text) {
		mText.setTypeface(mDefaultTypeface);

        /*
         * 文字为'about:blank'时按空文字显示
         * */
        if ("about:blank".equals(text)) {
            mText.setText("");
        } else {
            mText.setText(text);
        }
		return this;
	}

	@Override
	public ABItemCenter showText(CharSequence text) {
		setText(text);
		mText.setVisibility(View.VISIBLE);
		mImage.setVisibility(View.GONE);
		// Unlike the base showText, this hides the layout that holds the custom view instead of
		// making it visible.
		mLayout.setVisibility(View.GONE);
		return this;
	}

	public ABItemCenter showCustomView(View view) {
		setCustomView(view);
		mText.setVisibility(View.GONE);
		mImage.setVisibility(View.GONE);
		mLayout.setVisibility(View.VISIBLE);
		return this;
	}
}
