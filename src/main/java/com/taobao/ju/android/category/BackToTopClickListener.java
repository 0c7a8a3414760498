/*
 * Click handler that scrolls the owning category list fragment back to the top and records a
 * tracking click, reading and writing the fragment's package-visible fields directly.
 */
package com.taobao.ju.android.category;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * Listener to scroll to top of category list.
 */
class BackToTopClickListener implements View.OnClickListener {

    final CategoryListFragment fragment;

    BackToTopClickListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Scrolling and the position reset run only when the list exists; the tracking click below
        // is sent either way.
        if (fragment.mList != null) {
            fragment.backToTop();
            fragment.mListScrollPosition = 0;
        }

        JUT.click(fragment.mBackToTopImg, JParamBuilder.make(fragment.getActivity(), UTCtrlParam.FLOAT_VIEW_NOT_JUMP).add(ParamType.PARAM_TITLE.getName(), "toTop"), true);
    }
}
