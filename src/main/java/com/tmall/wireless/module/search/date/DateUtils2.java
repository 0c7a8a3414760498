/*
 * Holds static tracking values that resetLastParam restores and isNewTimeEquals compares against.
 * It also offers two helpers that format a yyyyMMdd string as month/day or as a weekday name.
 */
package com.tmall.wireless.module.search.date;

public class DateUtils2 {

    public static final int LEAST_GAP_UP_NEW = 6;

    public static String lastNewTime = "";
    /**
     * Starts at minus LEAST_GAP_UP_NEW, the same value resetLastParam puts back.
     */
    public static int lastNewPosition = -LEAST_GAP_UP_NEW;
    public static int indexOfUpNew = 0;

    public static void resetLastParam(){
        lastNewTime = "";
        lastNewPosition = -DateUtils2.LEAST_GAP_UP_NEW;
        indexOfUpNew=0;
    }
    
    /**
     * Both sides are trimmed before comparing, and a null timeText throws.
     */
    public static boolean isNewTimeEquals(String timeText){
    	return timeText.trim().equals(lastNewTime.trim());    	  	
    }


    /**
     * 得到月日
     */
    public static String getDate(String strTime) {
        // Parses with yyyyMMdd and returns the two-digit month and day joined by a slash, or an
        // empty string when parsing fails.
        java.lang.String date = "";
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyyMMdd");
        java.util.Date d = null;
        try {
            d = formatter.parse(strTime);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        if (d != null) {
            formatter = new java.text.SimpleDateFormat("MM");
            date += formatter.format(d);
            formatter = new java.text.SimpleDateFormat("dd");
            date += "/" + formatter.format(d);
        }
        return date;
    }

    /**
     * 获取星期
     */
    public static String getWeek(String dateStr) {
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyyMMdd");
        java.util.Date d = null;
        try {
            d = formatter.parse(dateStr);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        // Weekday name in the default locale, or an empty string if the input did not parse.
        formatter = new java.text.SimpleDateFormat("EEEE");
        java.lang.String str = d == null ? "" : formatter.format(d);
        return str;
    }

}
