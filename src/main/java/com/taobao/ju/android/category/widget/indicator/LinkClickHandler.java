/*
 * Handles taps on a link in the category popup menu: when the link has an action, it records the
 * click, opens the action as a URI and closes the manager's popup.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.category.widget.popup.CategoryMenuAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

class LinkClickHandler implements CategoryMenuAdapter.ILinkClick {

    final BaseIndicatorManager manager;

    LinkClickHandler(BaseIndicatorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLinkClick(View v, CategoryMenuAdapter.Link link, int pos) {
        if (!TextUtils.isEmpty(link.action)) {
            JParamBuilder builder = JParamBuilder.make("JFL_CATEGORY_MENUMORE").add(ParamType.PARAM_POS.getName(), link.position).add(
                    ParamType.PARAM_URL.getName(), link.action).add(ParamType.PARAM_TITLE.getName(), link.trackName).add(
                    ParamType.PARAM_ACTION.getName(), "click");
            // The parameters returned by JUT.updateNextAndGetClickParams for a new JTrackParams
            // are added to the same builder before the click is reported.
            builder.add(JUT.updateNextAndGetClickParams(new JTrackParams()));
            JUT.click(v, builder, false);
            JuNavigator.from(v.getContext()).toUri(link.action);
            // The popup is hidden only after navigation starts, and only for links with a
            // non-empty action; links with an empty action leave it open.
            manager.popupManager.hide();
        }
    }
}
