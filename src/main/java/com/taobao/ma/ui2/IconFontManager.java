/*
 * Lazy singleton that supplies the icon font typeface from assets and maps named keys to icon
 * characters through a properties table, also read from assets. Both are loaded on first use and
 * then cached, so later calls ignore the Context they are given.
 */
package com.taobao.ma.ui2;

import android.content.Context;
import android.graphics.Typeface;

import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.util.ConfigLoader;

import java.io.IOException;
import java.util.Properties;

public class IconFontManager {

	private Typeface typeface;

	private Properties mapper;

	private IconFontManager() {

	}

	/**
	 * The holder class defers creating the instance until getInstance first reads it.
	 */
	private static class InstanceHolder {
		private static final IconFontManager instance = new IconFontManager();
	}

	public static final IconFontManager getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * 获得typeface实例
	 */
	public Typeface getTypeface(Context context) {
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/iconfont_v4.ttf");
		}
		return typeface;
	}

	/**
	 * 按映射表把key转换为图标字符, 未映射的key原样保留
	 */
	public String get(Context context, String... keys) {
		String result = null;
		// Null or empty keys return null rather than an empty string.
		if (keys != null && keys.length > 0) {
			StringBuffer buffer = new StringBuffer();
			// A failed load is logged and leaves mapper null, so the next call retries; meanwhile
			// this call returns "" instead of the keys.
			if (mapper == null) {
				try {

					mapper = ConfigLoader.loadConfig(context, context.getAssets().open("fonts/iconfont_mapper.properties"));
				} catch (IOException e) {
					Logger.e("IconFontManager", e);
				}
			}
			if (mapper != null)
				for (String key : keys) {
					if (mapper.containsKey(key))
						buffer.append(mapper.get(key));
					else
						buffer.append(key);
				}
			result = buffer.toString();
		}
		return result;
	}
}
