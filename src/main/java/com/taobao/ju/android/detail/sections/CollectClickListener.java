/*
 * Click listener for a CollectArea's remind control. After a login check, it posts a RemindEvent
 * whose CollectData carries the area's collect callback and a status taken from the area's go-next
 * tag.
 */
package com.taobao.ju.android.detail.sections;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.view.View;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.event.RemindEvent;
import com.taobao.ju.android.detail.model.CollectData;

class CollectClickListener implements View.OnClickListener {

    final CollectArea parent;

    CollectClickListener(CollectArea collectArea) {
        this.parent = collectArea;
    }

    @Override
    public void onClick(View v) {
        // Without a valid session, the click only starts login and posts nothing, so the user has
        // to click again afterwards.
        if (!DetailAdapterManager.loginAdapter.checkSessionValid()) {
            DetailAdapterManager.loginAdapter.login(true);
            return;
        }

        // A null tag counts as false, and status true is sent only when the tag holds Boolean
        // true.
        if (parent.getGoNextTag() != null && (Boolean) parent.getGoNextTag()) {
            CollectData collectData = new CollectData();
            collectData.collectCallback = parent.mCollectCallback;
            collectData.status = true;
            EventCenter.getInstance(parent.mContext).postEvent(new RemindEvent(collectData));
        } else {
            CollectData collectData = new CollectData();
            collectData.collectCallback = parent.mCollectCallback;
            collectData.status = false;
            EventCenter.getInstance(parent.mContext).postEvent(new RemindEvent(collectData));
        }
    }
}
