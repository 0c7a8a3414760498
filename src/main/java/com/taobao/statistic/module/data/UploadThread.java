/*
 * Background thread that repeatedly packages pending records, posts them through PayloadCodec and
 * deletes them once ResponseChecker accepts the reply. The constructor builds a StatisticContext
 * under a per-package cache path and a PackageUploader, in delayed mode if requested. run loops
 * for at most one minute, backing off on failures, then clears the record store, resets the
 * ISYRunning status flag, releases the context and finally has the callback release its upload
 * lock before asking the owning Yolanda service to stop.
 */
package com.taobao.statistic.module.data;

import android.util.Log;

import com.taobao.statistic.core.StatisticContext;
import com.taobao.statistic.core.StatisticLog;
import com.taobao.statistic.core.UploadOptions;
import com.taobao.statistic.core.storage.KeyValueStore;
import com.taobao.statistic.module.upload.PackageUploader;
import com.taobao.statistic.module.upload.UploadPackage;
import com.taobao.statistic.network.response.ResponseChecker;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class UploadThread extends Thread {

    final
    /**
     * 服务的引用，非static
     */
    Yolanda service;
    /**
     * 网络请求的重试间隔，默认1000,即1秒
     */
    private int retryDelay = 1000;
    /**上传地址**/
    private String resourceIdentifier = "";
    /**发送数据打包器。负责打包和资源存储**/
    private PackageUploader uploader = null;
    /**缓存使用的Context**/
    private StatisticContext cache = null;
    /**
     * 发送线程中执行的异步回调(非所在线程)
     */
    private UploadCallback callback = null;

    /**
     * URL becomes the upload target and ri names the StatisticContext; for example package
     * com.example.app gives cache path .UTSystemConfig/com.example.app on a slash-separated
     * system. A non-delayed service passes null options to the uploader.
     */
    public UploadThread(Yolanda aService, String URL, String ri, boolean bIsDelayService) {
        service = aService;
        resourceIdentifier = URL;
        String cachePath = ".UTSystemConfig" + File.separator + service.getPackageName();
        cache = new StatisticContext(service, ri, cachePath);
        UploadOptions opts = null;
        if (bIsDelayService) {
            opts = new UploadOptions();
            opts.setDelayed(true);
        }// end if
        uploader = new PackageUploader(cache, opts);
    }// end func


    /**
     * run reads the callback only once, after its loop, so it must be set before the thread
     * reaches that point.
     */
    public void setCallback(UploadCallback aCallback) {
        callback = aCallback;
    }

    @Override
    public void run() {

        // Start time for the one-minute overall budget checked by the loop condition.
        long cruTime = System.currentTimeMillis();

        KeyValueStore store = cache.getRecordStore();

        UploadPackage _uPack = null;
        // -1 before any response, 1 after a successful upload, 0 after a rejected response.
        int state = -1;
        String resultText = null;
        while (System.currentTimeMillis() - cruTime <= 1000 * 60) {
            if (uploader == null) {
                break;
            }// end if

            // A package is built only when none is pending, so a rejected package is sent again on
            // the next pass instead of being rebuilt.
            if (_uPack == null) {
                _uPack = uploader.buildPackage(true, Yolanda.getPendingKeys(cache));
            }
            // Nothing left to send ends the loop early.
            if (_uPack == null) {
                break;
            }// end if

            //uploadSize
            byte[] content = _uPack.getContent();
            if (content != null && content.length > 0) {
                if (service.logEnabled) {

                    Log.i("BackgroundUpload", service.logTag + "UploadSize-->" + content.length);

                    if (_uPack.getKeys() != null) {
                        for (String it : _uPack.getKeys()) {
                            StatisticLog.log(2, "BackgroundUpload", "Upload:" + it);
                        }// end for
                    }// end if
                }// end if
                Map<String, Object> extra = new HashMap<String, Object>();
                extra.put("resources", content);
                // A null or empty reply counts as a failure and falls through to the sleep,
                // keeping the same package.
                byte[] data = PayloadCodec.send(2, resourceIdentifier, extra);
                if (data != null && data.length > 0) {
                    resultText = null;
                    try {
                        resultText = new String(data, 0, data.length, "UTF-8");

                        if (service.logEnabled) {
                            Log.i("BackgroundUpload", service.logTag + resultText);
                        }// end if
                    } catch (UnsupportedEncodingException e) {

                        e.printStackTrace();
                    }// end try

                    //判断是否成功
                    if (ResponseChecker.isSuccess(resultText)) {

                        List<String> keys = _uPack.getKeys();
                        //释放掉数据
                        uploader.releasePackage(_uPack);

                        if (service.logEnabled) {
                            Log.i("BackgroundUpload", service.logTag + "ReleaseRecordPackage");
                        }// end if
                        if (store != null && keys != null && keys.size() > 0) {
                            store.reload();
                            for (String it : keys) {
                                store.remove(it);
                            }// end for

                            store.commit();
                        }// end if
                        _uPack = null;
                        state = 1;
                        continue;
                    } else {

                        if (state == 1 || state == -1) {
                            state = 0;
                        }// end if
                    }// end if

                }// end if
            }// end if

            // Backoff trace: sleeps of 1000 then 2000 ms are followed by doubling, and after the
            // 4000 ms sleep the check below breaks, so failures cost at most three sleeps over the
            // whole run. An interrupted sleep is only logged and the backoff goes on.
            try {
                sleep(retryDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }// end try

            if (retryDelay > 1000 * 2) {

                break;
            }// end if

            retryDelay *= 2;
        }//end while

        // Whatever is still in the record store is cleared here, including records that never
        // uploaded.
        if (store != null) {
            store.clear();
            store.commit();
        }

        // Resets the ISYRunning entry in the status store to 0 once this run is over.
        KeyValueStore isyStore = cache.getStatusStore();
        if (isyStore != null) {
            isyStore.putLong("ISYRunning", 0L);
            isyStore.commit();

            StatisticLog.log(2, "BackgroundUpload", "set ISYRunning=0l");
        }// end if

        cache.release();

        cache = null;
        // The lock is released before stopService, and stopService calls stopSelf only once no
        // other upload thread remains in the service's list.
        if (callback != null) {
            callback.releaseLock();
        }// end if
        service.stopService();
    }// end func
}// end class
