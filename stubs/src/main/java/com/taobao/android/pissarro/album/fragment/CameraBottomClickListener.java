// Stand-in for the camera page's bottom bar listener (com.taobao.android.pissarro.album.fragment, not in the tree):
// the shutter takes a picture, the album button opens the host's album, the posture entry shows the posture picker
// and prepares the posture check.
package com.taobao.android.pissarro.album.fragment;

class CameraBottomClickListener implements CameraBottomFragment.OnCameraBottomClickListener {
    final CameraFragment fragment;

    CameraBottomClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBottomClick(int type) {
        switch (type) {
            case CameraBottomFragment.TYPE_TAKE_PICTURE:
                fragment.mCameraView.takePicture();
                break;
            case CameraBottomFragment.TYPE_ALBUM:
                if (fragment.mOnAlbumClicklistener != null) {
                    fragment.mOnAlbumClicklistener.onAlbumClick();
                }
                break;
            case CameraBottomFragment.TYPE_POSE:
                fragment.showPostureFragment();
                fragment.mPostureDelegate.onPrepare();
                break;
        }
    }
}
