/*
 * Keeps a static, externally assigned ICache and returns the current Activity through it. If
 * detailCache has not been set, the caller gets null.
 */
package com.taobao.tao.detail.biz.adapter;

import android.app.Activity;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class DetailCacheAdapter {
	public static ICache detailCache;

	public DetailCacheAdapter() {
		// Never runs; only keeps a reference to Verifier in this class
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public interface ICache extends Serializable{
		Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

		public Activity getCurrentAct();
	}


	/**
	 * Returns null instead of throwing when no cache is installed; otherwise it delegates to
	 * getCurrentAct.
	 */
	public static Activity getCurrent(){
		if(detailCache != null){
			return detailCache.getCurrentAct();
		}
		return null;
	}
}
