/*
 * Holds process-wide state for a one-time, lazy setup of MultiNBCache: the directory and context
 * recorded by ApiCache, and a volatile flag that stays true once set. checkInit wraps the setup
 * attempt in a lock, so only one thread runs it while the others wait up to two seconds.
 */
package anetwork.network.cache;

import android.content.Context;

import com.taobao.nbcache.MultiNBCache;
import com.taobao.verify.Verifier;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import mtopsdk.common.util.MtopUtils;
import mtopsdk.common.util.TBSdkLog;

public class CacheStoreInitializer {
    public static volatile boolean isInited   = false;
    private static Lock    initLock  = new ReentrantLock();
    /**
     * CacheStore root directory
     */
    public static String dir = "";
    /**
     * context
     */
    public static Context context;

    public CacheStoreInitializer() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /*
     * thread safe，once initialized into true
     */
    public static boolean checkInit() {
        // The main thread never performs the setup; it only reads the flag.
        if (isInited || MtopUtils.isMainThread()) {
            return isInited;
        }

        try {
            // If the lock is not acquired within two seconds, the method skips setup and returns
            // the current flag, which is usually still false.
            if (initLock.tryLock(2, TimeUnit.SECONDS)) {
                try {
                    // The flag is checked again because another thread may have finished setup
                    // while this one was waiting for the lock.
                    if (isInited)
                        return isInited;
                    Context context = CacheStoreInitializer.context;
                    String cacheDir = CacheStoreInitializer.dir;
                    try {
                        boolean ret = false;
                        if (MultiNBCache.isInited())
                            ret = true;
                        else
                            ret = MultiNBCache.init(cacheDir, context);
                        // The flag is set once the call returns without throwing, whatever its
                        // result. Only a thrown error leaves it false, which lets a later call
                        // retry.
                        isInited = true;
                        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                            TBSdkLog.d("mtopsdk.CacheStoreInitializer", "[init]CacheStore init. initResult=" + ret);
                        }
                    } catch (Throwable e) {
                        TBSdkLog.e("mtopsdk.CacheStoreInitializer", "[init] init CacheStore error.---" + e.toString());
                    }
                } catch (Throwable e) {
                    TBSdkLog.e("mtopsdk.CacheStoreInitializer", "[checkInit]  checkInit error.---" + e.toString());
                }finally {
                    initLock.unlock();
                }
            }
        } catch (InterruptedException e) {
            TBSdkLog.w("mtopsdk.CacheStoreInitializer", "[checkInit] try lock InterruptedException.", e);
        }

        return isInited;
    }
}
