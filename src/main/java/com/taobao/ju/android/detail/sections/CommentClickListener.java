/*
 * Click handler for a single comment row: it records a "Comments" control click through
 * TrackFacade, then asks the owning RateHolder to post the open-comment-view event.
 */
package com.taobao.ju.android.detail.sections;

import android.view.View;

import com.taobao.android.detail.protocol.facade.TrackFacade;

class CommentClickListener implements View.OnClickListener {
    final RateHolder rateHolder;

    CommentClickListener(RateHolder holder) {
        rateHolder = holder;
    }

    @Override
    public void onClick(View v) {
        TrackFacade.ctrlClicked(rateHolder.mContext, "Comments");
        rateHolder.postOpenCommentViewEvent();
    }
}
