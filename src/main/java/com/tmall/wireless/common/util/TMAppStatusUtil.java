/*
 * Tracks the app's activities through one lifecycle callback object registered by init. Created
 * activities are appended to a static stack and destroyed ones are removed from it. Started and
 * stopped events in the main process drive a foreground counter, and its 0→1 and 1→0 transitions
 * notify the registered listeners. Each addition enforces a per-class limit taken from manifest
 * meta-data, with fixed caps for two page classes, and a heap check; both finish the oldest
 * surplus activities. Stack, counters and caches are shared static state, so queries only reflect
 * activities seen after init has registered the callbacks.
 */
package com.tmall.wireless.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.memory.MemoryChecker;
import com.tmall.wireless.module.ITMController;
import com.tmall.wireless.module.TMActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * APP状态处理类
 *
 */
public class TMAppStatusUtil {

    /**
     * app切换到后台
     *
     * 这个Action已经废弃!!不会发送广播了，也不会有任何事件了
     */
    @Deprecated
    public final static String ACTION_APP_SWITCH_TO_BACKGROUND = "com.tmall.wireless.action.app_switch_to_background";
    /**
     * app切换到前台
     *
     * 这个Action已经废弃!!不会发送广播了，也不会有任何事件了
     */
    @Deprecated
    public final static String ACTION_APP_SWITCH_TO_FOREGROUND = "com.tmall.wireless.action.app_switch_to_foreground";
    
    /**
     * Set on every resume, and cleared on pause only when the pausing activity is still the one
     * stored here.
     */
    private static Activity currentResumeActivity = null;//当前Resume的Activity
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private static long lastPauseTime = 0;
    /**
     * Created minus destroyed activities that have no parent activity; isLastOneActivity reads it.
     */
    private static AtomicInteger liveActivityCount = new AtomicInteger(0);
    /**
     * Kept in creation order, with the oldest at index 0 and the newest at the end; finished
     * activities stay here until their destroy callback arrives.
     */
    private static ArrayList<Activity> activityStack = new ArrayList<Activity>() ;//当前Activtiy栈
    /**
     * Every access is under listenerLock, and registration skips a listener that is already
     * present.
     */
    private static List<OnAppStatusChangeListener> statusListeners = new ArrayList<OnAppStatusChangeListener>();
    /**
     * Maps an activity class name to its manifest meta-data, so PackageManager is asked once per
     * class; a class without meta-data is cached as an empty Bundle.
     */
    private static HashMap<String, Bundle> activityMetaCache = new HashMap<String, Bundle>();
	
    private static byte reservedFlag = 0;
    /**
     * A zero-length array used only as the monitor for statusListeners.
     */
    private static byte[] listenerLock = new byte[0]; // 监听锁

    /**
     * 处于前台的Activity个数，
     * 进入前台由onActivityStarted，退出由onActivityStopped进行计数
     */
    private static volatile int foregroundCount = 0;
    /**
     * Set by the first onActivityCreated; this class never resets it.
     */
    private static boolean foregroundStartup = false;


    /**
     * 该初始化方法需要在应用启动的时候被调用一次
     *
     * @param app 当前APP
     */
    public static void init(Application app) {
        // getLifecycleCallbacks returns the same instance on every call, so all tracking flows
        // through one callback object.
        initLifeCycle(app);
    }

    public static void initLifeCycle(Application app) {
        app.registerActivityLifecycleCallbacks(getLifecycleCallbacks());
    }

	/**
	 * 判断程序,是否位于栈顶(即显示在最前面 )
	 * @param context
	 * @return
	 */
    public static boolean isTopActivity(Context context) {
    	// If getRunningTasks throws, the empty list stays in place and the method returns false.
    	ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    	List<ActivityManager.RunningTaskInfo> runningTaskInfos = new ArrayList<ActivityManager.RunningTaskInfo>();
    	try{
    		runningTaskInfos=am.getRunningTasks(1); 
    	}catch(Exception e){
    		e.printStackTrace();
    	}
        // True only when the top activity of the first reported task belongs to this context's
        // package.
        if (runningTaskInfos != null && runningTaskInfos.size() > 0 && context.getPackageName().equals(runningTaskInfos.get(0).topActivity.getPackageName())) 
            return true; 
        else 
            return false; 
    }
    
