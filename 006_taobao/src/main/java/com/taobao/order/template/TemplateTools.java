/*
 * Builds the fixed list of order tabs and indexes any such list by code, giving
 * getTabsMap(getTabsList()) as a lookup from tab code to entry.
 */
package com.taobao.order.template;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TemplateTools {

	/**
	 * Builds a new list on each call, ordered all, waitPay, waitSend, waitConfirm, waitRate; every
	 * entry shares the queryBoughtList event id.
	 */
	public static ArrayList<BasicInfo> getTabsList(){
		ArrayList<BasicInfo> tabLists = new ArrayList<BasicInfo>() ;
		
		BasicInfo baseInfo = new BasicInfo(); 
		baseInfo.code = "all";
		baseInfo.text = "全部";
		baseInfo.eventId = "queryBoughtList";
		tabLists.add(baseInfo);
		
		BasicInfo baseInfo1 = new BasicInfo(); 
		baseInfo1.code = "waitPay";
		baseInfo1.text = "待付款";
		baseInfo1.eventId = "queryBoughtList";
		tabLists.add(baseInfo1);
		
		BasicInfo baseInfo2 = new BasicInfo(); 
		baseInfo2.code = "waitSend";
		baseInfo2.text = "待发货";
		baseInfo2.eventId = "queryBoughtList";
		tabLists.add(baseInfo2);
		
		
		BasicInfo baseInfo3 = new BasicInfo(); 
		baseInfo3.code = "waitConfirm";
		baseInfo3.text = "待收货";
		baseInfo3.eventId = "queryBoughtList";
		tabLists.add(baseInfo3);
		
		
		BasicInfo baseInfo4 = new BasicInfo(); 
		baseInfo4.code = "waitRate";
		baseInfo4.text = "待评价";
		baseInfo4.eventId = "queryBoughtList";
		tabLists.add(baseInfo4);
		
	   return	tabLists;
	}
	
	public static Map<String,BasicInfo> getTabsMap(ArrayList<BasicInfo> tabLists){
		Map<String,BasicInfo> tabs = null;
		// A null list gives null, not an empty map, so callers must check for it.
		if(tabLists == null){
			return null;
		}
		// ConcurrentHashMap rejects null keys and values, which the check below keeps out.
		tabs = new ConcurrentHashMap<String, BasicInfo>();
		for(BasicInfo info : tabLists){
			// Entries with an empty code are skipped; a repeated code keeps the later entry.
			if(info != null && !TextUtils.isEmpty(info.code)){
				tabs.put(info.code, info) ;
			}
		}
		
		return tabs;
	}
}
