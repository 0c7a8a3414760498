/*
 * Hands out business objects by code and keeps returned ones in a cache keyed by that code. A
 * static registry maps codes to classes. obtainBusiness validates the code, removes any cached
 * instance and returns one built by reflection; recycleBusiness recycles an instance and caches it
 * under the code found from its class. BusinessCallback's final onUITaskEnd runs the subclass hook
 * and then recycles. With DEBUG set, obtained instances are tracked and a background handler
 * thread is started for leak checks.
 */
package com.taobao.jusdk.base.business;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.support.v4.util.g;

import api.mtop.ju.business.OptionItemBusiness;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.config.AppConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 业务管理器。
 * <ul>
 * <li>使用{@link #obtainBusiness(String, Context)}方法来构造业务。
 * <li>使用{@link #recycleBusiness(BaseBusiness)}方法来回收业务。
 * </ul>
 * <p>
 * 业务采用缓存池来管理。
 */
public class BusinessManager {

    public static final String TAG = "BusinessManager";
    public static final boolean DEBUG = AppConfig.isDebug | true;
    /**
     * Passed to the cache constructor and used as the initial capacity of the tracking set.
     */
    public static final int MAX_CACHE_SIZE = 10;
    /**
     * 超时阀值
     */
    public static final long BUSINESS_LEAK_THRESHOLD = 300000;


    /**
     * The holder builds INSTANCE on the first getInstance call, under the JVM's
     * class-initialisation locking, so the DEBUG thread starts at that point.
     */
    private static final class SingletonHolder {
        public static final BusinessManager INSTANCE = new BusinessManager();
    }

    public static BusinessManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * {@link BaseBusiness}缓存池
     */
    private g<String, BaseBusiness> businessCache = new BusinessCache(this, MAX_CACHE_SIZE);

    /**
     * 在DEBUG模式下， 活动的业务将被记录，以便检查业务超时。
     */
    Set<BaseBusiness> activeBusinesses = null;
    Runnable leakCheckTask = null;
    Handler leakCheckHandler = null;

    private BusinessManager() {
        if (DEBUG) {
            activeBusinesses = new HashSet<BaseBusiness>(MAX_CACHE_SIZE);
            leakCheckTask = new CheckLeakRunnable(this);
            // The thread must be started before getLooper, which waits for a started thread's
            // looper.
            HandlerThread ht = new HandlerThread("Business leak check thread", Process.THREAD_PRIORITY_BACKGROUND);
            ht.start();
            // The first check message is delayed by BUSINESS_LEAK_THRESHOLD, 300000 ms (five
            // minutes).
            leakCheckHandler = new LeakCheckHandler(this, ht.getLooper());
            // 延时Business超时阀值
            leakCheckHandler.sendEmptyMessageDelayed(0, BUSINESS_LEAK_THRESHOLD);
        }
    }


    /**
     * 根据业务名字获取{@link BaseBusiness}。
     * <p>
     * 注意： 必须使用{@link #recycleBusiness(BaseBusiness)}回收业务。否则将会导致{@link #activeBusinesses} 内存泄露.
     *
     * @param businessCode 业务名字， 参照 {@link com.taobao.jusdk.base.business.BusinessManager.BusinessRegistry}
     */
    public synchronized BaseBusiness obtainBusiness(String businessCode, Context activity) {
        // An unknown code throws IllegalArgumentException before the cache is touched.
        BusinessRegistry.checkBusinessCode(businessCode);
        BaseBusiness buiness = businessCache.remove(businessCode);
        if (buiness != null) {
            buiness.setContext(activity);
        }

        // Null if reflection fails; that null is tracked and returned as is.
        buiness = BusinessRegistry.createBusiness(businessCode, activity);

        if (DEBUG) {
            // Each obtained instance stays in the set until recycleBusiness removes it.
            activeBusinesses.add(buiness);
        }
        return buiness;
    }

    /**
     * 回收指定业务
     */
    synchronized void recycleBusiness(BaseBusiness buiness) {
        if (DEBUG) {
            long delta = System.currentTimeMillis() - buiness.getStartTime();
            String log = "business[" + buiness + "] task done in [" + delta + "]";
            activeBusinesses.remove(buiness);

        }
        // The instance is recycled before being cached.
        buiness.recycle();
        // The key comes from a reverse lookup, so a class missing from the registry is cached
        // under a null key.
        businessCache.put(BusinessRegistry.findMappingCode(buiness.getClass()), buiness);

    }


    /**
     * 定义业务代号和业务类的映射表
     */
    public static class BusinessRegistry {

        /**
         * 标准Option业务
         */
        public static final String OPTION_BUSINESS_CODE = "option";

        /**
         * 业务代码映射容器
         */
        public static final HashMap<String, Class> sBusinessCodeMap = new HashMap<String, Class>();

        static {
            // To add a business, map its code here; its class needs a public (Context,
            // IBusinessListener) constructor.
            sBusinessCodeMap.put(OPTION_BUSINESS_CODE, OptionItemBusiness.class);
        }

        public static String findMappingCode(Class<? extends BaseBusiness> businessCls) {
            // A linear scan; if two codes map to the same class, which one is returned depends on
            // HashMap order.
            for (Map.Entry<String, Class> entry : sBusinessCodeMap.entrySet()) {
                if (entry.getValue().equals(businessCls)) {
                    return entry.getKey();
                }
            }
            return null;
        }

        public static Class<? extends BaseBusiness> findMappingClass(String businessCode) {
            return sBusinessCodeMap.get(businessCode);
        }

        public static void checkBusinessCode(String businessCode) throws IllegalArgumentException {
            if (!sBusinessCodeMap.containsKey(businessCode)) {
                throw new IllegalArgumentException("businessCode is invalid " +
                        " [code : " + businessCode + "]");
            }
        }

        /**
         * 构造新业务，通过反射调用业务类的构造函数。
         */
        public static BaseBusiness createBusiness(String businessCode, Context activity) {
            Class<? extends BaseBusiness> cls = findMappingClass(businessCode);
            BaseBusiness business = null;

            try {
                // getConstructor finds only public constructors with exactly these parameter
                // types; the listener argument is passed as null.
                Constructor<? extends BaseBusiness> cons = cls.getConstructor(new Class[]{Context.class, IBusinessListener.class});
                business = cons.newInstance(new Object[]{activity, null});
                return business;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // Any reflection failure is printed and gives null; InvocationTargetException wraps an
            // exception thrown by the constructor itself.
            return null;
        }

    }


    /**
     * 业务回调。 如果使用{@link BusinessCallback}， {@link #recycleBusiness(BaseBusiness)}会自动被调用。
     * 如果手动构造一个{@link INetListener}，一定要在相应的回调方法中
     * 调用 {@link #recycleBusiness(BaseBusiness)}。
     */
    public static class BusinessCallback implements INetListener {

        private BaseBusiness mBaseBusiness;

        /**
         * 创建业务回调， 同时传入业务实例， 目的在于当回调调用结束时，会自动回收业务
         */
        public BusinessCallback(BaseBusiness businessImpl) {
            this.mBaseBusiness = businessImpl;
        }

        /**
         * The callbacks in this class are empty defaults for subclasses to override.
         */
        @Override
        public void onUIBefore(int apiId, Object attachObj) throws GenericException {

        }

        @Override
        public void onException(int apiId, Object attachObj, GenericException e) {

        }

        @Override
        public void onSuccess(int apiId, MtopResponse response,
                              BaseOutDo data, Object attachObj) throws GenericException {

        }

        @Override
        public void onError(int apiId, MtopResponse response, Object attachObj)
                throws GenericException {

        }

        @Override
        public final void onUITaskEnd(int apiId, Object attachObj)
                throws GenericException {
            // 回收业务是核心动作
            onTaskEnd(apiId, attachObj);
            getInstance().recycleBusiness(mBaseBusiness);
            // Cleared so the callback no longer holds the recycled instance.
            mBaseBusiness  = null;
        }

        /**
         * 子类可选实现的任务结束回调
         *
         * @param apiId     the api id
         * @param attachObj the attach obj
         * @throws GenericException the generic exception
         */
        public void onTaskEnd(int apiId, Object attachObj)
                throws GenericException {
        }
    }

}
