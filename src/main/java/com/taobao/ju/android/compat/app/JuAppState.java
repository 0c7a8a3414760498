/*
 * Holds app-wide state: network type history, the traffic-saving and shake switches, the last
 * background time and per-category scores. initAll loads the values from shared preferences and
 * must run before the getters return loaded values. Setters for the two switches write through to
 * preferences at once. Category scores change only in memory until saveAll or saveCategoryScores
 * persists them.
 */
package com.taobao.ju.android.compat.app;

import com.taobao.ju.android.compat.util.network.NetworkUtil;
import com.taobao.ju.android.compat.util.preferences.SharedPreferencesUtil;
import com.taobao.jusdk.model.CategoryScores;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

/**
 * 代表INSTANCE的状态信息
 */
public class JuAppState {
	private NetworkUtil.NetworkType currentNetworkType;
	private NetworkUtil.NetworkType lastNetworkType;
    private Long  lastTimeOfBackground;
	private CategoryScores categoryScores;
	
	//菜单是否第一次显示
	public boolean isSwtichListTypeDialogFirstShow = true;
	//是否需要进行素材切换
	public boolean mDoSwitchListType = false;
	//启动时检测是否需要初始化素材
	public boolean mSwitchListTypeAppStart = true;
	/**
     * 省流量模式
     */
	private boolean inSaveTrafficMode;
	/**
     * 摇一摇开关
     */
	private boolean shakeSwitchOn;
	
	public void initAll() {
	    // Both types start equal, so no network change is seen until updateNetworkType gets a
	    // different value.
	    currentNetworkType = lastNetworkType = NetworkUtil.getCurrentType();
	    // Both switches default to on when nothing has been saved yet.
	    inSaveTrafficMode = SharedPreferencesUtil.getBoolean(	//是否省流量模式
                    "SP_SETTING", "SETTING_SAVE_TRAFFIC_MODE", true);
	    shakeSwitchOn = SharedPreferencesUtil.getBoolean(//摇一摇开关
                    "SP_SETTING", "SETTING_SHAKE_SWITCH", true);
	    // Null means no background time has been recorded since initAll.
	    lastTimeOfBackground = null;
	    // Scores come back from the string that saveCategoryScores wrote under the same file and
	    // key.
	    categoryScores = CategoryScores.loadScores(SharedPreferencesUtil.getString(
                "SP_CACHED_VARIABLES", "CACHED_VARIABLES_CATEGORY_SCORES"));
	}
	
	public void saveAll() {
		saveCategoryScores();
	}
	
	public NetworkUtil.NetworkType getCurrentNetworkType() {
        return currentNetworkType;
    }
    public void setCurrentNetworkType(NetworkUtil.NetworkType currentNetworkType) {
        this.currentNetworkType = currentNetworkType;
    }
	public NetworkUtil.NetworkType getLastNetworkType() {
        return lastNetworkType;
    }
    public void setLastNetworkType(NetworkUtil.NetworkType lastNetworkType) {
        this.lastNetworkType = lastNetworkType;
    }
    /**
     * A network change: the current type becomes the last one.
     */
    public void updateNetworkType(NetworkUtil.NetworkType networkType) {
        // Order matters: the old current type must be copied before it is overwritten.
        this.lastNetworkType = currentNetworkType;
        this.currentNetworkType = networkType;
    }
    public boolean isInSaveTrafficMode() {
        return inSaveTrafficMode;
    }
    public void setInSaveTrafficMode(boolean inSaveTrafficMode) {
        this.inSaveTrafficMode = inSaveTrafficMode;
        // Persisted under the same key that initAll reads, so the choice survives a restart.
        SharedPreferencesUtil.save(
                "SP_SETTING", "SETTING_SAVE_TRAFFIC_MODE", inSaveTrafficMode);
    }
    
    /**
     * 设置摇一摇开关
     */
    public void setShakeSwitch(boolean enable){
    	this.shakeSwitchOn = enable;
    	SharedPreferencesUtil.save(
                "SP_SETTING", "SETTING_SHAKE_SWITCH", shakeSwitchOn);
    }
    
    /**
     * 获取摇一摇开关值
     */
    public boolean isShaleSwitchOn(){
    	return this.shakeSwitchOn;
    }
    
    public void setLastTimeOfBackground(Long lastTimeOfBackground) {
        this.lastTimeOfBackground = lastTimeOfBackground;
    }
    public Long getLastTimeOfBackground() {
        return lastTimeOfBackground;
    }
    public CategoryScores getCategoryScores() {
        return categoryScores;
    }
    /**
     * A plain visit adds one point to the category.
     */
    public void updateCategoryScore(String categoryEng) {
        updateCategoryScore(categoryEng, 1);
    }
    public void updateCategoryScore(String categoryEng, int incr) {
        // Before initAll, or if loading gave no scores, updates are dropped silently.
        if(categoryScores != null) {
            // Each update is stamped with the synchronized server time, not the device clock.
            categoryScores.updateScore(categoryEng, incr, ServerTimeSynchronizer.getLocalServTime());
        }
    }
    /**
     * 持久化各类目得分map
     */
    public void saveCategoryScores() {
        // An empty string is never written, so an earlier saved value stays in place when there is
        // nothing to save.
        String scoresStr = CategoryScores.getScoresStr(categoryScores);
        if(!StringUtils2.isEmpty(scoresStr)) {
            SharedPreferencesUtil.save("SP_CACHED_VARIABLES",
                    "CACHED_VARIABLES_CATEGORY_SCORES", scoresStr);
        }
    }
}
