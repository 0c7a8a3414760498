/*
 * Turns the result of a favorite-status query into a listener event. True becomes onItemAdded and
 * false becomes onItemDeleted, so the listener sees a status check the same way it sees an add or
 * a delete.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import com.taobao.android.favsdk.favinterface.ITBCheckCallback;

class FavCheckCallback implements ITBCheckCallback {

    final TbFavoriteAdapter favoriteAdapter;

    FavCheckCallback(final TbFavoriteAdapter favoriteAdapter) {
        this.favoriteAdapter = favoriteAdapter;
    }

    @Override
    public void onFavSuccess(boolean faved) {
        if (favoriteAdapter.listener != null) {
            if (faved == true) {
                favoriteAdapter.listener.onItemAdded();
            } else {
                favoriteAdapter.listener.onItemDeleted();
            }
        }
    }

    @Override
    public void onFavError(String allErrorCode, String errorInfo) {
    }

    @Override
    public void onFavSystemError(String allErrorCode, String errorInfo) {
    }

}
