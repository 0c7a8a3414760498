/*
 * Opens the album list popup under the album title. The popup is sized to fill the screen from the
 * toolbar's bottom edge down, then shown, and the unfold arrow is turned upside down.
 */
package com.taobao.android.pissarro.album.fragment;

import android.view.View;

class AlbumPopupClickListener implements View.OnClickListener {

    final BasicGalleryFragment fragment;

    AlbumPopupClickListener(BasicGalleryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.mToolbar.getLocationOnScreen(fragment.mOutLocation);
        // The popup's height is mScreenPoint.y minus the toolbar's bottom edge on screen. For
        // example, 1920 - 72 - 168 gives 1680.
        int height = fragment.mScreenPoint.y - fragment.mOutLocation[1] - fragment.mToolbar.getHeight();
        fragment.mAlbumPopupWindow.setHeight(height);
        fragment.mAlbumPopupWindow.showAsDropDown(fragment.mTextAlbumView);
        fragment.mTextUnfold.animate().rotation(180).start();
    }
}
