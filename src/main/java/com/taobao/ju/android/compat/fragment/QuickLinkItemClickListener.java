/*
 * Handles a tap on a quick-link icon in the category popup. It sends a click tracking event for
 * the icon, closes the category popup and opens the icon's action URL, passing along the SPM URL
 * produced by the tracking builder.
 */
package com.taobao.ju.android.compat.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.common.box.extra.EachIcon;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.HashMap;
import java.util.Map;

class QuickLinkItemClickListener implements AdapterView.OnItemClickListener {
    final Tab1Fragment fragment;

    QuickLinkItemClickListener(final Tab1Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        EachIcon each = (EachIcon) parent.getItemAtPosition(position);
        // The event records the adapter position and the icon's action. withSpm prepares the same
        // builder to supply the SPM URL that is handed to the opened page below, so the page open
        // and this click share one SPM value.
        JParamBuilder builder =
                JParamBuilder.make(UTCtrlParam.JRT_BTN_QUICK_LINK)
                        .add(ParamType.PARAM_POS.getName(), position)
                        .add(ParamType.PARAM_ACTION.getName(), each.getAction())
                        .addAll(JTrackParams.getClickParams(each.getTrackParams()))
                        .withSpm();

        UTExtSender.click(view, builder);
        if (each != null) {
            fragment.hideCategoryPopup();
            Map<ParamType, Object> params = new HashMap<ParamType, Object>();
            params.put(ParamType.PARAM_SPM_URL, builder.getSpmUrl());
            // The page is started from the fragment's host activity, with the icon's action string
            // as the URL.
            PageUtil.startByUrl(fragment.getActivity(),
                    each.getAction(), params);
        }
    }
}
