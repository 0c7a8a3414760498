/*
 * Runs disk scans on a dedicated background HandlerThread, on a repeating timer. scheduleScan
 * posts a single delayed MSG_SCAN whose delay is measured from the last scan time saved in
 * SharedPreferences. ScanHandler then runs scanDisk, stores the new time and schedules the next
 * scan, so the cycle continues until cancelScan removes the pending message or the monitor config
 * is disabled. Registered listeners are told when each scan starts and stops; the listener list is
 * guarded by the instance lock and copied before any callback runs. getInstance returns a
 * process-wide instance, which setSingletonInstance can replace.
 */
package com.taobao.alivfssdk.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.taobao.alivfssdk.monitor.config.AVFSCleanConfig;
import com.taobao.alivfssdk.monitor.config.AVFSMonitorConfig;
import com.taobao.alivfssdk.monitor.config.IAVFSConfigCenter;
import com.taobao.alivfssdk.monitor.model.MonitorScanResult;
import com.taobao.alivfssdk.utility.AVFSContextUtil;
import com.taobao.alivfssdk.utility.AVFSFileUtil;
import com.taobao.alivfssdk.utils.AVFSCacheLog;
import com.taobao.verify.Verifier;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AVFSMonitor {
    /**
     * volatile so that the unlocked first check in getInstance sees a fully constructed monitor.
     */
    private static volatile AVFSMonitor instance = null;
    private final ScanHandler scanHandler;
    private final AVFSMonitorConfig monitorConfig;
    private final AVFSCleanConfig cleanConfig;
    private final Context appContext;
    private final IAVFSConfigCenter configCenter;
    private final IAVFSMonitorAppMonitor appMonitor;
    /**
     * Read by isScaning; scanDisk sets it back to false when a scan ends.
     */
    private boolean scanning;
    /**
     * Last scan time in epoch ms, cached from the preference key alivfs_scan_time; zero or less
     * means it has not been loaded. ScanHandler writes it on the scan thread without locking.
     */
    long scanTimeStamp;
    /**
     * Stays null until the first registration; every access holds the instance lock.
     */
    private List<OnAVFSMonitorListener> listeners;

    private AVFSMonitor(IAVFSConfigCenter configCenter, IAVFSMonitorAppMonitor appMonitor) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.configCenter = configCenter;
        this.appMonitor = appMonitor;
        appContext = AVFSContextUtil.appContext();
        // Every scan runs on this thread's looper, never on the caller's thread.
        HandlerThread thread = new HandlerThread("AVFSMonitorScanThread", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        scanHandler = new ScanHandler(thread.getLooper());
        monitorConfig = new AVFSMonitorConfig(this.configCenter);
        cleanConfig = new AVFSCleanConfig(this.configCenter);
    }

    /**
     * Uses double-checked locking. The default instance comes from a Builder with no setters
     * called, so its config center and app monitor are null.
     */
    public static AVFSMonitor getInstance() {
        if (instance == null) {
            synchronized (AVFSMonitor.class) {
                if (instance == null) {
                    instance = new Builder().build();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces any current instance, including a default one already made by getInstance.
     */
    public static void setSingletonInstance(AVFSMonitor avfsMonitor) {
        if (avfsMonitor == null) {
            throw new IllegalArgumentException("AVFSMonitor must not be null.");
        }
        synchronized (AVFSMonitor.class) {
            instance = avfsMonitor;
        }
    }

    /**
     * 是否允许扫描磁盘
     */
    public void setScanDiskEnable(boolean enable) {
        // Disabling removes only the pending message; a scan that is already running is not
        // stopped.
        if (enable) {
            scheduleScan(false);
        } else {
            cancelScan();
        }
    }

    /**
     * 安排扫描任务
     *
     * @param immediate 是否立刻扫描
     */
    public synchronized void start(boolean immediate) {
        scheduleScan(immediate);
    }

    final void scheduleScan(boolean immediate) {
        // When disabled, returns before cancelScan, so a message that is already queued stays
        // queued.
        if (!monitorConfig.monitorEnable()) {
            AVFSCacheLog.d("AVFSMonitor", "磁盘清理被禁止");
            return;
        }

        // Removing first keeps at most one MSG_SCAN pending, however often this is called.
        cancelScan();

        Message msg = scanHandler.obtainMessage(ScanHandler.MSG_SCAN);

        long delayMillis = 0;
        if (!immediate) {
            // Example: with a duration of 10000 ms, a last scan 4000 ms ago and a minimum delay of
            // 1000 ms, remain is 6000 ms. With no stored time (0), passed is huge, remain is
            // negative and the minimum delay is used.
            long scanTimeStamp = getScanTimeStampMillis();
            long passedMillis = System.currentTimeMillis() - scanTimeStamp;
            long remainMillis = monitorConfig.scanTimeDurationMillis() - passedMillis;
            remainMillis = Math.max(remainMillis, monitorConfig.scanTimeDelayMillis());
            delayMillis = remainMillis;
        }

        AVFSCacheLog.d("AVFSMonitor", "start scan disk after ", delayMillis, "ms");
        scanHandler.sendMessageDelayed(msg, delayMillis);
    }

    private void cancelScan() {
        scanHandler.removeMessages(ScanHandler.MSG_SCAN);
    }

    /**
     * Notifies listeners, runs MonitorScanResult.scan, then writes the result to the log, commits
     * overloaded modules and commits the result. It returns the result on success and null when
     * the scan throws.
     */
    final MonitorScanResult scanDisk() {

        MonitorScanResult scanResult = null;

        List<OnAVFSMonitorListener> ls;
        synchronized (this) {
            if (listeners == null) {
                ls = null;
            } else {
                ls = new ArrayList<>(listeners);
            }
        }
        //notify scan start
        if (ls != null) {
            // Callbacks run on the scan thread outside the lock. An exception from onScanStart
            // escapes before the try, so onScanStop is not called.
            for (int i = 0, size = ls.size(); i < size; i++) {
                ls.get(i).onScanStart();
            }
        }

        try {
            AVFSCacheLog.d("AVFSMonitor", "开始扫描");
            // Both readings are wall-clock milliseconds, so the logged cost is in ms.
            long startNanos = System.currentTimeMillis();
            scanResult = MonitorScanResult.scan();
            long costNanos = System.currentTimeMillis() - startNanos;
            AVFSCacheLog.d("AVFSMonitor", "scan: ", costNanos, "ms");
            scanResult.writeToTLog();
            scanResult.commitOverloadModules();
            scanResult.commit();
            return scanResult;
        } catch (Exception e) {
            AVFSCacheLog.e("AVFSMonitor", e, "Fail to scanDisk!");
        } finally {
            // Runs on both success and failure, so every scan that reaches the try ends with
            // onScanStop.
            scanning = false;
            notifyScanStop();
        }

        // Reached only when the try block throws, because a successful scan returns from inside
        // it.
        cleanOldFiles();

        return null;
    }
    // 对apicache目录进行清理
    public void cleanOldFiles(){

        // Removes the whole apicache folder under the app's external cache directory, not only old
        // entries.
        File dir = new File(AVFSContextUtil.appContext().getExternalCacheDir(), "apicache");
        AVFSFileUtil.deleteDirectoryOrFile(dir);
    }
    public boolean isScaning() {
        return scanning;
    }


    public long getScanTimeStampMillis() {
        // Reloads while the value is zero or less, so if the preference is unset, each call reads
        // SharedPreferences again.
        if (scanTimeStamp <= 0) {
            scanTimeStamp = AVFSContextUtil.getSharedPreferences().getLong("alivfs_scan_time", 0);
        }
        return scanTimeStamp;
    }

    /**
     * 注册一个磁盘扫描监听器，重复注册无效
     */
    public void registerOnAVFSMonitorListenerr(OnAVFSMonitorListener listener) {
        // Duplicates are found with equals, so registering an equal listener twice adds it once.
        synchronized (this) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * 取消注册一个磁盘扫描监听器
     */
    public void unregisterOnActivityStopListener(OnAVFSMonitorListener listener) {

        synchronized (this) {
            if (listeners != null) {
                // Removes the first equal listener; the list is kept even when it becomes empty.
                listeners.remove(listener);
            }
        }
    }

    private void notifyScanStop() {
        List<OnAVFSMonitorListener> ls;
        synchronized (this) {
            // Returns early when no listener was ever registered.
            if (listeners == null)
                return;
            ls = new ArrayList<>(listeners);
        }
        for (int i = 0, size = ls.size(); i < size; i++) {
            ls.get(i).onScanStop();
        }
    }

    public AVFSMonitorConfig getAVFSOrangeMonitorConfigCenter(){
        return monitorConfig;
    }
    public AVFSCleanConfig getAVFSOrangeCleanConfigCenter(){
        return cleanConfig;
    }
    public IAVFSMonitorAppMonitor getAppMonitor() {
        return appMonitor;
    }

    public static final class Builder {

        private IAVFSConfigCenter configCenter;
        private IAVFSMonitorAppMonitor appMonitor;

        public Builder() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        /**
         * Each setter rejects null, but a setter that is never called leaves its field null when
         * build runs.
         */
        public final Builder configCenter(IAVFSConfigCenter configCenter) {
            if (configCenter == null) {
                throw new IllegalArgumentException("AVFSConfigCenter must not be null.");
            }
            this.configCenter = configCenter;
            return this;
        }

        public final Builder appMonitor(IAVFSMonitorAppMonitor appMonitor) {
            if (appMonitor == null) {
                throw new IllegalArgumentException("AppMonitor must not be null.");
            }
            this.appMonitor = appMonitor;
            return this;
        }

        public final AVFSMonitor build() {
            return new AVFSMonitor(configCenter, appMonitor);
        }
    }

    private final class ScanHandler extends Handler {

        private static final int MSG_SCAN = 1;

        public ScanHandler(Looper looper) {
            super(looper);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public final void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case MSG_SCAN: {
                        // scanDisk catches its own scan failures, so the timestamp update below
                        // also runs after a failed scan.
                        scanDisk();
                        //检测完成后要更新时间戳
                        long currentTimeMillis = System.currentTimeMillis();
                        scanTimeStamp = currentTimeMillis;
                        // Persisting the time keeps the schedule across restarts;
                        // scheduleScan(false) then waits a full period from now.
                        SharedPreferences.Editor editor = AVFSContextUtil.getSharedPreferences().edit();
                        editor.putLong("alivfs_scan_time", currentTimeMillis);
                        editor.commit();
                        //安排下一个扫描任务
                        scheduleScan(false);
                        break;
                    }
                    default:
                        throw new IllegalArgumentException("Unknown msg: " + msg.what);
                }
            } catch (Throwable e) {
                // Catching Throwable keeps the looper thread alive. A failure before scheduleScan,
                // however, leaves no next scan queued until start or setScanDiskEnable runs again.
                AVFSCacheLog.e("AVFSMonitor", e, "Fail to handle msg ", msg);
            }
        }
    }

    /**
     * Both callbacks run on the scan thread.
     */
    public interface OnAVFSMonitorListener {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        void onScanStart();

        void onScanStop();
    }
}
