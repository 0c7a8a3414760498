/*
 * Singleton that listens for upload-switch broadcasts and schedules their parsing.
 * initUploadConfigReceiver needs SDKConfig's global Context to be set. It registers the key
 * mtopsdk_upload_switch with ConfigContainer, looks up the action name mapped to it, and registers
 * an inner receiver for that action. Each matching broadcast submits an UploadSwitchConfigTask to
 * the SDK thread pool.
 */
package mtopsdk.mtop.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.taobao.verify.Verifier;
import com.taobao.wswitch.business.ConfigContainer;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;

public class UploadSwitchConfigManager{
	private final String TAG = "mtopsdk.UploadSwitchConfigManager";
    
    /**
     * Holder idiom: the JVM creates the instance when this class is first loaded, on the first
     * getInstance call, so creation is thread-safe without locks.
     */
    private static class UploadSwitchConfigManagerInstanceHolder {
        private static UploadSwitchConfigManager instance = new UploadSwitchConfigManager();

        private UploadSwitchConfigManagerInstanceHolder() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    private UploadSwitchConfigManager(){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static UploadSwitchConfigManager getInstance() {
        return UploadSwitchConfigManagerInstanceHolder.instance;
    }
    
    
    /**
     * Holds the most recently registered receiver; each successful initUploadConfigReceiver call
     * overwrites it with a new instance.
     */
    private static UploadSwitchConfigReceiver switchConfigReceiver = null;

    public void initUploadConfigReceiver(){
        //1.注册 上传开关BroadcastReceiver
        try{
            // The mapping is added before the context check, so the key is registered with
            // ConfigContainer even if registration then stops early.
            ConfigContainer.getInstance().addIntentActionNameMapping(new String[]{"mtopsdk_upload_switch"});
            Context globalContext = SDKConfig.getInstance().getGlobalContext();
            if(null == globalContext){
                TBSdkLog.e(TAG, "[initUploadConfigReceiver] Context is null");
                return;
            }
            final String actionName = ConfigContainer.getInstance().getIntentActionName("mtopsdk_upload_switch");
            // Without a resolved action name there is nothing to build the filter from, so the
            // method logs and returns.
            if(StringUtils.isBlank(actionName)){
                TBSdkLog.e(TAG, "[initUploadConfigReceiver] actionName is blank");
                return;
            }
            IntentFilter filter = new IntentFilter(actionName);
            switchConfigReceiver = new UploadSwitchConfigReceiver();
            globalContext.registerReceiver(switchConfigReceiver,filter);
            if(TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)){
                TBSdkLog.i(TAG, "[initUploadConfigReceiver]registerSwitchConfigReceiver succeed.actionName=" + actionName);
            }
        }catch(Throwable e){
            // Throwable is caught so that any failure during registration is logged instead of
            // reaching the caller.
            TBSdkLog.e(TAG, "[initUploadConfigReceiver]registerSwitchConfigReceiver failed ---" + e.toString());
        }
    }

    /**
	 * 开启线程解析上传开关广播消息
	 */
	private void parseUploadSwitchConfigBroadcast(){
		MtopSDKThreadPoolExecutorFactory.submit(new UploadSwitchConfigTask(this));
		if(TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)){
            TBSdkLog.i(TAG, "[parseUploadSwitchConfigBroadcast]submit UploadSwitchConfigBroadcast task to ThreadPool");
        }
	}
    
	
    /**
     * A non-static inner class, so onReceive can call the outer manager's private
     * parseUploadSwitchConfigBroadcast.
     */
    class UploadSwitchConfigReceiver extends BroadcastReceiver {

    	private static final String TAG = "mtopsdk.UploadSwitchConfigReceiver";

    	UploadSwitchConfigReceiver() {
    		if (Boolean.FALSE) {
    			String.valueOf(Verifier.class);
    		}
    	}

    	@Override
    	public void onReceive(Context context, Intent intent) {
    		if (intent != null) {
    			final String actionName = intent.getAction();
    			// Matches the same way as SwitchConfigReceiver: a non-blank action equal, ignoring
    			// case, to the current mapping for mtopsdk_upload_switch.
    			if (!StringUtils.isBlank(actionName)
    					&& actionName.equalsIgnoreCase(ConfigContainer.getInstance().getIntentActionName(
    							"mtopsdk_upload_switch"))) {
    				TBSdkLog.i(TAG, "[onReceive]  received  broadcast. actionName=" + actionName);
    				parseUploadSwitchConfigBroadcast();
    			}
    		}
    	}
    } 
}
