/*
 * Handles clicks on the back-to-top control by calling the fragment's backPolicy, then logging a
 * "toTop" click on the fragment's back-top image.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 点击返回顶部的事件监听器
 */
class ToTopClickListener implements View.OnClickListener {
    final JuItemListFragment fragment;

    ToTopClickListener(JuItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The tracking builder uses the fragment's activity at click time.
        fragment.backPolicy();
        UserTrack.click(fragment.mBackTopImg, JParamBuilder.make(fragment.getActivity(), UTCtrlParam.FLOAT_VIEW_NOT_JUMP).add(ParamType.PARAM_TITLE.getName(), "toTop"), true);
    }
}
