/*
 * Keeps running counts of cache reads, hits and writes, with summed time cost and size, in static
 * fields mirrored to a private SharedPreferences file. init loads the saved values and must run
 * before any other call, because the shared editor is created only there. Each read or write call
 * first checks whether the day of year differs from the stored date; if so, statistic reports the
 * totals through TBS and zeroes them. Counters reach storage only on every tenth read or write, so
 * up to nine recent calls may not be saved yet.
 */
package com.taobao.tao.imagepool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.util.Calendar;

/** New-cache read/write statistics*/
@SuppressLint("NewApi")
public class ImageNewCacheStatistics {
	private static SharedPreferences newCacheStatistics;
	private static SharedPreferences.Editor sEditor;
	private static final String CACHESTATISTICS_HITTEDTIMES="HITTED_TIME";
	private static final String CACHESTATISTICS_READ_TOTALTIMES="READ_TOTAL_TIME";
	private static final String CACHESTATISTICS_READ_COST="READ_COST";
	private static final String CACHESTATISTICS_READ_SIZE="READ_SIZE";
	private static final String CACHESTATISTICS__WRITE_TOTALTIMES="WRITE_TOTAL_TIME";
	private static final String CACHESTATISTICS_WRITE_SIZE="WRITE_SIZE";
	private static final String CACHESTATISTICS_WRITE_COST="WRITE_COST";
	private static final String CACHESTATISTICS_STATDATE="STAT_DATE";
	private static int sHittedTimes;
	private static int sReadTotalTimes;
	private static long sReadTimeCostSum;
	private static long sReadTotalSize;
	private static int sWriteTotalTimes;
	private static long sWriteTotalSize;
	private static long sWriteTimeCostSum;
	/**Statistics date*/
	private static int sStatisticsDate;

	public ImageNewCacheStatistics() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public static synchronized void init(Context context){
		newCacheStatistics=context.getSharedPreferences("image_newcache_statistics", Context.MODE_PRIVATE);
		if(null!=newCacheStatistics){
			sEditor=newCacheStatistics.edit();
			sReadTotalTimes=newCacheStatistics.getInt(CACHESTATISTICS_READ_TOTALTIMES, 0);
			sHittedTimes=newCacheStatistics.getInt(CACHESTATISTICS_HITTEDTIMES, 0);
			sReadTimeCostSum=newCacheStatistics.getLong(CACHESTATISTICS_READ_COST, 0);
			sReadTotalSize=newCacheStatistics.getLong(CACHESTATISTICS_READ_SIZE, 0);
			sWriteTotalTimes=newCacheStatistics.getInt(CACHESTATISTICS__WRITE_TOTALTIMES, 0);
			sWriteTotalSize=newCacheStatistics.getLong(CACHESTATISTICS_WRITE_SIZE, 0);
			sWriteTimeCostSum=newCacheStatistics.getLong(CACHESTATISTICS_WRITE_COST, 0);
			// A missing date defaults to today's day of year and is written at once below, so
			// counting starts from first use.
			sStatisticsDate=newCacheStatistics.getInt(CACHESTATISTICS_STATDATE, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
			if(!newCacheStatistics.contains(CACHESTATISTICS_STATDATE))
				sEditor.putInt(CACHESTATISTICS_STATDATE, sStatisticsDate).commit();
		}
	}
	
	public static synchronized void readStatistic(boolean isHitted,long timecost,long fileSize){
		if(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)!=sStatisticsDate)
			statistic();
		sReadTotalTimes++;
		// Only a hit adds its time cost and file size, while misses raise only the read total, so
		// the cost and size sums cover hits alone.
		if(isHitted){
			sHittedTimes++;
			sReadTimeCostSum+=timecost;
			sReadTotalSize+=fileSize;
		}
		//Commit data
		if(0==sReadTotalTimes%10){
			// Runs when the read count is a multiple of ten, e.g. on the 20th read since the last
			// reset, and stores only the read keys.
			sEditor.putInt(CACHESTATISTICS_READ_TOTALTIMES, sReadTotalTimes);
			sEditor.putInt(CACHESTATISTICS_HITTEDTIMES, sHittedTimes);
			sEditor.putLong(CACHESTATISTICS_READ_COST, sReadTimeCostSum);
			sEditor.putLong(CACHESTATISTICS_READ_SIZE, sReadTotalSize);
			// apply writes asynchronously and exists from API level 9, so older devices fall back
			// to the blocking commit.
			if(android.os.Build.VERSION.SDK_INT >= 9){  
				 sEditor.apply();
			}else{  
				 sEditor.commit();
			}
		}
	}
	
	public static synchronized void writeStatistics(long writeCost,long fileSize){
		if(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)!=sStatisticsDate)
			statistic();
		// Unlike reads, every write adds its cost and size, and only the write keys are stored, on
		// every tenth write.
		sWriteTotalTimes++;
		sWriteTimeCostSum+=writeCost;
		sWriteTotalSize+=fileSize;
		if(0==sWriteTotalTimes%10){
			sEditor.putInt(CACHESTATISTICS__WRITE_TOTALTIMES, sWriteTotalTimes);
			sEditor.putLong(CACHESTATISTICS_WRITE_COST, sWriteTimeCostSum);
			sEditor.putLong(CACHESTATISTICS_WRITE_SIZE, sWriteTotalSize);
			if(android.os.Build.VERSION.SDK_INT >= 9){  
				 sEditor.apply();
			}else{  
				 sEditor.commit();
			}
		}
	}
	
	/**
	 * Commit stat and restart...
	 */
	private static void statistic(){
		String[] args = new String[6];
		args[0]=Integer.toString(sReadTotalTimes);
		args[1]=Long.toString(sReadTimeCostSum);
		args[2]=Long.toString(sReadTotalSize);
		args[3]=Integer.toString(sWriteTotalTimes);
		args[4]=Long.toString(sWriteTimeCostSum);
		args[5]=Long.toString(sWriteTotalSize);
		// The hit count is sent as its own string, and args carries the other six totals in fixed
		// order: read count, cost, size, then write count, cost, size.
		TBS.Ext.commitEvent(65132, "newCache", Integer.toString(sHittedTimes), null, args);
		// Setting the date to today stops later calls on the same day from sending another report.
		sStatisticsDate=Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		sHittedTimes=0;
		sReadTimeCostSum=0;
		sReadTotalTimes=0;
		sReadTotalSize=0;
		sWriteTimeCostSum=0;
		sWriteTotalSize=0;
		sWriteTotalTimes=0;
		// The zeroed counters and new date are saved together, so a later init loads the fresh day
		// rather than the totals already reported.
		if(null!=newCacheStatistics){
			sEditor.putInt(CACHESTATISTICS_HITTEDTIMES, sHittedTimes);
			sEditor.putInt(CACHESTATISTICS_READ_TOTALTIMES, sReadTotalTimes);
			sEditor.putLong(CACHESTATISTICS_READ_COST, sReadTimeCostSum);
			sEditor.putLong(CACHESTATISTICS_READ_SIZE, sReadTotalSize);
			sEditor.putInt(CACHESTATISTICS__WRITE_TOTALTIMES, sWriteTotalTimes);
			sEditor.putLong(CACHESTATISTICS_WRITE_COST, sWriteTimeCostSum);
			sEditor.putLong(CACHESTATISTICS_WRITE_SIZE, sWriteTotalSize);
			sEditor.putInt(CACHESTATISTICS_STATDATE, sStatisticsDate);
			if(android.os.Build.VERSION.SDK_INT >= 9){  
				 sEditor.apply();
			}else{  
				 sEditor.commit();
			}
		}
	}
}
