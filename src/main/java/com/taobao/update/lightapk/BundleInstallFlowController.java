/*
 * Installs one named bundle by running a fixed chain of processors that share a single
 * BundleInstallContext: environment check, bundle lookup, info add, download and install. Before
 * the chain starts, it refreshes the bundle list. A failed refresh is only logged, but its result
 * later picks the error code if info add fails. Each step runs only when the previous one left
 * success true. On the first failure the step sets errorMsg, logs the context and returns it. The
 * download processor is kept in a field so cancel() can stop the download that execute started.
 */
package com.taobao.update.lightapk;

import android.text.TextUtils;

import com.taobao.update.bundle.processor.EnvCheckProcessor;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.update.lightapk.processor.BundleDownloadProcessor;
import com.taobao.update.lightapk.processor.BundleFindProcessor;
import com.taobao.update.lightapk.processor.BundleInfoAddProcessor;
import com.taobao.update.lightapk.processor.BundleInstallProcessor;
import com.taobao.verify.Verifier;

public final class BundleInstallFlowController {
   private BundleDownloadProcessor downloadProcessor;

   public BundleInstallFlowController() {
      if (Boolean.FALSE) {
         String.valueOf(Verifier.class);
      }
   }

   public final BundleInstallContext execute(String bundleName, BundleInstallFlowController.ProgressListener listener) {
      // The result is kept because it decides the errorCode when BundleInfoAddProcessor fails.
      boolean listUpdated = (new BundleListUpdateFlowController()).execute();
      if (!listUpdated) {
         UpdateRuntime.log("BundleListUpdateFlowController execute failed");
      }

      BundleInstallContext installContext;
      pipeline: {
         installContext = new BundleInstallContext();
         installContext.context = UpdateRuntime.getContext();
         installContext.bundleName = bundleName;
         UpdateRuntime.log("BundleInstallFlowController start to execute  ");
         (new EnvCheckProcessor()).execute(installContext);
         if (!installContext.success) {
            // The bundleName parameter is reused here to hold the message: errorCode -22 selects
            // the network message, and any other environment failure gets the storage-space
            // message.
            bundleName = "系统空间不足";
            if (installContext.errorCode == -22) {
               bundleName = "网络连接不通畅";
            }

            installContext.errorMsg = bundleName;
            UpdateRuntime.log("BundleInstallFlowController fail to pass EnvCheckProcessor  " + installContext);
         } else {
            (new BundleFindProcessor()).execute(installContext);
            if (!installContext.success) {
               installContext.errorMsg = "模块信息查找失败";
               UpdateRuntime.log("BundleInstallFlowController fail to pass BundleFindProcessor  " + installContext);
            } else {
               (new BundleInfoAddProcessor()).execute(installContext);
               if (!installContext.success) {
                  // Callers can tell a lookup that failed after a successful list refresh (-63)
                  // from one that failed after a failed refresh (-62).
                  if (listUpdated) {
                     installContext.errorCode = -63;
                  } else {
                     installContext.errorCode = -62;
                  }

                  installContext.errorMsg = "模块信息查找失败";
                  UpdateRuntime.log("BundleInstallFlowController fail to pass BundleInfoAddProcessor  " + installContext);
               } else {
                  // Each call creates a new processor and overwrites the field, so cancel() only
                  // reaches the download from the latest execute.
                  this.downloadProcessor = new BundleDownloadProcessor();
                  this.downloadProcessor.setProgressListener(listener);
                  this.downloadProcessor.execute(installContext);
                  if (!installContext.success) {
                     // The download processor may already have set its own message; the generic
                     // one is applied only when it left none.
                     if (TextUtils.isEmpty(installContext.errorMsg)) {
                        installContext.errorMsg = "模块下载失败";
                     }

                     UpdateRuntime.log("BundleInstallFlowController fail to pass BundleDownloadProcessor  " + installContext);
                  } else {
                     (new BundleInstallProcessor()).execute(installContext);
                     if (!installContext.success) {
                        installContext.errorMsg = "模块安装失败";
                        UpdateRuntime.log("BundleInstallFlowController fail to pass BundleInstallProcessor  " + installContext);
                     } else {
                        // Only full success leaves the block this way, which skips the early
                        // return so the finish line is logged.
                        break pipeline;
                     }
                  }
               }
            }
         }

         return installContext;
      }

      UpdateRuntime.log("BundleInstallFlowController finish with result  " + installContext);
      return installContext;
   }

   public final void cancel() {
      // The field is null until some execute has reached the download step, and until then this
      // does nothing.
      if (this.downloadProcessor != null) {
         this.downloadProcessor.cancel();
      }

   }

   public interface ProgressListener {
      Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

      /**
       * Receives progress from the BundleDownloadProcessor that execute wires this listener into.
       */
      void onProgress(int progress);
   }
}
