/*
 * Generic base for fetching a URL's content as a value of type T. It checks a per-subclass
 * FileCache, reads the cached file into bytes and converts them with convertFile, and falls back
 * to CommonDownloader when the cache misses, the bytes are empty, or conversion returns null.
 * Downloaded bytes are written to a new file in the cache directory, stored in the cache under the
 * URL, then converted. Subclasses supply the cache name, the subdirectory and the conversion; work
 * runs on AsyncTask's thread pool and results are posted to the main looper.
 */
package com.taobao.android.diva.ext.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taobao.android.trade.template.db.FileCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class IFetcher<T> {
  /**
   * Capacity handed to FileCache: 67,108,864 bytes.
   */
  private static final long FILE_CAPACITY = 64 * 1024 * 1024L; // 64MB
  Context mContext;

  // Local Cache
  FileCache mFileCache;
  private File mLocalFileCacheDir;
  /**
   * Taken by clearCache; lookUpFileByUrl, being synchronized, holds the instance monitor instead
   * and calls clearCache while holding it.
   */
  private final Object mLock = new Object();


  protected IFetcher(Context context) {
    this.mContext = context.getApplicationContext();
  }


  /**
   * Returns the cached file for url if it exists and is readable, otherwise null; an entry with an
   * unreadable or missing file wipes the whole cache first.
   */
  final synchronized File lookUpFileByUrl(String url) {
    if (mLocalFileCacheDir == null) {
      mLocalFileCacheDir = getLocalDownloadCacheDir(mContext);
    }
    if (mFileCache == null) {
      mFileCache = new FileCache(mContext, mLocalFileCacheDir, getBizName(), FILE_CAPACITY);
      try {
        mFileCache.initialize();
      } catch (Exception e) {
      }
    }

    File file = null;
    FileCache.CacheEntry lookupEntry = mFileCache.lookup(url);
    if (null == lookupEntry) {
    } else {
      if (null != lookupEntry.cacheFile && lookupEntry.cacheFile.canRead()) {
        file = lookupEntry.cacheFile;
      } else {
        clearCache();
      }
    }

    return file;
  }


  /**
   * Reads the whole file through a 1 KB buffer; returns null on IOException, which callers treat
   * the same as an empty file.
   */
  final byte[] file2Bytes(File file) {
    byte[] bytes = null;
    try {
      InputStream inputStream = new FileInputStream(file);
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      byte[] buff = new byte[1024];
      int len = 0;
      while ((len = inputStream.read(buff)) != -1) {
        byteArrayOutputStream.write(buff, 0, len);
      }
      inputStream.close();
      byteArrayOutputStream.close();
      bytes = byteArrayOutputStream.toByteArray();
    } catch (IOException e) {
      Log.e("DIVA_EXT", "[IFetcher] file2Bytes error", e);
    }
    return bytes;
  }

  /**
   * The name comes from bytes.hashCode(), which for arrays is the identity hash, so it depends on
   * the array object rather than its content. Returns null if writing fails.
   */
  final File saveBytes2File(byte[] bytes) {
    File file = null;
    mLocalFileCacheDir = getLocalDownloadCacheDir(mContext);
    try {
      file = new File(mLocalFileCacheDir.getAbsolutePath() + File.separator + bytes.hashCode());
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      fileOutputStream.write(bytes);
      fileOutputStream.close();
    } catch (Exception e) {
      Log.e("DIVA_EXT", "[IFetcher] saveBytes2File error", e);
      file = null;
    }

    return file;
  }


  /**
   * Each URL is served from the cache when possible; all misses are downloaded together in one
   * CommonDownloader batch.
   */
  public void fetchMultiple(final List<String> urls, final FetchListener<Map<String, T>> fetchListener) {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... voids) {
        Map<String, T> result = new HashMap<>();
        List<String> needDownloadUrl = new ArrayList<>();
        for (String url : urls) {
          File file = lookUpFileByUrl(url);
          if (file == null) {
            needDownloadUrl.add(url);
          } else {
            byte[] bytes = file2Bytes(file);
            // Null or empty bytes wipe the cache for every URL; values already placed in result
            // are kept.
            if (bytes != null && bytes.length > 0) {
              T resId = convertFile(bytes);
              if (resId == null) {
                needDownloadUrl.add(url);
              } else {
                result.put(url, resId);
              }
            } else {
              needDownloadUrl.add(url);
              clearCache();
            }
          }
        }

        // Every URL came from the cache, so no download is needed.
        if (needDownloadUrl.size() <= 0) {
          dispatchFetchSuccess(fetchListener, new FetchEvent(result));
        } else {
          CommonDownloader commonDownloader = new CommonDownloader(mContext);
          CommonDownloader.DownLoadResponse response = commonDownloader.downloadImages(needDownloadUrl);

          // Downloaded data is stored and converted only when the downloader reports allSucceed;
          // otherwise the listener gets the cache-only partial map as a failure.
          if (response.allSucceed && response.result != null) {
            Set<String> succeedDownloadUrls = ((Map<String, byte[]>) response.result).keySet();
            for (String url : succeedDownloadUrls) {
              final byte[] bytes = ((Map<String, byte[]>) response.result).get(url);
              File file = saveBytes2File(bytes);
              {
                if (mFileCache != null && file != null) {
                  mFileCache.store(url, file);
                }
              }
              T resId = convertFile(bytes);
              if(resId!=null){
                result.put(url,resId);
              }
            }
            // Success needs one value per requested URL. For example, with 3 URLs and 2 converted
            // values this reports failure, and the event still carries the 2. Duplicate URLs
            // collapse in the map, so a list with duplicates always reports failure.
            if (result.isEmpty() || result.size() < urls.size()) {
              dispatchFetchFailure(fetchListener, new FetchEvent(result));
            } else {
              dispatchFetchSuccess(fetchListener, new FetchEvent(result));
            }
          } else {
            //下载失败
            dispatchFetchFailure(fetchListener, new FetchEvent(result));
          }
        }
        return null;
      }
    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }


  /**
   * A cached file whose bytes convert to null falls through to a download without clearing the
   * cache.
   */
  public void fetch(final String url, final FetchListener<T> fetchListener) {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... voids) {
        File file = lookUpFileByUrl(url);
        if (file != null) {
          byte[] bytes = file2Bytes(file);
          if (bytes != null && bytes.length > 0) {
            T result = convertFile(bytes);
            if (result != null) {
              dispatchFetchSuccess(fetchListener, new FetchEvent(result));
              return null;
            }
          } else {
            clearCache();
          }
        }

        CommonDownloader commonDownloader = new CommonDownloader(mContext);
        CommonDownloader.DownLoadResponse response = commonDownloader.downloadFile(url);
        if (response.allSucceed && response.result != null) {
          final byte[] download = (byte[]) response.result;
          File downloadFile = saveBytes2File(download);
          {
            if (mFileCache != null && downloadFile != null) {
              mFileCache.store(url, downloadFile);
            }
          }
          T result = convertFile(download);
          if (result != null) {
            dispatchFetchSuccess(fetchListener, new FetchEvent(result));
          } else {
            // Both failure paths send an event whose result is null.
            dispatchFetchFailure(fetchListener, new FetchEvent(null));
          }
        } else {
          //下载失败
          dispatchFetchFailure(fetchListener, new FetchEvent(null));
        }

        return null;
      }
    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Names the cache passed to FileCache and used by clearCache.
   */
  protected abstract String getBizName();

  /**
   * Returning null marks the bytes as unusable, which makes the fetch methods download again or
   * report failure.
   */
  protected abstract T convertFile(byte[] downLoadResponse);

  /**
   * Subdirectory of the app's cache dir that holds this fetcher's files.
   */
  protected abstract String getCachedDir();

  /**
   * Both callbacks arrive on the main thread.
   */
  public static interface FetchListener<E> {

    void onFetchSuccess(FetchEvent<E> event);

    void onFetchFailure(FetchEvent<E> event);
  }

  /**
   * Creates a main-looper Handler per dispatch; a null listener drops the event.
   */
  final void dispatchFetchSuccess(final FetchListener<?> fetchListener, final FetchEvent event) {
    if (fetchListener != null) {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new Runnable() {
        @Override
        public void run() {
          fetchListener.onFetchSuccess(event);
        }
      });
    }
  }

  final void dispatchFetchFailure(final FetchListener<?> fetchListener, final FetchEvent event) {
    if (fetchListener != null) {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new Runnable() {
        @Override
        public void run() {
          fetchListener.onFetchFailure(event);
        }
      });
    }
  }


  /**
   * Tries the cache dir, then the files dir, then the external cache dir, and returns the
   * getCachedDir() subdirectory, creating it if absent.
   */
  private File getLocalDownloadCacheDir(Context context) {
    // read /data/data/pkgname/cache
    File cacheDir = context.getCacheDir();
    // 异常？获取files
    if (cacheDir == null) {
      cacheDir = context.getFilesDir();
    }
    // 还在异常？取SD卡
    if (cacheDir == null) {
      cacheDir = context.getExternalCacheDir();
    }

    File mpegDir = new File(cacheDir, getCachedDir());
    if (!mpegDir.exists()) {
      mpegDir.mkdirs();
    }
    String msg = "[getLocalDownloadCacheDir] local mpeg root dir:" + mpegDir;
    return mpegDir;
  }

  /**
   * Re-resolves the directory, has FileCache delete what it holds for getBizName(), then builds
   * and initialises a fresh cache.
   */
  final void clearCache() {
    synchronized (mLock) {
      mLocalFileCacheDir = getLocalDownloadCacheDir(mContext);
      FileCache.deleteFiles(mContext, mLocalFileCacheDir, getBizName());
      mFileCache = new FileCache(mContext, mLocalFileCacheDir, getBizName(), FILE_CAPACITY);
      try {
        mFileCache.initialize();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Holds the converted value or map of values; null when a single fetch fails.
   */
  public static class FetchEvent<F> {
    public F result;

    public FetchEvent(F result) {
      this.result = result;
    }
  }
}
