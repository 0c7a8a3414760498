/*
 * Click handler for a like view that passes the clicked view to toggleLike, which reads the item
 * from its tag.
 */
package com.quariza.ju.android.jutou.ext.impl;

import android.view.View;

class LikeClickListener implements View.OnClickListener{
    final JutouLikeHelperProviderImpl owner;

    LikeClickListener(JutouLikeHelperProviderImpl jutouLikeHelperProviderImpl) {
        this.owner = jutouLikeHelperProviderImpl;
    }

    @Override
    public void onClick(View v) {
        owner.toggleLike(v);
    }
}
