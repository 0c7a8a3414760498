/*
 * Click handler that opens the detail page of one compared item, building the page address from
 * that item's id.
 */
package com.tmall.wireless.module.search.xbiz.contrast;

import android.view.View;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.xbiz.contrast.model.CItemProp;

class ItemDetailClickListener implements View.OnClickListener {

    final TMSearchContrastActivity activity;
    final CItemProp prop;

    ItemDetailClickListener(TMSearchContrastActivity activity, CItemProp prop) {
        this.activity = activity;
        this.prop = prop;
    }

    @Override
    public void onClick(View v) {
        // The id is appended as it is, so a null id puts the text "null" into the address.
        String uri = "http://detail.store.example/item.htm?id=" + prop.itemId;
        NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        // If no navigator adapter is registered, the click does nothing.
        if (adapter != null) {
            adapter.toUri(activity, uri);
        }
    }
}
