/*
 * Click handler that closes the image preview by finishing the activity hosting the
 * ImagePreviewFragment.
 */
package com.taobao.ugc.kit.fragment;

import android.view.View;

class ImagePreviewCloseListener implements View.OnClickListener {

    final ImagePreviewFragment fragment;

    ImagePreviewCloseListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
