/*
 * Keeps cache entries in three ChocolateCache tiers, stored as files in one work directory. A
 * temporary traveler tier serves timeSpan 1, and an inhabitant tier promotes heavily hit entries
 * into a permanent tier. Every public data method first calls ensureInitialized, which opens the
 * tiers on external storage when it is mounted and under the app cache directory otherwise, sized
 * from the volume's total capacity. Listeners must be set before the first data call, because they
 * are handed to the caches when they open. close() resets initialization, so the next call reopens
 * the files.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.taobao.cache.ChocolateCache;

import java.io.File;
import java.io.IOException;

/**
 *
 * 三级缓存管理器
 */

public class TieredCacheManager {

    /**
     * Used for any timeSpan other than 1; it must open for initialization to succeed, and it gets
     * 60% of the size budget.
     */
    private ChocolateCache inhabitantCache;
    /**
     * The timeSpan 1 tier, marked temporary; it is also required for initialization and gets 20%
     * of the budget.
     */
    private ChocolateCache travelerCache;
    /**
     * Optional tier that may be null after opening, so every use is null-checked; it is filled by
     * promotion in get() and gets 20% of the budget.
     */
    private ChocolateCache permanentCache;

    private String dirName = null;
    private String cacheId = null;
    /**
     * Set by each opening attempt that picks a storage location; uninstall needs it to know what
     * to delete.
     */
    private String workDirPath = null;
    /**
     * True only when the inhabitant and traveler caches both opened; close() resets it.
     */
    private boolean initialized = false;
    /**
     * Scales the external size budget; 0 skips external storage even when it is mounted.
     */
    private float sdcardSizeFactor = 1.0f;
    /**
     * Scales the internal size budget; 0 leaves the manager uninitialized when no external storage
     * is used.
     */
    private float appCacheSizeFactor = 1.0f;

    /**
     * Needed only for the internal fallback path, which cannot initialize without it.
     */
    private Context context;

    private CacheStatisticsListener statisticsListener;
    private FileCreateFailedListener fileCreateFailedListener;
    /**
     * Static, so updateFileNames in any instance with a cacheId changes the names that every
     * instance uses for later openings.
     */
    private static String travelerFileName = "chocolate4traveler.cache";
    private static String inhabitantFileName = "chocolate4inhabitan.cache";
    private static String permanentFileName = "chocolate4inhabitan.cache";

    public TieredCacheManager() {

    }

    public TieredCacheManager(final String dirName) {
        this.dirName = dirName;
    }

    public TieredCacheManager(final String cacheId, final String dirName) {
        this.dirName = dirName;
        this.cacheId = cacheId;
    }

    /**
     * Stores the application context rather than the one passed in; passing null throws.
     */
    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setSdcardSizeFactor(float sdcardSizeFactor) {
        this.sdcardSizeFactor = sdcardSizeFactor;
    }

    public void setAppCacheSizeFactor(float appCacheSizeFactor) {
        this.appCacheSizeFactor = appCacheSizeFactor;
    }

    /**
     * Ignored once initialized, because the caches received the listener when they opened.
     */
    public synchronized void setStatisticsListener(CacheStatisticsListener statisticsListener) {
        if(!initialized) {
            this.statisticsListener = statisticsListener;
        }
    }

    /**
     * Reaches the caches only at the next opening after close(); caches already open keep the
     * earlier listener.
     */
    public synchronized void setFileCreateFailedListener(FileCreateFailedListener fileCreateFailedListener) {
        this.fileCreateFailedListener = fileCreateFailedListener;
    }

    /**
     * Looks the key up in the permanent, inhabitant and traveler caches in turn
     * and reports the hit or miss to the statistics listener.
     */

    public ChocolateCache.CacheObject get(final String key, int itemId) {
        // These two exits come before the try, so they return null without reporting a hit or
        // miss.
        if (!ensureInitialized()) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        ChocolateCache.CacheObject result = null;
        try {
            if(permanentCache != null) {
                result = permanentCache.get(key, itemId);
            }
            if(result != null) {
                return result;
            } else {
                // inhabitantCache cannot be null here, because initialization succeeds only when
                // it opened.
                result = inhabitantCache.get(key, itemId);
            }
            if(result != null) {
                // Copies entries hit 20 or more times into the permanent tier; the inhabitant copy
                // stays in place.
                if (result.mHeated >= 20 && permanentCache != null) {//20次及以上命中，缓存到永久缓存
                    permanentCache.put(key, itemId, result.mData,
                            result.mDescription);
                }
                return result;
            } else {
                result = travelerCache.get(key, itemId);
                return result;
            }
        } finally {
            // Runs on every exit from the try, including the traveler lookup, so each real lookup
            // counts once as a hit or a miss.
            if(statisticsListener != null) {
                if(result != null) {
                    statisticsListener.onHitProportion(true);
                } else {
                    statisticsListener.onHitProportion(false);
                }
            }
        }
    }

