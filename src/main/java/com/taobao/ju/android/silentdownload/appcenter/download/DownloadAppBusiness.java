/*
 * Keeps a persisted queue of APK download tasks and runs them one at a time in the background. The
 * constructor rebuilds the queue from a JSON cache file. It drops entries with status 0 or 100,
 * and it turns interrupted ones into paused tasks. addExternalFileDownload creates a task and goes
 * through startDownloadWithAdd and startDownload, which only launch DownloadAppService with the
 * task id. doStartDownload then either admits the task to mDownloadingMap and starts a
 * DefaultDownloader or parks it in mDownloadWaitingMap. SilentDownloadListener callbacks, pauses
 * and errors each hand control back to processNextWaitingTask. The task list, the id map, the
 * package-name map, the two queue maps and downloaderMap are shared state that all of these paths
 * read and change.
 */
package com.taobao.ju.android.silentdownload.appcenter.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.StatFs;
import android.taobao.util.NetWork;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.download.DefaultDownloader;
import com.taobao.ju.android.common.download.Downloader;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.sdk.utils.FileUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.silentdownload.appcenter.model.DownloadItem;
import com.taobao.ju.android.silentdownload.appcenter.model.DownloadItemApp;
import com.taobao.ju.android.silentdownload.appcenter.model.DownloadListBean;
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

/**
 * 后台下载业务
 */

public class DownloadAppBusiness {
	public static final int API_RESULT_USER_CANCEL = -1;
	public static final String TAG = "downloadbusiness";
	//app下载列表缓存文件名
	public static final String DOWNLOAD_APP_LIST = "download_app_list.dat";

	/**
	 * Prefix put in front of a finished external APK's path, minus its extension, to form the
	 * item's icon string in onDownloadFinsh.
	 */
	public static final String IMAGE_LOADER_APK_SCHEME = "apk://";
	//APP存放目录最大值 20M
	public static final int MAX_DATA_DIR_SIZE = 20 * 1024 * 1024;
	/**
	 * Created on the first getInstance call; objects from createNewInstance never replace it.
	 */
	private static DownloadAppBusiness instance;

	/**
	 * Guards iteration over mDownloadList in the URL check, the external add, pauseAllDownload and
	 * the cache snapshot.
	 */
	public Object mDownloadListLock = new Object();
	/**
	 * A single worker thread, so StoreCacheRunnable writes of the cache file never overlap and run
	 * in the order they were submitted.
	 */
	public ExecutorService executorService = Executors.newSingleThreadExecutor();
	/**
	 * Cap on mDownloadingMap size; with 1, doStartDownload admits a task only while nothing else
	 * is running and queues it otherwise.
	 */
	private int maxSimulTask = 1;
	/**
	 * Read as a field initializer, so it is already set when the constructor body loads the cache
	 * file.
	 */
	public Context mContext = AliApplicationAdapter.getApplication();

	public DownloadFileUtil downloadFileUtil = new DownloadFileUtil();

	/**
	 * Tasks whose downloader is running, keyed by downloadItemId; admission and pause hold this
	 * map's monitor.
	 */
	public Map<String, DownloadItemApp> mDownloadingMap = new HashMap<String, DownloadItemApp>();
	/**
	 * Every known task by id; progress, pause and listener callbacks all find their task here.
	 */
	public Map<String, DownloadItemApp> mDownloadAppMap = new HashMap<String, DownloadItemApp>();

	/**
	 * 仅用于在下载队列中迅速找到待下载的数据
	 */
	private Map<String, DownloadItemApp> mDownloadWaitingMap = new HashMap<String, DownloadItemApp>();

	/**
	 * Ordered task list; new tasks go in at index 0, and processNextWaitingTask walks it front to
	 * back, so the newest waiting task is restarted first.
	 */
	public List<DownloadItemApp> mDownloadList = new CopyOnWriteArrayList<DownloadItemApp>();

	/**
	 * Live downloader per task id; it is stored after download() starts and removed on error or
	 * finish, and pauseDownload uses it to cancel.
	 */
	public Map<String, Downloader> downloaderMap = new HashMap<String, Downloader>();
	/**
	 * 以key：package name 方式标记 mDownloadList
	 */
	public Map<String, DownloadItemApp> mDownloadAppPackagenameMap = new HashMap<String, DownloadItemApp>();

