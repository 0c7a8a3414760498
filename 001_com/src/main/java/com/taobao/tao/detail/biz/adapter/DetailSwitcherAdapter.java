/*
 * Reads string config values through a statically installed Switcher and falls back to the
 * caller's default when none is set. The equality checks are built on that lookup.
 */
package com.taobao.tao.detail.biz.adapter;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class DetailSwitcherAdapter {
	public static Switcher switcher;

	public DetailSwitcherAdapter() {
		// Never runs; only keeps a reference to Verifier in this class
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public interface Switcher extends Serializable{
		/**
		 * Because the condition is always true, this field is String.class; Verifier appears only
		 * in the unused branch.
		 */
		Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

		public String getConfig(String Key , String defaultValue); 
	}
	
	public static String getConfig(String Key , String defaultValue){
		if(switcher != null)
			return switcher.getConfig(Key, defaultValue);
		else 
			return defaultValue;
	}
	
	/**
	 * The lookup default is empty, so with no Switcher only value "" matches; isFalse(k) then
	 * returns false.
	 */
	public static boolean isThatValue(String Key , String value){
		if(value.equals(getConfig(Key, ""))){
			return true;
		}else {
			return false;
		}
	}

	public static boolean isFalse(String Key) {
		return isThatValue(Key,"false");
	}
}
