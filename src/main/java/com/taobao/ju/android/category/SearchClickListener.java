/*
 * Click handler for the category search entry: it records a tracking click, then opens the search
 * page URL from misc data through JuNavigator.
 */
package com.taobao.ju.android.category;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * Search click listener.
 */
/*package*/class SearchClickListener implements View.OnClickListener {

    final CategoryTabFragment fragment;

    SearchClickListener(CategoryTabFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens without a view and its context, since navigation needs the context.
        if (v != null && v.getContext() != null) {

            JUT.click(v, JParamBuilder.make(UTCtrlParam.JFL_SEARCH).add(ParamType.PARAM_ACTION.getName(), "click"), false);

            String searchUrl = (String) MiscDataUtils.getCategorySearch().get("url");
            // Falls back to the built-in search route when misc data has no "url". The suffix then
            // added starts with "?", which assumes the configured URL has no query string yet.
            if (searchUrl == null) {
                searchUrl = "jhs://go/ju/tm_search";
            }
            JuNavigator.from(v.getContext()).toUri(searchUrl + "?searchType=juapp");
        }
    }
}
