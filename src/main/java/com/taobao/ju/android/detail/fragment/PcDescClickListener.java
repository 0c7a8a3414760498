/*
 * Opens the PC description page, taken from the fragment's description parameters, when the link
 * is tapped.
 */
package com.taobao.ju.android.detail.fragment;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.protocol.facade.NavFacade;

class PcDescClickListener implements View.OnClickListener {

    final BottomDescFragment fragment;

    PcDescClickListener(BottomDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // Taps do nothing when taobaoPcDescUrl is null or empty, since TextUtils.isEmpty covers
        // both.
        if (!TextUtils.isEmpty(fragment.mDescParam.taobaoPcDescUrl)) {
            NavFacade.navigateTo(fragment.getActivity(), fragment.mDescParam.taobaoPcDescUrl);

        }
    }
}
