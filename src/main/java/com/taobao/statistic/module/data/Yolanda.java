/*
 * Android Service that starts at most one upload thread per resource identifier within three
 * minutes, using a static table of timestamped locks shared by every instance. onStart passes the
 * Intent to handleIntent, which reads url, resourceIdentifier and the optional logSwitch, isDev
 * and delay extras, then either launches an UploadThread or stops the service. Each thread, when
 * done, calls releaseLock to drop its lock and then stopService, which calls stopSelf only when
 * the list of running uploads is empty. getPendingKeys lists the record-store keys that
 * UploadThread packages.
 */
package com.taobao.statistic.module.data;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.taobao.statistic.core.StatisticContext;
import com.taobao.statistic.core.StatisticLog;
import com.taobao.statistic.core.storage.KeyValueStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.garnevio.android.utils.StringUtils;

/**
 * 后台发送服务
 */
public class Yolanda extends Service implements UploadCallback {

    //统一发送线程数
    private final int threadCount = 1;
    /**
     * Holds only the most recently started thread; all running threads are tracked in
     * runningUploads and threadLockKeys.
     */
    private UploadThread uploadThread = null;
    //上传锁
    private static Hashtable<String, UploadLock> uploadLocks = new Hashtable<String, UploadLock>();

    /**
     * Package-private so UploadThread reads logEnabled and logTag directly.
     */
    boolean logEnabled = false;
    /**
     * Replaced per request by handleIntent, e.g. identifier abc gives TBSEngine(abc):.
     */
    String logTag = "TBSEngine:";
    /**
     * 当前服务启动资源的记录锁，在服务结束之后将被释放
     */
    private String lockKey = null;
    /**
     * 每个上传线程对应的记录锁
     */
    private final Hashtable<Thread, String> threadLockKeys = new Hashtable<Thread, String>();
    /**
     * 正在运行的上传线程，全部结束后才停止服务
     */
    private final ArrayList<Thread> runningUploads = new ArrayList<Thread>();

