/*
 * Tracks a list of remote icon URLs next to a list of drawable resource ids, and pairs two such
 * loaders into one StateListDrawable per index. An icon counts as present when its local file
 * decodes into a bitmap. Missing ones are requested by starting JuIntentService with the
 * ACTION_JU_UPDATE_ICONS action and the URL list. getStateListDrawables can trigger those
 * requests, then builds the drawables from files only when every icon of both loaders is present,
 * and otherwise from the resource ids.
 */
package com.taobao.ju.android.compat.util.icon;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;

import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.service.JuIntentService;
import com.taobao.ju.android.sdk.utils.FileUtil;
import com.taobao.ju.android.compat.util.intent.IntentBuilder;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("deprecation")
public class IconLoader {
	private List<String> urls;
	private List<Integer> defaultIcons;
	/**
	 * Last file-check result per URL index, where null means not yet checked; allocated only when
	 * urls is non-null, one slot per URL.
	 */
	private Boolean[] loadedFlags;
	private Context context;
	/**
	 * Once isAllIconLoaded sets this true it is never reset, so later calls skip the file checks.
	 */
	private Boolean allIconsLoaded;
	
	public IconLoader(List<String> urls, List<Integer> defaultIcons) {
		context = JuApp.getApp();
		allIconsLoaded = false;
		
		this.urls = urls;
		this.defaultIcons = defaultIcons;
		
		if (this.urls != null) {
			loadedFlags = new Boolean[this.urls.size()];
			Arrays.fill(loadedFlags, null);
		}
	}
	
	/**
	 * When urls is null, isAllIconLoaded stays false, so the service is still started, with an
	 * empty list.
	 */
	public void startLoad() {
		if (!isAllIconLoaded()) {
			ArrayList<String> urlsNowToLoad = this.collectUnloadedUrls();
			
			// 开始服务去加载资源
			Intent intent = IntentBuilder.newIntentWithAction(JuApp.getApp(), JuIntentService.class, "ACTION_JU_UPDATE_ICONS");
			intent.putStringArrayListExtra("urls", urlsNowToLoad);
			
			JuApp.getApp().startService(intent);
		}
	}
	
	/**
	 * Checks each file directly without touching loadedFlags; null urls give an empty list.
	 */
	private ArrayList<String> collectUnloadedUrls() {
		ArrayList<String> urlsNowToLoad = new ArrayList<String>();
		if (this.urls != null) {
			for (String url : this.urls) {
				if (!this.isIconLoaded(url)) {
					urlsNowToLoad.add(url);
				}
			}
		}
		
		return urlsNowToLoad;
	}
	
	public boolean isAllIconLoaded() {
		// The scan stops at the first missing icon, and only a full pass sets the cached flag.
		if (this.urls != null && !allIconsLoaded) {
			for (int i = 0; i < urls.size(); i++) {
				if (!this.checkIconLoaded(i, urls.get(i))) {
					return (allIconsLoaded = false);
				}
			}
			allIconsLoaded = true;
		}
		
		return allIconsLoaded;
	}
	
	/**
	 * Inside the array, a null or false slot is replaced by a fresh check; a slot already true, or
	 * an index outside loadedFlags, gets a fresh check that is not stored.
	 */
	private boolean checkIconLoaded(int index, String url) {
		boolean checked = false;
		if (loadedFlags != null && index >= 0 && index < loadedFlags.length) {
			checked = true;
		}
		
		if (checked && (loadedFlags[index] == null || !loadedFlags[index])) {
			loadedFlags[index] = this.isIconLoaded(url);
			return loadedFlags[index];
		} else {
			return this.isIconLoaded(url);
		}	
	}
	
	public boolean isIconLoaded(int index) {
		if (urls != null && index >= 0 && index < urls.size()) {
			return this.checkIconLoaded(index, urls.get(index));
		} else {
			return false;
		}
	}
	
	public boolean isIconLoaded(String url) {
		if (StringUtils2.isEmpty(url)) {
			return false;
		}
		
		// BitmapDrawable leaves its bitmap null when nothing at the path decodes, so a null bitmap
		// means the icon is not on disk.
		return getBitmapDrawable(url).getBitmap() != null;
	}
	
	private BitmapDrawable getBitmapDrawable(int index) {
		if (urls != null && index >= 0 && index < urls.size()) {
			return getBitmapDrawable(urls.get(index));
		} else {
			return null;
		}
	}
	
	/**
	 * Decodes the file again on every call; the path is FileUtil.getIconFilePath applied to what
	 * com.alibaba.akita.a.b.md5 returns for the url.
	 */
	private BitmapDrawable getBitmapDrawable(String url) {
		String iconFilePath = FileUtil.getIconFilePath(com.alibaba.akita.a.b.md5(url));
		return new BitmapDrawable(context.getResources(), iconFilePath);
	}

	/**
	 * 获取当前List对应的BitmapDrawable列表
	 * @return BitmapDrawable列表；urls为空时返回null
	 */
	public List<BitmapDrawable> getBitmapDrawables() {
		// A drawable is added for every URL, even when its bitmap is null.
		if (urls != null) {
			List<BitmapDrawable> drawables = new ArrayList<BitmapDrawable>();
			
			int i = 0;
			while(i < urls.size()) {
				drawables.add(this.getBitmapDrawable(urls.get(i)));
				i++;
			}
			return drawables;
		}
		
		return null;
	}
	
