/*
 * Handles a click on an event activity or channel card. It reports the click through the view
 * holder's tracking call and may then open the item's href.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.view.View;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtils;
import com.taobao.verify.Verifier;

class EventActivityClickListener implements View.OnClickListener {
    final EventActivityAndChannelViewHolder holder;
    final BaseRecyclerAdapter outerHandler;
    /**
     * Adapter position captured at bind time; it is reported as is and is not re-read when the
     * click happens.
     */
    final int positionInDataset;
    final JuItemSummary data;
    /**
     * The view handed to the tracking call, fixed at construction. Navigation uses the context of
     * the view passed to onClick instead.
     */
    final View targetView;

    EventActivityClickListener(EventActivityAndChannelViewHolder holder, BaseRecyclerAdapter outerHandler, int positionInDataset, final JuItemSummary data, View targetView) {
        this.holder = holder;
        this.outerHandler = outerHandler;
        this.positionInDataset = positionInDataset;
        this.data = data;
        this.targetView = targetView;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        // A card bound with no item does nothing. Tracked before the href check, so a click with
        // an empty href is still recorded. Navigation goes to href with the spm appended.
        if (data == null)
            return;
        // The builder's spm is read only after the href check, so navigation depends on the holder
        // returning a non-null builder.
        JParamBuilder trackParamBuilder = holder.addUTClickPoint(outerHandler, positionInDataset, data, targetView);
        if(data == null || !StringUtils2.isNotEmpty(data.href))
            return;
        JuNavigator.from(view.getContext()).toUri(SpmUtils.addSpm(data.href, trackParamBuilder.getSpm()));
    }
}