    /**
     * 检测activity数量是否超过最大限制
     * @param component
     * @param maxActivityCount 小于等于0时从meta信息中读取
     * @return 同类activity个数已达到最大限制时返回true
     */
	public static boolean isActivityCountFull(Activity component, int maxActivityCount){
    	
    	// A non-positive argument means the limit comes from meta-data; Integer.MAX_VALUE there
    	// means unlimited, and the count is skipped.
    	if(maxActivityCount <= 0) {
    		maxActivityCount = getMaxActivityCount(component);
    	}
    	
        if(maxActivityCount != Integer.MAX_VALUE) {
        	// 当前在插入一个成员之前检测
        	int currTop = 0; 
            // Counts stack entries of exactly the same runtime class, so subclasses do not match.
            // With a limit of 2 and two such entries already present it returns true, meaning one
            // more would exceed the limit.
            for(Activity activity: activityStack) {
            	if(activity.getClass() == component.getClass()) {
            		currTop++;
            		if(currTop >= maxActivityCount){
            			return true;
            		}
            	}
            }
        }
        
    	return false;
    }
	
	//获得最大的Activity个数
	private static int getMaxActivityCount(Activity component){
		
    	// If the lookup throws, the value reached so far is returned, which starts out as
    	// unlimited.
    	int maxActivityCount = Integer.MAX_VALUE;//默认不限制个数
    	
    	try{
    		//获得meta信息
    		String componentName = component.getClass().getName();
    		Bundle metaData = activityMetaCache.get(componentName);
    		
    		if(metaData == null) {
    			// On a cache miss, meta-data is fetched once and the result, or an empty Bundle,
    			// is cached under the class name.
    			ActivityInfo activityInfo = component.getPackageManager().getActivityInfo(component.getComponentName(), PackageManager.GET_META_DATA); 
        		if(activityInfo != null && activityInfo.metaData != null) {
        			metaData = activityInfo.metaData;
        		} else {
        			metaData = new Bundle();//无元数据,生成
        		}

            	activityMetaCache.put(componentName, metaData);//加入缓存
    		}
    		
    		if(metaData!= null) {
    			//最大activity个数
    			if(MemoryChecker.isRunningSmallMemory()){
    				// On small-memory devices the low-memory key wins and the general key is the
    				// fallback. With low_mem 2 and general 6 the result is 2; with only general 6
    				// it is 6.
    				maxActivityCount = metaData.getInt("max_activity_count_low_mem", Integer.MAX_VALUE);
    				if (maxActivityCount == Integer.MAX_VALUE) {
    					maxActivityCount = metaData.getInt("max_activity_count", Integer.MAX_VALUE);
    				}
    			}else{
    				maxActivityCount = metaData.getInt("max_activity_count", Integer.MAX_VALUE);
    			}
    		}

    		//H5页面最大值限定
			if("com.tmall.wireless.webview.TMCommonWebViewActivity".equals(component.getClass().getName())){
				//h5最多只允许保存4个
				maxActivityCount = Math.min(maxActivityCount, 4);
			}
			
			// Class-name caps are applied last and can only lower the limit: meta-data 10 gives 5
			// here, and missing meta-data also gives 5.
			if ("com.tmall.wireless.weex.TMWeexPageActivity".equals(component.getClass().getName())) {
			    //weex页面最多保存5个
			    maxActivityCount = Math.min(maxActivityCount, 5); 
			}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
        
    	return maxActivityCount;
		
	}
	
	//添加
    private static void addActivity(Activity componet){
        if(componet != null) {
        	// The limit is resolved before the activity is appended, so the meta-data lookup uses
        	// the new component.
        	int maxActivityCount = getMaxActivityCount(componet);
        	
        	//加入到栈内
            activityStack.add(componet) ;
            
            //超过数量限制处理
            if(maxActivityCount != Integer.MAX_VALUE) {
            	
            	// The new activity was appended just before this point, so it is the last element
            	// of filterActivities, which finishExcessActivities depends on.
            	Class<? extends Activity> componentClass = componet.getClass();
            	ArrayList<Activity> filterActivities = new ArrayList<Activity>();
            	//过滤
            	for(Activity activity: activityStack) {
            		if(componentClass.equals(activity.getClass())) {
            			filterActivities.add(activity);
            		}
            	}
            	//结束多余的
            	finishExcessActivities(filterActivities, componet, maxActivityCount);
            } 
            
            // The heap check runs on every addition, whether or not the class has a limit.
            enforceMemoryLimit();
        }
    }

    /**
     *
     * 结束超出MaxActivityCount的页面
     * 
     * @param filterActivities
     */
    private static void finishExcessActivities(ArrayList<Activity> filterActivities, Activity newActivity, int maxActivityCount){
		if (filterActivities != null && newActivity != null) {
			int activitySize = filterActivities.size();
			//判断是否存在PageEqual的页面，若存在，结束掉
			for (int i=0;i<activitySize - 1;i++) {
				// Scans every same-class activity except the last one, which is the new activity.
				// Each one the new page reports as isPageEqual is finished and dropped from the
				// filtered list only; i-- re-reads the index after the shift. It leaves
				// activityStack later, when its destroy callback arrives.
				if (!newActivity.equals(filterActivities.get(i))
						&& newActivity instanceof ITMController
						&& filterActivities.get(i) instanceof ITMController
						&& ((ITMController) newActivity).isPageEqual((ITMController) (filterActivities.get(i)))) {
					filterActivities.get(i).finish();
					filterActivities.remove(i);
					activitySize--;
					i--;
				}
			}
			//清理多余的任务(按照入栈顺序)
			if (activitySize > maxActivityCount) {
				// Finishes the oldest surplus. With a limit of 3 and 5 left after the equal-page
				// pass, indexes 0 and 1 are finished. Entries already finishing are skipped but
				// still count toward the surplus.
				for (int j=0;j<activitySize - maxActivityCount;j++) {
					Activity tmpActivity = filterActivities.get(j);
					if (tmpActivity != null && !tmpActivity.isFinishing()) {
						tmpActivity.finish();
					}
				}
			}
		}
	}
    
    //强行进行内存管理
    private static void enforceMemoryLimit() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        // Free memory is the maximum heap minus the used heap (totalMemory minus freeMemory). With
        // max 256 MB and 40 MB free the ratio is 6: that is tight on a small-memory device
        // (threshold 5), giving a cap of 3, but not on a normal device (threshold 7), which gets
        // 15.
        long freeMemory = maxMemory - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory();  
        int maxActivityAccepted = MemoryChecker.isRunningSmallMemory()? 3:5;//小内存设备允许保留3个activity，否则保留5个
        int minLeastFreeMemoryRatio = MemoryChecker.isRunningSmallMemory()? 5:7;//小内存设备最小空闲内存剩余比允许到1/5，否则最多到1/7
    	if(maxMemory / freeMemory >= minLeastFreeMemoryRatio) {
    		//在开启下面的代码前，请经过极度仔细的思考，
    		//以及经过很多回归测试，建议不要使用GC，
    		//只有在加载大图片加载临时数据时压力过大时，
    		//以及非人机交互时才调用GC，否则谁也说不准代码会出什么鬼毛病。
    		System.gc();
    	} else {
    		// With enough free heap the cap rises to 15, whatever the device class.
    		maxActivityAccepted = 15; //内存充足时最多保留15个activity
    	}
    	
    	// The first check uses the whole stack size, but only countable activities are counted and
    	// finished, starting from the oldest. Finished ones stay on the stack until they are
    	// destroyed.
    	if(activityStack.size() > maxActivityAccepted) {
    		int currTopActivities = 0;
            for(int i = 0; i < activityStack.size(); i++) {
            	if(isCountableActivity(activityStack.get(i))) {
            		currTopActivities++;
            	}
            }
            //被计数的activity个数大于可允许的activity数,继续移除
            if(currTopActivities > maxActivityAccepted) {
            	int needRemoveTops = currTopActivities - maxActivityAccepted;
        		for(int i = 0; i < activityStack.size() && needRemoveTops > 0; i++) {
            		Activity component = activityStack.get(i);
            		if(isCountableActivity(component)) {
            			component.finish();
            			needRemoveTops--;
            		}
            	}
            }
    	}
    }

