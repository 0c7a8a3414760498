// Stand-in for the preview page's checked-strip listener (com.taobao.android.pissarro.album.fragment, not in the
// tree): a picture tapped in the strip of checked pictures is shown in the pager.
package com.taobao.android.pissarro.album.fragment;

import com.taobao.android.pissarro.album.entities.MediaImage;

class PreviewCheckedListener implements CheckedBottomFragment.OnCheckedChangeListener {
    final ImagePreviewFragment fragment;

    PreviewCheckedListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChange(MediaImage image) {
        int position = fragment.mAllMediaImages.indexOf(image);
        if (position >= 0) {
            fragment.mViewPager.setCurrentItem(position);
        }
    }
}
