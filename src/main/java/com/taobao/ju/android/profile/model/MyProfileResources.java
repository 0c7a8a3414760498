/*
 * Turns a fixed set of icon key strings into bundled drawable resource ids. The static initializer
 * fills the table once when the class loads, and get only reads it.
 */
package com.taobao.ju.android.profile.model;

import android.text.TextUtils;

import com.taobao.ju.android.profile.R;

import java.util.HashMap;
import java.util.Map;

public class MyProfileResources {
	
	/**
	 * Private and written only in the static block, so its entries are exactly the eleven listed
	 * there.
	 */
	private static Map<String,Integer> resource = new HashMap<String,Integer>();
    static{
    	resource.put("jhs_profile_order_daifukuan",R.drawable.jhs_profile_order_daifukuan);
    	resource.put("jhs_profile_order_daifahuo",R.drawable.jhs_profile_order_daifahuo);
        resource.put("jhs_profile_order_daishouhuo",R.drawable.jhs_profile_order_daishouhuo);
        resource.put("jhs_profile_order_daipingjia",R.drawable.jhs_profile_order_daipingjia);
        resource.put("jhs_profile_ic_cart",R.drawable.jhs_profile_ic_cart);
        resource.put("jhs_profile_ic_message",R.drawable.jhs_profile_ic_message);
        resource.put("jhs_profile_ic_collection",R.drawable.jhs_profile_ic_collection);
        resource.put("jhs_profile_ic_footprint",R.drawable.jhs_profile_ic_footprint);
        resource.put("jhs_profile_ic_hongbao",R.drawable.jhs_profile_ic_hongbao);
        resource.put("jhs_profile_ic_coupon",R.drawable.jhs_profile_ic_coupon);
        resource.put("jhs_profile_ic_duobao",R.drawable.jhs_profile_ic_duobao);

    }

	// Returns 0 when the key is empty or has no drawable.
	public static int get(String key){
		// containsKey is checked first because unboxing a missing entry's null would throw
		// NullPointerException.
		if(!TextUtils.isEmpty(key) && resource.containsKey(key)){
			return resource.get(key);
		}
		return 0;
	}

}
