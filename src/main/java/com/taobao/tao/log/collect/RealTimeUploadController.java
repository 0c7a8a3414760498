/*
 * Decides when buffered logs should be uploaded in real time and whether the current real-time
 * session is still running. A strategy map supplies three thresholds, an interval in seconds, a
 * log count and a size in kilobytes, each reset to a default when out of range. start opens a
 * window of the configured duration, isStop closes it once the end time passes, and stop closes it
 * at once. isFitToUpload counts its calls and returns true when count, size or elapsed time
 * reaches its threshold, then resets the counter and timer; none of this state is locked against
 * concurrent calls.
 */
package com.taobao.tao.log.collect;

import android.content.Context;

import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.LogUtils;
import com.taobao.verify.Verifier;

import java.util.Map;

public class RealTimeUploadController {
    private static final String TAG = RealTimeUploadController.class.getSimpleName();

    /**
     * Until setStrategy runs, 30 and 200 are compared directly against milliseconds and bytes.
     */
    private int uploadInterval = 30;
    private int maxLogNum = 30;
    private int maxLogSize = 200;

    /**
     * Stays -1 until setDuration; start then sets endTime to one millisecond ago, so the first
     * isStop call ends the session.
     */
    private long duration = -1;
    private String[] networkConditions;
    private int retryTimes;
    private long endTime = -1;

    private long lastUploadTime = -1;

    private boolean stopped;

    private int logCount;

    private static RealTimeUploadController instance = new RealTimeUploadController();

    private Map<String, Integer> strategy;

    public RealTimeUploadController() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.retryTimes = 1;
        this.stopped = true;
    }

    public static RealTimeUploadController getInstance() {
        return instance;
    }

    /**
     * Seconds, capped at one hour and stored as milliseconds: 5000 becomes 3600000; zero or
     * negative input leaves the old value.
     */
    public void setDuration(long duration) {
        if (duration > 0) {
            if (duration > 3600) {
                duration = 3600;
            }
            this.duration = duration * 1000;
        }
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setNetworkCondition(String[] networkCondition) {
        this.networkConditions = networkCondition;
    }

    /**
     * strategy must not be null, and a key present with a null value fails when it is unboxed.
     */
    public void setStrategy(Map<String, Integer> strategy) {
        this.strategy = strategy;
        // Converts seconds to milliseconds; when "interval" is not supplied the default
        // 30 becomes 30000.
        if(strategy.containsKey("interval")) {
           uploadInterval = this.strategy.get("interval");
           // Values outside 10 to 120 seconds fall back to 30, so 5 ends as 30000.
           if(uploadInterval > 120 || uploadInterval < 10) {
               uploadInterval = 30;
           }
           uploadInterval *= 1000;
        } else {
           uploadInterval = 30 * 1000;
        }
        if(strategy.containsKey("logNum")) {
           maxLogNum = this.strategy.get("logNum");
           // Valid counts are 1 to 100; with no "logNum" key the previous value stays.
           if (maxLogNum > 100 || maxLogNum <= 0) {
               maxLogNum = 30;
           }
        }
        // Converts kilobytes to bytes; when "logSize" is not supplied the default 200 becomes 204800.
        if(strategy.containsKey("logSize")) {
            maxLogSize = this.strategy.get("logSize");
            // Valid sizes are 100 to 200 KB, so 150 becomes 153600 bytes.
            if(maxLogSize > 200 || maxLogSize < 100) {
                maxLogSize = 200;
            }
            maxLogSize *= 1024;
        } else {
            maxLogSize = 200 * 1024;
        }
    }

    public void start() {
        this.stopped = false;
        this.endTime = System.currentTimeMillis() + duration;
        lastUploadTime = System.currentTimeMillis();
    }

    public void stop() {
        // Clearing the list means the next session accepts any network unless conditions are set
        // again.
        this.networkConditions = null;
        this.stopped = true;
        this.endTime = -1;
        lastUploadTime = -1;
    }

    /**
     * Leaves stopped unchanged, so a running session continues until isStop or stop.
     */
    public void reset() {
        this.duration = -1;
        this.endTime = -1;
    }

    public boolean isFitToUpload(int logSize) {
        if(this.stopped) {
            return false;
        }
        // Counted even when false is returned; with maxLogNum 30 the thirtieth call since the last
        // reset returns true.
        this.logCount++;
        long interval = System.currentTimeMillis() - lastUploadTime;
        if((maxLogNum > 0 && this.logCount >= maxLogNum) ||
                (maxLogSize > 0 && logSize >= maxLogSize) ||
                (uploadInterval > 0 && interval >= uploadInterval)) {
            new StringBuilder("the currentLogNum is = ").append(logCount);
            this.logCount = 0;
            lastUploadTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Holds no state; lastUpdateTime is compared directly with the interval in milliseconds, so it
     * must be elapsed time, not a timestamp.
     */
    public boolean isFitToUpload(int logSize, int logNum, long lastUpdateTime) {
        if((maxLogNum > 0 && logNum >= maxLogNum) ||
           (maxLogSize > 0 && logSize >= maxLogSize) ||
           (uploadInterval > 0 && lastUpdateTime >= uploadInterval)) {
            return true;
        }
        return false;
    }

    /**
     * check network condition
     */
    public boolean isSatisfyNetworkCondition() {
        if (this.stopped) {
            return false;
        }

        Context ctx = TLogInitializer.getContext();
        String netType = ctx == null ? null : LogUtils.getNetWorkType(ctx);

        // Matches ignore case; a null network type matches no entry, so the check fails.
        if (networkConditions != null && (networkConditions.length > 0)) {
            for (String network : networkConditions) {
                if (network.equalsIgnoreCase(netType)) {
                    return true;
                }
            }
            return false;
        }

        // With no condition list, the result is true on every network.
        if ("WIFI".equals(netType)) {
            return true;
        }
        return true;
    }

    /**
     * get retry times
     */
    public int getRetryTimes() {
        return this.retryTimes;
    }

    /**
     * is stop or not
     */
    public boolean isStop() {
        if (this.stopped) {
            return true;
        }

        long cur = System.currentTimeMillis();
        new StringBuilder("The remain time is : ").append(endTime - cur);

        if (cur < endTime) {
            return false;
        } else {
            // Marking the session stopped makes later isFitToUpload and isSatisfyNetworkCondition
            // calls return false until start runs again.
            this.stopped = true;
            return true;
        }
    }

    public long getEndtime() {
        return this.endTime;
    }
}
