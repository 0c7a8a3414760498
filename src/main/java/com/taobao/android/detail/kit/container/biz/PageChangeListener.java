/*
 * Page-change callback for the gallery pager that reads and writes the gallery view model's
 * fields. It moves the appear/disappear lifecycle from the old sub-item to the new one and updates
 * the current index and index view. It then refreshes the time tunnel and treats reaching the last
 * page as a request to leave the gallery.
 */
package com.taobao.android.detail.kit.container.biz;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.DetailEvent;
import com.taobao.android.detail.sdk.event.sku.SkuClearEvent;
import com.taobao.android.trade.event.EventCenter;

 class PageChangeListener implements RecyclerViewPager.OnPageChangedListener {
     final GalleryViewModel galleryViewModel;

     PageChangeListener(GalleryViewModel galleryViewModel) {
         this.galleryViewModel = galleryViewModel;
     }

     @Override
     public void OnPageChanged(int oldPosition, int newPosition) {

         // A position with no view model just skips its lifecycle call instead of throwing.
         try{
             galleryViewModel.mSubItemViewModels.get(oldPosition).onDisappeared();
         }catch (IndexOutOfBoundsException e){

         }
         try{
             galleryViewModel.mSubItemViewModels.get(newPosition).onAppeared();
         }catch (IndexOutOfBoundsException e){

         }

         // Only pages before the last child record the index: with 5 children, pages 0–3 update
         // currentIndex and page 4 does not.
         if(galleryViewModel.mMultiMediaModel.childModels.size() - 1 > newPosition){
             galleryViewModel.mMultiMediaModel.currentIndex = newPosition;
             if (galleryViewModel.mMultiMediaModel != null && galleryViewModel.mMultiMediaModel.needIndex) {
                 galleryViewModel.mIndexView.setSelectedIndex(newPosition);
             }
         }
         galleryViewModel.setAivTimeTunnel();

         if(galleryViewModel.mMultiMediaModel != null && galleryViewModel.mMultiMediaModel.childModels != null) {
             int childModelSize = galleryViewModel.mMultiMediaModel.childModels.size();
             // With fewer than two children, there is no last-page handling.
             if (2 > childModelSize) {
                 return;
             }

             // On the last page the pager jumps back one page (with 5 children, from page 4 to
             // page 3). It then tracks the click and posts a SKU clear event, plus event 20102 in
             // popup mode.
             if (galleryViewModel.mMultiMediaModel.childModels.size() - 1 == newPosition) {
                 galleryViewModel.mGalleyView.scrollToPosition(galleryViewModel.mMultiMediaModel.childModels.size() - 2);
                 if (galleryViewModel.mMultiMediaModel.isPopupMode) {
                     ActionTracker.trackClickItemDetail3(galleryViewModel.mContext);
                 } else {
                     ActionTracker.trackClickItemDetail2(galleryViewModel.mContext);
                 }
                 EventCenter.post(galleryViewModel.mContext, new SkuClearEvent());
                 if (galleryViewModel.mMultiMediaModel.isPopupMode) {
                     DetailEvent event = new DetailEvent();
                     event.eventId = 20102;
                     EventCenter.post(galleryViewModel.mContext, event);
                 }
             }
         }
     }
 }
