/*
 * Wraps a remote cache service behind static methods that share one binder handle. Callers may
 * first set the cache directory and application context, then call init off the main thread. init
 * fetches the service through Services, registers a callback that forwards write, read and hit
 * statistics to the installed CacheStatistics, and passes the directory on. Each cache operation
 * copies the shared handle into a local and calls the service; on a DeadObjectException from a
 * worker thread it drops the handle, re-runs init and retries once, with the reConnected flag
 * blocking further retries. Other failures end in a printed stack trace and a null, false or zero
 * result.
 */
package com.taobao.cache;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.RemoteException;

import com.taobao.android.service.Services;
import com.taobao.cache.service.ICacheStatisticsCallBack;

/**
 * 多媒体缓存service管理器，通过IMultiCacheService完成缓存的读写、删除与统计
 */
public class MultiCache {
    /**
     * Shared service proxy, null until init finds a service and again after a dead-service reset.
     * Operations copy it into a local first, so a concurrent reset cannot null it between the
     * check and the call.
     */
    private static IMultiCacheService mService;
    /**
     * Sent to the service only inside init, and the setters stop changing it once init has run.
     */
    private static String mCacheDir = null;
    /**
     * Set by init whether or not a service was found, after which setCacheDir, setCacheDirs and
     * setContext do nothing.
     */
    private static boolean mInited = false;
    private static final String TAG = "MultiCache";
    /**
     * Holds an application context, which the lazy init in read and write and every reconnect path
     * reuse as init's argument.
     */
    private static Context mContext;
    /**
     * Single-retry guard. While true, a DeadObjectException may trigger a reconnect; it is set
     * false for the retry, so a second dead error inside the retry takes the stack-trace path
     * instead of recursing again, and then it is set back to true.
     */
    private static Boolean reConnected = true;

    /**
     * Read by the callback on every call, so statistics sent by the service are dropped until
     * setStatistics installs an object.
     */
    static CacheStatistics mStatistics;
    /**
     * Binder callback registered with the service in init; each method forwards its values to
     * mStatistics only when one is set.
     */
    private static ICacheStatisticsCallBack mCallBack = new ICacheStatisticsCallBack.Stub() {

        @Override
        public final void writePerformace(long time, long dataSize) throws RemoteException {
            if (mStatistics != null) {
                mStatistics.writePerformace(time, dataSize);
            }

        }

        @Override
        public final void readPerformace(long dataSize) throws RemoteException {
            if (mStatistics != null) {
                mStatistics.readPerformace(dataSize);
            }

        }

        @Override
        public final void hitProportion(boolean hit) throws RemoteException {
            if (mStatistics != null) {
                mStatistics.hitProportion(hit);
            }
        }

    };

    /**
     * Travelers缓存类型
     */
    public static final int TRAVELERS_CACHE = 1;
    /**
     * Inhabitants缓存类型
     */
    public static final int INHABITANTS_CACHE = 2;

    /**
     * 设置缓存目录和context，初始化之后调用无效
     *
     * @param cacheDir 缓存目录
     * @param context  为null时不修改已设置的context
     */
    public static void setCacheDir(String cacheDir, Context context) {
        // Stores the application context, as init does, and a null context leaves the stored one
        // unchanged.
        if (!mInited) {
            mCacheDir = cacheDir;
            if (context != null) {
                mContext = context.getApplicationContext();
            }
        }

    }

    /**
     * 设置缓存目录，初始化之后调用无效
     *
     * @param cacheDir 缓存目录
     */
    public static void setCacheDirs(String cacheDir) {
        if (!mInited) {
            mCacheDir = cacheDir;
        }

    }

    /**
     * 设置context，初始化之后调用无效
     */
    @Deprecated
    public static void setContext(Context context) {
        // The context must be non-null here, since getApplicationContext is called on it directly.
        if (!mInited) {
            mContext = context.getApplicationContext();
        }
    }

