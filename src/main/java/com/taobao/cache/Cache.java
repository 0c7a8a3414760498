package com.taobao.cache;

import android.content.Context;

/**
 * Facade over MultiCache. Every data call here passes a null id, so all of them address the same
 * id.
 */
public class Cache {
    private static final String TAG = "Cache";

    /**
     * 游客缓存，若系统缓存空间不足，此缓存可能会被清空。系统采用FIFO淘汰机制清空缓存。
     */
    public final static int TRAVELERS_CACHE = 1;

    /**
     * 居民数据，会长期保存，采用LRU淘汰机制。
     */
    public final static int INHABITANTS_CACHE = 2;

    /**
     * 缓存路径
     */
    private static String mCacheDir;

    /**
     * 环境上下文
     */
    private static Context mContext;

    /**
     * 设置缓存路径
     * @param cacheDir 缓存路径
     */
    public static void setCacheDir(String cacheDir) {
        // MultiCache receives the path only while it reports itself uninitialized. A later call
        // changes only the local field.
        mCacheDir = cacheDir;
        if (!MultiCache.isInited()) {
            MultiCache.setCacheDirs(cacheDir);
        }
    }

    /**
     * 设置环境上下文以支持多进程
     * @param ctx 环境上下文，可用于支持多进程
     */
    public static void supportMultiProcess(Context ctx) {
        // ctx must not be null. As with the path, MultiCache receives the context only before it
        // is initialized.
        mContext = ctx.getApplicationContext();
        if (!MultiCache.isInited()) {
            MultiCache.setContext(ctx);
        }
    }

    /**
     * 初始化缓存系统，需在使用Cache类的其他API前进行此调用。
     * @param context 环境上下文
     * @return true or false
     */
    public static boolean init(Context context) {
        // Call this before the other methods of this class.
        return MultiCache.init(context);
    }

    /**
     * 设置缓存的在SD卡空间中的使用比率
     * @param factor 对用户SD卡中可用空间的使用比率
     */
    public static void setSdcardFactor(float factor) {
        MultiCache.setSdcardFactor((String)null, factor);
    }

    /**
     * 设置缓存的在程序内部存储空间中的使用比率
     * @param factor 对系统提供的的可用存储空间的使用比率
     */
    public static void setAppCacheFactor(float factor) {
        MultiCache.setAppCacheFactor((String)null, factor);
    }

    /**
     * 设置统计数据的收集器
     * @param statistics CacheStatistics的实现者
     */
    public synchronized static void setStatistics(CacheStatistics statistics) {
        MultiCache.setStatistics((String)null, statistics);
    }
    public Cache() {
    }

    /**
     * 读取缓存对象
     * @param hashKey 与value相对应的hashKey
     * @param category 这个cache的具体文件类别,这里可以进行多文件类别存储,若在两个文件中都查询到,则最先找到的会被返回.更高效率的方式是,在知道文件类别的情况下,尽量输入真确的文件类别.
     * @return CacheObject 返回所有数据
     */
    public static ChocolateCache.CacheObject read(String hashKey, int category) {
        return MultiCache.read((String)null, hashKey, category);
    }

    public static ChocolateCache.CacheObject read(String hashKey) {
        // Category 0 is the value used by every overload that takes no category.
        return read(hashKey, 0);
    }

    /**
     * 找到此hashKey缓存对应的所有文件类别
     * @param hashKey 查找的hashKey
     * @return 文件的分类号
     */
    public static int[] hasCategorys(String hashKey) {
        return MultiCache.hasCategorys(null, hashKey);
    }

    /**
     * 删除指定键值对应项
     * @param hashKey 与value对对应的hashKey
     * @param category 这个cache的具体文件类别
     * @param cache_type 缓存类型。
     * @return true or false
     */
    public static boolean remove(String hashKey, int category, int cache_type) {
        return MultiCache.remove(null, hashKey, category, cache_type);
    }

    public static boolean remove(String hashKey, int cache_type) {
        return remove(hashKey, 0, cache_type);
    }

    /**
     * 以键值对的方式将缓存存放到系统之中
     * @param hashKey 与value对对应的hashKey
     * @param category 这个cache的具体文件类别,如果在指定文件类别找不到指定需要写入的hashkey,按照智能的方式选择文件类别写入文件中
     * @param value key对应的需要存放到系统之的缓存
     * @param meta 存放缓存value的元数据，比如etag，这里是用来存放meta信息的，该参数可为null。
     * @param cache_type 缓存类型。
     * @return true or false
     */
    public static boolean write(String hashKey, int category, byte[] value, byte[] meta, int cache_type) {
        return MultiCache.write(null, hashKey, category, value, meta, cache_type);
    }

    public static boolean write(String hashKey, byte[] value, byte[] meta, int cache_type) {
        return write(hashKey, 0, value, meta, cache_type);
    }
    
    /**
     * Writes with category 0 and no meta.
     */
    public static boolean write(String hashKey, byte[] value, int cache_type) {
        return write(hashKey, 0, value, null, cache_type);
    }

    /**
     * 清除系统中的缓存
     * @return true or false
     */
    public static boolean clear() {
        return MultiCache.clear(null);
    }

    /**
     * 获得系统中当前的缓存大小。
     * @return 系统当前占用的缓存大小
     */
    public static long getCacheSize() {
        return MultiCache.getCacheSize(null);
    }

    /**
     * 关闭缓存系统，一般在退出应用的时候调用此方法
     */
    public synchronized static void close() {
        MultiCache.close(null);
    }
}
