/*
 * Accumulates image cache read counters (total, hits, and the cost and size of hits) and write
 * counters (count, cost, size) in static fields, saves them to the "image_cache_statistics"
 * SharedPreferences, and reports them once the day of year changes. init must run first, because
 * it loads the saved counters, the shared editor and the stored report day. Each readStatistic or
 * writeStatistics call checks the day first. On a change, statistic() sends the totals as a TBS
 * event, zeroes all seven counters and saves the zeros with the new day, and only then is the
 * current call counted. Counters are saved on every tenth read or write, so up to nine recent
 * events exist only in memory.
 */
package com.taobao.tao.imagepool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.util.Calendar;

/**
 * 统计图片第二级缓存命中率 每次累加命中次数 ，每天上报一次
 * 
 */
@SuppressLint("NewApi")
public class ImageCacheStatistics {

    /**
     * Backing store for the counters. statistic() saves only when it is non-null, which it is once
     * init has loaded it.
     */
    private static SharedPreferences statisticsCache;
    /**
     * A single editor, created in init and reused for every save.
     */
    private static SharedPreferences.Editor sEditor;
    private static final String CACHESTATISTICS_READ_TOTALTIMES = "READ_TOTAL_TIME";
    private static final String CACHESTATISTICS_HITTEDTIMES = "HITTED_TIME";
    private static final String CACHESTATISTICS_READ_COST = "READ_COST";
    private static final String CACHESTATISTICS_READ_SIZE = "READ_SIZE";
    private static final String CACHESTATISTICS__WRITE_TOTALTIMES = "WRITE_TOTAL_TIME";
    private static final String CACHESTATISTICS_WRITE_SIZE = "WRITE_SIZE";
    private static final String CACHESTATISTICS_WRITE_COST = "WRITE_COST";
    private static final String CACHESTATISTICS_STATDATE = "STAT_DATE";
    /**
     * Running totals since the last report: the ints count events and the longs sum the costs and
     * sizes passed by callers.
     */
    private static int sReadTotalTimes;
    private static int sHittedTimes;
    private static long sReadTimeCostSum;
    private static long sReadTotalSize;
    private static long sWriteTotalSize;
    private static int sWriteTotalTimes;
    private static long sWriteTimeCostSum;
    /**
     * Day of year (1 to 366) that the current totals belong to; today's day of year is compared
     * against it to trigger a report.
     */
    private static int sStatisticsDate;

    public ImageCacheStatistics() {
        // Boolean.FALSE unboxes to false, so this body never runs; it only references
        // Verifier.class.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 加载已保存的统计数据，需要在进程启动适当的地方调用
     * 
     * @param context
     */
    public synchronized static void init(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. If the preferences come back null, nothing is loaded and
        // the counters keep their in-memory values.
        if ((ImageCacheStatistics.statisticsCache = context
                .getSharedPreferences("image_cache_statistics", 0)) != null) {
            ImageCacheStatistics.sEditor = ImageCacheStatistics.statisticsCache
                    .edit();
            // Missing keys default to 0, so the first run starts from empty totals.
            ImageCacheStatistics.sReadTotalTimes = ImageCacheStatistics.statisticsCache
                    .getInt(CACHESTATISTICS_READ_TOTALTIMES, 0);
            ImageCacheStatistics.sHittedTimes = ImageCacheStatistics.statisticsCache
                    .getInt(CACHESTATISTICS_HITTEDTIMES, 0);
            ImageCacheStatistics.sReadTimeCostSum = ImageCacheStatistics.statisticsCache
                    .getLong(CACHESTATISTICS_READ_COST, 0);
            ImageCacheStatistics.sReadTotalSize = ImageCacheStatistics.statisticsCache
                    .getLong(CACHESTATISTICS_READ_SIZE, 0);
            ImageCacheStatistics.sWriteTotalTimes = ImageCacheStatistics.statisticsCache
                    .getInt(CACHESTATISTICS__WRITE_TOTALTIMES, 0);
            ImageCacheStatistics.sWriteTotalSize = ImageCacheStatistics.statisticsCache
                    .getLong(CACHESTATISTICS_WRITE_SIZE, 0);
            ImageCacheStatistics.sWriteTimeCostSum = ImageCacheStatistics.statisticsCache
                    .getLong(CACHESTATISTICS_WRITE_COST, 0);
            try {
                // With no saved date, today's day of year is used, so the first launch does not
                // report immediately.
                ImageCacheStatistics.sStatisticsDate = ImageCacheStatistics.statisticsCache
                        .getInt(CACHESTATISTICS_STATDATE,
                                Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            } catch (NumberFormatException e) {
            }

        }
    }

    /**
     * Every read counts toward the total, but cost and size are summed only for hits, so
     * sReadTimeCostSum divided by sHittedTimes gives the cost per hit.
     */
    public synchronized static void readStatistic(boolean hitted, long costTime,
            long cacheSize) {
        try {
            // The rollover check runs before counting, so the first read of a new day goes into
            // the new day's totals, not the reported ones.
            if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != ImageCacheStatistics.sStatisticsDate) {
                statistic();
            }
        } catch (NumberFormatException e) {
            return;
        }
        ImageCacheStatistics.sReadTotalTimes++;
        if (hitted) {
            ImageCacheStatistics.sHittedTimes++;
            ImageCacheStatistics.sReadTimeCostSum += costTime;
            ImageCacheStatistics.sReadTotalSize += cacheSize;
        }
        // Saves only when the read total is a multiple of 10, for example after reads 10, 20 and
        // 30. Reads 11 to 19 stay in memory until read 20 or a rollover report, and a process exit
        // before then loses them.
        if (ImageCacheStatistics.sReadTotalTimes % 10 == 0) {
            ImageCacheStatistics.sEditor.putInt(CACHESTATISTICS_READ_TOTALTIMES,
                    ImageCacheStatistics.sReadTotalTimes);
            ImageCacheStatistics.sEditor.putInt(CACHESTATISTICS_HITTEDTIMES,
                    sHittedTimes);
            ImageCacheStatistics.sEditor.putLong(CACHESTATISTICS_READ_COST,
                    sReadTimeCostSum);
            ImageCacheStatistics.sEditor.putLong(CACHESTATISTICS_READ_SIZE,
                    sReadTotalSize);
            // apply() exists from API level 9 and writes asynchronously; older devices fall back
            // to the blocking commit().
            if (Build.VERSION.SDK_INT >= 9) {
                ImageCacheStatistics.sEditor.apply();
            } else {
                ImageCacheStatistics.sEditor.commit();
            }
        }

    }

    /**
     * Unlike reads, every write adds its cost and size. The same rollover check and every-tenth
     * save apply, keyed on the write count.
     */
    public synchronized static void writeStatistics(long costTime, long cacheSize) {
        try {
            if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != ImageCacheStatistics.sStatisticsDate) {
                statistic();
            }
        } catch (NumberFormatException e) {
            return;
        }
        ImageCacheStatistics.sWriteTotalTimes++;
        ImageCacheStatistics.sWriteTimeCostSum += costTime;
        ImageCacheStatistics.sWriteTotalSize += cacheSize;
        if (ImageCacheStatistics.sWriteTotalTimes % 10 == 0) {
            ImageCacheStatistics.sEditor.putInt(CACHESTATISTICS__WRITE_TOTALTIMES,
                    ImageCacheStatistics.sWriteTotalTimes);
            ImageCacheStatistics.sEditor.putLong(CACHESTATISTICS_WRITE_COST,
                    sWriteTimeCostSum);
            ImageCacheStatistics.sEditor.putLong(CACHESTATISTICS_WRITE_SIZE,
                    sWriteTotalSize);
            if (Build.VERSION.SDK_INT >= 9) {

                ImageCacheStatistics.sEditor.apply();
            } else {
                ImageCacheStatistics.sEditor.commit();
            }
        }
    }

