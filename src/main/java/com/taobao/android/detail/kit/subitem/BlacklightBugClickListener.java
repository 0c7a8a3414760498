/*
 * Click handler for the add-bug button in the video view: it posts a NewPeopleEvent to the event
 * center for the view model's context, then records the click against the parent model.
 */
package com.taobao.android.detail.kit.subitem;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;
import com.taobao.android.trade.event.EventCenter;

class BlacklightBugClickListener implements View.OnClickListener {
    final VideoViewModel viewModel;

    BlacklightBugClickListener(VideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EventCenter.post(this.viewModel.context, new NewPeopleEvent());
        ActionTracker.trackBlacklightClickAddBugButton(this.viewModel.context, this.viewModel.model.parentModel);
    }
}
