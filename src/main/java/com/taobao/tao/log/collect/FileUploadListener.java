package com.taobao.tao.log.collect;

/**
 * 文件上传监听
 */
public interface FileUploadListener {


    /**
     * 上传失败调用 */
    void onError(String filePath, String errorCode, String errorMsg);

    /** 上传成功后调用 */
    void onSucessed(String filePath, String webUrl);

}
