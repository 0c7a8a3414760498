package com.taobao.ju.android.providers;

import android.content.Context;

import com.taobao.ju.android.injectproviders.IJniLoaderManager;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Without an injected manager, registration and download calls are ignored.
 */
public class JniLoaderBridge {

	@ExternalInject
	public static IJniLoaderManager jniLoaderManager;

	public static void registerExternalSo(String moduleName, String libName){
		if(jniLoaderManager != null){
			jniLoaderManager.registerExternalSo(moduleName, libName);
		}
	}

	public static void resiterJniLoader(String moduleName, IJniLoaderManager.JniLoader jniLoader){
		if(jniLoaderManager != null){
			jniLoaderManager.resiterJniLoader(moduleName, jniLoader);
		}
	}

	public static void downloadZip(Context context, String md5, String libName, boolean ifAssistantZip, boolean needRemoveOtherZip){
		if(jniLoaderManager != null){
			jniLoaderManager.downloadZip(context, md5, libName, ifAssistantZip, needRemoveOtherZip);
		}
	}

	/**
	 * Returns false with no manager and leaves the downloaded array untouched.
	 */
	public static boolean loadExternalSo(String moduleName, Context context, String zipPrefix, boolean[] downloaded){
		if(jniLoaderManager != null){
			return jniLoaderManager.loadExternalSo(moduleName, context, zipPrefix, downloaded);
		}
		return false;
	}
}
