/*
 * Handles a tap on the collection button: the holder's current collectionState picks which of two
 * tracking actions is logged, then the holder is asked to toggle the collection.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.params.CollectionParams;

class CollectionClickListener implements  View.OnClickListener {

    final BottomBarViewHolder holder;

    CollectionClickListener(BottomBarViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(CollectionParams.NORMAL == this.holder.collectionState) {
            ActionTracker.trackClickAddToFavButton(this.holder.itemModel);
        } else {
            ActionTracker.trackClickCancelFavButton(this.holder.itemModel);
        }

        // Passes true exactly when the add-to-favourites action was tracked above, so the tracking
        // choice and the toggle direction always agree.
        this.holder.toggleCollection(this.holder.collectionState == CollectionParams.NORMAL);
    }
}
