/*
 * Downloads the single package described by the context's update data through UpdateRuntime's
 * downloader, blocks the calling thread until the downloader's final callback, then compares the
 * file's MD5 with the expected one. Results go back into the shared BundleUpdateContext as
 * success, errorCode, errorMsg and downloadPath. context.downloadDir must already be set, because
 * it becomes the download's store path.
 */
package com.taobao.update.bundle.processor;

import android.text.TextUtils;

import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.downloader.request.Item;
import com.taobao.downloader.request.Param;
import com.taobao.downloader.util.Utils;
import com.taobao.update.bundle.BundleUpdateContext;
import com.taobao.update.bundle.BundleUpdateData;
import com.taobao.update.framework.Processor;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class BundleDownloadProcessor implements Processor<BundleUpdateContext> {
    public BundleDownloadProcessor() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void execute(final BundleUpdateContext context) {
        List<Item> downloadList = null;
        BundleUpdateData data = context.bundleUpdateData;
        // With no update data the list stays empty, so the method reports error -44 and never
        // calls the downloader.
        if (data == null) {
            downloadList = new ArrayList<Item>(0);
        } else {
            downloadList = new ArrayList<Item>(1);
            Item item = new Item();
            item.url = data.getDownloadUrl();
            item.md5 = data.md5;
            item.size = data.size;
            downloadList.add(item);
        }

        if (downloadList.isEmpty()) {
            context.success = false;
            context.errorCode = -44;
        } else {
            // Only onFinish releases the latch, so execute waits for the downloader's final
            // callback; onDownloadError by itself does not end the wait.
            final CountDownLatch latch = new CountDownLatch(1);
            final DownloadListener listener = new DownloadListener() {

                @Override
                public void onDownloadError(String url, int error, String msg) {
                    // Records the failure code, but onFinish later overwrites success with its own
                    // flag.
                    context.success = false;
                    context.errorCode = error;
                }

                @Override
                public void onDownloadFinish(String url, String path) {
                    context.downloadPath = path;
                }

                @Override
                public void onDownloadProgress(int progress) {
                }

                @Override
                public void onDownloadStateChange(String url, boolean downloading) {
                }

                @Override
                public void onFinish(boolean isSuccess) {
                    context.success = isSuccess;
                    latch.countDown();
                }

                @Override
                public void onNetworkLimit(int limit, Param args, NetworkLimitCallback callback) {

                }

            };

            DownloadRequest request = new DownloadRequest();
            request.downloadList = downloadList;
            Param param = new Param();
            // Strategy 4 passes network value 4 and every other strategy passes 7; the downloader
            // receives these values as they are.
            param.network = (data.updateStrategy == 4 ? 4 : 7);
            param.fileStorePath = context.downloadDir;
            param.callbackCondition = 0;
            param.foreground = false;
            request.downloadParam = param;
            param.priority = 20;
            param.bizId = "bundleupdate";
            UpdateRuntime.getDownloader().download(request, listener);
            try {
                latch.await();
                // bundle升级做md5校验
                if (context.success) {
                    // The check runs only when the download succeeded and a path was reported. A
                    // mismatch turns the result into error -150 and clears downloadPath. With an
                    // empty path, success stays true and no check is made.
                    if (!TextUtils.isEmpty(context.downloadPath)) {
                        if (!Utils.isMd5Same(data.md5, context.downloadPath)) {
                            UpdateRuntime.log("check md5 file error");
                            context.success = false;
                            context.errorMsg = "md5校验失败";
                            context.errorCode = -150;
                            context.downloadPath = "";
                        }
                    }
                }
            } catch (Throwable e) {
                // An interrupt or a failure inside the MD5 check is only printed, and the context
                // keeps whatever the callbacks set.
                e.printStackTrace();
            }
        }
    }
}
