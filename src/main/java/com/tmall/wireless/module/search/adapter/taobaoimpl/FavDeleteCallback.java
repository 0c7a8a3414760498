/*
 * Handles the result of a remove-from-favorites request. Success calls onItemDeleted on the
 * adapter's current listener, and both error kinds show one short delete-failed toast using the
 * application context.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.widget.Toast;

import com.taobao.android.favsdk.favinterface.ITBFavCallback;
import com.taobao.ju.android.R;
import com.taobao.tao.Globals;

class FavDeleteCallback implements ITBFavCallback {

    final TbFavoriteAdapter favoriteAdapter;

    FavDeleteCallback(final TbFavoriteAdapter favoriteAdapter) {
        this.favoriteAdapter = favoriteAdapter;
    }

    @Override
    public void onFavSuccess(int i, Object o) {
        // Checked at result time, because the listener may have been unregistered or never
        // registered; in that case a success passes silently.
        if(favoriteAdapter.listener != null){
            favoriteAdapter.listener.onItemDeleted();
        }
    }

    @Override
    public void onFavError(int i, String s, String s1, Object o) {
        // The same message is shown for a business error and a system error; the code, message
        // strings and payload are not shown to the user.
        Toast.makeText(Globals.getApplication(), R.string.tm_search_delete_fav_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFavSystemError(int i, String s, String s1, Object o) {
        Toast.makeText(Globals.getApplication(), R.string.tm_search_delete_fav_error, Toast.LENGTH_SHORT).show();
    }
}
