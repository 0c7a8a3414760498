/*
 * Keeps the rendering engine's process-wide settings in static fields: feature switches, remote
 * API names and versions, and the Application object. init stores the Application, turns the
 * lazy-load and component-pool switches on, turns page cache and native mode off, and marks the
 * engine initialized; until init runs, those switches read false. The register methods pass custom
 * component, action, event and expression classes to their registries, and pass resource ids and a
 * typeface to the WeAppResourceManager singleton. clearAllCustom removes the four kinds of custom
 * classes again.
 */
package com.taobao.weapp;

import android.app.Application;
import android.graphics.Typeface;

import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.action.WeAppActionManager;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.WeAppComponentManager;
import com.taobao.weapp.event.WeAppEvent;
import com.taobao.weapp.event.EventRegistry;
import com.taobao.weapp.expression.WeAppExpression;
import com.taobao.weapp.expression.ExpressionRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 渲染引擎一些配置参数：配置信息
 * 
 * 一些渲染引擎的配置处理，静态方法
 */
public class WeAppConfig {
	public static final String GET_PAGING_VIEW_API = "mtop.geb.paging.getPagingView";
	/** 组件查询的Mtop接口*/
	public static String componentQueryAPI;
	/** 组件查询的Mtop接口版本*/
	public static String componentQueryAPIVersion;
	/**
	 * 打开懒加载布局模块，init后打开
	 */
	private static boolean sLazyLoadOpen;
	
	/**
	 * 打开页面级别的缓存（数据和界面），默认不开启
	 */
	private static boolean sPageCacheOpen;
	/**
	 * 打开视图组件共享池，init后开启
	 */
	private static boolean sComponentLibOpen;
	/**
	 * 打开客户端一些接口，android Native接口的方式，默认不开启
	 */
	public static boolean isAndroidNative;
	
	/**
	 * Only init sets this, and nothing resets it, so isInit stays true after the first init call.
	 */
	private static boolean sInit;
	/**
	 * 直接关闭请求懒加载
	 */
	private static boolean sNotRequestLazyLoadOpen;
	/**
	 * application object
	 */
	private static Application sCurrentApplication;
	/**
	 * 渲染引擎的客户端版本
	 */
	public static int CLIENT_VERSION = 18;
	/**
	 * 渲染引擎的SDK版本，评估使用
	 */
	public static String SDK_VERSION = "3.7";
	
	public static float BASE_WIDTH = 640f;
	
	/**对象大小检测是否打开，true，打开对象大小检测*/
	public static boolean objSizeCountingOpen;
	/**超大页面首屏加载，默认是false*/
	public static boolean isLargeLazyLoadOpen = false;
	/**时间追踪开关：打开一些耗时的操作*/
	public static boolean timeTraceOpen;
	
	/**懒加载组件高度衰减因子，1.2倍，可以外面进行修改*/
	public static float LAZY_HEIGHT_FACTOR = 1.2f;
	
	public final static boolean isOptimalRefresh = true;
	
	/** 组件库更新的Mtop接口*/
	private static String sComponentLibUpdateAPI;
	/** 组件库更新的Mtop接口版本*/
	private static String sComponentLibUpdateAPIVersion;	
	/** 页面缓存更新的Mtop接口*/
	private static String sPageCacehConfigUpdateAPI;
	/** 页面缓存更新的Mtop接口的版本号*/
	private static String sPageCacheConfigUpdateAPIVersion;
	/** 静态接口请求的Mtop接口*/
	private static String sPageViewAPI;
	/** 静态接口请求的Mtop接口的版本号*/
	private static String sPageViewAPIVersion;
	/** 客户端和渲染引擎脚本切换开关*/
	private static boolean sScriptSwitch = false;
	
	/**
	 * 初始化的设置，必须尽早调用
	 * @param application application对象
	 */
	public static void init(Application application){
		// A stored Application takes precedence over the reflection fallback in
		// getCurrentApplication.
		sCurrentApplication = application;
		sLazyLoadOpen = true;
		// Page cache is forced off here, so a setPageCacheOpen(true) made before init is lost;
		// call setPageCacheOpen after init.
		sPageCacheOpen = false;
		sComponentLibOpen = true;
		isAndroidNative = false;
		sInit = true;
	}
	
