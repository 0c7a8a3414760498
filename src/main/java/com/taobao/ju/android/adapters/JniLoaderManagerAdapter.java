/*
 * Forwards native library registration, archive download and loading to an injected loader manager
 * held in a shared static field; each call is skipped, or loadExternalSo returns false, while it
 * is unset.
 */
package com.taobao.ju.android.adapters;

import android.content.Context;

import com.taobao.ju.android.injectproviders.IJniLoaderManager;
import com.taobao.tao.purchase.inject.ExternalInject;

public class JniLoaderManagerAdapter {
    @ExternalInject
    public static IJniLoaderManager jniLoaderManager;
    
    public static void registerExternalSo(String depPkg, String externalSoName){
        if (jniLoaderManager != null) {
            jniLoaderManager.registerExternalSo(depPkg,externalSoName);
        }
    }

    public static void resiterJniLoader(String tag, IJniLoaderManager.JniLoader loader){
        if (jniLoaderManager != null) {
            jniLoaderManager.resiterJniLoader(tag,loader);
        }
    }

    public static void downloadZip(Context context, String downloadUrl, String localPathMD5, boolean needNotifyAll, boolean deleteZipWhenFinished){
        if (jniLoaderManager != null) {
            jniLoaderManager.downloadZip(context,downloadUrl,localPathMD5,needNotifyAll,deleteZipWhenFinished);        
        }
    }

    /**
     * When no manager is set this returns false without touching loadResult, so the array keeps
     * whatever values the caller put in it.
     */
    public static boolean loadExternalSo(String metaInfo, Context context, String soName, boolean[] loadResult){
        return jniLoaderManager != null ? jniLoaderManager.loadExternalSo(metaInfo,context,soName,loadResult) : false;
    }
}
