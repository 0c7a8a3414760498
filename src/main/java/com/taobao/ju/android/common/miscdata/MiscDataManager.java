/*
 * Provides an app-wide entry point to misc data by holding one MiscDataLoader and forwarding every
 * call to it. The first context passed to getInstance or init builds the instance, and later
 * contexts are ignored. A map-based query is converted into MiscType values before being
 * forwarded.
 */
package com.taobao.ju.android.common.miscdata;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MiscDataManager {

    private final Context context;
    /**
     * Created once and kept for the process; no reset is offered.
     */
    private static MiscDataManager instance;
    private IMiscDataLoader loader;

    private MiscDataManager(Context context) {
        this.context = context;
        loader = new MiscDataLoader(this.context);
    }

    /**
     *
     * @param context
     *            当前的环境，一般传递当前Activity或者Application的实例
     * @return MiscDataManager实例
     */
    public static MiscDataManager getInstance(Context context) {
        // The context given on the first call is kept for the life of the instance, so calling
        // init with the Application avoids holding an Activity.
        if (instance == null) {
            instance = new MiscDataManager(context);
        }
        return instance;
    }

    public static void init(Application context) {
        getInstance(context);
    }

    /**
     * 获取某个状态的miscdata.
     *
     *
     * @param type
     *            需要查询的节点和子节点的key封装
     * @param forceNetwork
     *            指定查询请求是否忽略本地缓存
     */
    public void getMiscdata(MiscType type, boolean forceNetwork,
                            MiscDataCallback callback) {
        loader.getMiscdata(type, forceNetwork, callback);
    }

    /**
     * 获取某个状态的miscdata
     *
     * @param types
     *            需要查询的节点和子节点的key封装
     * @param forceNetwork
     *            指定查询请求是否忽略本地缓存
     */
    public void getMiscdata(MiscType[] types, boolean forceNetwork,
                            MiscDataCallback callback) {
        loader.getMiscdata(types, forceNetwork, callback);
    }

    public void getMiscdata(Map<String, String> names, boolean forceNetwork,
                            MiscDataCallback callback) {
        // A null or empty map returns without calling the callback.
        if (null != names && names.size() > 0) {
            List<String> keys = new ArrayList<String>(names.keySet());
            String key, group;
            int count = keys.size();
            MiscType[] types = null;
            if (count > 0) {
                types = new MiscType[count];
                for (int i = 0; i < count; i++) {
                    key = keys.get(i);
                    group = names.get(key);
                    // An entry with an empty key or value leaves a null slot, which the loader
                    // skips; if every slot is null, the loader throws IllegalArgumentException.
                    // Each map key is passed as the first MiscType argument and its value as the
                    // second.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(group)) {
                        types[i] = new MiscType(key, group, null);
                    }
                }
            }
            getMiscdata(types, forceNetwork, callback);
        }
    }

    /**
     * 同步获取某个状态的miscdata.
     *
     *
     * @param type
     *            需要查询的节点和子节点的key封装
     * @param forceNetwork
     *            指定查询请求是否忽略本地缓存
     */
    public MiscData getMiscdataSync(MiscType type, boolean forceNetwork) {
        return loader.getMiscdataSync(type, forceNetwork);
    }

    /**
     * 同步获取某个状态的miscdata
     *
     * @param types
     *            需要查询的节点和子节点的key封装
     * @param forceNetwork
     *            指定查询请求是否忽略本地缓存
     */
    public List<MiscData> getMiscdataSync(MiscType[] types, boolean forceNetwork) {
        return loader.getMiscdataSync(types, forceNetwork);
    }

    /**
     * 设置miscdata在释放之前有效，默认为5分钟
     *
     * @param miliseconds
     *            时间间隔
     */
    public void setCacheTime(long miliseconds) {
        // Applies to later expiry checks, not to requests whose keys were already filtered.
        loader.setCacheTime(miliseconds);
    }

    /**
     * 获取miscdata在释放之前有效的时间
     *
     */
    public long getCacheTime() {
        return loader.getCacheTime();
    }

    /**
     * 清楚MiscDataManager替使用过程中产生的缓存
     */
    public void clearAllCache() {
        // Also clears the stored fetch times and the mock settings kept in the same preferences
        // file.
        loader.clearCache();
    }

    /**
     * 设置mockList，将某些特定的miscdata mock为null，需要与setMocked(true)共同使用
     */
    @SuppressWarnings({"JavaDoc"})
    public void setMockList(List<String> list) {
        loader.setMockList(list);
    }

    /**
     * 获取mockList
     *
     * @return mockList，详情见setMockList描述
     */
    @SuppressWarnings({"JavaDoc"})
    public List<String> getMockList() {
        return loader.getMockList();
    }

    /**
     * 设置是否使用mock策略获取miscdata
     *
     * @param isMock
     *            是否使用mock
     */
    public void setMocked(boolean isMock) {
        loader.setMocked(isMock);
    }

    /**
     * 查询当前是否使用了mock策略
     */
    public boolean isMocked() {
        return loader.isMocked();
    }
}
