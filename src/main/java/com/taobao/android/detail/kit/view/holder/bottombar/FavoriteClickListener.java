/*
 * Toggles favourite state on click. When the holder's status is NORMAL it records an add click and
 * calls doFavorite(true); otherwise it records a cancel click and calls doFavorite(false). The
 * status is read fresh on each click.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.view.View;

import com.taobao.android.detail.kit.market.ClickTracker;
import com.taobao.android.detail.sdk.event.params.CollectionParams;

class FavoriteClickListener implements View.OnClickListener {
    final ItemFavouriteView holder;
    FavoriteClickListener(final ItemFavouriteView favController){
        holder = favController;
    }

    @Override
    public void onClick(View v) {
        if (CollectionParams.NORMAL == holder.mCollectionStatus) {
            ClickTracker.trackClickAddToFavButton(holder.context);
        } else {
            ClickTracker.trackClickCancelFavButton(holder.context);
        }
        boolean isfavoritea = holder.mCollectionStatus == CollectionParams.NORMAL;
        holder.doFavorite(isfavoritea);
    }
}
