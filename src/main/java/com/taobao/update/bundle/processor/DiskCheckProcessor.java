/*
 * Prepares the bundleupdate directory under the app's files directory and gates the update on free
 * space and, for strategy 4, on UpdateUtils.isFreeWifi. When a check fails, execute sets success
 * false with an error code and message and returns without setting downloadDir. Only when both
 * checks pass is context.downloadDir filled for the download step.
 */
package com.taobao.update.bundle.processor;

import android.text.TextUtils;

import com.taobao.update.bundle.BundleUpdateContext;
import com.taobao.update.bundle.R;
import com.taobao.update.datasource.orange.UpdateConfigcenter;
import com.taobao.update.framework.Processor;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.update.utils.UpdateUtils;
import com.taobao.verify.Verifier;

import java.io.File;

public class DiskCheckProcessor implements Processor<BundleUpdateContext> {
	public DiskCheckProcessor() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void execute(BundleUpdateContext updateContext) {
		File dexpatchDir = new File(updateContext.context.getFilesDir().toString(), File.separator + "bundleupdate" + File.separator);
        if (!dexpatchDir.exists()) {
            dexpatchDir.mkdir();
        }
        String downloadDir = dexpatchDir.getAbsolutePath();
        // The configured value is in megabytes: "50" gives 50*1024*1024 = 52,428,800 bytes. An
        // empty or non-digit value falls back to UpdateRuntime.bundleUpdateMinDisk, also in
        // megabytes. Values of 2048 or more overflow int.
        String needSpace = UpdateConfigcenter.getConfig("bundle_update_min_free_size");
        int minDiskSpace;
        if(!TextUtils.isEmpty(needSpace) && TextUtils.isDigitsOnly(needSpace)){
        	minDiskSpace = Integer.valueOf(needSpace)*1024*1024;
        }else{
        	minDiskSpace = UpdateRuntime.bundleUpdateMinDisk * 1024 * 1024;
        }
        if (!UpdateUtils.hasEnoughSpace(downloadDir, minDiskSpace)) {
            updateContext.success = false;
            updateContext.errorCode = -21;
            updateContext.errorMsg = UpdateUtils.getString(R.string.update_no_sdcard_space);
            return;
        }
        if(updateContext.bundleUpdateData.updateStrategy == 4 && !UpdateUtils.isFreeWifi()){
        	updateContext.success = false;
            updateContext.errorCode = -23;
            updateContext.errorMsg = "不满足网络条件";
            return;
        }
        updateContext.downloadDir = dexpatchDir.getAbsolutePath();
        
	}
}
