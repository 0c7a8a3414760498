/*
 * Toggles the owning address list activity between managing and choosing addresses. It flips the
 * activity's shared managing flag, then swaps the action bar title and the right button's
 * background and label to match the new mode. It then asks the list's adapter to redraw and
 * records the click.
 */
package com.taobao.ju.android.address.view;

import android.view.View;
import android.widget.BaseAdapter;

import com.taobao.ju.android.ResourceIds;
import com.taobao.ju.android.common.actionbar.ActionBarController;
import com.taobao.ju.android.common.section.TextSection;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

/**
 * 管理点击
 */
class ManageClickListener implements View.OnClickListener {

    final AddressListActivity activity;
    final ActionBarController actionBar;

    ManageClickListener(AddressListActivity activity, ActionBarController actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first, so the title, button and list refresh below all reflect the
        // new mode.
        activity.mIsManaging = !activity.mIsManaging;
        // In both branches the value returned by the right section's setBackgroundResource is cast
        // to TextSection so its label can be set in the same statement.
        if (activity.mIsManaging) {//管理状态
            actionBar.getCenter().setText(activity.getResources().getString(ResourceIds.StringIds.jhs_manage_address));
            ((TextSection) actionBar.getRight().setBackgroundResource(ResourceIds.DrawableIds.jhs_shadow_bg)).setText(activity.getResources().getString(ResourceIds.StringIds.jhs_done));
        } else {
            actionBar.getCenter().setText(activity.getResources().getString(ResourceIds.StringIds.jhs_choose_address));
            ((TextSection) actionBar.getRight().setBackgroundResource(ResourceIds.DrawableIds.jhs_bg_jubt)).setText(activity.getResources().getString(ResourceIds.StringIds.jhs_manage));
        }
        // The refresh is skipped when the list view is null, and the cast requires its adapter to
        // be a BaseAdapter.
        if (activity.mListView != null) {
            ((BaseAdapter) activity.mListView.getAdapter()).notifyDataSetChanged();
        }
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.ADDRESSLIST_MANAGE), false);
    }
}
