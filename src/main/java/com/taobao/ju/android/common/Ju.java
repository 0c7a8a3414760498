/*
 * Ju is a process-wide singleton that holds feature switches, the current user and several lists
 * kept on the device. Callers create it with getInstance(ContextWrapper) and then call
 * initJuCache. Until then, getInstance() returns null, and getSimpleCache and getCategoryScores do
 * too. Browsing history, the wish list and item alarms each live in their own SimpleCache store as
 * pipe-joined strings. History and the wish list write into rotating slot keys "0" to "49", and
 * the next slot for each is kept in the "SDKConfig" store. Expired entries are removed while the
 * lists are read. Category click scores are loaded from shared preferences in init and written
 * back by saveCategoryScores.
 */
package com.taobao.ju.android.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.cache.CacheManager;
import com.taobao.ju.android.common.base.cache.CacheObject;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.model.AlarmItem;
import com.taobao.ju.android.common.model.CategoryScores;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.JuUser;
import com.taobao.ju.android.common.rednode.RedNodeBuilder;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.DateConvertUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Startup Ju information, including client information, cached information,
 * etc. , currently using the SharedPreferences as a cache.
 * 
 */
@SuppressLint("NewApi")
public class Ju {
	/**
	 * Name of the cache store that init opens into mSimpleCache.
	 */
	public static final String DB_NAME = "cachedata";

	public static final String DEFAULT_CITY = "杭州";
	private JuUser user;
	public String personalCustomTags = null;
	/** The names of the tags the user picked last on the tag page, for display. */
	public String individualTagString = null;

	private Context mContext = null;
	/**
	 * The single shared instance; it stays null until the first getInstance(ContextWrapper) call.
	 */
	private static Ju cachedJu = null;

	public int tabbarOffset = 0;

	/**
	 * for control lwpSession和remote push
	 */
	public boolean mLwpSessionon = true;

	/**
	 * 鲁班支持登录页面配置开关
	 */
	public boolean isSupportSchedule = false;

	/**
	 * 聚划算支持直接购买开关
	 */
	public boolean isSupportZdj = false;

	public boolean detailNotNeedNetRefresh = false;

	public boolean orderPageDegrade = false;
	public boolean orderDetailDegrade = false;
	public boolean cartPageDegrade = false;
	public boolean enableCartPromiton = false;
	public boolean enableCartGroupPromiton = false;
	public boolean cartCoudanPageDegrade = false;
	public boolean cartQueryRecommendEndPage = false;
	public boolean changeCartClientToTaoBao = false;
	public boolean orderCreatePageDegrade = false;

	public boolean isUrlSuffix = true;
	public boolean isSupportAutoLogin = true;
	public boolean shakeSwitch = false;
	public boolean refreshTip = false;
	public boolean tabClickRefresh = false;
	public boolean historySwitch = true;

	/***
	 * 图片加速开关 “off”|“on”
	 */
	public boolean isSpdy = true;

	/**
	 * These times live only in memory, and they are static, so every caller shares them and they
	 * are lost with the process.
	 */
	private static HashMap<String, Long> cachedTime = new HashMap<String, Long>();

	private RedNodeBuilder mRedNodeBuilder;
	private SimpleCache mSimpleCache;

    private CategoryScores mCategoryScores;

	/**
	 * Private, so the only way to get an instance is through getInstance(ContextWrapper).
	 */
	private Ju(Context context) {
		mContext = context;
	}

	/**
	 * Only the first call builds the instance, and it keeps the application context rather than
	 * the one passed in. Later calls ignore their argument.
	 */
	public static Ju getInstance(ContextWrapper context) {

		if (cachedJu == null) {
			cachedJu = new Ju(context.getApplicationContext());
		}
		return cachedJu;
	}

	/**
	 * Initializes the shared instance, whichever instance this is called on. It does nothing if no
	 * instance exists yet.
	 */
	public void initJuCache() {
		if (cachedJu != null)
			cachedJu.init();
	}

	/**
	 * Returns null until getInstance(ContextWrapper) has run.
	 */
	public static Ju getInstance() {
		return cachedJu;
	}