    /**
     * Concatenates the traveler, inhabitant and permanent categories in that order and keeps
     * duplicates; for example, [3], [1, 2] and [2] give [3, 1, 2, 2]. Returns null when
     * uninitialized or when all three are empty or absent.
     */
    public int[] getCategories(final String key) {
        if (!ensureInitialized()) {
            return null;
        }
        int []travelerCategorys = travelerCache.getCategories(key);
        int []inhabitantCategorys = inhabitantCache.getCategories(key);
        int []permanentCategorys = null;
        if(permanentCache != null) {
            permanentCategorys = permanentCache.getCategories(key);
        }
        int length = 0;
        if(travelerCategorys != null) {
            length += travelerCategorys.length;
        }
        if(inhabitantCategorys != null) {
            length += inhabitantCategorys.length;
        }
        if(permanentCategorys != null) {
            length += permanentCategorys.length;
        }
        if(length == 0) {
            return null;
        }
        int[] categorys = new int[length];
        // Advances past each copied array, so the next array lands right after it.
        int startIndex = 0;
        if(travelerCategorys != null) {
            System.arraycopy(travelerCategorys, 0, categorys, startIndex, travelerCategorys.length);
            startIndex += travelerCategorys.length;
        }
        if(inhabitantCategorys != null) {
            System.arraycopy(inhabitantCategorys, 0, categorys, startIndex, inhabitantCategorys.length);
            startIndex += inhabitantCategorys.length;
        }
        if(permanentCategorys != null) {
            System.arraycopy(permanentCategorys, 0, categorys, startIndex, permanentCategorys.length);
        }
        return categorys;
    }

    /**
     * timeSpan 1 selects the traveler cache; any other value checks both the
     * permanent and the inhabitant cache.
     */
    public boolean contains(String key, int itemId, int timeSpan) {
        if (!ensureInitialized()) {
            return false;
        }
        if(timeSpan == 1) {
            return travelerCache.contains(key, itemId);
        } else {
            boolean r = false;
            if(permanentCache != null) {
                r = permanentCache.contains(key, itemId);
            }
            // Both tiers are queried, and either one holding the item gives true.
            return (inhabitantCache.contains(key, itemId) || r);
        }
    }

    /**
     * Opens the caches if needed, only to learn workDirPath, then closes them and deletes the
     * whole work directory. Returns false when no location was chosen or the deletion throws.
     */
    public boolean uninstall() {
        if(workDirPath == null) {
            ensureInitialized();
        }
        // Closing first releases the cache files; it also resets initialized, so later calls
        // reopen fresh files.
        close();
        String completeDirPath = workDirPath;
        if(completeDirPath == null) {
            return false;
        }
        String message = "uninstall file path : " + completeDirPath;
        try {
            deleteRecursively(completeDirPath);
            return true;
        } catch (IOException e) {
            // failure is reported through the return value
        }
        return false;
    }


    /**
     * Does nothing when the path is missing or is not a directory; otherwise it removes
     * subdirectories depth-first, then the files, then the directory itself.
     */
    private void deleteRecursively(String filepath) throws IOException {
        // get file handler 
        File file = new File(filepath);
        // check if the file is a directory
        if(file.exists() && file.isDirectory()) {
            //directory is empty, then delete it
            if(file.listFiles().length == 0) {
                file.delete();

            } else {

                //list all the directory contents
                File delFile[] = file.listFiles();
                for( File temp : delFile ) {
                    //recursive delete
                    if(temp.isDirectory()) deleteRecursively(temp.getAbsolutePath());
                    // Also runs for subdirectories, after the recursive call has emptied them.
                    temp.delete();
                }
            }
            file.delete();
        } 
    }

    /**
     *
     * Put cache object to cache
     */
    public boolean put(String key, int itemId, byte[] object, byte[] dapper, int timeSpan) {
        // For a timeSpan other than 1, the write goes to the permanent tier only when the item
        // already exists there, and to the inhabitant tier otherwise; new entries reach the
        // permanent tier only through promotion in get().
        if (!ensureInitialized()) {
            return false;
        }
        if(timeSpan == 1) {
            return travelerCache.put(key, itemId, object, dapper);
        } else {
            boolean r = false;
            if(permanentCache != null) {
                r = permanentCache.exists(key, itemId);
            }
            if(r) {
                return permanentCache.put(key, itemId, object, dapper);
            } else {
                return inhabitantCache.put(key, itemId, object, dapper);
            }
        }
    }

