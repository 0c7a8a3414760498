/*
 * Handles GalleryEvent by showing the event's galleryDTO in a full-screen GalleryPopupWindow. The
 * popup is created on first use and stored in the controller's mGalleryPopupWindow, so later
 * events reuse it. If creating it throws, the error is logged and FAILURE is returned. The field
 * stays null, so the next event tries again.
 */
package com.taobao.ju.android.detail.subscriber.basic;


import com.taobao.ju.android.detail.R;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.ju.android.detail.widget.GalleryPopupWindow;

/**
 * 展示大图的Subscriber
 */
public class GallerySubscriber implements EventSubscriber<GalleryEvent> {

    private static final String TAG = GallerySubscriber.class.getSimpleName();
    private ItemDetailActivity activity;

    public GallerySubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(GalleryEvent event) {
        // The activity and its controller are not null-checked; both must be set before events
        // arrive.
        DetailController controller = activity.getController();
        if (controller.mGalleryPopupWindow == null) {
            // 延迟加载 GalleryPopupWindow
            FrameLayout gallialyBigLayout;
            try {
                // The layout is inflated with the application context and a null parent, so its
                // root layout params are not applied. The window is sized MATCH_PARENT by
                // MATCH_PARENT instead.
                gallialyBigLayout = (FrameLayout) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.jhs_detail_main_gallarybig,
                        null);
                controller.mGalleryPopupWindow = new GalleryPopupWindow(gallialyBigLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, activity);
            } catch (Throwable e) {
                Log.e(TAG, "Create pic gallery popup window error: ", e);
                return DetailEventResult.FAILURE;
            }
        }
        // This is reached both after a fresh creation and when an earlier popup exists, so each
        // event shows its own galleryDTO in the same window.
        controller.mGalleryPopupWindow.showGalleryDialog(event.galleryDTO);
        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
