/*
 * Receives the result of an add-to-favorites request sent by TbFavoriteAdapter. Success is
 * forwarded to the adapter's current listener as onItemAdded, and both error kinds show the same
 * short add-failed toast.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.widget.Toast;

import com.taobao.android.favsdk.favinterface.ITBFavCallback;
import com.taobao.ju.android.R;
import com.taobao.tao.Globals;

class FavAddCallback implements ITBFavCallback {

    final TbFavoriteAdapter favoriteAdapter;

    FavAddCallback(final TbFavoriteAdapter favoriteAdapter) {
        this.favoriteAdapter = favoriteAdapter;
    }

    @Override
    public void onFavSuccess(int i, Object o) {
        // The listener is read when the result arrives, not when the request was sent, so
        // unregistering in between drops the notification.
        if(favoriteAdapter.listener != null){
            favoriteAdapter.listener.onItemAdded();
        }
    }

    @Override
    public void onFavError(int i, String s, String s1, Object o) {
        // Uses the application context, so the toast does not rely on any activity. The error
        // code, message strings and payload are ignored.
        Toast.makeText(Globals.getApplication(), R.string.tm_search_add_fav_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFavSystemError(int i, String s, String s1, Object o) {
        Toast.makeText(Globals.getApplication(), R.string.tm_search_add_fav_error, Toast.LENGTH_SHORT).show();
    }
}
