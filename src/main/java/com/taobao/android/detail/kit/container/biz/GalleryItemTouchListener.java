/*
 * Item touch listener that passes each event to the owner's gesture detector first. Because of the
 * short-circuit `||`, the default decision is consulted only when the detector does not handle the
 * event.
 */
package com.taobao.android.detail.kit.container.biz;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * Lets the gallery's gesture detector intercept touch events first.
 */
 class GalleryItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
     final GalleryViewModelEx owner;

     GalleryItemTouchListener(GalleryViewModelEx owner) {
         this.owner = owner;
     }

     @Override
     public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
         return owner.mGestureDetector.onTouchEvent(e) || super.onInterceptTouchEvent(rv, e);
     }
 }
