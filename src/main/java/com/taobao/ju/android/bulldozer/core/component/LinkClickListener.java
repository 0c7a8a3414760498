/*
 * On click, builds a tracking id "page.c.d" from the page id, the bound "_spmC" and "_spmD", the
 * repeat index and the component's spmSuffix. It adds that id to the href as an "spm" query
 * parameter and navigates there. It then hands the same id to the analytics tracker as a property
 * for the next page.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.bulldozer.PageInfo;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

class LinkClickListener implements View.OnClickListener {
    final String href;
    final Component2 component;

    LinkClickListener(Component2 component, String href) {
        this.component = component;
        this.href = href;
    }

    @Override
    public void onClick(View v) {
        String c = component.boundData.getString("_spmC");
        String d = component.boundData.getString("_spmD");
        // Example: "_spmD" "item", repeatIndex 3 and spmSuffix "buy" give d = "item-3-buy".
        if (component.repeatIndex >= 0) {
            d = d + '-' + component.repeatIndex;
        }
        if (!TextUtils.isEmpty(component.spmSuffix)) {
            d = d + '-' + component.spmSuffix;
        }
        String spm = PageInfo.getPageSpm(component.context) + '.' + c + '.' + d;
        try {
            Uri uri = Uri.parse(href);
            Uri.Builder filledUri = uri.buildUpon();
            filledUri.appendQueryParameter("spm", spm);
            uri = filledUri.build();
            JuNavigator.from(component.context).toUri(uri);
        } catch (Exception e) {
            // If parsing or navigating with the extended URI throws, the raw href is opened
            // without the parameter.
            JuNavigator.from(component.context).toUri(href);
        }
        Map<String, String> property = new HashMap<>();
        property.put("spm", spm);
        UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(property);
    }
}