    //判断是否能对该对象进行计算
    private static boolean isCountableActivity(Activity component){
    	// Countable means a TMActivity that is not finishing and is not embedded in a parent
    	// activity.
    	return component != null && !component.isFinishing() && component.getParent() == null
    			&& component instanceof TMActivity;
    }

    //删除
    private static void removeActivity(Activity componet){
        if(componet != null) {
            // Removal uses equals, and only the first match is removed.
            activityStack.remove(componet) ;
        }
    }

    /**
     * 获取activity列表（返回类型为ArrayList，是为了取个别activity方便）
     *
     * @return
     */
    public static ArrayList<Activity> getActivityList(){
        // Returns the live stack itself, so changes callers make alter the tracked state.
        return activityStack;
    }
    
    /**
     * 关闭所有页面
     */
    public static void clearAllActivities(){
        // Finishes every activity except the one whose class name matches the test activity
        // (case-insensitive), then clears the whole list, including that skipped entry.
        if(activityStack != null) {
            for(Activity ac: activityStack) {
                if(ac != null && !ac.isFinishing() 
                		&& !ac.getClass().getName().equalsIgnoreCase("com.tmall.wireless.test.TMTestActivity")) {
                	ac.finish();//停止
                }
            }
            activityStack.clear();
        }
    }

