/*
 * Keeps one process-wide engine: a registry from type names to model and box classes, the loaded
 * templates by name, a grouped cache of live boxes, and a handler for deferred updates. initBoxSys
 * registers the built-in types, and loadModel turns template maps into models. loadBox builds,
 * loads and caches a box from a template and shows it on the handler's layout. updateBox and
 * destroy act on those boxes later, and template and cache changes take one shared lock.
 */
package com.taobao.ju.android.compat.ui.boxsys.engine;

import android.app.Application;
import android.os.Handler;

import com.taobao.ju.android.compat.ui.boxsys.extension.ArrayBox;
import com.taobao.ju.android.compat.ui.boxsys.extension.BannerBox;
import com.taobao.ju.android.compat.ui.boxsys.extension.BannerModel;
import com.taobao.ju.android.compat.ui.boxsys.extension.DataBoxModel;
import com.taobao.ju.android.compat.ui.boxsys.extension.GroupBox;
import com.taobao.ju.android.compat.ui.boxsys.extension.GroupBoxModel;
import com.taobao.ju.android.compat.ui.boxsys.extension.ImageBoxModel;
import com.taobao.ju.android.compat.ui.boxsys.extension.ImageLinkBox;
import com.taobao.ju.android.compat.ui.boxsys.extension.ItemListBox;
import com.taobao.ju.android.compat.ui.boxsys.extension.PaddedBoxModel;
import com.taobao.ju.android.compat.ui.boxsys.extension.SubBoxParser;
import com.taobao.ju.android.compat.ui.boxsys.extension.ZdqBox;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BoxSys{

	/**
	 * Static, so the assignment through instance in initBoxSys sets the value that every
	 * VersionChecker call compares against.
	 */
	public static int version = 100;

	private static final BoxSys instance = new BoxSys();

	// 需要动态注册
	private static Map<String, Class> modelClasses = new HashMap<String, Class>();
	private static Map<String, Class> boxClasses = new HashMap<String, Class>();

	private Application application;
	private Lock lock = new ReentrantLock();

	/**
	 * 实例中所有的模板数据
	 */
	private Map<String, BoxModel> models = new HashMap<String, BoxModel>();

	// 实例中所有的box数据
	private BoxCache boxes = new BoxCache();

	// handler
	private Handler handler = new BoxHandler(this);

	/**
	 * Also stores a default template under the type name itself, loaded from an empty map; if that
	 * load fails, no default is kept.
	 */
	private static void registerModel(String type) {
		BoxModel model = generateModel(type);
		if (model == null) {
			return;
		}
		if (model.load(type, new HashMap())) {
			instance.models.put(type, model);
		}
	}

	private static void registerType(String type, Class modelClass,
                                     Class boxClass) {
		modelClasses.put(type, modelClass);
		boxClasses.put(type, boxClass);

		registerModel(type);
	}

	/**
	 * 根据类型生成对应的模板实例
	 */
	public static BoxModel generateModel(String type) {
		BoxModel model = null;
		// Instantiates the registered class through its no-arg constructor and stamps the type on
		// it; an unknown type or failed construction gives null.
		Class clazz = modelClasses.get(type);
		if (clazz != null) {
			try {
				model = (BoxModel) clazz.newInstance();
				model.type = type;
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		if (model == null) {
			com.alibaba.akita.a.d.d("Boxsys2","无法生成boxmodel" + type);
		}
		return model;
	}

	/**
	 * Builds boxes the same reflective way and links father to the given parent; a null or
	 * unregistered type gives null.
	 */
	public static Box generateBox(String type, Box father) {
		Box d = null;

		if (type != null) {
			Class clazz = boxClasses.get(type);

			if (clazz != null) {
				try {
					d = (Box) clazz.newInstance();
					if (d != null) {
						d.father = father;
					}
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
			if (d == null) {
				com.alibaba.akita.a.d.d("Boxsys2","无法生成box" + type);
			}
		}
		return d;
	}

	/**
	 * 初始化boxsys，注册内置的box类型
	 * 
	 * @param application
	 *            当前应用
	 * @param version
	 *            用于校验模板的版本号
	 */
	public static void initBoxSys(Application application, int version) {
		// Must run before loadModel or loadBox, since until then no type is registered and every
		// generate call returns null.
		instance.version = version;
		instance.application = application;
		registerType("button", ImageBoxModel.class, ImageLinkBox.class);
		registerType("group", GroupBoxModel.class, GroupBox.class);
		registerType("array",
                     SubBoxParser.class, ArrayBox.class);
		registerType("zdq", PaddedBoxModel.class, ZdqBox.class);
		registerType("banner", BannerModel.class, BannerBox.class);
		registerType("itemList", DataBoxModel.class, ItemListBox.class);
		com.alibaba.akita.a.d.d("Boxsys2","注册完成");
	}

	public static Application getApplication() {
		return instance.application;
	}

	public static BoxModel getBoxModel(String name) {
		return instance.models.get(name);
	}

	/**
	 * 加载模板
	 * 
	 * @param list
	 *            模板描述列表
	 */
	public static void loadModel(List<Map> list) {
		instance.lock.lock();
		try {
			Iterator<Map> iterator = list.iterator();
			while (iterator.hasNext()) {
				Map map = iterator.next();

				String name = getStringFromMap(map, "name");
				if (name == null) {
					continue;
				}

				// The previous template under this name is dropped before the new one is tried. A
				// reload that fails, or whose type is missing or unknown, therefore leaves no
				// template under that name.
				BoxModel oldModel = instance.models.get(name);
				if (oldModel != null) {
					instance.models.remove(name);
				}

				if (map == null) {
					continue;
				} else {
					String type = getStringFromMap(map, "type");
					if (type == null) {
						continue;
					}

					BoxModel newModel = generateModel(type);
					if (newModel == null) {
						continue;
					}

					if (newModel.load(name, map)) {
						instance.models.put(name, newModel);
					}
				}
			}
		} finally {
			instance.lock.unlock();
		}
	}

	/**
	 * 加载box并显示到handler的布局上，已加载过的box从cache中取
	 */
	public static void loadBox(String name, String boxGroup, Map source,
                               double parentWidth, double parentHeight,
                               IBoxSysHandler handler) {
		if (boxGroup == null) {
			return;
		}
		instance.lock.lock();
		try {
			// A cached box is reused as is: a later call with the same name and group ignores the
			// new source and sizes and only re-shows the existing view.
			Box d = instance.boxes.getBox(name, boxGroup);
			if (d == null) {
				// 寻找模板，尝试生成并加载
				BoxModel model = instance.models.get(name);
				if (model == null) {
					// box的模板没有加载
					return;
				} else {
					d = BoxSys.generateBox(model.type, null);
					if (d == null) {
						// 没有box的解析器
						return;
					}
					// Loaded at the origin with the parent's size. A box whose load returns false
					// is not cached, so the next call builds it again, but it is still shown
					// below.
					boolean loaded = d.load(source, 0, 0, parentWidth,
							parentHeight, handler, model);
					if (loaded == false) {
						// 加载失败，不放入cache
					} else {
						// 把新生成的box放到cache中
						instance.boxes.putBox(name, boxGroup, d);
					}
				}
			}
			com.alibaba.akita.a.d.i("ZdqPagerAdapter", "box-->" + d);
			d.showOn(handler.getLayout());
			// 给事件处理handler通知
			handler.update(d.view);
		} finally {
			instance.lock.unlock();
		}

	}

	/**
	 * 删除box
	 */
	public static void removeBox(String name, String boxGroup) {
		instance.lock.lock();
		try {
			instance.boxes.removeBox(name, boxGroup);
		} finally {
			instance.lock.unlock();
		}
	}

	/**
	 * 获取小map
	 */
	public static Map getMapFromMap(Map actual, String attrId) {
		if (actual == null) {
			return null;
		}
		if (attrId == null) {
			return null;
		}
		// This getter and the list, string and number getters below return null for a null map, a
		// null key or a value of another type. For example, getNumberFromMap on {"width": "100"}
		// gives null because the value is a string.
		Object value = actual.get(attrId);
		if (value != null && value instanceof Map) {
			return (Map) value;
		}
		return null;
	}

	public static List getListFromMap(Map actual, String attrId) {
		if (actual == null) {
			return null;
		}
		if (attrId == null) {
			return null;
		}
		Object value = actual.get(attrId);
		if (value != null && value instanceof List) {
			return (List) value;
		}
		return null;
	}

	public static String getStringFromMap(Map actual, String attrId) {
		if (actual == null) {
			return null;
		}
		if (attrId == null) {
			return null;
		}
		Object value = actual.get(attrId);
		if (value != null && value instanceof String) {
			return (String) value;
		}
		return null;
	}

	public static Number getNumberFromMap(Map actual, String attrId) {
		if (actual == null) {
			return null;
		}
		if (attrId == null) {
			return null;
		}
		Object value = actual.get(attrId);
		if (value != null && value instanceof Number) {
			return (Number) value;
		}
		return null;
	}

	public static int getIntFromMap(Map actual, String attrId, int defaultValue) {
		if (actual == null) {
			return defaultValue;
		}
		if (attrId == null) {
			return defaultValue;
		}
		Object value = actual.get(attrId);
		// Only string values parse: {"n": "5"} gives 5, while {"n": 5}, a missing key or "abc"
		// throw inside the try and give defaultValue.
		try {
			return Integer.parseInt((String) value);
		} catch (Exception ex) {
			return defaultValue;
		}
	}

	public static boolean getBooleanFromMap(Map actual, String attrId,
                                            boolean defaultValue) {
		if (actual == null) {
			return defaultValue;
		}
		if (attrId == null) {
			return defaultValue;
		}
		Object value = actual.get(attrId);
		// Boolean.parseBoolean accepts any case of "true" and maps null or any other string to
		// false, so a missing key gives false rather than defaultValue. Only a null map or key, or
		// a non-string value, returns the default.
		try {
			return Boolean.parseBoolean((String) value);
		} catch (Exception ex) {
			return defaultValue;
		}
	}

	/**
	 * 总的更新
	 */
	public static void updateBox(Box d) {
		instance.lock.lock();
		if (instance.handler != null) {
			// The update runs later, on the thread whose looper was current when BoxSys was first
			// initialized, and calls update(true) there.
			instance.handler.obtainMessage(0, d).sendToTarget();
		}
		instance.lock.unlock();
	}

	/**
	 * 销毁所有box
	 */
	public static void destroy() {
		instance.lock.lock();
		instance.boxes.clear();
		instance.lock.unlock();
		// Drops queued updates, so the boxes destroyed above are not updated afterwards.
		if (instance.handler != null) {
			instance.handler.removeMessages(0);
		}
	}
}
