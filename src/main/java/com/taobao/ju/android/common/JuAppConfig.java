/*
 * Holds app-wide state in one lazily created instance: public degrade and feature flags, the
 * current JuUser, category scores, and helpers over named SimpleCache stores for browsing history,
 * wish list and item alarms. getInstance(ContextWrapper) must run first, because the no-arg
 * getInstance only returns what it created. initJuCache must run next, before getSimpleCache,
 * getCategoryScores or openLwpSession reflect stored data. History and wish-list rows are stored
 * as "itemId|time|slot" under key slot. Slots 0 to 49 are handed out by counters kept in the
 * "SDKConfig" store, and reads drop rows whose time has passed on the server clock.
 */
package com.taobao.ju.android.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.base.cache.CacheManager;
import com.taobao.ju.android.common.base.cache.CacheObject;
import com.taobao.ju.android.common.reddot.RedDotManager;
import com.taobao.ju.android.common.model.AlarmItem;
import com.taobao.ju.android.common.model.CategoryScores;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.JuUser;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.DateUtil;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.NumberParser;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   项目中需要全局使用的数据
 */
@SuppressLint("NewApi")
public class JuAppConfig {

    public static final String DEFAULT_CITY = "杭州";  //默认城市选择
    public static final String DB_NAME = "cachedata"; // 本地文件存储

    /**
     * Set only by getInstance(ContextWrapper); until then the no-arg getInstance and initJuCache
     * see null.
     */
    private static JuAppConfig instance = null;
    /**
     * 缓存要保存的cachetime
     */
    private static HashMap<String,Long> cachedTimes = new HashMap<String,Long>();

    /**
     * Stays null until initCache runs through initJuCache.
     */
    private SimpleCache cache;

    private Context context =null;


