/*
 * Gallery gesture listener: a single tap reports as consumed whatever popMultiMedia(false)
 * returns.
 */
package com.taobao.android.detail.kit.container.biz;

import android.view.GestureDetector;
import android.view.MotionEvent;

 class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
     final GalleryViewModel galleryViewModel;

     GalleryGestureListener(GalleryViewModel galleryViewModel) {
         this.galleryViewModel = galleryViewModel;
     }

     @Override
     public boolean onSingleTapUp(MotionEvent e) {
         return galleryViewModel.popMultiMedia(false);
     }

     @Override
     public boolean onDoubleTap(MotionEvent e) {
         // Double taps are never consumed.
         return false;
     }
 }
