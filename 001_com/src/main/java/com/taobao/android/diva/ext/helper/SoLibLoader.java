/*
 * Decides whether the panorama native library can be used and gets it loaded, tracking progress in
 * the process-wide `sSoLibLoadStatus`. `isFeatureEnable` returns true only once the status is
 * INITIALIZED; otherwise it may start background work. The local path looks up the .so in
 * `mFileCache` under `LIB_URL`, checks its MD5, applies the `SoLibDaemon` crash guard, and loads
 * it through `BitmapProvider`. The remote path runs on Wi‑Fi only through the injected
 * `IHttpDownloader`. This class is the listener: on finish it checks the zip MD5, unzips the .so
 * into `mLibDir`, checks that MD5, caches it and loads it. `setHttpDownloader` must be called
 * before any remote load.
 */
package com.taobao.android.diva.ext.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.android.diva.core.BitmapProvider;
import com.taobao.android.diva.ext.adapter.IHttpDownloader;
import com.taobao.android.diva.ext.model.SoLibLoadStatus;
import com.taobao.android.diva.ext.utils.HardwareUtils;
import com.taobao.android.diva.ext.utils.ZipUtils;
import com.taobao.android.diva.player.utils.EncryptUtils;
import com.taobao.android.diva.player.utils.NetworkUtils;
import com.taobao.android.trade.template.db.FileCache;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SoLibLoader, 负责下载/载入全景 SDK core 依赖的 JNI 库.
 *
 * <p>注意 该下载器的下载完全由内部实现, 下载的压缩包解析后得到 SO 库. 使用一个独立的目录管理缓存.
 */
public class SoLibLoader implements DownloadListener {

  /**
   * Expected MD5 of the downloaded zip, compared against `EncryptUtils` output in
   * `loadLibFromLocalZip`.
   */
  private static final String LIB_ZIP_MD5 = "53b0e73b6f5eb7922a6f344de8502537";
  /**
   * Expected MD5 of the extracted .so, checked both after unzip and before every load.
   */
  private static final String LIB_SO_MD5 = "833925c555c67499ae5fc393eb15994f";
  private static final String SO_DOWNLOAD_DIR_NAME =
      "diva" + File.separator + "libs";
  private static final String ZIP_DOWNLOAD_DIR_NAME = "diva" + File.separator + "downloads";
  private static final String DB_NAME = "detail_panorama_lib_db";
  private static final String LIB_URL =
      "https://cdn.example/uploaded/LB1SRvsOVXXXXbdXVXXXXXXXXXX.zip";
  /**
   * The guard in `loadLibFromLocal` uses `>`: a stored count of 3 still loads, and 4 or more marks
   * the feature NOT_SUPPORTED.
   */
  private static final int MAX_CRASH_TIMES = 3; //最大 crash 次数
  private static final long FILE_CAPACITY = 16 * 1024 * 1024;
  private static volatile SoLibLoader instance;
  /**
   * Static and volatile, so the state outlives the instance and is seen by callers and background
   * threads alike.
   */
  private static volatile SoLibLoadStatus sSoLibLoadStatus = SoLibLoadStatus.STATUS_UNDEFINED;
  private final Context mContext;
  private final File mLibDir;
  private final File mDownloadDir;
  private FileCache mFileCache;
  private IHttpDownloader mDownloader;
  /**
   * Only one download may be in flight. It is taken in `loadLibFromRemote` and released by the
   * error callback or after the zip is processed.
   */
  private AtomicBoolean libDownloadTaskLock = new AtomicBoolean(false);

  private SoLibLoader(Context context) {
    mContext = context.getApplicationContext();
    mLibDir = getSoLibDir(SO_DOWNLOAD_DIR_NAME);
    mDownloadDir = getSoLibDir(ZIP_DOWNLOAD_DIR_NAME);
    mFileCache = new FileCache(context, mLibDir, DB_NAME, FILE_CAPACITY);
    try {
      mFileCache.initialize();
    } catch (Exception ignore) {
      //
    }
  }

