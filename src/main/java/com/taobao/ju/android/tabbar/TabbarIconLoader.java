/*
 * Loads the normal and selected tab bar icons for a TabbarModel into pending arrays keyed by tab
 * position, and makes them live only when both icons of every tab have loaded. A network path is
 * kept as its URL string if it ends in ".gif"; otherwise it is read from a file on the sdcard,
 * then from internal storage, each named by the MD5 of the URL. Any other path is looked up as a
 * drawable resource name. loadTabbarImage is synchronized, but the public arrays are swapped by
 * reference and read without a lock.
 */
package com.taobao.ju.android.tabbar;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.AppUtil;
import com.taobao.ju.android.sdk.util.FileUtils2;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 加载tabbar图片
 */
public class TabbarIconLoader {

	/**
	 * Created lazily by getInstance and held for the rest of the process, along with the Context
	 * passed on the first call.
	 */
	private static TabbarIconLoader instance = null;
	private static final String TAG = TabbarIconLoader.class.getSimpleName();
	private Context context;
	/**
	 * Counts icons loaded by the current loadTabbarImage call, normal and selected together, so a
	 * full load reaches twice the tab count.
	 */
	private AtomicInteger loadedIconCount = new AtomicInteger(0);// 已加载icon计数，原子量
	public SparseArray iconArray = new SparseArray();// 普通icon
	public SparseArray selectedIconArray = new SparseArray();// 选中icon
	private SparseArray pendingIconArray = new SparseArray();// 待加载普通icon
	private SparseArray pendingSelectedIconArray = new SparseArray();// 待选中图标
	private TabbarModel currentModel;

	public TabbarIconLoader(Context context) {
		this.context = context;
	}

	/**
	 * 获取单例
	 * 
	 * @param context
	 * @return
	 */
	public static TabbarIconLoader getInstance(Context context) {
		if (instance == null)
			instance = new TabbarIconLoader(context);
		return instance;
	}

	public void init() {
		// Falls back to the default data only when the stored data is null, has no tab list, or
		// leaves some icon unloaded.
		if (!loadTabbarImage(TabbarDataManager.getTabBarData()))
			loadTabbarImage(TabbarDataManager.getDefaultTabBarData());
	}

	/**
	 * 加载tabbar的图片
	 * 
	 * @param model
	 */
	public synchronized boolean loadTabbarImage(TabbarModel model) {
		// If both models are null, the references match, so a null model returns true while
		// nothing is loaded.
		if (isSameTabbar(currentModel, model)) {// 与上次相同的tabbar，不再load
			return true;
		}
		if (model == null)
			return false;
		// Fresh pending arrays, so the live ones keep the icons shown until this model has loaded.
		loadedIconCount.set(0);
		pendingIconArray = new SparseArray();
		pendingSelectedIconArray = new SparseArray();
		ArrayList<Tab> tabbarArray = model.tabbarArray;
		if (tabbarArray == null)
			return false;
		for (int i = 0; i < tabbarArray.size(); i++) {
			Tab tabbarModel = tabbarArray.get(i);
			boolean loadRet = loadIcon(tabbarModel.icon, i, false);
			if (loadRet)
				loadedIconCount.incrementAndGet();
			loadRet = loadIcon(tabbarModel.selectedIcon, i, true);
			if (loadRet)
				loadedIconCount.incrementAndGet();
		}
		// On failure the live arrays and currentModel keep the last complete load, and the partly
		// filled pending arrays are replaced on the next call.
		if (isAllIconLoaded(tabbarArray)) {
			iconArray = pendingIconArray;
			selectedIconArray = pendingSelectedIconArray;
			currentModel = model;
			return true;
		} else
			return false;
	}

	/**
	 * 是否同样的tabbar
	 * 
	 * @param mode1
	 * @param model2
	 * @return
	 */
	private boolean isSameTabbar(TabbarModel mode1, TabbarModel model2) {
		// Tabs are compared only by their icon and selectedIcon strings, position by position.
		if (mode1 == model2)
			return true;
		if (mode1 == null || model2 == null)
			return false;
		ArrayList<Tab> array1 = mode1.tabbarArray;
		ArrayList<Tab> array2 = model2.tabbarArray;
		if (array1 == null || array2 == null)
			return false;
		int len1 = array1.size();
		int len2 = array2.size();
		if (len1 != len2)
			return false;
		for (int i = 0; i < len2; i++) {
			Tab tab1 = array1.get(i);
			Tab tab2 = array2.get(i);
			// A null tab is skipped, but because continue also skips the last-index check below, a
			// null final tab makes the result false.
			if (tab1 == null || tab2 == null) {
				continue;
			}
			String icon = tab1.icon;
			String selected = tab1.selectedIcon;
			if (icon == null || selected == null) {
				break;
			} else {
				if (!icon.equals(tab2.icon))
					break;
				if (!selected.equals(tab2.selectedIcon))
					break;
			}
			// Reaching the last index means every earlier pair matched, for example two tabs with
			// equal icon strings return true at i == 1. Empty lists never enter the loop and are
			// reported as different.
			if (i == len2 - 1) {
				return true;
			}

		}
		return false;
	}

	/**
	 * 重置数据
	 */
	public void tabbarReset() {
		// currentModel is not cleared here.
		loadedIconCount.set(0);
		iconArray.clear();
		selectedIconArray.clear();
		pendingIconArray.clear();
		pendingSelectedIconArray.clear();

	}

	/**
	 * 判断是否所有的icon都加载好了
	 * 
	 */

	public boolean isAllIconLoaded(ArrayList tabbarArray) {
		if (loadedIconCount == null || tabbarArray == null)
			return false;
		// Doubles the tab count, one normal and one selected icon per tab: 3 tabs need a count of
		// 6.
		int realSize = tabbarArray.size() << 1;
		return loadedIconCount.get() == realSize;
	}

