/*
 * Parses an action string into a Trigger kind and a trimmed content value. The constructor splits
 * the string into a key and a remainder, then matches the key against fixed prefixes such as
 * item:id or banner:url. It keeps the raw string so that toString returns it unchanged. Keys that
 * match no prefix give UNKNOWN.
 */
package com.tmall.wireless.common.datatype;

import org.json.JSONObject;

public class TMTrigger extends TMBaseType {
	
	public enum Trigger {
		STATIC,
		INTERNAL,
		INTERNAL_URL, 
		BANNERID,
		BANNERURL,
		ITEM,
		SEARCH,
		LINK,
		SECLINK,
		JUMP,
		SHOP,
		APP,
		TIMELINE,
        MIXFEED,
		UNKNOWN,
	}
	
	public Trigger type;
	public String content;
	private String actionStr;
	
	/**
	 * Example: item:id=123 splits at the first '=' into the key item:id and the remainder 123,
	 * giving ITEM with content 123. A string without '=' keeps the whole text as the key, and
	 * content stays null.
	 */
	public TMTrigger(String action) {
	    if (action != null) {
	    	actionStr = action;
	        String[] array = new String[2];
            int pos = action.indexOf("=");
            
            int oldJumpIndex = action.indexOf("jump:");
            // 兼容老格式 jump:，除 jump:url 外按 jump: 前缀拆分，其余的按普通处理
            if (-1 != oldJumpIndex && !action.startsWith("jump:url")) {
            	array[0] = action.substring(0, "jump:".length());
                array[1] = action.substring("jump:".length());
            } else if (pos != -1) {
	            array[0] = action.substring(0, pos);
	            array[1] = action.substring(pos + 1);
	        } else {
	            array[0] = action;
	        }
            
	        if (array[0].equals("static")) {
	            this.type = Trigger.STATIC;
	        } else if (array[0].equals("internal:fun")) {
	            this.type = Trigger.INTERNAL;
	        } else if (array[0].equals("internal:url") || array[0].equals("iu")) {
	            this.type = Trigger.INTERNAL_URL;
	        }else if (array[0].equals("banner:id")) {
	            this.type = Trigger.BANNERID;
	        }else if (array[0].equals("banner:url")) {
	            this.type = Trigger.BANNERURL;
	        }else if (array[0].equals("item:id")) {
	            this.type = Trigger.ITEM;
	        } else if (array[0].equals("search:keyword")) {
	            this.type = Trigger.SEARCH;
	            // 内容取第一个等号之后的全部部分
	            String arr[] = action.split("=", 2);
	            if(arr != null && arr.length > 1){
	                array[1] = arr[1];
	            }
	        } else if (array[0].equals("link:url")) {
	            this.type = Trigger.LINK;
	        } else if (array[0].equals("link:securl")) {
	            this.type = Trigger.SECLINK;
	        } else if (array[0].equals("jump:url") || "jump:".equals(array[0])) {
	        	// 同时兼容上面拆出的老格式 jump:
	            this.type = Trigger.JUMP;
	        } else if(array[0].equals("shop:id")){
	            this.type = Trigger.SHOP;
	        } else if (array[0].equals("app:name")){
	        	this.type = Trigger.APP;
	        } else if (array[0].equals("timeline:id")){
	        	this.type = Trigger.TIMELINE;
	        } else if (array[0].equals("timixfeed:id")) {
                this.type = Trigger.MIXFEED;
            } else {
	            this.type = Trigger.UNKNOWN;
	        }
	        
	        this.content = array[1];
	        // Content is null when no '=' and no old jump: form was found, so trim is skipped.
	        if (content != null) {
	            this.content = content.trim();
	        }
	        
	    } else {
	        // Null input also leaves content and actionStr null, so toString then returns null.
	        this.type = Trigger.UNKNOWN;
	    }
	}

	@Override
    public String toString() {
        return actionStr;
    }

    /**
     * Always returns null, so a trigger has no JSON form.
     */
    @Override
	public JSONObject toJSONData() {
		return null;
	}

}
