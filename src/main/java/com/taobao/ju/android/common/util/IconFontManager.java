/*
 * Lazily creates one shared icon-font Typeface from an asset file and, on first lookup, loads a
 * properties file that maps keys to glyph strings. Callers set the typeface on a view and display
 * the text that get builds.
 */
package com.taobao.ju.android.common.util;

import android.content.Context;
import android.graphics.Typeface;

import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.util.ConfigLoader;

import java.io.IOException;
import java.util.Properties;

public class IconFontManager {

	private Typeface typeface;
	private Properties fontMapper;

	private IconFontManager() {
	}

	private static class InstanceHolder {
		private final static IconFontManager INSTANCE = new IconFontManager();
	}

	/**
	 * INSTANCE is created on the first getInstance call, when InstanceHolder is first touched.
	 */
	public final static IconFontManager getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public Typeface getTypeface(Context context) {
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/iconfont_v5.ttf");
		}

		return typeface;
	}

	/**
	 * Joins one piece per key: the mapped value when the key is known, otherwise the key itself.
	 * It returns null when no keys are given, and an empty string if the mapping file failed to
	 * load.
	 */
	public String get(Context context, String... keys) {
		String value = null;
		StringBuffer buffer = new StringBuffer();
		if(keys != null && keys.length > 0){
			if (fontMapper == null) {
				try {
					fontMapper = ConfigLoader.loadConfig(context, context.getAssets().open("fonts/iconfont_mapper.properties"));
				} catch (IOException e) {
					Logger.e("IconFontManager", e);
				}
			}
			
			if(fontMapper != null){
				for (String key : keys) {
					if (fontMapper.containsKey(key)) {
						buffer.append(fontMapper.get(key));
					} else {
						buffer.append(key);
					}
				}
			}
			
			value = buffer.toString();
		}
		
		return value;
	}
	
}
