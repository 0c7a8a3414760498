/*
 * Keeps a process-wide registry that maps each type string to a model class and a box class, and
 * creates instances of both by reflection. loadBox is the entry point. It reuses a box cached
 * under the activity key and module id, or else finds or loads a model from a config map, builds
 * the matching box, loads it, caches it and shows it in the handler's layout. initBoxSys must run
 * first, because it sets the Application and registers the built-in types. One ReentrantLock
 * guards the model map and the box cache, and updateBox hands redraws to a handler on the main
 * looper.
 */
package com.taobao.ju.android.common.box.engine;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.taobao.ju.android.common.box.extension.ArrayBox;
import com.taobao.ju.android.common.box.extension.ArrayModel;
import com.taobao.ju.android.common.box.extension.BoxButtonExtension;
import com.taobao.ju.android.common.box.extension.ButtonBox;
import com.taobao.ju.android.common.box.extension.ButtonModel;
import com.taobao.ju.android.common.box.extension.GroupBox;
import com.taobao.ju.android.common.box.extra.BannerBox;
import com.taobao.ju.android.common.box.extra.BannerBoxData;
import com.taobao.ju.android.common.box.extra.LiveBoxData;
import com.taobao.ju.android.common.box.extra.LiveDanmakuBox;
import com.taobao.ju.android.common.box.extra.LiveStatusBox;
import com.taobao.ju.android.common.box.extra.LiveStatusData;
import com.taobao.ju.android.common.box.extra.NewsBox;
import com.taobao.ju.android.common.box.extra.PlainBoxData;
import com.taobao.ju.android.common.box.extra.VideoBox;
import com.taobao.ju.android.common.box.extra.VideoBoxData;
import com.taobao.ju.android.common.box.util.MapUtils;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 模块系统入口类
 */
public class BoxSystem {


    public static final String TAG = "BoxSys";

    /**
     * 使用单例
     */
    private final static BoxSystem INSTANCE = new BoxSystem();

    /**
     * Current engine version, overwritten by initBoxSys and compared by BoxVersionChecker against
     * a config's "version" min and max bounds.
     */
    public static int version = 500;

    /**
     * 模块的model类
     */
    private static Map<String, Class> modelClasses = new HashMap<String, Class>();

    /**
     * 模块的类，此类和model类一一对应
     */
    private static Map<String, Class> boxClasses = new HashMap<String, Class>();

    /**
     * 非常重要：注册模块类和模块model类
     */
    public static void register(String type, Class modelClass, Class classObject) {
        // Both maps are written with the same key, so they stay in step. Registering an existing
        // type again replaces both of its classes.
        modelClasses.put(type, modelClass);
        boxClasses.put(type, classObject);
    }

    /**
     * 生成box model 从model class列表里面根据type找出对应的model class对象，之后生成包裹的箱子
     */
    public static BoxModel generateModel(String type) {
        Class clazz = modelClasses.get(type);

        BoxModel model = null;
        if (clazz != null) {
            try {
                // newInstance needs an accessible no-argument constructor. Any failure is logged
                // and turns into a null result instead of an exception. The type is stored on the
                // model so that loadBox can later pick the box class from it.
                model = (BoxModel) clazz.newInstance();
                model.type = type;
            } catch (InstantiationException e) {
                model = null;
                LogUtil.e(TAG, e);
            } catch (IllegalAccessException e) {
                model = null;
                LogUtil.e(TAG, e);
            }
        } else {
            model = null;
        }
        if (model == null) {
            LogUtil.d("Boxsys2", "无法生成boxmodel" + type);
        }
        return model;
    }

    /**
     * 生成box对象 原理和生成model差不多,通过反射来产生一个类
     */
    public static Box generateBox(String type, Box father) {
        Box box = null;
        // A null type returns at once without the "cannot generate" log that an unregistered type
        // gets.
        if (type == null) {
            return box;
        }

        Class clazz = boxClasses.get(type);
        if (clazz != null) {
            try {
                box = (Box) clazz.newInstance();
                if (box != null) {
                    // father links a child box to its container; loadBox passes null for top-level
                    // boxes.
                    box.father = father;
                }
            } catch (InstantiationException e) {
                box = null;
                LogUtil.e(TAG, e);
            } catch (IllegalAccessException e) {
                box = null;
                LogUtil.e(TAG, e);
            }
        } else {
            box = null;
        }
        if (box == null) {
            LogUtil.d("Boxsys2", "无法生成box" + type);
        }
        return box;
    }