	public static boolean isInit(){
		return sInit;
	}
	
	public static Application getCurrentApplication(){
		//保证一直存在的
		if(sCurrentApplication == null){
			// This runs only when init was never called or was given null. getSystemApp may also
			// return null, and in that case the next call tries again.
			sCurrentApplication = getSystemApp();
		}
		return sCurrentApplication;
	}
	
	public static boolean isLazyLoadOpen(){
		return sLazyLoadOpen;
	}

	public static boolean isPageCacheOpen(){
		return sPageCacheOpen;
	}
	
	public static boolean isComponentLibOpen(){
		return sComponentLibOpen;
	}
	
	
	public static boolean isNotRequestLazyLoadOpen() {
		return sNotRequestLazyLoadOpen;
	}
	
	/**
	 * 注册组件
	 * @param type 组件的type标识
	 * @param component implements WeAppComponent接口的组件类
	 * @return 是否注册成功
	 */
	public static boolean registerComponent(String type, Class<? extends WeAppComponent> component){
		// The result comes from the component manager, so whether a repeated type replaces or
		// rejects the earlier class is decided there; the other three register methods follow the
		// same pattern.
		return WeAppComponentManager.register(type, component);
	}
	
	/**
	 * 注册动作执行器
	 * @param type 动作的type标识
	 * @param action implements WeAppActionExecutor接口的动作类
	 * @return 是否注册成功
	 */
	public static boolean registerAction(String type, Class<? extends WeAppActionExecutor> action){
		return WeAppActionManager.register(type, action);
	}
	
	/**
	 * 注册事件执行器
	 * @param type 事件的type标识
	 * @param event 继承WeAppEvent的事件类
	 * @return 是否注册成功
	 */
	public static boolean registerEvent(String type, Class<? extends WeAppEvent> event){
		return EventRegistry.register(type, event);
	}
	
	/**
	 * 注册表达式
	 * @param type 表达式的type标识
	 * @param expression 继承WeAppExpression的表达式类
	 * @return 是否注册成功
	 */
	public static boolean registerExpression(String type, Class<? extends WeAppExpression> expression){
		return ExpressionRegistry.register(type, expression);
	}
	
	/**
	 * Reads the Application through reflection on android.app.ActivityThread: it invokes the
	 * static currentActivityThread, then reads that object's mInitialApplication field after
	 * making it accessible. Any failure is printed and yields null, including a missing class,
	 * method or field, an access or invocation error, a null thread object or a value of the wrong
	 * type.
	 */
	@SuppressWarnings("rawtypes")
	private static Application getSystemApp(){
		 Application app;
		 try {
		      Class atClass = Class.forName("android.app.ActivityThread");
		      Method m_cat = atClass.getDeclaredMethod("currentActivityThread");
		      Field f_mInitialApplication = atClass.getDeclaredField("mInitialApplication");
		      f_mInitialApplication.setAccessible(true);
		      // Null works as the receiver because currentActivityThread is static.
		      Object at = m_cat.invoke(null);
		      app = (Application) f_mInitialApplication.get(at);
		  } catch (Exception e) {  
			  e.printStackTrace();
		      app = null;
		  }
		  return app;
	}
	
	/**
	 * 设置组件库远程更新的Mtop接口名称和版本号，可以为null
	 * @param apiName mtop接口名称
	 * @param apiVersion mtop接口的版本号
	 */
	public static void setComponentLibUpdateAPI(String apiName, String apiVersion){
		// Both values may be null and are returned unchanged by the getters; each later call
		// replaces both values.
		sComponentLibUpdateAPI = apiName;
		sComponentLibUpdateAPIVersion = apiVersion;
	}
	/**
	 * 设置页面缓存配置远程更新的Mtop接口名称和版本号，可以为null
	 * @param apiName mtop接口名称
	 * @param apiVersion mtop接口的版本号
	 */
	public static void setPageCacheConfigUpdateAPI(String apiName, String apiVersion){
		sPageCacehConfigUpdateAPI = apiName;
		sPageCacheConfigUpdateAPIVersion = apiVersion;
	}
	
	/**
	 * 设置首屏加载的接口，指定为静态依赖接口
	 * @param apiName mtop接口名称
	 * @param apiVersion mtop接口的版本号
	 */
	public static void setPageViewAPI(String apiName, String apiVersion){
		sPageViewAPI = apiName;
		sPageViewAPIVersion = apiVersion;
	}

