/*
 * Opens the PC description page when the bottom description is tapped, using the URL held in the
 * fragment's description parameters.
 */
package com.taobao.ju.android.detail.fragment;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.protocol.config.Navigator;

class BottomDescClickListener implements View.OnClickListener {

    /**
     * The fragment is read on every click, so the URL and activity in use are those current at tap
     * time, not at construction.
     */
    private final BottomDescFragment fragment;

    BottomDescClickListener(BottomDescFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the PC description page. Nothing happens when its URL is empty.
     */
    @Override
    public void onClick(View v) {

        if (TextUtils.isEmpty(fragment.mDescParam.taobaoPcDescUrl)) {
            return;
        }
        Navigator.navigateTo(fragment.getActivity(), fragment.mDescParam.taobaoPcDescUrl);

    }
}
