/*
 * Gets a native panorama library onto the device and loads it, keeping a process-wide status that
 * callers poll through isFeatureEnable. The first poll checks the hardware on a background thread;
 * loadLib then loads a cached .so whose MD5 matches or, on Wi-Fi, starts a zip download through
 * the injected IHttpDownloader. The download callbacks check the zip's MD5, unzip the first .so
 * and check it, store it in the FileCache under the download URL, and load it. A failed check sets
 * the status back to to-be-downloaded so a later poll retries, and an AtomicBoolean keeps one
 * download in flight at a time.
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

public class SoLibLoader implements DownloadListener {

    /**
     * Created lazily by getInstance; volatile so the double-checked null test sees a fully built
     * object.
     */
    private static volatile SoLibLoader instance ;
    private FileCache mFileCache ;
    private final Context mContext ;
    private final File mLibDir ;
    private final File mDownloadDir ;
    private IHttpDownloader mDownloader ;
    /**
     * Set true by loadLibFromRemote when a download starts, and cleared by onDownloadError or once
     * the finish task is done, so one download task runs at a time.
     */
    AtomicBoolean libDownloadTaskLock = new AtomicBoolean(false);
    /**
     * Capacity given to FileCache: 1024 * 1024 * 16 = 16,777,216 bytes.
     */
    private static final long FILE_CAPACITY = 1024 * 1024 * 16 ;
    private static final String DB_NAME = "detail_panorama_lib_db" ;
    private static final String LIB_URL = "https://downloads.example/uploaded/panorama_lib.zip" ;
    private static final String SO_DOWNLOAD_DIR_NAME = "diva" + File.separator + "libs" ;
    private static final String ZIP_DOWNLOAD_DIR_NAME = "diva" + File.separator + "downloads" ;
    /**
     * Expected digest of the downloaded zip, checked in loadLibFromLocalZip before unzipping.
     */
    private static final String LIB_ZIP_MD5 = "53b0e73b6f5eb7922a6f344de8502537" ;
    /**
     * Expected digest of the extracted .so, checked right after unzipping and again on every load
     * from the cache.
     */
    private static final String LIB_SO_MD5 = "833925c555c67499ae5fc393eb15994f" ;

    /**
     * loadLibFromLocal stops loading only when the count is above this, so it gives up once the
     * count reaches 4.
     */
    private static final int MAX_CRASH_TIMES = 3 ;

    /**
     * Double-checked locking; the Context from the first call is kept, and later arguments are
     * ignored.
     */
    public static SoLibLoader getInstance(Context context){
        if(instance == null){
            synchronized (SoLibLoader.class){
                if(instance == null){
                    instance = new SoLibLoader(context) ;
                }
            }
        }
        return instance ;
    }

    /**
     * Written by background tasks and download callbacks, read by isFeatureEnable; volatile so
     * each poll sees the latest write.
     */
    static volatile SoLibLoadStatus sSoLibLoadStatus = SoLibLoadStatus.STATUS_UNDEFINED ;

    /**
     * Both directories are created under the app's files dir (or cache dir) before the FileCache
     * is built on mLibDir; an initialize failure is swallowed here, and initialize is called again
     * before unzipping.
     */
    private SoLibLoader(Context ctx){
        this.mContext  = ctx.getApplicationContext() ;
        this.mLibDir = getSoLibDir(SO_DOWNLOAD_DIR_NAME) ;
        this.mDownloadDir = getSoLibDir(ZIP_DOWNLOAD_DIR_NAME);
        this.mFileCache = new FileCache(ctx,mLibDir,DB_NAME,FILE_CAPACITY) ;
        try {
            this.mFileCache.initialize();
        }catch (Exception e){}
    }

    /**
     * Non-blocking poll where only STATUS_INITIALIZED gives true. For the undefined and
     * to-be-downloaded states it queues work and returns false at once, so true can only come on a
     * later call; STATUS_SO_DOWNLOADED has no case and also returns false.
     */
    public boolean isFeatureEnable(){
        boolean ret = false ;
        switch (sSoLibLoadStatus){
            case STATUS_SO_DOWNLOADING:
            case STATUS_NOT_SUPPORTED :
                ret = false ;
                break;
            case STATUS_INITIALIZED:
                ret = true ;
                break;
            case STATUS_UNDEFINED:
                ret = false ;
                // If the device passes but no Wi-Fi download can start, the status stays
                // UNDEFINED, so the next poll repeats this check.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        if(!isPhoneSupport()){
                            sSoLibLoadStatus = SoLibLoadStatus.STATUS_NOT_SUPPORTED ;
                        }else{
                            loadLib();
                        }
                    }
                });
                break;
            case STATUS_SO_TO_BE_DOWNLOAD:
                ret = false ;
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Retry path after a failed MD5 check or download error; it still only
                        // starts on Wi-Fi and when the download lock is free.
                        loadLibFromRemote();
                    }
                });

        }
        return ret ;
    }

    /**
     * Needs a gyroscope, API level 19 (KitKat) or above, and a HardwareUtils total-memory reading
     * of at least 1500000; failing any one makes the device unsupported.
     */
    public boolean isPhoneSupport(){
        boolean isGyroAvailable = true ;
        SensorManager mSensorManager = (SensorManager) mContext
                .getSystemService(Context.SENSOR_SERVICE);

        Sensor gyroSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroSensor == null) {
            isGyroAvailable = false ;
            Log.e("DIVA_EXT","[isPhoneSupport]: false, no gyro sensor.");
        }

       if(!isGyroAvailable){
           return false ;
       }

       int currentApiVersion = android.os.Build.VERSION.SDK_INT;
       long totalMemory = HardwareUtils.readTotalMemory() ;
       String msg = "[isPhoneSupport]currentApiVersion:"+currentApiVersion + ", totalMemory:"+totalMemory ;
        return currentApiVersion >= Build.VERSION_CODES.KITKAT
                && totalMemory >= 1500000L ;
    }

    /**
     * Loads the cached .so only when the FileCache has an entry for the download URL and that file
     * still exists; otherwise it falls back to a download.
     */
    public synchronized void loadLib(){
        FileCache.CacheEntry entry = mFileCache.lookup(LIB_URL) ;
        if(entry == null){
            loadLibFromRemote();
        }else{
            File cacheFile = entry.cacheFile ;

            if(cacheFile == null || !cacheFile.exists()){
                loadLibFromRemote();
            }else{
                boolean ret = loadLibFromLocal(cacheFile.getAbsolutePath()) ;
                String msg = "[loadLib] so lib initialized? :"+ret ;
            }
        }
    }

    /**
     * Checks the digest of the .so again before loading it. A mismatch or any exception wipes the
     * cache and marks the library for download. Returns whether JNI support came up.
     */
    private synchronized boolean loadLibFromLocal(String soFilePath){
        String msg = "[loadLibFromLocal] path:"+soFilePath ;
        boolean isJniSupport = false ;

        File soFile = new File(soFilePath);
        try{
            String md5 = EncryptUtils.getFileMD5String(soFile) ;
            Log.e("DIVA_EXT","[loadLibFromLocal] check so MD5, so MD5 : "+md5+"file length: "+soFile.length()) ;
            if(!LIB_SO_MD5.equals(md5)){
                sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD ;
                Log.e("DIVA_EXT","[loadLibFromLocal] check MD5 failed, so md5:"+md5 ) ;
                //delete files
                clearLibCache();
                return false ;
            }
        }catch (Throwable e){
            Log.e("DIVA_EXT", "[loadLibFromLocal] exception:"+e.toString());
            sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD ;
            clearLibCache();
            return false ;
        }

        SoLibDaemon daemonSoLib = SoLibDaemon.getInstance(mContext) ;
        int soLoadCrashTimes = daemonSoLib.getSoLoadCrashTimes() ;
       // Too many loads have not returned, so the library is marked unsupported without loading
       // it.
       if(soLoadCrashTimes > MAX_CRASH_TIMES){
           sSoLibLoadStatus = SoLibLoadStatus.STATUS_NOT_SUPPORTED ;
        }else{
           // The count goes up before the native load and comes down only after it returns, so a
           // load that ends the process leaves the count one higher for the next check.
           daemonSoLib.incrementSoLoadCrashTimes();
           BitmapProvider.loadExternalSo(soFilePath);
           daemonSoLib.decrementSoLoadCrashTimes();

           // The status follows what BitmapProvider reports after the load.
           isJniSupport = BitmapProvider.isJniSupport() ;
           sSoLibLoadStatus =
                   isJniSupport
                 ? SoLibLoadStatus.STATUS_INITIALIZED
                 : SoLibLoadStatus.STATUS_NOT_SUPPORTED ;
           String logInit = "[loadLibFromLocal] load lib success?:"+isJniSupport ;
        }
        return isJniSupport ;
    }
    /**
     * Starts a download only on Wi-Fi and only if the lock was free; otherwise nothing changes.
     * This instance receives the download callbacks.
     */
    final synchronized void loadLibFromRemote(){
        if(NetworkUtils.getNetworkType(mContext) == NetworkUtils.NetworkType.NETWORK_WIFI){
            if(libDownloadTaskLock.compareAndSet(false,true)){
                mDownloader.startDownload(LIB_URL, SoLibLoader.this, mDownloadDir.getAbsolutePath());
                sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_DOWNLOADING ;
            }
        }
    }


    /**
     * Uses getFilesDir and falls back to getCacheDir; it returns null only if both are null.
     */
    private File getSoLibDir(String path){
        File filesDir = mContext.getFilesDir();
        if (filesDir == null) {
            filesDir = mContext.getCacheDir();
        }

        File result = null;
        if (filesDir != null) {
            result = new File(filesDir, path);
            if (!result.exists()) {
                result.mkdirs();
            }
        }
        return result;
    }

    /**
     * Removes the cached files and database, then builds a fresh FileCache on the same directory
     * so later lookups and stores keep working.
     */
    public synchronized void clearLibCache(){
        FileCache.deleteFiles(mContext,mLibDir,DB_NAME);
        this.mFileCache = new FileCache(mContext,mLibDir,DB_NAME,FILE_CAPACITY) ;
        try {
            this.mFileCache.initialize();
        }catch (Exception e){}
    }

    /**
     * Progress is only put into a message; state changes come from the error and finish callbacks
     * alone.
     */
    @Override
    public void onDownloadProgress(int percent) {
        String msg = "[onDownloadProgress] progress : " + percent ;

    }

    @Override
    public void onDownloadError(String url, int error, String msgOfError) {
        String msg = "[onDownloadError] url: "+ url +", msg:"+msgOfError ;
        // Marks the library for download and frees the lock so the next isFeatureEnable poll can
        // retry.
        sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD ;
        libDownloadTaskLock.set(false);
    }

    @Override
    public void onDownloadFinish(String url, final String filePath) {
        String msg = "[onDownloadFinish] url : " + url +",filePath="+filePath ;
        // Set before the zip is checked; the background task then moves it to INITIALIZED,
        // NOT_SUPPORTED or back to TO_BE_DOWNLOAD.
        sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_DOWNLOADED ;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                String msg2 = "[onDownloadFinish] load so lib from zip:"+filePath ;
                // The lock is freed on both paths only after the zip handling ends, so no second
                // download starts during unzipping.
                if(TextUtils.isEmpty(filePath)){
                    libDownloadTaskLock.set(false);
                    return ;
                }
                loadLibFromLocalZip(filePath);
                libDownloadTaskLock.set(false);
            }
        });

    }

    /**
     * Checks the zip digest, unzips only .so entries into mLibDir, checks the first one, then
     * stores it in the cache under the download URL and loads it. Each failure leaves
     * STATUS_SO_TO_BE_DOWNLOAD.
     */
    final synchronized void loadLibFromLocalZip(String filePath){
        try {
            File zipFile = new File(filePath);
            String md5 = EncryptUtils.getFileMD5String(zipFile) ;
            Log.e("DIVA_EXT","[onDownloadFinish] md5: "+md5+", file length:"+zipFile.length()) ;

            if(!LIB_ZIP_MD5.equals(md5)){
                sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD ;
                // The bad zip is deleted so it is not checked again.
                zipFile.delete();
                Log.e("DIVA_EXT","[onDownloadFinish] check MD5 failed, return.") ;
                return ;
            }

            //make sure db is initialized.
            try {
                mFileCache.initialize();
            }catch (Exception e){}
            List files = ZipUtils.unzip(filePath, mLibDir.getAbsolutePath(), ".so");

            if(files == null || files.isEmpty()){
                sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD ;
                return ;
            }

            // Only the first extracted .so is used; any other entries in the list are ignored.
            File soLibFile = (File) files.get(0) ;
            if(!soLibFile.exists()){
                sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD ;
                return ;
            }

            md5 = EncryptUtils.getFileMD5String(soLibFile) ;

            Log.e("DIVA_EXT","[onDownloadFinish] after zip, MD5 :"+md5
                    +", file length:"+soLibFile.length()
            ) ;

            if(!LIB_SO_MD5.equals(md5)){
                Log.e("DIVA_EXT","[onDownloadFinish] check so MD5 failed, so MD5 : "+md5) ;
                sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD ;
                soLibFile.delete();
            }else{
                // Stored before loading, so a later loadLib finds it in the cache even if this
                // load sets NOT_SUPPORTED.
                this.mFileCache.store(LIB_URL,soLibFile) ;
                loadLibFromLocal(soLibFile.getAbsolutePath()) ;
            }
        }catch (Throwable e){
            String msg = "[onDownloadFinish] unzip exception : "+e.toString() ;
            // A failure while checking or unzipping marks the library for another download.
            sSoLibLoadStatus = SoLibLoadStatus.STATUS_SO_TO_BE_DOWNLOAD ;

        }

    }

    /**
     * These remaining callbacks only build a message and change no state.
     */
    @Override
    public void onDownloadStateChange(String url, boolean downloadState) {
        String msg = "[onDownloadStateChange], url: " +url +", isDownloading:"+downloadState ;
    }

    @Override
    public void onFinish(boolean downloadState) {
        String msg = "[onFinish], allSuccess: " +downloadState ;
    }

    @Override
    public void onNetworkLimit(int netType, DownloadRequest task, NetworkLimitCallback networkLimitCallback) {
        String msg = "[onNetworkLimit], netType: " +netType ;
    }

    /**
     * Must be set before any download starts, because loadLibFromRemote calls it directly.
     */
    public void setHttpDownloader(IHttpDownloader httpDownloader) {
        this.mDownloader = httpDownloader;
    }

    public IHttpDownloader getHttpDownloader() {
        return this.mDownloader;
    }
}
