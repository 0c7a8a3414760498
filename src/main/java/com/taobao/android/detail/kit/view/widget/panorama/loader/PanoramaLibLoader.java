/*
 * Decides whether the panorama native library can be used, gets it loaded, and tracks progress in
 * the shared static status. An undefined status leads to a device check and loadLib on a
 * background task, and a to-be-downloaded status leads to a new download attempt. loadLib reuses
 * the library cached by an earlier run or downloads the zip over WiFi. The download callback
 * unpacks the zip, checks digests, caches the library and loads it through loadLibFromPath, which
 * guards the native load with PanoramaCrashCounter. Digest, unpack and download failures fall back
 * to to-be-downloaded, so a later isFeatureEnable call retries.
 */
package com.taobao.android.detail.kit.view.widget.panorama.loader;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.taobao.android.detail.kit.model.panorama.PanoramaConstants;
import com.taobao.android.detail.kit.model.panorama.PanoramaStatus;
import com.taobao.android.detail.kit.utils.HardwareUtils;
import com.taobao.android.detail.kit.utils.MD5Util;
import com.taobao.android.detail.kit.utils.ZipUtil;
import com.taobao.android.detail.kit.view.widget.panorama.base.IHttpDownloader;
import com.taobao.android.detail.sdk.utils.NetworkUtils;
import com.taobao.android.goldeneye.library.BitmapProvider;
import com.taobao.android.trade.template.db.FileCache;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.UserParams;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 全景图库加载
 * <p/>
 * 检查设备是否支持, 下载so库的zip, 校验MD5后解压并加载so.
 * {@link #isFeatureEnable()} 的结果是异步得到的, 只有status为initialized时返回true.
 */
public class PanoramaLibLoader implements DownloadListener {

    public static final String TAG = "PANORAMA";

    /**
     * Shared by every caller and written from background tasks and download callbacks. It is
     * volatile so a reader on another thread sees the latest value.
     */
    public static volatile PanoramaStatus sPanoramaStatus = PanoramaStatus.STATUS_UNDEFINED;

    private static volatile PanoramaLibLoader sInstance;

    private final Context context;
    private IHttpDownloader httpDownloader;

    private final File libDir;
    private final File downloadDir;

    /**
     * Set by loadLibFromRemote when it starts a download. It is cleared only by onDownloadError or
     * by the LocalZipLoadTask that follows onDownloadFinish, so at most one download-and-unpack
     * runs at a time.
     */
    public AtomicBoolean libDownloadTaskLock = new AtomicBoolean(false);
    /**
     * Maps the library download URL to the unpacked library file in libDir. clearLibCache replaces
     * the object rather than emptying it.
     */
    private FileCache libCache;


    private PanoramaLibLoader(Context context) {
        this.context = context.getApplicationContext();

        libDir = getOrCreateDir(PanoramaConstants.PANORAMA_RELATIVE_LIB_DIR);
        downloadDir = getOrCreateDir(PanoramaConstants.PANORAMA_RELATIVE_DOWNLOAD_DIR);

        libCache = new FileCache(this.context, libDir, "detail_panorama_lib_db",
                16777216L);
        // An exception from initialize is ignored, and construction still succeeds.
        try {
            libCache.initialize();
        } catch (Exception e) {
        }

    }


    /**
     * The second null test inside the lock stops two threads that both saw null from building two
     * loaders.
     */
    public static PanoramaLibLoader getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PanoramaLibLoader.class) {
                if (sInstance == null) {
                    sInstance = new PanoramaLibLoader(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns at once and never waits for the work it starts. Each call made while the status is
     * still undefined submits another LibLoadTask; loadLib is synchronized, so those tasks run one
     * at a time.
     */
    public boolean isFeatureEnable() {
        boolean ret = false;
        switch (sPanoramaStatus) {
            case STATUS_UNDEFINED:
                AsyncTask.execute(new LibLoadTask(this));
                break;
            case STATUS_NOT_SUPPORTED:
                break;
            case STATUS_SO_TO_BE_DOWNLOAD:
                AsyncTask.execute(new RemoteLoadTask(this)); //nowifi 自然也不会下载
                break;
            case STATUS_SO_DOWNLOADING:
                break;
            case STATUS_SO_DOWNLOADED:
                break;
            case STATUS_INITIALIZED:
                ret = true;
                break;
            default:
                break;
        }
        return ret;
    }


    /**
     * 判断手机是否支持全景图: 需要陀螺仪, 系统版本和内存足够
     */
    public boolean isPhoneSupport() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        if (defaultSensor == null) {
            Log.e(TAG, "[isPhoneSupport]: false, no gyro sensor.");
            return false;
        }

        int currentapiVersion = Build.VERSION.SDK_INT;
        long totalMemory = HardwareUtils.readTotalMemory();
        String logMsg = "currentApiVersion:" + currentapiVersion + ", totalMemory:" + totalMemory;

        // Needs API level 19 or higher and a HardwareUtils memory reading of at least 1500000. If
        // either falls short, the method returns false.
        return currentapiVersion >= 19 && totalMemory >= 1500000;
    }


    /**
     * Called from LibLoadTask on a background thread. A missing cache entry, or an entry whose
     * file was deleted, leads to a download attempt. Off WiFi, or with no downloader set, that
     * attempt does nothing and the status stays undefined.
     */
    public synchronized void loadLib() {

        FileCache.Entry cacheEntry = libCache.lookup("http://cdn.example/panorama/lib.zip");
        if (cacheEntry == null) {
            loadLibFromRemote();
        } else {
            File cacheFile = cacheEntry.cacheFile;
            if (cacheFile != null && cacheFile.exists()) {
                boolean init = loadLibFromPath(cacheFile.getAbsolutePath());
                String logMsg = "[loadLib] so lib initialized? :" + init;
            } else {
                loadLibFromRemote();
            }
        }

    }


    /**
     * Verifies and then loads the library file at the given path, setting the status from the
     * outcome. A digest mismatch or any error while hashing clears the whole library cache and
     * sets to-be-downloaded, so the next isFeatureEnable starts a fresh download.
     */
    private synchronized boolean loadLibFromPath(String soLibZipFile) {
        String pathMsg = "[loadLibFromLocal] path:" + soLibZipFile;
        File newFile = new File(soLibZipFile);
        try {
            String md5 = MD5Util.getFileMD5String(newFile);
            Log.e(TAG, "[loadLibFromLocal] check so MD5, so MD5 : " + md5 + "file length: " + newFile.length());
            if (!"e197bb30dc4793cd167764aed1795d43".equals(md5)) {
                sPanoramaStatus = PanoramaStatus.STATUS_SO_TO_BE_DOWNLOAD;
                Log.e(TAG, "[loadLibFromLocal] check MD5 failed, so md5:" + md5);
                clearLibCache();
                return false;
            }
        } catch (Throwable e) {
            Log.e(TAG, "[loadLibFromLocal] exception:" + e.toString());
            sPanoramaStatus = PanoramaStatus.STATUS_SO_TO_BE_DOWNLOAD;
            // 加载出错了, 清空cache
            clearLibCache();
            return false;
        }

        // so初始化,加载so库
        PanoramaCrashCounter crashCounter = PanoramaCrashCounter.getInstance(context);
        int times = crashCounter.getPanoramaCrashTimes();
        // A count above 3 means at least four earlier loads never reached the decrement. With 3
        // the load is still tried; with 4 the status becomes not supported.
        if (times > 3) {
            sPanoramaStatus = PanoramaStatus.STATUS_NOT_SUPPORTED;
            return false;
        }

        // 加载so前计数+1, 加载完成后-1; 若加载时崩溃, 计数不会回退
        crashCounter.incrementPanoramaCrashTimes();

        BitmapProvider.loadExternalSo(soLibZipFile);

        crashCounter.decrementPanoramaCrashTimes();

        //检查能否成功加载so
        boolean isJniSupport = BitmapProvider.isJniSupport();
        // A failed JNI check ends in not supported, a status isFeatureEnable never acts on again.
        sPanoramaStatus = isJniSupport ? PanoramaStatus.STATUS_INITIALIZED : PanoramaStatus.STATUS_NOT_SUPPORTED;
        String resultMsg = "[loadLibFromLocal] load lib success?:" + isJniSupport;
        return isJniSupport;
    }


    /**
     * Starts a download only when a downloader is set and the connection is WiFi. compareAndSet
     * claims the lock, so a call made while another download or unpack is in flight does nothing.
     * Results return through this class's DownloadListener methods.
     */
    public synchronized void loadLibFromRemote() {
        if (httpDownloader != null && NetworkUtils.getConnectType(context) == NetworkUtils.ConnectType.CONNECT_TYPE_WIFI) {

            if (libDownloadTaskLock.compareAndSet(false, true)) {
                httpDownloader.startDownload("http://cdn.example/panorama/lib.zip", this, downloadDir.getAbsolutePath());
                sPanoramaStatus = PanoramaStatus.STATUS_SO_DOWNLOADING;
            }
        }
    }

    /**
     * Uses the app's internal files dir, falling back to the cache dir, and creates the
     * subdirectory if it is absent. Returns null when neither root is available.
     */
    private File getOrCreateDir(String suffix) {
        File rootDir = context.getFilesDir();
        if (rootDir == null) {
            rootDir = context.getCacheDir();
        }

        if (rootDir == null) {
            return null;
        }

        File dir = new File(rootDir, suffix);

        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }


    /**
     * Asks FileCache to delete the cache stored under this name in libDir, then builds and
     * initializes a fresh one under the same name. The next loadLib lookup therefore misses and
     * falls back to a download.
     */
    public synchronized void clearLibCache() {
        FileCache.deleteFiles(context, libDir, "detail_panorama_lib_db");
        libCache = new FileCache(context, libDir, "detail_panorama_lib_db", 16777216L);
        try {
            libCache.initialize();
        } catch (Exception e) {
        }
    }


    @Override
    public void onDownloadProgress(int i) {
        String logMsg = "[onDownloadProgress] progress : " + i;
    }

    @Override
    public void onDownloadError(String weexUrl, int errorCode, String msg) {
        String logMsg = "[onDownloadError] url: " + weexUrl + ", msg:" + msg;
        // Releasing the lock and returning to to-be-downloaded lets the next isFeatureEnable call
        // retry.
        sPanoramaStatus = PanoramaStatus.STATUS_SO_TO_BE_DOWNLOAD;
        libDownloadTaskLock.set(false);
    }

    @Override
    public void onDownloadFinish(final String weexUrl, String filePath) {
        String logMsg = "[onDownloadFinish] url : " + weexUrl + ",filePath=" + filePath;
        // Unpacking and loading move to a background task, and the lock stays held until that task
        // ends.
        sPanoramaStatus = PanoramaStatus.STATUS_SO_DOWNLOADED;
        AsyncTask.execute(new LocalZipLoadTask(this, filePath));
    }

    //from zip
    public synchronized void loadLibFromLocalZip(String zipFilePath) {
        try {
            // 比对so下载之后的md5, 并加载so
            File newFile = new File(zipFilePath);
            String md5 = MD5Util.getFileMD5String(newFile);
            Log.e(TAG, "[onDownloadFinish] md5: " + md5 + ", file length:" + newFile.length());
            if (!"aa3922801d92615c6c98ad846ad9e515".equals(md5)) {
                sPanoramaStatus = PanoramaStatus.STATUS_SO_TO_BE_DOWNLOAD;
                newFile.delete();
                Log.e(TAG, "[onDownloadFinish] check MD5 failed, return.");
                return;
            }

            try {
                libCache.initialize();
            } catch (Exception e) {
            }

            // 解压, 得到so文件
            List<File> files = ZipUtil.unzip(zipFilePath, libDir.getAbsolutePath(), ".so");

            if (files == null || files.isEmpty()) {
                sPanoramaStatus = PanoramaStatus.STATUS_SO_TO_BE_DOWNLOAD;
                return;
            }

            // 寻找并加载so
            File soFile = files.get(0);
            if (!soFile.exists()) {
                sPanoramaStatus = PanoramaStatus.STATUS_SO_TO_BE_DOWNLOAD;
                return;
            }

            md5 = MD5Util.getFileMD5String(soFile);
            Log.e(TAG, "[onDownloadFinish] after zip, MD5 :" + md5 + ", file length:" + soFile.length());
            if (!"e197bb30dc4793cd167764aed1795d43".equals(md5)) {
                Log.e(TAG, "[onDownloadFinish] check so MD5 failed, so MD5 : " + md5);
                sPanoramaStatus = PanoramaStatus.STATUS_SO_TO_BE_DOWNLOAD;
                soFile.delete();
                return;
            }

            // 存储db, 和加载so
            libCache.store("http://cdn.example/panorama/lib.zip", soFile);

            loadLibFromPath(soFile.getAbsolutePath());

        } catch (Throwable e) {
            String logMsg = "[onDownloadFinish] unzip exception : " + e.toString();
            sPanoramaStatus = PanoramaStatus.STATUS_SO_TO_BE_DOWNLOAD;
        }
    }

    @Override
    public void onDownloadStateChange(String s, boolean b) {
        String logMsg = "[onDownloadStateChange], url: " + s + ", isDownloading:" + b;
    }

    @Override
    public void onFinish(boolean b) {
        String logMsg = "[onFinish], allSuccess: " + b;
    }

    @Override
    public void onNetworkLimit(int i, UserParams userParams, NetworkLimitCallback networkLimitCallback) {
        String logMsg = "[onNetworkLimit], netType: " + i;
    }

    /**
     * Until this is called with a downloader, loadLibFromRemote never downloads and the status
     * stays where it was.
     */
    public void setHttpDownloader(IHttpDownloader httpDownloader) {
        this.httpDownloader = httpDownloader;
    }
}
