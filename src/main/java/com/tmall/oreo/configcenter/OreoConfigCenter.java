/*
 * Keeps a local module cache in step with the "oreo" group of the OrangeConfig remote-config
 * service. A singleton registers for that group. On each group update it waits a random 0–10 s,
 * compares the server version under the "data" key with the cached local version, and runs a
 * check-update task on the thread pool when they differ. The check result marks changed modules
 * invalid and removes them from the check list, and stores required modules as new cache entries.
 * Single-module fetches are merged by name through moduleTasks. When a fetch ends, the code falls
 * back to the previous cache entry or the assets file cache, then notifies sync-cache listeners on
 * the main thread.
 */
package com.tmall.oreo.configcenter;

import android.os.Looper;
import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.oreo.OreoRegistry;
import com.tmall.oreo.cache.AssetsFileCache;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.oreo.model.OreoChangeListItem;
import com.tmall.oreo.model.OreoCheckUpdateDO;
import com.tmall.oreo.model.OreoModuleDO;
import com.tmall.oreo.network.ICheckUpdateState;
import com.tmall.oreo.network.ICheckUpdateTask;
import com.tmall.oreo.network.IFetchModuleState;
import com.tmall.oreo.network.IFetchModuleTask;
import com.tmall.oreo.network.IOnSyncCacheListener;
import com.tmall.oreo.network.model.OreoCheckUpdateItem;
import com.tmall.oreo.util.Asserts;
import com.tmall.oreo.util.OreoHandler;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.util.OreoThreadPoolExecutor;
import com.tmall.oreo.util.OreoUt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class OreoConfigCenter {
	/**
	 * Shared formatter that renders the current time as "yyyy-MM-dd HH:mm:ss" in GMT+8; only the
	 * task-begin log lines of the two listeners use it.
	 */
	public static SimpleDateFormat dateFormater;
	static {
		dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		dateFormater.setTimeZone(TimeZone.getTimeZone("GMT+8"));
	}

	/**
	 * Maps a module name to its in-flight fetch task. fetchOreoModule adds the entry and onTaskEnd
	 * removes it, so repeated requests for one name share a single task until it ends.
	 */
	protected Map<String, IFetchModuleTask> moduleTasks = new ConcurrentHashMap<String, IFetchModuleTask>();
	/**
	 * Set when a check-update task is submitted and cleared in onTaskEnd. It blocks a new task
	 * only within 10 s of mCheckUpdateStartTime, so a task that never reports its end cannot block
	 * checks forever.
	 */
	protected boolean mIsCheckUpdateTaskRunning = false;
	protected long mCheckUpdateStartTime = 0;

	private OreoEntity INVALID_OREO_ENTITY = new OreoEntity();

	/**
	 * Vector gives synchronized add and remove from any thread; notifyListener iterates over a
	 * copy.
	 */
	List<IOnSyncCacheListener> mOnSyncCacheListeners = new Vector<IOnSyncCacheListener>();

	public static final String ORANGE_CENTER_OREO_GROUP = "oreo";
	public static final String ORANGE_CENTER_OREO_DATA_KEY = "data";

	// ============================================================================================
	// Instance
	// ============================================================================================

	private static volatile OreoConfigCenter mInstance;

	/**
	 * Field initializers run before the constructor body, so mOrangeConfigListener is already
	 * assigned when it is registered here.
	 */
	private OreoConfigCenter() {
		OrangeConfig.getInstance().registerListener(new String[] { ORANGE_CENTER_OREO_GROUP }, mOrangeConfigListener);
	}

	/**
	 * Double-checked locking; mInstance is volatile, so other threads see the instance only once
	 * it is fully constructed.
	 */
	public static OreoConfigCenter getInstance() {
		if (mInstance == null) {
			synchronized (OreoConfigCenter.class) {
				if (mInstance == null) {
					mInstance = new OreoConfigCenter();
				}
			}
		}
		return mInstance;
	}

	public void tryTriggerDefaultOrangeUpdate() {
		// The returned configs are discarded; only the call itself matters here.
		OrangeConfig.getInstance().getConfigs(ORANGE_CENTER_OREO_GROUP);
	}

	// ============================================================================================
	// Add/Remove SyncCache Listeners
	// ============================================================================================

	public void registerSyncCacheListener(IOnSyncCacheListener r) {
		// Duplicates are not filtered, so a listener registered twice is notified twice per fetch.
		mOnSyncCacheListeners.add(Asserts.assertNotNull(r, "Register a null OnSyncCacheListener to OreoConfigCenter"));
	}
	public void unregisterSyncCacheListener(IOnSyncCacheListener r) {
		// remove drops only the first matching entry, so one call undoes one registration.
		if (mOnSyncCacheListeners.contains(r)) {
			mOnSyncCacheListeners.remove(r);
		}
	}

	// ============================================================================================
	// Run the critical tasks
	// ============================================================================================

	public void init() {
		// Passing -1 takes the immediate branch, so startup runs a check-update without comparing
		// versions, unless one started under 10 s ago.
		runVerifyLocalCacheTaskDelay(-1);
	}

	/**
	 * delayMs <= 0 时立即执行CheckUpdate任务，否则在 delayMs 之后比较版本号再决定是否执行
	 */
	public void runVerifyLocalCacheTaskDelay(long delayMs) {
		if (delayMs <= 0) {
			// Example: a task started 4 s ago and still flagged running makes this call a no-op.
			// If it started 12 s ago, a new task starts even though the flag is still true.
			if (mIsCheckUpdateTaskRunning && System.currentTimeMillis() - mCheckUpdateStartTime < 10 * 1000) {
				OreoLog.i("OreoConfigCenter", "A check update task is already in flight, take it easy.");
			} else {
				// The flag and start time are set before submission, so a second call made right
				// after this one already sees the guard.
				mCheckUpdateStartTime = System.currentTimeMillis();
				mIsCheckUpdateTaskRunning = true;
				OreoThreadPoolExecutor.execute(new Runnable() {
					@Override
					public void run() {
						// Runs on a pool thread: the cache manager's list of name/lastModifyTime
						// items is sent by a fresh task, and the outcome arrives through
						// mCheckUpdateListener.
						List<OreoCheckUpdateItem> checkList = OreoCacheManager.getInstance().getCheckEntityList();
						ICheckUpdateTask task = OreoRegistry.newCheckUpdateTask();
						task.registerListener(mCheckUpdateListener);
						task.execute(checkList);
					}
				});
			}
		} else {
			// The version comparison runs after the delay, on the main handler, so it reads
			// whatever local and server versions exist at that moment.
			OreoHandler.uiMainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					String configCacheVersion = OreoCacheManager.getInstance().getLocalConfigCacheVersion();
					runVerifyUpdateTaskIfneeded(configCacheVersion);
				}
			}, delayMs);
			OreoLog.i("OreoConfigCenter", "Check update task will begin in " + delayMs + "ms later.");
		}
	}

	/**
	 * 比较本地版本号和服务端版本号，如果不同，则触发更新
	 */
	public void runVerifyUpdateTaskIfneeded(String localConfigCacheVersion) {
		String serverConfigCacheVersion = getServerConfigCacheVersion();
		StringBuilder logBuilder = new StringBuilder();
		// A null server version never matches, so a missing key always triggers a check. Example:
		// local "12" with server "12" does nothing, while local "12" with server null runs the
		// task.
		if (serverConfigCacheVersion != null && serverConfigCacheVersion.equals(localConfigCacheVersion)) {
			logBuilder.append("Version has synced, need no check update task.");
		} else {
			runVerifyLocalCacheTaskDelay(-1);
			logBuilder.append("Version is not sync, run check update task now.");
		}
		logBuilder.append(" (Local,Server)=(").append(localConfigCacheVersion).append(",").append(serverConfigCacheVersion).append(")");
		OreoLog.i("OreoConfigCenter", logBuilder.toString());
	}

	private OrangeConfigListenerV1 mOrangeConfigListener = new OrangeConfigListenerV1() {
		@Override
		public void onConfigUpdate(String groupName, boolean fullUpdate) {
			OreoLog.i("OreoConfigCenter", "Orange received groupName=" + groupName);
			if (ORANGE_CENTER_OREO_GROUP.equals(groupName)) {
				// Math.random is in [0,1), so the delay falls in [0, 10000) ms, spreading the
				// check over up to ten seconds.
				long random = (long) (Math.random() * 1000 * 10);
				runVerifyLocalCacheTaskDelay(random);
			}
		}
	};

	/**
	 * 查询服务器端版本号
	 */
	public String getServerConfigCacheVersion() {
		// Returns null when the group has no "data" key.
		String version = OrangeConfig.getInstance().getConfig(ORANGE_CENTER_OREO_GROUP, ORANGE_CENTER_OREO_DATA_KEY, null);
		return version;
	}




	// ============================================================================================
	// ICheckUpdateState
	// ============================================================================================

	public ICheckUpdateState mCheckUpdateListener = new ICheckUpdateState() {
		@Override
		public void onTaskBegin(long createMillis) {
			OreoLog.i("OreoConfigCenter", "Oreo check update task has just begun at " + dateFormater.format(new Date()));
		}

		@Override
		public void onCheckUpdateSuccess(final OreoCheckUpdateDO result) {
			OreoLog.i("OreoConfigCenter", "Oreo check update task success.");
			// Result processing moves to the pool thread, whatever thread the task calls back on.
			OreoThreadPoolExecutor.execute(new Runnable() {
				@Override
				public void run() {
					onReceivedCheckUpdateResultV2(result);
				}
			});
		}

		@Override
		public void onCheckUpdateFailed(String errorCode, String errorMsg) {
			OreoLog.e("OreoConfigCenter", "Oreo check update task failed. errorCode=" + errorCode + " errMsg=" + errorMsg);
		}

		@Override
		public void onTaskEnd(long costMillis, boolean succ) {
			// Cleared on success and failure alike, which reopens runVerifyLocalCacheTaskDelay for
			// a new task.
			mIsCheckUpdateTaskRunning = false;
			OreoLog.i("OreoConfigCenter", "Oreo check update task costs " + costMillis + "ms");
		}
	};

	protected void onReceivedCheckUpdateResultV2(OreoCheckUpdateDO doResult) {
		if (doResult == null) {
			OreoLog.i("OreoConfigCenter", "Check update returned null result object");
		} else {
			// The local version is overwritten with the server version read now, before either
			// list is applied and even if both are empty. A later comparison against the same
			// server version therefore skips the check.
			OreoCacheManager.getInstance().updateLocalConfigCacheVersion(getServerConfigCacheVersion());
			OreoCacheManager cacheManager = OreoCacheManager.getInstance();

			if (doResult.changeList == null || doResult.changeList.length <= 0) {
				OreoLog.i("OreoConfigCenter", "Oreo check update expire nothing, changeList is empty.");
			} else {
				int counter = 0;
				StringBuilder logBuilder = new StringBuilder();
				List<String> delList = new ArrayList<String>();

				for(OreoChangeListItem item : doResult.changeList) {
					// Each valid item's name joins delList whether or not it is cached, but only
					// existing entries are marked invalid and rewritten. Example: three valid
					// items with one cached gives counter 1 and delList size 3.
					if (item != null && item.isValid()) {
						delList.add(item.moduleName);
						logBuilder.append(item.moduleName).append(",");
						OreoEntity cur = cacheManager.getCacheEntity(item.moduleName);
						boolean succ = false;
						if(cur!=null){
							cur.isValid = false;
							succ = cacheManager.putCacheEntry(item.moduleName, cur);
						}
						counter += succ ? 1 : 0;
					}
				}

				if(delList.size()>0){
					// Dropping expired names from the check list keeps them out of the next
					// check-update request.
					cacheManager.delCheckEntityList(delList);
					OreoUt.expireSuccess(null, "expire", delList.size());
				}
				OreoLog.i("OreoConfigCenter", "Oreo check update expire " + counter + " items: " + logBuilder.toString());
			}

			// 替换本地缓存
			if (doResult.requiredList == null || doResult.requiredList.length <= 0) {
				OreoLog.i("OreoConfigCenter", "Oreo check update preload nothing, requireList is empty.");
			} else {
				int counter = 0;
				StringBuilder logBuilder = new StringBuilder();
				List<OreoCheckUpdateItem> addList = new ArrayList<OreoCheckUpdateItem>();

				// Each valid required module becomes a fresh entity. Only a successful store adds
				// it to the check list with its lastModifyTime; a failed store is logged and
				// skipped.
				for (OreoModuleDO requireItem : doResult.requiredList) {
					if (requireItem != null && requireItem.isValid()) {
						OreoEntity newEntry = new OreoEntity();
						newEntry.mapFrom(requireItem);

						boolean succ = cacheManager.putCacheEntry(requireItem.moduleName, newEntry);
						counter += succ ? 1 : 0;

						if (succ) {
							OreoCheckUpdateItem checker = new OreoCheckUpdateItem();
							checker.moduleName = requireItem.moduleName;
							checker.lastModifyTime = requireItem.lastModifyTime;
							addList.add(checker);
							logBuilder.append(requireItem.moduleName).append(",");
						} else {
							OreoLog.e("OreoConfigCenter", "Oreo check update put require module: " + requireItem.moduleName + " failed.");
						}
					}
				}
				if(addList.size()>0){
					cacheManager.addCheckEntityList(addList);
					OreoUt.preloadSuccess(null,"preload",addList.size());
				}
				OreoLog.i("OreoConfigCenter", "Oreo check update preload " + counter + " items: " + logBuilder.toString());
			}

		}
	}

	// ============================================================================================
	// IFetchModuleState
	// ============================================================================================

	public void fetchOreoModule(String oreoName) {

		// A null or empty name never creates a task or a moduleTasks key.
		if (oreoName == null || oreoName.length() == 0) {
			OreoLog.w("OreoConfigCenter", "Cannot fetch a oreo module when provided empty oreo name. Discard.");
			return;
		}

		IFetchModuleTask existedTask;
		existedTask = moduleTasks.get(oreoName);
		// When a task for this name is already running, the request is merged. The caller learns
		// of completion through the sync-cache listeners when that task ends.
		if (existedTask == null) {
			IFetchModuleTask newModuleTask = OreoRegistry.newFetchModuleTask();
			newModuleTask.registerListener(mFetchModuleListener);
			// The entry is put before execute, so an onTaskEnd fired during execute still finds
			// and removes it.
			moduleTasks.put(oreoName, newModuleTask);
			newModuleTask.execute(oreoName);
		} else {
			OreoLog.i("OreoConfigCenter", "A same fetch module task is already in flight. Merge request of " + oreoName);
		}
	}

	private IFetchModuleState mFetchModuleListener = new IFetchModuleState() {
		@Override
		public void onTaskBegin(String oreoName, long beginMillis) {
			OreoLog.i("OreoConfigCenter", "Oreo fetch module task has just begun at " + dateFormater.format(new java.util.Date()) + ". oreo name=" + oreoName);
		}

		@Override
		public void onFetchModuleSuccess(final OreoModuleDO doResult) {
			OreoLog.i("OreoConfigCenter", "Oreo fetch module task success.");
			// Stores the module in the cache on the callback's thread; listeners are notified
			// later from onTaskEnd.
			onReceivedModule(doResult);
		}

		@Override
		public void onFetchModuleFailed(String oreoName, String errorCode, String errMsg) {
			OreoLog.e("OreoConfigCenter", "Oreo fetch module task failed. errorCode=" + errorCode + " errMsg=" + errMsg);
		}

		@Override
		public void onTaskEnd(final String oreoName, long costMillis, boolean succ) {
			OreoLog.i("OreoConfigCenter", "Oreo fetch module task costs " + costMillis + "ms. oreo name=" + oreoName);
			// Removing the entry lets the next fetchOreoModule for this name start a fresh task;
			// the listener is detached from the finished one.
			IFetchModuleTask rmTask = moduleTasks.remove(oreoName);
			if (rmTask != null) {
				rmTask.unregisterListener(this);
			}
			if(succ){	//请求接口成功
				notifyFetchModuleEndOnUIThread(oreoName);
				OreoUt.sourceFrom(oreoName,"请求后台");
			} else {
				OreoEntity orecheckWobEntry = OreoCacheManager.getInstance().getCacheEntity(oreoName);
				// Identity check against the NONE_STUB sentinel: any other entry counts as a
				// previously used version, and listeners are told to read it.
				if(orecheckWobEntry != OreoCacheManager.NONE_STUB){	//请求接口失败，但之前使用过
					notifyFetchModuleEndOnUIThread(oreoName);
					OreoUt.sourceFrom(oreoName,"新配置获取失败使用上一个版本");
				} else {	//请求接口失败，之前从未使用过，从文件缓存获取
					// With the assets cache already loaded, the lookup is synchronous. Listeners
					// are notified even when the module is not in the assets.
					if (AssetsFileCache.assetsCache != null) {
						if (AssetsFileCache.assetsCache.containsKey(oreoName)) {
							OreoModuleDO assetOreo = AssetsFileCache.assetsCache.get(oreoName);
							onReceivedModule(assetOreo);
							OreoUt.sourceFrom(oreoName,"来自文件" );
						}
						notifyFetchModuleEndOnUIThread(oreoName);
					}else {	//在异步线程加载文件缓存
						// Otherwise the assets file is loaded on a pool thread, and notification
						// is posted back to the main thread afterwards.
						OreoThreadPoolExecutor.execute(new Runnable() {
							@Override
							public void run() {
								AssetsFileCache.doLoadModule();
								if (AssetsFileCache.assetsCache != null && AssetsFileCache.assetsCache.containsKey(oreoName)) {
									OreoModuleDO assetOreo = AssetsFileCache.assetsCache.get(oreoName);
									onReceivedModule(assetOreo);
									OreoUt.sourceFrom(oreoName,"来自文件" );
								}
								notifyFetchModuleEndOnUIThread(oreoName);
							}
						});
					}
				}
			}
		}

		void notifyFetchModuleEndOnUIThread(final String oreoName) {
			// Calls directly when already on the main looper's thread; otherwise posts, so
			// listeners always run on the main thread.
			if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
				notifyListener(oreoName);
			}else{
				OreoHandler.post2UIThread(new Runnable() {
					@Override
					public void run() {
						notifyListener(oreoName);
					}
				});
			}
		}
		void notifyListener(String oreoName) {
			if (mOnSyncCacheListeners.size() > 0) {
				// Iterating a copy lets a listener unregister itself during the callback without
				// disturbing the loop.
				for (IOnSyncCacheListener listener : new ArrayList<>(mOnSyncCacheListeners)) {
					if (listener != null) {
						listener.onSyncOreoCacheFinish(oreoName);
					}
				}
			}
		}
	};



	protected void onReceivedModule(final OreoModuleDO doResult){
		// Null or empty module data writes nothing to the cache and adds no check entry.
		if (doResult == null || TextUtils.isEmpty(doResult.moduleData)) {
			OreoLog.w("OreoConfigCenter", "Oreo fetch module received empty data.");
			return;
		}
		OreoEntity oreo = new OreoEntity();
		oreo.mapFrom(doResult);
		OreoCacheManager cacheManager = OreoCacheManager.getInstance();
		// The entry is keyed by the oreoName that mapFrom filled in.
		boolean updateOk = cacheManager.putCacheEntry(oreo.oreoName, oreo);
		if (updateOk) {
			OreoLog.i("OreoConfigCenter", "Update local cache successfully. oreo name=" + oreo.oreoName);
		} else {
			OreoLog.i("OreoConfigCenter", "Update local cache failed. oreo name=" + oreo.oreoName);
		}

		// The check entry is queued whatever putCacheEntry returned, and the check-list update
		// runs on a pool thread.
		final OreoCheckUpdateItem checkUpdateItem = new OreoCheckUpdateItem();
		checkUpdateItem.moduleName = oreo.oreoName;
		checkUpdateItem.lastModifyTime = oreo.lastModifyTime;
		OreoThreadPoolExecutor.execute(new Runnable() {
			@Override
			public void run() {
				OreoCacheManager cacheManager = OreoCacheManager.getInstance();
				cacheManager.addCheckEntityList(Collections.singletonList(checkUpdateItem));
			}
		});

	}
}
