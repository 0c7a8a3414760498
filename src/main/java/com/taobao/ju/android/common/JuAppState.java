/*
 * Holds process-wide app state in one lazily created instance: feature switches kept as public
 * booleans and read through getters, a static map of per-key timestamps, a lazily built user
 * object, and a shared map for handing objects between pages. Browse history, wish list and item
 * alarms are kept in named SimpleCache stores from CacheManager, as records of pipe-separated
 * fields. Each method opens its store, reads or writes, and closes it. History and wish list
 * entries use a rolling index kept in the "SDKConfig" store as their key, and entries whose end
 * time has passed by the server-synchronized clock are removed while the list is read.
 * getInstance(ContextWrapper) must run before getInstance() returns anything but null, and
 * initJuCache must run before getSimpleCache returns a cache.
 */
package com.taobao.ju.android.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.cache.CacheObject;
import com.taobao.ju.android.common.base.cache.CacheManager;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.rednode.RedNodeBuilder;
import com.taobao.ju.android.common.model.AlarmItem;
import com.taobao.ju.android.common.model.CategoryScores;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.JuUser;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.NumberUtils;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.android.sdk.util.TimeUtils;
import com.taobao.ju.android.sdk.SdkContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * content:提供AppState供外部使用
 * 
 * 
 */
@SuppressLint("NewApi")
public class JuAppState {
	/**
	 * Set by the first getInstance(ContextWrapper) call and never replaced afterwards.
	 */
	private static JuAppState instance = null;
	/**
	 * Always the application context, because getInstance passes getApplicationContext(), so
	 * holding it in a static instance does not pin an Activity.
	 */
	private Context context = null;
	public static final String DEFAULT_CITY = "杭州";
	public String personalCustomTags = null;
	public int tabbarOffset = 0;
	private RedNodeBuilder redNodeBuilder;
	private CategoryScores categoryScores;
	/**
	 * Defaults to true and is overwritten by initCaches from the "SP_LWP_SESSION" preference,
	 * which also defaults to true.
	 */
	public boolean mLwpSessionon = true;
	/**
	 * 本地缓存
	 */
	public static final String DB_NAME = "cachedata";
	/**
	 * 上一次更新时间,key为cachedTime type的hashMap
	 */
	private static HashMap<String, Long> cachedTimes = new HashMap<String, Long>();

	public boolean isSupportSchedule = false;

	public boolean isSupportZdj = false;

	public boolean detailNotNeedNetRefresh = false;

	public boolean orderPageDegrade = false;

	public boolean orderDetailDegrade = false;

	public boolean cartPageDegrade = false;

	public boolean enableCartPromiton = false;

	public boolean enableCartGroupPromiton = false;

	public boolean cartCoudanPageDegrade = false;
	/**
	 * 购物车是否走推荐尾行的开关
	 */
	public boolean cartQueryRecommendEndPage = false;
	/**
	 * 是否去掉购物车客户端逻辑，删除后直接走淘宝端
	 */
	public boolean changeCartClientToTaoBao = false;
	public boolean orderCreatePageDegrade = false;

	public boolean isUrlSuffix = true;

	public boolean isSupportAutoLogin = true;

	public boolean shakeSwitch = false;

	public boolean refreshTip = false;

	public boolean tabClickRefresh = false;

	public boolean historySwitch = true;

	public boolean isSpdy = true;

	/**
	 * A Handler built with no Looper binds to the Looper of the thread that runs the constructor,
	 * so the first getInstance(ContextWrapper) call must come from a thread that has one.
	 */
	private Handler handler = new Handler();