    public void onCreate() {
        super.onCreate();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called by upload threads at their end and by handleIntent when no thread starts; in the
     * latter case removing the current thread removes nothing, so stopSelf runs only if no upload
     * is running.
     */
    final void stopService() {
        synchronized (runningUploads) {
            runningUploads.remove(Thread.currentThread());
            if (!runningUploads.isEmpty()) {
                return;
            }// end if
        }// end synchronized
        if (logEnabled) {
            Log.i("BackgroundUpload", logTag + "StopSelf");
        }// end if
        stopSelf();
    }

    /**
     * Reloads the record store before reading so committed changes are seen; returns an empty list
     * for a null context, store or map and skips null or empty keys.
     */
    public static ArrayList<String> getPendingKeys(StatisticContext ctx) {

        ArrayList<String> ret = new ArrayList<String>();
        if (ctx == null) {
            return ret;
        }
        KeyValueStore store = ctx.getRecordStore();
        if (store == null) {
            return ret;
        }

        store.reload();

        HashMap<String, ?> map = (HashMap<String, ?>) store.getAll();
        if (map == null) {
            return ret;
        }

        Set<? extends Map.Entry<String, ?>> source = map.entrySet();
        for (Map.Entry<String, ?> entry : source) {
            String key = entry.getKey();
            if (!StringUtils.isEmpty(key)) {
                ret.add(key);
            }
        }
        return ret;
    }

    /**
     * The default Service.onStartCommand forwards here, so every start request goes through
     * handleIntent.
     */
    public void onStart(Intent intent, int startId) {
        handleIntent(intent);
    }


    void handleIntent(Intent intent) {
        // A null intent, or one missing url or resourceIdentifier, skips straight to stopService.
        if (intent != null &&
            intent.hasExtra("url")
            && intent.hasExtra("resourceIdentifier")) {

            if (intent.hasExtra("logSwitch")) {
                logEnabled = intent.getBooleanExtra("logSwitch", false);
            }// end if

            if (intent.hasExtra("isDev")) {
                if (intent.getBooleanExtra("isDev", false)) {
                    StatisticLog.setDevMode(true);
                }// end if
            }// end if

            boolean bIsDelayService = false;
            // Only the presence of the delay extra matters; its value is never read.
            if (intent.hasExtra("delay")) {
                bIsDelayService = true;
            }

            String url = intent.getStringExtra("url");
            String resourceIdentifier = intent.getStringExtra("resourceIdentifier");

            if (!StringUtils.isEmpty(resourceIdentifier)) {

                logTag = String.format("TBSEngine(%s):", resourceIdentifier);
            }
            if (logEnabled) {
                Log.i("BackgroundUpload", logTag + "ResourceIdentifier-->" + resourceIdentifier);
            }// end if

            //不为空启动
            boolean bStartThread = true;
            // An empty url starts nothing and falls through to stopService.
            if (!StringUtils.isEmpty(url)) {
                //在3分钟间隔内只能开启一次
                String uploadLockKey = "Lock_" + resourceIdentifier;
                //此处上锁
                synchronized (uploadLocks) {
                    // The check, removal and put all happen under the table's lock, so two start
                    // requests for the same identifier cannot both start a thread.
                    if (uploadLocks.containsKey(uploadLockKey)) {
                        UploadLock lock = uploadLocks.get(uploadLockKey);
                        if (lock != null) {
                            long cruTime = System.currentTimeMillis();
                            // Trace: a lock taken 120000 ms ago blocks (120000 < 180000); one
                            // 180000 ms or older is removed and a fresh lock is taken below.
                            if (cruTime - lock.getTime() < 1000 * 60 * 3) {
                                bStartThread = false;
                            } else if (cruTime - lock.getTime() >= 1000 * 60 * 3) {
                                uploadLocks.remove(uploadLockKey);
                            }// end if
                        }// end if
                    }// end if

                    if (bStartThread) {

                        if (logEnabled) {
                            Log.i("BackgroundUpload", logTag + "StartUploadThread");
                        }// end if

                        // Remembered as the fallback key when releaseLock runs on a thread with no
                        // entry in threadLockKeys.
                        lockKey = uploadLockKey;

                        UploadLock lock = new UploadLock("", System.currentTimeMillis());
                        uploadLocks.put(uploadLockKey, lock);

                        uploadThread = new UploadThread(this, url, resourceIdentifier, bIsDelayService);
                        uploadThread.setCallback(this);
                        uploadThread.setDaemon(true);
                        // Registered before start so the thread's own releaseLock and stopService
                        // find its entries.
                        threadLockKeys.put(uploadThread, uploadLockKey);
                        synchronized (runningUploads) {
                            runningUploads.add(uploadThread);
                        }// end synchronized
                        uploadThread.start();
                        // Returning skips stopService, keeping the service alive while the thread
                        // works.
                        return;
                    } else {
                        if (logEnabled) {

                            Log.i("BackgroundUpload", logTag + "Within three minutes,you can not start the background service multiple times for the same resource identification upload.");
                        }// end if
                    }// end if
                }// end synchronized
            }// end if
        }// end if
        stopService();
    }// end func

    /**
     * Runs on the upload thread, so the current thread maps to the key it was started with; falls
     * back to lockKey otherwise. Removing the lock lets a new upload for that identifier start
     * before the three minutes pass.
     */
    @Override
    public void releaseLock() {

        //释放上传锁
        String key = threadLockKeys.remove(Thread.currentThread());
        if (key == null) {
            key = lockKey;
        }// end if
        if (!StringUtils.isEmpty(key)) {
            if (uploadLocks.containsKey(key)) {
                uploadLocks.remove(key);

                if (logEnabled) {
                    Log.i("BackgroundUpload", logTag + "Remove Background Upload Lock:" + key);
                }// end if
            }// end if
        }// end if
    }// end func

}
