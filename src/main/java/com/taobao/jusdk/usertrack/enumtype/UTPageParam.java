/*
 * Maps Android activities to user-tracking page names and page properties using the
 * ut_page_mapper.properties asset, which is loaded once and cached in a static field shared by
 * every lookup. Name lookups check that mapping first and fall back to the key itself or to the
 * activity's simple class name. Property lookups read a "<SimpleName>.d" entry as comma-separated
 * key=value pairs. The first lookup must pass a non-null activity so the asset can be opened.
 */
package com.taobao.jusdk.usertrack.enumtype;

import android.app.Activity;

import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.jusdk.config.AppConfig;
import com.taobao.ju.track.util.ConfigLoader;

import java.io.IOException;
import java.io.Serializable;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Properties;

public class UTPageParam implements Serializable{
	/**
	 * Filled lazily by loadPageMapper and kept for the life of the process.
	 */
	private static Properties pageMapperProps;

	public static Properties buildProps(String[] keys, String[] values){
		Properties props = new Properties();
		if (keys != null && values != null ) {
			int num = 0;
			// only pairs present in both arrays are used
			if (keys.length > values.length) {
				num =  values.length;
			}
			else
				num = keys.length;
			// Pairs with an empty key or value are skipped; for example keys {"a","b"} with values
			// {"1"} yields only a=1.
			for(int i=0;i<num;i++){
				if(StringUtils2.isEmpty(keys[i]) || StringUtils2.isEmpty(values[i])) {
					continue;
				}
				props.put(keys[i], values[i]); 
			}
		}
		return props;
	}

	public static String getPageNameByClass(Activity activity){
		return (activity != null ? getPageNameByKeyname(activity,activity.getClass().getSimpleName()) : "NullActivity");
	}
	
	public static String getPageNameByKeyname(Activity activity,String keyname){
		try {
			Properties pageMapper = loadPageMapper(activity);
			if (pageMapper.containsKey(keyname)) {
				return pageMapper.getProperty(keyname);
			}
			// A key that contains the activity's simple name is treated as already being a page
			// name.
			if (keyname != null && keyname.indexOf(activity.getClass().getSimpleName()) != -1){
				return keyname;
			}
			// The debug-only exception is caught below and just printed, so the lookup still
			// reaches the fallbacks.
			if (AppConfig.isDebug) {
				throw new InvalidParameterException("UTError, 需要在 ut_page_mapper.properties 里配置: " + keyname + "=页面名称");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidParameterException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (activity != null && activity.getClass().getSimpleName().equals(keyname)) {
			return keyname;
		}
		// Re-enters with the activity's simple name, which the check above then returns; a null
		// activity gives "NullActivity".
		return getPageNameByClass(activity);
	}
	
	public static Properties getPageProps(Activity activity){
		Properties props = null;
		if (activity == null) {
			props = new Properties();
		} else {
			String keyname = activity.getClass().getSimpleName();
			try {
				String propsStr = null;
				keyname += ".d";

				Properties pageMapper = loadPageMapper(activity);
				if (pageMapper.containsKey(keyname)) {
					propsStr = pageMapper.getProperty(keyname);
					if (!StringUtils2.isEmpty(propsStr)) {
						String[] propsArr = propsStr.split(",");
						props = new Properties();
						// For example "spm=a1,type" gives spm=a1 and type="", while "x=" splits
						// into one part and is dropped.
						for(int i=0; i<propsArr.length; i++){
							if(propsArr[i] != null && propsArr[i].contains("=")){
								if (propsArr[i].split("=") != null && propsArr[i].split("=").length > 1) {
									props.put(propsArr[i].split("=")[0], propsArr[i].split("=")[1]);
								}
							} else {
								props.put(propsArr[i], "");
							}
						}
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Covers a missing or empty ".d" entry and a failed load, so callers get an empty
		// Properties instead of null.
		if (props == null){
			props = new Properties();
		}
		
		return props;
	}

	public static String[] getAllPageNames(Activity activity) {
		if (activity != null) {
			try {
				Properties pageMapper = loadPageMapper(activity);
				if (pageMapper != null && !pageMapper.isEmpty()) {
					// Returns the mapped keys sorted, or null when there is no activity, the
					// mapping is empty, or loading fails.
					String[] list = new String[pageMapper.size()];
					pageMapper.keySet().toArray(list);
					Arrays.sort(list);
					return list;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	private static Properties loadPageMapper(Activity activity) throws IOException{
		if (pageMapperProps == null) {
			pageMapperProps = ConfigLoader.loadConfig(activity, activity.getAssets().open("ut_page_mapper.properties"));
		}
		return pageMapperProps;
	}
	
	public static interface Provider {
		void updateUTPageProps();
		String getUTPageName();
	}
}