	/**
	 * Later calls return the existing instance and ignore their argument.
	 */
	public static JuAppState getInstance(ContextWrapper context) {
		if (instance == null) {
			instance = new JuAppState(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Does nothing until getInstance(ContextWrapper) has created the instance.
	 */
	public void initJuCache(){
        if (instance!=null)
            instance.initCaches();

	}
	public static JuAppState getInstance() {
		return instance;
	}

	private JuAppState(Context context) {
		this.context = context;
	}

	public boolean isDetailNotNeedNetRefresh(){
		return detailNotNeedNetRefresh;
	}
	
	public boolean isOrderPageDegrade() {
		return orderPageDegrade;
	}
	
	public boolean isOrderDetailDegrade() {
		return orderDetailDegrade;
	}

	public boolean isCartPageDegrade() {
		return cartPageDegrade;
	}

	public boolean isEnableCartPromiton() {
		return enableCartPromiton;
	}
	
	public boolean isEnableCartGroupPromiton() {
		return enableCartGroupPromiton;
	}
	

	public boolean isOrderCreatePageDegrade() {
		return orderCreatePageDegrade;
	}


	public Context getContext() {
		return context;
	}

	/**
	 * cachedTime可能用于存储某个key上次更新的时间，cachedTime不是一个集合；if 已经存在key，则覆盖掉；
	 */
	public void updateCachedTime(String key, long time) {
		// The map is static, so every key is shared by all callers.
		cachedTimes.put(key, time);
	}

	/**
	 * cachedTime可能用于存储某个key上次更新的时间
	 */
	public long getCachedTime(String key) {
		Long l = cachedTimes.get(key);
		// Returns -1 for a key that was never recorded, so callers can tell "never" apart from a
		// real time.
		return l == null ? -1L : l.longValue();
	}

	/**
	 * 全局数据缓存cache
	 */
	public SimpleCache getSimpleCache() {
		return cache;
	}

	private SimpleCache cache;

	/**
	 * The store name is the same value as DB_NAME. Until this runs, cache and categoryScores stay
	 * null.
	 */
	private void initCaches() {
		cache = CacheManager.getAppData(context, "cachedata");
		mLwpSessionon = context.getSharedPreferences("SP_SETTING",
				Context.MODE_PRIVATE).getBoolean("SP_LWP_SESSION", true);
		categoryScores = CategoryScores
				.loadScores(PrefsUtil.getString(SdkContext.getApplication(),
						"SP_CACHED_VARIABLES",
						"CACHED_VARIABLES_CATEGORY_SCORES"));
	}

	/**
	 * 同步客户端的服务器时间
	 */
	public void asyncTimeAndSwitch() {
		ServerTimeSynchronizer.syncServTime(getContext());
	}

	private JuUser juUser = null;

	public JuUser getJuUser() {
		// Created on first use, so this never returns null.
		if (juUser == null)
			juUser = new JuUser();
		return juUser;
	}

	/**
	 * 支持更新utdid
	 */
	public void setUtdid(String utdid) {
		// Creates the JuUser first if none exists yet.
		getJuUser().utdid = utdid;
	}

	public boolean isSupportUrlSuffix() {
		return isUrlSuffix;
	}

	public boolean isSupportSchedule() {
		return isSupportSchedule;
	}

	public boolean isSupportZdj() {
		return isSupportZdj;
	}

	public boolean isSupportAutoLogin() {
		return isSupportAutoLogin;
	}

	public boolean isSpdy() {
		return isSpdy;
	}

	public boolean isSupportShake() {
		return shakeSwitch;
	}

	public boolean isRefreshTip() {
		return refreshTip;
	}

	public boolean isTabClickRefresh() {
		return tabClickRefresh;
	}

	public boolean isSupportHistory() {
		return historySwitch;
	}

	public void updateHistorySwitch(String value) {
		// Any value other than "on" (in any letter case), including null, turns history off.
		historySwitch = ("on".equalsIgnoreCase(value)) ? true : false;
	}

    public void addHistoryItemId(String itemId, String endTime) {
        SimpleCache appData = null;
        SimpleCache configData = null;
        // When the item is already in history, its existing key and record are written back
        // unchanged, and no new slot is used.
        CacheObject entryInfo = getFromHistory(itemId);
        if (entryInfo == null) {
            int nextIdx = 0;
            try {
                configData = CacheManager.getAppData(context, "SDKConfig");
                // The next slot index persists across runs. For example, a stored "49" writes key
                // "49" and saves "50". The next call reads 50, resets it to 0, and overwrites slot
                // "0". At most 50 slot keys therefore exist.
                String idxStr = configData.get("historyItemNextIdx");
                if (idxStr != null) {
                    nextIdx = NumberUtils.parseInt(idxStr);
                }
                if (nextIdx >= 50) {
                    nextIdx = 0;
                }
                appData = CacheManager.getAppData(context, "HistoryItems");
                // The record repeats its own key as the third field, so readers that see only
                // values can still remove the entry.
                appData.put(String.valueOf(nextIdx), itemId + "|" + endTime + "|"
                        + nextIdx);
                // keep it less than 50
                appData.deleteOldest(50);
                appData.close();

                nextIdx++;
                configData.put("historyItemNextIdx", String.valueOf(nextIdx));
                configData.close();
            } catch (Exception e) {
                // On failure the item is not added. The saved index advances only if the put and
                // the close before it succeeded.
                Logger.e("Ju[SDK]", e.toString(), e);
            } finally {
                if (configData != null)
                    configData.close();
                if (appData != null)
                    appData.close();
            }
        } else {
            SimpleCache simpleCache = CacheManager.getAppData(context, "HistoryItems");
            try {
                simpleCache.put(entryInfo.key, entryInfo.value);
            } finally {
                if (simpleCache != null) {
                    simpleCache.close();
                }
            }
        }
	}

    public void deleteHistoryByKey(String key) {
        SimpleCache appData = null;
        try {
            appData = CacheManager.getAppData(context, "HistoryItems");
            appData.remove(key);
        } catch (Exception e) {
            Logger.e("Ju[SDK]", e.toString(), e);
        } finally {
            if (appData != null) {
                appData.close();
            }
        }
    }

    /**
     * resultKeys is cleared and then filled in step with the returned ids: resultKeys.get(i) is
     * the store key of the i-th returned id, which a caller can pass to deleteHistoryByKey.
     */
    public ArrayList<String> getHistoryItemIds(ArrayList<String> resultKeys) {
        SimpleCache appData = null;
        resultKeys.clear();
        ArrayList<String> resultValues;
        try {
            appData = CacheManager.getAppData(context, "HistoryItems");
            ArrayList<String> datas = appData.getLatest(50);
            resultValues = new ArrayList<String>();
            // Now is taken once from the server-synchronized clock, so every record is compared
            // against the same instant.
            Date date = new Date(ServerTimeSynchronizer.getLocalServTime());
            for (String s : datas) {
                String[] temp = s.split("\\|");
                // Records without exactly three fields are skipped and stay in the store.
                if (temp != null && temp.length == 3) {
                    // A record whose end time is already before now is deleted from the store
                    // instead of being returned.
                    if (date.after(TimeUtils.convertStringToDate(temp[1]))) {
                        // 过期后删除
                        appData.remove(temp[2]);
                        continue;
                    }
                    resultValues.add(temp[0]);
                    resultKeys.add(temp[2]);
                }
            }
            appData.close();
        } catch (Exception e) {
            Logger.e("Ju[SDK]", e.toString(), e);
            // Any failure makes the method return an empty list.
            resultValues = new ArrayList<String>();
        } finally {
            if (appData != null) {
                appData.close();
            }
        }
        return resultValues;
    }

	/**
	 * Uses the same rolling 0–49 index as history, kept under its own config key. There is no
	 * deleteOldest call here, so once the index wraps, an add replaces whatever record holds that
	 * slot.
	 */
	public void addWishListItemId(String itemId, String endTime) {
		SimpleCache appData = null;
		SimpleCache configData = null;
		// Adding an item that is already in the list does nothing.
		boolean isInWishList = isInWishList(itemId);
		if (!isInWishList) {
			int nextIdx = 0;
			try {
				configData = CacheManager.getAppData(context, "SDKConfig");
				String idxStr = configData.get("wishListItemNextIdx");
				if (idxStr != null) {
					nextIdx = NumberUtils.parseInt(idxStr);
				}
				if (nextIdx >= 50) {
					nextIdx = 0;
				}
				appData = CacheManager.getAppData(context, "WishListItems");
				appData.put(String.valueOf(nextIdx), itemId + "|" + endTime
						+ "|" + nextIdx);
				appData.close();

				nextIdx++;
				configData.put("wishListItemNextIdx", String.valueOf(nextIdx));
				configData.close();
			} catch (Exception e) {
				Logger.e("Ju[SDK]", e.toString(), e);
			} finally {
				if (configData != null) {
					configData.close();
				}
				if (appData != null) {
					appData.close();
				}
			}
		}
	}

	/**
	 * Empty or null ids are ignored. Otherwise every record among the latest 50 that carries this
	 * id is removed, using the key stored in its third field.
	 */
	public void removeFromWishList(String itemId) {
		if (TextUtils.isEmpty(itemId)) {
			return;
		}
		SimpleCache appData = null;
		try {
			appData = CacheManager.getAppData(context, "WishListItems");
			ArrayList<String> datas = appData.getLatest(50);
			if (datas.size() > 0) {
				for (int i = 0; i < datas.size(); i++) {
					String[] temp = datas.get(i).split("\\|");
					if (temp != null && temp.length == 3 && itemId.equals(temp[0])) {
						appData.remove(String.valueOf(temp[2]));
					}
				}
			}
		} catch (Exception e) {
			Logger.e("Ju[SDK]", e.toString(), e);
		} finally {
			if (appData != null) {
				appData.close();
			}
		}
	}

	/**
	 * Returns the first record among up to 50 from getLatestCacheObject whose id matches. It
	 * returns null for an empty id, no match, or any failure.
	 */
	public CacheObject getFromHistory(String itemId) {
		if (TextUtils.isEmpty(itemId)) {
			return null;
		}
		SimpleCache appData = null;
		try {
			appData = CacheManager.getAppData(context, "HistoryItems");
			ArrayList<CacheObject> datas = appData.getLatestCacheObject(50);
			if (datas == null) {
				return null;
			}
			for (CacheObject s : datas) {
				String[] temp = s.value.split("\\|");

				if (temp != null && temp.length == 3) {
					if (itemId.equals(temp[0])) {
						// Returning from inside try still runs finally, so the store is closed on
						// this path too.
						return s;
					}
				}
			}
			appData.close();
		} catch (Exception e) {
			Logger.e("Ju[SDK]", e.toString(), e);
		} finally {
			if (appData != null) {
				appData.close();
			}
		}
		return null;
	}

	/**
	 * Same scan as getFromHistory, but over the wish list store. It returns false on an empty id,
	 * no match, or any failure.
	 */
	public boolean isInWishList(String itemId) {
		if (TextUtils.isEmpty(itemId)) {
			return false;
		}
		SimpleCache appData = null;
		try {
			appData = CacheManager.getAppData(context, "WishListItems");
			ArrayList<String> datas = appData.getLatest(50);
			for (String s : datas) {
				String[] temp = s.split("\\|");

				if (temp != null && temp.length == 3) {
					if (itemId.equals(temp[0])) {
						return true;
					}
				}
			}
			appData.close();
		} catch (Exception e) {
			Logger.e("Ju[SDK]", e.toString(), e);
		} finally {
			if (appData != null) {
				appData.close();
			}
		}
		return false;
	}

	/**
	 * Expired records are deleted from the store while the list is built. Any exception yields an
	 * empty list rather than a partial one.
	 */
	public ArrayList<String> getWishListItemIds() {
		SimpleCache appData = null;
		try {
			appData = CacheManager.getAppData(context, "WishListItems");
			ArrayList<String> datas = appData.getLatest(50);
			ArrayList<String> results = new ArrayList<String>();
			for (String s : datas) {
				String[] temp = s.split("\\|");

				if (temp != null && temp.length == 3) {
					// 判断是否过期
					Date date = TimeUtils.convertStringToDate(temp[1]);
					// Server time is read again for each record.
					long currentTime = ServerTimeSynchronizer
							.getLocalServTime();
					Date localDate = new Date(currentTime);
					if (localDate.after(date)) {
						// 删除过期的
						appData.remove(temp[2]);
						continue;
					}
					results.add(temp[0]);
				}
			}
			appData.close();
			return results;
		} catch (Exception e) {
			Logger.e("Ju[SDK]", e.toString(), e);
		} finally {
			if (appData != null) {
				try {
					appData.close();
				} catch (Exception e) {
					Logger.e("Ju[SDK]", e);
				}
			}
		}
		return new ArrayList<String>();
	}

	public void addItemAlarm(String itemId, String startTime, String juType,
			String itemName) {
		// The key joins the start time and the item id, so the same item can hold one alarm per
		// start time. Adding the same pair again overwrites its record.
		SimpleCache cache = CacheManager.getAppData(context, "ItemAlarms");
		// Key is "startTime|itemId". Value is "startTime|itemId|juType|itemName".
		cache.put(startTime + "|" + itemId, startTime + "|" + itemId + "|"
				+ juType + "|" + itemName);
		cache.close();
	}

	/**
	 * Groups alarm records from the latest 100 by their start-time string. Each start time seen
	 * gets a map entry even if all its alarms are expired. For example, with now = 2000, the
	 * record "1000|42|t|n" removes key "1000|42" and leaves "1000" mapped to an empty list.
	 * Records with fewer than four fields are ignored, and an item name containing '|' keeps only
	 * its part before that character.
	 */
	public HashMap<String, ArrayList<AlarmItem>> getAllItemAlarm() {
		HashMap<String, ArrayList<AlarmItem>> resultKeys = new HashMap<String, ArrayList<AlarmItem>>();
		SimpleCache cache = CacheManager.getAppData(context, "ItemAlarms");
		ArrayList<String> datas = cache.getLatest(100);
		for (String s : datas) {
			String[] temp = s.split("\\|");
			if (temp != null) {
				ArrayList<AlarmItem> valueList = null;
				if (temp.length >= 4) {
					String showTime = temp[0];
					long currentTime = ServerTimeSynchronizer
							.getLocalServTime();
					long startTime = NumberUtils.parseLong(showTime);
					if (!resultKeys.containsKey(showTime)) {
						resultKeys.put(showTime, new ArrayList<AlarmItem>());
					}
					valueList = resultKeys.get(showTime);
					if (valueList == null) {
						valueList = new ArrayList<AlarmItem>();
						resultKeys.put(showTime, valueList);
					}
					if (startTime - currentTime < 0) {
						// 己经过期了
						cache.remove(showTime + "|" + temp[1]);
					} else {
						AlarmItem i = new AlarmItem();
						i.startT = showTime;
						i.itemId = temp[1];
						i.juItemType = temp[2];
						i.name = temp[3];
						if (!valueList.contains(i)) {
							valueList.add(i);
						}
					}
				}
			}
		}
		cache.close();
		return resultKeys;
	}

	public void removeItemAlarm(String itemId, String startTime) {
		SimpleCache cache = CacheManager.getAppData(context, "ItemAlarms");
		// The key must be built exactly as addItemAlarm builds it, start time first, or nothing is
		// removed.
		cache.remove(startTime + "|" + itemId);
		cache.close();
	}

	/**
	 * Returns true until initCaches has read the saved setting.
	 */
	public boolean openLwpSession() {
		return mLwpSessionon;
	}

	/**
	 * 将需要传递的对象放全局暂存区，当外部传递此对象时先存放在此处，页面需要时直接取用即使
	 */
	public HashMap<String, Object> globalTempObjectMap = new HashMap<String, Object>();

	/**
	 * Returns the live shared map, not a copy, so changes made through it are seen by every
	 * caller.
	 */
	public Map<String, Object> getGlobalTempObjectMap() {
		return globalTempObjectMap;
	}

	/**
	 * Created on first use and reused afterwards.
	 */
	public RedNodeBuilder getRedNodeBuilder() {
		if (redNodeBuilder == null)
			redNodeBuilder = new RedNodeBuilder();
		return redNodeBuilder;
	}

    /**
     * 供外部设置已用户已经选中的聚划算商品
     */
    private JuItemSummary juItem;

    public void setJuItem(JuItemSummary juItem) {
        this.juItem = juItem;
    }

    public JuItemSummary getJuItemSummary() {
        return juItem;
    }

}
