/*
 * Singleton that hands out business objects by string code and takes them back when their request
 * ends. getBusiness validates the code against BusinessFactory's code-to-class map and builds the
 * instance by reflection. BusinessCallback.onUITaskEnd calls releaseBusiness, which resets the
 * object and stores it in an LRU cache keyed by the code its class maps to. In debug mode the live
 * objects are kept in a set, and a background HandlerThread scans that set periodically, logging
 * any whose request time is older than the threshold. getBusiness, releaseBusiness and the scan
 * all lock the manager instance.
 */
package com.taobao.ju.android.common.base.business;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Business对象管理器
 * 使用的时候只需要通过BusinessManager.getInstance().getBusiness("code", context); 即可
 * <p/>
 * 该单例类会根据传入的code返回该Business的实例，用完的Business会被重置后放入缓存池
 */
public class BusinessManager {

    public static final String TAG = "BusinessManager";
    public static final boolean DEBUG = EnvConfig.isDebug | true;

    /**
     * Business泄漏检查的时间阀值 {@link #BUSINESS_LEAK_THRESHOLD}
     * 该时间为 5 分钟
     */
    public static final long BUSINESS_LEAK_THRESHOLD = 5 * 60 * 1000;

    /**
     * With sizeOf counting each entry as 1, the cache holds at most 10 pooled objects.
     */
    public static final int MAX_CACHE_SIZE = 10;

    /**
     * 仅保存在debug模式下
     */
    Set<BaseBusiness> businesses = null;
    Runnable leakCheckTask = null;
    Handler leakCheckHandler = null;

    /**
     * Business缓存池
     */
    private LruCache<String, BaseBusiness> businessCache = new LruCache<String, BaseBusiness>(MAX_CACHE_SIZE) {
        @Override
        protected int sizeOf(String key, BaseBusiness value) {
            // Each entry counts as one unit, so the maxSize passed to LruCache is an entry count.
            return value == null ? 0 : 1;
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, BaseBusiness oldValue, BaseBusiness newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            // LruCache calls this on eviction, removal and replacement alike; here it only logs.
            if (DEBUG) Log.d(TAG, "entryRemoved , key --> " + key + ", oldValue ---> " + oldValue + ", newValue ---> "
                    + newValue);
        }
    };

