/*
 * Entry point for file upload: logs the call, then passes the path and listener to the
 * FileUploadBusiness instance made in the constructor, which reports progress and results through
 * the SDK's FileUploadBaseListener.
 */
package com.taobao.tao.amp.service;

import com.taobao.tao.amp.remote.business.FileUploadBusiness;
import com.taobao.tao.amp.utils.AmpLog;

import mtopsdk.mtop.upload.FileUploadBaseListener;

public class MessageFileUploadServce {
	private String logTag = "amp_sdk:MessageFileUploadServce";
    private FileUploadBusiness fileUploadBusiness;

    public MessageFileUploadServce() {
        fileUploadBusiness = new FileUploadBusiness();
    }

	/**
	 * 文件上传入口
	 */
	public void uploadFile(String filePath, FileUploadBaseListener fileUploadBaseListener) {

		AmpLog.Logd(logTag,"uploadFile");

		//上传文件
        fileUploadBusiness.uploadFile(filePath, fileUploadBaseListener);
	}

}
