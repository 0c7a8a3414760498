/*
 * When the album popup closes, destroys its album loader and then notifies the popup's own dismiss
 * listener, if one is set.
 */
package com.taobao.android.pissarro.album.view;

import android.widget.PopupWindow;

class AlbumDismissListener implements PopupWindow.OnDismissListener {

    final AlbumPopupWindow albumPopupWindow;

    AlbumDismissListener(AlbumPopupWindow albumPopupWindow) {
        this.albumPopupWindow = albumPopupWindow;
    }


    @Override
    public void onDismiss() {
        albumPopupWindow.loaderHelper.destory();
        if (albumPopupWindow.dismissListener != null) {
            albumPopupWindow.dismissListener.onDismiss();
        }

    }

}
