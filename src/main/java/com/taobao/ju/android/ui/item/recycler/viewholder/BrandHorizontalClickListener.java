/*
 * Handles a click on a horizontal brand card. It records the click through the view holder's
 * tracking call. Then, when the brand has an activity URL, it opens that URL and passes the
 * tracking spm and the next set of detail track params as extras.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class BrandHorizontalClickListener implements View.OnClickListener {
    final BrandHorizontalViewHolder holder;
    final BrandModel model;
    final BaseRecyclerAdapter outerHandler;
    /**
     * Dataset position captured when the listener is built and passed unchanged to the tracking
     * call.
     */
    final int positionInDataset;

    BrandHorizontalClickListener(BrandHorizontalViewHolder holder, final BrandModel model, BaseRecyclerAdapter outerHandler, int positionInDataset) {
        this.holder = holder;
        this.model = model;
        this.outerHandler = outerHandler;
        this.positionInDataset = positionInDataset;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        // A brand without banner text is not clickable, so neither tracking nor navigation
        // happens.
        if (model == null || TextUtils.isEmpty(model.juBanner))
            return;
        // Tracking runs before the acturl check, so a click on a bannered brand with no acturl is
        // still recorded. The returned builder supplies the spm handed to the next page.
        JParamBuilder trackParamBuilder = holder.addUTBrandListClickPoint(outerHandler, view, positionInDataset, model);
        if (!TextUtils.isEmpty(model.acturl)) {
            Bundle extras = new Bundle();
            extras.putString(ParamType.PARAM_SPM_URL.getName(), trackParamBuilder.getSpm());
            extras.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), TrackFacade.updateNextAndGetSerializableDetailExposeParams(model.trackParams));
            JuNavigator.from(holder.getContext()).withExtras(extras).toUri(model.acturl);
        }

    }
}
