/*
 * Handles a two-option dialog for a recommended item by acting on the component that owns it.
 */
package com.taobao.ugc.component.impl;

import android.content.DialogInterface;
import android.view.View;

class RecommendDialogClickListener implements DialogInterface.OnClickListener {

    final RecommendItemComponent owner;

    RecommendDialogClickListener(RecommendItemComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            owner.openProductPage();
        } else if (which == 1) {
            // Option 1 removes the item's tags and name, deselects its icon and hides its text;
            // any index other than 0 or 1 does nothing.
            owner.item.itemTags.clear();
            owner.item.itemName = null;
            owner.iconView.setSelected(false);
            owner.itemTextView.setVisibility(View.GONE);
        }
    }

}
