/*
 * Fetches a file for a URL, serving it from a disk-backed FileCache when a readable entry exists
 * and otherwise downloading it through DownloadTaskManager into the cache directory. Each lookup
 * runs on a private background HandlerThread, and each listener callback is posted to the main
 * looper. The cache and its directory are created lazily on the first fetch and are guarded by
 * mLock, which clearCache and the download success callback also take before touching the cache.
 * When the cache deletes a file, OnFileCacheDeleteImpl also removes the extracted directory named
 * after that file's MD5.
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
   * Capacity handed to FileCache: 64 * 1024 * 1024 = 67,108,864 bytes.
   */
  private static final long FILE_CAPACITY = 64 * 1024 * 1024L; // 64MB
  Context mContext;

  // Local Cache
  FileCache mFileCache;
  File mLocalFileCacheDir;
  /**
   * Guards mLocalFileCacheDir and mFileCache, which the fetch runnable, clearCache and
   * DownloadListenerWrapper.onSuccess all read or replace.
   */
  final Object mLock = new Object();

  /**
   * volatile so the double-checked locking in getInstance never hands out a partly constructed
   * instance.
   */
  private volatile static FileFetcher instance;
  private Handler mBackgroundHandler;
  private Handler mUIHandler;
  private HandlerThread mHandlerThread;



  /**
   * Keeps only the application context so the singleton holds no Activity; start() must run before
   * getLooper(), which returns the thread's looper only once the thread is running.
   */
  private FileFetcher(Context context) {
    this.mContext = context.getApplicationContext();
    this.mUIHandler = new Handler(Looper.getMainLooper());
    this.mHandlerThread = new HandlerThread("local cache fetcher", Process.THREAD_PRIORITY_BACKGROUND);
    mHandlerThread.start();
    this.mBackgroundHandler = new Handler(mHandlerThread.getLooper());
  }

  /**
   * Only the context passed on the very first call is used; later contexts are ignored.
   */
  public static FileFetcher getInstance(Context context) {
    if (null == instance) {
      synchronized (FileFetcher.class) {
        if (null == instance) {
          instance = new FileFetcher(context);
        }
      }
    }
    return instance;
  }



  /**
   * Same as the three-argument form with cacheOnly false, so a cache miss leads to a download.
   */
  public void fetchFileByUrl(final String url, final FetchListener fetchListener) {
    this.fetchFileByUrl(url, fetchListener, false);
  }

  /**
   * With cacheOnly true a miss is reported as a failure without touching the network; in every
   * case the listener is called on the main thread.
   */
  public void fetchFileByUrl(final String url, final FetchListener fetchListener, boolean cacheOnly) {
    mBackgroundHandler.post(new Runnable() {
      @Override
      public void run() {
        FileCache.CacheEntry lookupEntry;
        // Lazy creation and lookup share one lock so clearCache cannot swap the cache between
        // them.
        synchronized (mLock) {
          if (mLocalFileCacheDir == null) {
            mLocalFileCacheDir = getLocalDownloadCacheDir(mContext);
          }
          if (mFileCache == null) {
            mFileCache = new FileCache(mContext, mLocalFileCacheDir, DB_NAME, FILE_CAPACITY);
            mFileCache.setOnDeleteFileListener(new OnFileCacheDeleteImpl());
            try {
              mFileCache.initialize();
            } catch (Exception e) {
            }
          }
          lookupEntry = mFileCache.lookup(url);
        }

        // An entry whose file is null or unreadable wipes the whole cache, and control then falls
        // through to the download or cache-only failure path below.
        if (null != lookupEntry) {
          String msg = "[fetchFileByUrl] hit fileCache, cache tag: " + lookupEntry.tag + ",path:" + lookupEntry.cacheFile;
          File bizDirctory = lookupEntry.cacheFile;
          if (bizDirctory != null
              && bizDirctory.canRead()) {
            dispatchFetchSuccess(fetchListener, new FetchEvent(bizDirctory, url, true));
            return;
          } else {
            clearCache();
          }
        }
        if(cacheOnly){
          dispatchFetchFailure(fetchListener, new FetchEvent(null, url, false));
        }else{
          // mLocalFileCacheDir is non-null here, since it was set inside the lock above or by
          // clearCache; the wrapper stores the finished file into the cache before reporting.
          final DownloadTaskManager.DownloadTask task = new DownloadTaskManager.DownloadTask(url, mLocalFileCacheDir.getPath(), new DownloadListenerWrapper(fetchListener));
          DownloadTaskManager.getInstance(mContext).addTask(task);
        }

      }
    });
  }

  /**
   * Posts to the main thread; a null listener means the event is dropped.
   */
  final void dispatchFetchSuccess(final FetchListener fetchListener, final FetchEvent event) {
    if (fetchListener != null) {
      mUIHandler.post(new Runnable() {
        @Override
        public void run() {
          fetchListener.onFetchSuccess(event);
        }
      });
    }
  }

  final void dispatchFetchFailure(final FetchListener fetchListener, final FetchEvent event) {
    if (fetchListener != null) {
      mUIHandler.post(new Runnable() {
        @Override
        public void run() {
          fetchListener.onFetchFailure(event);
        }
      });
    }
  }

  private void dispatchFetchProgress(final FetchListener fetchListener, final int progress) {
    if (fetchListener != null) {
      mUIHandler.post(new Runnable() {
        @Override
        public void run() {
          fetchListener.onFetchProgress(progress);
        }
      });
    }
  }


  /**
   * Tries the internal cache dir, then the files dir, then the external cache dir, and returns a
   * "diva_mpeg" subdirectory of the first one that is non-null, creating it if needed.
   */
  final File getLocalDownloadCacheDir(Context context) {
    // read /data/data/pkgname/cache
    File cacheDir = mContext.getCacheDir();
    // 异常？获取files
    if (cacheDir == null) {
      cacheDir = mContext.getFilesDir();
    }
    // 还再异常？取SD卡
    if (cacheDir == null) {
      cacheDir = mContext.getExternalCacheDir();
    }

    File mpegDir = new File(cacheDir, "diva_mpeg");
    if (!mpegDir.exists()) {
      mpegDir.mkdirs();
    }
    String msg = "[getLocalDownloadCacheDir] local mpeg root dir:" + mpegDir;
    return mpegDir;
  }

  /**
   * Re-resolves the directory, has FileCache delete what it holds under DB_NAME, and builds a
   * fresh, initialised cache with the delete listener attached again.
   */
  final void clearCache() {
    synchronized (mLock) {
      mLocalFileCacheDir = getLocalDownloadCacheDir(mContext);
      FileCache.deleteFiles(mContext, mLocalFileCacheDir, DB_NAME);
      mFileCache = new FileCache(mContext, mLocalFileCacheDir, DB_NAME, FILE_CAPACITY);
      mFileCache.setOnDeleteFileListener(new OnFileCacheDeleteImpl());
      try {
        mFileCache.initialize();
      } catch (Exception e) {
      }
    }
  }

  /**
   * All three callbacks arrive on the main thread.
   */
  public static interface FetchListener {

    void onFetchSuccess(FetchEvent event);

    void onFetchFailure(FetchEvent event);

    void onFetchProgress(int progress);
  }


  /**
   * Bridges download callbacks to a FetchListener, storing a successful file under its URL first
   * so the next fetch for that URL hits the cache.
   */
  class DownloadListenerWrapper implements DownloadTaskManager.DownloadListener {
    FetchListener fetchListener;

    DownloadListenerWrapper(FetchListener fetchListener) {
      this.fetchListener = fetchListener;
    }

    @Override
    public void onSuccess(final String downLoadUrl, final File file) {
      synchronized (mLock) {
        if (mFileCache != null) {
          mFileCache.store(downLoadUrl, file);
        }
      }
      dispatchFetchSuccess(fetchListener, new FetchEvent(file, downLoadUrl, false));
    }

    @Override
    public void onFailure(final String url) {
      dispatchFetchFailure(fetchListener, new FetchEvent(null, url, false));
    }

    @Override
    public void onProgress(int progress) {
      dispatchFetchProgress(fetchListener, progress);
    }
  }

  /**
   * Before the cache deletes a file, removes the directory under PlayerConfig's extract root whose
   * name is the MD5 string of that file.
   */
  class OnFileCacheDeleteImpl implements FileCache.OnDeleteFileListener {
    @Override
    public void beforeDeleteFile(File file) {
      File rootDir = PlayerConfig.getDivaExtractRootDir(mContext);
      String fileMd5 = EncryptUtils.getFileMD5String(file);
      File file2Delete = new File(rootDir, fileMd5);
      FileUtils.deleteDir(file2Delete);
      Log.e("DIVA_EXT","[OnFileCacheDeleteImpl beforeDeleteFile]Delete Jpeg File dir: " + file2Delete + ", raw file: " + file);
    }

    @Override
    public void afterDeleteFile() {

    }
  }

  /**
   * isHitCache is true only for cache hits; file is null on failure.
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
}
