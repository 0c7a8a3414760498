/*
 * Computes the current epoch time in milliseconds, shifted by the offset SDKUtils reports, and
 * logs it in debuggable builds; getChinaCurTime adds back the eight hours that
 * getGMTUnixTimeByCalendar subtracts.
 */
package com.taobao.weex.utils;

import com.taobao.verify.Verifier;
import com.taobao.weex.WXEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import mtopsdk.mtop.global.SDKUtils;

public class TBWXTimeUtils {
	
	public TBWXTimeUtils(){
		if (Boolean.FALSE) {
			String temp = String.valueOf(Verifier.class);
		}
	}
    /**
     * Returns the current time minus the raw offset of GMT+8, leaving the default time zone as it is.
     */
    public static long getGMTUnixTimeByCalendar(){
        TimeZone zone = TimeZone.getTimeZone("GMT+8");
        return Calendar.getInstance(zone).getTimeInMillis() - zone.getRawOffset();
    }

    public static long getChinaCurTime(){
        long offsetTime = SDKUtils.getTimeOffset() * 1000L;
        // 8 hours in milliseconds
        long myTime = (getGMTUnixTimeByCalendar()+ 28800000L);
        // The 28800000 added above cancels the GMT+8 raw offset subtracted earlier, so an SDK
        // offset of 5 seconds gives the current epoch time plus 5000 ms.
        long timestamp = myTime + offsetTime;
        // Only debuggable builds pay for the date formatting and logging.
        if (WXEnvironment.isApkDebugable()) {
        	WXLogUtils.d("china time:" + new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss").format(new Date(timestamp)) + "," + "timestamp:" + timestamp + ", local time:" + new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss").format(new Date()) + ",diff time:" + timestamp  + ",offset time:" + offsetTime);
        }
        return timestamp;
    }
}
