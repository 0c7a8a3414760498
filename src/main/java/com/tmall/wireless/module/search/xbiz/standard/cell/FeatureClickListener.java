/*
 * Forwards a tap on a card's feature button to the card's ActionFeatureListener, passing a type
 * code chosen from the bound item's featureIcon, the tapped view and the item, all read from the
 * owner at click time.
 */
package com.tmall.wireless.module.search.xbiz.standard.cell;

import android.view.View;

class FeatureClickListener implements View.OnClickListener {
    final StandardCardView owner;

    FeatureClickListener(StandardCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // If findView got no feature listener, the tap is dropped before itemData is read.
        if (owner.featureListener == null) {
            return;
        }
        // Type 0 means PK and 1 means cart, as defined by ActionFeatureListener. Any other icon
        // value sends nothing.
        if (StandardCardView.FEATURE_ICON_PK.equals(owner.itemData.featureIcon)) {
            owner.featureListener.actionFeatureClick(0, v,
                    owner.itemData);
        } else if (StandardCardView.FEATURE_ICON_CART.equals(owner.itemData.featureIcon)) {
            owner.featureListener.actionFeatureClick(1, v,
                    owner.itemData);
        }
    }
}
