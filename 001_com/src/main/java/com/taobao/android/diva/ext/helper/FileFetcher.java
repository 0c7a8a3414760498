/*
 * Fetches a file for a URL through a size-bounded on-disk cache, downloading it on a miss. Each
 * fetch runs on one background HandlerThread. There it lazily creates the cache directory and
 * FileCache under mLock, and returns a readable cached file if one exists. Otherwise it hands a
 * task to DownloadTaskManager, whose success result is stored in the cache before being forwarded.
 * Listener callbacks are posted to the main thread. When the cache deletes a file, the directory
 * named by that file's MD5 under the Diva extract root is deleted as well.
 */
package com.taobao.android.diva.ext.helper;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.taobao.android.diva.player.model.PlayerConfig;
import com.taobao.android.diva.player.utils.EncryptUtils;
import com.taobao.android.diva.player.utils.FileUtils;
import com.taobao.android.trade.template.db.FileCache;

import java.io.File;

public class FileFetcher {
    private static final String DB_NAME = "detail_panorama_pic_db";

    /**
     * 64 × 1024 × 1024 = 67,108,864 bytes, the capacity handed to FileCache.
     */
    private static final long FILE_CAPACITY = 64 * 1024 * 1024L;

    private static volatile FileFetcher instance;

    private File mLocalFileCacheDir;

    private FileCache mFileCache;

    /**
     * Guards mLocalFileCacheDir and mFileCache. These are used by the background thread, by
     * clearCache and by download success callbacks.
     */
    private final Object mLock = new Object();

    private Handler mBackgroundHandler;

    private Handler mUIHandler;

    private HandlerThread mHandlerThread;

    private Context mContext;