  public static SoLibLoader getInstance(Context context) {
    if (instance == null) {
      synchronized (SoLibLoader.class) {
        if (instance == null) {
          instance = new SoLibLoader(context);
        }
      }
    }
    return instance;
  }

  /**
   * SO 初始化, 该初始化是异步的, 即不保证第一次使用该方法返回即可获取到对应的特性状态.
   *
   * <p>初始化的主要步骤是 1.优先去 file cache 中找 SO 所在的 url 对应的本地 SO 文件, 校验 MD5 后加载.
   * 2. 若本地没有对应的 SO 库, 则在 wifi 下去远程下载对应的 zip 文件, 下载成功后解压并校验,
   * 成功后仅缓存 SO 文件并加载.
   *
   * @return <code>true</code> 若 SO 库已被初始化, 否则 <code>false</code>.
   */
  public boolean isFeatureEnable() {
    // Only INITIALIZED returns true. UNDEFINED and SO_TO_BE_DOWNLOAD start background work and
    // return false, so callers must ask again later.
    final boolean[] canEnableFeature = {false};
    switch (sSoLibLoadStatus) {
      case STATUS_INITIALIZED:
        canEnableFeature[0] = true;
        break;
      case STATUS_UNDEFINED:
        AsyncTask.execute(new Runnable() {
          @Override public void run() {
            // With no gyroscope, or too old an API or too little memory, the feature is marked
            // NOT_SUPPORTED, a status in which this switch starts no further work.
            if(!isPhoneSupport()) {
              sSoLibLoadStatus = SoLibLoadStatus.STATUS_NOT_SUPPORTED;
            } else {
              loadLib();
            }
          }
        });
        break;
      case STATUS_NOT_SUPPORTED:
        break;
      // Downloaded or downloading: the download callbacks will move the status on, so nothing is
      // started here.
      case STATUS_SO_DOWNLOADED:
        break;
      case STATUS_SO_DOWNLOADING:
        break;
      case STATUS_SO_TO_BE_DOWNLOAD:
        AsyncTask.execute(new Runnable() {
          @Override public void run() {
            loadLibFromRemote();
          }
        });
        break;
      default:
        // do nothing
    }
    return canEnableFeature[0];
  }

