/*
 * Central registry and loader for boxes: it maps type strings to model and box classes, builds a
 * BoxModel from a map description, and creates a Box that is attached to a handler's layout.
 * initBoxSys must run first to set the version and register the built-in types; until then
 * generateModel and generateBox return null. Models are cached by the description's hash and name,
 * and boxes by name and location. A single reentrant lock on the singleton guards both caches. Box
 * refreshes are posted to a Handler on the main looper, so update(true) runs there.
 */
package com.taobao.ju.android.common.box.engine;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.ju.android.common.box.extension.ArrayBox;
import com.taobao.ju.android.common.box.extension.ArrayBoxModel;
import com.taobao.ju.android.common.box.extension.ButtonBox;
import com.taobao.ju.android.common.box.extension.ButtonBoxModel;
import com.taobao.ju.android.common.box.extension.GroupBox;
import com.taobao.ju.android.common.box.extension.GroupBoxModel;
import com.taobao.ju.android.common.box.extra.BannerBox;
import com.taobao.ju.android.common.box.extra.BannerBoxModel;
import com.taobao.ju.android.common.box.extra.LiveDMBox;
import com.taobao.ju.android.common.box.extra.LiveDMBoxModel;
import com.taobao.ju.android.common.box.extra.LiveStatusBox;
import com.taobao.ju.android.common.box.extra.LiveStatusBoxModel;
import com.taobao.ju.android.common.box.extra.NewsBox;
import com.taobao.ju.android.common.box.extra.NewsBoxModel;
import com.taobao.ju.android.common.box.extra.VideoBox;
import com.taobao.ju.android.common.box.extra.VideoBoxModel;
import com.taobao.ju.android.common.box.util.BoxUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BoxSys {
	public static final String TAG = "BoxSys";
	/**
	 * Read by Version.verify; it stays at 500 until initBoxSys overrides it.
	 */
	public static int version = 500;
	/**
	 * Every static method works through this one instance, so its lock, caches and handler are
	 * shared process-wide.
	 */
	private static final BoxSys instance = new BoxSys();
	/**
	 * 模块加载cache锁
	 */
	private Lock internalLock = new ReentrantLock();
	/**
	 * box实例的缓存
	 */
	private BoxCache boxCache;
	/**
	 * boxModel缓存
	 */
	private Map<String, BoxModel> models = new HashMap<String, BoxModel>(8);
	/**
	 * These type registries are static and share the same keys; register writes both, so a type
	 * resolves either to both classes or to neither.
	 */
	private static Map<String, Class> typeModelClass = new HashMap<String, Class>();
	private static Map<String, Class> typeBoxClass = new HashMap<String, Class>();

	private Application application;

	/**
	 * Message what 0 carries a Box in obj and refreshes it on the main thread; updateBox sends it
	 * and destroy removes it.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message message) {
			switch (message.what) {
			case 0:
				Box box = (Box) message.obj;
				box.update(true);
				break;
			default:
				break;
			}
		}
	};

	public BoxSys() {
		boxCache = new BoxCache();
	}

	/**
	 * 注册box
	 * 
	 * @param type
	 *            box的type 比如是类型对应
	 * @param modelClass
	 *            box对应的model 比如jrxb类型 则为NewsBoxModel
	 * @param boxClass
	 *            box的Implement类 比如jrxb类型 则为NewsBox
	 */
	public static void register(String type, Class modelClass, Class boxClass) {
		// Registering a type a second time replaces its earlier classes.
		typeModelClass.put(type, modelClass);
		typeBoxClass.put(type, boxClass);
	}

	/**
	 * 由type 获取到对应的boxModel实例
	 * 
	 * @param type
	 * @return
	 */
	public static BoxModel generateModel(String type) {
		BoxModel model = null;
		Class clz = typeModelClass.get(type);
		if (clz != null) {
			try {
				// This needs a public no-argument constructor; if instantiation fails, the error
				// is logged and null is returned.
				model = (BoxModel) clz.newInstance();
				model.type = type;
			} catch (InstantiationException e) {
				JuLog.e(TAG, e);
			} catch (IllegalAccessException e) {
				JuLog.e(TAG, e);
			}
		}
		if (model == null) {
			JuLog.d("Boxsys2", "无法生成boxmodel" + type);
		}
		return model;
	}

	/**
	 * 由type 获取到对应的box的Implement对象
	 * 
	 * @param type
	 * @param superBox
	 *            父box
	 * @return
	 */
	public static Box generateBox(String type, Box superBox) {
		Box box = null;
		if (type == null) {
			return null;
		}
		Class clz = typeBoxClass.get(type);
		if (clz != null) {
			try {
				// The new box gets superBox as its father, which may be null for a top-level box.
				box = (Box) clz.newInstance();
				if (box != null) {
					box.father = superBox;
				}
			} catch (InstantiationException e) {
				JuLog.e(TAG, e);
			} catch (IllegalAccessException e) {
				JuLog.e(TAG, e);
			}
		}

		if (box == null) {
			JuLog.d("Boxsys2", "无法生成box" + type);
		}
		return box;
	}

	/**
	 * 初始化boxsys 注册所有的类型box
	 */
	public static void initBoxSys(Application application, int ver) {
		// The registrations below fill the static maps, so calling this more than once only
		// re-puts the same entries.
		version = ver;
		instance.application = application;
		register("banner", BannerBoxModel.class,
				BannerBox.class);
		register("jrxb", NewsBoxModel.class, NewsBox.class);
		register("button", ButtonBoxModel.class,
				ButtonBox.class);
		register("group", GroupBoxModel.class, GroupBox.class);
		register("array", ArrayBoxModel.class, ArrayBox.class);
		register("video", VideoBoxModel.class, VideoBox.class);
		register("live_danmu", LiveDMBoxModel.class,
				LiveDMBox.class);
		register("live_status", LiveStatusBoxModel.class,
				LiveStatusBox.class);

		JuLog.d("Boxsys2", "注册完成");

	}

	public static Application getApplication() {
		return instance.application;
	}

	/**
	 * 获取已加载好的model
	 * 
	 * @param modelName
	 * @return
	 */
	public static BoxModel getBoxModel(String modelName) {
		// Models are stored under keys from generateCacheKey, so modelName only matches when it
		// equals such a hash_name key.
		return instance.models.get(modelName);
	}

	/**
	 * 加载BoxModel 从JSON
	 * 
	 */
	private static BoxModel loadModel(Map modelDict, boolean bCached) {
		BoxModel model = null;

		// A null or empty description returns null without taking the lock.
		if (modelDict != null && modelDict.size() != 0) {
			// The lock is reentrant, so loadBox can call this while it already holds the lock.
			instance.internalLock.lock();
			try {
				String name = BoxUtil.getStringFromMap(modelDict, "name");
				String cacheKey = generateCacheKey(modelDict, name);
				// 先从缓存中去拿
				JuLog.i("BoxSys", "cacheKey: " + cacheKey + " , models size:"
						+ instance.models.size());
				model = instance.models.get(cacheKey);
				// When bCached is false, any cached entry is ignored, and the freshly loaded model
				// replaces it at the put below.
				if (bCached && model != null) {
					JuLog.i("BoxSys", "get model from cache:" + cacheKey);

					Set<Entry<String, BoxModel>> entrySet = instance.models
							.entrySet();
					for (Entry<String, BoxModel> entry : entrySet) {
						JuLog.i("BoxSys", "models key:" + entry.getKey()
								+ " , value:" + entry.getValue());
					}

					return model;
				}

				// 加载失败返回空
				String type = BoxUtil.getStringFromMap(modelDict, "type");
				if (type == null) {
					return null;
				}

				// 类型错误返回空
				model = generateModel(type);
				if (model == null) {
					return null;
				}

				// 加载模块内并检查错误
				if (!model.load(name, modelDict)) {
					// If the load fails, nothing is cached, so the next call retries from scratch.
					return null;
				}

				// 缓存
				instance.models.put(cacheKey, model);
				JuLog.i("BoxSys", "put model to cache:" + cacheKey);
			} finally {
				instance.internalLock.unlock();
			}
		}
		return model;
	}

	/**
	 * 由model带入name属性和map组合形成缓存key
	 */
	private static String generateCacheKey(Map modelDict, String name) {
		String key = "";
		if(modelDict!=null){
			// Map.hashCode depends on contents, so equal descriptions share a key. For example,
			// hash 12345 with name "top" gives "12345_top", and an empty name gives "12345".
			key = key+String.valueOf(modelDict.hashCode());
		}
		if (StringUtil.isNotEmpty(name)) {
			key = key + "_" + name;
		}
		return key;
	}

	/**
	 * 对外暴露的load box
	 * 
	 * @param name
	 *            box 名字
	 * @param location
	 *            box位置标识
	 * @param model
	 *            box 的模型json实体
	 * @param positon
	 *            box 的位置，用于对应显示到handler上
	 * @param frameWidth
	 * @param frameHeight
	 * @param handler
	 * @return
	 */
	public static Box loadBox(String name, String location, Map model,
			int positon, double frameWidth, double frameHeight,
			IBoxSysHandler handler) {
		Box box = null;
		if (location == null || handler == null) {
			return box;
		}
		instance.internalLock.lock();
		try {
			// 拿缓存模块样式
			box = instance.boxCache.getBox(name, location);
			String size = "cache size" + " --> "
					+ instance.boxCache.handlerCaches.size();
			// 走cache 绑定handler
			BoxModel boxModel;
			if (box == null) {
				boxModel = loadModel(model, true);
				// 加载失败返回空
				if (boxModel == null) {
					return null;
				}

				JuLog.i("Interact", "loadBox boxModel : name = " + boxModel.name
						+ " type = " + boxModel.type);
				// 加载模块 类型错误返回空
				box = generateBox(boxModel.type, null);
				if (box == null) {
					return null;
				}

				// 加载模块内并检查错误
				if (box.load(0, 0, frameWidth, frameHeight, handler, boxModel)) {
					// 缓存
					instance.boxCache.putBox(name, location, box);
				}
			} else {
				// On a cache hit, only the handler is swapped; the model and view are reused.
				box.resetBoxHandler(handler);
			}

			// 有些样式是可以清理的，为节约时间，就选择性的清
			// 如果新增的时候因为不清除会导致样式覆盖等问题，
			// 可以通过给Handler的移除View的方法返回true,来实现替换view
			// 就是不会重复add到ViewGroup里
			if (handler.removeChildrenBeforeAdd()) {
				if (handler.getLayout(positon) != null) {
					handler.getLayout(positon).removeAllViews();
				}
			}

			// showon
			box.showOn(handler.getLayout(positon));
			// The handler receives the box's view only after showOn has placed it into the layout.
			handler.update(box.boxView);
		} finally {
			instance.internalLock.unlock();
		}
		return box;
	}

	/**
	 * 清除指定模块的box
	 * 
	 * @param name
	 * @param location
	 */
	public static void removeBox(String name, String location) {
		instance.internalLock.lock();
		try {
			instance.boxCache.removeBox(name, location);
		} finally {
			instance.internalLock.unlock();
		}
	}

	public static void updateBox(Box box) {
		instance.internalLock.lock();
		if (instance.mHandler != null) {
			// The lock only guards posting the message; update(true) runs later on the main
			// looper.
			instance.mHandler.obtainMessage(0, box).sendToTarget();
		}
		instance.internalLock.unlock();
	}

	/**
	 * 清除所有box中的组件及资源
	 */
	public static void destroy() {
		instance.internalLock.lock();
		instance.boxCache.clearAll();
		instance.internalLock.unlock();
		if (instance.mHandler != null) {
			// Pending refresh messages are dropped so boxes cleared above are not updated
			// afterwards.
			instance.mHandler.removeMessages(0);
		}
	}
}
