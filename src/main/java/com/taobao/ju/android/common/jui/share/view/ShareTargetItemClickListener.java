/*
 * Adapts the target adapter's item click callbacks onto the ShareTargetView's ShareViewListener,
 * mapping each onClick to the matching doAction.
 */
package com.taobao.ju.android.common.jui.share.view;

import com.taobao.ju.android.common.jui.share.model.TargetItemAdapter;

class ShareTargetItemClickListener implements TargetItemAdapter.OnItemClickListener {

    final ShareTargetView targetView;

    ShareTargetItemClickListener(ShareTargetView shareTargetView) {
      targetView = shareTargetView;
    }

    @Override
    public void onClick() {
      // There is no null check here, so mShareViewListener must be set before any item is clicked.
      targetView.mShareViewListener.doAction();
    }

    @Override
    public void onClick(String status) {
      targetView.mShareViewListener.doAction(status);
    }
  }
