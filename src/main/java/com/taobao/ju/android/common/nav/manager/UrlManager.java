/*
 * Keeps a lazily created singleton registry that maps URLs to Fragment classes, built from the
 * JSON mapping returned by MiscDataUtil.getUrl2Fragment. The constructor loads the mapping, and
 * getInstance tries again on each call until a load succeeds, so the registry fills once data
 * becomes available. Lookups strip the query string before matching.
 */
package com.taobao.ju.android.common.nav.manager;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.nav.mapping.UrlMapping;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * URL容器
 * 
 * 
 */
public class UrlManager {
	/**
	 * Tag
	 */
	public static final String TAG = "UrlManager";

	/**
	 * instance
	 */
	private static UrlManager instance = null;

	/**
	 * URL
	 */
	private static Map<String, Class<Fragment>> fragmentClassByUrl = new HashMap<String, Class<Fragment>>();

	/**
	 * Class
	 */
	private static Map<Class<Fragment>, String> urlByFragmentClass = new HashMap<Class<Fragment>, String>();

	/**
	 * 是否已经初始化.
	 */
	private boolean initialized = false;

	/**
	 * 是否已经导入Fragment数据.
	 */
	private boolean loaded = false;

	protected UrlManager() {
		/** loadFragments **/
		loadFragments();
	}

	/**
	 * 获取instance
	 * 
	 * @return
	 */
	public static UrlManager getInstance() {
		if (instance == null) {
			instance = new UrlManager();
		}

		// loadFragments returns at once when loaded is true, so repeated calls only cost the
		// check.
		if (instance.initialized == false || instance.loaded == false) {
			instance.loadFragments();
		}

		return instance;
	}

	/**
	 * convert
	 * 
	 * @param data
	 * @return
	 */
	public static UrlMapping convert2UrlMapping(String data)
	{
		UrlMapping obj = null;

		/** parseObject **/
		if (!TextUtils.isEmpty(data)) {
			try {
				// fastjson binds a "model" array of url/className objects; empty data or a parse
				// failure gives null.
				obj = JSON.parseObject(data, UrlMapping.class);
			}
			catch (Exception e) {
				Logger.w(TAG, "exception with json parse data:" + data);
				Logger.e(TAG, e);
				obj = null;
			}
		}

		return obj;
	}

	/**
	 * load mapping fragments
	 */
	private void loadFragments() {
		if (loaded == false) {
			UrlMapping urlModel = convert2UrlMapping(MiscDataUtil.getUrl2Fragment());
			// convert
			if (urlModel != null && urlModel.model != null && urlModel.model.size() > 0) {
				Class c;
				for (UrlMapping.Entry entry : urlModel.model) {
					try {
						// An entry whose class cannot be loaded is logged and skipped while the
						// others still register; with a duplicate url, the later entry's class
						// wins.
						c = Class.forName(entry.className);
						fragmentClassByUrl.put(entry.url, c);
						urlByFragmentClass.put(c, entry.url);

						Logger.w(TAG, "load fragment :" + entry.url);
					} catch (Exception e) {
						Logger.e(TAG, "load fragment error:" + entry.url);
					}
				}

				// Set only when the mapping had at least one entry, even if every class failed to
				// load; a missing or empty mapping leaves it false, so the next getInstance
				// retries.
				loaded = true;
			}
		}
	}

	/**
	 * get fragment by url
	 * 
	 * @param url
	 * @return
	 */
	public Class<Fragment> getFragmentClass(String url) {
		if (url != null && url.indexOf("?") != -1) {
			url = url.substring(0, url.indexOf("?"));
		}

		return url != null ? fragmentClassByUrl.get(url) : null;
	}

}
