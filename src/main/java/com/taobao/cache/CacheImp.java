/*
 * Manages one cache library made of three ChocolateCache files: a FIFO traveler file, an
 * inhabitant file and an optional permanent file. Every public operation first calls init, which
 * opens the files once. It uses external storage when that is mounted and the SD factor is
 * nonzero, and otherwise the app cache directory, sizing each file from the volume's total space.
 * Reads try the permanent file, then the inhabitant file (copying hot entries into the permanent
 * one), then the traveler file. close clears the initialized flag, so the next operation reopens
 * the files.
 */
package com.taobao.cache;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class CacheImp {

    /**
     * 从sdcard中获取缓存时所指定的最小可用空间，若取出的可用空间少于这个值，则取其默认值MIN_SDCARD_CAPACITY
     */
    private static final int MIN_SDCARD_CAPACITY = 20 * 1024 * 1024;

    /**
     * 从程序内部存储空间中获取缓存时所指定的最小可用空间，若取出的可用空间少于这个值，则取其默认值MIN_APPCACHE_CAPACITY
     */
    private static final int MIN_APPCACHE_CAPACITY = 5 * 1024 * 1024;

    /**
     * 若缓存存储在SD卡中时，SD卡总空间除以此值得到缓存大小
     */
    private static final int SDCARD_PROPORTION = 204;

    /**
     * 若缓存存储在程序内部存储空间中时，内部存储总空间除以此值得到缓存大小
     */
    private static final int APPCACHE_PROPORTION = 512;

    /**
     * 默认缓存目录
     */
    private static final String DEFAULT_DIR = "chocolate";

    /**
     * 游客缓存，若系统缓存空间不足，此缓存可能会被清空。系统采用FIFO淘汰机制清空缓存。<br>
     * 该文件可用来存放需要随时被移除的缓存
     */
    private final static String TRAVELER_FILE = "chocolate4traveler.cache";

    /**
     * Static working copies of the three file names; reconstructFileName rewrites them for the
     * current id just before init builds paths from them.
     */
    private static String TMP_TRAVELER_FILE = TRAVELER_FILE;

    /**
     * 居民缓存，会长期保存，采用LRU淘汰机制。<br>
     * 该文件用来存放需要展示给用户的常用的用户界面图片
     */
    private final static String INHABITANT_FILE = "chocolate4inhabitan.cache";

    private static String TMP_INHABITANT_FILE = INHABITANT_FILE;

    /**
     * 永久缓存，采用LRU淘汰机制。<br>
     * 居民缓存中热度较高的对象会被写入此缓存。
     */
    private final static String PERMANENT_FILE = "chocolate4permanent.cache";

    private static String TMP_PERMANENT_FILE = PERMANENT_FILE;

    /**
     * 居民缓存系统占整个缓存系统的使用比率
     */
    private static final float INHABITANT_PROPORTION = 0.6f;

    /**
     * 游客缓存系统占整个缓存系统的使用比率
     */
    private static final float TRAVELER_PROPORTION = 0.2f;

    /**
     * 永久缓存文件占整个缓存系统的使用比率
     */
    private static final float PERMANENT_PROPORTION = 0.2f;

    /**
     * 居民缓存中对象的热度达到此值时，会被写入永久缓存
     */
    private static final int UPGRADE_THRESHOLD = 20;

    private final static String TAG = "Cache";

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
    private String sCacheDir = null;

    private String sId = null;

    private boolean sInited = false;

    private Context sContext;

    /**
     * 曝光统计
     */
    private CacheStatistics mStatistics;

    /**
     * 居民数据库
     */
    private ChocolateCache sInhabitantCache;

    /**
     * 游客数据库
     */
    private ChocolateCache sTravelerCache;

    /**
     * 永久数据库
     */
    private ChocolateCache sStorehouse;

    /**
     * Scale the share of space taken from external or internal storage; a value of 0 makes init
     * skip that storage.
     */
    private float sSdcardFactor = 1.0f;

    private float sAppCacheFactor = 1.0f;

    private IFileCreateFailed mFileCreateFailed;

    /**
     * The traveler, inhabitant and permanent files whose paths init last computed.
     */
    private File[] sCacheFiles = null;

    /**
     * 使用默认缓存目录的构造函数
     */
    public CacheImp() {
        
    }

    /**
     * 指定缓存目录的构造函数
     */
    public CacheImp(String cacheDir) {
        sCacheDir = cacheDir;
    }

    /**
     * 指定库标识符和缓存目录的构造函数
     * @param id 库的标识符
     * @param cacheDir 缓存目录
     */
    public CacheImp(String id, String cacheDir) {
        super();
        sCacheDir = cacheDir;
        sId = id;
    }

    public void setCacheDir(String cacheDir) {
        sCacheDir = cacheDir;
    }

    public String getCacheDir() {
        return sCacheDir;
    }

    public Context getContext() {
        return sContext;
    }

    /**
     * Only the application context is kept. It supplies the fallback storage location, and without
     * it and without external storage init fails.
     */
    public void supportMultiProcess(Context ctx) {
        sContext = ctx.getApplicationContext();
    }

    public void setSdcardFactor(float factor) {
        sSdcardFactor = factor;
    }

    public void setAppCacheFactor(float factor) {
        sAppCacheFactor = factor;
    }

    /**
     * 设置统计数据的收集器
     * @param statistics CacheStatistics的实现者
     */
    public synchronized void setStatistics(CacheStatistics statistics) {
        // Ignored once initialized, because init hands the collector to the three opened files and
        // a later change would not reach them.
        if (sInited)
            return;

        mStatistics = statistics;
    }

    /**
     * 设置位于缓存系统下的文件出现问题时回调给应用层的接口
     * @param listener 回调给应用层的接口
     */
    public synchronized void setFileCreateFailedListener(IFileCreateFailed listener) {
        mFileCreateFailed = listener;
    }

    /**
     * 读取缓存对象
     * @param hashKey 与value相对应的hashKey
     * @param category 这个cache的具体文件类别,这里可以进行多文件类别存储,若在两个文件中都查询到,则最先找到的会被返回.更高效率的方式是,在知道文件类别的情况下,尽量输入真确的文件类别.
     * @return CacheObject 返回所有数据
     */
    public ChocolateCache.CacheObject read(String hashKey, int category) {
        ChocolateCache.CacheObject cacheObj = null;

        // Returns null without touching the files or the statistics when init fails or the key is
        // null or empty. This return sits outside the try, so such calls are not counted as
        // misses.
        if (!init() || TextUtils.isEmpty(hashKey)) {
            return cacheObj;
        }

        try {
            // 把存储空间放到最前面减少查找次数
            if (sStorehouse != null) {
                cacheObj = sStorehouse.read(hashKey, category);
            }

            if (cacheObj == null) {
                cacheObj = sInhabitantCache.read(hashKey, category);

                if (cacheObj != null) {
                    // An inhabitant hit whose heat count is at least 20 is copied into the
                    // permanent file. The entry also stays in the inhabitant file, and the
                    // inhabitant object is what is returned.
                    if (cacheObj.mHeated >= UPGRADE_THRESHOLD && sStorehouse != null) {
                        sStorehouse.write(hashKey, category, cacheObj.mData, cacheObj.mDescription);
                    }
                    return cacheObj;
                }

                // Reached only when both the permanent and the inhabitant files miss.
                cacheObj = sTravelerCache.read(hashKey, category);
            }

            return cacheObj;

        } finally {
            if (mStatistics != null) {
                // Every call that reaches the try reports exactly one hit or miss, whichever file
                // answered.
                mStatistics.hitProportion((cacheObj != null) ? true : false);
            }
        }
    }

    public ChocolateCache.CacheObject read(String hashKey) {
        return read(hashKey, 0);
    }

    /**
     * 找到此hashKey缓存对应的所有文件类别
     * @param hashKey 查找的hashKey
     * @return 文件的分类号
     */
    public int[] hasCategorys(String hashKey) {
        int[] categorys = null;

        if (init()) {

            // Gathers the category numbers from each file that holds the key and concatenates them
            // in traveler, inhabitant, permanent order, keeping duplicates. For example, traveler
            // [0], inhabitant none and permanent [0, 3] give [0, 0, 3]. The result is null when no
            // file has the key or when init fails.
            int[] travelers = sTravelerCache.hasCategorys(hashKey);
            int[] inhabitants = sInhabitantCache.hasCategorys(hashKey);
            int[] storehouse = null;

            if (sStorehouse != null) {
                storehouse = sStorehouse.hasCategorys(hashKey);
            }

            int total = 0;

            if (travelers != null) {
                total += travelers.length;
            }

            if (inhabitants != null) {
                total += inhabitants.length;
            }

            if (storehouse != null) {
                total += storehouse.length;
            }

            if (total != 0) {
                categorys = new int[total];
                int fromIndex = 0;
                int toIndex = 0;

                if (travelers != null) {
                    System.arraycopy(travelers, fromIndex, categorys, toIndex, travelers.length);
                    toIndex += travelers.length;
                }

                if (inhabitants != null) {
                    System.arraycopy(inhabitants, fromIndex, categorys, toIndex, inhabitants.length);
                    toIndex += inhabitants.length;
                }

                if (storehouse != null) {
                    System.arraycopy(storehouse, fromIndex, categorys, toIndex, storehouse.length);
                }
            }
        }

        return categorys;
    }

    /**
     * 删除指定键值对应项
     * @param hashKey 与value对对应的hashKey
     * @param category 这个cache的具体文件类别
     * @param cache_type 缓存类型。
     * @return true or false
     */
    public boolean remove(String hashKey, int category, int cache_type) {
        boolean result = false;

        if (init()) {
            // TRAVELERS_CACHE touches only the traveler file. Any other cache_type value removes
            // the key from both the permanent and inhabitant files, and succeeds if either removal
            // did.
            if (cache_type == TRAVELERS_CACHE) {
                result = sTravelerCache.remove(hashKey, category);
            } else {
                boolean result1 = false;
                boolean result2 = false;

                if (sStorehouse != null) {
                    result1 = sStorehouse.remove(hashKey, category);
                }

                // Runs even when the permanent removal succeeded, so a promoted entry is deleted
                // from both files.
                result2 = sInhabitantCache.remove(hashKey, category);

                if (result1 || result2) {
                    result = true;
                }
            }

        }

        return result;
    }

    public boolean remove(String hashKey, int cache_type) {
        return remove(hashKey, 0, cache_type);
    }

    /**
     * 关闭该库，并删除所有在该库中cache文件
     * @return true or false
     */
    public boolean uninstall() {
        // Init runs first so the files' location is known, then close so no ChocolateCache holds
        // the files while they are deleted. With an id the whole <sId> directory is removed,
        // otherwise only the three files.
        init();
        File[] cacheFiles = sCacheFiles;
        close();

        boolean result = true;

        if (cacheFiles == null) {
            return result;
        }

        for (File cacheFile : cacheFiles) {
            // A file that exists but cannot be deleted makes the result false; files that were
            // never created are skipped.
            if (cacheFile.exists() && !cacheFile.delete()) {
                result = false;
            }
        }

        if (sId != null) {
            // This parent is the <sId> directory from cacheLibDir, so everything inside it is
            // removed, including files this library did not open.
            File cacheUninstallDir = cacheFiles[0].getParentFile();

            try {
                del(cacheUninstallDir.getAbsolutePath());
            } catch (IOException e) {
                result = false;
            }

            if (cacheUninstallDir.exists()) {
                result = false;
            }
        }

        return result;
    }

    /**
     * 删除该id下的所有cache数据
     * @param filepath
     * @throws IOException
     */
    private void del(String filepath) throws IOException {
        // Deletes a directory tree depth-first. Failures of individual deletes are ignored here,
        // which is why uninstall checks afterwards whether the directory still exists. A path that
        // is not an existing directory is left alone.
        File f = new File(filepath);

        if (f.exists() && f.isDirectory())// 判断是否存在
        {
            if (f.listFiles().length == 0)// 若目录下没有文件则直接删除
            {
                f.delete();
            } else // 若有则把文件放进数组，并判断是否有下级目录
            {
                File delFile[] = f.listFiles();

                for (File element : delFile) {
                    if (element.isDirectory()) {
                        del(element.getAbsolutePath());// 递归调用del方法并取得子目录路径
                    }

                    element.delete();// 删除文件
                }
            }

            f.delete();
        }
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
    public boolean write(String hashKey, int category, byte[] value, byte[] meta, int cache_type) {
        boolean result = false;

        if (init()) {
            // Traveler writes go straight to the traveler file. Other types update the permanent
            // file only when it already holds the key; new keys always go to the inhabitant file
            // and reach the permanent file only through promotion in read.
            if (cache_type == TRAVELERS_CACHE) {
                result = sTravelerCache.write(hashKey, category, value, meta);
            } else {
                if (sStorehouse != null) {
                    result = sStorehouse.hasCache(hashKey, category);
                }

                if (result) {
                    result = sStorehouse.write(hashKey, category, value, meta);
                } else {
                    result = sInhabitantCache.write(hashKey, category, value, meta);
                }
            }
        }

        return result;
    }

    public boolean write(String hashKey, byte[] value, byte[] meta, int cache_type) {
        return write(hashKey, 0, value, meta, cache_type);
    }

    public boolean write(String hashKey, byte[] value, int cache_type) {
        return write(hashKey, 0, value, null, cache_type);
    }

    /**
     * 删除该库的数据
     * @return true or false
     */
    public boolean clear() {
        // Clears the permanent, traveler and inhabitant files in that order and stops at the first
        // failure, leaving the remaining files uncleared.
        return (init() && (sStorehouse != null ? sStorehouse.clear() : true) && sTravelerCache.clear() && sInhabitantCache.clear());
    }

    /**
     * 获取该库的cache大小
     * @return 总共空间所占字节数
     */
    public long getCacheSize() {
        long size = 0;

        if (init()) {
            if (sStorehouse != null) {
                size += sStorehouse.getCacheSize();
            }

            // The permanent file counts only when it was opened; the result is 0 when init fails.
            size += sTravelerCache.getCacheSize() + sInhabitantCache.getCacheSize();
        }

        return size;
    }

    /**
     * 关闭该库的缓存，这里并不删除文件。
     */
    public synchronized void close() {
        // Clearing the flag first means the next operation re-runs init and reopens all three
        // files; the closed objects are not set to null.
        sInited = false;

        if (sStorehouse != null) {
            sStorehouse.close();
        }

        if (sTravelerCache != null) {
            sTravelerCache.close();
        }

        if (sInhabitantCache != null) {
            sInhabitantCache.close();
        }
    }

    private void reconstructFileName() {
        // Inserts _<sId> before the first dot of each base name, so with id "img" the traveler
        // file becomes chocolate4traveler_img.cache. With a null id the names are left as they
        // are.
        if (sId != null) {
            int index = TRAVELER_FILE.indexOf(".");
            String tmp_str = TRAVELER_FILE.substring(0, index);
            tmp_str += "_" + sId;
            TMP_TRAVELER_FILE = tmp_str
                    + TRAVELER_FILE.substring(TRAVELER_FILE.indexOf("."), TRAVELER_FILE.length());

            index = INHABITANT_FILE.indexOf(".");
            tmp_str = INHABITANT_FILE.substring(0, index);
            tmp_str += "_" + sId;
            TMP_INHABITANT_FILE = tmp_str
                    + INHABITANT_FILE.substring(INHABITANT_FILE.indexOf("."), INHABITANT_FILE.length());

            index = PERMANENT_FILE.indexOf(".");
            tmp_str = PERMANENT_FILE.substring(0, index);
            tmp_str += "_" + sId;
            TMP_PERMANENT_FILE = tmp_str
                    + PERMANENT_FILE.substring(PERMANENT_FILE.indexOf("."), PERMANENT_FILE.length());
        }
    }

    private File cacheLibDir(String cacheHomeDir, String dirName) {
        File dir = new File(cacheHomeDir, dirName);
        // With an id the files get their own subdirectory: home "/h", dirName "d" and id "x" give
        // /h/d/x.
        return (sId != null) ? new File(dir, sId) : dir;
    }

    private synchronized boolean init() {
        // 1. 创建文件
        if (sInited) {
            return sInited;
        }

        String dirName = sCacheDir;

        if (dirName == null) {
            dirName = DEFAULT_DIR;
        }

        reconstructFileName();

        File travelerCache = null;
        File inhabitantCache = null;
        File permanentCache = null;

        long BLOCKS2_ALL = 0;
        long TRAVELERS_CACHE_SIZE = 0;
        long INAHBITANTS_CACHE_SIZE = 0;
        long PERMANENT_CACHE_SIZE = 0;

        String state = android.os.Environment.getExternalStorageState();

        // 优先选择从SDcard中放数据
        if ((state != null) && state.equals(Environment.MEDIA_MOUNTED) && (sSdcardFactor != 0f)) {
            String cacheHomeDir = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
            StatFs fs2 = new StatFs(cacheHomeDir);
            long BLOCKSIZE2 = fs2.getBlockSize();
            long BLOCKCOUNT2 = fs2.getBlockCount();

            // The budget is the volume's total bytes times the factor, divided by 204 and raised
            // to at least 20 MiB. It is then split 20/60/20 among the traveler, inhabitant and
            // permanent files.
            BLOCKS2_ALL = (long) (BLOCKCOUNT2 * BLOCKSIZE2 * sSdcardFactor / SDCARD_PROPORTION);

            if (BLOCKS2_ALL < MIN_SDCARD_CAPACITY) {
                BLOCKS2_ALL = MIN_SDCARD_CAPACITY;
            }

            TRAVELERS_CACHE_SIZE = (long) (BLOCKS2_ALL * TRAVELER_PROPORTION);
            INAHBITANTS_CACHE_SIZE = (long) (BLOCKS2_ALL * INHABITANT_PROPORTION);
            PERMANENT_CACHE_SIZE = (long) (BLOCKS2_ALL * PERMANENT_PROPORTION);
            // Files live under <home>/<dirName>/<sId>/, or <home>/<dirName>/ without an id.
            File libDir = cacheLibDir(cacheHomeDir, dirName);
            travelerCache = new File(libDir, TMP_TRAVELER_FILE);
            inhabitantCache = new File(libDir, TMP_INHABITANT_FILE);
            permanentCache = new File(libDir, TMP_PERMANENT_FILE);
            sCacheFiles = new File[] { travelerCache, inhabitantCache, permanentCache };
            // The opened files receive the collector and listener held at this moment, which is
            // why setStatistics is refused after init.
            sInhabitantCache = ChocolateCache.open(inhabitantCache.getAbsolutePath(), (int) INAHBITANTS_CACHE_SIZE);
            sTravelerCache = ChocolateCache.open(travelerCache.getAbsolutePath(), (int) TRAVELERS_CACHE_SIZE);
            sStorehouse = ChocolateCache.open(permanentCache.getAbsolutePath(), (int) PERMANENT_CACHE_SIZE);

            if (sTravelerCache != null) {
                // Only the traveler file is switched to FIFO eviction.
                sTravelerCache.set2FIFO(true);
                sTravelerCache.setStatistics(mStatistics);
                sTravelerCache.setFileDeleteListener(mFileCreateFailed);
            }

            if (sInhabitantCache != null) {
                sInhabitantCache.setStatistics(mStatistics);
                sInhabitantCache.setFileDeleteListener(mFileCreateFailed);
            }

            if (sStorehouse != null) {
                sStorehouse.setStatistics(mStatistics);
                sStorehouse.setFileDeleteListener(mFileCreateFailed);
            }

            // Success needs only the inhabitant and traveler files. The permanent file may be
            // null, which is why every other method null-checks it.
            if (sInhabitantCache != null && sTravelerCache != null) {
                sInited = true;
            }

            return sInited;
        } else if ((sContext != null) && (sAppCacheFactor != 0f)) {
            // Without a cache directory init fails and the library stays uninitialized; the next
            // operation tries again.
            if (sContext.getCacheDir() == null)     // getCacheDir() 可能返回 null
                return sInited ;

            String cacheHomeDir = sContext.getCacheDir().getAbsolutePath();
            StatFs fs2 = new StatFs(cacheHomeDir);
            long BLOCKSIZE2 = fs2.getBlockSize();
            long BLOCKCOUNT2 = fs2.getBlockCount();
            // Worked example: a 1 GiB internal volume with factor 1.0 gives 1073741824 / 512 =
            // 2097152 bytes. That is below the 5 MiB floor, so the budget becomes 5242880, and the
            // files get 1048576, 3145728 and 1048576 bytes.
            BLOCKS2_ALL = (long) (BLOCKCOUNT2 * BLOCKSIZE2 * sAppCacheFactor / APPCACHE_PROPORTION);

            if (BLOCKS2_ALL < MIN_APPCACHE_CAPACITY) {
                BLOCKS2_ALL = MIN_APPCACHE_CAPACITY;
            }

            TRAVELERS_CACHE_SIZE = (long) (BLOCKS2_ALL * TRAVELER_PROPORTION);
            INAHBITANTS_CACHE_SIZE = (long) (BLOCKS2_ALL * INHABITANT_PROPORTION);
            PERMANENT_CACHE_SIZE = (long) (BLOCKS2_ALL * PERMANENT_PROPORTION);
            File libDir = cacheLibDir(cacheHomeDir, dirName);
            travelerCache = new File(libDir, TMP_TRAVELER_FILE);
            inhabitantCache = new File(libDir, TMP_INHABITANT_FILE);
            permanentCache = new File(libDir, TMP_PERMANENT_FILE);
            sCacheFiles = new File[] { travelerCache, inhabitantCache, permanentCache };
            sInhabitantCache = ChocolateCache.open(inhabitantCache.getAbsolutePath(), (int) INAHBITANTS_CACHE_SIZE);
            sTravelerCache = ChocolateCache.open(travelerCache.getAbsolutePath(), (int) TRAVELERS_CACHE_SIZE);
            sStorehouse = ChocolateCache.open(permanentCache.getAbsolutePath(), (int) PERMANENT_CACHE_SIZE);

            if (sTravelerCache != null) {
                sTravelerCache.set2FIFO(true);
                sTravelerCache.setStatistics(mStatistics);
                sTravelerCache.setFileDeleteListener(mFileCreateFailed);
            }

            if (sInhabitantCache != null) {
                sInhabitantCache.setStatistics(mStatistics);
                sInhabitantCache.setFileDeleteListener(mFileCreateFailed);
            }

            if (sStorehouse != null) {
                sStorehouse.setStatistics(mStatistics);
                sStorehouse.setFileDeleteListener(mFileCreateFailed);
            }

            if (sInhabitantCache != null && sTravelerCache != null) {
                sInited = true;
            }

            return sInited;
        }

        // Reached when external storage is unusable and there is either no context or an app cache
        // factor of 0. read, write, remove and clear then return null or false.
        return sInited;
    }
}
