/*
 * Scrolls the city list to the first entry for the letter the user touches on the side bar.
 */
package com.taobao.android.detail.kit.view.widget;

import android.text.TextUtils;

class SideBarLetterListener implements SideBar.OnTouchingLetterChangedListener {
    final ContractPhonePlanView planView;

    SideBarLetterListener(ContractPhonePlanView planView) {
        this.planView = planView;
    }

    @Override // com.taobao.android.detail.kit.view.widget.SideBar.OnTouchingLetterChangedListener
    public void onTouchingLetterChanged(String str) {
        int positionForSection;
        // Only the first character of str is used. Nothing happens if there is no city adapter,
        // the letter is empty, or the adapter returns -1 for it.
        if (this.planView.mCityAdapter == null || TextUtils.isEmpty(str) || (positionForSection = this.planView.mCityAdapter.getPositionForSection(str.charAt(0))) == -1) {
            return;
        }
        this.planView.mCityListView.setSelection(positionForSection);
    }
}
