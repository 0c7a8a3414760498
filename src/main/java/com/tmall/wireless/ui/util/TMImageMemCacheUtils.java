/*
 * Keeps two process-wide bitmap caches with byte budgets, and a one-time small-memory verdict. The
 * first getMemCache call builds both caches from the application context and runs the memory
 * check; before that, the thumb helpers do nothing and return null. putToThumbCache decodes a
 * downsampled copy of a large image and stores it under the URL with its size suffix cut off by
 * UrlParser. getThumbCache looks thumbs up with the same cut, so variants of one image share a
 * thumb. Each cache registers for trim callbacks and shrinks or empties itself under memory
 * pressure.
 */
package com.tmall.wireless.ui.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentCallbacks;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.tmall.wireless.mui.log.Logger;

public class TMImageMemCacheUtils {

    private static Boolean smallMemory = null;
    private static TMMemCache memCache = null;

    /**
     * Runs once, because the null check makes later calls no-ops. The verdict combines screen
     * width with the per-app heap class in MB. For example, width 720 with memoryClass 96 takes
     * the middle branch and counts as small, while width 600 with 96 does not.
     */
    private static void detectSmallMemory(Context context) {
        if (smallMemory == null) {
            smallMemory = false;
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            int memoryClass = am.getMemoryClass();
            ScreenInfo dm = ScreenInfo.getInstance(context);
            int width = dm.getScreenWidth();
            if( width < 720 ) {
                if(memoryClass <= 64)
                    smallMemory = true;
            }
            else if( width < 1080 ) {
                if(memoryClass < 128)
                    smallMemory = true;
            }
            else {
                if(memoryClass < 128)
                    smallMemory = true;
            }
        }
    }

    /**
     * Unboxes the Boolean set by detectSmallMemory, which first runs inside getMemCache.
     */
    public static boolean isSmallMemory() {
        return smallMemory;
    }

    /**
     * LruCache wrapper whose size unit is bytes of bitmap pixel data, so maxSize is a byte budget.
     */
    public static class TMMemCache {
        int maxSize;
        LruImageCache lruCache;
        /**
         * Running total of bytes passed to set. Evictions, removals and trims don't lower it.
         */
        int memSize;
        ComponentCallbacks memCallbacks = null;
        Context appContext = null;
        int putCount = 0;

        protected class LruImageCache extends LruCache<String, CacheEntry> {
            public LruImageCache(int maxSize) {
                super(maxSize);
            }

            @Override
            protected void entryRemoved(boolean evicted, String key,
                    CacheEntry oldValue, CacheEntry newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
            }

            /**
             * Charges each entry its stored pixel byte count. A null drawable or bitmap costs 0,
             * which is logged with a stack trace but still returned; LruCache rejects only
             * negative sizes.
             */
            @Override
            protected int sizeOf(String key, CacheEntry entry) {
                //是否考虑不同系统手机的差异？？或者改用bytesCount更精确？？
                int res = entry.getSize();
                Logger.Logv("TMImageMemCache", "sizeOf:" + res + ",key=" + key);
                if( res<=0 ) {
                    try {
                        throw new Exception("res:" + res);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return res;
            }
        };

        @SuppressLint("NewApi")
        public TMMemCache(Context context, int maxSize) {
            lruCache = new LruImageCache(maxSize);
            this.maxSize = maxSize;
            if (context != null) {
                // ComponentCallbacks2 and registerComponentCallbacks exist only from API 14, so
                // older devices get no trim handling.
                if (Build.VERSION.SDK_INT >= 14) {
                    //register callback for memory warning
                    memCallbacks = new ComponentCallbacks2() {
                        @Override
                        public void onConfigurationChanged(Configuration newConfig) {
                        }

                        @Override
                        public void onLowMemory() {
                        }

                        @Override
                        public void onTrimMemory(int level) {
                            Logger.Logd("TMImageMemCache", "on critical memory!!!!! level "+level);
                            report();
                            // Among the framework levels, only RUNNING_MODERATE and RUNNING_LOW
                            // fall below this threshold and take the gentle path.
                            // RUNNING_CRITICAL, UI_HIDDEN and the background levels drop every
                            // entry.
                            if(level >= TRIM_MEMORY_RUNNING_CRITICAL) {
                                lruCache.evictAll();
                            }
                            else {
                                gentleTrim();
                            }
                        }
                    };

                    context.registerComponentCallbacks(memCallbacks);
                }
                if (context != null) {
                    // Kept so finalize can unregister the callback.
                    appContext = context.getApplicationContext();
                }
            }
        }

        public int getMaxSize() {
            return maxSize;
        }

        /**
         * Shrinks to a quarter of the budget, and only when the cache currently holds more than
         * that. With the 10000000-byte budget from getMemCache, the target is 2500000 bytes, and
         * least recently used entries go first.
         */
        public void gentleTrim() {
            int originalSize = lruCache.size();
            final int newSize = maxSize / 4;
            if(newSize < originalSize) {
                lruCache.trimToSize(newSize);
            }
        }

        @SuppressLint("NewApi")
        @Override
        protected void finalize() throws Throwable {
            if (appContext != null && Build.VERSION.SDK_INT >= 14 && memCallbacks != null) {
                appContext.unregisterComponentCallbacks(memCallbacks);
            }
            super.finalize();
        }

        /**
         * cache entry
         *
         */
        class CacheEntry{
            int size = 0;
            BitmapDrawable drawable;
            CacheEntry(BitmapDrawable d) {
                drawable = d;
                size = bitmapSize(d);
            }

            int getSize() {
                return size;
            }
        }



        /**
         * Pixel bytes are row stride times height. For example, a 100×100 ARGB_8888 bitmap has
         * 400-byte rows and costs 40000. Null input gives 0.
         */
        private int bitmapSize(BitmapDrawable d) {
            int size = 0;
            if(d != null) {
                Bitmap bm = d.getBitmap();
                if (bm != null) {
                    size = bm.getRowBytes() * bm.getHeight();
                }
            }
            return size;
        }

        /**
         * Locks on lruCache so set and getThumb run one at a time. A put that pushes the total
         * past the budget evicts least recently used entries until it fits.
         */
        public void set(String key, BitmapDrawable bitmap) {
            Log.w("TMImageMemCache", "image add to memory:" + key);
            CacheEntry entry = new CacheEntry(bitmap);
            putCount++;
            memSize += bitmapSize(bitmap);
            synchronized(lruCache) {
                lruCache.put(key, entry);
            }
        }

        /**
         * Returns null both on a miss and when the stored entry has no drawable; only a hit logs
         * the cache statistics. A lookup counts as a use, which moves the key to most recently
         * used.
         */
        public BitmapDrawable getThumb(String key) {
            Logger.Logv("TMImageMemCache", "getThumb:"+key);
            BitmapDrawable res = null;
            CacheEntry entry = null;
            synchronized(lruCache) {
                entry = lruCache.get(key);
            }
            if(entry == null) {
                Logger.Logv("TMImageMemCache", "getThumb: miss entry is null");
            }
            else if(entry.drawable == null) {
                Logger.Logv("TMImageMemCache", "getThumb: miss drawable is null");
            }
            else {
                res = entry.drawable;
                String str = "thumbCache total size:" + lruCache.size() + "missCount:" + lruCache.missCount() + ",create:" + lruCache.createCount() + ",hit:" + lruCache.hitCount() + ",evict:" + lruCache.evictionCount();
                Logger.Logv("TMImageMemCache", "report:" + str);
            }
            return res;
        }

        public String report() {
            String ret = "size:" + lruCache.size() + ",create:" + lruCache.createCount() + ",hit:" + lruCache.hitCount() + ",evict:" + lruCache.evictionCount() ;
            Logger.Logv("TMImageMemCache", "report:" + ret);
            return ret;
        }

        public void clear(String url) {
            if(lruCache != null) {
                lruCache.remove(url);
            }
        }
    }


