/*
 * Sends local files to an upload service through a client bound to the application context, and
 * tags each request with the business code given at construction. A RemoteException from the
 * service call is printed and not rethrown. destory clears anything queued on the main-thread
 * handler.
 */
package com.taobao.ugc.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.taobao.interact.upload.service.IUpload;
import com.taobao.interact.upload.service.MtopInfo;
import com.taobao.interact.upload.service.UploadCallBack;
import com.taobao.interact.upload.service.UploadClient;

import java.util.List;

public class FileUploadHelper {

  private IUpload uploadService;
  private MtopInfo mtopInfo;
  private Handler  mainHandler;

  public FileUploadHelper(Context context, String bizCode) {
    // Uses the application context, so the client does not hold on to a passed-in Activity.
    uploadService = new UploadClient(context.getApplicationContext());
    mtopInfo = new MtopInfo();
    mtopInfo.setBizCode(bizCode);
    mainHandler = new Handler(Looper.getMainLooper());
  }

  public void uploadFiles(List<String> filePaths
      , final OceanFileUploadListener listener) {
    try {
      uploadService.uploadNewFiles(filePaths, mtopInfo, new UploadCallBack.Stub() {
      });
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  public void destory() {
    mainHandler.removeCallbacksAndMessages(null);
  }


  public interface OceanFileUploadListener {
    void onStart();

    void onProgress(long uploadId, long totalProgress);

    void onFinish(List<String> sucFilePaths, List<String> failFilePaths);

    void onError(String errorCode, String errorMsg, List<String> failFilePaths);
  }
}
