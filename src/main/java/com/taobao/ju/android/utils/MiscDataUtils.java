/*
 * Recognises push messages whose ju_type is the miscdata kind and turns their ju_data into a
 * MiscDataManager request. With no data, every type is requested; otherwise only the listed
 * type.key pairs are.
 */
package com.taobao.ju.android.utils;

import android.content.Context;

import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class MiscDataUtils {
	
	public static final String SLIENT_MSG_MISCDATA = "miscdata";
	public static final String SLIENT_MSG = "miscdata";
	
	/***
	 * 判断是否属于静默消息
	 * @param msg
	 * @return
	 */
	public static boolean isSlientMsg(AgooMsg msg){
		
		return checkAgooMsgExtType(msg, MiscDataUtils.SLIENT_MSG_MISCDATA);
	}
	
	/***
	 * 如果是静默消息-数据更新 ，则处理
	 * @param context
	 * @param msg
	 */
	public static void handleSlientMsg(Context context, AgooMsg msg){
		
		if(checkAgooMsgExtType(msg, MiscDataUtils.SLIENT_MSG_MISCDATA)){
			updateMiscData(context, msg);
		}
		
	}
	
	/**
	 * 检查Agoomsg 是否满足指定的type类型
	 * 
	 * @param msg
	 * @param type
	 * @return
	 */
	public static boolean checkAgooMsgExtType(AgooMsg msg, String type){
		
		// matches treats type as a regular expression that must cover all of ju_type, so
		// "miscdata" accepts only that exact value.
		if(msg !=null && msg.exts !=null && msg.exts.ju_type !=null && msg.exts.ju_type.matches(type)){
			return true;
		}
		
		return false;
	}
	
	/***
	 * 根据消息内容更新miscdata
	 * @param context
	 * @param msg
	 */
	public static void updateMiscData(Context context, AgooMsg msg){
	
		String data = null;
		if(msg !=null && msg.exts !=null){
			data = msg.exts.ju_data;
		}

		// Null or empty ju_data, or a null message, requests all misc types.
		if(StringUtil.isEmpty(data)){
			MiscDataManager.getInstance(context).getMiscdata(MiscType.getMiscTypeFieldsArray(), true, new MiscDataAllCallback());
		}else{
			String[] strs = data.split(",");
			
			if(strs !=null){
				String type;
				String key;
				
				int pos;
				Map<String, String> map = new HashMap<String, String>(); 
				
				for(String str : strs){
					// Each comma-separated item is split at its first dot: "a.b,c.d.e,f" yields
					// {a=b, c=d.e} and drops f. A repeated type keeps its last key.
					pos = str.indexOf(".");
					
					if(pos !=-1){

						type = str.substring(0, pos);
						key = str.substring(pos + 1);
						map.put(type, key);
					}
				}
				
				// If no item had a dot, no request is sent.
				if(map.size() > 0){
					MiscDataManager.getInstance(context).getMiscdata(map, true, new MiscDataKeyedCallback());
				}
				
			}
		}
	}
}
