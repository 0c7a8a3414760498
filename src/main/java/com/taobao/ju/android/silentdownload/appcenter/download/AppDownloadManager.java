/*
 * Keeps a list of external APK downloads, saves it to download_app_list.dat and moves each item
 * through integer status codes. addExternalFileDownload builds a DownloadData, registers it in
 * downloadAppMap and downloadList, saves the list on a single-thread executor and sends the item
 * id to DownloadAppService. doStartDownload looks an id up in downloadAppMap, moves it into
 * downloadingMap with status 200 and starts a FileDownloader. The downloader's
 * ApkDownloaderListener records progress, marks errors 400 and finished files 600, then calls
 * processNextWaitingTask. Pausing removes ids from downloadingMap and waitingMap and cancels the
 * downloader held in downloaderMap. The constructor reloads the saved list and resets statuses
 * left over from interrupted runs.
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
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.download.Downloader;
import com.taobao.ju.android.common.download.FileDownloader;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.util.IntentBuilder;
import com.taobao.ju.android.sdk.util.FileUtil;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.service.JuIntentService;
import com.taobao.ju.android.silentdownload.appcenter.model.DownloadData;
import com.taobao.ju.android.silentdownload.appcenter.model.DownloadDataList;
import com.taobao.ju.android.silentdownload.appcenter.model.DownloadItem;
import com.taobao.ju.android.silentdownload.appcenter.util.DownloadPathHelper;
import com.taobao.verify.Verifier;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载管理，外部文件下载
 */
public class AppDownloadManager {

	//外部下载图标前缀
	public static final String  IMAGE_LOADER_APK_SCHEME = "apk://";
	/**
	 * 20 * 1024 * 1024 = 20,971,520 bytes. When external storage is not mounted,
	 * shouldStopDownload refuses to start a download if free internal data space is at or below
	 * this value.
	 */
	public static final int MAX_DATA_DIR_SIZE = 20 * 1024 * 1024;// 20M
    public  static final String TAG = "downloadbusiness";
	public static final String DOWNLOAD_APP_LIST = "download_app_list.dat";
	public static final int API_RESULT_USER_CANCEL = -1; // 用户取消请求了
	/**
	 * A single thread runs the SaveDownloadInfoTask writes one at a time, in the order they were
	 * submitted.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	private static AppDownloadManager instance;
	private Context context;
    /**
     * Filled from the saved file by the constructor. It stays null when the file is missing or
     * fails to parse, until the first SaveDownloadInfoTask creates it.
     */
    private DownloadDataList appList; 
    /**
     * Guards the creation of new items and every full pass over downloadList that reads or
     * snapshots it. Start, pause and queue logic locks downloadingMap or waitingMap instead.
     */
    private Object lock = new Object();
    private int maxThreads = 1;
    private DownloadPathHelper pathHelper;
	
    //downloadingMap存放正在下载的数据
    //waitingMap存放等待下载的数据
    private Map<String, DownloadData> downloadingMap;
    /**
     * Holds every registered item by downloadItemId. doStartDownload, pauseDownloadInternal and
     * the listener all look items up here.
     */
    private Map<String, DownloadData> downloadAppMap;
    private Map<String, DownloadData> waitingMap;
	/**
	 * The ordered list that is saved to disk, newest first, because registerAndStart inserts at
	 * index 0. CopyOnWriteArrayList lets loops read a snapshot while other threads add items.
	 */
	private List<DownloadData> downloadList;
	/**
	 * Holds the live downloader for each id so that a pause can cancel it. The listener removes
	 * the entry on error or finish.
	 */
	private Map<String, Downloader> downloaderMap;
	/**
	 * Indexes items by package name for getDownloadApp. It is filled on load for items with a
	 * non-empty packageName and re-keyed when a finished APK reports its real package.
	 */
	private Map<String, DownloadData> packageAppMap;

