/*
 * Starts a file upload through FileUploadMgr after recording a counter and a usage event that
 * carries the file path; results reach the caller only through the FileUploadBaseListener it
 * passes in.
 */
package com.taobao.tao.amp.remote.business;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.statistic.TBS;
import com.taobao.tao.amp.utils.AmpLog;

import java.util.Properties;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class FileUploadBusiness {
    private String logTag = "amp_sdk:FileUploadBusiness";

    /**
     * 文件上传
     *
     * @param filePath 文件路径
     * @param listener 回调
     */
    public void uploadFile(String filePath, FileUploadBaseListener listener) {
        AmpLog.Logd(logTag, "uploadFile|filePath=", filePath);
        AppMonitor.Counter.commit("amp", "uploadImg", 1.0);
        Properties properties = new Properties();
        // Properties is a Hashtable and rejects null values, so a null path is recorded as an
        // empty string, while the upload itself still gets the original value.
        properties.put("filePath", null==filePath? "" : filePath);
        TBS.Ext.commitEvent("uploadImg", properties);
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.setFilePath(filePath);
        fileInfo.setBizCode("amp");
        FileUploadMgr.getInstance().addTask(fileInfo, listener, false);
    }

}
