/*
 * Opens the item detail screen for the summary currently held by a MustBuyView when a clicked view
 * fires, passing the ids, click spm and tracking params as intent extras.
 */
package com.taobao.tao.ju.mustbuy;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.util.IntentBuilder;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.track.param.TrackParamBuilder;

class ItemClickListener implements View.OnClickListener {
    final MustBuyView mView;

    ItemClickListener(MustBuyView view) {
        mView = view;
    }

    @Override
    public void onClick(View v) {
        // With no summary held, the click does nothing: no click point is added and no screen
        // starts.
        if (mView.mJuItemSummary != null) {
            TrackParamBuilder builder = mView.addUTClickPoint(v);

            Intent intent = IntentBuilder.newIntent(mView.getContext(), ItemDetailActivity.class);
            // A null id is sent as a null extra rather than the text "null".
            intent.putExtra("ju_id", mView.mJuItemSummary.juId != null ? String.valueOf(mView.mJuItemSummary.juId) : null);
            intent.putExtra("item_id", mView.mJuItemSummary.itemId != null ? String.valueOf(mView.mJuItemSummary.itemId) : null);
            // If no builder came back from the click point, the spm extra is null.
            intent.putExtra(ParamType.PARAM_SPM_URL.getName(), builder != null ? builder.getSpm() : null);
            intent.putExtra(ParamType.PARAM_TRACK_PARAMS.getName(), TrackFacade.updateNextAndGetSerializableDetailExposeParams((mView.mJuItemSummary.trackParams)));
            mView.getContext().startActivity(intent);
        }
    }
}