	/**
	 * Deserialized cache; StoreCacheRunnable reuses it and replaces its list before each save.
	 */
	public DownloadListBean bean;

	private DownloadAppBusiness() {
		try {
			//1.LoadData
			byte[] downloadItemBytes = FileUtil.loadExternalFile(mContext,
				1, DOWNLOAD_APP_LIST, null);
			//2.处理Load data
			if (downloadItemBytes != null) {
				JuLog.d(TAG, "downloadItemBytes size :" + downloadItemBytes.length + " ,line:101");
				// Decoded with the platform default charset, the same one String.getBytes uses
				// when StoreCacheRunnable saves.
				String jsonStr = new String(downloadItemBytes);
				JuLog.d(TAG, "jsonStr :" + jsonStr + " ,line:101");
				if (!TextUtils.isEmpty(jsonStr)) {
					try {
						// A parse failure is only logged; bean stays null and the else branch logs
						// it.
						bean = JSON.parseObject(jsonStr, DownloadListBean.class);
					} catch (Exception e) {
						JuLog.e(TAG, e);
					}
				}
			}
			// First pass keeps every entry whose status is neither 0 nor 100; the second pass
			// normalizes the survivors and indexes them.
			if (bean != null && bean.list != null) {
				for (DownloadItemApp itemApp : bean.list) {
					//剔除status是不需要恢复的数据
					if (itemApp.item.status != 0 && itemApp.item.status != 100) {
						mDownloadList.add(itemApp);
					}
				}
				// 初始化 mDownloadAppMap 与 mDownloadAppPackagenameMap
				for (int i = 0; i < mDownloadList.size(); i++) {
					DownloadItemApp itemApp = mDownloadList.get(i);

					// 下载中或等待中的任务恢复为暂停状态
					if (itemApp.item.status == 200
						|| itemApp.item.status == 300) {
						// Nothing can be running right after construction, so status 200
						// (downloading) and 300 (waiting) both restore as 400 (paused) and must be
						// resumed explicitly.
						itemApp.item.status = 400;
					}

					// Status 610 is restored as 600 (downloaded).
					if (itemApp.item.status == 610) {
						itemApp.item.status = 600;
					}
					// The first pass already removed 0 and 100, so this holds for every entry; it
					// clears any pending cancel state left from the previous run.
					if (itemApp.item.status != 0 && itemApp.item.status != 100) {
						itemApp.item.isPausing = false;
						itemApp.item.targetStatus = 0;
						mDownloadAppMap.put(itemApp.item.downloadItemId, itemApp);

						if (itemApp instanceof DownloadItemApp) {
							// Entries with an empty package name can be found only by id.
							if (!TextUtils.isEmpty(itemApp.downloadApp.packageName)) {
								mDownloadAppPackagenameMap.put(itemApp.downloadApp.packageName,
									itemApp);
							}

						}
					}
				}
			} else {
				JuLog.d(TAG, "get object null");
			}

		} catch (Exception e) {
			JuLog.e(TAG, e.getMessage() + " , line:139");
			e.printStackTrace();
		}
	}

	/**
	 * The first call builds the object, and the constructor reads the cache file on the calling
	 * thread.
	 */
	public static DownloadAppBusiness getInstance() {
		if (instance == null) {
			instance = new DownloadAppBusiness();
		}
		return instance;
	}

	public static DownloadAppBusiness createNewInstance() {
		// Returns a separate object that reloads the cache file and shares no maps with the
		// singleton.
		return new DownloadAppBusiness();
	}