    /**
     * 获取缓存service并注册统计回调，不能在主线程调用
     *
     * @return 是否获取到service
     */
    public static synchronized boolean init(Context context) {
        // Returns before the main-thread check, so a repeat call from the main thread succeeds
        // once a service is held.
        if (mService != null) {
            return true;
        }
        // The lazy init in read and write and every reconnect path check isMainThread first, so
        // they never reach this throw.
        if (isMainThread()) {
            throw new RuntimeException("The MultiCache can not be init in main thread!");
        }
        // A context must come from this argument or an earlier setter. A lazy init(mContext) made
        // before any context was supplied throws here.
        if (mContext == null) {
            if (context == null) {
                throw new RuntimeException("The context is null, you have to set the context !");
            }
        }
        // A non-null argument replaces any context stored by the setters.
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        // May yield null, in which case init returns false but mInited is still set.
        mService = Services.get(mContext, IMultiCacheService.class);
        mInited = true;
        if (mService != null) {
            // Registration and directory failures are only printed; init still returns true
            // because a handle was obtained.
            try {
                mService.registerCallBack(mCallBack); // 注册回调
                mService.setCacheDri(mCacheDir); // 设置缓存目录

            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * 获取MultiCache是否初始化
     */
    public static boolean isInited() {
        // True after any init call, including one that found no service, so it does not mean a
        // service is held.
        return mInited;
    }

    /**
     * 设置SD卡缓存所占比例
     *
     * @param key
     * @param factor
     */
    public static void setSdcardFactor(String key, float factor) {
        // No lazy init and no reconnect here: without a service, or on any RemoteException, the
        // factor is simply not applied.
        IMultiCacheService service = mService;
        if (service != null) {
            try {
                service.setSdcardFactor(key, factor);
            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * 设置应用本地缓存所占比例
     *
     * @param key
     * @param factor
     */
    public static void setAppCacheFactor(String key, float factor) {
        // Same handling as setSdcardFactor, with no retry on a dead service.
        IMultiCacheService service = mService;
        if (service != null) {
            try {
                service.setAppCacheFactor(key, factor);
            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }
    }

    // ////////////////////////////////////////////配置统计
    /**
     * 设置统计对象，category未使用
     *
     * @param category
     * @param statistics
     */
    public static synchronized void setStatistics(String category, CacheStatistics statistics) {

        // Takes effect at once, because the shared callback reads this field on each call; passing
        // null stops forwarding.
        mStatistics = statistics;
    }

    // /////////////////////////////////////////////////////////
    /**
     * 读取一个对象
     *
     * @param category
     * @param key      id
     * @param field    该缓存的子id
     * @return CacheObject或者null
     */
    public static ChocolateCache.CacheObject read(String category, String key, int field) {
        // A null key returns null without touching the service.
        if (key == null) {
            return null;
        }
        // Lazy init happens only on worker threads; on the main thread an uninitialised cache just
        // returns null.
        if (!isMainThread()) {
            if (mService == null) {
                init(mContext);
            }
        }
        IMultiCacheService service = mService;
        if (service != null) {
            try {
                return service.read(category, key, field);
            } catch (RemoteException e) {
                // Reconnect needs the flag still true, a DeadObjectException and a worker thread.
                // Example: the service dies, so the old proxy is released through Services.unget,
                // the handle cleared, init re-run and the flag set false. The retried read returns
                // the new service's result, or, if it fails too, sees the false flag, prints and
                // returns null. The flag is then toggled back to true.
                synchronized (MultiCache.class) {
                    if (reConnected && e instanceof DeadObjectException && !isMainThread()) {
                        Services.unget(mContext, mService);
                        mService = null;
                        init(mContext);
                        reConnected = !reConnected;
                        ChocolateCache.CacheObject object = read(category, key, field);
                        reConnected = !reConnected;
                        return object;
                    }
                }

                // Reached for non-dead errors, on the main thread, or inside a retry that failed
                // again.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 读取一个对象
     *
     * @param category
     * @param key
     * @return CacheObject 或者null
     */
    public static ChocolateCache.CacheObject read(String category, String key) {
        // Sub-id 0 is the default used by each of the shorter overloads.
        return read(category, key, 0);
    }

    /**
     * 查看该id在缓存中存在的子id
     *
     * @param category
     * @param key
     */
    public static int[] hasCategorys(String category, String key) {
        // Unlike read, there is no lazy init, so this returns null until some earlier call has set
        // up the service.
        IMultiCacheService service = mService;
        if (key != null && service != null) {
            try {
                return service.hasCategorys(category, key);
            } catch (RemoteException e) {
                synchronized (MultiCache.class) {
                    // Same single-retry scheme as read, except that the dead proxy is not passed
                    // to Services.unget before the handle is cleared.
                    if (reConnected && e instanceof DeadObjectException && !isMainThread()) {
                        mService = null;
                        init(mContext);
                        reConnected = !reConnected;
                        int[] mat = hasCategorys(category, key);
                        reConnected = !reConnected;
                        return mat;
                    }
                }

                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 卸载缓存，等同于uninstall(null)
     */
    public static boolean uninstall() {
        return uninstall(null);
    }

    /**
     * 卸载该Category的缓存
     */
    public static boolean uninstall(String category) {
        IMultiCacheService service = mService;
        if (service != null) {
            try {
                return service.uninstall(category);
            } catch (RemoteException e) {
                // success is true only when the retry left the flag false. A nested retry cannot
                // run while the flag is false, so the flag is always still false here, and
                // reConnected = success restores it to true, just like the plain toggle in read.
                boolean success = false;
                synchronized (MultiCache.class) {
                    if (reConnected && e instanceof DeadObjectException && !isMainThread()) {
                        mService = null;
                        init(mContext);
                        reConnected = !reConnected;
                        boolean result = uninstall(category);
                        if (!reConnected){
                            success = true;
                        }
                        reConnected = success;
                        return result;
                    }
                }

                e.printStackTrace();
            }
        }
        // false covers a missing service, a failed call and a failed retry alike.
        return false;
    }

    /**
     * 卸载所有缓存
     */
    public static boolean uninstallAll() {
        IMultiCacheService service = mService;
        if (service != null) {
            try {
                return service.uninstallAll();
            } catch (RemoteException e) {
                boolean success = false;
                synchronized (MultiCache.class) {
                    if (reConnected && e instanceof DeadObjectException && !isMainThread()) {
                        mService = null;
                        init(mContext);
                        reConnected = !reConnected;
                        boolean result = uninstallAll();
                        if (!reConnected){
                            success = true;
                        }
                        reConnected = success;
                        return result;
                    }
                }

                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 移除某一个对象，子id为0
     *
     * @param category
     * @param key
     * @param checkCount
     * @see #remove(String, String, int, int)
     */
    public static boolean remove(String category, String key, int checkCount) {
        return remove(category, key, 0, checkCount);
    }

    /**
     * 移除某一个对象
     *
     * @param category
     * @param key
     * @param field
     * @param checkCount
     */
    public static boolean remove(String category, String key, int field, int checkCount) {
        // A null key or missing service returns false; there is no lazy init here.
        IMultiCacheService service = mService;
        if (key != null && service != null) {
            try {
                return service.remove(category, key, field, checkCount);
            } catch (RemoteException e) {
                boolean success = false;
                synchronized (MultiCache.class) {
                    if (reConnected && e instanceof DeadObjectException && !isMainThread()) {
                        mService = null;
                        init(mContext);
                        reConnected = !reConnected;
                        boolean result = remove(category, key, field, checkCount);
                        if (!reConnected){
                            success = true;
                        }
                        reConnected = success;
                        return result;
                    }
                }

                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 写缓存
     *
     * @param category
     * @param key      id
     * @param field    子id
     * @param value    Travelers 缓存的数据
     * @param field2   Inhabitants 缓存的数据
     * @param expire   过期时间
     * @return true 写入成功，key为null或没有service时返回false
     */
    public static boolean write(String category, String key, int field, byte[] value, byte[] field2, int expire) {

        if (key == null) {
            return false;
        }
        // As in read, only worker threads lazily init, and init throws if no context was ever
        // supplied.
        if (!isMainThread()) {
            if (mService == null) {
                init(mContext);
            }
        }
        IMultiCacheService service = mService;
        if (service != null) {
            try {
                return service.write(category, key, field, value, field2, expire);
            } catch (RemoteException e) {
                // The retry resends the same byte arrays and expiry to the freshly fetched
                // service.
                boolean success = false;
                synchronized (MultiCache.class) {
                    if (reConnected && e instanceof DeadObjectException && !isMainThread()) {
                        mService = null;
                        init(mContext);
                        reConnected = !reConnected;
                        boolean result = write(category, key, field, value, field2, expire);
                        if (!reConnected){
                            success = true;
                        }
                        reConnected = success;
                        return result;
                    }
                }
                e.printStackTrace();
            }
        }
        return false;

    }

    /**
     * 写id 和对应的缓存，子id为0
     *
     * @param category
     * @param key
     * @param value    Travelers 缓存的字节流
     * @param field2   Inhabitants 缓存的字节流
     * @param expire   过期时间
     * @return true 写入成功
     * @see #write(String, String, byte[], int)
     */
    public static boolean write(String category, String key, byte[] value, byte[] field2, int expire) {
        // Passes sub-id 0 and forwards the Inhabitants data unchanged.
        return write(category, key, 0, value, field2, expire);
    }

    /**
     * 写id 和对应的缓存，子id为0
     *
     * @param category
     * @param key
     * @param value    Travelers 缓存的字节流
     * @param expire   过期时间
     * @return true 写入成功
     * @see #write(String, String, byte[], byte[], int)
     */
    public static boolean write(String category, String key, byte[] value, int expire) {
        // Sub-id 0 and no Inhabitants data, since field2 is passed as null.
        return write(category, key, 0, value, null, expire);
    }

    /**
     * category 清空对应的缓存
     */
    public static boolean clear(String category) {
        // Same pattern as uninstall: no lazy init, one reconnect retry on a dead service, false
        // otherwise.
        IMultiCacheService service = mService;
        if (service != null) {
            try {
                return service.clear(category);
            } catch (RemoteException e) {
                boolean success = false;
                synchronized (MultiCache.class) {
                    if (reConnected && e instanceof DeadObjectException && !isMainThread()) {
                        mService = null;
                        init(mContext);
                        reConnected = !reConnected;
                        boolean result = clear(category);
                        if (!reConnected){
                            success = true;
                        }
                        reConnected = success;
                        return result;
                    }
                }

                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 清空所有缓存
     */
    public static boolean clearAll() {
        // Same handling as clear, with no category argument.
        IMultiCacheService service = mService;
        if (service != null) {
            try {
                return service.clearAll();
            } catch (RemoteException e) {
                boolean success = false;
                synchronized (MultiCache.class) {
                    if (reConnected && e instanceof DeadObjectException && !isMainThread()) {
                        mService = null;
                        init(mContext);
                        reConnected = !reConnected;
                        boolean result = clearAll();
                        if (!reConnected){
                            success = true;
                        }
                        reConnected = success;
                        return result;
                    }
                }

                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 获取该Category下的缓存大小
     */
    public static long getCacheSize(String category) {
        // 0 is returned both when no service is held and when the call fails, so these cases look
        // the same as an empty cache.
        long size = 0;
        IMultiCacheService service = mService;
        if (service != null) {
            try {
                size = service.getCacheSize(category);
                return size;
            } catch (RemoteException e) {
                synchronized (MultiCache.class) {
                    if (reConnected && e instanceof DeadObjectException && !isMainThread()) {
                        mService = null;
                        init(mContext);
                        reConnected = !reConnected;
                        long s = getCacheSize(category);
                        reConnected = !reConnected;
                        return s;
                    }
                }

                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * 获取所有缓存大小
     */
    public static long getAllCacheSize() {
        // Same zero fallback and single retry as getCacheSize.
        long size = 0;
        IMultiCacheService service = mService;
        if (service != null) {
            try {
                size = service.getAllCacheSize();
                return size;
            } catch (RemoteException e) {
                synchronized (MultiCache.class) {
                    if (reConnected && e instanceof DeadObjectException && !isMainThread()) {
                        mService = null;
                        init(mContext);
                        reConnected = !reConnected;
                        long s = getAllCacheSize();
                        reConnected = !reConnected;
                        return s;
                    }
                }

                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * 关闭该Category的缓存
     */
    public static synchronized void close(String category) {
        // The method is synchronized on MultiCache.class, so the inner synchronized block and the
        // recursive close in the retry both re-enter the lock already held.
        if (mService != null) {
            try {
                mService.close(category);
            } catch (RemoteException e) {
                synchronized (MultiCache.class) {
                    if (reConnected && e instanceof DeadObjectException && !isMainThread()) {
                        mService = null;
                        init(mContext);
                        reConnected = !reConnected;
                        close(category);
                        reConnected = !reConnected;
                    } else {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * 关闭所有缓存
     */
    public static synchronized void closeAll() {
        // Holds the class lock across the whole remote call, as close does, so it waits for any
        // init or retry running on another thread.
        if (mService != null) {
            try {
                mService.closeAll();
            } catch (RemoteException e) {
                synchronized (MultiCache.class) {
                    if (reConnected && e instanceof DeadObjectException && !isMainThread()) {
                        mService = null;
                        init(mContext);
                        reConnected = !reConnected;
                        closeAll();
                        reConnected = !reConnected;
                    } else {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    // 判断是否为主线程
    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, which never equals the main looper,
        // so it counts as a worker thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

}