	/**
	 * Loads the saved JSON list through FileUtil. A parse error is only logged, and any other
	 * failure leaves the maps empty, so construction never throws from loading.
	 */
	private AppDownloadManager(){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        context = JuApp.getApp();
		pathHelper = new DownloadPathHelper();
        downloadingMap = new HashMap<String, DownloadData>();
        downloadAppMap = new HashMap<String, DownloadData>();
		waitingMap = new HashMap<String, DownloadData>();
        downloadList = new CopyOnWriteArrayList<DownloadData>();
		downloaderMap = new HashMap<String, Downloader>();
		packageAppMap = new HashMap<String, DownloadData>();
        try {
            byte[] itemBytes = FileUtil.loadExternalFile(context,
                    1, DOWNLOAD_APP_LIST, null);
            if (itemBytes != null) {
                Logger2.d(TAG, "downloadItemBytes size :" + itemBytes.length + " ,line:101");
                String jsonStr = new String(itemBytes);
                Logger2.d(TAG, "jsonStr :" + jsonStr + " ,line:101");
                if (!TextUtils.isEmpty(jsonStr)) {
                    try {
                        appList = JSON.parseObject(jsonStr, DownloadDataList.class);
                    } catch (Exception e) {
                       Logger2.e(TAG, e);
                    }
                }
            }
            if (appList != null && appList.list != null) {
                for (DownloadData e : appList.list) {
                    // Items with status 0 or 100 are dropped here. They are then absent from
                    // memory and from the next save.
                    if (e.item.status != 0
                            && e.item.status != 100) {
                        downloadList.add(e);
                    }
                }
                for (int i = 0; i < downloadList.size(); i++) {
                    DownloadData dataItem = downloadList.get(i);

                    // Statuses 200 and 300 are set by doStartDownload for running and queued
                    // items, and no downloader survives a restart. Both become 400, the status a
                    // pause sets. For example, an item saved at 200 mid-download reloads as 400,
                    // and resumeAllDownlaod can queue it again.
                    if (dataItem.item.status == 200
                            || dataItem.item.status == 300) {
                        dataItem.item.status = 400;
                    }

                    // 610 is folded into 600, the status onDownloadFinsh sets.
                    if (dataItem.item.status == 610) {
                        dataItem.item.status = 600;
                    }

                    // Pause flags are reset so that a stale isPausing does not make
                    // downloadApkFile defer the restart.
                    if (dataItem.item.status != 0
                            && dataItem.item.status != 100) {
                        dataItem.item.isPausing = false;
                        dataItem.item.targetStatus = 0;
                        downloadAppMap.put(dataItem.item.downloadItemId, dataItem);
                        if (dataItem instanceof DownloadData) {
                            DownloadData downloadData = dataItem;
                            if (!TextUtils.isEmpty(downloadData.downloadApp.packageName)) {
                                packageAppMap.put(downloadData.downloadApp.packageName,
                                        downloadData);
                            }
                        }
                    }
                }

            } else {
               Logger2.d(TAG, "get object null");
            }
        } catch (Exception e) {
           Logger2.e(TAG, e.getMessage() + " , line:139");
			e.printStackTrace();
        }
	}

	/**
	 * Creates the shared instance on first call. createNewInstance instead builds a separate
	 * manager that reloads the file and shares no maps with it.
	 */
	public static AppDownloadManager getInstance(){
		if(instance == null){
			instance = new AppDownloadManager();
		}
		return instance;
	}
	
	public static AppDownloadManager createNewInstance(){
		return new AppDownloadManager();
	}

	/**
	 * Compares exact URL strings across downloadList under lock. A null URL always yields false.
	 */
	public boolean alreadyAddExternalDownload(String downloadUrl) {
		boolean alreadyAdded = false;
		if (downloadUrl != null) {
			synchronized (lock) {
				for (DownloadData d : downloadList) {
					if (d.item.downloadUrl != null && d.item.downloadUrl.equals(downloadUrl)) {
						alreadyAdded = true;
						break;
					}
				}
			}
		}
		return alreadyAdded;
	}

	/**
	 * Returns null for a null or unknown name. Items without a package name can only be found here
	 * after their archive package is read.
	 */
	public DownloadData getDownloadApp(String packageName) {
		DownloadData d = null;
		if(packageName != null){
			d = packageAppMap.get(packageName);
		}
		
		return d;
	}