	public boolean alreadyAddExternalDownload(String downloadUrl) {
		// Exact string match over the whole list; a null URL, or an item with a null URL, never
		// matches.
		if (downloadUrl != null) {
			synchronized (mDownloadListLock) {
				Iterator<DownloadItemApp> iterator = mDownloadList.iterator();
				while (iterator.hasNext()) {
					DownloadItemApp itemApp = iterator.next();
					if (itemApp.item.downloadUrl != null && itemApp.item.downloadUrl.equals(downloadUrl)) {
						//已经存在
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 根据packageName获取数据，若不存在，则返回 null
	 */
	public DownloadItemApp getDownloadApp(String packageName) {
		if (packageName != null) {
			return mDownloadAppPackagenameMap.get(packageName);
		}
		return null;
	}

	public void addExternalFileDownload(String downloadUrl) {
		JuLog.d(TAG, "Add downloadUrl: " + downloadUrl);
		if (!TextUtils.isEmpty(downloadUrl)) {
			String apkName;
			try {
				int index = downloadUrl.lastIndexOf("/") + 1;
				if (downloadUrl != null && downloadUrl.length() > index) {
					apkName = downloadUrl.substring(index);
				} else {
					Date nowTime = new Date(System.currentTimeMillis());
					SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
					apkName = sdFormatter.format(nowTime);
				}
				JuLog.d(TAG, "The apk name of new url is: " + apkName);
			} catch (Exception ex) {
				JuLog.e(TAG, ex.getMessage() + " ,line:184");
				return;
			}
			synchronized (mDownloadListLock) {
				JuLog.d(TAG, "Create download datatype");
				DownloadItemApp appItem = new DownloadItemApp();

				String path = downloadFileUtil.getPath(apkName);
				JuLog.d(TAG, "Download path is: " + path);
				appItem.item.path = path;
				SimpleDateFormat simpleDate = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
				appItem.item.time = simpleDate.format(new Date());
				appItem.item.downloadUrl = downloadUrl;
				appItem.downloadApp.softwareName = apkName;
				appItem.item.resourceName = apkName;
				// The id comes from the hash of URL plus name, so re-adding the same URL yields
				// the same id and the containsKey check below skips it.
				appItem.item.downloadItemId = "externalApk:" + (downloadUrl + apkName).hashCode();
				appItem.item.isExternalFile = true;
				JuLog.d(TAG, "Try to start download");
				if (!mDownloadAppMap.containsKey(appItem.item.downloadItemId)) {
					JuLog.d(TAG, "start download with add");
					startDownloadWithAdd(appItem.item.downloadItemId, appItem);
					// Persists the list with the new task; the runnable takes mDownloadListLock
					// itself on the executor thread.
					executorService.submit(new StoreCacheRunnable());
				}
			}
		}
	}

	/**
	 * 0. 增加
	 */
	private void startDownloadWithAdd(String apkId, DownloadItemApp appItem) {
		// 1. 写入内存缓存
		if (mDownloadAppMap.get(apkId) == null) {
			// Adds only when the id is absent, so a waiting task restarted by
			// processNextWaitingTask keeps its single list entry and position.
			mDownloadAppMap.put(apkId, appItem);
			mDownloadList.add(0, appItem);
		}

		// 2. 开始执行下载操作
		startDownload(apkId);
	}

	/**
	 * 执行预下载操作
	 */
	public void startDownload(String apkId) {
		// 0. 检测下载条件
		if (checkBeforeStartDownload()) return;

		// 1. 开启 DownloadAppService
		if (AliApplicationAdapter.getApplication() != null) {
			// The service gets the task id as the "apkId" extra; when checkBeforeStartDownload
			// blocks, no intent is sent and the task keeps its current status.
			Intent intent = new Intent(mContext, DownloadAppService.class);
			intent.putExtra("apkId", apkId);
			AliApplicationAdapter.getApplication().startService(intent);
		}
	}

	/**
	 * 暂停所有正在下载的任务
	 */
	public void pauseAllDownload() {
		JuLog.d(TAG, "remove silent download tasks");
		// Collects ids under the list lock and pauses outside it; processNext is false so pausing
		// one task does not start another waiting one.
		List<DownloadItemApp> list = new ArrayList<DownloadItemApp>();
		synchronized (mDownloadListLock) {
			for (DownloadItemApp itemApp : mDownloadList) {
				if (mDownloadingMap.containsKey(itemApp.item.downloadItemId)) {
					list.add(itemApp);
				}
			}
		}
		for (DownloadItemApp itemApp : list) {
			pauseDownload(itemApp.item.downloadItemId, false);
		}
	}

	/**
	 * 检测网络和ExternalStorage等外部条件
	 */
	private boolean checkBeforeStartDownload() {
		//应用可使用存储容量最大值
		long size = getDataDirectoryCapacity();
		// 不存在SDcard并且app存储存储容量不大于20M直接退出
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
			&& size <= MAX_DATA_DIR_SIZE) {
			// true means "do not start". That happens without mounted external storage and with at
			// most 20 MB free internal space, e.g. no SD card and 15 MB free; when storage is
			// mounted, free space is not checked.
			return true;
		}
		// 检测网络
		if (!NetWork.isNetworkAvailable(mContext)) {
			// No available network also blocks the start.
			return true;
		}
		return false;
	}

	/**
	 * 获得系统app存储目录可用容量
	 */
	private long getDataDirectoryCapacity() {
		// Stays 0 if StatFs fails, which blocks downloads when there is also no mounted external
		// storage.
		long size = 0;
		try {
			File path = Environment.getDataDirectory();
			StatFs stat = new StatFs(path.getPath());
			@SuppressWarnings("deprecation")
			long blockSize = stat.getBlockSize();
			@SuppressWarnings("deprecation")
			long availableBlocks = stat.getAvailableBlocks();
			// Free bytes are available blocks times block size, e.g. 1000 × 4096 = 4,096,000.
			size = availableBlocks * blockSize;
		} catch (Exception e) {
		}

		return size;
	}

	/**
	 * 1. 从 mDownloadingMap 中增加
	 */
	public void doStartDownload(String apkId) {
		// An unknown id is ignored without logging an error.
		DownloadItemApp appItem = mDownloadAppMap.get(apkId);
		JuLog.i(TAG, "doStartDownload appItem:" + appItem + " , apkId:" + apkId);
		if (appItem != null) {
			try {
				// 1.添加带下载队列
				synchronized (mDownloadingMap) {
					JuLog.i(TAG, "com.taobao.appcenter.sdk.download,  synchronized (mDownloadingMap) in " + apkId);
					// 1.1 如果不在下载中的列表中
					if (!mDownloadingMap.containsKey(appItem.item.downloadItemId)
						&& mDownloadingMap.size() < maxSimulTask) {
						// 1.1.1 加入 Downloading
						mDownloadingMap.put(appItem.item.downloadItemId, appItem);
						// 1.1.2 从waiting中删除
						mDownloadWaitingMap.remove(appItem.item.downloadItemId);
						// 1.1.3 设置下载状态
						appItem.item.status = 200;
						// 1.1.4 开始下载
						downloadApkFile(appItem);
					} else if (!mDownloadingMap.containsKey(appItem.item.downloadItemId)
						&& !mDownloadWaitingMap.containsKey(appItem.item.downloadItemId)) {
						// 1.特殊情况 1- 如果不在下载中，也没有在等待队列中，那么直接增加为 waiting
						mDownloadWaitingMap.put(appItem.item.downloadItemId, appItem);
						// Silent downloads keep their status while queued; other tasks show 300
						// (waiting).
						if (!appItem.item.isSilentDownloading) {
							appItem.item.status = 300;
						}
					}
				}
			} catch (Exception e) {
				JuLog.e(TAG, e.getMessage() + " , line:302");
			}
		}
	}

	/**
	 * 下载instance对应的apk文件
	 */
	private boolean downloadApkFile(DownloadItemApp itemApp) throws Exception {
		JuLog.i(TAG, "downloadApkFile item " + itemApp.toString());
		// On a "gprs" connection the task is paused right after admission, which also starts the
		// next waiting task. The caller's mDownloadingMap monitor is reentrant, so the nested
		// pause can enter it.
		if ("gprs".equals(NetWork.getNetConnType(AliApplicationAdapter.getApplication()))) {
			pauseDownload(itemApp.item.downloadItemId);
			return false;
		}

		// A cancel is still pending, so no second downloader is started; targetStatus 200 records
		// the wanted state instead.
		if ( itemApp.item.isPausing) {
			itemApp.item.targetStatus = 200;
			return false;
		}

		downloadFileUtil.makeFolderAvailable(itemApp.item.path);
		String downUrl = itemApp.item.downloadUrl;
		//记录开始静默下载的UT打点
		handleSlientDownloadUT(mContext, "start", itemApp.downloadApp.softwareName, itemApp.item.downloadUrl);
		DefaultDownloader downLoader = new DefaultDownloader(mContext, false);
		downLoader.setListener(new SilentDownloadListener(itemApp.item.downloadItemId));
		downLoader.download(downUrl, itemApp.item.path);
		downloaderMap.put(itemApp.item.downloadItemId, downLoader);

		// Handles a pause that set status 400 after admission: it cancels the new downloader at
		// once and marks the cancel as pending. It returns true only in this case.
		if (itemApp.item.status == 400) {
			itemApp.item.isPausing = true;
			itemApp.item.targetStatus = 400;
			downLoader.cancelDownload();
			JuLog.i(TAG, itemApp.item.downloadItemId + " destroy result:downLoader:" + downLoader);
			return true;
		}
		return false;
	}


	/**
	 * 处理下载APP静默下载的UT打点通知
	 *
	 * @param context     ,应用上下文
	 * @param action      , 静默下载状态, 如 start, success
	 * @param title       , 标题（应用名或包名）
	 * @param url         , APP下载的URL
	 */
	public static void handleSlientDownloadUT(Context context, String action, String title, String url) {
		// Sends the tracking event as a service intent with action "silent_download_ut", limited
		// to this app's package; a null context sends nothing.
		if (context != null) {
			Intent intent = new Intent();
			intent.setAction("silent_download_ut");
			intent.putExtra(ParamType.PARAM_ACTION.name, action);
			intent.putExtra(ParamType.PARAM_TITLE.name, title);
			intent.putExtra(ParamType.PARAM_URL.name, url);
			intent.setPackage(context.getPackageName());
			context.startService(intent);
		}

	}


	public void pauseDownload(String apkId) {
		// The public pause always continues with the next waiting task.
		pauseDownload(apkId, true);
	}

	/**
	 * 1. 将 mDownladingMap 并 mDownloadAppMap 将其状态改成 paused 状态
	 */
	private void pauseDownload(String apkId, boolean processNext) {
		DownloadItemApp appItem;
		DownloadItemApp wappItem;
		JuLog.i(TAG, "pauseDownload,  synchronized (mDownloadingMap) out ");
		// Clears the task from three places in turn: the running map, the waiting map, and then
		// its status in mDownloadAppMap.
		synchronized (mDownloadingMap) {
			JuLog.i(TAG, "pauseDownload,  synchronized (mDownloadingMap) in ");
			// 1.从 Downloading 中删除
			appItem = mDownloadingMap.remove(apkId);
			if (appItem != null) {
				appItem.item.status = 400;
				// Cancels only when no cancel is pending and a downloader is registered; if none
				// is registered the status still becomes 400, but nothing is cancelled.
				if (!appItem.item.isPausing) {
					Downloader downLoader = downloaderMap.get(appItem.item.downloadItemId);
					if (downLoader != null) {
						appItem.item.isPausing = true;
						appItem.item.targetStatus = 400;
						downLoader.cancelDownload();
						JuLog.i(TAG, " downloader cancel:" + downLoader + " ,apkId:" + apkId);
					}
				} else {
					appItem.item.targetStatus = 400;
				}
			}
		}
		JuLog.i(TAG, "pauseDownload,  synchronized (mDownloadingMap) end out ");
		// 2.删除当前ID，若存在已，标注为暂停状态
		wappItem = mDownloadWaitingMap.remove(apkId);
		if (wappItem != null) {
			if (!wappItem.item.isSilentDownloading) {
				wappItem.item.status = 400;
			}
		}
		// 3. 变更 mDownloadAppMap 状态
		DownloadItemApp itemApp = mDownloadAppMap.get(apkId);
		// Statuses 400, 500, 600, 610 and 700 are left unchanged; any other becomes 400 unless the
		// task is silent, e.g. a waiting 300 becomes 400 while a downloaded 600 stays.
		if (itemApp != null && itemApp.item != null && (itemApp.item.status != 400
			&& itemApp.item.status != 500
			&& itemApp.item.status != 600
			&& itemApp.item.status != 610
			&& itemApp.item.status != 700)) {
			if (!itemApp.item.isSilentDownloading) {
				itemApp.item.status = 400;
				JuLog.i(TAG, "pauseDownload,  mDownloadAppMap changeStatus ");
			}
		}
		// 4. 处理下一个等待的任务
		if (processNext) {
			JuLog.i(TAG, "pauseDownload,  processNextWaitingTask ");
			processNextWaitingTask();
		}
	}

	/**
	 * 处理下一个等待的任务
	 */
	public void processNextWaitingTask() {
		// Calls startDownloadWithAdd for every waiting id found in the list, in list order; each
		// call only sends a service intent. Entries stay in the waiting map until doStartDownload
		// moves them, and waiting ids missing from the list are never started.
		synchronized (mDownloadWaitingMap) {
			// 1.没有等待的任务退出
			boolean isDownloadNext = false;
			if (!mDownloadWaitingMap.isEmpty()) {
				if (mDownloadWaitingMap.keySet() != null) {
					for (int i = 0; i < mDownloadList.size(); i++) {
						DownloadItemApp appItem = mDownloadList.get(i);
						if (mDownloadWaitingMap.containsKey(appItem.item.downloadItemId)) {
							// 2.满足条件,走正常下载流程,更新 mDownloadAppMap 和 mDownloadList
							startDownloadWithAdd(appItem.item.downloadItemId, appItem);
							isDownloadNext = true;
						}
					}
				}
			}
			// Tells the service to stop when nothing was restarted and nothing is running.
			if (!isDownloadNext && mContext != null && mDownloadingMap.isEmpty()) {
				// 3.如果没有执行下载任务，则停掉 DownloadService
				Intent intent = new Intent(mContext, DownloadAppService.class);
				intent.putExtra("stopService", true);
				mContext.startService(intent);
			}
		}
	}


	/**
	 * 将队列中状态为400的任务改成等待任务自动下载
	 */
	public void resumeAllDownlaod() {
		// Queues every task with status 400, silent or not, then runs the usual restart pass.
		synchronized (mDownloadWaitingMap) {
			for (DownloadItemApp itemApp : mDownloadList) {
				if (itemApp.item.status == 400) {
					mDownloadWaitingMap.put(itemApp.item.downloadItemId, itemApp);
				}
			}
		}
		processNextWaitingTask();
	}


	/**
	 * 下载进度更新
	 */
	public void onProgressChange(String apkId, int progress) {
		// Progress is recorded only for tasks that are not silent downloads; any exception is
		// swallowed.
		try {
			DownloadItemApp itemApp = mDownloadAppMap.get(apkId);
			if (itemApp != null && !itemApp.item.isSilentDownloading) {
				itemApp.item.downpercent = progress;
			}
		} catch (Exception e) {

		}
	}


	/**
	 * Copies the list under mDownloadListLock and serializes outside it, so JSON work does not
	 * block list access; every entry is saved, finished ones included.
	 */
	class StoreCacheRunnable implements Runnable {

		@Override
		public void run() {
			if (bean == null) {
				bean = new DownloadListBean();
			}

			JuLog.d(TAG, "Try to save download info.");
			synchronized (mDownloadListLock) {
				LinkedList<DownloadItemApp> list = new LinkedList<DownloadItemApp>();
				for (DownloadItemApp itemApp : mDownloadList) {
					list.add(itemApp);
				}
				bean.list = list;
			}
			JuLog.d(TAG, "save json bean start");
			String json = JSON.toJSONString(bean);
			if (json != null) {
				byte[] bytes = json.getBytes();
				FileUtil.saveExternalFile(mContext, 1, DOWNLOAD_APP_LIST, bytes, null);
			}
			JuLog.d(TAG, "save json bean end");
		}

	}

	/**
	 * Bound to one task id, so every callback looks the task up again by id.
	 */
	class SilentDownloadListener implements Downloader.OnDownloaderListener {
		private String mApkId;

		public SilentDownloadListener(String apkid) {
			this.mApkId = apkid;
		}

		@Override
		public void onDownloadProgress(int percent) {
			JuLog.i(TAG, mApkId + " , percent: " + percent);
			// Values above 100 are dropped.
			if (percent > 100) {
				return;
			}
			DownloadItemApp appItem = mDownloadAppMap.get(mApkId);
			if (appItem != null) {
				onProgressChange(mApkId, percent);
			}

		}

		@Override
		public void onDownloadError(int error, String msg) {
			// Drops the downloader and the running entry, then marks the task paused with no
			// pending cancel. The next waiting task starts only when the id is still in
			// mDownloadAppMap.
			downloaderMap.remove(mApkId);
			JuLog.d(TAG, "onDownloadError:" + error + "," + msg + ",downloaderMap size:" + downloaderMap.size());
			mDownloadingMap.remove(mApkId);
			if (mDownloadAppMap.get(mApkId) != null) {
				DownloadItem appItem = mDownloadAppMap.get(mApkId).item;
				if (appItem != null) {
					appItem.status = 400;
					appItem.isPausing = false;
					appItem.targetStatus = 0;
					processNextWaitingTask();
				} else {
					processNextWaitingTask();
				}
			}
		}

		@Override
		public void onDownloadFinsh(String filepath) {
			// Frees the running slot before updating the item so that processNextWaitingTask can
			// admit the next task.
			downloaderMap.remove(mApkId);
			JuLog.d(TAG, "onDownloadFinsh , mApkId:" + mApkId + " ," +
				"downloaderMap size:" + downloaderMap.size());
			mDownloadingMap.remove(mApkId);
			DownloadItemApp appItem = mDownloadAppMap.get(mApkId);
			if (appItem != null) {
				appItem.item.isPausing = false;
				appItem.item.targetStatus = 0;

				// 1.1修改状态为已下载
				appItem.item.status = 600;

				// 2.更新路径
				// 2.1计算原始地址
				String suffixTemp = downloadFileUtil.getSuffix(true);
				// 2.2计算目标地址
				String suffix = downloadFileUtil.getSuffix(false);
				// Renames only when the temporary suffix differs from the final one and the path
				// still ends with the temporary suffix. If the rename fails, the item keeps its
				// temporary path.
				if (suffixTemp != null && !suffixTemp.equals(suffix) && appItem.item.path.endsWith(suffixTemp)) {
					String finishPath = downloadFileUtil.getPathAfterFinish(appItem.item.resourceName);
					// 2.3执行重命名()
					if (!TextUtils.isEmpty(finishPath)) {
						File finishFile = new File(finishPath);
						File tempFile = new File(appItem.item.path);
						boolean result = tempFile.renameTo(finishFile);
						if (result) {
							JuLog.d(TAG, "onDataArrived, rename path " + appItem.item.path + " || TO " + finishPath);
							appItem.item.path = finishPath;
						}
					}
				}

				downloadFileUtil.changeFileAccess(appItem.item.path);
				// 如果是外链文件，则尝试获取archivePackageName等属性信息
				if (appItem.item.isExternalFile && appItem.downloadApp != null) {
					try {
						// Flag 1 is PackageManager.GET_ACTIVITIES. For a file that is not a
						// readable package, info is null and the catch logs the failure, which
						// skips the remaining updates and the cache write.
						PackageInfo info = mContext.getPackageManager().getPackageArchiveInfo(appItem.item.path, 1);
						appItem.downloadApp.versionName = info.versionName;
						File f = new File(appItem.item.path);
						appItem.downloadApp.softwareName = appItem.item.resourceName;
						appItem.item.softwareSize = f.length();
						//设置解析后的icon URL
						int fileExtensionPos = appItem.item.path.lastIndexOf(".");
						if (fileExtensionPos > 0 && fileExtensionPos < appItem.item.path.length()) {
							appItem.item.icon = IMAGE_LOADER_APK_SCHEME + appItem.item.path.substring(0, fileExtensionPos);
						}

						appItem.item.downpercent = 100;
						appItem.item.status = 600;
						appItem.item.isSilentDownloading = false;
						appItem.downloadApp.archivePackageName = info.packageName;
						//更新mDownloadAppPackagenameMap, 外链的archivePackageName有可能与packageName不同
						if (!TextUtils.isEmpty(appItem.downloadApp.archivePackageName)
							&& !appItem.downloadApp.archivePackageName.equals(appItem.downloadApp.packageName)) {
							// Re-keys the package index under the name read from the archive and
							// makes that name the item's packageName.
							mDownloadAppPackagenameMap.remove(appItem.downloadApp.packageName);
							mDownloadAppPackagenameMap.put(appItem.downloadApp.archivePackageName, appItem);
							appItem.downloadApp.packageName = appItem.downloadApp.archivePackageName;
						}

						// Only external files are persisted here after finishing.
						executorService.submit(new StoreCacheRunnable());
						//外链文件下载成功通知 UT埋点
						handleSlientDownloadUT(mContext, "success", info.packageName, appItem.item.downloadUrl);
					} catch (Exception ex) {
						JuLog.e(TAG, ex.toString() + " , line:533");
					}
				}
				// Runs for every known task whether or not it was external, so the queue keeps
				// moving.
				processNextWaitingTask();
			}
		}

		@Override
		public Object onDecompression(String filepath) {
			JuLog.i(TAG, "onDecompression filePath = " + filepath);
			return null;
		}

		@Override
		public void onDecompressionSuccess(Object o) {
			JuLog.i(TAG, "onDecompressionSuccess object = " + (o != null));
		}

	}

}
