/*
 * Loads URLs into typed results of T. Local files are tried first, then network downloads, and the
 * subclass turns raw bytes into T. `fetch` and `fetchMultiple` each run one background task on the
 * AsyncTask thread pool. For each URL the task asks `lookUpFileByUrl` for a cached file, reads it
 * with `file2Bytes` and passes it to `convertFile`. URLs with no usable file go to
 * `CommonDownloader`; the bytes are written with `saveBytes2File`, stored in `mFileCache` under
 * the URL, converted, and reported through `FetchListener` on the main thread. `mFileCache` and
 * `mLocalFileCacheDir` are shared state: `lookUpFileByUrl` creates them lazily and `clearCache`
 * rebuilds them.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个数据下载器的抽象类.
 *
 * <p>内部已经提供文件缓存管理.子类需要实现的几个抽象方法包括:
 *
 * <p>1.方法承载业务需要处理的数据转换方法.
 *
 * <p>2.提供子文件夹名称.
 *
 * <p>3.提供业务标识.
 *
 * @param <T> 处理文件业务后最终期望拿到的数据.转换逻辑由子类实现.
 */
public abstract class IFetcher<T> {

  /**
   * Capacity given to both FileCache constructions in this class: 64 × 1024 × 1024 = 67,108,864
   * bytes.
   */
  private static final long FILE_CAPACITY = 64 * 1024 * 1024;
  /**
   * Guards the delete-and-rebuild in `clearCache`, while `lookUpFileByUrl` locks on the fetcher
   * instance itself.
   */
  private final Object mLock = new Object();
  private Context mContext;
  /**
   * Null until the first lookup, so the `store` calls after a download check it before use.
   */
  private FileCache mFileCache;
  private File mLocalFileCacheDir;

  /**
   * Keeps only the application context, so a fetcher held past an Activity does not pin that
   * Activity.
   */
  protected IFetcher(Context context) {
    mContext = context.getApplicationContext();
  }

  /**
   * 查找资源是否存在本地文件.
   */
  private synchronized File lookUpFileByUrl(String url) {
    // Directory and cache are built on first use, because `getCachedDir()` and `getBizName()` are
    // subclass methods. A failed `initialize()` is swallowed and the lookup still runs against the
    // cache object.
    if (mLocalFileCacheDir == null) {
      mLocalFileCacheDir = getLocalDownloadCacheDir(mContext);
    }
    if (mFileCache == null) {
      mFileCache = new FileCache(mContext, mLocalFileCacheDir, getBizName(), FILE_CAPACITY);
      try {
        mFileCache.initialize();
      } catch (Exception e) {
        // 初始化失败时忽略
      }
    }
    // A miss returns null so the caller downloads. A hit whose file is gone or unreadable wipes
    // this business's whole cache, not just that entry.
    FileCache.CacheEntry entry = mFileCache.lookup(url);
    if (entry == null) {
      return null;
    } else {
      File file = entry.cacheFile;
      if (file != null && file.canRead()) {
        return file;
      } else {
        clearCache();
        return null;
      }
    }
  }

  /**
   * Reads the whole file in 1024-byte chunks. On IOException it returns null, which the fetch
   * paths treat like an empty file.
   */
  private byte[] file2Bytes(File file) {
    byte[] bytes = null;
    try {
      FileInputStream inputStream = new FileInputStream(file);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      byte[] buff = new byte[1024];
      int len;
      while ((len = inputStream.read(buff)) != -1) {
        baos.write(buff, 0, len);
      }
      inputStream.close();
      baos.close();
      bytes = baos.toByteArray();
    } catch (IOException e) {
      Log.e("DIVA_EXT", "[IFetcher] file2Bytes error", e);
    }
    return bytes;
  }

  /**
   * Re-resolves the cache directory on every call. The file name comes from the array's identity
   * hash, so identical content saved twice gets two names. Null bytes or a write error give null,
   * and the caller then skips `store` but still converts the data.
   */
  private File saveBytes2File(byte[] bytes) {
    mLocalFileCacheDir = getLocalDownloadCacheDir(mContext);
    File file;
    try {
      file = new File(mLocalFileCacheDir.getAbsolutePath() + File.separator + bytes.hashCode());
      FileOutputStream fos = new FileOutputStream(file);
      fos.write(bytes);
      fos.close();
    } catch (Exception e) {
      Log.e("DIVA_EXT", "[IFetcher] saveBytes2File error", e);
      file = null;
    }
    return file;
  }

