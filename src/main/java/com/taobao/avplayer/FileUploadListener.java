/*
 * Forwards mtop file-upload results to an IDWFileUploadListener, identifying the file by path;
 * start and progress go only to the base class.
 */
package com.taobao.avplayer;

import com.taobao.avplayer.common.IDWFileUploadListener;

import mtopsdk.mtop.upload.DefaultFileUploadListener;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

class FileUploadListener extends DefaultFileUploadListener{

    final IDWFileUploadListener fileUploadListener;
    final DWFileUploadAdapter adapter;
    final UploadFileInfo fileInfo;

    FileUploadListener(DWFileUploadAdapter dwFileUploadAdapter, IDWFileUploadListener iDWFileUploadListener, UploadFileInfo uploadFileInfo){
        adapter = dwFileUploadAdapter;
        fileUploadListener = iDWFileUploadListener;
        fileInfo = uploadFileInfo;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
    }

    @Override
    public void onFinish(final UploadFileInfo fileInfo, String response2) {
        super.onFinish(fileInfo, response2);
        // Uses the path from the info passed in, which shadows the stored field.
        fileUploadListener.onSuccess(fileInfo.getFilePath(), response2);
    }

    @Override
    public void onError(String code, String msg, String info) {
        super.onError(code, msg, info);
        // Errors report the path of the info given at construction; the code, message and info are
        // not passed on.
        fileUploadListener.onError(fileInfo.getFilePath());
    }

}
