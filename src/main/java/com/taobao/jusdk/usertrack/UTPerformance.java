package com.taobao.jusdk.usertrack;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.akita.util.Log;
import com.alibaba.fastjson.JSON;
import com.taobao.ju.track.JTrack;
import com.taobao.jusdk.config.AppConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 性能埋点 用于采集与性能相关的数据
 */
public class UTPerformance {

	/**
	 * load表示从启动到加载完成的过程
	 */
	public static final String ACTION_LOAD = "load";
	/**
	 * 保存页面性能统计实例
	 */
	private static Map<String, UTPerformance> instances = new ConcurrentHashMap<String, UTPerformance>();
	//事件点
	public static enum EventId  {
		COMMON(65101),                   //通用性能数据采集
		NETWORK(65111),                  //接口访问性能数据采集
		IMAGE(65131),               	 //图片访问性能数据采集
		H5(65141),                 	     //H5性能数据采集
		MTOP(65151),                 	 //MTop性能数据采集
		CORE(65171) , 					 //框架性能数据采集
		GRAY(65201),
		JHSLaunchUserTrack(21028),
		JHSHomeUserTrack(65177),
		JHSH5UserTrack(65107) 
		;
		
		//事件点
		int code;
		/**
		 * @param code
		 */
		private EventId(int code) {
			// This code is the event id that dump passes to UTExtSender.ext.
			this.code = code;
		}
		
		
	}
	
	private boolean dumped = false;
	private String pageName;
	private int eventId;
	private Map<String,MethodTiming> points  ;

	private class MethodTiming{
		String name; //方法名称
		long startTime;
		long endTime;
		String data;//扩展数据字段
		long costTime; //start与end之间的耗时

		@Override
		public String toString() {
			return "MethodName ="+name+" CostTime ="+costTime+"ms\r\n";
		}
	}

	/**
	 * 设置指定页面的事件id
	 * @param eventId
	 * @param page
	 * @return
	 */
	private static UTPerformance obtainFor(EventId eventId,String page){
		// Every start, end and dump overwrites this page's event id, so the id reported at dump
		// time is whichever the dump call passes.
		UTPerformance utper = obtain(page);
		utper.setEventId(eventId);
		return utper;
	}

	/**
	 * Keeps one instance per page name; the second lookup under the class lock makes concurrent
	 * first calls share one instance. page must not be null, because ConcurrentHashMap rejects
	 * null keys.
	 */
	private static UTPerformance obtain(String page) {
		UTPerformance ut = instances.get(page);
		if(ut == null) {
			synchronized(UTPerformance.class){
				ut = instances.get(page);
				if(ut == null) {
					ut = new UTPerformance(page);
					instances.put(page, ut);
				}
			}
		}
		return ut;
	}

	private UTPerformance setEventId(EventId eventId) {
		this.eventId = eventId.code;
		return this;
	}

	private UTPerformance(String pageName) {
		this.pageName = pageName;
		points = new ConcurrentHashMap<String, MethodTiming>();
	}

	/**
	 * 记录打点开始的时间点，如启动某个界面时以ACTION_LOAD为打点名称从onCreate前开始计时
	 * @param context 上下文
	 * @param startPointName 打点名称 方法名
	 * @return
	 */
	public static UTPerformance start(Activity context,String startPointName){
		// Overloads without an event id use COMMON, so mixing overloads for one page changes the
		// reported event id.
		return start(EventId.COMMON, context, startPointName);
	}

	/**
	 * 记录打点开始的时间点，如启动某个界面时以ACTION_LOAD为打点名称从onCreate前开始计时
	 * @param eventId {@link EventId}
	 * @param context 上下文
	 * @param startPointName 打点名称 方法名
	 * @return
	 */
	public static UTPerformance start(EventId eventId,Activity context,String startPointName){
		return start(eventId,JTrack.Page.getPageName(context), startPointName);
	}
	/**
	 * 
	 * @param eventId {@link EventId}
	 * @param pageName pageName
	 * @param startPointName methodName
	 * @return
	 */
	public static UTPerformance start(EventId eventId,String pageName,String startPointName){
		UTPerformance ut = obtainFor(eventId, pageName);
		ut.startPoint(startPointName);
		return ut;
	}

	/**
	 * 开始时间
	 * @param methodName
	 * @return
	 */
	private UTPerformance startPoint(String methodName) {
		// Starting a name again replaces its earlier timing, so its cost is measured afresh from
		// this call.
		MethodTiming startTiming = new MethodTiming();
		startTiming.name = methodName;
		startTiming.startTime = System.currentTimeMillis();
		startTiming.costTime = 0;
		points.put(methodName, startTiming);
		return this;
	}

	/**
	 * 记录该点执行结束的时间
	 * @param context 上下文
	 * @param endPointName 打点名称，需与start时的名称一致
	 * @return 
	 */
	public static UTPerformance end(Activity context,String endPointName){
		return end(EventId.COMMON, context, endPointName);
	}
	/**
	 * 记录该点执行结束的时间
	 * @param context 上下文
	 * @param endPointName 打点名称，需与start时的名称一致
	 * @param data 性能采集时的扩展数据、如流程控制中某字段的值
	 * @return 
	 */
	public static UTPerformance end(Activity context,String endPointName,String data){
		return end(EventId.COMMON, context, endPointName,data);
	}

