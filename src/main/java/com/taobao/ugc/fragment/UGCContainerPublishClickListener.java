/*
 * Publish button handler that checks every component of the container fragment and starts
 * publishing only when all of them report valid.
 */
package com.taobao.ugc.fragment;

import android.view.View;

import com.taobao.android.ugc.component.Component;

class UGCContainerPublishClickListener implements View.OnClickListener {
    final UGCContainerFragment fragment;

    UGCContainerPublishClickListener(UGCContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        for (Component component : fragment.mComponents) {
            // The first invalid component ends the click at once, so publish is not called.
            if (!component.isValid()) { return; }
        }
        fragment.publish();
    }
}
