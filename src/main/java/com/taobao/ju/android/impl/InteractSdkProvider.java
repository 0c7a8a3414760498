package com.taobao.ju.android.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.ju.android.JuAppExt;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.providers.PopLayerService;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * 聚划算弹框提供类
 */
@Implementation(injectType = InjectType.STATIC, target = PopLayerService.class)
public class InteractSdkProvider implements IInteractSDKProvider {
    /**
     * Created once and reused, so unbindService gets the same connection object that was passed to
     * bindService.
     */
    private ServiceConnection serviceConnection;

    /**
     * Neither binder nor binderConnected is assigned in this class; both are package-private and
     * can be set by code in the same package.
     */
    BaseInteractSDKBinder binder;
    boolean binderConnected;
    public static final String TAG = "InteractSDK";

    @Override
    public BaseInteractSDKBinder getBinder() {
        // Returns null rather than a dead binder, so callers have to check for null.
        if (binder != null && binder.isBinderAlive()) {
            return binder;
        }
        return null;
    }

    @Override
    public void initInteractSDKBinder(Application app) {
        // Calling init again calls bindService again with this same connection object.
        if (serviceConnection == null) {
            serviceConnection = new InteractSDKServiceConnection(this);
        }
        if (app != null) {
            Intent intent = new Intent();
            // Setting the package makes the intent explicit, which bindService requires on Android
            // 5.0 and later.
            intent.setAction("com.taobao.ju.android.interaction.service.main");
            //设定包名  设定aidl 指定intent的action 就表示使用的就是本机的进程的 服务
            intent.setPackage(app.getPackageName());
            // BIND_AUTO_CREATE starts the service if it is not running. The connection callback
            // comes later and asynchronously, so the binder is not ready when this returns.
            app.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            Logger.d(TAG, " InteractSDKProvider bind service sure");
        }
    }

    @Override
    public void destroyInteractSDKBinder(Application app) {
        // Unbinding is skipped unless every condition holds, so if the binder has died the service
        // stays bound. serviceConnection is not cleared, so a later init rebinds with the same
        // object.
        if (app != null && binderConnected && serviceConnection != null && binder != null && binder.isBinderAlive()) {
            app.unbindService(serviceConnection);
            Logger.d(TAG, " InteractSDKProvider destroyInteractSDKBinder()");

        }
    }

    @Override
    public void showPoplayer(Activity currentActivity, String currentPage) {
        // currentActivity is only checked for null; the broadcast goes through the application
        // context.
        if (currentActivity != null && !TextUtils.isEmpty(currentPage)) {
            Intent menuClick = new Intent("com.alibaba.poplayer.PopLayer.action.POP");
            menuClick.putExtra("event", "poplayer://" + currentPage);
            menuClick.putExtra("param", "poplayer://" + currentPage);
            LocalBroadcastManager.getInstance(AppHolder.getApplication()).sendBroadcast(menuClick);
        }
    }

    @Override
    public void dismissPoplayer(Activity currentActivity, String currentPage) {
        if (currentActivity != null && !TextUtils.isEmpty(currentPage)) {
            Intent menuClick = new Intent("com.alibaba.poplayer.PopLayer.action.out.CLOSE");
            menuClick.putExtra("event", "poplayer://" + currentPage);
            menuClick.putExtra("param", "poplayer://" + currentPage);
            LocalBroadcastManager.getInstance(AppHolder.getApplication()).sendBroadcast(menuClick);
        }
    }

    @Override
    public void notifyPoplayerDataChange() {
        // Does nothing if the app or its pop-layer object is missing; otherwise it starts an async
        // refresh of the cached config.
        if (JuAppExt.getApp() != null && JuAppExt.getApp().getJuPoplayer() != null) {
            JuAppExt.getApp().getJuPoplayer().updateCacheConfigAsync();
        }
    }
   
    @Override
    public String configPoplayerSet(String ulParam) {
    	try {
			// The alive check and the call can race. A failure from the call is printed and null
			// is returned, the same result as having no binder.
			if (binder != null && binder.isBinderAlive()) {
				return binder.configPoplayerSet(ulParam);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
    
    @Override
    public String getConfigPoplayerByUuid(String uuid) {
    	 try {
 			if (binder != null && binder.isBinderAlive()) {
 				return binder.getConfigPoplayerByUuid(uuid);
 			}
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
 		return null;
    }
    
    @Override
    public void notifyPoplayerDisplay(String uuid) {
    	  try {
 			// A one-way notice: it is dropped silently if there is no live binder or the call
 			// throws.
 			if (binder != null && binder.isBinderAlive()) {
 				binder.notifyPoplayerDisplay(uuid);
 			}
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
    }
    
    @Override
    public void notifyPoplayerDismiss(String uuid) {
    	  try {
 			if (binder != null && binder.isBinderAlive()) {
 				binder.notifyPoplayerDismiss(uuid);
 			}
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
    	
    }
}