	/**
	 * 加入外部文件下载
	 * @param downloadUrl
	 */
	public void addExternalFileDownload(final String downloadUrl) {
		Logger2.d(TAG, "Add downloadUrl: " + downloadUrl);
		if(!TextUtils.isEmpty(downloadUrl)) {
			final String packageAndFileName;
			try {
				int lastSlash = downloadUrl.lastIndexOf("/") + 1;
				if (downloadUrl.length() > lastSlash) {
					packageAndFileName =  downloadUrl.substring(lastSlash);
				} else {
					Date date = new Date(System.currentTimeMillis());
					packageAndFileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(date);
				}
				Logger2.d(TAG, "The apk name of new url is: " + packageAndFileName);
			} catch (Exception e) {
				Logger2.e(TAG, e.getMessage() + " ,line:184");
				return;
			}

			synchronized (lock) {
				Logger2.d(TAG, "Create download datatype");
                final String fullPath;
                final DownloadData dlItem;
               
                    dlItem = new DownloadData();
                    fullPath = pathHelper.getPath(packageAndFileName);
                    Logger2.d(TAG, "Download path is: " + fullPath);
                    dlItem.item.path = fullPath;
                    // The add time is stored as yyMMddHHmmss in the default locale.
                    SimpleDateFormat timeFormat = new SimpleDateFormat("yyMMddHHmmss",
                            Locale.getDefault());
                    dlItem.item.time = timeFormat.format(new Date());

                    dlItem.item.downloadUrl = downloadUrl;

				//为了内部通用，设计DownloadApp存放应用信息,这里只需要带上app名称即可
                dlItem.downloadApp.softwareName = packageAndFileName;
                dlItem.item.resourceName = packageAndFileName;

                // The id comes from the hashCode of the URL plus the file name, so the same URL
                // always gives the same id. Any string pair with an equal hash is treated as
                // already added.
                dlItem.item.downloadItemId = "externalApk:"
                        + (downloadUrl + packageAndFileName).hashCode();
                dlItem.item.isExternalFile = true;
                Logger2.d(TAG, "Try to start download");

                // Only ids not yet registered are started and saved. Repeating an add for the same
                // URL does nothing.
                if (!downloadAppMap.containsKey(dlItem.item.downloadItemId)) {
                    Logger2.d(TAG, "start download with add");
                    registerAndStart(dlItem.item.downloadItemId, dlItem);

                    //保存下载列表
					executor.submit(new SaveDownloadInfoTask());
                }

			}
		}
	}

    /**
     * Inserts the item only if its id is unknown, but calls startDownload either way. An already
     * registered id is therefore just asked to start again.
     */
    private void registerAndStart(String apkId, DownloadData dataItem) {
		if(downloadAppMap.get(apkId) == null){
            downloadAppMap.put(apkId, dataItem);
            downloadList.add(0, dataItem);
		}
		
		startDownload(apkId);
	}

    /**
     * Does no downloading itself; it passes the id to DownloadAppService through startService.
     * When shouldStopDownload is true, or JuApp.getApp() is null, nothing is sent and the item
     * keeps its current status.
     */
    public void startDownload(String apkId) {

    		if(shouldStopDownload()){
    			// 存储空间不足或网络不可用时不启动下载服务
    		}else{
           //检查网络也可以放在下载的时候
			if(JuApp.getApp() != null) {
				Intent newIntent = new Intent(context, DownloadAppService.class);
				newIntent.putExtra(DownloadAppService.APK_ID_PARAM, apkId);
				JuApp.getApp().startService(newIntent);
			}
    		}
    }
    
