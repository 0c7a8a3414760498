/*
 * Routes item clicks from the target adapter to the ShareTargetView's share listener, passing
 * along the clicked type when the adapter supplies one.
 */
package com.taobao.ju.android.common.jui.share.view;

import com.taobao.ju.android.common.jui.share.model.TargetItemAdapter;

class ShareTargetItemListener implements TargetItemAdapter.OnItemClickListener {
    final ShareTargetView targetView;

    ShareTargetItemListener(ShareTargetView targetView) {
        this.targetView = targetView;
    }

    @Override
    public void onClick() {
        // mShareViewListener must be set before the adapter reports a click.
        this.targetView.mShareViewListener.doAction();
    }

    @Override
    public void onClick(String type) {
        this.targetView.mShareViewListener.doAction(type);
    }
}
