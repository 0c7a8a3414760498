// Stand-in for the order SDK's traffic-limit helper (not in the tree): shows the held limit dialog over the screen;
// its refresh asks the screen to reload.
package com.taobao.order.common.helper;

import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.widget.DefaultLimitDialog;

public class DefaultLimitHelper {
    private final AbsActivity activity;
    private DefaultLimitDialog dialog;

    public DefaultLimitHelper(AbsActivity activity) {
        this.activity = activity;
    }

    public void setDialogVisible(boolean visible) {
        if (visible) {
            if (dialog == null) {
                dialog = new DefaultLimitDialog(activity);
                dialog.setOnRefreshListener(new DefaultLimitDialog.OnLimitRefreshListener() {
                    @Override
                    public void onLimitRefresh() {
                        activity.refreshActivity();
                    }
                });
            }
            if (!activity.isFinishing()) {
                dialog.show();
            }
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
