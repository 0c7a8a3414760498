/*
 * Sets up the WindVane SDK for this app. It first runs the base WindVaneSDK.init, then registers
 * the package-app config, URL interception, the APIs, monitoring, camera upload, the WVServer
 * plugin and the SPDY network proxy. wvAdapter is a public static slot that stays null until
 * something assigns it.
 */
package android.taobao.windvane;

import android.content.Context;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.connect.WVNetWorkProxy;
import android.taobao.windvane.debug.WVDebug;
import android.taobao.windvane.extra.WVIAdapter;
import android.taobao.windvane.extra.jsbridge.TBUploadService;
import android.taobao.windvane.extra.jsbridge.WVServer;
import android.taobao.windvane.extra.network.SpdyNetworkProxy;
import android.taobao.windvane.extra.packageapp.WVGroupIdMtopHelper;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.jsbridge.api.WVAPI;
import android.taobao.windvane.jsbridge.api.WVCamera;
import android.taobao.windvane.monitor.WVLocPerformanceMonitor;
import android.taobao.windvane.monitor.WVMonitor;
import android.taobao.windvane.packageapp.WVPackageAppConfig;
import android.taobao.windvane.packageapp.WVPackageAppManager;
import android.taobao.windvane.packageapp.WVPackageAppService;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppUtils;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.urlintercept.WVURLInterceptService;
import android.taobao.windvane.urlintercept.WVURLIntercepterDefault;
import android.taobao.windvane.util.EnvUtil;

import com.taobao.verify.Verifier;

public class WindVaneSDKForTB {
	
	public static final String SPNAME = "browserSP";
	public static String Spyd_demote = "demote";
	public static WVIAdapter wvAdapter = null;

	public WindVaneSDKForTB() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public static void init(Context context, String appkey, int mode, WVAppParams appParams) {
		
		// Base initialization happens before any of the registrations below.
		WindVaneSDK.init(context, appkey, mode, appParams);
		
		//按需更新群ID
       boolean needupdategroupID = ZipAppUtils.isNeedupdategroupID(context);
       if(needupdategroupID){
    	   try{
    		   WVGroupIdMtopHelper.startRequest();
    	   }catch (Exception e) {
    		   e.printStackTrace();
    		   // A failed group-ID request clears the flag, so the manager below is initialized as
    		   // if no update were needed.
    		   needupdategroupID =false;
    	   }
       }
      
       //注册wvpackage相关
       WVPackageAppService.registerWvPackageAppConfig(new WVPackageAppConfig());
       // Passes true when no group-ID update was needed or its request threw, and false only when
       // startRequest returned normally.
       WVPackageAppManager.getInstance().init(context, !needupdategroupID);
       
       //注册urlIntercept
       WVURLIntercepterDefault urlIntercept = new WVURLIntercepterDefault();
       WVURLInterceptService.registerWVURLIntercepter(urlIntercept);
       
       WVAPI.setup();
       WVMonitor.init();
       WVCamera.registerUploadService(TBUploadService.class);
       //注册WVServer
       WVPluginManager.registerPlugin("WVServer", WVServer.class);
       
       //注册spdy网络请求
       WVNetWorkProxy.getInstance().registerNetWork(new SpdyNetworkProxy());
       
       //开启测试模式
       if(EnvUtil.isDebug()){
		// In debug builds only, the performance monitor listens for backward events, and event
		// 3006 is fired right after it is registered.
		WVEventService.getInstance().addEventListener(WVLocPerformanceMonitor.getInstance(), WVEventService.WV_BACKWARD_EVENT);
		WVEventService.getInstance().onEvent(3006);
       }
  
       // Debug setup runs last and in every build type.
       WVDebug.init();
	  

	}
	
}