    public boolean isDetailNotNeedNetRefresh() {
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


    public String personalCustomTags = null;

    public int tabbarOffset = 0;

    /**
     * Defaults to true and is replaced in initCache by SP_SETTING/SP_LWP_SESSION, which also
     * defaults to true when absent.
     */
    public boolean mLwpSessionon = true;

    public boolean isSupportSchedule = false;
    public boolean isSupportZdj = false;

    private JuUser juUser=null;

    /*降级开关 start*/

    public boolean detailNotNeedNetRefresh = false;   // 详情页用缓存不更新网络limit
    
    /*订单列表页*/
    public boolean orderPageDegrade =false;
     
    /*订单详情页*/
 	public boolean orderDetailDegrade =false;
 	 
    /*购物车页*/ 
 	public boolean cartPageDegrade =false;
 	public boolean enableCartPromiton =false;
 	public boolean enableCartGroupPromiton =false;
    
    /*合单页*/
    public boolean cartCoudanPageDegrade =false;
 
    /*降级购物车推荐请求*/
    public boolean cartQueryRecommendEndPage =false;
    
    public boolean changeCartClientToTaoBao =false;
    
    /*订单创建*/
    public boolean orderCreatePageDegrade =false;
    /*降级开关 end*/

 	
	public boolean isUrlSuffix = true;

    public boolean isSupportAutoLogin = true;

    public boolean shakeSwitch = false;

    public boolean refreshTip = false;

    public boolean tabClickRefresh = false;
    /*历史开关*/
    public boolean historySwitch = true;
    /*SPDY开关*/
    public boolean isSpdy = true;

    private RedDotManager redNodeBuilder;

    /**
     * Works on the static instance rather than on this, and does nothing if no instance has been
     * created.
     */
    public void initJuCache(){
    	if(instance != null)
    		instance.initCache();
    }
    
    public static JuAppConfig getInstance() {
        return instance;
    }
    
    private CategoryScores categoryScores;
    
    private JuItemSummary juItem;

    private JuAppConfig(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context rather than the wrapper passed in, so the instance does not
     * hold on to the caller itself.
     */
    public static JuAppConfig getInstance(ContextWrapper context){
    	if(null == instance){
			instance = new JuAppConfig(context.getApplicationContext());
    	}
		return instance;
    }
    
    /**
     * The backing map is static, so every caller shares the same key-to-time table.
     */
    public void updateCachedTime(String cachedKey,long cachedTime){
    	this.cachedTimes.put(cachedKey, cachedTime);
    }
    
    public long getCachedTime(String cachedKey){
    	Long time = cachedTimes.get(cachedKey);
    	// -1 means the key was never recorded.
    	return time == null?-1:time;
    }
    
    public SimpleCache getSimpleCache(){
    	return cache;
    }

    /**
     * Opens the "cachedata" store, reads the LWP session flag, and rebuilds category scores from
     * the string that saveCategoryScores writes.
     */
    private void initCache(){
        cache = CacheManager.getAppData(context, DB_NAME);
        SharedPreferences setting = context.getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE);
    	mLwpSessionon = setting.getBoolean("SP_LWP_SESSION", true);
        String categoryScoresStr = PreferenceUtil.getString(AppContext.getApplication(), "SP_CACHED_VARIABLES", "CACHED_VARIABLES_CATEGORY_SCORES");
        categoryScores = CategoryScores.loadScores(categoryScoresStr);
    }

    public void asyncTimeAndSwitch() {
        ServerTimeSynchronizer.syncServTime(getContext());
    }


    public JuUser getJuUser(){
		// Created empty on first access, so setUtdid and other callers never see null.
		if(juUser == null){
			juUser = new JuUser();
		}
		return juUser;
	}
    
    public void setUtdid(String utdid){
    	this.getJuUser().utdid = utdid;
    }

    public boolean isSupportUrlSuffix(){
    	return isUrlSuffix;
    }

    public boolean isSupportSchedule(){
    	return isSupportSchedule;
    }
    
    public boolean isSupportZdj(){
    	return isSupportZdj;
    }
    
    public boolean isSupportAutoLogin(){
    	return isSupportAutoLogin;
    }

    public boolean isSpdy() {
        return isSpdy;
    }

    /**
     * 摇一摇降级
     */
    public boolean isSupportShake(){
        return shakeSwitch;
    }

    /**
     * 刷新时顶部提示
     */
    public boolean isRefreshTip(){
        return refreshTip;
    }

    /**
     * 点击tab刷新
     */
    public boolean isTabClickRefresh(){
        return tabClickRefresh;
    }


    /**
     * 历史降级开关
     */
    public boolean isSupportHistory() {
        return historySwitch;
    }

    public void updateHistorySwitch(String historyFlag) {
        // Only "on" in any letter case enables history; null, empty or any other value turns it
        // off.
        historySwitch="on".equalsIgnoreCase(historyFlag)?true:false;
    }

    /**
     * 添加历史ítem id 到缓存中
     */
    public void addHistoryItemId(String itemId,String time) {
        // An item already in history is put again under its existing slot key and value, so it
        // takes no new slot and the counter does not move.
        CacheObject cacheObject = getFromHistory(itemId);
        if(cacheObject==null){
            SimpleCache simpleCache = null;
            SimpleCache SDKConfigCache= null;
            try {
                //更新记录总数
                SDKConfigCache = CacheManager.getAppData(context, "SDKConfig");
                String nextIndex = SDKConfigCache.get("historyItemNextIdx");
                int index=0;
                // With no stored counter, the first write goes to slot 0.
                if(nextIndex!=null){
                    index=NumberParser.parseInt(nextIndex);
                }
                // The counter wraps at 50: a stored "50" writes to slot 0 and saves "1", and a
                // stored "7" writes to slot 7 and saves "8".
                if(index>=50){
                    index=0;
                }
                simpleCache = CacheManager.getAppData(context, "HistoryItems");
                simpleCache.put(String.valueOf(index), itemId+"|"+time+"|"+index);
                simpleCache.deleteOldest(50);
                simpleCache.close();
                // The counter is saved only after the row is written, so a failure while writing
                // leaves it unchanged and the slot is retried next time.
                index++;
                SDKConfigCache.put("historyItemNextIdx", String.valueOf(index));
                SDKConfigCache.close();
            } catch (Exception e) {
            	LogUtil.e("Ju[SDK]", e.toString(), e);
            }finally{
                if(SDKConfigCache != null)
                    SDKConfigCache.close();
                if(simpleCache != null)
                    simpleCache.close();
            }
        }else{
            // The key and value come from getFromHistory, which matched this item id in the row's
            // first field.
            SimpleCache simpleCache = CacheManager.getAppData(context, "HistoryItems");
            try {
                simpleCache.put(cacheObject.key, cacheObject.value);
            }finally{
                if(simpleCache != null)
                    simpleCache.close();
            }
        }
    }

    /**
     * 历史列表删除
     */
    public void deleteHistoryByKey(String id){
        // id is a slot key, such as those that getHistoryItemIds puts into ids, not an item id;
        // errors are logged and swallowed.
        SimpleCache simpleCache = null;
        try {
            simpleCache = CacheManager.getAppData(context, "HistoryItems");
            simpleCache.remove(id);
        } catch (Exception e) {
        	LogUtil.e("Ju[SDK]", e.toString(), e);
        }finally{
            if(simpleCache != null)
                simpleCache.close();
        }
    }

    /**
     * 获取item list
     */
    public ArrayList<String> getHistoryItemIds(ArrayList<String> ids) {
        // The caller's list is cleared and refilled so that ids.get(i) is the slot key of the
        // returned item at index i.
        ids.clear();
        SimpleCache simpleCache = null;
        try {
            simpleCache = CacheManager.getAppData(context, "HistoryItems");
            List<String> list = simpleCache.getLatest(50);
            ArrayList<String> history = new ArrayList<String>();
            // The server time is read once, so every row in this pass is judged against the same
            // instant.
            Date localServTime = new Date(ServerTimeSynchronizer.getLocalServTime());
            for (String item : list) {
                String itemIds[] = item.split("\\|");
                // Rows that do not split into exactly three fields are skipped; an item id
                // containing "|" would produce such a row.
                if(itemIds!=null&&itemIds.length==3){
                    Date date = DateUtil.convertStringToDate(itemIds[1]);
                    // The stored time works as an expiry: a row whose time is earlier than now is
                    // deleted from the store and left out of both lists.
                    if(localServTime.after(date)){
                        simpleCache.remove(itemIds[2]);
                    }else{
                        history.add(itemIds[0]);
                        ids.add(itemIds[2]);
                    }
                }
            }
            simpleCache.close();
            return history;
        } catch (Exception e) {
        	LogUtil.e("Ju[SDK]", e.toString(), e);
            // On any failure an empty list is returned, while ids may already hold some slot keys
            // added before the failure.
            return new ArrayList<String>();
        }finally{
            if(simpleCache != null)
                simpleCache.close();
        }
    }

    
	/**
	 * 将商品添加到心愿单
	 */
    public void addWishListItemId(String itemId,String time) {
        // An id already in the wish list is left untouched; unlike history, its row is not put
        // again.
        if(!isInWishList(itemId)){
            SimpleCache simpleCache = null;
            SimpleCache SDKConfigCache= null;
            try {
        		int index=0;
        		//更新心愿记录总数
        		SDKConfigCache = CacheManager.getAppData(context, "SDKConfig");
        		String nextIndex = SDKConfigCache.get("wishListItemNextIdx");
        		if(nextIndex!=null){
        			index=NumberParser.parseInt(nextIndex);
        		}
        		// Same 50-slot counter scheme as history, but under "wishListItemNextIdx" and
        		// without a deleteOldest call after the write.
        		if(index >= 50){
        			index=0;
        		}
        		simpleCache = CacheManager.getAppData(context, "WishListItems");
        		simpleCache.put(String.valueOf(index), itemId+"|"+time+"|"+index);
        		simpleCache.close();
        		index++;
        		SDKConfigCache.put("wishListItemNextIdx", String.valueOf(index));
        		SDKConfigCache.close();
            } catch (Exception e) {
                LogUtil.e("Ju[SDK]", e.toString(), e);
            }finally{
                if(SDKConfigCache != null)
                    SDKConfigCache.close();
                if(simpleCache != null)
                    simpleCache.close();
            }
        }
    }
    
    /**
     * 从心愿单删除
     */
    public void removeFromWishList(String id){
    	// A null or empty id removes nothing.
    	if(!TextUtils.isEmpty(id)){
			SimpleCache simpleCache = null;
			try {
				simpleCache = CacheManager.getAppData(context, "WishListItems");
				List<String> list = simpleCache.getLatest(50); 
				if(list.size() > 0){
					for(int i=0; i<list.size(); i++){
						String item = list.get(i);
						String itemIds[] = item.split("\\|");
						if(itemIds!=null&&itemIds.length==3){
							String itemId = itemIds[0];
							if(id.equals(itemId)){
								// Removal uses the slot key in the third field, and every matching
								// row among the latest 50 is removed, not just the first.
								simpleCache.remove(String.valueOf(itemIds[2]));
							}
						}
					}
				}
			} catch (Exception e) {
				LogUtil.e("Ju[SDK]", e.toString(), e);
			}finally{
				if(simpleCache != null){
					simpleCache.close();
				}
			}
    	}
    }

    
    /**
     * Returns the first row among the latest 50 whose item id matches, or null for an empty id, no
     * match or an error; the finally block closes the store even on the early return.
     */
    public CacheObject getFromHistory(String id){
    	SimpleCache simpleCache = null;
    	if(!TextUtils.isEmpty(id)){
    		try {
    			simpleCache = CacheManager.getAppData(context, "HistoryItems");
    			ArrayList<CacheObject> list = simpleCache.getLatestCacheObject(50);
    			if(list != null){
    				for(CacheObject cacheObj:list){
    					String itemIds[] = cacheObj.value.split("\\|");
    					if(itemIds!=null&&itemIds.length==3){
    						if(id.equals(itemIds[0])){
    							return cacheObj;
    						}
    					}
    				}
    				simpleCache.close();
    			}
    		}  catch (Exception e) {
    			LogUtil.e("Ju[SDK]", e.toString(), e);
    		}finally{
    			if(simpleCache != null){
    				simpleCache.close();
    			}
    		}
    	}
    	return null;
    }
    
    /**
     * 判断是否在心愿单内
     */
    public boolean isInWishList(String id){
    	// A null or empty id is never in the wish list.
    	if(TextUtils.isEmpty(id)){
    		return false;
    	}
    	SimpleCache simpleCache = null;
		try {
			simpleCache = CacheManager.getAppData(context, "WishListItems");
			List<String> list = simpleCache.getLatest(50); 
			// Returns on the first matching item id; the finally block still closes the store.
			for(String item:list){
				String itemIds[] = item.split("\\|");
				if(itemIds!=null&&itemIds.length==3){
					String itemId = itemIds[0];
					if(id.equals(itemId)){
						return true;
					}
				}
			}
			simpleCache.close();
		}  catch (Exception e) {
			LogUtil.e("Ju[SDK]", e.toString(), e);
		}finally{
			if(simpleCache != null){
				simpleCache.close();
			}
		}
		return false;
    }
    
    /**
     * 获取心愿单itemid列表
     */
    public ArrayList<String> getWishListItemIds() {
        // Unlike getHistoryItemIds, no slot keys are handed back, and the server time is read
        // again for each row.
        SimpleCache simpleCache = null;
        try {
            simpleCache = CacheManager.getAppData(context, "WishListItems");
            List<String> list = simpleCache.getLatest(50);
            ArrayList<String> wish = new ArrayList<String>();
            
            for (String item : list) {
                String itemIds[] = item.split("\\|");
                if(itemIds!=null&&itemIds.length==3){
                	Date date = DateUtil.convertStringToDate(itemIds[1]);
                	// Rows whose stored time is earlier than now are deleted and not returned.
                	if(new Date(ServerTimeSynchronizer.getLocalServTime()).after(date)){
                		simpleCache.remove(itemIds[2]);
                	}else{
                		wish.add(itemIds[0]);
                	}
                }
            }
            simpleCache.close();
            return wish;
        } catch (Exception e) {
            LogUtil.e("Ju[SDK]", e.toString(), e);
            return new ArrayList<String>();
        }finally{
            if(simpleCache != null){
                // A failing close in the finally block is caught and logged, so it cannot replace
                // the list already being returned.
                try {
                    simpleCache.close();
                } catch (Exception e) {
                    LogUtil.e("Ju[SDK]", e);
                }
            }
        }
    }

    /**
     * The key startT|itemId holds one alarm per item and start time; only the part of name before
     * any "|" is read back by getAllItemAlarm.
     */
    public void addItemAlarm(String startT, String itemId,String juItemType,String name) {
        SimpleCache appData = CacheManager.getAppData(context, "ItemAlarms");
        appData.put(startT + "|" + itemId, startT + "|" + itemId + "|" + juItemType +"|"+name);
        appData.close();
    }

    /**
     * Groups the latest 100 alarm rows by their start-time string and deletes rows whose start
     * time has already passed.
     */
    public HashMap<String , ArrayList<AlarmItem>> getAllItemAlarm() {
        HashMap<String, ArrayList<AlarmItem>> alarms = new HashMap<String, ArrayList<AlarmItem>>();
        SimpleCache appData = CacheManager.getAppData(context, "ItemAlarms");
        List<String> list = appData.getLatest(100);
        for (String item : list) {
            String[] itemIds = item.split("\\|");
            if (itemIds != null && itemIds.length >= 4) {
                String startT = itemIds[0];
                // The group is created before the expiry check, so a start time whose alarms have
                // all expired still maps to an empty list.
                if (!alarms.containsKey(startT)) {
                    alarms.put(startT, new ArrayList<AlarmItem>());
                }
                ArrayList<AlarmItem> itemAlarms = alarms.get(startT);
                if(itemAlarms == null){
                	itemAlarms = new ArrayList<AlarmItem>();
                	alarms.put(startT, itemAlarms);
                }
                // startT must be in the same milliseconds as the server clock; for example, a
                // start 5000 ms ahead gives 5000 and is kept, while one 1 ms behind gives -1 and
                // is removed.
                long time = NumberParser.parseLong(startT) - ServerTimeSynchronizer.getLocalServTime();
                if (time < 0) {
                    appData.remove(startT + "|" + itemIds[1]);
                } else {
                    AlarmItem md = new AlarmItem();
                    md.startT = startT;
                    md.itemId = itemIds[1];
                    md.juItemType = itemIds[2];
                    md.name = itemIds[3];
                    // Duplicates are judged by AlarmItem.equals.
                    if(!itemAlarms.contains(md)){
                    	itemAlarms.add(md);
                    }
                }
            }
        }
        appData.close();
        return alarms;
    }

    /**
     * The argument order is itemId then startTime, the reverse of the start of addItemAlarm's
     * argument list; the key is still startTime|itemId.
     */
    public void removeItemAlarm(String itemId, String startTime) {
        SimpleCache appData = CacheManager.getAppData(context, "ItemAlarms");
        appData.remove(startTime + "|" + itemId);
        appData.close();
    }

    public boolean openLwpSession() {
        return mLwpSessionon;
    }
    
    /**
     * Shared scratch map that getGlobalTempObjectMap hands out directly, so callers change it in
     * place.
     */
    public HashMap<String,Object> globalTempObjectMap = new HashMap<String, Object>();
    
    public Map<String,Object> getGlobalTempObjectMap(){
    	return globalTempObjectMap;
    }

    public RedDotManager getRedNodeBuilder()
    {
        // Created on first request, so every caller gets the same manager.
        if(redNodeBuilder == null)
            redNodeBuilder = new RedDotManager();

        return redNodeBuilder;
    }
    
    public CategoryScores getCategoryScores(){
    	return categoryScores;
    }
    
    public void updateCategoryScore(String category){
    	// Counts one visit with weight 1.
    	updateCategoryScore(category, 1);
    }
    
    public void updateCategoryScore(String category,int weight){
    	// Does nothing until initCache has loaded the scores; each update is stamped with the
    	// current server time.
    	if(this.categoryScores != null){
    		this.categoryScores.updateScore(category, weight, ServerTimeSynchronizer.getLocalServTime());
    	}
    }
    
    /**
     * A no-argument Handler binds to the looper of the thread that builds the instance, so the
     * first getInstance(ContextWrapper) call needs a thread with a Looper.
     */
    private Handler handler =new Handler();
    
    public void saveCategoryScores(){
    	String scores = CategoryScores.getScoresStr(this.categoryScores);
    	// An empty serialized string leaves the previously saved scores in preferences untouched.
    	if(!StringUtil.isEmpty(scores)){
    		PreferenceUtil.save(AppContext.getApplication(), "SP_CACHED_VARIABLES", "CACHED_VARIABLES_CATEGORY_SCORES", scores);
    	}
    }
    
    public void setJuItem(JuItemSummary juItem)
    {
    	this.juItem = juItem;
    }
    
    public JuItemSummary getJuItemSummary()
    {
    	return this.juItem;
    }
}
