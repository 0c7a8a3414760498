/*
 * Native library contract: callers register a JniLoader or an absolute path per so name, download
 * a zip, and load by name, version and Context; int constants name the load outcomes.
 */
package com.taobao.ju.android.injectproviders;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;

/**
 * 管理Jni相关，自定义数据更新
 * 
 *
 */
public interface IJniLoaderManager extends Definition {
	
	/**
	 * Callback registered per so name through resiterJniLoader; it receives the absolute path of
	 * the library file.
	 */
	public interface JniLoader {
		public void loadExternalSo(String absPath);
	}
	
    /**
     * Codes 1 to 4 are failures and 5 is success; they are plain ints, not an enum.
     */
    public static final int CPU_NOT_SUPPORT = 1; //cpu不支持
    public static final int DOWNLOAD_SO_FAIL = 2; //下载so失败
    public static final int MD5_CHECK_FAIL = 3; //md5校验失败
    public static final int LOAD_SO_FAIL = 4;//so 文件load 失败
    public static final int LOAD_SO_SUCCESS = 5;//so 文件load 成功

	public void resiterJniLoader(String soName,JniLoader jniLoader);
	 public void registerExternalSo(final String soName, final String absPath);
	 /**
	  * The boolean array lets the implementation pass a flag back to the caller, since Java has no
	  * out-parameters.
	  */
	 public boolean loadExternalSo(final String soName, final Context context, final String version, final boolean[] isOffline);
	 public void downloadZip(Context context,String url, String filePath, boolean isForce, boolean isSoMd5Check);
}
