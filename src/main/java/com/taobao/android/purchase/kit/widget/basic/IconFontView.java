/*
 * Text view that draws with an icon font loaded from the app assets. The font is loaded once and
 * cached in a static field shared by all instances, and font padding is always turned off.
 */
package com.taobao.android.purchase.kit.widget.basic;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.taobao.verify.Verifier;

public class IconFontView extends TextView {

	private static Typeface iconfont = null;

	public IconFontView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// never runs; only keeps a reference to Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		init(context);
	}

	public IconFontView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public IconFontView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		try {
			if (iconfont == null) {
				iconfont = Typeface
						.createFromAsset(context.getAssets(), "font/purchase_iconfont.ttf");
			}
			setTypeface(iconfont);
		} catch (Exception e) {
			iconfont = null;
		}
		setIncludeFontPadding(false);
	}

}
