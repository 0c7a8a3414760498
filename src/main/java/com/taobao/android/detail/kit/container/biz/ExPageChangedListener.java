/*
 * Drives the main gallery pager whenever its page changes. It tells the sub-item view models which
 * page left and which appeared, keeps the model's currentIndex and the index view in step, and
 * refreshes the time-tunnel view. The last page is not kept on screen. Reaching it scrolls the
 * pager back one page and posts tracking and EventCenter events instead.
 */
package com.taobao.android.detail.kit.container.biz;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.taobao.android.detail.kit.container.SubItemViewModel;
import com.taobao.android.detail.sdk.event.DetailEvent;
import com.taobao.android.detail.sdk.event.sku.SkuClearEvent;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.trade.event.EventCenter;

class ExPageChangedListener implements RecyclerViewPager.OnPageChangedListener {
    final GalleryViewModelEx owner;

    ExPageChangedListener(GalleryViewModelEx ex) {
        owner = ex;
    }

    @Override
    public void OnPageChanged(int i, int i1) {// 说明 i是前一个的下标，i1是当前的下标

        // Each lookup is wrapped on its own. An index outside the sub-item list skips only that
        // one notification, and the rest of the method still runs.
        try {
            ((SubItemViewModel) owner.mSubItemViewModels.get(i)).onDisappeared();
        } catch (IndexOutOfBoundsException e) {
        }
        try {
            ((SubItemViewModel) owner.mSubItemViewModels.get(i1)).onAppeared();
        } catch (IndexOutOfBoundsException e) {
        }

        // currentIndex and the index view move only for pages before the last one. With 5 child
        // models, pages 0 to 3 update them and page 4 does not.
        if (owner.mMultiMediaModel.childModels.size() - 1 > i1) {
            owner.mMultiMediaModel.currentIndex = i1;
            if (owner.mMultiMediaModel != null
                && owner.mMultiMediaModel.needIndex) {
                owner.mIndexView.setSelectedIndex(i1);
            }
        }
        owner.setAivTimeTunnel();
        // Landing on the last page, when there are at least two, scrolls back to the page before
        // it. For example, with 5 models, page 4 sends the pager to 3. It then records a popup or
        // inline detail click and clears the SKU selection.
        if (owner.mMultiMediaModel != null && owner.mMultiMediaModel.childModels != null && 2 <= owner.mMultiMediaModel.childModels.size() && owner.mMultiMediaModel.childModels.size() - 1 == i1) {
            // last one
            owner.mGalleyView.scrollToPosition(owner.mMultiMediaModel.childModels.size() - 2);
            if (owner.mMultiMediaModel.isPopupMode) {
                ActionTracker.trackClickItemDetail3(owner.mContext, owner.mMultiMediaModel);
            } else {
                ActionTracker.trackClickItemDetail2(owner.mContext, owner.mMultiMediaModel);
            }
            EventCenter.post(owner.mContext, new SkuClearEvent());
            // In popup mode only, a DetailEvent with id 20102 is also posted through EventCenter.
            if (owner.mMultiMediaModel.isPopupMode) {
                DetailEvent showDescPannelEvent = new DetailEvent();
                showDescPannelEvent.eventId = 20102;
                EventCenter.post(owner.mContext, showDescPannelEvent);
            }
        }
    }
}
