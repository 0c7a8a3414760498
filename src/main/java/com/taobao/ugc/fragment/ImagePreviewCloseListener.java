/*
 * Finishes the activity that hosts the image preview fragment when the close view is clicked.
 */
package com.taobao.ugc.fragment;

import android.view.View;

class ImagePreviewCloseListener implements View.OnClickListener {
    final ImagePreviewFragment fragment;

    ImagePreviewCloseListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
