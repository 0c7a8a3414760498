// Stand-in for the camera page's camera-failure listener (com.taobao.android.pissarro.album.fragment, not in the
// tree): tells the user that the camera can't be used.
package com.taobao.android.pissarro.album.fragment;

import com.taobao.android.pissarro.camera.widget.CameraView;
import com.taobao.android.pissarro.util.ToastUtil;
import com.taobao.ju.android.R;

class CameraExceptionListener implements CameraView.ExceptionHandler {
    final CameraFragment fragment;

    CameraExceptionListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onException(Exception e) {
        if (fragment.getActivity() != null) {
            ToastUtil.showToast(fragment.getActivity(), fragment.getString(R.string.pissarro_camera_permission_denied));
        }
    }
}
