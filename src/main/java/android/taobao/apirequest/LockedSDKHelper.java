/*
 * Throttles APIs for ten seconds, keyed by api:v strings parsed from request URLs. locked stamps
 * each key with the given time; checkIsLocked answers true if any key's stamp lies within the
 * window of the given time, and evicts the expired keys it meets on the way. parseUrl reads the
 * apis JSON array for bigPipe URLs, or the api and v parameters otherwise, and caches each URL's
 * list.
 */
package android.taobao.apirequest;

import android.net.Uri;
import android.taobao.common.SDKConstants;
import android.taobao.util.TaoLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.WeakHashMap;

/**
 * api限流Helper
 */
public class LockedSDKHelper {
	private static final String TAG = "LockedSDKHelper";

	public LockedSDKHelper() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Table value pairing an api:v key with the time it was last locked.
	 */
	static class LockedEntity {
		String key;
		long lockedTime;

		public LockedEntity(String key) {
			super();
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
			this.key = key;
		}

	}

	static class TaskImpl extends TaskWrapper {
		private long lockedTime;

		public TaskImpl(Object userid, long lockedTime) {
			super(userid);
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
			this.lockedTime = lockedTime;
		}

		@Override
		public boolean call() {
			LockedEntity entry;
			// Removes the key only when id is a LockedEntity, and returns false in every case.
			if (id != null && id instanceof LockedEntity) {
				entry = (LockedEntity) id;
				lockedHashtable.remove(entry.key);
				new StringBuilder("api:v=").append(entry.key).append("解除限流");
			}
			return false;
		}
	}

	/** 被限流的api列表 */
	public static Hashtable<String, LockedEntity> lockedHashtable = new Hashtable<String, LockedEntity>();

	/**
	 * 是否被限流
	 * 
	 * @param url
	 * @param now
	 * @return
	 */
	public static boolean checkIsLocked(String url, long now) {
		boolean ret = false;
		LockedEntity lockedEntity;
		List<String> list = parseUrl(url);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				lockedEntity = lockedHashtable.get(list.get(i));
				if (lockedEntity != null) {
					// Example: a key locked at 1000 and checked at 9000 gives 8000 < 10000, so it
					// is locked; checked at 12000 it gives 11000, so the entry is removed and the
					// next key is tried.
					if (Math.abs(now - lockedEntity.lockedTime) < getLockedTimes()) {
						ret = true;
						break;
					} else {
						lockedHashtable.remove(list.get(i));
					}
				}
			}
		}

		TaoLog.Logi(TAG, "isLocked:" + ret);
		return ret;
	}

	/**
	 * 添加限流任务
	 * 
	 * @param url
	 * @param now
	 */
	public static void locked(String url, long now) {
		LockedEntity lockedEntity;
		List<String> list = parseUrl(url);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String v = list.get(i);
				// An existing entry is reused and its time refreshed, so locking again restarts
				// the window.
				lockedEntity = lockedHashtable.get(v);
				if (lockedEntity == null) {
					lockedEntity = new LockedEntity(v);
				}
				lockedEntity.lockedTime = now;
				lockedHashtable.put(v, lockedEntity);
				StringBuilder sb = new StringBuilder();
				sb.append("api:v=").append(v).append("被限流").append(getLockedTimes() / 1000).append("秒");
				TBS.Ext.commitEvent("499_599_420_locked", SDKConstants.ID_PAGE_SDK_LOCKED, "api:v=" + v);
			}
		}
	}

	/**
	 * 释放限流任务
	 * @param url
	 */
	@SuppressWarnings("unused")
	private static void unLocked(String url) {
		List<String> list = parseUrl(url);
		for (int i = 0; i < list.size(); i++) {
			lockedHashtable.remove(list.get(i));
		}
	}

	/**
	 * 限流时间
	 * 
	 * @return
	 */
	private static long getLockedTimes() {
		// 10 * 1000 = 10000, which locked divides by 1000 to report as seconds.
		return 10 * 1000;
	}

	/** 解析列表缓存 */
	static WeakHashMap<String, ArrayList<String>> cacheTable = new WeakHashMap<String, ArrayList<String>>(10);

	/**
	 * 解析Url，获取api:v，一个bigpipe对应多个api:v
	 * 
	 * @param url
	 * @return
	 */
	public static List<String> parseUrl(String url) {
		if (url == null) {
			return null;
		}

		String str;
		ArrayList<String> apiList = cacheTable.get(url); // 优先从cache中获取
		if (apiList != null) {
			TaoLog.Logi(TAG, "cache");
		} else {
			apiList = new ArrayList<String>();

			// Any URL containing bigPipe is treated as a batch whose apis parameter holds a JSON
			// array of objects.
			if (url.indexOf("bigPipe") != -1) {
				str = Uri.parse(url).getQueryParameter("apis");
				JSONArray jArray = null;
				if (str != null) {
					try {
						// A malformed apis value is printed and leaves an empty list, which is
						// still cached.
						jArray = JSON.parseArray(str);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (jArray != null) {
						for (int i = 0; i < jArray.size(); i++) {
							JSONObject jo = jArray.getJSONObject(i);
							StringBuilder sb = new StringBuilder();
							// Each element yields api:v, api alone or v alone, depending on which
							// fields exist, or an empty string if it has neither; e.g.
							// {"api":"a.b","v":"1.0"} gives a.b:1.0.
							if (jo.containsKey("api")) {
								sb.append("" + jo.get("api"));
							}
							if (jo.containsKey("v")) {
								if (sb.length() > 0) {
									sb.append(":");
								}
								sb.append(jo.getString("v"));
							}
							apiList.add(sb.toString());
						}
					}
				}
			} else {
				String api = null;
				api = Uri.parse(url).getQueryParameter("api");
				str = Uri.parse(url).getQueryParameter("v");
				// Without api no key is produced, even when v is present.
				if (api != null) {
					if (str != null) {
						api += (":" + str);
					}
				}
				if (api != null) {
					apiList.add(api);
				}
			}

			// 存到缓存中
			cacheTable.put(url, apiList);
		}

		TaoLog.Logi(TAG, "api:v=" + apiList);
		return apiList;
	}
}
