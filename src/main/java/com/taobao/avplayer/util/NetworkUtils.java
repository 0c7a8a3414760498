/*
 * Reports whether any network the system lists is currently in the CONNECTED state.
 */
package com.taobao.avplayer.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils{
	/**
	 * 检查网络情况
	 */
	public static boolean isNetworkAvailable(Activity activity){      
	   // The activity must not be null; its application context is used for the system service
	   // lookup.
	   Context context = activity.getApplicationContext();      
	   if (context == null) {      
	         return false;      
	   }      
	   // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）      
	   ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);      
	 
	   if (connectivity == null) {      
	         return false;      
	   } else {      
	   // 获取网络连接管理的对象      
	   NetworkInfo[] info = connectivity.getAllNetworkInfo();      
	   if (info != null) {      
		   // Returns true at the first network whose state is CONNECTED; a null array or no
		   // connected entry falls through to false.
		   for (int i = 0; i < info.length; i++) {      
			   if (info[i].getState() == NetworkInfo.State.CONNECTED) {      
			 		 return true;      
			   }      
		   }      
	   }      
	  	   }      
	    return false;      
	}  
}
