/*
 * Times each image's loading stages, keyed by a URL string, in a static map guarded by the class
 * lock. Calls must come in order: start cache, end cache, end request, end download, then decode.
 * Each end call takes the previous stage's end timestamp as its start. Decode looks up the URL
 * with "END_IMAGE_URL" appended, fills the last stage, uploads the record as a TBS event if it is
 * complete, and removes it either way. Cancel and clear drop records without reporting.
 */
package com.taobao.tao.imagepool;

import android.taobao.util.TaoLog;

import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;

public class ImageFullLinkStatistics {
    private static final String TAG = ImageFullLinkStatistics.class
            .getSimpleName();
    private static final int EVENTID = 65131;

    /**
     * Timing for one URL. Stage durations start at -1, meaning not yet measured; each start field
     * holds the timestamp that the next end call subtracts from.
     */
    static class StatisticRecord {
        public StatisticRecord(String aurl) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            url = aurl;
            cacheTime = -1;
            requestTime = -1;
            downloadTime = -1;
            decodeTime = -1;
        }

        /**
         * A record is complete only when all four stages are set and totalTime is below 3600000;
         * records that fail this are dropped by statisticDecode without upload.
         */
        public boolean isComplete() {
            if (cacheTime != -1
                    && requestTime != -1
                    && downloadTime != -1
                    && decodeTime != -1
                    && totalTime < 3600000L) {
                return true;
            }
            return false;
        }

        /**
         * Holds the start timestamp until statisticEndDownload turns it into elapsed time;
         * statisticDecode then adds the decode value.
         */
        long totalTime;
        int size;
        String url;
        long startCacheTime, cacheTime;
        long startRequestTime, requestTime;
        long startDownloadTime, downloadTime;
        long startDecodeTime, decodeTime;
    }

    /**
     * key: url
     */
    private static Map<String, StatisticRecord> mRecordsMap = new HashMap<String, StatisticRecord>();

    public ImageFullLinkStatistics() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * add record
     * 
     * @param doubleurl
     */
    public synchronized static void statisticStartCacheTime(String doubleurl,
            long startTime) {
        if (doubleurl == null || doubleurl.length() == 0) {
            return;
        }
        // A repeat start for the same key reuses the record and overwrites its start times, but
        // keeps stages already measured.
        StatisticRecord record = mRecordsMap.get(doubleurl);
        if (record == null) {
            record = new StatisticRecord(doubleurl);
            mRecordsMap.put(doubleurl, record);
        }
        record.startCacheTime = startTime;
        record.totalTime = startTime;
        record.url = doubleurl;
    }

    public synchronized static void statisticEndCacheTime(String url,
            long startTime) {
        if (url == null || url.length() == 0) {
            return;
        }
        StatisticRecord record = mRecordsMap.get(url);
        if (record != null) {
            // The cache end timestamp also starts the request stage. For example, start 1000 and
            // end 1120 give cacheTime 120 and startRequestTime 1120.
            record.cacheTime = startTime - record.startCacheTime;
            record.startRequestTime = startTime;
        }

    }

    public synchronized static void statisticEndRequest(String url, long endTime) {
        if (url == null || url.length() == 0) {
            return;
        }
        StatisticRecord record = mRecordsMap.get(url);
        if (record != null) {
            record.requestTime = endTime - record.startRequestTime;
            record.startDownloadTime = endTime;
        }
    }

    public synchronized static void statisticEndDownload(String url, long endTime) {
        if (url == null || url.length() == 0) {
            return;
        }
        StatisticRecord record = mRecordsMap.get(url);
        if (record != null) {
            record.downloadTime = endTime - record.startDownloadTime;
            // totalTime changes here from a start timestamp to elapsed time: start 1000 and
            // download end 1500 give 500.
            record.totalTime = endTime - record.totalTime;
        }
    }

    public synchronized static void statisticDecode(String url, long endTime,
            int size) {
        if (url == null || url.length() == 0) {
            return;
        }
        // Only keys with this suffix are found, so the earlier calls must have used url +
        // "END_IMAGE_URL" as their key for the record to complete.
        String aUrl = url + "END_IMAGE_URL";
        StatisticRecord record = mRecordsMap.get(aUrl);
        if (record == null) {
            TaoLog.Logw(TAG, "mRecordsMaps doesn't has the : " + aUrl);
            return;
        }
        // The endTime argument is stored as-is as the decode duration and added to the total; for
        // example, a total of 500 and a value of 40 give 540.
        record.decodeTime = endTime;
        record.totalTime = record.totalTime + record.decodeTime;
        record.size = size;

        if (record.isComplete()) {
            uploadRecord(record);
        }
        // The record is removed whether or not it was uploaded, so a later decode for the same URL
        // finds nothing.
        mRecordsMap.remove(aUrl);
    }

    public synchronized static void cancleStatistic(String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        if (mRecordsMap.containsKey(url)) {
            mRecordsMap.remove(url);
            TaoLog.Logi(TAG, "cancleStatistic : " + url);
        }
    }

    public synchronized static void clearStatistic() {
        mRecordsMap.clear();
    }

    private static void uploadRecord(StatisticRecord record) {
        // 目前Decompress无法直接统计，先留着
        // request：下载前的request时间
        // download：下载接收数据时间
        String[] statisticInfo = { "Cache=" + record.cacheTime,
                "Request=" + record.requestTime, "Download=" + record.downloadTime,
                "Decode=" + record.decodeTime, "Decompress" + " = " + "0",
                "url" + "=" + record.url, "size=" + record.size };
        // totalTime is the event's numeric value; the stage breakdown, URL and size travel as
        // key=value strings.
        TBS.Ext.commitEvent(EVENTID, null, record.totalTime, null,
                statisticInfo);
    }

}