    /**
     * True only if every opened tier reports ready; a missing permanent tier does not count
     * against the result.
     */
    public boolean isReady() {
        if (!ensureInitialized()) {
            return false;
        }
        boolean result = true;
        if(permanentCache != null) {
            result = result && permanentCache.isReady();
        }
        result = result && travelerCache.isReady() && inhabitantCache.isReady();
        return result;
    }

    /**
     * Sums the sizes reported by every opened tier; returns 0 when initialization fails.
     */
    public long getSize() {
        if (!ensureInitialized()) {
            return 0;
        }
        long size = 0;
        if(permanentCache != null) {
            size += permanentCache.getSize();
        }
        size += travelerCache.getSize();
        size += inhabitantCache.getSize();
        return size;
    }

    /**
     * Resets the flag before closing, so the next data call reopens the caches; the fields keep
     * the closed instances until then.
     */
    public synchronized void close() {
        initialized = false;
        if(permanentCache != null) {
            permanentCache.close();
        }
        if(travelerCache != null) {
            travelerCache.close();
        }
        if(inhabitantCache != null) {
            inhabitantCache.close();
        }
    }

    // Inserts "_" + cacheId before the extension of each cache file name.
    private void updateFileNames() {
        // Without a cacheId the static names keep their defaults; for example, cacheId "u1" turns
        // the traveler name into chocolate4traveler_u1.cache.
        if(cacheId != null) {
            // Built from the literals, not the current fields, so repeated calls do not stack
            // suffixes.
            String flag = "chocolate4traveler.cache".substring(0, "chocolate4traveler.cache".indexOf("."));
            flag = flag + "_" + cacheId;
            flag += "chocolate4traveler.cache".substring("chocolate4traveler.cache".indexOf("."), "chocolate4traveler.cache".length());
            travelerFileName = flag;
            flag = "chocolate4inhabitan.cache".substring(0, "chocolate4inhabitan.cache".indexOf("."));
            flag = flag + "_" + cacheId;
            flag += "chocolate4inhabitan.cache".substring("chocolate4inhabitan.cache".indexOf("."), "chocolate4inhabitan.cache".length());
            inhabitantFileName = flag;
            flag = "chocolate4permanent.cache".substring(0, "chocolate4permanent.cache".indexOf("."));
            flag = flag + "_" + cacheId;
            flag += "chocolate4permanent.cache".substring("chocolate4permanent.cache".indexOf("."), "chocolate4permanent.cache".length());
            permanentFileName = flag;
        }
    }

