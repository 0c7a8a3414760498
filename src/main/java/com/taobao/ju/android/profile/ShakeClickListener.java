/*
 * Plays a shake animation on whichever view is tapped, passing the fragment's activity along with
 * the view.
 */
package com.taobao.ju.android.profile;

import android.view.View;

import com.taobao.ju.android.common.jui.animation.AnimUtil;

class ShakeClickListener implements View.OnClickListener {
    final MyProfileFragment fragment;

    ShakeClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AnimUtil.shake(fragment.getActivity(), view);
    }
}
