/*
 * Routes cache calls by library id to lazily created CacheImp instances kept in a static map, and
 * hashes every caller key with MD5 before it reaches storage. A null or empty id maps to one
 * shared default entry. setContext must run before the first lookup, because getCacheImp reads the
 * package name from the stored context to build each library's directory. A shared listener closes
 * every library once the cache directory, or its package subdirectory, is gone from external
 * storage.
 */
package com.taobao.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class CacheDispatch {
    static Context mContext;

    /**
     * 缓存路径
     */
    static String mCacheDir;

    private static final String DEFAULT_ID = "default_id";

    private static CacheStatistics mStatistics;

    private static HashMap<String, CacheImp> mCacheImps = new HashMap<String, CacheImp>();

    /**
     * 游客缓存，若系统缓存空间不足，此缓存可能会被清空。系统采用FIFO淘汰机制清空缓存。
     */
    public final static int TRAVELERS_CACHE = 1;

    /**
     * 居民数据，会长期保存，采用LRU淘汰机制。
     */
    public final static int INHABITANTS_CACHE = 2;

   /**
    * Set once the listener has closed all libraries, so later file-creation failures do not repeat
    * the closeAll.
    */
   static boolean mDeleteEventDealed = false;

    // 缓存目录被删除时关闭所有缓存
    private static IFileCreateFailed mFileCreateFailedListener = new IFileCreateFailed() {
        @Override
        public final void onDeal() {
            if (!mDeleteEventDealed) {
                // Checks <external storage>/<mCacheDir> and then its <package> subdirectory, the
                // same two levels getCacheImp builds into each library path; if either is missing,
                // every open library is closed and the map is emptied.
                String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + mCacheDir;
                File dirFile = new File(dir);
                if (!dirFile.exists()) {
                    closeAll();
                    mDeleteEventDealed = true;
                } else {
                    File appDirFile = new File(dir + File.separator + mContext.getPackageName());
                    if (!appDirFile.exists()) {
                        closeAll();
                        mDeleteEventDealed = true;
                    }
                }
            }
        }
    };

    /**
     * 设置环境上下文，需在使用CacheDispatch类的其他API前进行此调用。
     * @param context 环境上下文，可用于支持多进程
     */
    public static void setContext(Context context) {
        if (context != null)
            mContext = context.getApplicationContext();
        else
            new RuntimeException("The params context in CacheDispatch.init(String,Context) is null!");

        // The package name becomes the directory only when setCacheDir has not run first; a later
        // setCacheDir still replaces it.
        if (mCacheDir == null)
            mCacheDir = mContext.getPackageName();
    }

    public static void setCacheDir(String cacheDir) {
        // Null or empty input is ignored and the previous directory is kept. A new value only
        // affects libraries created afterwards, because existing instances already hold their
        // path.
        if (cacheDir == null || cacheDir.length() == 0)
            return;
        mCacheDir = cacheDir;
    }

    /**
     * Returns the library for an id, creating it on first use with the statistics collector,
     * delete listener and context current at that moment. Its directory is <mCacheDir>/<package>,
     * and CacheImp adds its own id subfolder below that. The put runs on every call, so an entry
     * found in the map is simply stored again.
     */
    public static CacheImp getCacheImp(String id) {

        CacheImp cacheImp = null;

        if ((id == null) || TextUtils.isEmpty(id)) {

            cacheImp = mCacheImps.get(DEFAULT_ID);

            if (cacheImp == null) {
                cacheImp = new CacheImp(DEFAULT_ID, mCacheDir + File.separator + mContext.getPackageName());
                cacheImp.setStatistics(mStatistics);
                cacheImp.setFileCreateFailedListener(mFileCreateFailedListener);
                cacheImp.supportMultiProcess(mContext);
            }

            mCacheImps.put(DEFAULT_ID, cacheImp);
        } else {
            cacheImp = mCacheImps.get(id);

            if (cacheImp == null) {
                cacheImp = new CacheImp(id, mCacheDir + File.separator + mContext.getPackageName());
                cacheImp.setStatistics(mStatistics);
                cacheImp.setFileCreateFailedListener(mFileCreateFailedListener);
                cacheImp.supportMultiProcess(mContext);
            }

            mCacheImps.put(id, cacheImp);
        }

        return cacheImp;
    }

    /**
     * Only libraries created after this call get the collector; existing entries keep the one they
     * were built with.
     */
    public static void setStatistics(CacheStatistics statistics) {
        mStatistics = statistics;
    }

    public static void setSdcardFactor(String id, float factor) {
        // The factor is read when the library next opens its files, so it only takes effect before
        // the first cache operation or after a close.
        getCacheImp(id).setSdcardFactor(factor);
    }

    public static void setAppCacheFactor(String id, float factor) {
        getCacheImp(id).setAppCacheFactor(factor);
    }

    /**
     * 读取缓存对象
     * @param id 库的标识符
     * @param hashKey 与value相对应的hashKey
     * @return CacheObject 返回所有数据
     */
    public static ChocolateCache.CacheObject read(String id, String hashKey) {
        return CacheDispatch.read(id, hashKey, 0);
    }

    public static ChocolateCache.CacheObject read(String id, String hashKey, int category) {
        // The raw key never reaches storage. It is replaced by its 32-character uppercase hex MD5
        // digest, so every overload looks up the same entry for the same string.
        return getCacheImp(id).read(MD5(hashKey), category);
    }

    /**
     * 找到此hashKey缓存对应的所有文件类别
     * @param id 库的标识符
     * @param hashKey 查找的hashKey
     * @return 文件的分类号
     */
    public static int[] hasCategorys(String id, String hashKey) {
        return getCacheImp(id).hasCategorys(MD5(hashKey));
    }

    /**
     * 删除指定键值对应项
     * @param id 库的标识符
     * @param hashKey 与value对对应的hashKey
     * @param cache_type 缓存类型。
     * @return true or false
     */
    public static boolean remove(String id, String hashKey, int cache_type) {
        return remove(id, hashKey, 0, cache_type);
    }

    public static boolean remove(String id, String hashKey, int category, int cache_type) {
        return getCacheImp(id).remove(MD5(hashKey), category, cache_type);
    }

    /**
     * 以键值对的方式将缓存存放到系统之中
     * @param id 库的标识符
     * @param hashKey 与value对对应的hashKey
     * @param value key对应的需要存放到系统之的缓存
     * @param cache_type 缓存类型。
     * @return true or false
     */
    public static boolean write(String id, String hashKey, byte[] value, int cache_type) {
        return CacheDispatch.write(id, hashKey, 0, value, null, cache_type);
    }

    /**
     * 以键值对的方式将缓存存放到系统之中
     * @param id 库的标识符
     * @param hashKey 与value对对应的hashKey
     * @param value key对应的需要存放到系统之的缓存
     * @param meta 存放缓存value的元数据，比如etag，这里是用来存放meta信息的，该参数可为null。
     * @param cache_type 缓存类型。
     * @return true or false
     */
    public static boolean write(String id, String hashKey, byte[] value, byte[] meta, int cache_type) {
        return write(id, hashKey, 0, value, meta, cache_type);
    }

    public static boolean write(String id, String hashKey, int category, byte[] value, byte[] meta, int cache_type) {
        return getCacheImp(id).write(MD5(hashKey), category, value, meta, cache_type);
    }

    /**
     * 删除指定id的库的数据
     * @param id 库的标识符
     * @return true or false
     */
    public static boolean clear(String id) {
        return getCacheImp(id).clear();
    }

    /**
     * 删除所有库的数据
     * @return true or false
     */
    public static boolean clearAll() {
        for (String id : mCacheImps.keySet()) {
            // Stops at the first library whose clear fails, leaving the later ones untouched, and
            // covers only libraries currently in the map.
            if (!mCacheImps.get(id).clear()) {
                return false;
            }
        }

        return true;
    }

    /**
     * 关闭指定id的缓存，这里并不删除文件。
     * @param id 库的标识符
     */
    public static void close(String id) {
        // getCacheImp creates the instance if it is missing. Removing it from the map makes the
        // next access for the same id build a fresh one.
        getCacheImp(id).close();
        mCacheImps.remove(TextUtils.isEmpty(id) ? DEFAULT_ID : id);
    }

    /**
     * 关闭所有缓存，这里并不删除文件。
     */
    public static void closeAll() {
        for (String id : mCacheImps.keySet()) {
            // Files stay on disk. Emptying the map makes the next getCacheImp for any id build a
            // new instance, which reopens its files.
            mCacheImps.get(id).close();
        }

        mCacheImps.clear();
    }

    /**
     * 关闭指定ID的库，并删除所有在该库中cache文件,
     * @param id 库的标识符
     * @return true or false
     */

    public static boolean uninstall(String id) {
        // The instance stays in the map after its files are deleted, and its next operation
        // re-runs init and creates fresh files.
        return getCacheImp(id).uninstall();
    }

    /**
     * 关闭所有库，并删除所有cache库的数据文件
     * @return true or false
     */
    public static boolean uninstallAll() {
        for (String id : mCacheImps.keySet()) {
            if (!mCacheImps.get(id).uninstall()) {
                return false;
            }
        }

        return true;
    }

    /**
     * 获取指定id库的cache大小
     * @param id 库的标识符
     * @return 总共空间所占字节数
     */
    public static long getCacheSize(String id) {
        return getCacheImp(id).getCacheSize();
    }

    /**
     * 获取所有库的总的cache大小
     * @return 总共空间所占字节数
     */
    public static long getAllCacheSize() {
        long totalSize = 0;

        // Sums only libraries currently in the map; each getCacheSize call may reopen a closed
        // library's files.
        for (String id : mCacheImps.keySet()) {
            totalSize += mCacheImps.get(id).getCacheSize();
        }

        return totalSize;
    }

    public static String MD5(String param) {
        // Stays null if the MD5 algorithm is unavailable, and that null is then passed on as the
        // key.
        String result = null;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(param.getBytes());
            result = byteArrayToHex(md.digest());
        } catch (NoSuchAlgorithmException e1) {
        }

        return result;
    }

    /**
     * Writes two uppercase hex characters per byte, high nibble first, so a 16-byte digest gives
     * 32 characters and an empty array gives an empty string.
     */
    public static String byteArrayToHex(byte[] a) {
        char hex[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char ch[] = new char[a.length * 2];
        int k = 0;

        for (byte element : a) {
            // The byte is sign-extended to an int, so the mask after the shift is what keeps only
            // the high nibble: 0xAB (-85) gives 0xA and then 0xB, written as "AB".
            int b = (element >>> 4) & 0x0F;
            ch[k++] = hex[b];
            b = element & 0x0F;
            ch[k++] = hex[b];
        }

        return new String(ch);
    }
}