    // Opens the caches on external storage when it is mounted, otherwise in the app cache directory.
    private synchronized boolean ensureInitialized() {
        // Fast path after a successful opening; a failed attempt leaves the flag false, so the
        // next call tries again.
        if (initialized) {
            return true;
        }

        String appCacheDirname = dirName;
        if(appCacheDirname == null) {
            // Default directory name when the constructor received none.
            appCacheDirname = "chocolate";
        }
        updateFileNames();
        String storageState = Environment.getExternalStorageState();
        if ((storageState != null) &&
                (storageState.equals(Environment.MEDIA_MOUNTED)) &&
                sdcardSizeFactor != 0) {
            String sdcardCacheRootDirPath =
                    Environment.getExternalStorageDirectory().getAbsolutePath();
            StatFs fs = new StatFs(sdcardCacheRootDirPath);
            // Uses the total capacity, not the free space; the cast to long comes before the
            // multiplication so the int block values cannot overflow.
            long size = (long) fs.getBlockSize() * fs.getBlockCount();
            // A 32 GiB volume with factor 1.0 gives about 168.4 million bytes; a 1 GiB volume
            // gives about 5.26 million, which the floor raises to 20 MiB.
            size = (long) (size * sdcardSizeFactor / 204);
            if (size < 20 * 1024 * 1024) {
                size = 20 * 1024 * 1024;
            }
            // Splits the budget 20/60/20; a 20 MiB budget gives 4194304 bytes each to traveler and
            // permanent and 12582912 to inhabitant.
            long longTermCacheSize = (long) (size * 0.2f);
            long tenMinuteCacheSize = (long) (size * 0.6f);
            long shortTermCacheSize = (long) (size * 0.2f);

            // Layout is root/dirName/cacheId; without a cacheId the files sit directly in
            // root/dirName.
            File shortTermWorkDir =
                    new File(new File(sdcardCacheRootDirPath, appCacheDirname),
                            cacheId == null ? "" : cacheId);
            workDirPath = shortTermWorkDir.getAbsolutePath();

            File travelerCacheFile = new File(shortTermWorkDir, travelerFileName);
            File inhabitantCacheFile = new File(shortTermWorkDir, inhabitantFileName);
            File permanentCacheFile = new File(shortTermWorkDir, permanentFileName);

            // Sizes are cast to int when passed to create.
            inhabitantCache = ChocolateCache.create(
                    inhabitantCacheFile.getAbsolutePath(), (int) tenMinuteCacheSize);
            travelerCache = ChocolateCache.create(travelerCacheFile.getAbsolutePath(),
                    (int) longTermCacheSize);
            permanentCache = ChocolateCache.create(permanentCacheFile.getAbsolutePath(),
                    (int) shortTermCacheSize);

            // Only the traveler tier is marked temporary.
            if(travelerCache != null) {
                travelerCache.setTemporary(true);
                travelerCache.setStatisticsListener(statisticsListener);
                travelerCache.setFileCreateFailedListener(fileCreateFailedListener);
            }
            if(inhabitantCache != null) {
                inhabitantCache.setStatisticsListener(statisticsListener);
                inhabitantCache.setFileCreateFailedListener(fileCreateFailedListener);
            }
            if(permanentCache != null) {
                permanentCache.setStatisticsListener(statisticsListener);
                permanentCache.setFileCreateFailedListener(fileCreateFailedListener);
            }

            // The permanent tier may fail to open without blocking initialization.
            initialized = ((inhabitantCache != null) &&
                    (travelerCache != null));
        } else {
            // Without a context, a cache directory or a nonzero factor, this returns the current
            // state and chooses no workDirPath on a first attempt, so uninstall then returns
            // false.
            if(context == null || appCacheSizeFactor == 0 || context.getCacheDir() == null) {
                return initialized;
            }
            String appCacheRootDirPath =
                    context.getCacheDir().getAbsolutePath();

            StatFs fs = new StatFs(appCacheRootDirPath);
            long size = (long) fs.getBlockSize() * fs.getBlockCount();
            // The internal budget divides by 512 and has a 5 MiB floor; a 4 GiB volume gives
            // 8388608 bytes, split into about 1677721, 5033164 and 1677721.
            size = (long) (size * appCacheSizeFactor / 512);
            if (size < 5 * 1024 * 1024) {
                size = 5 * 1024 * 1024;
            }
            long longTermCacheSize = (long) (size * 0.2f);
            long tenMinuteCacheSize = (long) (size * 0.6f);
            long shortTermCacheSize = (long) (size * 0.2f);

            File shortTermWorkDir =
                    new File(new File(appCacheRootDirPath, appCacheDirname),
                            cacheId == null ? "" : cacheId);
            workDirPath = shortTermWorkDir.getAbsolutePath();

            File travelerCacheFile = new File(shortTermWorkDir, travelerFileName);
            File inhabitantCacheFile = new File(shortTermWorkDir, inhabitantFileName);
            File permanentCacheFile = new File(shortTermWorkDir, permanentFileName);

            inhabitantCache = ChocolateCache.create(
                    inhabitantCacheFile.getAbsolutePath(), (int) tenMinuteCacheSize);
            travelerCache = ChocolateCache.create(travelerCacheFile.getAbsolutePath(),
                    (int) longTermCacheSize);
            permanentCache = ChocolateCache.create(permanentCacheFile.getAbsolutePath(),
                    (int) shortTermCacheSize);

            if(travelerCache != null) {
                travelerCache.setTemporary(true);
                travelerCache.setStatisticsListener(statisticsListener);
                travelerCache.setFileCreateFailedListener(fileCreateFailedListener);
            }
            if(inhabitantCache != null) {
                inhabitantCache.setStatisticsListener(statisticsListener);
                inhabitantCache.setFileCreateFailedListener(fileCreateFailedListener);
            }
            if(permanentCache != null) {
                permanentCache.setStatisticsListener(statisticsListener);
                permanentCache.setFileCreateFailedListener(fileCreateFailedListener);
            }

            // Same success rule as the external branch.
            initialized = ((inhabitantCache != null) &&
                    (travelerCache != null));
        }
        return initialized;
    }
}
