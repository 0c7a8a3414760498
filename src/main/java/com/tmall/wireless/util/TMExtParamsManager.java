/*
 * Holds extra key/value parameters in one shared instance, obtained through getInstance.
 * initUtExtPrarms merges new entries into the init map, and getExtArgsInit hands back that map.
 */
package com.tmall.wireless.util;

import java.util.HashMap;

public class TMExtParamsManager {
	public static TMExtParamsManager instance;	
	private static String TAG = "TMExtParamsManager";
	private HashMap<String,String> ext_args_init=new HashMap<String, String>();
	private HashMap<String, String> ext_args_url = new HashMap<String,String>();
	private HashMap<String, String> ext_args_pre = new HashMap<String, String>();
	
	
	
	/**
	 * The instance is created on the first call and reused afterwards.
	 */
	public static TMExtParamsManager getInstance(){
		if(instance==null){
			instance = new TMExtParamsManager();
		}
		return instance;
	}
	
	public void initUtExtPrarms(HashMap<String, String> extParams){
		if(ext_args_init==null){
			ext_args_init=new HashMap<String, String>();
		}
		// The entries are merged; a key that is already present takes the new value.
		ext_args_init.putAll(extParams);
	}

	public HashMap<String, String> getExtArgsInit() {
		// This returns the stored map itself, so changes made by the caller affect later readers.
		return ext_args_init;
	}
	
}
