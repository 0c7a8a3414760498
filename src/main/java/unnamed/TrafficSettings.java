/*
 * Keeps traffic-saving state in one lazily created instance: network types, background time,
 * display flags and switches. getInstance builds it on the first call, and init loads the saved
 * traffic mode and shortcut status from the "SP_SETTING" preferences. setSaveTrafficMode writes
 * the mode back under the same key, while the other fields live only in memory.
 */
package unnamed;

import android.app.Application;

import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 省流量设置管理类，单例
 */
public class TrafficSettings {
	/**
	 * Created once; later getInstance calls return it and ignore their application argument.
	 */
	private static TrafficSettings instance;


	/**
	 * 表示当前网络类型
	 */
	private NetworkUtil.NetworkType currentNetworkType;
	/**
	 * 表示上次网络类型
	 */
	private NetworkUtil.NetworkType lastNetworkType;
    /**
     * 省流量开关状态通知
     */
    public boolean notified;
	/**
	 * 省流量状态
	 */
	public boolean saveTrafficMode;
    /**
     * 是否已显示
     */
    private boolean shown;
    /**
     * 开关缓存
     */
    private Map<String, Boolean> switchCache = new HashMap<String, Boolean>();

    public boolean shortcutPrompted;

    private Application application;

    private Long lastBackgroundTime;

    private boolean shortcutClosed;

    /**
     * 是否启用图片加载
     */
    public boolean imageLoadEnabled;

    /**
     * 是否启用自动播放
     */
    public boolean autoPlayEnabled;

    /**
     * 是否启用预加载
     */
    public boolean preloadEnabled;

    public boolean debugEnabled;

    /**
     * The feature flags start here and are not read from preferences: images and preloading are
     * on, autoplay and debug are off.
     */
    private TrafficSettings(Application application){
        this.application = application;

        // 初始化开关
        imageLoadEnabled = true;
        autoPlayEnabled = false;
        preloadEnabled = true;
        debugEnabled = false;

        shortcutPrompted = false;
        shown = false;
    }

    public static final TrafficSettings getInstance(Application application){
        if(instance==null){
            instance = new TrafficSettings(application);
            // init runs once, right after construction and before the instance is handed out.
            instance.init();
        }
        return instance;
    }

	/**
	 * 
	 * @MethodName init 
	 * @Description 初始化省流量模式设置，从本地SharedPreference文件中读取 
	 */
	private void init() {
        // 时间戳初始化
        lastBackgroundTime = null;
        // The two network types then start from one NetworkUtil reading, so they compare equal
        // until a setter changes one.
        notified = false;
		// 初始化当前网络类型
		this.currentNetworkType = NetworkUtil.getCurrentType();
		//与上次网络状态相同
		this.lastNetworkType = currentNetworkType;
		// 默认开启省流量模式
		this.saveTrafficMode = PreferenceUtil.getBoolean(AppContext.getApplication(), "SP_SETTING", "SETTING_SAVE_TRAFFIC_MODE", true);
        // Traffic saving defaults to on and shortcut-closed to off when nothing is saved; both are
        // read through AppContext or AppHolder rather than the stored application.
        this.shortcutClosed = PreferenceUtil.getBoolean(AppHolder.getApplication(), "SP_SETTING", "CLOSE_SHORTCUT_STATUS",false);

	}
	
	/**
	 * 
	 * @MethodName getCurrentNetworkType 
	 * @return 返回当前网络类型。
	 */
	public NetworkUtil.NetworkType getCurrentNetworkType() {
		return currentNetworkType;
	}
	/**
	 * 设置当前网络类型
	 * @MethodName setCurrentNetworkType 
	 * @return void
	 */
    public void setCurrentNetworkType(NetworkUtil.NetworkType mCurrentNetworkType) {
    	this.currentNetworkType = mCurrentNetworkType;
	}
    /**
     * 
     * @MethodName getLastNetworkType 
     * @return 返回上一次网络类型。
     */
	public NetworkUtil.NetworkType getLastNetworkType() {
		return lastNetworkType;
	}
	/**
	 * 设置上一次网络类型
	 * @MethodName setLastNetworkType 
	 * @return void
	 */
    public void setLastNetworkType(NetworkUtil.NetworkType mLastNetworkType) {
    	this.lastNetworkType = mLastNetworkType;
	}

	/**
	 * 上次离开前台的时间
     */
	public void setLastBackgroundTime(Long mLastTimeOfBackground){
		// Null means no background time has been recorded; init starts it at null.
		this.lastBackgroundTime = mLastTimeOfBackground;
	}
	/**
	 * 上次离开前台的时间
     */
	public Long getLastBackgroundTime(){
		return lastBackgroundTime;
	}

	/**
	 * 动态修改省流量设置
	 * @MethodName setSaveTrafficMode 
	 * @param flag
	 *            参数表述是否开启开启省流量模式
	 *            flag：true表示开启省流量模式；flag：false表示关闭省流量模式
	 */
	public void setSaveTrafficMode(boolean flag) {
		this.saveTrafficMode = flag;
		// Persisted under the key init reads, so the choice survives a restart.
		PreferenceUtil.save(AppContext.getApplication(), "SP_SETTING", "SETTING_SAVE_TRAFFIC_MODE", flag);
	}
	/**
     * 判断开关
     * @param enableKey
     * @return true  表示启用 
     *         false 表示禁用
     */
    public boolean getSwitch(String enableKey, boolean defaultValue) {
    	// A cached entry wins; otherwise the value comes from the "SP_SETTING" preferences, with
    	// defaultValue when absent, and that read is not added to switchCache.
    	if (switchCache.get(enableKey) == null) {
    		
    	 	return  PreferenceUtil.getBoolean(AppHolder.getApplication(), "SP_SETTING", enableKey,defaultValue);
    	}else{
    		return switchCache.get(enableKey);
    	}
    }

    public void setShown(boolean show){
        shown = show;
    }
}
