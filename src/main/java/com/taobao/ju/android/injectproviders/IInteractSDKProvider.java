/*
 * Defines the contract for an interaction service: poplayer lookup, display and dismissal by uuid,
 * binder setup and teardown, plus the model types that pass between caller and service.
 * InteractKey describes one interactive layer. Its notifyLayer methods first set layerState and
 * then broadcast the key through LayerObservable, and LayerStateListener turns each broadcast into
 * the callback for that state. An OpportunityStrategy held by the key decides whether the key may
 * start at a given page moment. SurfaceSign matches page names. InteractConfig holds static flags
 * shared by the whole process.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;
import android.app.Application;
import android.os.Binder;
import android.os.Bundle;

import com.taobao.tao.purchase.inject.Definition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public interface IInteractSDKProvider extends Definition {

	public String getConfigPoplayerByUuid(String uuid);

	public String configPoplayerSet(String uuid);

	public void showPoplayer(Activity activity, String groupUuid);

	public void initInteractSDKBinder(Application application);

	public void destroyInteractSDKBinder(Application application);

	public BaseInteractSDKBinder getBinder();
	
	public void notifyPoplayerDataChange();
	
	public void notifyPoplayerDisplay(String uuid);

	public void notifyPoplayerDismiss(String uuid);

	public void dismissPoplayer(Activity activity, String groupUuid);
	
	public final static String SERVICE_INTERACT_SDK = "com.taobao.ju.android.interaction.service.main";


	/**
	 * Nested types of an interface are implicitly public and static. Both constructors call the
	 * abstract init from the superclass constructor, so InteractKey's own field initializers are
	 * already in place. Any field initializer in a subclass runs after init returns and would
	 * overwrite what init set.
	 */
	abstract class InteractKey implements Serializable {
		public InteractKey(Map<String, Object> map) {
			init(map);
		}

		/**
		 * Passes null, so every init implementation must accept a null map.
		 */
		public InteractKey() {
			init(null);
		}

		/**
		 * Subclass-specific identity test that equals applies after the shared fields match.
		 */
		protected abstract boolean matchesKey(InteractKey entity);

		/**
		 * A return of 0 makes hashCode fall back to identity. To make equal keys hash alike, a
		 * subclass must return a nonzero value built from the fields that equals compares.
		 */
		protected abstract int computeHash();

		protected abstract void init(Map<String, Object> map);

		public int priority; // 优先级
		public boolean mastShowPerfect; // 是否必须完美显示
		public String version;
		public String key; // item的资源名（布 局KEY、poplayerUUID、LuaSign等）
		public Bundle bundle; //资源参数（launchData、脚本内容等）
		public Object surface; // 显示的Activity/Fragment（Class<?> or Object）
		public Object data; //资源数据（Object）
		public KeyMarket enumType; // 业务类型
		/**
		 * The defaults give CURRENT lifetime and a NewObjOpportunity, so a fresh key passes
		 * checkOpportunity only for NEW_OBJ.
		 */
		public RunningWays runningWays = RunningWays.CURRENT; // 生命周期
		public String owner; // 所属者（LayoutSign、PoplayerSet等）
		public String value; // 执行参数
		public OpportunityStrategy opportunity = new NewObjOpportunity();//时机判断策略
		public SurfaceSign surfaceSign; //画面实例对象
		/**
		 * Set to null by onDestroy. After that, every listener and notify method on this key does
		 * nothing, and getLayerListenerSize returns 0.
		 */
		public LayerObservable observable = new LayerObservable(); //层级生命周期回调
		public LayerState layerState = LayerState.LAYER_NONE;
		
		public void addLayerListener(LayerStateListener listener) {
			if (observable != null) {
				observable.addObserver(listener);
			}
		}
		
		public void removeLayerListener(LayerStateListener listener) {
			if (observable != null) {
				observable.deleteObserver(listener);
			}
		}
		
		public void clearLayerListener() {
			if (observable != null) {
				observable.deleteObservers();
			}
		}
		
		public int getLayerListenerSize() {
			if (observable != null) {
				return observable.countObservers();
			}
			return 0;
		}
		
		/**
		 * The state is written before notifying because LayerStateListener reads key.layerState to
		 * pick its callback. java.util.Observable calls its observers on the calling thread before
		 * this returns.
		 */
		public void notifyLayerObjInit() {
			if (observable != null) {
				layerState = LayerState.LAYER_OBJ_INIT;
				observable.notifyObservers(this);
			}
		}

		public void notifyLayerDataRequest() {
			if (observable != null) {
				layerState = LayerState.LAYER_DATA_REQUEST;
				observable.notifyObservers(this);
			}
		}

		public void notifyLayerDataAnalysis() {
			if (observable != null) {
				layerState = LayerState.LAYER_DATA_ANALYSIS;
				observable.notifyObservers(this);
			}
		}

		public void notifyLayerUiCreate() {
			if (observable != null) {
				layerState = LayerState.LAYER_UI_CREATE;
				observable.notifyObservers(this);
			}
		}

		public void notifyLayerUiShow() {
			if (observable != null) {
				layerState = LayerState.LAYER_UI_SHOW;
				observable.notifyObservers(this);
			}
		}

		public void notifyLayerUiClose() {
			if (observable != null) {
				layerState = LayerState.LAYER_UI_CLOSE;
				observable.notifyObservers(this);
			}
		}
		
		public void notifyLayerDestroy() {
			if (observable != null) {
				layerState = LayerState.LAYER_DESTROY;
				observable.notifyObservers(this);
			}
		}

		/**
		 * Returns false when no strategy is set. Otherwise the strategy decides, for example
		 * NewObjOpportunity accepts only NEW_OBJ.
		 */
		public boolean checkOpportunity(Opportunity opport) {
			if (opportunity != null) {
				return opportunity.checkStart(opport);
			} else {
				return false;
			}
		}

		/**
		 * computeHash is called twice, so it must return the same value both times.
		 */
		@Override
		public int hashCode() {
			if (computeHash() != 0) {
				return computeHash();
			} else {
				return super.hashCode();
			}
		}

		/**
		 * Compares version, key, priority, mastShowPerfect, owner, value, opportunity and
		 * runningWays, then matchesKey. It ignores bundle, surface, data, enumType, surfaceSign
		 * and layerState, so keys differing only in data are equal. If any comparison throws, the
		 * trace is printed and the result reached so far is returned.
		 */
		@Override
		public boolean equals(Object o) {
			boolean result = false;
			try {
				if (o != null && o instanceof InteractKey) {
					result = true;
					InteractKey item = (InteractKey) o;
					/* 判断附加参数 */
					if (!valuesEqual(version, item.version)) {
						result = false;
					}
					if (!valuesEqual(key, item.key)) {
						result = false;
					}
					// The primitives are autoboxed, so Integer.equals and Boolean.equals compare
					// their values.
					if (!valuesEqual(priority, item.priority)) {
						result = false;
					}
					if (!valuesEqual(mastShowPerfect, item.mastShowPerfect)) {
						result = false;
					}
					if (!valuesEqual(owner, item.owner)) {
						result = false;
					}
					if (!valuesEqual(value, item.value)) {
						result = false;
					}
					// This relies on OpportunityStrategy.equals, which needs the same class and
					// the same mOpport.
					if (!valuesEqual(opportunity, item.opportunity)) {
						result = false;
					}
					if (!valuesEqual(runningWays, item.runningWays)) {
						result = false;
					}
					/* 判断主要参数 */
					if (!matchesKey(item)) {
						result = false;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		/**
		 * Null-safe: two nulls count as equal, and one null against a value does not.
		 */
		private boolean valuesEqual(Object obj1, Object obj2) {
			return ((obj1 == null) && (obj2 == null))
					|| ((obj1 != null) && (obj2 != null) && obj1.equals(obj2));
		}

		/**
		 * Listeners are cleared before observable is nulled, because clearLayerListener needs a
		 * live observable. Later notify calls no longer change layerState.
		 */
		public void onDestroy() {
			surface = null;
			data = null;
			bundle = null;
			clearLayerListener();
			observable = null;
		}
	}

	enum KeyMarket {
		HUDONG, // 互动
		DEVICE_CHANNEL //机器端，直接通过管道触发
	}

	enum RunningWays {
		CURRENT, // 当前页面销毁或不可见时结束
		LIFE, // 生命周期
		ONTIME, // 定时
		CONDITION // 条件
	}

	enum Opportunity {
		NEW_OBJ, // 新建
		ONCREATE, // 页面生命周期create
		ONSTART, // 页面生命周期start
		ONRESUME, // 页面生命周期resume
		ONPAUSE, // 页面生命周期pause
		ONSTOP, // 页面生命周期stop
		ONDESTROY // 页面生命周期destory
	}

	/**
	 * The constructor never sets key, so it stays null unless assigned afterwards.
	 */
	class FloatSign implements Serializable {
		public FloatSign(int priority, boolean mastShowPerfect, String version, String owner, String value, Object data) {
			this.priority = priority;
			this.mastShowPerfect = mastShowPerfect;
			this.version = version;
			this.owner = owner;
			this.value = value;
			this.data = data;
		}

		protected int computeHash() {
			return 0;
		}

		/**
		 * computeHash here always returns 0, so the hash comes from key when it is set and from
		 * identity otherwise.
		 */
		@Override
		public int hashCode() {
			if (computeHash() != 0) {
				return computeHash();
			} else if (key != null) {
				return key.hashCode();
			}else {
				return super.hashCode();
			}
		}

		public String key;
		public int priority;
		public boolean mastShowPerfect;
		public String version;
		public String owner;
		public String value;
		public Object data;
		
		private boolean valuesEqual(Object obj1, Object obj2) {
			return ((obj1 == null) && (obj2 == null))
					|| ((obj1 != null) && (obj2 != null) && obj1.equals(obj2));
		}

		/**
		 * Compares priority, mastShowPerfect, version, key, owner and value; data is not compared.
		 */
		@Override
		public boolean equals(Object o) {
			boolean result = false;
			try {
				if (o != null && o instanceof FloatSign) {
					result = true;
					FloatSign item = (FloatSign) o;
					if (!valuesEqual(priority, item.priority)) {
						result = false;
					}
					if (!valuesEqual(mastShowPerfect, item.mastShowPerfect)) {
						result = false;
					}
					if (!valuesEqual(version, item.version)) {
						result = false;
					}
					if (!valuesEqual(key, item.key)) {
						result = false;
					}
					if (!valuesEqual(owner, item.owner)) {
						result = false;
					}
					if (!valuesEqual(value, item.value)) {
						result = false;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
	}
	
	/**
	 * All these static fields are mutable and shared across the process. JUHOME_FLOAT_LIST stays
	 * null until config() runs, and each call to config() replaces the list with a new two-entry
	 * one.
	 */
	public class InteractConfig {
		public static final String PM_STAGE = "STAGE";
		public static final String PM_LUA_SIGN = "LUA_SIGN";

		public static final String ST_STAGE_DELAY = "ST_STAGE_DELAY";//通知舞台延时
		public static final String ST_STAGE_EVENT_SHOW = "ST_STAGE_EVENT_SHOW";
		public static final String ST_STAGE_REAL_SHOW = "ST_STAGE_REAL_SHOW";//舞台真正展示
		public static final String ST_STAGE_CLOSE = "ST_STAGE_CLOSE";//舞台被关闭
		
		public final static String TAB_MAIN_ACT_SIGN = "com.taobao.ju.android.ui.main.TabMainActivity";//大聚主页面标签
		public final static String HOME_ACT_SIGN = "com.taobao.ju.android.homepage.HomeActivity";//大聚首页标签
		public static String TAB_MAIN_ACT_TABBAR_JSON = null;//大聚tabbar标签
		public static List<String> JUHOME_FLOAT_LIST;//大聚首页易悬浮活动标签
		
		public static final String BC_STAGE_EVENT = "com.taobao.ju.android.stage.event";//舞台事件广播

		public static boolean MAIN_ACT_BIG_FLOAT_SHOWING = false;//主页面大浮层依附标签（TabMainAct）
		public static boolean MAIN_ACT_POPLAYER_SHOWING = false;//主页面大弹出层依附标签
		
		public static boolean SHOW_STAGE_DELAYING =  false;
		public static boolean SHOW_STAGE_VIEW_SHOWING =  false;
		public static boolean SHOW_STAGE_LUA_SHOWING =  false;
		public static boolean SHOW_STAGE_NEED_RUNNING =  false;
		public static boolean SHOW_STAGE_IGNORE_UUID_DATA =  false;
		
		public static void config() {
			//需要悬浮数组
			JUHOME_FLOAT_LIST = new ArrayList<String>();
			JUHOME_FLOAT_LIST.add("jhs://go/ju/today_home");
			JUHOME_FLOAT_LIST.add("jhs://go/ju/home");
		}
	}
	
	/**
	 * 舞台显示的画面实例对象
	 */
	class SurfaceSign implements Serializable{
		/**
		 * Zero keys leave both fields null. One key sets only surfaceKey, for example ("A"). Two
		 * or more set only keyArray, for example ("A","B"). A single-element array passed
		 * explicitly also lands in surfaceKey.
		 */
		public SurfaceSign(String... keys) {
			if (keys != null) {
				if (keys.length > 1) {
					keyArray = keys;
				} else if (keys.length == 1) {
					surfaceKey = keys[0];
				}
			}
		}

		public String surfaceKey;
		public String[] keyArray;

		protected int computeHash() {
			return 0;
		}

		/**
		 * Using keyArray[0] agrees with equals, since arrays that Arrays.equals accepts share
		 * their first element.
		 */
		@Override
		public int hashCode() {
			if (computeHash() != 0) {
				return computeHash();
			} else if (surfaceKey != null) {
				return surfaceKey.hashCode();
			} else if (keyArray != null) {
				return keyArray[0].hashCode();
			} else {
				return super.hashCode();
			}
		}
		
		private boolean valuesEqual(Object obj1, Object obj2) {
			return ((obj1 == null) && (obj2 == null))
					|| ((obj1 != null) && (obj2 != null) && obj1.equals(obj2));
		}

		@Override
		public boolean equals(Object o) {
			boolean result = false;
			try {
				if (o != null && o instanceof SurfaceSign) {
					result = true;
					SurfaceSign item = (SurfaceSign) o;
					if (!valuesEqual(surfaceKey, item.surfaceKey)) {
						result = false;
					}
					// Arrays.equals counts two null arrays as equal and compares element by
					// element.
					if (!Arrays.equals(keyArray, item.keyArray)) {
						result = false;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
		
		/**
		 * surfaceKey takes precedence. A null viewName, or a sign with no keys, yields false,
		 * except that surfaceKey equal to null cannot occur here.
		 */
		public boolean checkSign(String viewName) {
			boolean result = false;
			if (surfaceKey != null) {
				result = valuesEqual(surfaceKey, viewName);
			} else if (keyArray != null) {// 一个判断通过，即全部通过
				result = matchesAnyKey(viewName);
			}
			return result;
		}
		
		/**
		 * Linear scan that stops at the first match, for example "B" against {"A","B"} returns
		 * true.
		 */
		private boolean matchesAnyKey(String viewName) {
			boolean result = false;
			if (viewName != null && keyArray != null) {
				for (String key : keyArray) {
					if (viewName.equals(key)) {
						result = true;
						break;
					}
				}
			}
			return result;
		}
	}
	

	/**
	 * The order follows the notifyLayer methods from init to destroy. LAYER_NONE never reaches a
	 * listener callback.
	 */
	enum LayerState {
		LAYER_NONE, //初始状态
		LAYER_OBJ_INIT, //初始化完毕
		
		LAYER_DATA_REQUEST, //数据请求
		LAYER_DATA_ANALYSIS, //数据解析完毕
		
		LAYER_UI_CREATE, //UI create
		LAYER_UI_SHOW, //UI 层显示
		LAYER_UI_CLOSE, //UI 层关闭
		
		LAYER_DESTROY //对象销毁
	}
	
	/**
	 * 被观察者，每次通知前标记为已改变
	 */
	public class LayerObservable extends Observable {
		/**
		 * java.util.Observable skips notification unless the changed flag is set, and it clears
		 * the flag after each round. Setting it here lets every call notify.
		 */
		@Override
		public void notifyObservers(Object data) {
			setChanged();
			super.notifyObservers(data);
		}
	};

	/**
	 * Ignores data that is not an InteractKey. It dispatches on the key's current layerState, and
	 * LAYER_NONE falls into the default branch with no callback.
	 */
	abstract class LayerStateListener implements Observer {
		@Override
		public void update(Observable observable, Object data) {
			if (data != null && data instanceof InteractKey) {
				InteractKey key = (InteractKey)data;
				switch (key.layerState) {
				case LAYER_OBJ_INIT:
					onObjInit(key);
					break;
				case LAYER_DATA_REQUEST:
					onDataRequest(key);
					break;
				case LAYER_DATA_ANALYSIS:
					onDataAnalysis(key);
					break;
				case LAYER_UI_CREATE:
					onUiCreate(key);
					break;
				case LAYER_UI_SHOW:
					onUiShow(key);
					break;
				case LAYER_UI_CLOSE:
					onUiClose(key);
					break;
				case LAYER_DESTROY:
					onDestroy(key);
					break;
				default:
					break;
				}				
			}
		}
		
		public abstract void onObjInit(InteractKey key);
		public abstract void onDataRequest(InteractKey key);
		public abstract void onDataAnalysis(InteractKey key);
		public abstract void onUiCreate(InteractKey key);
		public abstract void onUiShow(InteractKey key);
		public abstract void onUiClose(InteractKey key);
		public abstract void onDestroy(InteractKey key);
	}
	
	/**
	 * equals needs exactly the same runtime class and the same mOpport. hashCode mixes the same
	 * two inputs, so equal strategies hash alike.
	 */
	abstract class OpportunityStrategy {
		public Opportunity mOpport;

		public OpportunityStrategy(Opportunity opport) {
			mOpport = opport;
		}

		public abstract boolean checkStart(Opportunity opport);

		@Override
		public boolean equals(Object o) {
			return o != null && o.getClass() == getClass() && mOpport == ((OpportunityStrategy) o).mOpport;
		}

		@Override
		public int hashCode() {
			return getClass().hashCode() * 31 + (mOpport != null ? mOpport.hashCode() : 0);
		}
	}

	public class NewObjOpportunity extends OpportunityStrategy {

		/**
		 * Fixes the target to NEW_OBJ, so checkStart is true only for that value.
		 */
		public NewObjOpportunity() {
			super(Opportunity.NEW_OBJ);
		}

		@Override
		public boolean checkStart(Opportunity opport) {
			return mOpport == opport;
		}

	}

	/**
	 * A key held back while another page was in front: it starts again when its page resumes.
	 */
	public class LifeOpportunity extends OpportunityStrategy {

		/**
		 * Fixes the target to ONRESUME, so checkStart is true only for resume.
		 */
		public LifeOpportunity() {
			super(Opportunity.ONRESUME);
		}

		@Override
		public boolean checkStart(Opportunity opport) {
			return mOpport == opport;
		}
	}
	
	/**
	 * Extends android.os.Binder and declares only abstract operations: layer create, close,
	 * destroy and show, poplayer queries, key creation, the current activity, and recording
	 * control with its listeners.
	 */
	abstract class BaseInteractSDKBinder extends Binder {
		// ------------------------------------------资源管理--------------------------------------------->
		/**
		 * 创建资源
		 * @param activity
		 * @param item
		 * @param sync
		 */
		public abstract void createInteractLayer(Activity activity, InteractKey item, boolean sync);
		
		/**
		 * 关闭资源，一般只关闭UI层
		 * @param activity
		 * @param item
		 * @param closeView
		 */
		public abstract void closeInteractLayer(Activity activity, InteractKey item, boolean closeView);
		
		/**
		 * 销毁资源，所有实例全部移除
		 * @param activity
		 * @param item
		 */
		public abstract void destroyInteractLayer(Activity activity, InteractKey item);
		
		/**
		 * 显示资源，一般用于本地预加载行为
		 * 列表模式，一般不会有此操作
		 * @param activity
		 * @param item
		 */
		public abstract void showInteractLayer(Activity activity, InteractKey item);

		/**
		 * 显示poplayer通过个数
		 */
		public abstract String configPoplayerSet(String uuid);
		
		/**
		 * 通知poplayer显示
		 */
		public abstract void notifyPoplayerDisplay(String poplayerUUID);
		
		/**
		 * 通知poplayer关闭
		 */
		public abstract void notifyPoplayerDismiss(String poplayerUUID);
		
		/**
		 * 查询poplayer数据
		 */
		public abstract String getConfigPoplayerByUuid(String uuid);
		
		/**
		 * 创建交互协议Key
		 * @param type
		 * @param map
		 * @return
		 */
		public abstract InteractKey makeInteractKey(KeyMarket type, Map<String, Object> map);
		
		/**
		 * 返回当前存活的Activity
		 */
		public abstract Activity getCurrentActivity();
		// <-------------------------------------资源管理---------------------------------------------
		
		// ------------------------------------------语音手写、监听--------------------------------------------->
		/**
		 * 添加录音实时返回的监听器
		 * @param observer
		 */
		public abstract void addRecoadListener(Observer observer);
		
		/**
		 * 移除录音实时返回的监听器
		 * @param observer
		 */
		public abstract void removeRecoadListener(Observer observer);
		
		/**
		 * 清空所有录音实时返回的监听器
		 */
		public abstract void clearRecoadListener();
		
		/**
		 * 开始录音监听分贝
		 */
		public abstract boolean startRecord();
		
		/**
		 * 停止录音监听分贝
		 */
		public abstract void stopRecord();
		
		/**
		 * 休眠录音监听分贝
		 */
		public abstract void pauseRecord();
		
		/**
		 * 实时返回声音大小
		 */
		public abstract float getVoiceValue();
		
		/**
		 * 判断录音权限
		 */
		public abstract boolean checkRecordPermission();
		// <-------------------------------------语音手写、监听---------------------------------------------
	}
}
