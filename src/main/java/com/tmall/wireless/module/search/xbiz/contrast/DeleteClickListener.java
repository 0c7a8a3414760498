/*
 * Click handler tied to one item property when it is built; each click asks the activity to remove
 * that item from the contrast.
 */
package com.tmall.wireless.module.search.xbiz.contrast;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.contrast.model.CItemProp;

class DeleteClickListener implements View.OnClickListener {

    final TMSearchContrastActivity activity;
    final CItemProp prop;

    DeleteClickListener(TMSearchContrastActivity activity, CItemProp prop) {
        this.activity = activity;
        this.prop = prop;
    }

    @Override
    public void onClick(View v) {
        activity.deleteContrastItem(prop);
    }
}
