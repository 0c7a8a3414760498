/*
 * Shares one process-wide instance that loads an icon font from the app assets and translates icon
 * names into the strings drawn with that font. The typeface and the name-to-glyph properties are
 * each loaded on first use and then cached in fields. Neither method needs the other to run first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.taobao.ju.track.util.ConfigLoader;

import java.io.IOException;
import java.util.Properties;

public class IconFontManager {
	
	private Typeface typeface;
	private Properties mapper;

	private IconFontManager() {
		
	}
	
	public static final IconFontManager getInstance() {
		return Holder.INSTANCE;
	}
	
	public Typeface getTypeface(Context context) {
		if (typeface == null) {
			// Loaded once and kept, so later calls ignore their context argument.
			typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/iconfont_v4.ttf");
		}
		return typeface;
	}
	
	/**
	 * Builds one entry per icon: the mapped value when the properties contain the name, and the
	 * name itself otherwise. For example, if "home" maps to G, then mapIcons(ctx, "home", "x")
	 * returns G followed by "x". Passing no icons returns null, and a properties file that failed
	 * to load gives an empty string.
	 */
	public String mapIcons(Context context, String ...icons) {
		String mappedIcons = null;
		if (icons != null && icons.length > 0) {
			StringBuffer mapped = new StringBuffer();
			// A failed load leaves mapper null, so the next call tries to load it again.
			if (mapper == null) {
				try {
					mapper = ConfigLoader.loadConfig(context, context.getAssets().open("fonts/iconfont_mapper.properties"));
				} catch (IOException e) {
					LogUtil3.logError("IconFontManager", e);
				}
			}
			if (mapper != null) {
				for (String icon : icons) {
					if (mapper.containsKey(icon)) {
						mapped.append(mapper.get(icon));	
					} else {
						mapped.append(icon);
					}
				}
			}
			mappedIcons = mapped.toString();
		}
		
		return mappedIcons;
	}
	
	/**
	 * The holder's static field is initialized only when getInstance first touches Holder, and
	 * class initialization makes sure that creation happens once.
	 */
	static class Holder {
		public static final IconFontManager INSTANCE = new IconFontManager();

		private Holder() {
		}
	}

}
