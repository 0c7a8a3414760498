package android.taobao.common;

import android.app.Application;
import android.content.Context;
import android.taobao.util.TaoLog;

/**
 * @deprecated
 * use SDKConfig
 */
@Deprecated
public class TaoSDK{
	static boolean isInit=false;
	static Object initLock=new Object();


	private TaoSDK(){}

	/**
	 * Only the first call stores the context and appkey and wakes every thread waiting on
	 * initLock. Later calls change nothing. isUseSSL is not read here.
	 */
	private static void _init(Context context,String appkey,boolean isUseSSL){
		if( ! isInit){
			SDKConfig.getInstance().setGlobalContext(context).setGlobalAppkey(appkey);
			
			try{
				synchronized (initLock) {
					initLock.notifyAll();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			TaoLog.Loge("TaoSdk.ApiRequest","sdk init Lock end-------");
			isInit=true;
		}
	}
	/**
	 *
	 * @param context 上下文对象比如Application或者Activity
	 * @param appkey 申请的appkey
	 */
	public static void init(Context context,String appkey){
		// Same as initWithoutSecurity except for the flag passed to _init.
		_init(context, appkey, true);
	}
	
	/**
	 *
	 * @param context 上下文对象比如Application或者Activity
	 * @param appkey 申请的appkey
	 */
	public static void initWithoutSecurity(Context context,String appkey){
		_init(context, appkey, false);
	}
	
	/**
	 * 初始化TaoSDK
	 * @param app 上下文对象比如Application或者Activity
	 * @param appkey 申请的appkey
	 * @param apppwd 申请的appkey所对应的密钥
	 * @param APPSaveFileRootDir 程序的文件保存的根目录，比如配置Imagedownloader的保存目录或者是Cache文件的保存目录
	 */
	public static void init(Application app,String appkey,String apppwd,String APPSaveFileRootDir){
		// Unlike init(Context, String), these overloads skip the isInit check and overwrite the
		// global settings on every call.
		SDKConfig.getInstance().setGlobalContext(app).setGlobalAppkey(appkey);
	}
	
	public static void init(Context context,String appkey,String ttid){
		SDKConfig.getInstance().setGlobalContext(context).setGlobalAppkey(appkey).setGlobalTTID(ttid);
	}
	
	public static void init(Context context,String appkey,String ttid,String APPSaveFileRootDir){
		SDKConfig.getInstance().setGlobalContext(context).setGlobalAppkey(appkey).setGlobalTTID(ttid).setGlobalSaveFileRootDir(APPSaveFileRootDir);
	}


	public static boolean inited(){
		return isInit;
	}

	/**
	 * Blocks until init(Context, String) or initWithoutSecurity has run once; false when the wait
	 * is interrupted first.
	 */
	public static boolean waitInit(){
		synchronized (initLock) {
			while(!isInit){
				try{
					// _init notifies before it sets isInit, so the flag is looked at again every 100 ms.
					initLock.wait(100);
				}catch(InterruptedException e){
					return false;
				}
			}
		}
		return true;
	}
}
