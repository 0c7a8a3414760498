/*
 * Keeps a process-wide current application id. setAppId stores an AppIdIndex, and currentAppId
 * looks up that constant's string in a map keyed by enum ordinal.
 */
package com.ali.user.mobile.appid;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class AppIdDef {
	
	public static final String APPID_TAOBAO = "TAOBAO";
	public static final String APPID_SELROVEL = "SELROVEL";
	public static final String APPID_ALIPAY_MOBILEAPP = "ALIPAY_MOBILEAPP";
	public static final String APPID_ALIPAY_MOBILECASHIER = "ALIPAY_MOBILECASHIER";
    /**
     * appIndex不能随意修改！！！
     *
     */
	public enum AppIdIndex{
		ALIPAY_MOBILEAPP_INDEX,
		ALIPAY_MOBILECASHIER_INDEX,
		TAOBAO_INDEX,
		SELROVEL_INDEX
	}
	
    /**
     * Filled once in the static block with one entry for each of the four constants.
     */
    private static final Map<Integer, String> appIdMap = new HashMap<Integer, String>();
    static {
    	appIdMap.put(AppIdIndex.ALIPAY_MOBILEAPP_INDEX.ordinal(), "ALIPAY_MOBILEAPP");
    	appIdMap.put(AppIdIndex.ALIPAY_MOBILECASHIER_INDEX.ordinal(), "ALIPAY_MOBILECASHIER");
    	appIdMap.put(AppIdIndex.TAOBAO_INDEX.ordinal(), "TAOBAO");
    	appIdMap.put(AppIdIndex.SELROVEL_INDEX.ordinal(), "SELROVEL");
    }
    
    /**
     * Static and shared by the whole process; setAppId changes the result of every later
     * currentAppId call.
     */
    private static AppIdIndex DEFAULT_INDEX = AppIdIndex.TAOBAO_INDEX;
    
    /**
     * A null index makes the next currentAppId call throw NullPointerException on ordinal().
     */
    public static void setAppId(AppIdIndex index) {
        DEFAULT_INDEX = index;
    }

    public static String currentAppId(){
        return appIdMap.get(DEFAULT_INDEX.ordinal());
    }
}
