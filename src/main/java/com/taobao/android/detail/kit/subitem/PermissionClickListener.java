/*
 * Click handler for the save-menu entry: it posts a permission request for external storage
 * writes. A grant leads to the background image save, and a refusal runs
 * PermissionFailureRunnable.
 */
package com.taobao.android.detail.kit.subitem;

import android.view.View;

import com.taobao.android.detail.sdk.event.basic.PermissionParams;
import com.taobao.android.detail.sdk.event.basic.PermissionRequestEvent;
import com.taobao.android.trade.event.EventCenter;

class PermissionClickListener implements View.OnClickListener {
    final GalleryItemHolder holder;

    PermissionClickListener(GalleryItemHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PermissionParams permissionParams = new PermissionParams();
        permissionParams.onFailure = new PermissionFailureRunnable(this);
        permissionParams.onSuccess = new PermissionSuccessRunnable(this);
        permissionParams.permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        permissionParams.relatedStr = "当您使用相册时需要用到读取权限";
        PermissionRequestEvent event = new PermissionRequestEvent();
        event.params = permissionParams;
        EventCenter.getInstance(this.holder.context).postEvent(event);
        // The save menu is dismissed right after the request is posted, not after the permission
        // result arrives.
        this.holder.dismissSaveMenu();
    }
}
