/*
 * When the dialog closes, this listener reports the browse count to user tracking and registers
 * the key-info object with its favorite adapter.
 */
package com.tmall.wireless.module.search.xbiz.extra;

import android.content.DialogInterface;

import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

import java.util.HashMap;
import java.util.Map;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final TMSearchShowKeyInfo info;

    DialogDismissListener(TMSearchShowKeyInfo info) {
        this.info = info;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Counts of zero or less send no event; otherwise the count goes out as a string, with the
        // item id, tagged with the goods data's rn.
        if (this.info.browseCount > 0) {
            Map<String, Object> params = new HashMap();
            params.put("browseCount", String.valueOf(this.info.browseCount));
            params.put("itemId", this.info.goodsData.itemId);
            TMSearchUtUtil.commitClickEvent("keyinfo_browse_picture", this.info.goodsData.rn, params);
        }
        // With no adapter set, the listener registration is skipped.
        if (this.info.favoriteAdapter != null) {
            this.info.favoriteAdapter.registerFavoriteListener(this.info);
        }
    }
}
