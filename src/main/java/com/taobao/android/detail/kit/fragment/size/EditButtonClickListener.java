/*
 * Handles the size chart's edit button by logging a save or an edit click according to the
 * fragment's current mode, then switching modes.
 */
package com.taobao.android.detail.kit.fragment.size;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;

class EditButtonClickListener implements View.OnClickListener {
    EditButtonClickListener(TBSizeChartFragment sizeChartFragment) {
        this.fragment = sizeChartFragment;
    }

    final TBSizeChartFragment fragment;

    @Override
    public void onClick(View v) {
        if(fragment.mEditMode) {
            ActionTracker.trackClickTBSizeSaveButton(fragment.getActivity());
        } else {
            ActionTracker.trackClickTBSizeEditButton(fragment.getActivity());
        }
        // The role view's modified flag is passed along, and the tracking above uses the mode in
        // effect before this call.
        fragment.switchEditMode(fragment.mRoleSizeChartView.isModified());
    }
}
