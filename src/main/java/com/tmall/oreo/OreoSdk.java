/*
 * Public entry point that initializes the engine once and turns caller requests into OreoParams
 * handed to OreoEngine. init stores the application context in OreoGlobal before initializing the
 * engine and sets the flag only afterwards. The create methods run init lazily with the activity,
 * while refreshView instead asserts initialization and only acts on views that are OreoViewWrapper
 * instances.
 */
package com.tmall.oreo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tmall.oreo.engine.OreoEngine;
import com.tmall.oreo.engine.OreoViewWrapper;
import com.tmall.oreo.util.Asserts;
import com.tmall.oreo.util.OreoLog;

import java.util.Map;

public class OreoSdk {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile OreoSdk instance;

    private boolean initialized = false;

    public static OreoSdk getInstance() {
        if (instance == null) {
            synchronized (OreoSdk.class) {
                if (instance == null) {
                    instance = new OreoSdk();
                }
            }
        }
        return instance;
    }

    /**
     * 调用Oreo前必须初始化.
     *
     * @param context 可用的上下文
     */
    public synchronized void init(Context context) {
        // The flag check sits inside the synchronized method, so concurrent first calls initialize
        // only once; later calls just log.
        if (initialized) {
            OreoLog.i("Oreo", "Oreo sdk has been initialized.");
        } else {
            long beginTime = System.currentTimeMillis();
            context = Asserts.assertNotNull(context, "Oreo was provided with a null context object.");
            // Only the application context is kept, so an Activity passed through asyncCreateView
            // is not stored in OreoGlobal.
            context = context.getApplicationContext();

            OreoGlobal.setContext(context);
            OreoEngine.getInstance().init(context);
            initialized = true;

            OreoLog.i("Oreo", "Initialize Oreo sdk cost " + (System.currentTimeMillis() - beginTime) + "ms.");
        }
    }

    /**
     * 判断是否支持调用
     *
     * @param oreoName Oreo name
     * @return true:支持. false:不支持
     */
    public boolean isSupport(String oreoName) {
        return OreoEngine.isSupport(oreoName);
    }

    /**
     * 异步回调. 异步创建一个Oreo View
     * @param activity 实例化Oreo的上下文，用来创建View
     * @param oreoName 模块名字
     * @param params 用来初始化JS模块的参数
     * @param callback 异步回调接口
     */
    public void asyncCreateView(Activity activity, String oreoName, Map<String, Object> params, OreoCallback callback) {
        // A stale false read here only leads into init, which rechecks the flag under its lock and
        // returns.
        if (! initialized) {
            OreoSdk.getInstance().init(activity);
        }

        // Uses the default desired size, match-parent width and wrap-content height.
        OreoParams oreoParams = new OreoParams(params);
        OreoEngine.getInstance().bakeOreo(activity, oreoName, oreoParams, callback);
    }

    /**
     * 按期望的宽高异步创建一个Oreo View
     */
    public void asyncCreateView(Activity activity, String oreoName, Map<String, Object> params, int desireWidth, int desireHeight, OreoCallback callback) {
        if (! initialized) {
            OreoSdk.getInstance().init(activity);
        }

        OreoParams oreoParams = new OreoParams(params, desireWidth, desireHeight);
        OreoEngine.getInstance().bakeOreo(activity, oreoName, oreoParams, callback);
    }

    /**
     * 刷新已经创建过的View
     * @param oreoView asyncCreateView创建出来的view
     * @param params 初始化参数
     * @param callback 回调接口
     */
    public void refreshView(View oreoView, Map<String, Object> params, OreoCallback callback) {
        Asserts.assertCondition(initialized, "Oreo must be initialized. Call Oreo.getInstance().init() first.");
        // Views of any other type are skipped without calling the callback.
        if ((oreoView instanceof OreoViewWrapper)) {
            OreoParams oreoParams = new OreoParams(params);
            OreoViewWrapper wrapperView = (OreoViewWrapper) oreoView;
            wrapperView.refresh(oreoParams, callback);
        }
    }

    /**
     * 刷新已经创建过的View
     * @param oreoView asyncCreateView创建出来的view
     * @param params 初始化参数
     */
    public void refreshView(View oreoView, Map<String, Object> params) {
        refreshView(oreoView, params, null);
    }

}
