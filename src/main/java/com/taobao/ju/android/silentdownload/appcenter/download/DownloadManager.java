/*
 * Tracks app and file downloads as DownloadEntry objects kept in one list and several maps keyed
 * by downloadItemId, and persists the list as JSON in download_app_list.dat. The constructor
 * restores that file. addExternalFileDownload builds an entry. enqueueDownload registers it and
 * startDownload sends its id to DownloadAppService. doStartDownload moves an entry into
 * mDownloadingMap and starts a DefaultDownloader whose DownloadCallback updates status when it
 * finishes or fails. Each finish or failure calls processNextWaitingTask, which restarts waiting
 * entries in list order or asks the service to stop when nothing is running. SaveListTask writes
 * the list on a single background thread. mDownloadListLock, mDownloadingMap and waitingMap also
 * serve as monitors.
 */
package com.taobao.ju.android.silentdownload.appcenter.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.taobao.util.NetWork;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.download.DefaultDownloader;
import com.taobao.ju.android.common.download.Downloader;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.core.AppContext;
import com.taobao.ju.android.sdk.util.FileUtil;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.silentdownload.appcenter.model.DownloadEntry;
import com.taobao.ju.android.silentdownload.appcenter.model.DownloadItem;
import com.taobao.ju.android.silentdownload.appcenter.model.DownloadStore;
import com.taobao.ju.android.silentdownload.appcenter.util.DownloadFileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
    public static final String TAG = "downloadbusiness";
    /**
     * Byte threshold, 20 × 1024 × 1024, compared with free space on the data partition in
     * isDownloadBlocked.
     */
    public static final int MAX_DATA_DIR_SIZE = 20971520;

    public static final String DOWNLOAD_APP_LIST = "download_app_list.dat";

    public static final int API_RESULT_USER_CANCEL = -1;

    /**
     * Prefix added to the apk path, without its extension, to form an entry's icon value on
     * finish.
     */
    public static final String IMAGE_LOADER_APK_SCHEME = "apk://";
    private static DownloadManager instance = null;




    public Context mContext;
    public DownloadStore bean;
    /**
     * Monitor for reading and changing mDownloadList and for building the snapshot in
     * SaveListTask.
     */
    public Object mDownloadListLock = new Object();
    /**
     * A single thread runs SaveListTask jobs one at a time, in the order they were submitted.
     */
    public ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * The same mode value is passed to FileUtil for both loading and saving, so the constructor
     * reads the file SaveListTask writes.
     */
    private int mode = 1;
    public DownloadFileUtil downloadFileUtil = new DownloadFileUtil();
    /**
     * Entries whose download has been started and has not yet finished, failed or been paused; a
     * key here blocks a second start in doStartDownload.
     */
    public Map<String, DownloadEntry> mDownloadingMap = new HashMap<String, DownloadEntry>();
    /**
     * Every known entry by downloadItemId; downloader callbacks and pause logic look entries up
     * here.
     */
    public Map<String, DownloadEntry> mDownloadAppMap = new HashMap<String, DownloadEntry>();
    /**
     * Entries queued to be started again by processNextWaitingTask.
     */
    private Map<String, DownloadEntry> waitingMap = new HashMap<String, DownloadEntry>();
    /**
     * Copy-on-write, so iteration never fails while another thread adds entries. New entries are
     * inserted at index 0, and this order decides which waiting task restarts first.
     */
    public List<DownloadEntry> mDownloadList = new CopyOnWriteArrayList<DownloadEntry>();
    /**
     * The running downloader per entry; pauseDownloadTask cancels it through this map.
     */
    public Map<String, Downloader> downloaderMap = new HashMap<String, Downloader>();
    /**
     * Entries by package name. On finish it is re-keyed when the archive's package differs.
     */
    public Map<String, DownloadEntry> mDownloadAppPackagenameMap = new HashMap<String, DownloadEntry>();

    /**
     * Creates the shared instance on first call; later calls return the same object.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Returns an instance separate from the shared one, which reloads the saved file in its own
     * constructor.
     */
    public static DownloadManager createNewInstance() {
        return new DownloadManager();
    }

    private DownloadManager() {


        // Any exception while restoring is logged and leaves the manager with empty collections.
        mContext = AppContext.getApplication();
        try {
            // Init download status
            byte[] downloadItemBytes = FileUtil.loadExternalFile(mContext, mode, DOWNLOAD_APP_LIST, null);
            if(downloadItemBytes != null) {

                Logger.d(TAG, "downloadItemBytes size :" + downloadItemBytes.length + " ,line:101");
                // Decoded with the platform default charset, matching the getBytes() call in
                // SaveListTask.
                String jsonStr = new String(downloadItemBytes);
                Logger.d(TAG, "jsonStr :" + jsonStr + " ,line:101");

                if(!TextUtils.isEmpty(jsonStr)) {

                    try {
                        // A parse failure is logged and leaves bean null, so the else branch below
                        // only logs.
                        bean = JSON.parseObject(jsonStr, DownloadStore.class);
                    } catch (Exception e) {
                        Logger.e(TAG, e);
                    }
                }
            }

            if (bean != null && bean.list != null) {
                // Saved entries with status 0 or 100 are not restored at all.
                for (DownloadEntry app : bean.list) {
                    if (app.item.status != 0
                            && app.item.status != 100) {
                        mDownloadList.add(app);
                    }
                }

                // No downloader exists yet after construction, so restored entries at 200 or 300
                // are set to 400, and 610 becomes 600. Their pause flags are then cleared and they
                // are indexed by id and package name.
                for (int i = 0; i < mDownloadList.size(); i++) {
                    DownloadEntry app = mDownloadList.get(i);
                    if (app.item.status == 200
                            || app.item.status == 300) {
                        app.item.status = 400;
                    }
                    if (app.item.status == 610) {
                        app.item.status = 600;
                    }
                    if (app.item.status != 0
                            && app.item.status != 100) {
                        app.item.isPausing = false;
                        app.item.targetStatus = 0;
                        mDownloadAppMap.put(app.item.downloadItemId, app);

                        if(app instanceof DownloadEntry && !TextUtils.isEmpty(app.downloadApp.packageName)) {

                            mDownloadAppPackagenameMap.put(app.downloadApp.packageName, app);
                        }
                    }
                }
            } else {
                Logger.d(TAG, "get object null");
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage() + " , line:139");
            e.printStackTrace();
        }
    }

    /**
     * Linear scan comparing each entry's URL for exact equality; a null URL or no match returns
     * false.
     */
    public boolean alreadyAddExternalDownload(String downloadUrl) {
        if (downloadUrl != null) {
            synchronized (mDownloadListLock) {
                Iterator<DownloadEntry> iterator = mDownloadList.iterator();
                while (iterator.hasNext()) {
                    DownloadEntry downloadEntry = iterator.next();
                    if (downloadEntry.item.downloadUrl != null && downloadEntry.item.downloadUrl.equals(downloadUrl)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns null for a null or unknown package name.
     */
    public DownloadEntry getDownloadApp(String packageName) {
        if (packageName != null) {
            DownloadEntry app = mDownloadAppPackagenameMap.get(packageName);
            return app;
        } else {
            return null;
        }
    }

    /**
     * Creates and queues an entry for a plain URL; empty or null URLs are ignored.
     */
    public void addExternalFileDownload(String downloadUrl) {
        Logger.d(TAG, "Add downloadUrl: " + downloadUrl);
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        String resourceName;
        try {
            // Get resource name
            int index = downloadUrl.lastIndexOf("/");
            index = index + 1;
            if (downloadUrl.length() > index) {
                resourceName = downloadUrl.substring(index);
            } else {
                Date mDate = new Date(System.currentTimeMillis());
                SimpleDateFormat sf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                resourceName = sf.format(mDate);
            }
            Logger.d(TAG, "The apk name of new url is: " + resourceName);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage() + " ,line:184");
            return;
        }

        synchronized (mDownloadListLock) {
            // 创建下载实体类
            Logger.d(TAG, "Create download datatype");
            DownloadEntry app = new DownloadEntry();

            String path = downloadFileUtil.getPath(resourceName);
            Logger.d(TAG, "Download path is: " + path);
            app.item.path = path;
            SimpleDateFormat sf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
            app.item.time = sf.format(new Date());
            app.item.downloadUrl = downloadUrl;
            app.downloadApp.softwareName = resourceName;
            app.item.resourceName = resourceName;
            // The id comes from the URL and the name, so adding the same URL again yields the same
            // id.
            app.item.downloadItemId = "externalApk:" + (downloadUrl + resourceName).hashCode();
            //用于标识外部url 下载 对应的 DownloadItem
            app.item.isExternalFile = true;
            Logger.d(TAG, "Try to start download");

            // 添加下载列表,如果一样的url,不做任何操作
            if (!mDownloadAppMap.containsKey(app.item.downloadItemId)) {
                Logger.d(TAG, "start download with add");
                enqueueDownload(app.item.downloadItemId, app);
                executorService.submit(new SaveListTask());
            }
        }
    }

    /**
     * Registers and front-inserts the entry only if its id is unknown, but always requests a
     * start. processNextWaitingTask depends on this for entries that are already registered.
     */
    private void enqueueDownload(String apkId, DownloadEntry app) {
        //判断是否已在下载列表中
        if (mDownloadAppMap.get(apkId) == null) {
            mDownloadAppMap.put(apkId, app);
            mDownloadList.add(0, app);
        }
        startDownload(apkId);
    }


    /**
     * Nothing is sent while downloads are blocked or there is no application context; otherwise
     * the id goes to DownloadAppService.
     */
    public void startDownload(String apkId) {

        if (!isDownloadBlocked() && AppContext.getApplication() != null) {
            Intent intent = new Intent(mContext, DownloadAppService.class);
            intent.putExtra(DownloadAppService.APK_ID_PARAM, apkId);
            AppContext.getApplication().startService(intent);
        }
    }

    /**
     * Running entries are collected under the list lock and paused after it is released. Passing
     * false keeps waiting entries from being started.
     */
    public void pauseAllDownload() {
        Logger.d(TAG, "remove silent download tasks");

        List<DownloadEntry> silentApps = new ArrayList<DownloadEntry>();
        synchronized (mDownloadListLock) {
            for (DownloadEntry app : mDownloadList) {
                if (mDownloadingMap.containsKey(app.item.downloadItemId)) {
                    silentApps.add(app);
                }
            }
        }

        for (DownloadEntry silentApp : silentApps) {
            pauseDownloadTask(silentApp.item.downloadItemId, false);
        }
    }

    /**
     * && binds tighter than ||, so downloads are blocked when there is no network at all. They are
     * also blocked when external storage is not mounted and the data partition has 20 MiB or less
     * free; a mounted card lifts the space check.
     */
    private boolean isDownloadBlocked() {
        long avaibleStorageBytes = getAvaibleStorageBytes();
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && avaibleStorageBytes <= MAX_DATA_DIR_SIZE
                || !NetWork.isNetworkAvailable(mContext)) {
            return true;
        }
        return false;
    }

    /**
     * getBlockSize's int is widened to long first, so the product is computed in long. For
     * example, 1,000,000 blocks × 4096 = 4,096,000,000 does not overflow. Any failure reports 0
     * bytes.
     */
    private long getAvaibleStorageBytes() {
        long result = 0;
        try {
            File rootFolder = Environment.getDataDirectory();
            StatFs stats = new StatFs(rootFolder.getPath());
            long blockSize = stats.getBlockSize();
            result = stats.getAvailableBlocks() * blockSize;
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    /**
     * Unknown ids are ignored. The entry is only started if it is not already in mDownloadingMap,
     * which is checked and updated under that map's lock. Exceptions from starting are logged, not
     * thrown.
     */
    public void doStartDownload(String apkId) {

        DownloadEntry appItem = mDownloadAppMap.get(apkId);
        Logger.i(TAG, "doStartDownload appItem:" + appItem + " , apkId:" + apkId);
        try {
            if (appItem != null) {
                synchronized (mDownloadingMap) {

                    Logger.i(TAG, "com.taobao.appcenter.sdk.download,  synchronized (mDownloadingMap) in " + apkId);
                    if (!mDownloadingMap.containsKey(appItem.item.downloadItemId)) {
                        mDownloadingMap.put(appItem.item.downloadItemId, appItem);
                        // 移除等待队列
                        waitingMap.remove(appItem.item.downloadItemId);
                        // Status is set to 200 before the downloader starts, so a later 400 seen
                        // in downloadApkFile was written after this point.
                        appItem.item.status = 200;
                        downloadApkFile(appItem);
                    } else if (!mDownloadingMap.containsKey(appItem.item.downloadItemId)
                            && !waitingMap.containsKey(appItem.item.downloadItemId)) {// 判断当前下载下载列表中没有,添加到等待下载列表
                        // 加入等待
                        waitingMap.put(appItem.item.downloadItemId, appItem);
                        //静默下载不更新前端状态
                        if (!appItem.item.isSilentDownloading) {
                            // 更新状态给页面
                            appItem.item.status = 300;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage() + " , line:302");
        }

    }

    /**
     * Called with the mDownloadingMap lock held.
     */
    private boolean downloadApkFile(DownloadEntry item) throws Exception {
        Logger.i(TAG, "downloadApkFile item " + item.toString());
        boolean isTaskFinished = false;
        //判断网络状态
        String networkType = NetWork.getNetConnType(AppContext.getApplication());
        // On a "gprs" connection the entry is paused instead, which also triggers the next waiting
        // task.
        if ("gprs".equals(networkType)) {
            pauseDownload(item.item.downloadItemId);
        } else {
            //下载任务被暂停
            if (item.item.isPausing) {
                // An entry still being cancelled only records 200 as its target; no new downloader
                // is created.
                item.item.targetStatus = 200;
            } else {
                //make sure the download folder is available
                downloadFileUtil.makeFolderAvailable(item.item.path);
                String url = item.item.downloadUrl;

                //stat for silent download start
                handleSlientDownloadUT(mContext, "start", item.downloadApp.softwareName, item.item.downloadUrl);
                // Each start gets a new downloader with a callback bound to this entry's id. The
                // downloader is registered only after download() has been called.
                DefaultDownloader downloader = new DefaultDownloader(mContext, false);
                Downloader.OnDownloaderListener downloadCallback = new DownloadCallback(item.item.downloadItemId);
                downloader.setListener(downloadCallback);
                downloader.download(url, item.item.path);
                downloaderMap.put(item.item.downloadItemId, downloader);

                // If the status has become 400 by the time download() returns, the new downloader
                // is cancelled at once, the entry is marked pausing, and true is returned.
                if (item.item.status == 400) {
                    item.item.isPausing = true;
                    item.item.targetStatus = 400;
                    downloader.cancelDownload();
                    isTaskFinished = true;
                    Logger.i(TAG, item.item.downloadItemId + " destroy result:downLoader:" + downloader);
                }
            }
        }

        return isTaskFinished;
    }

    /**
     * Holds only the id and looks the entry up on every event, so events for an id missing from
     * mDownloadAppMap change no entry.
     */
    class DownloadCallback implements Downloader.OnDownloaderListener {
        private String downloadItemId;

        public DownloadCallback(String downloadItemId) {
            this.downloadItemId = downloadItemId;
        }

        @Override
        public void onDownloadProgress(int downloadPercent) {
            Logger.i(TAG, downloadItemId + " , percent: " + downloadPercent);

            // Percentages above 100 are dropped; others reach onProgressChange only for known
            // entries.
            if (downloadPercent <= 100) {
                DownloadEntry app = mDownloadAppMap.get(downloadItemId);
                if (app != null) {
                    onProgressChange(downloadItemId, downloadPercent);
                }
            }
        }

        @Override
        public void onDownloadError(int arg0, String arg1) {
            downloaderMap.remove(downloadItemId);
            Logger.d(TAG, "onDownloadError:" + arg0 + "," + arg1 + ",downloaderMap size:" + downloaderMap.size());

            mDownloadingMap.remove(downloadItemId);

            if (mDownloadAppMap.get(downloadItemId) != null) {
                DownloadItem downloadItem = mDownloadAppMap.get(downloadItemId).item;
                if (downloadItem != null) {
                    downloadItem.status = 400;
                    downloadItem.isPausing = false;
                    downloadItem.targetStatus = 0;

                }
                processNextWaitingTask();
            }
        }

        @Override
        public void onDownloadFinsh(String apkPath) {
            downloaderMap.remove(downloadItemId);
            Logger.d(TAG, "onDownloadFinsh , mApkId:" + downloadItemId + " ,downloaderMap size:" + downloaderMap.size());
            mDownloadingMap.remove(downloadItemId);
            DownloadEntry app = mDownloadAppMap.get(downloadItemId);
            if (app != null) {
                app.item.isPausing = false;
                app.item.targetStatus = 0;

                app.item.status = 600;

                String extensionName = downloadFileUtil.getSuffix(true);
                String endNameFromUrl = downloadFileUtil.getSuffix(false);
                // The file is renamed only when getSuffix(true) is non-null, differs from
                // getSuffix(false), and ends the current path. The stored path changes only if
                // renameTo succeeds.
                if (extensionName != null && !extensionName.equals(endNameFromUrl) && app.item.path.endsWith(extensionName)) {
                    String newPath = downloadFileUtil.getPathAfterFinish(app.item.resourceName);
                    if (!TextUtils.isEmpty(newPath)) {
                        File newFile = new File(newPath);
                        if (new File(app.item.path).renameTo(newFile)) {
                            Logger.d(TAG, "onDataArrived, rename path " + app.item.path + " || TO " + newPath);
                            app.item.path = newPath;
                        }
                    }
                }

                downloadFileUtil.changeFileAccess(app.item.path);
                // Only URL-added entries read metadata from the apk. An exception here, including
                // a null PackageInfo for an unreadable archive, is logged and skips the save and
                // the success event, but the next waiting task still starts.
                if (app.item.isExternalFile && app.downloadApp != null) {
                    try {
                        PackageManager pm = mContext.getPackageManager();
                        PackageInfo info = pm.getPackageArchiveInfo(app.item.path, PackageManager.GET_ACTIVITIES);
                        app.downloadApp.versionName = info.versionName;
                        File fileCheck = new File(app.item.path);
                        app.downloadApp.softwareName = app.item.resourceName;
                        app.item.softwareSize = fileCheck.length();
                        //Icon path is the apk path without its extension, prefixed with apk://
                        int apkExtensionIndex = app.item.path.lastIndexOf(".");
                        if (apkExtensionIndex > 0 && apkExtensionIndex < app.item.path.length()) {
                            app.item.icon = IMAGE_LOADER_APK_SCHEME + app.item.path.substring(0, apkExtensionIndex);
                        }
                        app.item.downpercent = 100;
                        app.item.status = 600;
                        app.item.isSilentDownloading = false;

                        app.downloadApp.archivePackageName = info.packageName;
                        // When the archive declares another package, the entry is re-keyed in
                        // mDownloadAppPackagenameMap and its packageName is replaced.
                        if (!TextUtils.isEmpty(app.downloadApp.archivePackageName)
                                && !app.downloadApp.archivePackageName.equals(app.downloadApp.packageName)) {
                            mDownloadAppPackagenameMap.remove(app.downloadApp.packageName);
                            mDownloadAppPackagenameMap.put(app.downloadApp.archivePackageName, app);
                            //将downloadApp.packageName指向apk文件中的包名
                            app.downloadApp.packageName = app.downloadApp.archivePackageName;
                        }
                        executorService.submit(new SaveListTask());

                        handleSlientDownloadUT(mContext, "success", info.packageName, app.item.downloadUrl);
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString() + " , line:533");
                    }
                }
                processNextWaitingTask();
            }
        }

        @Override
        public Object onDecompression(String file) {
            Logger.i(TAG, "onDecompression filePath = " + file);
            return null;
        }

        @Override
        public void onDecompressionSuccess(Object result) {
            Logger.i(TAG, "onDecompressionSuccess object = " + (result != null));
        }

    }

    /**
     * Sends an explicit intent with action "silent_download_ut" to this app's own package,
     * carrying status, title and URL as extras. A null context sends nothing.
     */
    public static void handleSlientDownloadUT(Context context, String status, String downloadTitle, String downloadUrl) {
        if (context != null) {
            Intent mIntent = new Intent();
            mIntent.setAction("silent_download_ut");
            mIntent.putExtra(ParamType.PARAM_ACTION.name, status);
            mIntent.putExtra(ParamType.PARAM_TITLE.name, downloadTitle);
            mIntent.putExtra(ParamType.PARAM_URL.name, downloadUrl);
            mIntent.setPackage(context.getPackageName());
            context.startService(mIntent);
        }
    }

    /**
     * Pauses one entry and then starts the next waiting one.
     */
    public void pauseDownload(String apkId) {
        pauseDownloadTask(apkId, true);
    }

    /**
     * @param apkId
     * @param triggerNextWaitingTask ：是否开启下一个等待的任务
     * @Description: 暂停下载任务
     */
    private void pauseDownloadTask(String apkId, boolean triggerNextWaitingTask) {
        Logger.i(TAG, "pauseDownload,  synchronized (mDownloadingMap) out ");
        // Removing the id under the lock means the downloader callbacks and doStartDownload no
        // longer see it as running.
        synchronized (mDownloadingMap) {
            Logger.i(TAG, "pauseDownload,  synchronized (mDownloadingMap) in ");
            DownloadEntry appItem = (DownloadEntry) mDownloadingMap.remove(apkId);
            //从正在下载状态中移除
            if (appItem != null) {
                appItem.item.status = 400;
                // The first pause cancels the registered downloader and marks the entry pausing. A
                // repeat pause while cancelling only records 400 as the target.
                if (!appItem.item.isPausing) {
                    Downloader downloader = downloaderMap.get(appItem.item.downloadItemId);
                    if (downloader != null) {
                        appItem.item.isPausing = true;
                        appItem.item.targetStatus = 400;
                        downloader.cancelDownload();
                        Logger.i(TAG, " downloader cancel:" + downloader + " ,apkId:" + apkId);
                    }
                } else {
                    appItem.item.targetStatus = 400;
                }
            }
        }
        Logger.i(TAG, "pauseDownload,  synchronized (mDownloadingMap) end out ");

        // 从等待列表中移除
        DownloadEntry appItem = waitingMap.remove(apkId);
        // A waiting entry is dropped from the queue and shown as 400 unless it is silent.
        if (appItem != null) {
            if (!appItem.item.isSilentDownloading) { //静默下载不更新前端状态
                // 更新状态给页面
                appItem.item.status = 400;
            }
        }

        DownloadEntry app = mDownloadAppMap.get(apkId);
        // Any status other than 400, 500, 600, 610 or 700 is forced to 400 unless the entry is
        // silent.
        if (app.item != null
                && app.item.status != 400
                && app.item.status != 500
                && app.item.status != 600
                && app.item.status != 610
                && app.item.status != 700
                && !app.item.isSilentDownloading) {
            app.item.status = 400;
            Logger.i(TAG, "pauseDownload,  mDownloadAppMap changeStatus ");
        }

        // 开始下一个等待的任务
        if (triggerNextWaitingTask)
            processNextWaitingTask();
    }

    /**
     * Walks mDownloadList front to back under the waitingMap lock and requests a start for each
     * waiting entry. For example, waiting entries at indexes 0 and 3 both get start intents, index
     * 0 first. The entries leave waitingMap only later, in doStartDownload.
     */
    public void processNextWaitingTask() {
        synchronized (waitingMap) {
            // 判断等待队列
            boolean needStartTimer = false;
            if (!waitingMap.isEmpty() && waitingMap.keySet() != null) {
                for (int i = 0; i < mDownloadList.size(); i++) {
                    DownloadEntry entity = mDownloadList.get(i);
                    if (waitingMap.containsKey(entity.item.downloadItemId)) {
                        // 按照列表顺序开始等待的任务
                        enqueueDownload(entity.item.downloadItemId, entity);
                        needStartTimer = true;
                    }
                }
            }
            // When no waiting entry was found and nothing is downloading, a STOP_SERVICE intent is
            // sent so DownloadAppService stops itself.
            if (!needStartTimer && mContext != null) {
                if (mDownloadingMap.isEmpty()) {
                    // 没有正在下载的任务时停止下载服务
                    Intent intent = new Intent(mContext, DownloadAppService.class);
                    intent.putExtra(DownloadAppService.STOP_SERVICE, true);
                    mContext.startService(intent);
                }
            }
        }
    }

    /**
     * Queues every entry at status 400 and then starts them in list order through
     * processNextWaitingTask.
     */
    public void resumeAllDownlaod() {
        synchronized (waitingMap) {
            for (DownloadEntry app : mDownloadList) {
                if (app.item.status == 400) {
                    waitingMap.put(app.item.downloadItemId, app);
                }

            }
        }
        processNextWaitingTask();
    }

    /**
     * Silent entries keep their stored percentage; any exception is swallowed.
     */
    public void onProgressChange(String apkId, int downpercent) {
        try {
            DownloadEntry app = mDownloadAppMap.get(apkId);
            if (app != null && !app.item.isSilentDownloading) {
                app.item.downpercent = downpercent;
            }
        } catch (Exception e) {

        }
    }


    /**
     * Copies mDownloadList into a new LinkedList under the list lock and stores it in bean,
     * creating bean if none was loaded. It then writes the JSON to the same file and mode the
     * constructor reads.
     */
    class SaveListTask implements Runnable {
        @Override
        public void run() {
            if (bean == null) {
                bean = new DownloadStore();
            }
            Logger.d(TAG, "Try to save download info.");
            synchronized (mDownloadListLock) {
                LinkedList<DownloadEntry> downloadList = new LinkedList<DownloadEntry>();
                for (DownloadEntry app : mDownloadList) {
                    downloadList.add(app);
                }
                bean.list = downloadList;
            }

            Logger.d(TAG, "save json bean start");

            // Save local download config info
            String jsonString = JSON.toJSONString(bean);
            // The JSON is encoded with the platform default charset, matching the decoding in the
            // constructor.
            if (jsonString != null) {
                byte[] encodeBytes = jsonString.getBytes();
                FileUtil.saveExternalFile(mContext, mode, DOWNLOAD_APP_LIST,
                        encodeBytes, null);
            }
            Logger.d(TAG, "save json bean end");
        }

    }



}
