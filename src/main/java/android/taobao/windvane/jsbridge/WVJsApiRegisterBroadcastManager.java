/*
 * Finds this app's own receivers declared for ACTION, creates them directly, and tells them when
 * JS APIs are registered or unregistered. Notifying calls each receiver's onReceive instead of
 * sending a system broadcast, so only receivers found at construction are reached.
 * GlobalConfig.context must be set before construction.
 */
package android.taobao.windvane.jsbridge;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.taobao.windvane.config.GlobalConfig;

import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件广播通知机制接口
 */
public class WVJsApiRegisterBroadcastManager {
    
    /**
     * Intent extra key whose value, REGISTER or UNREGISTER, tells receivers which change to apply.
     */
    public static final String TODO = "todo";
    public static final String REGISTER = "register";
    public static final String UNREGISTER = "unregister";
    /**
     * Filled only in the constructor, so receivers installed later are never notified.
     */
    private final List<BroadcastReceiver> mPriorityAppStateReceiver;
    public static final String ACTION = "com.taobao.intent.action.WINDVANE_ACTION";
    
    public WVJsApiRegisterBroadcastManager() { 
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mPriorityAppStateReceiver = new ArrayList<BroadcastReceiver>();  
        PackageManager packageManager = GlobalConfig.context.getPackageManager();
        Intent intent = new Intent();
        // Limiting the query to this package means only the app's own receivers are found.
        intent.setPackage(GlobalConfig.context.getPackageName());
        intent.setAction(ACTION);
        List<ResolveInfo> resolveInfos = packageManager.queryBroadcastReceivers(intent,
                PackageManager.GET_INTENT_FILTERS);
        for(ResolveInfo res : resolveInfos) {
            try {
                // Needs an accessible no-arg constructor; a class that cannot be found, created or
                // accessed is logged and skipped, and the rest are still added.
                BroadcastReceiver receiver =(BroadcastReceiver) Class.forName(res.activityInfo.name).newInstance();
                mPriorityAppStateReceiver.add(receiver);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void notifyWVApiRegister() {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(TODO, REGISTER);
        for(BroadcastReceiver br : mPriorityAppStateReceiver) {
            // Runs synchronously on the calling thread, one receiver after another in list order.
            br.onReceive(GlobalConfig.context, intent);
        }
    }
    
    public void notifyWVApiunRegister() {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(TODO, UNREGISTER);
        for(BroadcastReceiver br : mPriorityAppStateReceiver) {
            br.onReceive(GlobalConfig.context, intent);
        }
    }
}
