/*
 * Holds two process-wide caches behind static methods: a persistent file cache taken from the AVFS
 * module named by TAO_SDK, and an in-memory LRU cache of at most MAX_SIZE entries. init must run
 * first; until then every put, delete and get returns false or null and changes nothing. The first
 * init in a process also deletes directories and files left by an older cache layout.
 */
package android.taobao.cache;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.v4.util.LruCache;
import android.taobao.common.SDKConfig;
import android.text.TextUtils;

import com.taobao.alivfssdk.cache.AVFSCache;
import com.taobao.alivfssdk.cache.AVFSCacheConfig;
import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.IAVFSCache;

import java.io.File;

/**
 * 旨在能够更快速的为sdk以及其他业务提供缓存使用的服务
 */
@Deprecated
public class Cache {

    private static IAVFSCache sPersistCache = null;
    private static LruCache<String, Object> sTmpCache = null;
    /**
     * Guards the old-directory cleanup so it runs at most once per process, even if init is called
     * again.
     */
    private static boolean sPreviousCacheDeleted = false;
    private static String CACHENAME = "cache1";
    private static String PERSIST_CACHE_FOLDER_NAME = "persist_images";
    public static String TAO_SDK = "tao_sdk";
    /**
     * LruCache here uses its default size of one per entry, so this counts entries, not bytes.
     */
    private static int MAX_SIZE = 10;

    /**
     * Synchronized so concurrent calls cannot both create the caches; later calls keep the
     * existing caches.
     */
    public synchronized static void init(Application application) {
        //清除原来的缓存目录
        if(!sPreviousCacheDeleted) {
            sPreviousCacheDeleted = true;
            removePreviousCacheDir();
        }

        AVFSCache modalCache = AVFSCacheManager.getInstance().cacheForModule(TAO_SDK);

        if (modalCache != null) {
            // Gives the module cache the application's class loader for reading stored objects.
            modalCache.setClassLoader(application.getClassLoader());
        }

        AVFSCacheConfig cacheConfig = new AVFSCacheConfig();
        cacheConfig.limitSize = 1024 * 1024L;
        // If the module cache is null, the persistent cache stays null and the persistent methods
        // keep returning false or null.
        if (sPersistCache == null && modalCache != null) {
            sPersistCache = modalCache.getFileCache();
        }
        if (sTmpCache == null) {
            sTmpCache = new LruCache<String, Object>(MAX_SIZE);
        }
    }

    /**
     * 向PersistedCache里面添加数据
     */
    public static boolean putPersistedCache(String key, Object value) {
        if (sPersistCache != null) {
            return sPersistCache.setObjectForKey(key, value);
        } else {
            return false;
        }
    }

    /**
     * 从永久缓存中删除
     */
    public static boolean delPersistedCache(String key) {
        if (sPersistCache != null) {
            return sPersistCache.removeObjectForKey(key);
        } else {
            return false;
        }
    }

    public static Object getPersistedObj(String key) {
        if (sPersistCache != null) {
            return sPersistCache.objectForKey(key);
        } else {
            return null;
        }
    }

    public static boolean clearPersistedCache() {
        if (sPersistCache != null) {
            sPersistCache.removeAllObject();
        }
        return false;
    }

    ////////////////////////////// Tmp Cache ///////////////////////////////

    /**
     * 添加到临时缓存中
     */
    public static boolean putTmpCache(String key, Object value) {
        if (sTmpCache != null) {
            // LruCache.put returns the value previously held for the key, so this is true only
            // when an existing entry was replaced and false for a new key. A null key or value
            // makes LruCache throw.
            return sTmpCache.put(key, value) != null;
        } else {
            return false;
        }
    }

    public static boolean deleteTmpCache(String key) {
        if (sTmpCache != null) {
            sTmpCache.remove(key);
        }
        return false;
    }

    public static Object getTmpObj(String key) {
        if (sTmpCache != null) {
            return sTmpCache.get(key);
        } else {
            return null;
        }
    }

    public static boolean clearTmpCache() {
        if (sTmpCache != null) {
            sTmpCache.evictAll();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing without a global context. When a root directory is set, it is inserted between
     * the base and the package name, so root "sdk" and package "p" give a cache path ending in
     * "/sdk/p". Three more entries under the internal files directory are removed as well.
     */
    private static void removePreviousCacheDir(){
        String globalSaveFileRootDir = SDKConfig.getInstance().getGlobalSaveFileRootDir();

        Context mContext = SDKConfig.getInstance().getGlobalContext();

        if (mContext == null) {
            return;
        }

        String mPackageName = mContext.getPackageName();

        String envDir = null;
        String cacheDir = null;

        if (!TextUtils.isEmpty(globalSaveFileRootDir)) {
            envDir = Environment.getExternalStorageState().toString() + "/" + globalSaveFileRootDir
                    + "/" + mPackageName;
            cacheDir = mContext.getExternalCacheDir() + "/" + globalSaveFileRootDir + "/"
                    + mPackageName;
        } else {
            envDir = Environment.getExternalStorageState().toString() + "/" + mPackageName;
            cacheDir = mContext.getExternalCacheDir() + "/" + mPackageName;
        }

        removeFile(new File(envDir));
        removeFile(new File(cacheDir));
        removeFile(new File(mContext.getFilesDir(), CACHENAME));
        removeFile(new File(mContext.getFilesDir(), CACHENAME + ".dat"));
        removeFile(new File(mContext.getFilesDir(), PERSIST_CACHE_FOLDER_NAME));
    }

    /**
     * Walks directories depth-first and deletes each regular file it finds; delete failures are
     * ignored.
     */
    private static void removeFile(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] subFiles = file.listFiles();
                if (subFiles != null && subFiles.length > 0) {
                    for (int i = 0; i < subFiles.length; i++) {
                        removeFile(subFiles[i]);
                    }
                }
            } else {
                file.delete();
            }
        }
    }
}
