/*
 * Routes URL navigation to Nav. The map form converts its entries into a Bundle and ends in the
 * Bundle form, while a null or empty map ends in the plain URL form.
 */
package com.taobao.ju.android.aliadapter;

import android.content.Context;
import android.os.Bundle;

import com.taobao.aliadapter.interfaces.IAliUriNavigation;
import com.taobao.android.nav.Nav;

import java.util.HashMap;
import java.util.Iterator;

public class JuUriNavigationImpl implements IAliUriNavigation {

	@Override
	public void openUri(Context context, String url) {
		Nav.from(context).b(url);
	}

	@Override
	public void openUri(Context context, String url, Bundle bundle) {
		Nav.from(context).a(bundle).b(url);
	}

	@Override
	public void openUri(Context context, String url,
			HashMap<String, String> hashMap) {
		// A null or empty map falls back to the plain form, so a is never called with an empty
		// Bundle.
		if(hashMap == null || hashMap.size() == 0){
			openUri(context, url);
		}else{
			// Each entry is copied as a string extra; HashMap keys are unique, so no entry
			// overwrites another in the Bundle.
			Iterator<String> iterator = hashMap.keySet().iterator();
			Bundle bundle = new Bundle();
			while(iterator.hasNext()){
				String key = iterator.next();
				String value = hashMap.get(key);
				bundle.putString(key, value);
			}
			openUri(context, url,bundle);
		}
	}

}