    /**
     * 结束第一个cls类型的页面及其之上的所有页面
     *
     * @param cls
     */
    public static void clearTop(Class<? extends Activity> cls) {

        List<Activity> activitices = getActivityList();

        int index = -1;

        // Searches from the bottom, so the oldest instance of cls or a subclass is matched. With a
        // stack of [A,B,C,D] and B matching, D, C and B are finished top-down and removed at once,
        // leaving [A].
        for(int i = 0 ; i < activitices.size() ; i++) {
            if(cls.isInstance(activitices.get(i))) {
                index = i ;
                break ;
            }
        }

        if(index != -1) {
            for(int i = activitices.size() - 1 ; i >= index ; i--) {
                activitices.get(i).finish();
                activitices.remove(activitices.get(i));
            }
        }

    }

    /**
     * 判断APP是否在前台
     *
     * @param context
     * @return
     */
    public static boolean isAppOnForeground(Context context) {
        // In the main process the counter kept by onActivityStarted and onActivityStopped decides.
        // Other processes need the package-named process at IMPORTANCE_FOREGROUND and an
        // interactive screen.
        if (ProcessUtil.isInMainProcess(context)) {
            return foregroundCount > 0;
        }


        // 非主进程通过系统的进程信息判断
        boolean isOnForeground = false;

        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    DeviceScreenUtil.isInteractive(context)) {
                isOnForeground = true;
                break;
            }
        }

        return isOnForeground;
    }

    private static void recordActivityCreated(Activity activity) {
        addActivity(activity);

        if (activity != null && activity.getParent() == null) {
            // Only activities without a parent are counted, matching the decrement in
            // recordActivityDestroyed.
            liveActivityCount.incrementAndGet();
        }
    }

    private static void recordActivityDestroyed(Activity activity) {
        removeActivity(activity);

        if (activity != null && activity.getParent() == null) {
            liveActivityCount.decrementAndGet();
        }

    }

    /** activtiy数量计数器加1
     * @param activity
     */
    public static void activityCountIncrease(Activity activity){
    }

    /** activtiy数量计数器减1
     * @param activity
     */
    public static void activityCountDecrease(Activity activity) {
    }
    
    /**
     * 判断当前Activity是否是最后一个存活的Activity
     * @param activity
     * @return
     */
    public static boolean isLastOneActivity(Activity activity){
    	// The argument is ignored; this returns true when at most one top-level activity is alive,
    	// including none.
    	return liveActivityCount.get() <= 1;
    }
    
    /**
     * 是否安装了某个应用
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean isInstalled = false;
        // Walks every installed package and compares names case-insensitively.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            String temp = packageInfos.get(i).packageName;
            if (temp.equalsIgnoreCase(packageName)) {
                isInstalled = true;
                break;
            }
        }
        return isInstalled;
    }
    
    /**
     * 获取栈顶的Activity
     *
     * @return
     */
    @Deprecated
    public static Activity getTopActivity() {
    	// "Top" means the most recently created activity still in the stack, which is not
    	// necessarily the visible one.
    	return (activityStack != null && activityStack.size() > 0) ? activityStack.get(activityStack.size() - 1) : null;
    }
    
    /**
     * 获取栈底的Activity
     *
     * @return
     */
    public static Activity getBottomActivity() {
    	return (activityStack != null && activityStack.size() > 0) ? activityStack.get(0) : null;
    }

    /**
     * 获取当前Resume的Activity
     * @return
     */
    public static Activity getCurrentResumeActivity() {
        return currentResumeActivity;
    }

    /**
     * 判断当前应用进程是否在前台
     * @return
     */
    public static boolean isCurrentInForeGround() {
    	// Uses the application from ApplicationHolder as the context, so the main-process check
    	// applies to the calling process.
    	return TMAppStatusUtil.isAppOnForeground(ApplicationHolder.getApplication());
	}

    /**
     * 注册一个监听,app状态变更
     *
     * @param listener
     *          如果是Context类型，请使用 ContextLifecycle，否则存在内存泄露风险
     */
    @Deprecated
    public static void registerAppStatusChangeListener(OnAppStatusChangeListener listener) {
        synchronized (listenerLock) {
            if (!statusListeners.contains(listener)) {
                statusListeners.add(listener);
            }
        }
    }

    /**
     * 取消注册的监听,app状态变更
     *
     * @param listener
     */
    @Deprecated
    public static void unRegisterAppStatusChangeListener(OnAppStatusChangeListener listener) {
        synchronized (listenerLock) {
            statusListeners.remove(listener);
        }
    }

    /**
     * @return  获得生命周期回调
     */
    private static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        if (lifecycleCallbacks == null) {
            // Created once and reused, so every registration shares the same callbacks and static
            // state.
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    foregroundStartup = true;
                    recordActivityCreated(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    if (ProcessUtil.isInMainProcess(activity)) {

                        // The counter is only touched in the main process. The first start after
                        // zero notifies listeners with the starting activity while listenerLock is
                        // held, so a listener must not register or unregister during the callback.
                        foregroundCount = foregroundCount + 1;

                        if (foregroundCount == 1) { // 切换到前台
                            synchronized (listenerLock) {
                                if (!statusListeners.isEmpty()) {
                                    for (OnAppStatusChangeListener listener : statusListeners) {
                                        listener.onAppSwitchToForeground(activity);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    lastPauseTime = 0;
                    TMAppStatusUtil.currentResumeActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    lastPauseTime = System.currentTimeMillis();
                    // The identity check stops a pause that arrives after another activity's
                    // resume from clearing the newer activity.
                    if (TMAppStatusUtil.currentResumeActivity == activity) {
                        TMAppStatusUtil.currentResumeActivity = null;
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (ProcessUtil.isInMainProcess(activity)) {

                        foregroundCount = foregroundCount - 1;

                        // Dropping back to zero notifies listeners with the activity being
                        // stopped, under the same lock as the foreground notification.
                        if (foregroundCount == 0) { // 切换到后台
                            synchronized (listenerLock) {
                                if (!statusListeners.isEmpty()) {
                                    for (OnAppStatusChangeListener listener : statusListeners) {
                                        listener.onAppSwitchToBackground(activity);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    recordActivityDestroyed(activity);
                }
            };
        }
        return lifecycleCallbacks;
    }

    /**
     * 是否前台启动
     */
    public static boolean isForgroundStartup() {
        return foregroundStartup;
    }

    /**
     * 是否主Tab存在
     */
    public static boolean isMainTabExist() {
        try {
            for (Activity activity : activityStack) {
                // Matches on the component class name rather than the runtime class; any exception
                // is printed and the result is false.
                if (activity.getComponentName().getClassName().equals("com.tmall.wireless.maintab.module.TMMainTabActivity")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Implementations are called from onActivityStarted and onActivityStopped only when the
     * main-process foreground count crosses between 0 and 1, while listenerLock is held.
     */
    @Deprecated
    public static interface OnAppStatusChangeListener {
        /**
         * 如果监听的是Context，为了避免内存泄露，请先使用 ContextLifecycle，
         * 即每个Context类自定义自己的监听器，在生命周期销毁的过程中进行注销
         *
         * @param targetActivity 切到前台的那个Activity
         */
        @Deprecated
        public void onAppSwitchToForeground(Activity targetActivity);

        /**
         * 如果监听的是Context，为了避免内存泄露，请先使用 ContextLifecycle，
         * 即每个Context类自定义自己的监听器，在生命周期销毁的过程中进行注销
         *
         * @param current 切到后台时的那个Activity
         */
        @Deprecated
        public void onAppSwitchToBackground(Activity current);
    }
}
