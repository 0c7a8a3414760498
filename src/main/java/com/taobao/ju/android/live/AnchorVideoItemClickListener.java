/*
 * Receives clicks on a video item in the anchor history list and responds only by hiding the
 * activity's anchor info frame. The clicked model itself is never read.
 */
package com.taobao.ju.android.live;

import com.taobao.ju.android.live.business.anchorinfo.AnchorVideoModel;
import com.taobao.ju.android.live.ui.view.AnchorHistoryListFragment;

/**
 * 点击 item
 */
class AnchorVideoItemClickListener implements AnchorHistoryListFragment.OnItemClickListener {
    final LiveVideoActivity activity;
    
    AnchorVideoItemClickListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void onVideoItemClick(AnchorVideoModel model) {
        this.activity.mAnchorInfoFrame.hide();
    }
}
