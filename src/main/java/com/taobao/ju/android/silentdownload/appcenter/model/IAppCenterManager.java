package com.taobao.ju.android.silentdownload.appcenter.model;

public interface IAppCenterManager {
	/**
	 * 安装应用文件
	 * @param downloadItemId
	 */
    public boolean install(String downloadItemId);

    /**
     * 应用文件是否存在
     * @param downloadItemId
     */
    public boolean isLocalApkReady(String downloadItemId);
}