	/**
	 * The running items are collected under lock, then paused outside it. fromUserInput is false,
	 * so no waiting task is started and no stop request is sent to the service.
	 */
	public void pauseAllDownload(){
		Logger2.d(TAG, "remove silent download tasks");
		List<DownloadData> slientDownloadAppList = new ArrayList<DownloadData>();
		synchronized (lock) {
			for(DownloadData e: downloadList){
				if(downloadingMap.containsKey(e.item.downloadItemId)){
					slientDownloadAppList.add(e);
				}
			}
		}
		for(DownloadData e: slientDownloadAppList){
			pauseDownloadInternal(e.item.downloadItemId, false);
		}
	}
	

    
	/**
	 * 存储卡未挂载且内部存储空间不足，或网络不可用时，不开始下载。
	 */
	private boolean shouldStopDownload() {
		boolean shouldStop = false;
		long dataDirAvaSize = getAvailableDataSize();
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
				&& dataDirAvaSize <= MAX_DATA_DIR_SIZE) {
			shouldStop = true;
		}
		if (!NetWork.isNetworkAvailable(context)) {
			shouldStop = true;
		}
		return shouldStop;
	}

	/**
	 * Free bytes are block size times available blocks of the data directory, multiplied as long.
	 * Any failure returns 0, which counts as too little space when external storage is unmounted.
	 */
	private long getAvailableDataSize() {
		long size = 0;
		try {
			File root = Environment.getDataDirectory();
			StatFs fs = new StatFs(root.getPath());

			long blockSize = fs.getBlockSize();
			long blockNum = fs.getAvailableBlocks();
			size = blockSize * blockNum;
		} catch (Exception e) {
		}
		return size;
	}
	

    
    /**
     * Acts only on registered ids. Holding downloadingMap while it moves the item from waitingMap
     * to downloadingMap, sets 200 and starts the file keeps a concurrent pauseDownloadInternal
     * from interleaving. Exceptions from downloadApkFile are only logged.
     */
    public void doStartDownload(String apkId) {
      DownloadData  mAppItem = downloadAppMap.get(apkId);
       Logger2.i(TAG, "doStartDownload appItem:" + mAppItem + " , apkId:" + apkId);
        if (mAppItem != null) {
            try {
                synchronized (downloadingMap) {
                    Logger2.i(TAG,"com.taobao.appcenter.sdk.download,  synchronized (mDownloadingMap) in "+apkId);
                    if (!downloadingMap.containsKey(mAppItem.item.downloadItemId)) {
                        downloadingMap.put(mAppItem.item.downloadItemId, mAppItem);
                        waitingMap.remove(mAppItem.item.downloadItemId);

                        mAppItem.item.status = 200;
                        downloadApkFile(mAppItem);
                    } else {
                        if (!downloadingMap.containsKey(mAppItem.item.downloadItemId)
                                && !waitingMap.containsKey(mAppItem.item.downloadItemId)) {
                            waitingMap.put(mAppItem.item.downloadItemId, mAppItem);
                            if (!mAppItem.item.isSilentDownloading) {
                                mAppItem.item.status = 300;
                            }
                        }
                    }
                }
            } catch (Exception e) {
               Logger2.e(TAG, e.getMessage() + " , line:302");
            }
        }
    }

    /**
     * On a "gprs" connection it pauses the item instead of downloading. Java monitors are
     * reentrant, so pauseDownload can lock downloadingMap again while doStartDownload holds it,
     * and it removes the entry just added. If a cancel is still pending (isPausing), it records
     * 200 as targetStatus and starts nothing. Otherwise it starts a FileDownloader bound to the
     * item id.
     */
    private boolean downloadApkFile(DownloadData mAppItem) throws Exception {
        boolean result = false;
       Logger2.i(TAG, "downloadApkFile item " + mAppItem.toString());
        String netConnType = NetWork.getNetConnType(JuApp.getApp());
        if ("gprs".equals(netConnType)) {
            pauseDownload(mAppItem.item.downloadItemId);
        } else if (mAppItem.item.isPausing) {
            mAppItem.item.targetStatus = 200;
        } else {
            pathHelper.makeFolderAvailable(mAppItem.item.path);
            String urlString = mAppItem.item.downloadUrl;

			handleSlientDownloadUT(context, "start", mAppItem.downloadApp.softwareName, mAppItem.item.downloadUrl);
			FileDownloader downLoader = new FileDownloader(context);
			downLoader.setListener(new ApkDownloaderListener(mAppItem.item.downloadItemId));
			downLoader.download(urlString, mAppItem.item.path);
			// The downloader is stored after download() is called; a pause must find it here to
			// cancel it.
			downloaderMap.put(mAppItem.item.downloadItemId, downLoader);
			// If something set the status to 400 after doStartDownload set 200, the new download
			// is cancelled at once and the method returns true. Every other path returns false.
			if (mAppItem.item.status == 400) {
				mAppItem.item.isPausing = true;
				mAppItem.item.targetStatus = 400;
				downLoader.cancelDownload();
				Logger2.i(TAG, mAppItem.item.downloadItemId + " destroy result:" + "downLoader:"
						+ downLoader);
				result = true;
			}
        }
        return result;
    }


	/**
	 * Sends the action, title and URL to JuIntentService under the "silent_download_ut" action.
	 * Does nothing for a null context. This file calls it with "start" and "success".
	 */
	public static  void  handleSlientDownloadUT(Context context, String action, String title, String url) {

		if (context != null) {
			Intent sendIntent = IntentBuilder.newIntentWithAction(context, JuIntentService.class,
					"silent_download_ut");
			sendIntent.putExtra(ParamType.PARAM_ACTION.getName(), action);
			sendIntent.putExtra(ParamType.PARAM_TITLE.getName(), title);
			sendIntent.putExtra(ParamType.PARAM_URL.getName(), url);
			context.startService(sendIntent);
		}

	}

    /**
     * Counts as user input, so after pausing it moves on to processNextWaitingTask.
     */
    public void pauseDownload(String apkId) {
        pauseDownloadInternal(apkId, true);

    }
    
    /**
     * A running item is removed from downloadingMap and set to 400, and its downloader is
     * cancelled only if no cancel is already pending. The pending case just updates targetStatus.
     * Queued items are dropped from waitingMap. Any registered non-silent item whose status is not
     * 400, 500, 600, 610 or 700 is also set to 400.
     */
    private void pauseDownloadInternal(String apkId, boolean fromUserInput) {
       Logger2.i(TAG,"pauseDownload,  synchronized (mDownloadingMap) out ");
        synchronized (downloadingMap) {
           Logger2.i(TAG,"pauseDownload,  synchronized (mDownloadingMap) in ");
            DownloadData mAppItem = downloadingMap.remove(apkId);
            if (mAppItem != null) {
                mAppItem.item.status = 400;
                if (!mAppItem.item.isPausing) {

                    Downloader mDownloader = downloaderMap.get(mAppItem.item.downloadItemId);
                    if (mDownloader != null) {
                        mAppItem.item.isPausing = true;
                        mAppItem.item.targetStatus = 400;
                        mDownloader.cancelDownload();
                       Logger2.i(TAG, " downloader cancel:" + mDownloader + " ,apkId:" + apkId);
                    }

                } else {
                    mAppItem.item.targetStatus = 400;
                }
            }
        }

       Logger2.i(TAG,"pauseDownload,  synchronized (mDownloadingMap) end out ");

        DownloadData waiting = waitingMap.remove(apkId);
        if (waiting != null) {
            if (!waiting.item.isSilentDownloading) {
                waiting.item.status = 400;
            }
        }

        DownloadData pausedItem = downloadAppMap.get(apkId);
        if (pausedItem != null && pausedItem.item != null && pausedItem.item.status != 400
                && pausedItem.item.status != 500
                && pausedItem.item.status != 600
                && pausedItem.item.status != 610
                && pausedItem.item.status != 700) {
            if (!pausedItem.item.isSilentDownloading) {
                pausedItem.item.status = 400;

               Logger2.i(TAG,"pauseDownload,  mDownloadAppMap changeStatus ");
            }
        }

        if (fromUserInput) {
           Logger2.i(TAG,"pauseDownload,  processNextWaitingTask ");
            processNextWaitingTask();
        }
    }

    private void processNextWaitingTask() {
        boolean nextTask = false;
        // Walks downloadList newest first and calls registerAndStart for every id found in
        // waitingMap. Each such id stays queued until doStartDownload removes it.
        synchronized (waitingMap) {
            if (!waitingMap.isEmpty() && waitingMap.keySet() != null) {
                for (int position = 0; position < downloadList.size(); position++) {
                    DownloadData waitingApp = downloadList.get(position);
                    if (waitingMap.containsKey(waitingApp.item.downloadItemId)) {
                        registerAndStart(waitingApp.item.downloadItemId, waitingApp);
                        nextTask = true;
                    }
                }
            }
            // When nothing was started and nothing is downloading, sends STOP_SERVICE to
            // DownloadAppService.
            if (!nextTask && context != null && downloadingMap.isEmpty()) {
                Intent newIntent = new Intent(context, DownloadAppService.class);
                newIntent.putExtra(DownloadAppService.STOP_SERVICE, true);
                context.startService(newIntent);
            }
        }

    }
    
    /**
     * Queues every item at 400, whether paused, failed or restored after a restart, then starts
     * them through processNextWaitingTask.
     */
    public void resumeAllDownlaod(){
        synchronized(waitingMap) {
            for (DownloadData mAppItem : downloadList) {
                if (mAppItem.item.status == 400) {
                    waitingMap.put(mAppItem.item.downloadItemId, mAppItem);
                }
            }
        }
       
        processNextWaitingTask();
    }
    
    /**
     * Progress is stored only for items that are not silent. Exceptions are swallowed, so the
     * listener callback cannot throw from here.
     */
    private void updateDownloadPercent(String apkId, int downpercent) {
        try {
          DownloadData appItem = downloadAppMap.get(apkId);
            if (appItem != null && !appItem.item.isSilentDownloading) {
                appItem.item.downpercent = downpercent;
            }
        } catch (Exception ignore) {

        }
    }
	/**
	 * Copies downloadList into a new LinkedList under lock and sets it as appList.list. It then
	 * serializes appList with fastjson and writes DOWNLOAD_APP_LIST outside the lock. If nothing
	 * was loaded, it creates appList on the first save.
	 */
	class SaveDownloadInfoTask implements Runnable {

		SaveDownloadInfoTask() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}
             
		public void run() {
			if(appList == null) {
				appList = new DownloadDataList();
			}

            Logger2.d(TAG, "Try to save download info.");
			synchronized (lock) {
				LinkedList<DownloadData> downloadInfoList = new LinkedList<DownloadData>();
				for (DownloadData d : downloadList) {
					downloadInfoList.add(d);
				}
                appList.list = downloadInfoList;
			}

			if (appList != null) {
               Logger2.d(TAG, "save json bean start");
				String jsonString = null;
				jsonString = JSON.toJSONString(appList);
				if (jsonString != null) {
				    byte[] itemBytes =jsonString.getBytes();
				    FileUtil.saveExternalFile(context, 1,
				            DOWNLOAD_APP_LIST, itemBytes, null);
				}
               Logger2.d(TAG, "save json bean end");

			}
		}

	}
	
	/**
	 * Bound to one apkId; every callback finds its item again through downloadAppMap.
	 */
	class ApkDownloaderListener implements Downloader.OnDownloaderListener {
	    
		private String apkId;

		public ApkDownloaderListener(String apkId){
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
			this.apkId = apkId;
		}
		
		@Override
		public void onDownloadProgress(int percent) {
		   Logger2.i(TAG, apkId + " , percent: " + percent);
		    // Drops percentages above 100, and progress for ids that are no longer registered.
		    if (percent <= 100 && downloadAppMap.get(apkId)!= null) {// 过滤掉返回的长度大于100%的下载进度
		        updateDownloadPercent(apkId, percent);
		    }
		}

		@Override
		public void onDownloadError(int errorCode, String errorString) {
		    // Removing the downloader and the downloadingMap entry lets the id start again. Status
		    // 400 with cleared pause flags lets resumeAllDownlaod queue it again.
		    downloaderMap.remove(apkId);
		   Logger2.d(TAG, "onDownloadError:" + errorCode + ","
		           + errorString + ",downloaderMap size:"
		            + downloaderMap.size());
		    downloadingMap.remove(apkId);

		    
			if (downloadAppMap.get(apkId) != null) {
              DownloadItem appItem = downloadAppMap.get(apkId).item;
                if (appItem != null) {
                    appItem.status = 400;
                    appItem.isPausing = false;
                    appItem.targetStatus = 0;
                }
			}
			processNextWaitingTask();
		}

		@Override
		public void onDownloadFinsh(String saveFile) {
			
			// Clears the live entries, then marks the item finished at 600 with its pause flags
			// cleared.
			downloaderMap.remove(apkId);
			Logger2.d(TAG, "onDownloadFinsh , mApkId:" + apkId + " ,downloaderMap size:"
			        + downloaderMap.size());
			downloadingMap.remove(apkId);

			DownloadData appItem = downloadAppMap.get(apkId);
			appItem.item.isPausing = false;
			appItem.item.targetStatus = 0;
			appItem.item.status = 600;
			if (appItem != null) {
				String oldSuffix = pathHelper.getSuffix(true);
				String newSuffix = pathHelper.getSuffix(false);

				// When pathHelper gives different suffixes for true and false and the file ends
				// with the first, the file is renamed to getPathAfterFinish(resourceName). The
				// stored path changes only if renameTo succeeds.
				if (oldSuffix != null && !oldSuffix.equals(newSuffix)
						&& appItem.item.path.endsWith(oldSuffix)) {
					//修改文件名
					String newPath = pathHelper.getPathAfterFinish(appItem.item.resourceName);
					if(!TextUtils.isEmpty(newPath)){
						File newFile = new File(newPath);
						File oldFile = new File(appItem.item.path);
						if (oldFile.renameTo(newFile)) {
							Logger2.d(TAG, "onDataArrived, rename path " + appItem.item.path + " || TO " + newPath);
							appItem.item.path = newPath;
						}
					}
				}
				pathHelper.changeFileAccess(appItem.item.path);
			}
            if (appItem.item.isExternalFile&&appItem.downloadApp !=null) {
                try {
					PackageManager pm =  context.getPackageManager();
					// getPackageArchiveInfo returns null for a file it cannot parse. The resulting
					// exception is caught, which skips the metadata, the save and the "success"
					// report for that file.
					PackageInfo packageInfo = pm.getPackageArchiveInfo(appItem.item.path, PackageManager.GET_ACTIVITIES);
					appItem.downloadApp.versionName = packageInfo.versionName;

					File dlFile = new File(appItem.item.path);
					appItem.downloadApp.softwareName = appItem.item.resourceName;
					appItem.item.softwareSize = dlFile.length();
					int iconIndex = appItem.item.path.lastIndexOf(".");
					if(iconIndex > 0 && iconIndex < appItem.item.path.length()){
                        appItem.item.icon = IMAGE_LOADER_APK_SCHEME + appItem.item.path.substring(0, iconIndex);
                    }
                    appItem.item.downpercent = 100;
                    appItem.item.status = 600;
                    appItem.item.isSilentDownloading = false;

					appItem.downloadApp.archivePackageName = packageInfo.packageName;
					// Re-keys packageAppMap when the archive's package differs from the stored
					// name, so getDownloadApp finds the item by its real package.
					if(!TextUtils.isEmpty(appItem.downloadApp.archivePackageName)&&!appItem.downloadApp.archivePackageName.equals(appItem.downloadApp.packageName)){
						packageAppMap.remove(appItem.downloadApp.packageName);
						packageAppMap.put(appItem.downloadApp.archivePackageName, appItem);
						appItem.downloadApp.packageName = appItem.downloadApp.archivePackageName;
					}

					executor.submit(new SaveDownloadInfoTask());
                    AppDownloadManager.handleSlientDownloadUT(context, "success", packageInfo.packageName , appItem.item.downloadUrl);

                } catch (Exception e) {
                   Logger2.e(TAG, e.toString() + " , line:533");
				}
            }
			// Runs on every finish, including non-external files and failed metadata reads, so
			// queued items continue or the service is asked to stop.
			processNextWaitingTask();
		}
	}

}
