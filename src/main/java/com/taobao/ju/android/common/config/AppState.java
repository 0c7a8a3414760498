package com.taobao.ju.android.common.config;

import android.app.Application;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class AppState {
	private static AppState instance;
	
	private NetworkUtil.NetworkType mCurrentNetworkType;
	private NetworkUtil.NetworkType mLastNetworkType;
	private Long mLastTimeOfBackground;
	
	public boolean isMainActivityRunning;  // 标示Main是否在运行
	
	private Map<String,Object> mCachedVariables;
	
	// homePage基本能够正常显示
	public boolean homePageLoaded=false;
	
	// 首屏第一页请求已有结果返回
	public boolean homePageFirstRequestReturned=false;

	private Map<String, Boolean> switchs = new HashMap<String, Boolean>();

	private AppState(){}
	
	/**
	 * The context argument is never used. The first call creates the single instance, and later
	 * calls return that same instance unchanged.
	 */
	public final static AppState getInstance(Application context){
		if(null == instance) {
			instance = new AppState();
			instance.initAll();
		}
		return instance;
	}
	
	private void initAll(){
		mLastTimeOfBackground=null;
		isMainActivityRunning=false;
		// Both fields start at the same type, so no network change is seen until one of them is
		// set.
		mCurrentNetworkType=mLastNetworkType=NetworkUtil.getCurrentType();
	}
	
	public boolean isMainActivityRunning() {
		return isMainActivityRunning;
	}

	public void setMainActivityRunning(boolean running) {
		isMainActivityRunning = running;
	}

	public void setHomePageLoaded(boolean loaded) {
		homePageLoaded = loaded;
	}

	public void setHomePageFirstRequestReturned(boolean returned) {
		homePageFirstRequestReturned = returned;
	}

	public NetworkUtil.NetworkType getCurrentNetworkType(){
		return mCurrentNetworkType;
	}
	
	public void setCurrentNetworkType(NetworkUtil.NetworkType type){
		mCurrentNetworkType=type;
	}
	
	public NetworkUtil.NetworkType getLastNetworkType(){
		return mLastNetworkType;
	}
	
	public void setLastNetworkType(NetworkUtil.NetworkType type){
		mLastNetworkType=type;
	}
	
    public void setLastTimeOfBackground(Long time){
    	mLastTimeOfBackground=time;
    }
    
	public Long getLastTimeOfBackground(){
		return mLastTimeOfBackground;
	}

    /**
     * 从cache中拿出任意类型的数据
     */
    public <T> T get(String cacheKey){
        if(mCachedVariables!=null){
            Object cachedVal = mCachedVariables.get(cacheKey);
            if(cachedVal!=null){
                // This is an unchecked cast, so the caller's T decides the type. A mismatch
                // surfaces as ClassCastException where the result is assigned.
                return (T)cachedVal;
            }
        }
        // A missing key, a stored null and a never-created map all return null.
        return null;
    }

    /**
     * 根据key向cache中放数据，建议不要使用此接口，因为会一直占住内存
     * 精而不多，不要在CachedVariables中缓存过多的数据，建议如果是一次性有效的，用static类型
     * @param cacheKey 缓存key
     * @param val      想缓存的数据
     */
    public void put(String cacheKey,Object val){
        if(mCachedVariables==null){
            // The map is created on the first put. clear() drops it, so the next put starts a new
            // map.
            mCachedVariables=new HashMap<String,Object>();
        }

        mCachedVariables.put(cacheKey,val);
    }

    public void clear(){
        if(mCachedVariables!=null){
            mCachedVariables.clear();
            mCachedVariables = null;
        }
    }

    /**
     * 设置开关，同时保存到SharedPreferences
     */
    public void setSwitch(String switchKey, boolean isSwitchOn) {
        switchs.put(switchKey, isSwitchOn);
        SharedPreferencesUtil.save(AliApplicationAdapter.getApplication(), "SP_SETTING", switchKey, isSwitchOn);
    }

    public boolean getSwitch(String switchKey, boolean defaultVal) {
        // The in-memory value wins. Otherwise SP_SETTING is read on every call with defaultVal,
        // and that result is not stored in switchs.
        return switchs.get(switchKey) == null ? SharedPreferencesUtil.getBoolean(AliApplicationAdapter.getApplication(),
                "SP_SETTING", switchKey, (Boolean) defaultVal).booleanValue() : switchs.get(switchKey);

    }
}
