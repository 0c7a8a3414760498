/*
 * Recognizes push messages whose ju_type is miscdata and refreshes the cached misc data from them.
 * handleSlientMsg checks the type through checkAgooMsgExtType and passes matching messages to
 * updateMiscData. updateMiscData refetches either every misc type or only the types named in the
 * message's ju_data, and passes the results to MiscDataPreprocessor.
 */
package com.taobao.ju.android.utils;

import android.content.Context;

import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 
 * 静默消息处理类
 */
public class SilentMsgHandler {

    /**
     * Holds the same value as SLIENT_MSG_MISCDATA.
     */
    public static final String SLIENT_MSG="miscdata";
	/**
	 * 静默消息更新misc数据
	 */
	public static final String SLIENT_MSG_MISCDATA="miscdata";
	
	/**
	 * 是否是静默消息
	 */
	public static boolean isSlientMsg(AgooMsg msg) {
		// A null message, null exts or null ju_type gives false.
		return checkAgooMsgExtType(msg, SLIENT_MSG_MISCDATA);
	}
	
	/**
	 * 处理静默消息 type判断
	 */
	public static void handleSlientMsg(Context context , AgooMsg msg) {
	    if(checkAgooMsgExtType(msg, SLIENT_MSG_MISCDATA)){
            updateMiscData(context, msg);
	    }
	}

    /**
     * String.matches treats extType as a regular expression that must cover all of ju_type;
     * "miscdata" has no special characters, so here it works as an exact comparison.
     */
    public static boolean checkAgooMsgExtType(AgooMsg msg, String extType){
        return msg != null && msg.exts != null && msg.exts.ju_type != null
                    && msg.exts.ju_type.matches(extType);
    }
	
	/**
	 *静默消息更新本地缓存的Misc数据
	 */
	public static void updateMiscData(Context context , AgooMsg msg) {
	    String miscData = null;
	    if(msg != null && msg.exts != null){
	        miscData = msg.exts.ju_data;
	    }
        // Empty or missing ju_data means refreshing every misc type.
        if (StringUtils.isEmpty(miscData)) {
            MiscDataManager.getInstance(context).getMiscdata(MiscType.getMiscTypeFieldsArray(),true, new MiscDataCallback() {
                @Override
                public void onSuccess(ArrayList<MiscData> table) {
                	MiscDataPreprocessor.preProcess(table);
                }
            });
        } else {
            // ju_data is a comma-separated list of type.page entries, each split at its first dot.
            // Entries without a dot are skipped, and a repeated type keeps its last page. For
            // example, "a.1,b.2.3,c" gives {a=1, b=2.3}.
            String[] miscTypeArray = miscData.split(",");
            if(miscTypeArray == null)
            	return;            
            
            Map<String,String> miscPages = new HashMap<String,String>();
            for(String miscType : miscTypeArray) {
            	int pageDotIndex = miscType.indexOf(".");
            	int pageDotNextIndex = pageDotIndex + 1;
                if(pageDotIndex == -1) {
                    continue;
                }
                String miscTypeStr = miscType.substring(0, pageDotIndex);
                String miscTypeStrPage = miscType.substring(pageDotNextIndex);
                miscPages.put(miscTypeStr,miscTypeStrPage);
            }
            
            // No request is sent when no entry contained a dot.
            if (miscPages.size() > 0 ) {
                MiscDataManager.getInstance(context).getMiscdata(miscPages,true, new MiscDataCallback() {

                    @Override
                    public void onSuccess(ArrayList<MiscData> table) {
                    	// Only onSuccess is overridden; results go through the same preprocessing
                    	// as a full refresh.
                    	MiscDataPreprocessor.preProcess(table);
                    }
                });
            }
        }
      
	}
}