  /**
   * 检查手机是否支持全景模块功能. 依据传感器/内存情况/系统版本声明.
   */
  public boolean isPhoneSupport() {
    // check gyro sensor.
    SensorManager sensorManager =
        (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    if (sensor == null) {
      Log.e("DIVA_EXT", "[isPhoneSupport]: false, no gyro sensor.");
      return false;
    }
    int currentApiVersion = Build.VERSION.SDK_INT;
    long totalMemory = HardwareUtils.readTotalMemory();
    Log.i("DIVA_EXT",
        "[isPhoneSupport]currentApiVersion:" + currentApiVersion + ", totalMemory:" + totalMemory);
    // Needs API level 19 or higher and a `HardwareUtils.readTotalMemory()` value of at least
    // 1500000.
    return currentApiVersion >= 19 && totalMemory >= 1500000;
  }

  public synchronized void loadLib() {
    // The cached entry is keyed by the zip URL even though the stored file is the extracted .so.
    FileCache.CacheEntry entry = mFileCache.lookup(LIB_URL);
    if (entry == null) {
      loadLibFromRemote();
    } else {
      File file = entry.cacheFile;
      if (file == null || !file.exists()) {
        loadLibFromRemote();
      } else {
        boolean result = loadLibFromLocal(file.getAbsolutePath());
        Log.d("DIVA_EXT", "[loadLib] so lib initialized? :" + result);
      }
    }
  }

  /**
   *
   * @param path so lib path
   */
  private synchronized boolean loadLibFromLocal(String path) {
    Log.d("DIVA_EXT", "[loadLibFromLocal] path:" + path);
    File soFile = new File(path);
    try {
      // An MD5 mismatch or any throwable clears the lib cache and sets SO_TO_BE_DOWNLOAD, so the
      // next `isFeatureEnable` call starts a download.
      String md5 = EncryptUtils.getFileMD5String(soFile);
      Log.e("DIVA_EXT", "[loadLibFromLocal] check so MD5, so MD5 : " + md5
          + "file length: " + soFile.length());
      if (!LIB_SO_MD5.equals(md5)) {
        sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD;
        Log.e("DIVA_EXT", "[loadLibFromLocal] check MD5 failed, so md5:" + md5);
        clearLibCache();
        return false;
      }
    } catch (Throwable throwable) {
      Log.e("DIVA_EXT", "[loadLibFromLocal] exception:" + throwable.toString());
      sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD;
      clearLibCache();
      return false;
    }

    // The counter is committed before `loadExternalSo` and lowered only after it returns. A native
    // crash during loading therefore leaves it raised, and after more than 3 such crashes loading
    // is skipped.
    SoLibDaemon daemon = SoLibDaemon.getInstance(mContext);
    if(daemon.getSoLoadCrashTimes() > MAX_CRASH_TIMES) {
      sSoLibLoadStatus = SoLibLoadStatus.STATUS_NOT_SUPPORTED;
      return false;
    } else {
      daemon.incrementSoLoadCrashTimes();
      BitmapProvider.loadExternalSo(path);
      daemon.decrementSoLoadCrashTimes();
      // The final status comes from `isJniSupport()` after the load attempt, not from the load
      // call itself.
      boolean jniSupport = BitmapProvider.isJniSupport();
      sSoLibLoadStatus =  jniSupport ?  SoLibLoadStatus.STATUS_INITIALIZED : SoLibLoadStatus.STATUS_NOT_SUPPORTED;
      Log.i("DIVA_EXT", "[loadLibFromLocal] load lib success?:" + (jniSupport));
      return  jniSupport;
    }
  }

  private synchronized void loadLibFromRemote() {
    Log.d("DIVA_EXT", "[loadLibFromRemote]");
    // 检测网络情况, 仅在 wifi 下下载
    NetworkUtils.NetworkType type = NetworkUtils.getNetworkType(mContext);
    // Off Wi‑Fi the status is left unchanged, so a later `isFeatureEnable` call retries from the
    // same state.
    if (type != NetworkUtils.NetworkType.NETWORK_WIFI) {
      Log.d("DIVA_EXT", "[loadLibFromRemote] connect type is not wifi, abort downloading.");
    } else {
      // `compareAndSet` lets only the caller that flips false to true start a download; concurrent
      // callers return without doing anything.
      if(libDownloadTaskLock.compareAndSet(false, true)) {
        mDownloader.startDownload(LIB_URL, this, mDownloadDir.getAbsolutePath());
        sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_DOWNLOADING;
        Log.d("DIVA_EXT", "[loadLibFromRemote] start downloading lib.");
      }
    }
  }

  /**
   * 返回so 库下载的位置.
   */
  private File getSoLibDir(String name) {
    // Prefers the files dir and falls back to the cache dir; returns null when both are
    // unavailable.
    File parent = mContext.getFilesDir();
    if (parent == null) {
      parent = mContext.getCacheDir();
    }
    if (parent == null) {
      return null;
    }
    File file = new File(parent, name);
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  /**
   * Deletes the files recorded under `DB_NAME` and starts a fresh FileCache in `mLibDir`;
   * initialization errors are ignored.
   */
  public synchronized void clearLibCache() {
    FileCache.deleteFiles(mContext, mLibDir, DB_NAME);
    mFileCache = new FileCache(mContext, mLibDir, DB_NAME, FILE_CAPACITY);
    try {
      mFileCache.initialize();
    } catch (Exception e) {

    }
  }

  @Override public void onDownloadProgress(int i) {
    Log.d("DIVA_EXT", "[onDownloadProgress] progress : " + i);
  }

  @Override public void onDownloadError(String s, int i, String s1) {
    Log.d("DIVA_EXT", "[onDownloadError] url: " + s + ", msg:" + s1);
    // Resets to SO_TO_BE_DOWNLOAD and releases the download lock, so the next `isFeatureEnable`
    // call retries.
    sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD;
    libDownloadTaskLock.set(false);
  }

  @Override public void onDownloadFinish(String url, final String filePath) {
    Log.d("DIVA_EXT", "[onDownloadFinish] url : " + url + ",filePath=" + filePath);
    // DOWNLOADED keeps `isFeatureEnable` idle while the zip is processed off the callback thread.
    // The lock is released after processing whatever the outcome.
    sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_DOWNLOADED;

    AsyncTask.execute(new Runnable() {
      @Override public void run() {
        Log.d("DIVA_EXT", "[onDownloadFinish] load so lib from zip:" + filePath);
        if(TextUtils.isEmpty(filePath)) {
          libDownloadTaskLock.set(false);
        } else {
          loadLibFromLocalZip(filePath);
          libDownloadTaskLock.set(false);
        }
      }
    });
  }

  private synchronized void loadLibFromLocalZip(String zipFilePath) {
    try {
      File file = new File(zipFilePath);
      String md5 = EncryptUtils.getFileMD5String(file);
      Log.e("DIVA_EXT", "[onDownloadFinish] md5: " + md5 + ", file length:" + file.length());
      // A wrong zip hash deletes the zip and asks for a fresh download.
      if (!LIB_ZIP_MD5.equals(md5)) {
        sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD;
        file.delete();
        Log.e("DIVA_EXT", "[onDownloadFinish] check MD5 failed, return.");
        return;
      }
      try {
        mFileCache.initialize();
      } catch (Exception e) {
        //
      }
      // Only `.so` entries are extracted into `mLibDir`, and only the first one returned is
      // verified and used.
      List<File> soLibList = ZipUtils.unzip(zipFilePath, mLibDir.getAbsolutePath(), ".so");
      if(soLibList != null && !soLibList.isEmpty()) {
        File libSoFile = soLibList.get(0);
        if(!libSoFile.exists()) {
          sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD;
          return;
        } else {
          md5 = EncryptUtils.getFileMD5String(libSoFile);
          Log.e("DIVA_EXT", "[onDownloadFinish] after zip, MD5 :" + md5 + ", file length:" + libSoFile.length());
          if (!LIB_SO_MD5.equals(md5)) {
            Log.e("DIVA_EXT", "[onDownloadFinish] check so MD5 failed, so MD5 : " + md5);
            sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD;
            libSoFile.delete();
            return;
          }
          // Caching under `LIB_URL` lets a later `loadLib` find the .so without downloading again.
          // `loadLibFromLocal` then re-hashes it and applies the crash guard.
          mFileCache.store(LIB_URL, libSoFile);
          loadLibFromLocal(libSoFile.getAbsolutePath());
        }
      } else {
        sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD;
      }
    } catch (Throwable throwable) {
      // Any failure while hashing or unzipping sets SO_TO_BE_DOWNLOAD.
      Log.d("DIVA_EXT", "[onDownloadFinish] unzip exception : " + throwable.toString());
      sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD;
    }
  }

  @Override public void onDownloadStateChange(String url, boolean isDownloading) {
    Log.d("DIVA_EXT", "[onDownloadStateChange], url: " + url + ", isDownloading:" + isDownloading);
  }

  @Override public void onFinish(boolean allSuccess) {
    Log.d("DIVA_EXT", "[onFinish], allSuccess: " + allSuccess);
  }

  @Override
  public void onNetworkLimit(int i, DownloadRequest request, NetworkLimitCallback networkLimitCallback) {
    Log.d("DIVA_EXT", "[onNetworkLimit], netType: " + i);
  }

  /**
   * Must be set before a remote load, since `loadLibFromRemote` calls `startDownload` on it.
   */
  public void setHttpDownloader(IHttpDownloader downloader) {
    mDownloader = downloader;
  }

  public IHttpDownloader getHttpDownloader() { return mDownloader; }
}