	// 加载icon,先判断是否为网络地址,然后判断是否为本地地址
	private boolean loadIcon(String iconPath, int position, boolean selected) {
		if (TextUtils.isEmpty(iconPath))
			return false;
		if (isNetworkUrl(iconPath)) {
			// A gif is not decoded; the URL string itself is stored as the icon object.
			if (iconPath.endsWith(".gif")) {// gif图片直接保存地址
				putIcon(iconPath, position, selected);
				return true;
			}
			boolean result = loadSdcardIcon(iconPath, position, selected);
			if (result) {
				Log.e(TAG, iconPath + " in sdcard");
				return true;
			}
			result = loadInternalIcon(iconPath, position, selected);
			if (result) {
				Log.e(TAG, iconPath + " in data");
				return true;
			}
			return false;
		} else {
			boolean result = loadLocalIcon(iconPath, position, selected);
			if (result) {
				Log.e(TAG, iconPath+" in local drawable");
				return true;
			}
			return false;
		}
	}

	/**
	 * 判断是否为网络图片
	 * 
	 * @param iconPath
	 * @return
	 */
	private boolean isNetworkUrl(String iconPath) {
		// Any path beginning with "http" counts as network, which already includes "https".
		return TextUtils.isEmpty(iconPath) ? false : iconPath.startsWith("http")
				|| iconPath.startsWith("https") ? true : false;
	}

	/**
	 * 加载本地图片
	 * 
	 * @param iconPath
	 * @param position
	 * @param selected
	 * @return
	 */
	private boolean loadLocalIcon(String iconPath, int position,
			boolean selected) {
		return loadLocalDrawable(iconPath, position, selected);
	}

	/**
	 * 加载内置的本地图片
	 * 
	 * @param iconPath
	 * @param position
	 * @param selected
	 * @return
	 */
	private boolean loadLocalDrawable(String iconPath, int position,
			boolean selected) {
		// A resource id of 0 means no drawable of that name was found, so the bundled brand icon
		// is used and this method always reports success.
		int drawableId = AppUtil.getDrawableFromName(iconPath, context);
		if (drawableId == 0) {
			drawableId = R.drawable.jhs_icon_tabbar_brand;// 默认图片
		}
		putIcon(context.getResources().getDrawable(drawableId), position,
				selected);
		return true;
	}

	/**
	 * 加载内部的网络图片
	 * 
	 * @param iconPath
	 * @param position
	 * @param selected
	 * @return
	 */

	private boolean loadInternalIcon(String iconPath, int position,
			boolean selected) {
		return loadInternalFileIcon(iconPath, position, selected);
	}

	/**
	 * 加载内部的网络图片
	 * 
	 * @param iconPath
	 * @param position
	 * @param selected
	 * @return
	 */

	private boolean loadInternalFileIcon(String iconPath, int position,
			boolean selected) {
		// The cached file is named by the MD5 of the full URL, so the same URL always maps to the
		// same file.
		String md5 = StringUtil.md5(iconPath);
		String filePath = FileUtils2.getInternalTabbarFilePath(md5);
		BitmapDrawable drawable = new BitmapDrawable(
				context.getResources(), filePath);
		boolean result = false;
		// BitmapDrawable leaves its bitmap null when the file is missing or cannot be decoded,
		// which is how a cache miss is detected.
		if (drawable.getBitmap() != null) {
			result = true;
			putIcon(drawable, position, selected);
		}
		return result;
	}

	/**
	 * 加载sdcard中的网络图片
	 * 
	 * @param iconPath
	 * @param position
	 * @param selected
	 * @return
	 */

	private boolean loadSdcardIcon(String iconPath, int position,
			boolean selected) {
		return loadSdcardFileIcon(iconPath, position, selected);
	}

	/**
	 * 加载sdcard中的网络图片
	 * 
	 * @param iconPath
	 * @param position
	 * @param selected
	 * @return
	 */

	private boolean loadSdcardFileIcon(String iconPath, int position,
			boolean selected) {
		String md5 = StringUtil.md5(iconPath);
		String filePath = FileUtils2.getTabbarFilePath(md5);
		BitmapDrawable drawable = new BitmapDrawable(
				context.getResources(), filePath);
		boolean result = false;
		if (drawable.getBitmap() != null) {
			result = true;
			putIcon(drawable, position, selected);
		}
		return result;
	}

	/**
	 * Values are either a String URL or a Drawable, so readers of the icon arrays must check the
	 * type.
	 */
	private void putIcon(Object imageObject, int position, boolean selected) {
		if (selected) {
			pendingSelectedIconArray.put(position, imageObject);
		} else {
			pendingIconArray.put(position, imageObject);
		}
	}

	/**
	 * 根据索引获取icon,并渲染
	 * 
	 * @param index
	 * @return
	 */
	public Object getIconAtIndex(int index) {
		Object obj = null;
		// SparseArray.get looks up by key, not by slot, so this relies on a full load storing keys
		// 0 to n-1. The size bound returns null for any index outside that range.
		if (iconArray != null && index >= 0 && index < iconArray.size()) {
			obj = iconArray.get(index);
		}
		return obj;
	}

	/**
	 * 根据索引获取selected icon,并渲染
	 * 
	 * @param index
	 * @return
	 */
	public Object getSelectedIconAtIndex(int index) {
		// Uses the same key-equals-index lookup as getIconAtIndex, on the selected icons.
		Object obj = null;
		if (selectedIconArray != null && index >= 0
				&& index < selectedIconArray.size()) {
			obj = selectedIconArray.get(index);
		}
		return obj;
	}

}
