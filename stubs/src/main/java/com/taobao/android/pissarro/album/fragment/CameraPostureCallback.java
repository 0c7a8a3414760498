// Stand-in for the camera page's posture picker listener (com.taobao.android.pissarro.album.fragment, not in the
// tree): a chosen posture becomes the check's template and mask; cancel ends the check and shows the bottom bar again.
package com.taobao.android.pissarro.album.fragment;

import com.taobao.android.pissarro.album.entities.PostureItem;

class CameraPostureCallback implements CameraPostureFragment.OnPostureCallback {
    final CameraFragment fragment;

    CameraPostureCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelClick() {
        fragment.mPostureDelegate.onDismiss();
        fragment.showBottomFragment();
    }

    @Override
    public void onCurrentItemChanged(PostureItem item) {
        fragment.mPostureDelegate.onReady(item);
    }
}
