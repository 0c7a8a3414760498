/*
 * Opens the search page from the popup and tags it with the current page's spm plus ".search.d1".
 * For example, it uses "0.0.search.d1" when no PageInfo is registered. The same spm goes into the
 * tracker's next-page properties, and then the popup is hidden.
 */
package com.taobao.ju.android.bulldozer;

import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;

class SearchClickListener implements View.OnClickListener {
    SearchClickListener(BulldozerPopup popup) {
        this.popup = popup;
    }

    final BulldozerPopup popup;

    @Override
    public void onClick(View v) {
        String spm = PageInfo.getPageSpm(popup.getContext());
        spm += ".search.d1";
        JuNavigator.from(popup.getContext()).toUri("jhs://go/ju/search?spm=" + spm);
        HashMap<String, String> prop = new HashMap<>();
        prop.put("spm", spm);
        UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(prop);
        popup.hide();
    }
}