    /**
     * 初始化模块系统并注册模块类型
     */
    public static void initBoxSys(Application application, int version) {
        BoxSystem.version = version;
        INSTANCE.application = application;

        /**
         * 注册相关box和box model的类
         */
        register("banner", BannerBoxData.class, BannerBox.class);
        // Each pair ties a config "type" value to its model class and box class; generateModel and
        // generateBox look these classes up.
        register("jrxb", PlainBoxData.class, NewsBox.class);
        register("button", ButtonModel.class, ButtonBox.class);
        register("group", BoxButtonExtension.class, GroupBox.class);
        register("array", ArrayModel.class, ArrayBox.class);
        register("video", VideoBoxData.class, VideoBox.class);
        register("live_danmu", LiveBoxData.class, LiveDanmakuBox.class);
        register("live_status", LiveStatusData.class, LiveStatusBox.class);
        LogUtil.d("Boxsys2", "注册完成");
    }

    /**
     * 可以在他的地方获取Application
     */
    public static Application getApplication() {
        // Returns null until initBoxSys has run.
        return INSTANCE.application;
    }

    /**
     * 通过boxkey获取数据
     */
    public static BoxModel getBoxModel(String boxKey) {
        // The key must have the format built by buildCacheKey, for example "12345_banner".
        return INSTANCE.boxModels.get(boxKey);
    }

    /**
     * 构造一个boxkey 并且通过使用反射机制生成类
     */
    private static BoxModel findOrLoadModel(Map config, boolean useCache) {
        BoxModel resultModel = null;

        // A null or empty config returns null before the lock is taken, so nothing is cached.
        if (config == null || config.size() == 0) {
            return resultModel;
        }
        // The lock is reentrant, so loadBox can call this method while it already holds the lock
        // without deadlocking.
        INSTANCE.lock.lock();//锁

        try {

            String boxname = MapUtils.getStringFromMap(config, "name");
            // Equal maps hash alike and so share one cached model, while a changed map gets a new
            // key and a new model.
            String boxKey = buildCacheKey(config, boxname);
            LogUtil.i("BoxSys", "cacheKey: " + boxKey + " , models size:" + INSTANCE.boxModels.size());

            resultModel = INSTANCE.boxModels.get(boxKey);//从缓存获取数据
            // With useCache false, a cached model is ignored, and the freshly loaded one
            // overwrites that cache entry.
            if (resultModel != null && useCache) {
                LogUtil.i("BoxSys", "get model from cache:" + boxKey);
                for(Map.Entry entry:INSTANCE.boxModels.entrySet()){
                    LogUtil.i("BoxSys", "models key:" + entry.getKey() + " , value:" + entry.getValue());
                }
                return resultModel;
            }

            // 生成box model
            String type = MapUtils.getStringFromMap(config, "type");
            // Without a "type" entry nothing can be generated, and nothing is cached.
            if (type == null) {
                return null;
            }

            // 根据type生成box model
            resultModel = generateModel(type);
            if (resultModel == null) {
                return null;
            }
            //加载数据
            if (!resultModel.load(boxname, config)) {
                return null;
            }

            // Only a model that was both generated and loaded successfully is cached, so a failing
            // config is tried again on the next call.
            INSTANCE.boxModels.put(boxKey, resultModel);
            LogUtil.i("BoxSys", "put model to cache:" + boxKey);
        } finally {
            // Runs on every return path, including the early returns inside the try.
            INSTANCE.lock.unlock();
        }

        return resultModel;
    }

    /**
     * 用map的hashCode和名称拼接成缓存key
     */
    private static String buildCacheKey(Map config, String boxname) {
        // Example: a config hash of 12345 with name "banner" gives "12345_banner". An empty name
        // gives "12345", and a null config with that name gives "_banner".
        String boxKey = "";
        if (config != null) {
            boxKey += String.valueOf(config.hashCode());
        }
        if (StringUtil.isNotEmpty(boxname)) {
            boxKey += "_" + boxname;
        }
        return boxKey;
    }