    /**
     * Second cache, holding only downsampled thumbs and created together with memCache.
     */
    private static TMMemCache thumbCache = null;
    /**
     * Decode target in pixels, computed once from the thumb cache budget; 0 means not yet
     * computed.
     */
    private static int thumbSampleSize = 0;
    /**
     * Images whose width and height are both below this value get no thumb.
     */
    public static final int THUMB_START_WIDTH = 270;

    /**
     * Created once, from the application context, with a 10000000-byte budget, together with the
     * thumb cache of the same budget. Small-memory detection happens at the same moment.
     */
    public static TMMemCache getMemCache(Context context) {
        if (memCache == null) {
            memCache = new TMMemCache(context.getApplicationContext(), 10000000);
            thumbCache = new TMMemCache(context.getApplicationContext(), 10000000);
            detectSmallMemory(context.getApplicationContext());
        }
        return memCache;
    }

    /**
     * opts must already carry outWidth and outHeight, as from a bounds-only decode. This method
     * switches opts to a full decode and overwrites inSampleSize, so the caller's options object
     * is changed.
     */
    public static void putToThumbCache(String url, byte []data, Options opts) {
        if(thumbCache == null || url == null) {
            return;
        }
        if(opts.outWidth<THUMB_START_WIDTH && opts.outHeight<THUMB_START_WIDTH  ) {
            return;
        }
        // Cuts the size and quality suffix so all variants of one image share one thumb key.
        UrlParser parser = UrlParser.parse(url, true);
        BitmapDrawable thumb = getThumbCache(parser.oriUrl);
        if(thumb != null) {
            return;
        }
        opts.inJustDecodeBounds = false;
        if(thumbSampleSize <= 0) {
            // With the 10000000-byte budget: 10000000 / 400 = 25000, the square root gives 158,
            // and the clamp lowers that to 100.
            int maxSize = thumbCache.getMaxSize()/400;
            thumbSampleSize = (int)Math.sqrt(maxSize);
            if(thumbSampleSize < 80) {
                thumbSampleSize = 80;
            }
            if(thumbSampleSize > 100) {
                thumbSampleSize = 100;
            }
        }
        opts.inSampleSize = com.taobao.phenix.c.a.a.findBestSampleSize(opts.outWidth, opts.outHeight, thumbSampleSize, thumbSampleSize);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        thumb = new BitmapDrawable(bitmap);
        thumbCache.set(parser.oriUrl, thumb);
    }

    /**
     * Returns null while the thumb cache has not been created or when url is null. For example,
     * a.jpg_120x120.jpg and a.jpg_400x400.jpg both look up a.jpg.
     */
    public static BitmapDrawable getThumbCache(String url){
        BitmapDrawable res = null;
        if(thumbCache != null && url!=null) {
            UrlParser parser = UrlParser.parse(url, true);
            res = thumbCache.getThumb(parser.oriUrl);
        }
        return res;
    }
}
