/*
 * Loads keyed data items, each named by a group and key, by combining three sources: a cache
 * policy, per-key last-fetch times kept in memory and in SharedPreferences, and a network service.
 * Each request becomes a list of MiscDataKey handed to LoadMiscDataTask. That task calls back into
 * the package-private helpers here to sort the keys, queue the callback, mark the request as
 * running, select expired keys and build the JSON request. It then either fetches from the network
 * or answers from the cache. Callbacks wait in pendingCallbacks under a compound key made by
 * concatenating the sorted keys, so identical requests in flight share one fetch. runningKeys
 * holds that key until the network task ends or the cache path runs. Debug mocking settings are
 * persisted in the same preferences.
 */
package com.taobao.ju.android.common.miscdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.miscdata.cache.IMiscDataCachePolicy;
import com.taobao.ju.android.common.miscdata.cache.MiscDataCache;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscDataResult;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.miscdata.service.MiscDataService;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class DefaultMiscDataLoader implements IMiscDataLoader{
	/**
	 * Not assigned in this class; LoadMiscDataTask passes it as the error code when a cache-only
	 * request finds nothing.
	 */
	int lastErrorCode = 0;

	private Context context = null;
	/**
	 * Maps a compound key to the callbacks waiting for it; the entry is removed once success or
	 * failure is dispatched.
	 */
	private HashMap<String,List<MiscDataCallback>> pendingCallbacks = new HashMap<String, List<MiscDataCallback>>();
	/**
	 * Compound keys of requests currently in progress; markRunning adds them, and unmarkRunning
	 * removes them.
	 */
	private List<String> runningKeys = new ArrayList<String>();
	/**
	 * Freshness window in milliseconds; the default of 300000 is five minutes. A key is refetched
	 * once now minus its last fetch time is at least this value.
	 */
	private long cacheTime;
	/**
	 * In-memory copy of the fetch times written by saveFetchTimes. filterExpired falls back to
	 * prefs when a key is missing here, for example after the process restarts.
	 */
	private HashMap<String, Long> lastFetchTimes;
	/**
	 * Stores the fetch times keyed by compound key, plus the "mocked_list" set and the "ismocked"
	 * flag.
	 */
	private SharedPreferences prefs;
	
	private List<String> mockList = null;
	private boolean mocked = false;
	
	/**
	 * Also used by MemCacheWriteTask for the disk write.
	 */
	IMiscDataCachePolicy cachePolicy;
	
	public DefaultMiscDataLoader(Context ctx){
		super();
		this.context = ctx;
		cacheTime = 300000L;
		cachePolicy = new MiscDataCache(ctx);
		lastFetchTimes = new HashMap<String, Long>();
		prefs = ctx.getSharedPreferences("miscdata", Context.MODE_PRIVATE);
	}
	
	/**
	 * A null type, or one with an empty group or key, returns at once, and the callback is never
	 * called.
	 */
	@Override
	public void getMiscdata(MiscType t, boolean isForceRefresh, MiscDataCallback callback) {
		if (t == null) {
			return;
		}
		
		String groupName = t.getGroupName();
		String key = t.getKey();
		if(TextUtils.isEmpty(groupName) || TextUtils.isEmpty(key)){
			return;
		}
		
		List<MiscDataKey> list = new ArrayList<MiscDataKey>();
		MiscDataKey entry = new MiscDataKey(groupName, key);
		list.add(entry);
		
		fetch(list,isForceRefresh,callback);
	}

	/**
	 * A null or empty array throws, but invalid entries are skipped. If every entry is skipped,
	 * fetch throws because the list is empty.
	 */
	@Override
	public void getMiscdata(MiscType[] t, boolean isForceRefresh, MiscDataCallback callback) {
		if(t == null || t.length <=0){
			throw new IllegalArgumentException("the arguments can't be null");
		}
		
		List<MiscDataKey> list = new ArrayList<MiscDataKey>();
		for(int i=0; i < t.length; i++){
			MiscType type = t[i];
			if(type == null){
				continue;
			}
			
			String groupName = type.getGroupName();
			String key = type.getKey();
			if(TextUtils.isEmpty(groupName) || TextUtils.isEmpty(key)){
				continue;
			}
			
			MiscDataKey entry = new MiscDataKey(type.getGroupName(), type.getKey());
			list.add(entry);
		}
		
		fetch(list,isForceRefresh,callback);
	}
	
	/**
	 * Answers only from the cache policy and never starts a request. It returns null for an
	 * invalid type or a cache miss.
	 */
	@Override
	public MiscData getMiscdataSync(MiscType t, boolean isForceRefresh){
		MiscData data = null;
		
		if (t == null) {
			return null;
		}
		
		String groupName = t.getGroupName();
		String key = t.getKey();
		if(TextUtils.isEmpty(groupName) || TextUtils.isEmpty(key)){
			return null;
		}
		
		List<MiscDataKey> list = new ArrayList<MiscDataKey>();
		MiscDataKey entry = new MiscDataKey(groupName, key);
		list.add(entry);
		
		ArrayList<MiscData> ret = getListFromCache(list);
		if(ret != null && ret.size() > 0){
			data = ret.get(0);
		}
		
		return data;
	}
	
	@Override
	public List<MiscData> getMiscdataSync(MiscType[] t, boolean isForceRefresh){
		if(t == null || t.length == 0){
			return null;
		}
		List<MiscDataKey> list = new ArrayList<MiscDataKey>();
		for(int i=0; i < t.length; i++){
			MiscType type = t[i];
			
			if(type == null){
				continue;
			}
			
			String groupName = type.getGroupName();
			String key = type.getKey();
			if(TextUtils.isEmpty(groupName) || TextUtils.isEmpty(key)){
				continue;
			}
			
			MiscDataKey entry = new MiscDataKey(type.getGroupName(), type.getKey());
			list.add(entry);
		}
		
		return getListFromCache(list);
	}
	
	/**
	 * Only creates and fires the task; the callback is reached later through dispatchSuccess or
	 * dispatchFail.
	 */
	private void fetch(List<MiscDataKey> userRequestList, boolean isForceRefresh ,MiscDataCallback callback){
		if(userRequestList == null || userRequestList.size() <=0){
			throw new IllegalArgumentException("userRequestList can't be null");
		}
		new LoadMiscDataTask(this,userRequestList,callback,isForceRefresh).fire();
	}
	
	/**
	 * Acts only in debug builds with mocking enabled. It drops mocked keys from the list to be
	 * requested and evicts them from the memory cache, so they are neither fetched nor served from
	 * memory.
	 */
	void removeMocked(List<MiscDataKey> userRequestList){
		if(EnvConfig.isDebug && userRequestList != null && isMocked() && mockList != null){
			for (String compoundKey : mockList) {
				for(int i=0; i < userRequestList.size(); i++){
					MiscDataKey entry = userRequestList.get(i);
					if(entry != null && entry.compoundKey().equals(compoundKey)){
						userRequestList.remove(entry);
						cachePolicy.removeMemCache(compoundKey);
						LogUtil.debug("DefaultMiscDataLoader", "remove compoundKey : "+entry.compoundKey());
					}
				}
			}
		}
	}
	
	/**
	 * Returns true only for the first caller with a given compound key. Later identical requests
	 * get false and just wait on their queued callback. An empty key gives false.
	 */
	boolean markRunning(String compoundKey){
		boolean mark = false;
		if(TextUtils.isEmpty(compoundKey)){
			return mark;
		}
		
		if(!runningKeys.contains(compoundKey)){
			runningKeys.add(compoundKey);
			mark = true;
		}
		return mark;
	}
	
	/**
	 * Appends even a duplicate or null callback; a null callback is skipped at dispatch.
	 */
	void addCallback(String compoundKey,MiscDataCallback callback){
		if(TextUtils.isEmpty(compoundKey)){
			return;
		}
		
		List<MiscDataCallback> temp = pendingCallbacks.get(compoundKey);
		if(temp == null){
			temp = new ArrayList<MiscDataCallback>();
			temp.add(callback);
			pendingCallbacks.put(compoundKey, temp);
		}else{
			temp.add(callback);
		}
	}
	
	void fetchFromNetwork(final MiscDataRequest request){
		if(request == null){
			return;
		}
		
		LogUtil.debug("DefaultMiscDataLoader", "get data from network");
		MiscDataService dataServ = new MiscDataService(this.context, null);
		dataServ.setConfigObject(request);
		dataServ.getMiscdata(request.requestJsonString, new INetListener() {
			@Override
			public void onUITaskEnd(int apiID, Object extraData) throws GenericException {
				// The key is rebuilt from the same sorted userRequestList, so it equals the one
				// passed to markRunning.
				String compoundKey = buildCompoundKey(request.userRequestList);
				unmarkRunning(compoundKey);
			}
			
			@Override
			public void onUIBefore(int apiID, Object extraData) throws GenericException {
			}
			
			@Override
			public void onSuccess(int apiID, MtopResponse response, BaseOutDo outDoData, Object primaryKey) throws GenericException {
				
				// Items from the network are cached and flagged as fromNet. Requested keys missing
				// from the response are filled from the cache and flagged as not fromNet, and the
				// two lists are then merged.
				ArrayList<MiscData> models = extractModelList(outDoData); 
				ArrayList<MiscData> subList = filterUncached(request.userRequestList,models);
				
				putMemCache(models);
				
				markFromNet(models);
				markNotFromNet(subList);
				
				if(models != null){
					models.addAll(subList);
				}else{
					models = subList;
				}
				
				// Success needs at least one item in the merged list; otherwise every waiting
				// callback fails with the apiID.
				if(request.userRequestList != null 
						&& models != null && models.size() > 0){
					// Callbacks run before the times are saved, and only shouldRequestList (the
					// keys actually sent) gets a new fetch time.
					dispatchSuccess(request.userRequestList,models);
					//记录最近一次更新的时间戳
					saveFetchTimes((ArrayList<MiscDataKey>) request.shouldRequestList);
				}else{
					// Failure dispatch also removes the queued callbacks from pendingCallbacks.
					dispatchFail(request.userRequestList, apiID);
				}
			}
			
			@Override
			public void onException(int apiID, Object primaryKey, GenericException de) {
				// Both network exceptions and error responses pass the apiID on as the error code.
				dispatchFail(request.userRequestList, apiID);
			}
			
			@Override
			public void onError(int apiID, MtopResponse response, Object primaryKey) throws GenericException {
				dispatchFail(request.userRequestList, apiID);
			}
		});
	}

	private void markNotFromNet(ArrayList<MiscData> datas) {
		if(datas == null || datas.size()  == 0){
			return ;
		}
		
		for (MiscData miscData : datas) {
			miscData.fromNet = false;
		}
	}

	private void markFromNet(ArrayList<MiscData> datas) {
		if(datas == null || datas.size()  == 0){
			return ;
		}
		
		for (MiscData miscData : datas) {
			miscData.fromNet = true;
		}
	}

	void unmarkRunning(String compoundKey){
		runningKeys.remove(compoundKey);
	}
	
	/**
	 * Copies the list first, because models is later extended with the cached items and trimmed in
	 * dispatchSuccess. The memory cache is written now, and the disk write is handed to
	 * MemCacheWriteTask.
	 */
	private void putMemCache(ArrayList<MiscData> models) {
		if(models != null && models.size() > 0){
			ArrayList<MiscData> list = new ArrayList<MiscData>(models);
			cachePolicy.putMemCache(list);
			new MemCacheWriteTask(this, list).fire();
		}
	}

	/**
	 * Uses the same server-synchronized clock as filterExpired. commit writes synchronously.
	 */
	private void saveFetchTimes(ArrayList<MiscDataKey> shouldRequestList) {
		if(shouldRequestList != null && shouldRequestList.size() > 0){
			Long nowTime = ServerTimeSynchronizer.getLocalServTime();
			SharedPreferences.Editor editor = prefs.edit();
			for(int i=0; i < shouldRequestList.size(); i++){
				lastFetchTimes.put(shouldRequestList.get(i).compoundKey(), nowTime);
				editor.putLong(shouldRequestList.get(i).compoundKey(), nowTime);
			}
			editor.commit();
		}
	}

	/**
	 * 从缓存中读取网络结果里没有的数据
	 * @param userRequestList 用户所有请求的数据
	 * @param models 从网上获取的数据
	 */
	private ArrayList<MiscData> filterUncached(List<MiscDataKey> userRequestList,ArrayList<MiscData> models) {
		ArrayList<MiscData> ret = null;
		
		if(userRequestList == null || userRequestList.size() <=0){
			return ret;
		}
		
		ret = new ArrayList<MiscData>();
		if(models == null || models.size() <= 0){
			ret = getListFromCache(userRequestList);
		}else{
			for (MiscDataKey item : userRequestList) {
				boolean find =true;
				for(int i=0; i < models.size(); i++){
					MiscData data = models.get(i);
					if(item.group.equals(data.groupName) && item.key.equals(data.dataKey)){
						find = false;
						break;
					}
				}
				if(find){
					MiscData tmp = getFromCache(item);
					if(tmp != null){
						ret.add(tmp);
					}
				}
			}
		}
		return ret;
	}

	private MiscData getFromCache(MiscDataKey temp) {
		return cachePolicy.get(temp);
	}
	
	ArrayList<MiscData> getListFromCache(List<MiscDataKey> userRequestList){
		return cachePolicy.getList(userRequestList);
	}

	@SuppressWarnings("unchecked")
	private ArrayList<MiscData> extractModelList(BaseOutDo outDoData) {
		ArrayList<MiscData> ret = null;
		
		if(outDoData != null && outDoData.getData() != null){
			MiscDataResult result = (MiscDataResult) outDoData.getData();
			ret = result.model;
		}
		
		return ret;
	}
	
	/**
	 * Copies each cached item's t into its key in place and returns the same list. An empty or
	 * null list returns null, which makes LoadMiscDataTask take the cache-only path.
	 */
	List<MiscDataKey> fillCacheTimes(List<MiscDataKey> list) {
		List<MiscDataKey> ret = null;
		
		if(list != null && list.size() > 0){
			for(int i=0; i<list.size() ; i++){
				MiscDataKey entry = list.get(i);
				entry = fillCacheTime(entry);
				
				list.set(i, entry);
			}
			ret = list;
		}
		
		return ret;
	}

	private MiscDataKey fillCacheTime(MiscDataKey entry) {
		MiscData data = cachePolicy.get(entry);
		if(data != null){
			entry.t = data.t;
		}
		
		return entry;
	}

	@Override
	public void setCacheTime(long cacheTime) {
		this.cacheTime = cacheTime;
	}

	@Override
	public long getCacheTime() {
		return this.cacheTime;
	}
	
	@Override
	public void clearCache() {
		cachePolicy.removeAllCache();
		//持久化存储也需要清除
		lastFetchTimes.clear();
		if(prefs != null){
			prefs.edit().clear().commit();
		}
	}

	@Override
	public void setMockList(List<String> mockList) {
		this.mockList = mockList;
		if(this.mockList != null){
			Set<String> mockSet = new HashSet<String>(this.mockList);
			prefs.edit().putStringSet("mocked_list", mockSet).apply();
		}
	}
	
	@Override
	public List<String> getMockList() {
		// Loads the persisted set once, the first time the field is null.
		if(mockList == null){
			Set<String> set = prefs.getStringSet("mocked_list", null);
			if(set != null){
				mockList = new ArrayList<String>(set);
			}
		}
		return mockList;
	}

	@Override
	public void setMocked(boolean isMocked) {
		this.mocked = isMocked;
		prefs.edit().putBoolean("ismocked", isMocked).apply();
	}

	@Override
	public boolean isMocked() {
		// Once true, the flag is kept in memory; while false, the preference is read again on each
		// call.
		if(!mocked){
			mocked = prefs.getBoolean("ismocked", false);
		}
		return mocked;
	}
	
	/** 
	 * 订阅的key，用于对请求的唯一标识 
	 * @param userRequestList
	 */
	String buildCompoundKey(List<MiscDataKey> userRequestList) {
		if(userRequestList == null || userRequestList.size() <= 0){
			return null;
		}
		
		StringBuilder sb = new StringBuilder("");
		for(int i=0; i < userRequestList.size(); i++){
			MiscDataKey entry = userRequestList.get(i);
			sb.append(entry.compoundKey());
		}
		
		return sb.toString();
	}
	
	/**
	 * Sorts in place, so the same set of keys given in any order yields the same compound key.
	 */
	final void sortKeys(List<MiscDataKey> userRequestList){
		Collections.sort(userRequestList, new CompoundKeyComparator(this));
	}

	/**
	 * Example: with cacheTime 300000, a last fetch at 1000 and now at 200000, the gap of 199000
	 * keeps the key out. A key never fetched reads 0 from prefs and counts as expired.
	 */
	final List<MiscDataKey> filterExpired(List<MiscDataKey> userRequestList) {
		List<MiscDataKey> ret = new ArrayList<MiscDataKey>();
		long nowTime = ServerTimeSynchronizer.getLocalServTime();
		
		for(int i=0;i<userRequestList.size();i++){
			String key = userRequestList.get(i).compoundKey();
			Long fetchTime = lastFetchTimes.get(key);
			if(fetchTime == null){
				fetchTime = prefs.getLong(key, 0L);
			}
			
			if((nowTime - fetchTime) >=  cacheTime){
				ret.add(userRequestList.get(i));
			}
		}
		
		return ret;
	}
	
	/**
	 * Removes items that fail MiscDataUtils.isTimeValid from models in place. If every item fails,
	 * callbacks receive an empty list rather than a failure.
	 */
	final void dispatchSuccess(List<MiscDataKey> compoundKey, ArrayList<MiscData> models) {
		String requestKey = buildCompoundKey(compoundKey);
		List<MiscDataCallback> list = pendingCallbacks.get(requestKey);
		//过滤过期的数据
		if(models != null){
			for(Iterator<MiscData> it = models.iterator();it.hasNext();){
				MiscData md = it.next();
				if(!MiscDataUtils.isTimeValid(md)){
					//过期的数据不返回client
					it.remove();
				}
			}
		}
		
		
		if(list != null && list.size() > 0){
			for(int i=0; i < list.size(); i++){
				MiscDataCallback callback = list.get(i);
				if(callback != null){
					callback.onSuccess(models);
				}
			}
		}
		removeCallback(requestKey);
	}
	
	void dispatchFail(List<MiscDataKey> compoundKey, int errorCode) {
		String requestKey = buildCompoundKey(compoundKey);
		List<MiscDataCallback> list = pendingCallbacks.get(requestKey);
		if(list != null && list.size() > 0){
			for(int i=0; i < list.size(); i++){
				MiscDataCallback callback = list.get(i);
				if(callback != null){
					callback.onFail(errorCode);
				}
			}
		}
		removeCallback(requestKey);
	}
	
	private void removeCallback(String requestKey) {
		pendingCallbacks.remove(requestKey);
	}
}
