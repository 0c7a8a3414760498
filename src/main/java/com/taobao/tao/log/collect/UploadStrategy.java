/*
 * Holds one shared upload policy for a timed log-collection session. setDuration and setStrategy
 * set the limits, and start opens a window that ends durationMillis later. isFitToUpload is called
 * per log and fires when a count, size or time threshold is reached, clearing its counter and
 * timer each time it fires. isStop ends the session once the end time passes.
 * isSatisfyNetworkCondition matches the current network type against an optional allow list.
 */
package com.taobao.tao.log.collect;

import android.content.Context;

import com.taobao.tao.log.LogUtils;
import com.taobao.tao.log.TLogInitializer;

import java.util.Map;


public class UploadStrategy {
    private static final String TAG = UploadStrategy.class.getSimpleName();
    private static UploadStrategy instance = new UploadStrategy();

    /**
     * Defaults are 30 seconds, 30 logs and 200 << 10 = 204800 bytes; setStrategy may replace all
     * three.
     */
    private int      intervalMillis= 30 * 1000;
    private int logNumLimit = 30;
    private int logSizeLimit = 200 << 10;
    private int      logCount;
    /**
     * -1 means no duration was set. start then computes endTime as now - 1, so the first isStop
     * call ends the session at once.
     */
    private long     durationMillis = -1;
    private long     endTime = -1;
    private long     lastUploadTime = -1;
    private int      retryTimes = 1;

    public String[]  networkCondition;

    private Map<String, Integer> strategyParams;

    private boolean stopped = true;

    public static UploadStrategy getInstance() {
        return instance;
    }

    /**
     * Takes seconds, converts them to milliseconds and caps them at one hour: 90 becomes 90000 and
     * 7200 becomes 3600000. Zero or negative input leaves the previous value.
     */
    public void setDuration(long duration) {
        if (duration > 0) {
            if (duration <= 1*60*60) {
                this.durationMillis = duration * 1000;
            } else {
                this.durationMillis = 1*60*60*1000;
            }
        }
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    /**
     * Values arrive as seconds, a count and kilobytes, and any value out of range falls back to
     * its default. Interval must be 10..120 (for example, 5 becomes 30, then 30000 ms), logNum
     * 1..100, and logSize 100..200 KB before it is shifted into bytes. Absent keys keep their
     * current values.
     */
    public void setStrategy(Map<String, Integer> params) {
        this.strategyParams = params;
        if(strategyParams.containsKey("interval")) {
            intervalMillis = this.strategyParams.get("interval");
            if(intervalMillis>120||intervalMillis<10){
                intervalMillis= 30;
            }
            intervalMillis*=1000;
        }
        if(strategyParams.containsKey("logNum")) {
            logNumLimit = this.strategyParams.get("logNum");
            if(logNumLimit>100||logNumLimit<=0){
                logNumLimit= 30;
            }
        }
        if(strategyParams.containsKey("logSize")) {
            logSizeLimit = this.strategyParams.get("logSize");
            if(logSizeLimit>200||logSizeLimit<100){
                logSizeLimit= 200;
            }
            logSizeLimit=logSizeLimit << 10;
        }
    }

    /**
     * Call setDuration first, because the end time is fixed here. Resetting lastUploadTime makes
     * the first time-based upload fall one interval after start.
     */
    public void start() {
        stopped = false;
        endTime = System.currentTimeMillis() + durationMillis;
        lastUploadTime = System.currentTimeMillis();
    }

    /**
     * Clears the network allow list, so a later session must set networkCondition again.
     */
    public void stop() {
        this.networkCondition = null;
        stopped = true;
        endTime = -1;
        lastUploadTime = -1;
    }

    /**
     * Clears only the duration and end time; limits, the stopped flag and logCount stay as they
     * are.
     */
    public void reset() {
        this.durationMillis = -1;
        endTime = -1;
    }

    /**
     * Counts the call before testing, so with the default limit the 30th call since the last
     * firing returns true. logSize is compared against the limit in bytes. When the strategy is
     * stopped, it returns false without counting.
     */
    public boolean isFitToUpload(int logSize) {
        boolean fit = false;
        if (!stopped) {
            logCount += 1;
            long timeInterval = System.currentTimeMillis() - lastUploadTime;
            if(( logNumLimit > 0  && logCount >= logNumLimit)
                    ||(logSizeLimit > 0  && logSize >= logSizeLimit)
                    ||(intervalMillis > 0 && timeInterval >= intervalMillis)){
                String message = "the currentLogNum is = " + logCount;
                logCount = 0;
                lastUploadTime = System.currentTimeMillis();
                fit = true;
            }
        }
        return fit;
    }
    /**
     * Stateless variant that uses the caller's count and elapsed time; logCount and lastUploadTime
     * are left untouched.
     */
    public boolean isFitToUpload(int logSize,int logNum,long timeInterval){
        return (logNumLimit > 0  && logNum >= logNumLimit)
                ||(logSizeLimit > 0   && logSize >= logSizeLimit)
                ||(intervalMillis> 0  && timeInterval >= intervalMillis);

    }


    /**
     * Returns false while stopped. Matching ignores case. Without a context the type is null,
     * which matches no entry, so only an empty or absent allow list passes.
     */
    public boolean isSatisfyNetworkCondition() {
        boolean satisfy = false;
        if (!stopped) {
            String netType = resolveNetworkType(TLogInitializer.getContext());
            if (this.networkCondition != null && this.networkCondition.length > 0) {
                for (String alowedType : this.networkCondition) {
                    if (alowedType.equalsIgnoreCase(netType)) {
                        return true;
                    }
                }
                satisfy = false;
            } else {
                // no network condition configured: any network type is accepted
                satisfy = true;
            }
        }
        return satisfy;
    }

    private String resolveNetworkType(Context context) {
        String netType = null;
        if (context != null) {
            netType = LogUtils.getNetWorkType(context);
        }
        return netType;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    /**
     * Has a side effect: once the end time passes it latches stopped, so later isFitToUpload and
     * network checks return false until start is called again.
     */
    public boolean isStop() {
        boolean state = true;
        if (!stopped) {
            long now = System.currentTimeMillis();
            String message = "The remain time is : " + (endTime - now);
            if (now < endTime) {
                state = false;
            } else {
                stopped = true;
            }
        }
        return state;
    }

    public long getEndtime() {
        return endTime;
    }
}
