/*
 * Reads the tab bar entry from the map returned by TabBar.getTabBarData under TAB_BAR_KEY and
 * turns it into tab objects and display settings. The entry may be a JSONObject, whose tabbarArray
 * holds the tabs and whose other keys hold update mode, flag, background color, background picture
 * and offset. It may instead be a bare JSONArray of tabs, in which case every setting falls back
 * to its default. Each getter looks the entry up afresh and catches and logs its own exceptions.
 * isImageDownloaded checks that both icons of every parsed tab exist as local files.
 */
package com.taobao.ju.android.tabbar;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.sdk.utils.FileUtil;
import com.taobao.ju.android.sdk.utils.HashUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 读取主客Tab栏 并提供相应接口
 */

public class TabbarConfig {

	private static final String LOG_TAG = TabbarConfig.class.getSimpleName();
	/**
	 * Key for the tab bar entry in the tab bar data map; it starts as null and nothing in this
	 * class assigns it.
	 */
	public static String TAB_BAR_KEY;
	public static List<Tab> tabList;

	public static final String ATTR_TABBAR_ARRAY = "tabbarArray";
	public static final String ATTR_URL = "url";
	public static final String ATTR_ICON = "icon";
	public static final String ATTR_SELECTED_ICON = "selectedIcon";
	public static final String ATTR_TITLE = "title";
	public static final String ATTR_SELECTED = "selected";
	public static final String ATTR_IS_DISPLAY = "isDisplay";   //标记是否需要显示
	public static final String ATTR_TABBAR_FLAG = "tabbarFlag";
	public static final String ATTR_NEED_LOGIN = "needLogin";
	public static final String ATTR_UPDATE_MODE = "updateMode";
	public static final String ATTR_TABBAR_OFFSET = "tabbarOffset";
	public static final String ATTR_TABBAR_BACKGROUND = "tabbarBgColor";
	public static final String ATTR_TABBAR_BG_PIC = "tabbarBgPic";

	/**
	 * Set back to NEXT_TIME by reset(), along with imageDownloaded.
	 */
	public static MiscDataUpdatePolicy updatePolicy = MiscDataUpdatePolicy.NEXT_TIME;

	public static boolean imageDownloaded = false;

	public static final String DEFAULT_TABBAR_FLAG = "default_tabbar";

	public static String tabbarFlag = DEFAULT_TABBAR_FLAG;