	public Context getContext() {
		return mContext;
	}

	public void updateCachedTime(String key, long value) {
		cachedTime.put(key, value);
	}

	/**
	 * A key that was never stored gives -1, so callers can tell "never cached" from a real time.
	 */
	public long getCachedTime(String key) {
		Long v = cachedTime.get(key);
		return v == null ? -1 : v.longValue();
	}

	/**
	 * Get SimpleCache
	 */
	public SimpleCache getSimpleCache() {
		return mSimpleCache;
	}

	/** Init */
	private void init() {
		mSimpleCache = CacheManager.getAppData(mContext, DB_NAME);

		mLwpSessionon = mContext.getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE).getBoolean("SP_LWP_SESSION", true);

        /**
         * category update
         */

        mCategoryScores = CategoryScores.loadScores(SharedPreferencesUtil.getString(Global.getApplication(), "SP_CACHED_VARIABLES", "CACHED_VARIABLES_CATEGORY_SCORES"));
	}

	/**
	 * Only starts the server-time sync; no switch is read here.
	 */
	public void asyncTimeAndSwitch() {

		ServerTimeSynchronizer.syncServTime(getContext());
	}

	/**
	 * Creates an empty user on first use, so this never returns null.
	 */
	public JuUser getJuUser() {
		if (user == null) {
			user = new JuUser();
		}
		return user;
	}

	public void setUtdid(String utdid) {
		getJuUser().utdid = utdid;
	}

	public boolean isSupportUrlSuffix() {
		return isUrlSuffix;
	}

	public boolean isSupportShake() {
		return shakeSwitch;
	}

	public boolean isSupportHistory() {
		return historySwitch;
	}

	/**
	 * Any value other than "on", in any letter case, turns history off, and so does null.
	 */
	public void updateHistorySwitch(String history) {
		// 目前只关心是不是开，默认是开
		historySwitch = "on".equalsIgnoreCase(history);
	}

	private Handler mHandler = new Handler();

	/**
	 * Add a historical item
	 */
	public void addHistoryItemId(String itemId, String endDate) {
		// An item already in history is written back under its existing slot key instead of taking
		// a new slot, so each item appears once.
		CacheObject item = getFromHistory(itemId);
		SimpleCache simpleCache = null;
		if (item != null) {
			simpleCache = CacheManager.getAppData(mContext, "HistoryItems");
			try {
				simpleCache.put(item.key, item.value);
			} finally {
				if (null != simpleCache)
                    simpleCache.close();
			}
		} else {
			SimpleCache config = null;
			try {
				config = CacheManager.getAppData(mContext, "SDKConfig");
				String strHistoryItemNextIdx = config.get("historyItemNextIdx");
				int historyItemNextIdx = 0;
				if (strHistoryItemNextIdx != null)
					historyItemNextIdx = NumberUtil.parseInt(strHistoryItemNextIdx);
				// The stored index can reach 50 because it is incremented after each write, and it
				// wraps here on the next read. For example, a write to slot 49 stores 50, and the
				// next call reads 50 and uses slot 0, overwriting the entry there.
				if (historyItemNextIdx >= 50)
					historyItemNextIdx = 0;

				// Save a history entry
				simpleCache = CacheManager.getAppData(mContext, "HistoryItems");
				// The value has the form itemId|endDate|slot. The slot is repeated so that readers
				// can remove an entry by its key.
				simpleCache.put(String.valueOf(historyItemNextIdx), itemId + "|" + endDate + "|" + historyItemNextIdx);

				// Only keep the latest 50
				simpleCache.deleteOldest(50);
				simpleCache.close();

				// Rotation key, 50 overflow
				historyItemNextIdx++;
				// The config store is closed here on success; the finally block closes both stores
				// when an exception skips these lines.
				config.put("historyItemNextIdx", String.valueOf(historyItemNextIdx));
				config.close();
			} catch (Exception e) {
				JuLog.e("Ju[SDK]", e.toString(), e);

			} finally {
				if (null != config)
					config.close();
				if (null != simpleCache)
					simpleCache.close();
			}
		}
	}

	public void deleteHistoryByKey(String key) {
		SimpleCache simpleCache = null;
		try {
			simpleCache = CacheManager.getAppData(mContext, "HistoryItems");
			simpleCache.remove(key);
		} catch (Exception e) {
			JuLog.e("Ju[SDK]", e.toString(), e);
		} finally {
			if (null != simpleCache)
				simpleCache.close();
		}
	}

	/**
	 * Get history ID list
	 */
	public ArrayList<String> getHistoryItemIds(ArrayList<String> keyList) {
		// keyList is an output parameter. It is cleared, then filled with slot keys in the same
		// order as the returned IDs, so index i of each list refers to the same entry.
		keyList.clear();

		ArrayList<String> ret = null;
		SimpleCache simpleCache = null;
		try {
			simpleCache = CacheManager.getAppData(mContext, "HistoryItems");
			ArrayList<String> ids = simpleCache.getLatest(50);
			ret = new ArrayList<String>();
			// Expiry is judged against the synchronized server time, not the device clock.
			Date nowDate = new Date(ServerTimeSynchronizer.getLocalServTime());

			for (String s : ids) {
				String[] strs = s.split("\\|");
				// Entries that do not split into exactly three fields are skipped and left in the
				// store.
				if (strs != null && strs.length == 3) {
					Date endDate = DateConvertUtil.convertStringToDate(strs[1]);

					// clear the expired items
					if (nowDate.after(endDate)) {
						// An expired entry is removed by its slot key, the third field, so a later
						// addHistoryItemId can reuse that slot.
						simpleCache.remove(strs[2]);
					} else {
						ret.add(strs[0]);
						keyList.add(strs[2]);
					}
				}
			}

			simpleCache.close();
		} catch (Exception e) {
			JuLog.e("Ju[SDK]", e.toString(), e);

			// On any failure an empty list is returned, never null. keyList may already hold some
			// keys by then.
			ret = new ArrayList<String>();
		} finally {
			if (null != simpleCache)
				simpleCache.close();
		}

		return ret;
	}

	/**
	 * Favorite
	 */
	public void addWishListItemId(String itemId, String endDate) {

		// Nothing happens if the item is already listed. The wish list has no deleteOldest call,
		// so it stays bounded only by reusing the slot keys "0" to "49".
		boolean inList = isInWishList(itemId);
		if (!inList) {
			SimpleCache config = null;
			SimpleCache simpleCache = null;
			try {
				config = CacheManager.getAppData(mContext, "SDKConfig");
				String strWishlistItemNextIdx = config.get("wishListItemNextIdx");
				int wishlistItemNextIdx = 0;
				if (strWishlistItemNextIdx != null)
					wishlistItemNextIdx = NumberUtil.parseInt(strWishlistItemNextIdx);
				if (wishlistItemNextIdx >= 50)
					wishlistItemNextIdx = 0;

				// Save item
				simpleCache = CacheManager.getAppData(mContext, "WishListItems");
				simpleCache.put(String.valueOf(wishlistItemNextIdx), itemId + "|" + endDate + "|" + wishlistItemNextIdx);

				simpleCache.close();

				// rotation index
				wishlistItemNextIdx++;
				config.put("wishListItemNextIdx", String.valueOf(wishlistItemNextIdx));
				config.close();
			} catch (Exception e) {
				JuLog.e("Ju[SDK]", e.toString(), e);

			} finally {
				if (null != config)
					config.close();
				if (null != simpleCache)
					simpleCache.close();
			}
		}
	}

	/**
	 * Remove from the favorite list
	 */
	public void removeFromWishList(String itemId) {

		// A null or empty ID is ignored. Every entry with a matching ID is removed, not just the
		// first.
		if (!TextUtils.isEmpty(itemId)) {
			SimpleCache wishlists = null;
			try {
				wishlists = CacheManager.getAppData(mContext, "WishListItems");
				ArrayList<String> ids = wishlists.getLatest(50);
				if (ids.size() > 0) {
					for (int idx = 0; idx < ids.size(); idx++) {
						String s = ids.get(idx);
						String[] strs = s.split("\\|");
						if (strs != null && strs.length == 3) {
							String savedItemId = strs[0];
							if (itemId.equals(savedItemId)) {
								wishlists.remove(String.valueOf(strs[2]));
							}
						}
					}
				}

				wishlists.close();
			} catch (Exception e) {
				JuLog.e("Ju[SDK]", e.toString(), e);

			} finally {
				if (null != wishlists)
					wishlists.close();
			}
		}
	}

	/**
	 * return Historical items
	 */
	public CacheObject getFromHistory(String itemId) {
		if (!TextUtils.isEmpty(itemId)) {
			SimpleCache historys = null;
			try {
				historys = CacheManager.getAppData(mContext, "HistoryItems");
				// Only the latest 50 entries are scanned. The returned object carries the raw key
				// and value that addHistoryItemId writes back.
				ArrayList<CacheObject> historyarr = historys.getLatestCacheObject(50);
				if (historyarr == null)
					return null;
				for (CacheObject object : historyarr) {
					String[] strs = object.value.split("\\|");
					if (strs != null && strs.length == 3) {
						if (itemId.equals(strs[0])) {
							// Returning from inside the try still runs the finally block, so the
							// store is closed.
							return object;
						}
					}
				}
				historys.close();
			} catch (Exception e) {
				JuLog.e("Ju[SDK]", e.toString(), e);

			} finally {
				if (null != historys)
					historys.close();
			}
		}
		return null;
	}

	/**
	 * if in the favorite list
	 */
	public boolean isInWishList(String itemId) {
		// Uses the same three-field parsing as getFromHistory, but on the wish list store. Expired
		// entries still count as present here.
		if (!TextUtils.isEmpty(itemId)) {
			SimpleCache wishlists = null;
			try {
				wishlists = CacheManager.getAppData(mContext, "WishListItems");
				ArrayList<String> ids = wishlists.getLatest(50);
				for (String s : ids) {
					String[] strs = s.split("\\|");
					if (strs != null && strs.length == 3) {
						if (itemId.equals(strs[0])) {
							return true;
						}
					}
				}

				wishlists.close();
			} catch (Exception e) {
				JuLog.e("Ju[SDK]", e.toString(), e);

			} finally {
				if (null != wishlists)
					wishlists.close();
			}
		}
		return false;
	}

	/***
	 * get all items in the favorite list
	 */
	public ArrayList<String> getWishListItemIds() {
		ArrayList<String> ret = null;
		SimpleCache simpleCache = null;
		try {
			simpleCache = CacheManager.getAppData(mContext, "WishListItems");
			ArrayList<String> ids = simpleCache.getLatest(50);
			ret = new ArrayList<String>();

			for (String s : ids) {
				String[] strs = s.split("\\|");
				if (strs != null && strs.length == 3) {
					Date endDate = DateConvertUtil.convertStringToDate(strs[1]);
					// The current server time is read again for each entry.
					Date nowDate = new Date(ServerTimeSynchronizer.getLocalServTime());
					// 清除已经过期了的
					if (nowDate.after(endDate)) {
						simpleCache.remove(strs[2]);
					} else {
						ret.add(strs[0]);
					}
				}
			}

			simpleCache.close();
		} catch (Exception e) {
			JuLog.e("Ju[SDK]", e.toString(), e);
			ret = new ArrayList<String>();
		} finally {
			try {
				if (null != simpleCache) {
					simpleCache.close();
				}
			} catch (Exception e1) {
				// A failure while closing is logged so it does not replace the list already built.
				JuLog.e("Ju[SDK]", e1);
			}
		}
		return ret;
	}

	/**
	 * add item alarm info
	 */
	public void addItemAlarm(String starttime, String juId, String type, String name) {
		// The key is starttime|juId, so adding the same item with the same start time again
		// overwrites it. No exceptions are caught here.
		SimpleCache simpleCache = CacheManager.getAppData(mContext, "ItemAlarms");
		// startTime|juId|type|name
		simpleCache.put(starttime + "|" + juId, starttime + "|" + juId + "|" + type + "|" + name);
		simpleCache.close();
	}

	/**
	 * get all alarms
	 */
	public HashMap<String, ArrayList<AlarmItem>> getAllItemAlarm() {
		HashMap<String, ArrayList<AlarmItem>> alarms = new HashMap<String, ArrayList<AlarmItem>>();
		SimpleCache simpleCache = CacheManager.getAppData(mContext, "ItemAlarms");
		// Reads up to the latest 100 alarms and groups them by their start-time string.
		for (String s : simpleCache.getLatest(100)) {
			String[] strs = s.split("\\|");
			// At least four fields are needed. A name that contains "|" splits into more fields,
			// and only strs[3] is kept as the name.
			if (strs != null && strs.length >= 4) {
				String t = strs[0];
				// The group is created before the expiry check, so a start time whose alarms have
				// all expired still appears in the result as an empty list.
				if (!alarms.containsKey(t)) {
					alarms.put(t, new ArrayList<AlarmItem>());
				}

				ArrayList<AlarmItem> list = alarms.get(t);
				if (list == null) {
					list = new ArrayList<AlarmItem>();
					alarms.put(t, list);
				}

				// Clear out-of-date
				if (NumberUtil.parseLong(t) - ServerTimeSynchronizer.getLocalServTime() < 0) {
					simpleCache.remove(t + "|" + strs[1]);
				} else {
					AlarmItem item = new AlarmItem();
					item.startT = t;
					item.itemId = strs[1];
					item.juItemType = strs[2];
					item.name = strs[3];
					// Whether two alarms count as duplicates depends on AlarmItem.equals.
					if (!list.contains(item)) {
						list.add(item);
					}
				}
			}
		}
		simpleCache.close();
		return alarms;
	}

	/**
	 * remove from alarm
	 */
	public void removeItemAlarm(String juId, String startT) {
		SimpleCache simpleCache = CacheManager.getAppData(mContext, "ItemAlarms");
		// The parameters come in the order juId, startT, but the key is built as startT|juId to
		// match addItemAlarm.
		simpleCache.remove(startT + "|" + juId);
		simpleCache.close();
	}

	/** LWP session as long connection */
	public boolean openLwpSession() {
		return mLwpSessionon;
	}

	/**
	 * A public, mutable map shared by all callers; the getter returns this same map, not a copy.
	 */
	public HashMap<String, Object> globalTempObjectMap = new HashMap<String, Object>();

	public Map<String, Object> getGlobalTempObjectMap() {
		return globalTempObjectMap;
	}

	/**
	 * Created lazily, and the same builder is returned afterwards.
	 */
	public RedNodeBuilder getRedNodeBuilder() {
		if (null == mRedNodeBuilder)
			mRedNodeBuilder = new RedNodeBuilder();

		return mRedNodeBuilder;
	}

    public CategoryScores getCategoryScores() {
        return mCategoryScores;
    }

	public void updateCategoryScore(String categoryName) {
		updateCategoryScore(categoryName, 1);
	}

	public void updateCategoryScore(String categoryName, int deltaClickTimes) {
		// Updates are dropped when no scores were loaded, either because init has not run or
		// because loadScores gave null.
		if (mCategoryScores != null)
			mCategoryScores.updateScore(categoryName, deltaClickTimes, ServerTimeSynchronizer.getLocalServTime());
	}

	public void saveCategoryScores() {
		// When the serialized scores are empty, nothing is written and the previously saved value
		// is kept.
		String json = CategoryScores.getScoresStr(mCategoryScores);
		if (!StringUtil.isEmpty(json))
			SharedPreferencesUtil.save(Global.getApplication(), "SP_CACHED_VARIABLES", "CACHED_VARIABLES_CATEGORY_SCORES", json);
	}

	private JuItemSummary mJuItem;

	/**
	 * A plain holder: it keeps whatever summary was set last, and getJuItemSummary returns it.
	 */
	public void setJuItem(JuItemSummary item) {
		mJuItem = item;
	}

	public JuItemSummary getJuItemSummary() {
		return mJuItem;
	}

}
