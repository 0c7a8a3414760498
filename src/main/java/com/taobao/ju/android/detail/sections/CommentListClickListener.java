/*
 * Click handler for the whole comment list container. It does the same as a row click: it logs a
 * "Comments" click, then posts the open-comment-view event through the RateHolder.
 */
package com.taobao.ju.android.detail.sections;

import android.view.View;

import com.taobao.android.detail.protocol.facade.TrackFacade;

class CommentListClickListener implements View.OnClickListener {
    final RateHolder rateHolder;

    CommentListClickListener(RateHolder rateHolder) {
        this.rateHolder = rateHolder;
    }

    @Override
    public void onClick(View v) {
        TrackFacade.ctrlClicked(rateHolder.mContext, "Comments");
        rateHolder.postOpenCommentViewEvent();
    }
}