	/**
	 * 记录该点执行结束的时间
	 * @param eventId {@link EventId}
	 * @param context 上下文
	 * @param methodName 打点名称，需与start时的名称一致
	 * @return 
	 */
	public static UTPerformance end(EventId eventId,Activity context,String methodName){
		return end(eventId,context, methodName, null);
	}
	/**
	 * 
	 * @param eventId {@link EventId}
	 * @param pageName pageName
	 * @param methodName methodName
	 * @return
	 */
	public static UTPerformance end(EventId eventId,String pageName,String methodName){
		return endPointFor(eventId,pageName, methodName, null);
	}
	/**
	 * 记录该点执行结束的时间
	 * @param eventId {@link EventId}
	 * @param context 上下文
	 * @param methodName 打点名称，需与start时的名称一致
	 * @param data 性能采集时的扩展数据、如流程控制中某字段的值
	 * @return 
	 */
	public static UTPerformance end(EventId eventId,Activity context,String methodName,String data){
		return endPointFor(eventId,JTrack.Page.getPageName(context), methodName, data);
	}


	/**
	 * 记录该点执行结束的时间
	 * @param eventId {@link EventId}
	 * @param pageName pageName
	 * @param methodName methodName
	 * @param data
	 * @return
	 */
	private static UTPerformance endPointFor(EventId eventId,String pageName,String methodName,String data){
		UTPerformance ut = obtainFor(eventId,pageName);
		return ut.endPoint(methodName, data);
	}

	/**
	 * 记录该点执行结束的时间并计算耗时
	 * @param methodName
	 * @return 
	 */
	private UTPerformance endPoint(String methodName,String data){
		// An end without a matching start is ignored and is only logged in debug builds.
		MethodTiming tObj = points.get(methodName);
		if(tObj == null){
			if(AppConfig.isDebug){
				Log.e("UTPerformance", "Performance Point: "+methodName+" with data : "+data+" not started, pls call UTPerformance.start"+" first!");
			}
			return this;
		}

		// Non-null data replaces earlier data even when the cost is already recorded.
		if(data != null){
			tObj.data = data;
		}
		
		// Only the first end after a start records a cost. For example, start at 1000 and end at
		// 1250 gives 250, and a later end at 1400 leaves 250 in place. An end in the same
		// millisecond gives 0, so the next end measures again.
		if(tObj.costTime <= 0){
			tObj.endTime = System.currentTimeMillis();
			// A point without a positive start time is dropped instead of timed.
			if(tObj.startTime  > 0){
				tObj.costTime = tObj.endTime - tObj.startTime;
			}else{
				//startTime 不合法
				points.remove(methodName);
			}

		}
		return this;
	}
	
	public static void dump(Activity context){
		String pageName = JTrack.Page.getPageName(context);
		dump(UTPerformance.EventId.COMMON,pageName);
	}

	public static void dump(UTPerformance.EventId event,Activity context){
		String pageName = JTrack.Page.getPageName(context);
		dump(event,pageName);
	}

	public static void dump(UTPerformance.EventId event,String pageName){
		// Dumping a page that has no points still creates an instance, reports a total of "0" with
		// "{}", and removes the instance again.
		UTPerformance ut = obtainFor(event, pageName);
		ut.dumpData();
	}
	/**
	 * 将耗时时间相关性能数据上报
	 */
	private void dumpData(){
		// Reports at most once per instance. The instance then leaves the cache, so the next start
		// for this page begins with a new one.
		if(!dumped){
			dumped = true;
			String page = this.pageName;
			String methodName = null;
			String data = null;
			// 组装应用扩展Json 
			long totalCost = 0;
			Map<String,Object> dims = new HashMap<String,Object>();
			// Points that were never ended still count with cost 0. Example: load 300 and net 120
			// give dims {"load":300,"net":120} and a total of "420".
			for(Map.Entry<String,MethodTiming> entry : points.entrySet()){
				if(!TextUtils.isEmpty(entry.getValue().name) && entry.getValue().costTime >= 0){
					// The method name and data sent come from the last entry visited, and
					// ConcurrentHashMap has no defined iteration order, so which point supplies
					// them is not fixed.
					methodName = entry.getValue().name;
					data = entry.getValue().data;
					dims.put(entry.getValue().name, entry.getValue().costTime);
					totalCost += entry.getValue().costTime;
				}
			}
			if(eventId > 0){
				String keyJsonExt = (dims == null)?"":JSON.toJSONString(dims);
				UTExtSender.ext(pageName, eventId, methodName, String.valueOf(totalCost), data, keyJsonExt);
			}
			//从常驻缓存中清理
			instances.remove(page);
			points.clear();
		}
	}
	
}