	/**
	 * 打开或者关闭页面级别的缓存（数据和界面）
	 * @param open
	 */
	public static void setPageCacheOpen(boolean open){
		sPageCacheOpen = open;
	}
	
	public static String getPageCacehConfigUpdateAPI(){
		return sPageCacehConfigUpdateAPI;
	}
	public static String getPageCacheConfigUpdateAPIVersion(){
		return sPageCacheConfigUpdateAPIVersion;
	}
	public static String getPageViewAPI(){
		return sPageViewAPI;
	}
	public static String getPageViewAPIVersion(){
		return sPageViewAPIVersion;
	}
	public static String getComponentLibUpdateAPI(){
		return sComponentLibUpdateAPI;
	}
	public static String getComponentLibUpdateAPIVersion(){
		return sComponentLibUpdateAPIVersion;
	}

	/**
	 * 注册下拉头布局资源id
	 * @param arrowDrawable 转向箭头drawable的id
	 * @param progressView 刷新progressbar的id
	 * @param appInfoView 显示应用信息的view的id
	 */
	public static boolean registerHeaderView(int arrowDrawable, int progressView, int appInfoView){
		// Writes straight into the singleton's public fields. Ids not passed here keep their
		// previous values, and ids never registered stay 0. The method always returns true.
		WeAppResourceManager resMananger = WeAppResourceManager.getInstance();
		resMananger.headerArrowDrawableId = arrowDrawable;
		resMananger.headerProgressViewId = progressView;
		resMananger.headerAppInfoId = appInfoView;
		return true;
	}
	
	/**
	 * 注册上拉底部布局资源id
	 * @param arrowDrawable 转向箭头drawable的id
	 * @param progressView 刷新progressbar的id
	 */
	public static boolean registerFooterView(int arrowDrawable, int progressView){
		// Leaves the header ids untouched and always returns true.
		WeAppResourceManager resMananger = WeAppResourceManager.getInstance();
		resMananger.footerArrowDrawableId = arrowDrawable;
		resMananger.footerProgressViewId = progressView;
		return true;
	}
	
	/**
	 * 注册listview的空白布局
	 * @param layoutId 显示空白布局的id，例如R.layout.xxx
	 * @return
	 */
	public static boolean registerEmptyView(int layoutId){
		WeAppResourceManager.getInstance().setEmptyView(layoutId);
		return true;
	}
	
	/**
	 * 注册默认图片
	 * @param imageResId 默认图片的资源id
	 * @return
	 */
	public static boolean registerDefaultImage(int imageResId){
		WeAppResourceManager.getInstance().setDefaultImage(imageResId);
		return true;
	}
	
	/**
	 * 注册switch的开关图片
	 * @param switchOnResId 打开状态图片的资源id
	 * @param switchOffResId 关闭状态图片的资源id
	 * @return
	 */
	public static boolean registerSwitchImage(int switchOnResId, int switchOffResId){
		WeAppResourceManager.getInstance().setSwitchResId(switchOnResId, switchOffResId);
		return true;
	}
	
	/**
	 * 注册字体
	 * @param typeface 字体
	 * @return
	 */
	public static boolean registerTypeface(Typeface typeface){
		// Replaces any typeface registered earlier; a null argument is stored as given.
		WeAppResourceManager.getInstance().typeface = typeface;
		return true;
	}
	/**
	 * 开启脚本切换开关
	 */
	public static void openScriptSwitch(){
		// No method in this class turns the switch back off, so once it is opened it stays on for
		// the life of the process.
		sScriptSwitch = true;
	}
	/**
	 * 是否开启切换
	 * @return true-开启，false-关闭
	 */
	public static boolean isScriptSwitchOpen(){
		return sScriptSwitch;
	}
	
	/**
	 * 清除所有自定义的表达式、组件、动作和事件
	 */
	public static void clearAllCustom(){
		// Only the four registries are cleared; resource ids, the typeface, API names and switches
		// keep their values.
		ExpressionRegistry.clearAllCustom();
		WeAppComponentManager.clearAllCustom();
		WeAppActionManager.clearAllCustom();
		EventRegistry.clearAllCustom();
	}
}