    /**
     * 创建BusinessManager
     */
    private BusinessManager() {
        if (DEBUG) {
            businesses = new HashSet<BaseBusiness>(MAX_CACHE_SIZE);
            leakCheckTask = new Runnable() {
                @Override
                public void run() {
                    // The time is read once, so every tracked object is measured against the same
                    // instant.
                    long currentTime = System.currentTimeMillis();
                    // The scan locks the same monitor as the synchronized getBusiness and
                    // releaseBusiness, so the set cannot change during iteration.
                    synchronized (BusinessManager.this) {
                    for (BaseBusiness business : businesses) {
                        long timeSpend = (currentTime - business.getRequestTime());
                        if (timeSpend > BUSINESS_LEAK_THRESHOLD) {
                            Log.e(TAG, "business[" + business + "] could be leaked, timeSpend[" + timeSpend + "]");
                        }
                    }
                    }
                }
            };

            // The thread is never quit, so it lives as long as the process.
            HandlerThread t = new HandlerThread("Business leak check thread", Process.THREAD_PRIORITY_BACKGROUND);
            t.start();
            leakCheckHandler = new Handler(t.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    leakCheckTask.run();
                    // Rescheduling after each scan repeats it about every 300000 ms; an object
                    // stamped at t is logged by the first scan after t + 300000.
                    leakCheckHandler.sendEmptyMessageDelayed(0, BUSINESS_LEAK_THRESHOLD);
                }
            };
            // The first scan runs one threshold after construction.
            leakCheckHandler.sendEmptyMessageDelayed(0, BUSINESS_LEAK_THRESHOLD);
        }
    }

    /**
     * 单例模式
     */
    public static BusinessManager getInstance() {
        // The holder class is initialized on first access, which creates the singleton lazily and
        // thread-safely.
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取一个业务对象
     */
    public synchronized BaseBusiness getBusiness(String businessCode, Context context) {

        // 检查businessCode, 如果传入的businessCode在定义的业务内则什么都不做, 如果没有该businessCode的话
        // 则抛出一个IllegalArgumentException异常
        BusinessFactory.checkBusinessCode(businessCode);

        // 从缓存里移除该Business, 如果取到则设置新的Context
        BaseBusiness cachedBusiness = businessCache.remove(businessCode);
        // The cached entry is removed from the pool whether or not it is used; the object returned
        // is the one createBusiness builds below.
        if (cachedBusiness != null) {
            cachedBusiness.setContext(context);
        }

        // 创建一个新的Business
        BaseBusiness business = BusinessFactory.createBusiness(businessCode, context);
        if (DEBUG){
            businesses.add(business);
        }
        return business;
    }

    /**
     * 释放一个用完的Business
     */
    synchronized void releaseBusiness(BaseBusiness business) {
        if (DEBUG) {
            long timeSpend = System.currentTimeMillis() - business.getRequestTime();
            Log.d(TAG, "business[" + business + "] task done in [" + timeSpend + "]");
            businesses.remove(business);
        }
        // Reset comes before pooling, so a pooled object fails checkState until it is given a
        // context again.
        business.reset();
        // An unmapped class gives a null key here, which LruCache.put rejects with a
        // NullPointerException.
        businessCache.put(BusinessFactory.findMappingCode(business.getClass()), business);
    }

    /**
     * BusinessManager工厂类，可以利用{@link #sBusinessCodeMap}扩展,
     * 如果要增加Business ,那么同样需要在 sBusinessCodeMap 里新添加映射
     */
    public static class BusinessFactory {

        public static final String OPTION_BUSINESS_CODE = "option";

        /**
         * Each mapped class needs a public (Context, IBusinessListener) constructor for
         * createBusiness to succeed.
         */
        public static final HashMap<String, Class> sBusinessCodeMap = new HashMap<String, Class>();

        static {
            sBusinessCodeMap.put(OPTION_BUSINESS_CODE, OptionItemBusiness.class);
        }

        public static String findMappingCode(Class<? extends BaseBusiness> clazz) {
            // This is a linear scan that returns the first match; if a class is mapped under two
            // codes, HashMap iteration order decides which code comes back.
            for (Map.Entry<String, Class> entry : sBusinessCodeMap.entrySet()) {
                if (entry.getValue().equals(clazz)) return entry.getKey();
            }
            return null;
        }

        public static Class<? extends BaseBusiness> findMappingClass(String businessCode) {
            // Null for an unknown code.
            return sBusinessCodeMap.get(businessCode);
        }

        public static void checkBusinessCode(String businessCode) throws IllegalArgumentException {
            // HashMap accepts null keys, so a null code is rejected here unless null itself is
            // mapped.
            if (!sBusinessCodeMap.containsKey(businessCode)) {
                throw new IllegalArgumentException("businessCode is invalid " + " [code : " + businessCode + "]");
            }
        }

        public static BaseBusiness createBusiness(String businessCode, Context context) {
            Class<? extends BaseBusiness> businessClass = findMappingClass(businessCode);
            BaseBusiness business = null;
            try {
                // getConstructor finds only public constructors, and BaseBusiness's own
                // constructor is protected, so each subclass must declare a public one. An unknown
                // code makes businessClass null and throws here, which is why callers validate the
                // code first.
                Constructor<? extends BaseBusiness> constructor = businessClass.getConstructor(Context.class,
                        IBusinessListener.class);
                // Passing a null listener means the constructor skips onBusinessCreate.
                business = constructor.newInstance(context, null);
            } catch (NoSuchMethodException e) {
                // Every reflection failure is printed and swallowed, leaving business null.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return business;
        }
    }

    /**
     * Business 请求回调
     */
    public static class BusinessCallback implements INetListener {

        /**
         * The reference is cleared after release so the callback does not keep the pooled object
         * alive.
         */
        private BaseBusiness mBaseBusiness;

        public BusinessCallback(BaseBusiness baseBusiness) {
            mBaseBusiness = baseBusiness;
        }

        /**
         * The callback methods here are empty hooks for subclasses to override.
         */
        @Override
        public void onUIBefore(int requestCode, Object param) throws GenericException {

        }

        @Override
        public void onException(int requestCode, Object param, GenericException exception) {

        }

        @Override
        public void onSuccess(int requestCode, MtopResponse response, BaseOutDo baseOutDo, Object param) throws
                GenericException {

        }

        @Override
        public void onError(int requestCode, MtopResponse response, Object param) throws GenericException {

        }

        @Override
        public final void onUITaskEnd(int requestCode, Object param) throws GenericException {
            onTaskEnd(requestCode, param);
            // 调用Business Manager， 释放当前的Business
            BusinessManager.getInstance().releaseBusiness(mBaseBusiness);
            mBaseBusiness = null;
        }

        /**
         * This is the subclass hook for end-of-task work, called before the business is released.
         */
        public void onTaskEnd(int requestCode, Object param) throws GenericException {

        }
    }

    private static final class InstanceHolder {
        public static final BusinessManager INSTANCE = new BusinessManager();
    }
}