	public TabbarConfig() {
		// Boolean.FALSE unboxes to false, so this body never runs and construction has no effect.
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	//重置更新策略和图片下载状态
	public static void reset(){
        updatePolicy = MiscDataUpdatePolicy.NEXT_TIME;
        imageDownloaded = false;
    }

	/**
	 * Returns null when the data map is absent or has no entry for the key; callers treat null
	 * like any unrecognised type and keep their defaults.
	 */
	private static Object getTabBarValue(){
		Object value = null;
		Map mpsData = TabBar.getTabBarData();
		if(mpsData!=null){
			value = mpsData.get(TAB_BAR_KEY);
		}

		return value;
	}



	public static List<Tab> getTabBarList(){
		List<Tab> liTabs = new ArrayList<Tab>();

		try {
			Object value = getTabBarValue();
			JSONArray tabArray = null;
			if (value instanceof JSONObject){
				tabArray = ((JSONObject) value).getJSONArray(ATTR_TABBAR_ARRAY);
			} else if (value instanceof JSONArray){
				tabArray = (JSONArray)value;
			}
				// A null tabArray, from a missing entry or a JSONObject without tabbarArray, gives
				// an empty list here rather than null.
				liTabs = resolveJsonArray(tabArray);

		}catch (Exception e){
			JuLog.e(LOG_TAG, e.toString());
		}
		return liTabs;
	}

	public static  MiscDataUpdatePolicy getTabbarUpdatePolicy(){
		int intPolicy = MiscDataUpdatePolicy.NEXT_TIME.ordinal();
		try{
			Object value = getTabBarValue();
			if (value instanceof JSONObject) {
				JSONObject json = (JSONObject) value;
				// fastjson's getIntValue gives 0 when updateMode is absent; getPolicyForIntValue
				// below maps the integer to a policy.
				intPolicy = json.getIntValue(ATTR_UPDATE_MODE);
			} else if(value instanceof JSONArray){
				intPolicy =  MiscDataUpdatePolicy.NEXT_TIME.ordinal();
			}
		}catch (Exception e){
			JuLog.e(LOG_TAG, e.toString());
		}

		return MiscDataUpdatePolicy.getPolicyForIntValue(intPolicy);
	}

	public static String getTabbarFlag(){
		String flag = DEFAULT_TABBAR_FLAG;
		try{
			Object value = getTabBarValue();
			if (value instanceof JSONObject) {
				JSONObject json = (JSONObject) value;
				flag = json.getString(ATTR_TABBAR_FLAG);
			} else if(value instanceof JSONArray){
				flag = DEFAULT_TABBAR_FLAG;
			}
		}catch (Exception e){
			JuLog.e(LOG_TAG, e.toString());
		}

		return flag;
	}


	public static String getTabbarBgColor(){
		String flag = "";
		try{
			Object value = getTabBarValue();
			if (value instanceof JSONObject) {
				JSONObject json = (JSONObject) value;
				flag = json.getString(ATTR_TABBAR_BACKGROUND);
			} else if(value instanceof JSONArray){
				flag = "";
			}
		}catch (Exception e){
			JuLog.e(LOG_TAG, e.toString());
		}

		return flag;
	}

	public static String getTabbarBgPicUrl(){
		String flag = "";
		try{
			Object value = getTabBarValue();
			if (value instanceof JSONObject) {
				JSONObject json = (JSONObject) value;
				flag = json.getString(ATTR_TABBAR_BG_PIC);
			} else if(value instanceof JSONArray){
				flag = "";
			}
		}catch (Exception e){
			JuLog.e(LOG_TAG, e.toString());
		}

		return flag;
	}

	public static int getTabbarOffset(){
		int offset = 0;

		try{
			Object value = getTabBarValue();
			if (value instanceof JSONObject) {
				JSONObject json = (JSONObject) value;
				offset = json.getIntValue(ATTR_TABBAR_OFFSET);
				if(!TextUtils.isEmpty(json.getString(ATTR_TABBAR_OFFSET))) {
					offset = json.getIntValue(ATTR_TABBAR_OFFSET);
				}
			} else if(value instanceof JSONArray){
				offset = 0;
			}
		}catch (Exception e){
			JuLog.e(LOG_TAG, e.toString());
		}

		return offset;
	}


	/**
	 * 判断底图是否都下载好
	 */
	public static boolean isImageDownloaded(){
		boolean isAllImageDownLoaded = false;

		// The list is parsed afresh, so only displayed tabs are checked; an empty list, or no tab
		// bar entry, gives false.
		List<Tab> tabs = getTabBarList();
		if(tabs!=null&&tabs.size()!=0){

			AtomicInteger complete = new AtomicInteger(0);
			for (Tab tab : tabs) {
				// 本地文件位置
				String iconUrl = tab.getIcon();
				String selectedIconUrl = tab.getSelectedIcon();
				// Each icon is looked up in the tab bar file directory under the MD5 hash of its
				// URL.
				String fileNameNormal = HashUtil.md5(iconUrl);
				String fileNameSelected = HashUtil.md5(selectedIconUrl);
				String pathNormal = FileUtil.getTabbarFilePath(fileNameNormal);
				String pathSelect = FileUtil.getTabbarFilePath(fileNameSelected);

				BitmapDrawable drawableNormal = new BitmapDrawable(AliApplicationAdapter.getApplication().getResources(), pathNormal);
				BitmapDrawable drawableSelected = new BitmapDrawable(AliApplicationAdapter.getApplication().getResources(), pathSelect);
				//如果没下载 或者为空，表示没有下载成功
				if (drawableNormal.getBitmap() != null && drawableSelected.getBitmap() != null) {
					complete.incrementAndGet();
				}
			}

			// Example: with four tabs where both bitmaps decode for only three, 3 != 4 gives
			// false.
			isAllImageDownLoaded = (complete.get() == tabs.size());
		}


		return isAllImageDownLoaded;
	}



	/**
	 * Builds a Tab from each element and keeps only those whose isDisplay is true; null or empty
	 * input gives an empty list.
	 */
	public static List<Tab> resolveJsonArray(JSONArray tabArray){
		List<Tab> liTabs;
		if(tabArray!=null&&tabArray.size()>0){
			liTabs = new ArrayList<Tab>();
			try {
				for (int i=0; i < tabArray.size(); i++) {
					JSONObject json = (JSONObject) tabArray.get(i);
					// Each string field must be a String or absent; any other type fails the cast
					// and ends the loop, as a missing selected does.
					String icon = StringUtil.trim((String) json.get(ATTR_ICON));
					String selectedIcon = StringUtil.trim((String) json.get(ATTR_SELECTED_ICON));
					String title = StringUtil.trim((String) json.get(ATTR_TITLE));
					String url = StringUtil.trim((String) json.get(ATTR_URL));
					JTrackParams jTrackParams = JTrackParams.create(json);
					// selected is required. A missing value unboxes null and throws, and the catch
					// below ends the loop, so tabs parsed before the failing element are kept and
					// later ones are dropped. Example: three tabs where the second lacks selected
					// give a list with just the first.
					boolean selected = (Boolean) json.get(ATTR_SELECTED);
					boolean isShow = true;
					// isDisplay defaults to true when absent, and needLogin defaults to false.
					if (json.get(ATTR_IS_DISPLAY) != null) {
						isShow = (Boolean) json.get(ATTR_IS_DISPLAY);
					}
					boolean needLogin = false;
					if (json.get(ATTR_NEED_LOGIN) != null) {
						needLogin = (Boolean) json.get(ATTR_NEED_LOGIN);
					}
					Tab tab = new Tab(icon, selectedIcon, title, url, selected, isShow, needLogin, jTrackParams);
					if (tab.isDisplay()) {
						liTabs.add(tab);
					}
				}
			}catch (Exception e){
				JuLog.e(LOG_TAG, e.toString());
			}




		} else {
			liTabs = new ArrayList<Tab>();
		}

		return liTabs;
	}

}