  /**
   * Each URL is served from cache when possible, and the rest are downloaded in one batch. The
   * listener gets a URL-to-T map: on success it has every URL, on failure whatever was gathered.
   */
  public void fetchMultiple(final List<String> src, final FetchListener<Map<String, T>> listener) {

    new AsyncTask<Void, Void, Void>() {

      @Override
      protected Void doInBackground(Void... params) {
        Map<String, T> result = new HashMap<String, T>();
        List<String> toBeDownloaded = new ArrayList<String>();
        for (String url : src) {
          File file = lookUpFileByUrl(url);
          if (file == null) {
            toBeDownloaded.add(url);
          } else {
            byte[] fileInByte = file2Bytes(file);
            if (null == fileInByte || fileInByte.length <= 0) {
              toBeDownloaded.add(url);
              // An empty cached file clears the entire cache, so later URLs in this same loop miss
              // and are downloaded too.
              clearCache();
            } else {
              T parserResult = convertFile(fileInByte);
              if (parserResult == null) {
                // A conversion failure re-queues the URL for download but leaves the cache
                // untouched.
                toBeDownloaded.add(url);
              } else {
                result.put(url, parserResult);
              }
            }
          }
        }
        // Everything came from cache, so this is a success; an empty `src` also lands here with an
        // empty map.
        if (toBeDownloaded.size() <= 0) {
          dispatchFetchSuccess(listener, new FetchEvent<>(result));
        } else {
          CommonDownloader.DownLoadResponse response =
              new CommonDownloader(mContext).downloadImages(toBeDownloaded);
          // Any failed download aborts the batch. The event carries only the cache hits, and
          // nothing downloaded is stored.
          if (!response.allSucceed || response.result == null) {
            dispatchFetchFailure(listener, new FetchEvent<>(result));
          } else {
            Map<String, byte[]> downloaded = (Map<String, byte[]>) response.result;
            for (String key : downloaded.keySet()) {
              byte[] data = downloaded.get(key);
              File file = saveBytes2File(data);
              if (mFileCache != null && file != null) {
                mFileCache.store(key, file);
              }
              T parserResult = convertFile(data);
              if (parserResult != null) {
                result.put(key, parserResult);
              }
            }
            // The check counts results against list entries. Example: 3 URLs, 2 cache hits, 1
            // download whose conversion returns null gives size 2 < 3, so failure is reported with
            // the 2 results. A URL repeated in `src` is one map key but two list entries.
            if (result.isEmpty() || result.size() < src.size()) {
              dispatchFetchFailure(listener, new FetchEvent<>(result));
              return null;
            }
            dispatchFetchSuccess(listener, new FetchEvent<>(result));
          }
        }
        return null;
      }
    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Single-URL version. A cache hit that converts succeeds at once; any other case falls through
   * to a download. Failure events carry a null result.
   */
  public void fetch(final String url, final FetchListener<T> listener) {
    new AsyncTask<Void, Void, Void>() {

      @Override
      protected Void doInBackground(Void... params) {
        File file = lookUpFileByUrl(url);
        if (file != null) {
          byte[] fileInByte = file2Bytes(file);
          // An empty cached file clears the cache. A file that converts to null is re-downloaded
          // without clearing.
          if (null == fileInByte || fileInByte.length <= 0) {
            clearCache();
          } else {
            T parserResult = convertFile(fileInByte);
            if (parserResult != null) {
              dispatchFetchSuccess(listener, new FetchEvent<>(parserResult));
              return null;
            }
          }
        }
        CommonDownloader.DownLoadResponse response = new CommonDownloader(mContext).downloadFile(url);
        if (!response.allSucceed || response.result == null) {
          dispatchFetchFailure(listener, new FetchEvent<T>(null));
        } else {
          byte[] data = (byte[]) response.result;
          File cacheFile = saveBytes2File(data);
          if (mFileCache != null && cacheFile != null) {
            mFileCache.store(url, cacheFile);
          }
          T parserResult = convertFile(data);
          if (parserResult != null) {
            dispatchFetchSuccess(listener, new FetchEvent<>(parserResult));
          } else {
            dispatchFetchFailure(listener, new FetchEvent<T>(null));
          }
        }
        return null;
      }
    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Posts to the main looper, so listener callbacks always run on the UI thread; a null listener
   * drops the event.
   */
  private void dispatchFetchSuccess(final FetchListener<?> listener, final FetchEvent event) {
    if (listener != null) {
      Handler mainHandler = new Handler(Looper.getMainLooper());
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          listener.onFetchSuccess(event);
        }
      });
    }
  }

  private void dispatchFetchFailure(final FetchListener<?> listener, final FetchEvent event) {
    if (listener != null) {
      Handler mainHandler = new Handler(Looper.getMainLooper());
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          listener.onFetchFailure(event);
        }
      });
    }
  }

  /**
   * 获取本地缓存目录, 位于应用缓存目录(或 files / 外部缓存目录)下 getCachedDir() 指定的子目录.
   */
  private File getLocalDownloadCacheDir(Context context) {
    // Root falls back from cache dir to files dir to external cache dir, with the subclass
    // subdirectory created under it if missing.
    File rootDir = context.getCacheDir();
    if (rootDir == null) {
      rootDir = context.getFilesDir();
    }
    if (rootDir == null) {
      rootDir = context.getExternalCacheDir();
    }
    File localMPEGRootDir = new File(rootDir, getCachedDir());
    if (!localMPEGRootDir.exists()) {
      localMPEGRootDir.mkdirs();
    }
    Log.i("DIVA_PLAYER", "[getLocalDownloadCacheDir] local mpeg root dir:" + localMPEGRootDir);
    return localMPEGRootDir;
  }

  /**
   * Deletes every file recorded for this business name, then starts a fresh FileCache in the same
   * directory; initialization errors are ignored.
   */
  private void clearCache() {
    Log.i("DIVA_EXT", "[FileFetcher clearCache]");
    synchronized (mLock) {
      mLocalFileCacheDir = getLocalDownloadCacheDir(mContext);
      FileCache.deleteFiles(mContext, mLocalFileCacheDir, getBizName());
      mFileCache = new FileCache(mContext, mLocalFileCacheDir, getBizName(), FILE_CAPACITY);
      try {
        mFileCache.initialize();
      } catch (Exception ignore) {

      }
    }
  }

  /**
   * 提供业务的文件转换方法.
   */
  protected abstract T convertFile(byte[] bytes);

  /**
   * 提供文件存储的时候的文件夹名称.
   */
  protected abstract String getCachedDir();

  /**
   * 提供该业务的私有标识.
   */
  protected abstract String getBizName();

  public interface FetchListener<E> {

    /**
     * 获取成功.
     */
    void onFetchSuccess(FetchEvent<E> event);

    /**
     * 获取失败.
     */
    void onFetchFailure(FetchEvent<E> event);
  }

  /**
   * Result holder passed to listeners; for single fetches `result` is null on failure.
   */
  public static class FetchEvent<F> {

    public F result;

    public FetchEvent(F data) {
      this.result = data;
    }
  }
}
