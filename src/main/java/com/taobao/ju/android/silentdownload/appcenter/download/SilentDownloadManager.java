/*
 * Keeps a persisted list of APK download records and moves each one through a shared numeric
 * status. The constructor reloads the JSON list from external storage and normalises the statuses.
 * addExternalFileDownload builds a record for a URL, and enqueueApp registers it and sends its id
 * to DownloadAppService through startDownload. doStartDownload takes such an id, marks it running
 * in downloadingMap and starts a DefaultDownloader. ApkDownloadListener callbacks update percent,
 * status and file path, then startNextWaitingTask re-sends the ids waiting in waitingMap or asks
 * the service to stop. SaveDownloadListTask writes downloadList back on a single-thread executor.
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
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.FileUtils2;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.silentdownload.appcenter.model.DownloadRecord;
import com.taobao.ju.android.silentdownload.appcenter.model.DownloadItem;
import com.taobao.ju.android.silentdownload.appcenter.model.DownloadQueue;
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

public class SilentDownloadManager {

	/**
	 * 日志tag
	 */
	public static final String TAG = "downloadbusiness";

	/**
	 * 下载app组合列表
	 */
	public static final String DOWNLOAD_APP_LIST = "download_app_list.dat";
	
	public static final int API_RESULT_USER_CANCEL = -1;

	/**
	 * ImageLoader 的apk图片url前缀
	 */

	public static final String IMAGE_LOADER_APK_SCHEME = "apk://";

	/**
	 * getInstance creates this lazily; createNewInstance builds a separate manager with its own
	 * maps, loaded from the same file.
	 */
	private static SilentDownloadManager instance;

	/*
	 *下载记录的同步锁 
	 */
	private Object downloadLock = new Object();

	//用于存储下载记录的线程池
	private ExecutorService executor = Executors.newSingleThreadExecutor();

	
	/**
	 * The same storage type is passed to both the load in the constructor and the save in
	 * SaveDownloadListTask, so both touch the same file location.
	 */
	private int storageType = 1;

	/**
	 * Captured once when the manager is constructed, so AppHolder must already hold the
	 * application by then.
	 */
	private Context appContext = AppHolder.getApplication();

	//SD卡文件管理，包括folder目录
	private DownloadFileUtil pathHelper = new DownloadFileUtil();

	/**
	 * The deserialized queue; SaveDownloadListTask reuses it, replacing its list with a fresh
	 * snapshot before each write.
	 */
	private DownloadQueue downloadRecord;

	/**
	 * Records with a running downloader, keyed by downloadItemId; doStartDownload adds them with
	 * status 200, and stop, error and finish remove them.
	 */
	private Map<String, DownloadRecord> downloadingMap = new HashMap<String, DownloadRecord>();

	/**
	 * Every record known to this manager, keyed by downloadItemId; listener callbacks and
	 * doStartDownload look records up here.
	 */
	private Map<String, DownloadRecord> appItemMap = new HashMap<String, DownloadRecord>();

	/**
	 * Records queued to start later; resumeAllDownlaod fills it, and doStartDownload or
	 * stopDownloadTask remove entries.
	 */
	private Map<String, DownloadRecord> waitingMap = new HashMap<String, DownloadRecord>();

	/**
	 * 20 * 1024 * 1024 = 20,971,520 bytes, compared with the free space of the data directory in
	 * isDownloadBlocked.
	 */
	public static final int MAX_DATA_DIR_SIZE = 20 * 1024 * 1024;// 20M 
	
	/**
	 * Copy-on-write, so loops iterate over a snapshot while enqueueApp inserts new records at
	 * index 0; the list is newest first, and this is also the order that gets saved.
	 */
	private List<DownloadRecord> downloadList = new CopyOnWriteArrayList<DownloadRecord>();

	/**
	 * Holds the live downloader per id so that stopDownloadTask can cancel it.
	 */
	private Map<String, Downloader> downloaderMap = new HashMap<String, Downloader>();

	/**
	 * Keyed by package name for getDownloadApp; onDownloadFinsh re-keys an entry when the
	 * archive's package differs.
	 */
	private Map<String, DownloadRecord> packageAppMap = new HashMap<String, DownloadRecord>();

	/**
	 * Any exception while loading is logged, and the manager continues with whatever was restored,
	 * possibly nothing.
	 */
	private SilentDownloadManager() {
		try {
			byte[] downloadItemBytes = FileUtils2.loadExternalFile(appContext, storageType,
					DOWNLOAD_APP_LIST, null);

			if (downloadItemBytes != null) {

				Logger.d(TAG, "downloadItemBytes size :" + downloadItemBytes.length + " ,line:101");

				// 读出String
				String jsonStr = new String(downloadItemBytes);

				Logger.d(TAG, "jsonStr :" + jsonStr + " ,line:101");

				if (!TextUtils.isEmpty(jsonStr)) {

					// 解析数据到downloadRecord中
					try {
						downloadRecord = JSON.parseObject(jsonStr, DownloadQueue.class);
					} catch (Exception e) {
						Logger.e(TAG, e);
					}

				}
			}
			
			// A missing file, empty text or failed parse all leave downloadRecord null, so nothing
			// is restored.
			if (downloadRecord == null || downloadRecord.list == null) {
				Logger.d(TAG,"get object null");
			} else {
				// Records with status 0 or 100 are dropped and never reach downloadList or the
				// maps.
				for (DownloadRecord downloadApp : downloadRecord.list) {
					if(downloadApp.item.status != 0 && downloadApp.item.status != 100){
						downloadList.add(downloadApp);
					}
				}
				// downloadingMap and downloaderMap start empty, so nothing is running after a
				// reload; statuses 200 and 300 are reset to 400, and 610 to 600.
				for (int i = 0; i < downloadList.size(); i++) {
					DownloadRecord downloadApp = downloadList.get(i);
					if (downloadApp.item.status == 200 || downloadApp.item.status == 300){
						downloadApp.item.status = 400;
					}
					if (downloadApp.item.status == 610) {
						downloadApp.item.status = 600;
					}
					//只将未开始以及完成(未完成修改成失败)的下载添加到列表中显示
					if(downloadApp.item.status != 0 && downloadApp.item.status != 100){
						// Clears any cancel in progress so that a restored record can be started
						// again.
						downloadApp.item.isPausing = false;
						downloadApp.item.targetStatus = 0;
						appItemMap.put(downloadApp.item.downloadItemId, downloadApp);

						//更新安装列表的状态
						if (downloadApp instanceof DownloadRecord && !TextUtils.isEmpty(downloadApp.downloadApp.packageName)) {
							packageAppMap.put(downloadApp.downloadApp.packageName, downloadApp);
						}
					}
				}
			}

		} catch (Exception e) {
			Logger.e(TAG, e.getMessage() + " , line:139");
			e.printStackTrace();
		}
	}

	/**
	 *获取单例实例
	 */
	public static SilentDownloadManager getInstance() {
		if (instance == null) {
			instance = new SilentDownloadManager();
		}
		return instance;
	}

	public static SilentDownloadManager createNewInstance() {
		SilentDownloadManager dm = new SilentDownloadManager();
		return dm;
	}

	/**
	 * Linear scan for an exact URL match under downloadLock; a null url returns false.
	 */
	public boolean alreadyAddExternalDownload(String url) {
		boolean result = false;
		if (url != null) {
			synchronized (downloadLock) {
				Iterator<DownloadRecord> iter = downloadList.iterator();
				while (iter.hasNext()) {
					DownloadRecord downloadApp = iter.next();
					if (downloadApp.item.downloadUrl != null && downloadApp.item.downloadUrl.equals(url)) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Returns null for a null or unknown package name.
	 */
	public DownloadRecord getDownloadApp(String packageName) {
		DownloadRecord app = null;
		if (packageName != null) {
			return app = packageAppMap.get(packageName);
		}
		return app;
	}

	//添加通过url下载APK文件
	public void addExternalFileDownload(String url) {
		Logger.d(TAG, "Add downloadUrl: " + url);
		if (TextUtils.isEmpty(url)) {
			return;
		}
		String apkName = null;
		try {
			int idx = url.lastIndexOf("/") + 1;
			//添加安装文件的名字,通过url截取得到安装文件名称
			if (url.length() > idx) {
				apkName = url.substring(idx);
			} else {
				//不能通过url获取安装文件名称,则默认使用当前时间命名
				Date now = new Date(System.currentTimeMillis());
				SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
				apkName = format.format(now);
			}

			Logger.d(TAG, "The apk name of new url is: " + apkName);
		} catch (Exception e) {
			Logger.e(TAG, e.getMessage() + " ,line:184");
			return;
		}

		synchronized (downloadLock) {
			Logger.d(TAG, "Create download datatype");
			DownloadRecord app = new DownloadRecord();

			//通过安装文件的名称，创建文件路径
			String path = pathHelper.getPath(apkName);

			Logger.d(TAG, "Download path is: " + path);

			//创建一个下载项,保存该安装文件存储在本地的文件路径
			app.item.path = path;

			//将当前添加的下载任务添加到安装列表中，显示为最新的任务
			SimpleDateFormat timeFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
			app.item.time = timeFormat.format(new Date());

			//设置该下载项的下载url
			app.item.downloadUrl = url;

			//软件名称，使用安装文件名称
			app.downloadApp.softwareName = apkName;
			app.item.resourceName = apkName;
			
			// The id is derived from the hash of the URL plus the name, so adding the same URL
			// again yields the same id and the check below skips it. The hash may be negative, for
			// example "externalApk:-123".
			app.item.downloadItemId = "externalApk:" + (url + apkName).hashCode();

			app.item.isExternalFile = true;

			Logger.d(TAG, "Try to start download");
			// An id already known is neither restarted nor saved again.
			if (!appItemMap.containsKey(app.item.downloadItemId)) { // not added yet
				Logger.d(TAG, "start download with add");

				//则直接开始下载
				enqueueApp(app.item.downloadItemId, app);

				//保存下载记录
				executor.submit(new SaveDownloadListTask());
			}
		}
	}

	/**
	 *开始下载当前下载项
	 */
	private void enqueueApp(String apkId, DownloadRecord app) {
		// The record is inserted only if it is new, while the start request is always sent; this
		// is what lets startNextWaitingTask reuse this method for records that already exist.
		if (appItemMap.get(apkId) == null) {
			appItemMap.put(apkId, app);
			downloadList.add(0, app);
		}
		startDownload(apkId);

	}

	/**
	 * Downloads nothing itself: it only sends the id to DownloadAppService as the "apkId" extra,
	 * and returns silently when downloads are blocked or no application is available.
	 */
	public void startDownload(String downLoadId) {

		if (isDownloadBlocked()) {
			return;
		}

		if (AppHolder.getApplication() == null) {
			return;
		}

		Intent intent = new Intent(appContext, DownloadAppService.class);
		intent.putExtra("apkId", downLoadId);
		AppHolder.getApplication().startService(intent);
	}

	/**
	 * Ids are collected under downloadLock and stopped afterwards; false keeps stopDownloadTask
	 * from starting waiting tasks.
	 */
	public void pauseAllDownload() {
		Logger.d(TAG, "remove silent download tasks");
		List<DownloadRecord> list = new ArrayList<DownloadRecord>();
		synchronized (downloadLock) {
			for (DownloadRecord app : downloadList) {
				if(downloadingMap.containsKey(app.item.downloadItemId)){
					list.add(app);
				}
			}
		}
		for (DownloadRecord app : list) {
			stopDownloadTask(app.item.downloadItemId, false);
		}
	}

	//自动静默下载开始条件
	private boolean isDownloadBlocked() {
		// Blocked when the network is unavailable, or when external storage is not mounted and the
		// data directory has at most 20 MB free.
		long availableStorage = getAvailableStorage();
		return (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && (availableStorage <= MAX_DATA_DIR_SIZE))
				|| !NetWork.isNetworkAvailable(appContext);
	}

	private long getAvailableStorage() {
		long availableSpace = 0;
		try {
			File path = Environment.getDataDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			// Block size times available blocks gives the free bytes as a long; any failure
			// returns 0, which counts as low space.
			availableSpace = blockSize * stat.getAvailableBlocks();
		} catch (Exception e) {
		}
		return availableSpace;
	}

	/**
	 * An unknown id is ignored. Under the downloadingMap monitor, an id that is not yet running
	 * gets status 200, leaves waitingMap and starts downloading; an id already in downloadingMap
	 * is left as it is.
	 */
	public void doStartDownload(String appid) {
		DownloadRecord appItem = appItemMap.get(appid);
		Logger.i(TAG, "doStartDownload appItem:" + appItem + " , apkId:" + appid);
		if (appItem == null) {
			return;
		}

		try {
			synchronized (downloadingMap) {
				Logger.i(TAG, "com.taobao.appcenter.sdk.download,"
						+ "  synchronized (mDownloadingMap) in " + appid);
				if (!downloadingMap.containsKey(appItem.item.downloadItemId)) { // 没有在下载，直接下载
					downloadingMap.put(appItem.item.downloadItemId, appItem);
					waitingMap.remove(appItem.item.downloadItemId);
					appItem.item.status = 200;

					downloadApkFile(appItem);
				} else if (!downloadingMap.containsKey(appItem.item.downloadItemId)
						&& !waitingMap.containsKey(appItem.item.downloadItemId)) { //正在下载，等待
					waitingMap.put(appItem.item.downloadItemId, appItem);
					if (!appItem.item.isSilentDownloading) {
						appItem.item.status = 300; //静默下载时不改变用户界面上的下载状态
					}
				}
			}		
		} catch (Exception e) {
			Logger.e(TAG, e.getMessage() + " , line:302");
		}

	}

	/*
	 * 返回是否是失败的
	 */
	private boolean downloadApkFile(DownloadRecord item) throws Exception {

		// On a "gprs" connection the download is not started: pauseDownload removes the record
		// again. Java monitors are re-entrant, so re-locking downloadingMap from here is allowed.
		// If a cancel is still in progress, only targetStatus 200 is recorded. Otherwise the file
		// starts downloading, and it is cancelled at once if the status was set to 400 meanwhile,
		// in which case the method returns true.
		Logger.i(TAG, "downloadApkFile item " + item.toString());
		boolean isDowanFail = false;
		final String netWorkType = NetWork.getNetConnType(AppHolder.getApplication());

		if ("gprs".equals(netWorkType)) {
			pauseDownload(item.item.downloadItemId);
		} else {
			if (item.item.isPausing) {
				item.item.targetStatus = 200;
			} else {
				pathHelper.makeFolderAvailable(item.item.path);
				
				String path = item.item.path;
				String durl = item.item.downloadUrl;
				
			    handleSlientDownloadUT(appContext, "start", item.downloadApp.softwareName, item.item.downloadUrl);
			    DefaultDownloader downLoader = new DefaultDownloader(appContext, false);
			    ApkDownloadListener listener = new ApkDownloadListener(item.item.downloadItemId);
			    downLoader.setListener(listener);
			    downLoader.download(durl, path);
			    
				downloaderMap.put(item.item.downloadItemId, downLoader);
				if (item.item.status == 400) {
					item.item.isPausing = true;
					item.item.targetStatus = 400;
					downLoader.cancelDownload();
					Logger.i(TAG, item.item.downloadItemId + " destroy result:" 
							+ "downLoader:"+downLoader);
					isDowanFail = true;
				}
			}
		}

		return isDowanFail;
	}
	
	/**
	 * Sends an event to this app's own package as a service intent with action
	 * "silent_download_ut"; the call sites pass the software name with "start" and the archive
	 * package name with "success". A null context sends nothing.
	 */
	public static void handleSlientDownloadUT(Context context, String action, String packageName, String url){
    	if(context != null){
    		Intent intent = new Intent();
    		intent.setAction("silent_download_ut");
    		intent.putExtra(ParamType.PARAM_ACTION.getName(), action);
    		intent.putExtra(ParamType.PARAM_TITLE.getName(), packageName);
    		intent.putExtra(ParamType.PARAM_URL.getName(), url);
    		intent.setPackage(context.getPackageName());
            context.startService(intent);  
    	}
    }

	/**
	 * 从下载队列暂停下载 修改为从下载队列中删除该下载项，可通过重新下载等功能重新添加
	 * 
	 * @param downLoadId
	 */
	public void pauseDownload(String downLoadId) {
		// Stops the id and then advances the waiting queue.
		stopDownloadTask(downLoadId, true);
	}

	/**
	 * Removes the id from downloadingMap. If a cancel is already in progress, it only sets
	 * targetStatus; otherwise it cancels the stored downloader and sets isPausing. It then drops
	 * the id from waitingMap and sets status 400 on the record, unless the record is already at
	 * 400, 500, 600, 610 or 700, or is a silent download, whose shown status stays unchanged.
	 */
	private void stopDownloadTask(String downLoadId, boolean isPushQuence) {
		Logger.i(TAG, "pauseDownload,  synchronized (mDownloadingMap) out ");
		synchronized (downloadingMap) {
			Logger.i(TAG, "pauseDownload,  synchronized (mDownloadingMap) in ");
			DownloadRecord appItem = downloadingMap.remove(downLoadId);
			if (appItem != null) {
				appItem.item.status = 400;
				//正在处于不可中断的阶段
				if (appItem.item.isPausing) {
					appItem.item.targetStatus = 400;
				} else {
					Downloader downLoader = downloaderMap.get(appItem.item.downloadItemId);
					if (downLoader != null) {
						appItem.item.isPausing = true;
						appItem.item.targetStatus = 400;
						downLoader.cancelDownload();
						Logger.i(TAG, " downloader cancel:" + downLoader + " ,apkId:" + downLoadId);

					}
				}
			}
		}
		Logger.i(TAG, "pauseDownload,  synchronized (mDownloadingMap) end out ");
		DownloadRecord waitingItem = waitingMap.remove(downLoadId);
		if (waitingItem != null && !waitingItem.item.isSilentDownloading) {
			waitingItem.item.status = 400; //寻找是否在排队中，是的话，则将其从排队中去掉
		}

		DownloadRecord dApp = appItemMap.get(downLoadId); // 在appitem中修改状态
		if (dApp != null && dApp.item != null && dApp.item.status != 400
				&& dApp.item.status != 500
				&& dApp.item.status != 600
				&& dApp.item.status != 610
				&& dApp.item.status != 700
				&& !dApp.item.isSilentDownloading) {
			//修改下载队列的状态
			dApp.item.status = 400;
			Logger.i(TAG, "pauseDownload,  mDownloadAppMap changeStatus ");
		}
		//从下载队列开始下载任务
		if (isPushQuence) {
			Logger.i(TAG, "pauseDownload,  processNextWaitingTask ");
			startNextWaitingTask();
		}
	}

	/**
	 * Walks downloadList newest first and re-sends a start intent for every id in waitingMap, not
	 * just one; each entry stays waiting until doStartDownload removes it. If nothing was waiting
	 * and nothing is running, it sends DownloadAppService a "stopService" intent instead.
	 */
	private void startNextWaitingTask() {
		boolean startTask = false;
		synchronized (waitingMap) {
			if (!waitingMap.isEmpty() && waitingMap.keySet() != null) {
				for (int i = 0; i < downloadList.size(); i++) {
					DownloadRecord downloadApp = downloadList.get(i);
					if (waitingMap.containsKey(downloadApp.item.downloadItemId)) {
						startTask = true;
						enqueueApp(downloadApp.item.downloadItemId, downloadApp);
						
					}
				}
				
			}
			if(!startTask && appContext != null && downloadingMap.isEmpty()){
				Intent intent = new Intent(appContext, DownloadAppService.class);
				intent.putExtra("stopService", true);
				appContext.startService(intent);
			}
		}
	}

	/**
	 * 恢复所有暂停中的下载项目
	 */
	public void resumeAllDownlaod() {
		synchronized (waitingMap) {
			for (DownloadRecord downloadApp : downloadList) {
				if(downloadApp.item.status == 400){
					waitingMap.put(downloadApp.item.downloadItemId, downloadApp);
				}
			}
		}
		startNextWaitingTask();
	}

	/**
	 * 更新指定的app的下载百分比
	 * 
	 * @param appid
	 * @param downpercent
	 */
	private void updateDownloadPercent(String appid, int downpercent) {

		try {
			DownloadRecord appItem = appItemMap.get(appid);
			if (appItem!=null &&!appItem.item.isSilentDownloading) {
				appItem.item.downpercent = downpercent;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Copies downloadList under downloadLock, then serializes the copy and overwrites the file
	 * outside the lock. The single-thread executor runs saves one at a time, in submission order.
	 */
	class SaveDownloadListTask implements Runnable {
		@Override
		public void run() {
			if (downloadRecord == null) {
				downloadRecord = new DownloadQueue();
			}
			Logger.d(TAG, "Try to save download info.");
			synchronized (downloadLock) {
				LinkedList<DownloadRecord> li = new LinkedList<DownloadRecord>();
				for (Iterator<DownloadRecord> iter = downloadList.iterator(); iter.hasNext();) {
					DownloadRecord item = iter.next();
					li.add(item);
				}
				downloadRecord.list = li;
			}
			Logger.d(TAG, "save json bean start");
			String jsonStr = JSON.toJSONString(downloadRecord);

			if (jsonStr != null) {
				byte[] objectBytes = jsonStr.getBytes();
				FileUtils2.saveExternalFile(appContext, storageType, DOWNLOAD_APP_LIST, objectBytes, null);
			}
			Logger.d(TAG, "save json bean end");

		}

	}

	/**
	 * Bound to one id; every callback looks the record up by that id, so an id missing from the
	 * maps makes a callback do little.
	 */
	class ApkDownloadListener implements Downloader.OnDownloaderListener {

		private String apkId;

		public ApkDownloadListener(String apkId) {
			this.apkId = apkId;
		}

		@Override
		public void onDownloadProgress(int percent) {
			Logger.i(TAG, apkId + " , percent: " + percent);
			// Values above 100 are ignored.
			if (percent <= 100) {
				DownloadRecord downLoadItem = appItemMap.get(apkId);
				if (downLoadItem != null) {
					updateDownloadPercent(apkId, percent);
				}
			}
		}

		@Override
		public void onDownloadError(int workymsg, String msg) {
			// On failure the downloader and running entry are removed, the status becomes 400 and
			// the pause flags are cleared, so resumeAllDownlaod can queue the record again. The
			// queue advances only for a known id.
			Downloader downloader = downloaderMap.remove(apkId);
			Logger.d(TAG, "onDownloadError:" + workymsg + "," + msg + ",downloaderMap size:" + downloaderMap.size());
			//更新失败时的状态
			downloadingMap.remove(apkId);
			if (appItemMap.get(apkId) != null) {
				DownloadItem item = appItemMap.get(apkId).item;
				if (item != null) {
					item.status = 400;
					item.isPausing = false;
					item.targetStatus = 0;
				}
				startNextWaitingTask();
			}
		}

		@Override
		public void onDownloadFinsh(String path) {
			Downloader downloader = downloaderMap.remove(apkId);

			Logger.d(TAG, "onDownloadFinsh , mApkId:" + apkId + " ,downloaderMap size:" + downloaderMap.size());
			downloadingMap.remove(apkId);

			DownloadRecord item = appItemMap.get(apkId);

			if (item != null) {
				item.item.isPausing = false;
				item.item.targetStatus = 0;
				item.item.status = 600;
				final String originName = pathHelper.getSuffix(true);
				final String curName = pathHelper.getSuffix(false);
				if (originName != null && !originName.equals(curName)
						&& item.item.path.endsWith(originName)) {
					String targetName = pathHelper.getPathAfterFinish(item.item.resourceName);
					if (!TextUtils.isEmpty(targetName)) {
						File targetFile = new File(targetName);
						File curFile = new File(item.item.path);
						if (curFile.renameTo(targetFile)) {
							Logger.d(TAG, "onDataArrived, rename path " + item.item.path + " || TO " + targetName);
							item.item.path = targetName;
						}
					}
				}

				pathHelper.changeFileAccess(item.item.path);

				//是外部apk文件的下载任务
				if (item.item.isExternalFile && item.downloadApp != null) {
					try {

						PackageInfo pkgInfo = appContext.getPackageManager().getPackageArchiveInfo(item.item.path,
								PackageManager.GET_ACTIVITIES);
						item.downloadApp.versionName = pkgInfo.versionName;

						File appFile = new File(item.item.path);
						item.downloadApp.softwareName = item.item.resourceName;
						item.item.softwareSize = appFile.length();
						final int idx = item.item.path.lastIndexOf(".");
						if (idx > 0 && idx < item.item.path.length()) {
							item.item.icon = SilentDownloadManager.IMAGE_LOADER_APK_SCHEME + item.item.path.substring(0, idx);
						}
						item.item.downpercent = 100;
						item.item.status = 600;
						item.item.isSilentDownloading = false;
						item.downloadApp.archivePackageName = pkgInfo.packageName;
						// When the archive's package differs from the recorded one, packageAppMap
						// is re-keyed so that getDownloadApp finds the record by its real package
						// name.
						if (!TextUtils.isEmpty(item.downloadApp.archivePackageName) && !item.downloadApp.archivePackageName.equals(item.downloadApp.packageName)) { //一般只有下载的apk为外部apk文件时才有可能出现
							packageAppMap.remove(item.downloadApp.packageName);
							packageAppMap.put(item.downloadApp.archivePackageName, item);
							item.downloadApp.packageName = item.downloadApp.archivePackageName;
						}
						executor.submit(new SaveDownloadListTask());
						handleSlientDownloadUT(appContext, "success", pkgInfo.packageName, item.item.downloadUrl);
					} catch (Exception e) {
						Logger.e(TAG, e.toString() + " , line:533");
					}
				}

				startNextWaitingTask();
			}
		}

		@Override
		public Object onDecompression(String file) {
			Logger.i(TAG, "onDecompression filePath = " + file);
			// Nothing is decompressed for APK downloads, so null is returned.
			return null;
		}

		@Override
		public void onDecompressionSuccess(Object item) {
			Logger.i(TAG, "onDecompressionSuccess object = " + (item != null));
		}

	}
}
