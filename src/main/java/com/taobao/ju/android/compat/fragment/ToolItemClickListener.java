/*
 * Handles a tap on an icon in the top-bar tool popup. It sends a click tracking event with the
 * position, title and action, closes the tool popup and starts an activity built from the icon's
 * action and parameters.
 */
package com.taobao.ju.android.compat.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.common.box.extra.EachIcon;
import com.taobao.ju.android.compat.util.intent.IntentBuilder;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.track.util.TrackParamMap;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class ToolItemClickListener implements AdapterView.OnItemClickListener {
    final Tab1Fragment fragment;

    ToolItemClickListener(final Tab1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        EachIcon each = (EachIcon) parent.getItemAtPosition(position);
        // Unlike the quick-link event, this one also carries the icon title. withSpm prepares the
        // SPM data that is merged into the launch parameters below.
        JParamBuilder builder =
                JParamBuilder.make(UTCtrlParam.JRT_BTN_TOPBAR_TOOL)
                        .add(ParamType.PARAM_POS.getName(), position)
                        .add(ParamType.PARAM_TITLE.getName(), each.getTitle())
                        .add(ParamType.PARAM_ACTION.getName(), each.getAction())
                        .addAll(JTrackParams.getClickParams(each.getTrackParams()))
                        .withSpm();

        UTExtSender.click(view, builder);
        if (each != null) {
            fragment.hideToolPopup();
            // TrackParamMap.addSpm combines the icon's own parameters with the builder's SPM data,
            // and IntentBuilder builds the intent from the action and those parameters.
            Intent intent = IntentBuilder.buildIntent(each.getAction(), TrackParamMap.addSpm(each.getParameters(), builder));
            // The activity is launched through the fragment, so it is started from the fragment's
            // host.
            fragment.startActivity(intent);
        }

    }
}