	/**
	 * 获取IconLoader对应的StateListDrawables
	 * @return 与size大小相符的StateListDrawables，该方法可用于在互联网icon加载完毕之前，使用结构性icon进行占位
	 */	
	public static List<StateListDrawable> getStateListDrawables(IconLoader onLoader, IconLoader offLoader, boolean autoLoad) {
		if (onLoader == null || offLoader == null) {
			return null;
		}
		
		// startService returns before any file is written, so icons missing now still lead to
		// default icons in the list built below.
		if (autoLoad) {
			if (!onLoader.isAllIconLoaded()) {
				onLoader.startLoad();
			}
			
			if (!offLoader.isAllIconLoaded()) {
				offLoader.startLoad();
			}
		}
		
		return buildStateListDrawables(onLoader, offLoader);
	}
	
	/**
	 * 所有网络icon都已加载时尽可能使用网络icon，否则使用default进行填充
	 */
	private static List<StateListDrawable> buildStateListDrawables(IconLoader onLoader, IconLoader offLoader) {
		if (onLoader == null || offLoader == null) {
			return null;			
		}
		
		List<StateListDrawable> result = new ArrayList<StateListDrawable>();
		
		// One missing file on either side switches the whole list to default icons.
		if (onLoader.isAllIconLoaded() && offLoader.isAllIconLoaded()) {
			if (onLoader.urls != null && offLoader.urls != null) {
				// Unequal sizes throw InvalidParameterException, so the min below equals both
				// sizes.
				if (onLoader.urls.size() != offLoader.urls.size()) {
					throw new InvalidParameterException("icon loaders must have save size of mIconsFromWeb");
				}
				
				int i = 0, size = Math.min(onLoader.urls.size(), offLoader.urls.size());
				while(i < size) {
					result.add(pickStateListDrawable(onLoader, offLoader, i, false));
					i++;
				}
			}
		} else {
			if (onLoader.defaultIcons != null && offLoader.defaultIcons != null) {
				if (onLoader.defaultIcons.size() != offLoader.defaultIcons.size()) {
					throw new InvalidParameterException("icon loaders must have save size of mDefaultIcons");
				}
				
				int i = 0, size = Math.min(onLoader.defaultIcons.size(), offLoader.defaultIcons.size());
				while(i < size) {
					result.add(pickStateListDrawable(onLoader, offLoader, i, true));
					i++;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * A pair of files that fails to decode falls back to the resource ids at the same index, which
	 * gives null when defaultIcons is null or too short.
	 */
	private static StateListDrawable pickStateListDrawable(IconLoader onLoader, IconLoader offLoader, int index, boolean forceDefault) {
		StateListDrawable result = null;
		if (!forceDefault) {
			result = buildLoadedStateDrawable(onLoader, offLoader, index);
			if (result != null) {
				return result;
			}
		}
		
		result = buildDefaultStateDrawable(onLoader, offLoader, index);
		
		return result;
	}
	
	private static StateListDrawable buildDefaultStateDrawable(IconLoader onLoader, IconLoader offLoader, int index) {
		if (onLoader == null || offLoader == null || onLoader.defaultIcons == null || offLoader.defaultIcons == null) {
			return null;
		}

		int size = Math.min(onLoader.defaultIcons.size(), offLoader.defaultIcons.size());
		if (index < 0 || index >= size) {
			return null;
		}
		
		int onIcon = onLoader.defaultIcons.get(index);
		int offIcon = offLoader.defaultIcons.get(index);
		
		StateListDrawable result = new StateListDrawable();
		// StateListDrawable uses the first matching state set and the empty set matches
		// everything, so the selected entry must come first; selected shows offLoader's icon,
		// every other state onLoader's.
		result.addState(new int[]{ android.R.attr.state_selected}, JuApp.getApp().getResources().getDrawable(offIcon));
		result.addState(new int[] {}, JuApp.getApp().getResources().getDrawable(onIcon));
		
		return result;
	}
	
	private static StateListDrawable buildLoadedStateDrawable(IconLoader onLoader, IconLoader offLoader, int index) {
		if (onLoader == null || offLoader == null || onLoader.urls == null || offLoader.urls == null) {
			return null;
		}
		
		int size = Math.min(onLoader.urls.size(), offLoader.urls.size());
		if (index < 0 || index >= size) {
			return null;
		}
		
		if (!(onLoader.isIconLoaded(index) && offLoader.isIconLoaded(index))) {
			return null;
		}
			
		BitmapDrawable onDrawable = onLoader.getBitmapDrawable(index);
		BitmapDrawable offDrawable = offLoader.getBitmapDrawable(index);
		
		// The files are decoded again here, so one that stopped decoding after the check above
		// yields null.
		if (onDrawable.getBitmap() == null || offDrawable.getBitmap() == null) {
			return null;
		}
		
		StateListDrawable result = new StateListDrawable();
		result.addState(new int[]{ android.R.attr.state_selected}, offDrawable);
		result.addState(new int[] {}, onDrawable);
		
		return result;
	}
}
