/*
 * Asks the user, through UpdateRuntime's confirmation dialog, whether to install the update
 * version, and blocks the calling thread until they answer. Cancelling sets context.success false,
 * while confirming leaves it unchanged.
 */
package com.taobao.update.bundle.processor;

import com.taobao.update.adapter.UserAction;
import com.taobao.update.bundle.BundleUpdateContext;
import com.taobao.update.framework.Processor;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.update.utils.UpdateUtils;
import com.taobao.verify.Verifier;

import java.util.concurrent.CountDownLatch;

public class NotifyUpdateProcessor implements Processor<BundleUpdateContext> {

	public NotifyUpdateProcessor() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void execute(final BundleUpdateContext context) {
		final CountDownLatch latch = new CountDownLatch(1);
		try {
            // The fixed 10,000 ms delay holds the calling thread before the prompt appears; an
            // interrupt only ends the delay early.
            Thread.sleep(10*1000);
        } catch (Exception e) {
        }
		// The message shows the current version name, a "(debug)" marker in debug builds, and the
		// update version.
		UpdateRuntime.doUIAlertForConfirm("当前版本号：" + UpdateUtils.getVersionName() + (UpdateUtils.isDebug() ? "(debug)" : "") + "，需要安装版本为"
				+ context.bundleUpdateData.getUpdateVersion() + "的动态部署吗？", new UserAction() {

					@Override
					public void onConfirm() {
						latch.countDown();
					}

					@Override
					public void onCancel() {
						context.success = false;
						latch.countDown();
					}

                    @Override
                    public String getConfirmText() {
                        return null;
                    }

                    @Override
                    public String getCancelText() {
                        return null;
                    }

                    @Override
                    public String getTitleText() {
                        return null;
                    }
                });
		try {
			// If neither callback runs, this wait never ends. An interrupt is printed, and
			// execution continues with success unchanged.
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}
}