    private FileFetcher(Context context) {
        mContext = context.getApplicationContext();
        mUIHandler = new Handler(Looper.getMainLooper());
        // A single background thread handles fetch requests one at a time, in the order they were
        // posted.
        mHandlerThread = new HandlerThread("local cache fetcher", Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        mBackgroundHandler = new Handler(mHandlerThread.getLooper());
    }

    public static FileFetcher getInstance(Context context) {
        if (instance == null) {
            synchronized (FileFetcher.class) {
                if (instance == null) {
                    instance = new FileFetcher(context);
                }
            }
        }
        return instance;
    }

    public void fetchFileByUrl(String url, final FetchListener listener) {
        fetchFileByUrl(url, listener, false);
    }

    public void fetchFileByUrl(final String url, final FetchListener listener, final boolean cacheOnly) {
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                FileCache.CacheEntry entry = null;

                synchronized (mLock) {
                    if (mLocalFileCacheDir == null) {
                        //创建文件缓存目录
                        mLocalFileCacheDir = getLocalDownloadCacheDir(mContext);
                    }
                    if (mFileCache == null) {
                        mFileCache = new FileCache(mContext, mLocalFileCacheDir, DB_NAME, FILE_CAPACITY);
                        mFileCache.setOnDeleteFileListener(new OnFileCacheDeleteImpl());
                        try {
                            // Initialization failures are ignored, and lookup still runs on the
                            // instance.
                            mFileCache.initialize();
                        } catch (Exception e) {
                            //ignore
                        }
                    }

                    entry = mFileCache.lookup(url);
                }

                if (entry != null) {
                    Log.d("DIVA_EXT", "[fetchFileByUrl] hit fileCache, cache tag: " + entry.tag + ",path:"
                            + entry.cacheFile);
                    File file = entry.cacheFile;
                    // A cached entry whose file is unreadable wipes the whole cache through
                    // clearCache. The fetch then falls through to a download, or to failure when
                    // cacheOnly is set.
                    if (file != null && file.canRead()) {
                        dispatchFetchSuccess(listener, new FetchEvent(file, url, true));
                        return;
                    } else {
                        clearCache();
                    }
                }

                // 如果仅取缓存，则直接返回失败。
                if (cacheOnly) {
                    dispatchFetchFailure(listener, new FetchEvent(null, url, false));
                    return;
                }
                // The download is written into the same directory that the FileCache manages.
                DownloadTaskManager.DownloadTask task = new DownloadTaskManager.DownloadTask(url,
                        mLocalFileCacheDir.getPath(), new DownloadListenerWrapper(listener));
                DownloadTaskManager.getInstance(mContext).addTask(task);
            }
        });
    }

    /**
     * Runs the callback on the main thread and does nothing for a null listener; the two sibling
     * dispatchers work the same way.
     */
    private void dispatchFetchSuccess(final FetchListener listener, final FetchEvent event) {
        if (listener != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFetchSuccess(event);
                }
            });
        }
    }

    private void dispatchFetchFailure(final FetchListener listener, final FetchEvent event) {
        if (listener != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFetchFailure(event);
                }
            });
        }
    }

    private void dispatchFetchProgress(final FetchListener listener, final int progress) {
        if (listener != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFetchProgress(progress);
                }
            });
        }
    }

    private class DownloadListenerWrapper implements DownloadTaskManager.DownloadListener {
        FetchListener fetchListener;

        DownloadListenerWrapper(FetchListener listener) {
            this.fetchListener = listener;
        }

        @Override
        public void onSuccess(String url, File file) {
            synchronized (mLock) {
                if (mFileCache != null) {
                    Log.i("DIVA_EXT", "download success, store file cache.");
                    // Stored under the URL, so the next fetch for that URL is found by lookup(url)
                    // and served with isHitCache true.
                    mFileCache.store(url, file);
                }
            }

            dispatchFetchSuccess(fetchListener, new FetchEvent(file, url, false));
        }

        @Override
        public void onFailure(String url) {
            dispatchFetchFailure(fetchListener, new FetchEvent(null, url, false));
        }

        @Override
        public void onProgress(int progress) {
            dispatchFetchProgress(fetchListener, progress);
        }
    }

    public interface FetchListener {
        void onFetchSuccess(FetchEvent event);

        void onFetchFailure(FetchEvent event);

        void onFetchProgress(int progress);
    }

    /**
     * file is null on failure, and isHitCache is true only for results served from the cache.
     */
    public static class FetchEvent {
        public File file;

        public String url;

        public boolean isHitCache;

        public FetchEvent(File file, String url, boolean isHitCache) {
            this.file = file;
            this.url = url;
            this.isHitCache = isHitCache;
        }
    }

    /**
     * Tries the internal cache dir, then the files dir, then the external cache dir, and places a
     * diva_mpeg subdirectory under the first one that is non-null.
     */
    private File getLocalDownloadCacheDir(Context context) {
        File cacheRootDir = mContext.getCacheDir();
        if (cacheRootDir == null) {
            cacheRootDir = mContext.getFilesDir();
        }

        if (cacheRootDir == null) {
            cacheRootDir = mContext.getExternalCacheDir();
        }

        File tmpDir = new File(cacheRootDir, "diva_mpeg");
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
        Log.i("DIVA_PLAYER", "[getLocalDownloadCacheDir] local mpeg root dir:" + tmpDir);
        return tmpDir;
    }

    /**
     * Deletes the cache files and database, then recreates and initializes a fresh FileCache with
     * a new delete listener, all under mLock.
     */
    private void clearCache() {
        Log.i("DIVA_EXT", "[FileFetcher clearCache]");
        synchronized (mLock) {
            mLocalFileCacheDir = getLocalDownloadCacheDir(mContext);
            FileCache.deleteFiles(mContext, mLocalFileCacheDir, DB_NAME);
            mFileCache = new FileCache(mContext, mLocalFileCacheDir, DB_NAME, FILE_CAPACITY);
            mFileCache.setOnDeleteFileListener(new OnFileCacheDeleteImpl());
            try {
                mFileCache.initialize();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    private class OnFileCacheDeleteImpl implements FileCache.OnDeleteFileListener {
        @Override
        public void beforeDeleteFile(File f) {
            // Runs before deletion because the MD5, and with it the name of the extracted
            // directory, is computed from the file's contents.
            File extractRootDir = PlayerConfig.getDivaExtractRootDir(mContext);
            String md5 = EncryptUtils.getFileMD5String(f);
            File jpegDir = new File(extractRootDir, md5);
            FileUtils.deleteDir(jpegDir);
            Log.e("DIVA_EXT", "[OnFileCacheDeleteImpl beforeDeleteFile]"
                    + "Delete Jpeg File dir: " + jpegDir + ", raw file: " + f);
        }

        @Override
        public void afterDeleteFile() {
        }
    }
}
