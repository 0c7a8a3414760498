package com.tmall.oreo.pool;

import android.app.Activity;
import android.text.TextUtils;

import com.tmall.oreo.OreoCallback;

import java.util.Map;

/**
 * OreoAgent是Oreo容池的持有对象，对应一个Activity生命周期。
 * OreoAgent实现IActivityLifecycle接口，需在Activity生命周期回调中手动调用
 * 所有asyncCreateView对象创建均会在容池中添加实例
 */
public class OreoAgent implements IActivityLifecycle {

    /**
     * 当前Activity，用于生命周期管理
     */
    private Activity mContext;
    /**
     * OreoAgent的容池管理器，负责缓存管理
     */
    private OreoPoolManager mPool;

    /**
     * 默认构造方法，用于创建OreoAgent
     *
     * @param context 所管理的Activity对象
     */
    public OreoAgent(Activity context) {
        // The pool is built on the same Activity, so agent and pool share one lifecycle and both
        // depend on the Activity calling resume, pause and destroy below.
        mContext = context;
        mPool = new OreoPoolManager(context);
    }

    /**
     * 异步创建View，View的宽度为MATCH_PARENT，默认高度自适应
     *
     * @param oreoName   模板名称
     * @param initParams 初始化参数列表
     * @param callback   异步回调接口
     */
    public boolean asyncCreateView(String oreoName, Map<String, Object> initParams, OreoCallback callback) {
        // -1 为 MATCH_PARENT，-2 为 WRAP_CONTENT
        return asyncCreateView(oreoName, initParams, -1, -2, callback);
    }

    /**
     * 异步创建View接口。
     *
     * 初始化参数为oreo的初始数据。在模板渲染过程中，模板可以读取此处传入的初始化参数。而Oreo为每一个模板都内建的$param变量可以直接映射此处传入的键名对应的值
     *
     * @param oreoName   模板名称
     * @param initParams 初始化参数列表
     * @param width      容许显示的宽度，一般传入屏幕宽度即可；如果需要显示边框，也可以指定比屏幕宽度更小的宽度
     * @param height     容许显示的高度。若设为WRAP_CONTENT，则View高度自适应
     * @param callback   异步回调接口
     * @return 同步操作的状态：false表示无法处理；true表示已受理。无论受理与否都不会保证callback的回调。业务方可简单利用这个状态判断是否使用fallback
     */
    public boolean asyncCreateView(String oreoName, Map<String, Object> initParams, int width, int height, OreoCallback callback) {
        // An empty or null name, or a null callback, is rejected without touching the pool. Every
        // other request is passed on, and the pool always accepts it, so true only means accepted.
        if (TextUtils.isEmpty(oreoName) || callback == null) {
            return false;
        } else {
            return mPool.getOreo(oreoName, initParams, width, height, callback);
        }
    }

    /**
     * 给所有此Agent管理的Oreo发送一个全局广播事件。
     * 模板解析的过程中如果声明了响应监听，则只要fireGlobalEvent发送的事件名与监听事件的名称一致，则会激发模板的响应动作
     * 如下示例：
     * <p>
     * Oreo中声明一个自定义事件监听`onMyCustomEvent`
     * 业务方即可以通过此方法发送一个自定义事件，如下：
     * <pre>
     * {@code
     *     oreoAgent.fireGlobalEvent("onMyCustomEvent", null);
     * }
     * </pre>
     *
     * @param eventName 全局事件名
     * @param params    全局事件参数
     */
    public void fireGlobalEvent(String eventName, Map<String, Object> params) {
        // Reaches only views that are still pooled and whose soft references have not been
        // cleared.
        mPool.fireGlobalEvent(eventName, params);
    }

    /**
     * @hide
     */
    @Override
    public void onActivityResume() {
        mPool.onActivityResume();
    }

    /**
     * @hide
     */
    @Override
    public void onActivityPause() {
        mPool.onActivityPause();
    }

    /**
     * @hide
     */
    @Override
    public void onActivityDestroy() {
        // Destroys every pooled view and stops tracking callbacks that are still pending.
        mPool.onActivityDestroy();
    }
}