    /**
     * 加载box到对应的ViewGroup容器上
     *
     * @param activityClzz 用来标识box在具体容器的编号
     * @param moduleId     用来唯一标识数据的编号
     * @param boxModelMap  map里面是对应的数据
     * @param layOutId     箱子id
     * @param boxHandler   用于回调处理相关事情的接口
     */
    public static Box loadBox(final String activityClzz, String moduleId, Map boxModelMap, int layOutId, double width, double height, IBoxSysHandler boxHandler) {
        // Returns null before touching the cache, because the handler is needed for the layout and
        // the update callbacks.
        if (moduleId == null || boxHandler == null) {
            return null;
        }
        Box box = null;
        INSTANCE.lock.lock();
        try {
            // On a hit, the cached box is only rebound to the new handler; the model lookup and
            // the load are skipped.
            box = INSTANCE.boxCache.getBox(activityClzz, moduleId);//从缓存获取box

            String cache_size = "cache size --> " + INSTANCE.boxCache.handlerCaches.size();
            if (box != null) {
                box.resetBoxHandler(boxHandler);
            } else {
                // Passes true for useCache, so an identical config map reuses its existing model.
                BoxModel boxModel = findOrLoadModel(boxModelMap, true);
                if (boxModel == null) {
                    return null;//数据为空
                }
                LogUtil.i("Interact", "loadBox boxModel : name = " + boxModel.name + " type = " + boxModel.type);
                box = generateBox(boxModel.type, null);//生成相应的处理类
                if (box == null) {
                    return null;//生产类为空
                }
                // The box is placed at origin 0,0. It is cached only if load returns true;
                // otherwise it is still shown below but is rebuilt on the next call.
                if (box.load(0, 0, width, height, boxHandler, boxModel)) {
                    INSTANCE.boxCache.putBox(activityClzz, moduleId, box);
                }

            }
            // Existing children are cleared only when the handler asks for it and the layout
            // exists.
            if (boxHandler.removeChildrenBeforeAdd() && boxHandler.getLayout(layOutId) != null) {
                boxHandler.getLayout(layOutId).removeAllViews();//移除容器中的子视图
            }
            box.showOn(boxHandler.getLayout(layOutId));//显示 ui
            // boxView is read after showOn, so the handler receives the view that was just
            // attached.
            boxHandler.update(box.boxView);
        } finally {
            INSTANCE.lock.unlock();
        }
        return box;
    }

    /**
     * 移除box
     */
    public static void removeBox(String activityClzz, String boxKey) {
        INSTANCE.lock.lock();
        try {
            INSTANCE.boxCache.removeBox(activityClzz, boxKey);//通过ｔａｇ删除相应的数据
        } finally {
            INSTANCE.lock.unlock();
        }
    }

    /**
     * 更新箱子样式
     */
    public static void updateBox(Box box) {
        INSTANCE.lock.lock();
        if (INSTANCE.handler != null) {//通过消息来处理
            // Message code 0 with the box as obj makes MainHandler call box.update(true) on the
            // main thread, so this method can be called from any thread.
            INSTANCE.handler.obtainMessage(0, box).sendToTarget();
        }
        INSTANCE.lock.unlock();
    }

    /**
     * 移除所有
     */
    public static void destroy() {
        INSTANCE.lock.lock();
        // Clears only the box cache; cached models in boxModels are kept.
        INSTANCE.boxCache.clearAll();
        INSTANCE.lock.unlock();
        if (INSTANCE.handler != null) {
            // Drops pending update messages that have not yet been handled.
            INSTANCE.handler.removeMessages(0);
        }
    }

    private BoxCache boxCache;
    private Lock lock;
    private Handler handler;

    /**
     * Models cached under keys from buildCacheKey, filled by findOrLoadModel.
     */
    private Map<String, BoxModel> boxModels;
    private Application application;

    /**
     * Runs once, when the static INSTANCE is created at class initialization.
     */
    private BoxSystem() {
        super();
        lock = new ReentrantLock();
        boxModels = new HashMap<String, BoxModel>(8);
        boxCache = new BoxCache();
        // The handler is bound to the main looper, so update messages run on the UI thread
        // whichever thread loads the class.
        handler = new MainHandler(this, Looper.getMainLooper());
    }
}
