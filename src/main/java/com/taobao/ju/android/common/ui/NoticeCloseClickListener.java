/*
 * Close-button handler: it reads the Notice from the clicked view's tag and asks the host to close
 * that button's direct parent.
 */
package com.taobao.ju.android.common.ui;

import android.view.View;
import android.view.ViewParent;

import com.taobao.ju.android.common.ui.NoticeManager.Notice;

class NoticeCloseClickListener implements View.OnClickListener {

    final ActivityNotice host;

    NoticeCloseClickListener(ActivityNotice host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Notice notice = (Notice) v.getTag();
        if (notice != null) {
            ViewParent parent = v.getParent();
            // The parent is taken to be the notice bar. A missing tag or parent does nothing.
            if (parent != null && parent instanceof View) {
                host.closeNotice((View) parent, notice);
            }
        }
    }
}