    /**
     * Runs with the class lock held, called from readStatistic or writeStatistics. The hit count
     * goes as a separate string argument and the other totals as key=value strings, then a new
     * period starts, dated today.
     */
    private static void statistic() {

        String[] statisticInfo = { "cr=" + sReadTotalTimes, "rt=" + sReadTimeCostSum,
                "rs=" + sReadTotalSize, "wt=" + sWriteTimeCostSum,
                "ws=" + sWriteTotalSize, "wc=" + sWriteTotalTimes

        };
        TBS.Ext.commitEvent(65132, null, Integer.toString(sHittedTimes), null,
                statisticInfo);
        // The period now starts today, so the rollover check stays false until the date changes
        // again.
        ImageCacheStatistics.sStatisticsDate = Calendar.getInstance().get(
                Calendar.DAY_OF_YEAR);
        sHittedTimes = 0;
        sReadTimeCostSum = 0;
        sReadTotalTimes = 0;
        sReadTotalSize = 0;
        sWriteTimeCostSum = 0;
        sWriteTotalSize = 0;
        sWriteTotalTimes = 0;
        // Saves all eight keys, including the new date, so after a restart init loads the zeros
        // and today's date and does not report this day again.
        if (ImageCacheStatistics.statisticsCache != null) {
            ImageCacheStatistics.sEditor.putInt(CACHESTATISTICS_HITTEDTIMES,
                    ImageCacheStatistics.sHittedTimes);
            ImageCacheStatistics.sEditor.putInt(CACHESTATISTICS_READ_TOTALTIMES,
                    ImageCacheStatistics.sReadTotalTimes);
            ImageCacheStatistics.sEditor.putLong(CACHESTATISTICS_READ_COST,
                    ImageCacheStatistics.sReadTimeCostSum);
            ImageCacheStatistics.sEditor.putLong(CACHESTATISTICS_READ_SIZE,
                    ImageCacheStatistics.sReadTotalSize);
            ImageCacheStatistics.sEditor.putInt(CACHESTATISTICS__WRITE_TOTALTIMES,
                    ImageCacheStatistics.sWriteTotalTimes);
            ImageCacheStatistics.sEditor.putLong(CACHESTATISTICS_WRITE_COST,
                    sWriteTimeCostSum);
            ImageCacheStatistics.sEditor.putLong(CACHESTATISTICS_WRITE_SIZE,
                    sWriteTotalSize);
            ImageCacheStatistics.sEditor.putInt(CACHESTATISTICS_STATDATE,
                    ImageCacheStatistics.sStatisticsDate);
            if (Build.VERSION.SDK_INT >= 9) {

                ImageCacheStatistics.sEditor.apply();
            } else {
                ImageCacheStatistics.sEditor.commit();
            }
        }

    }
}
