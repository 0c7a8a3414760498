/*
 * Shows the large picture gallery for a gallery event. The popup window is created lazily and
 * stored on the DetailController, so it is built once per controller and reused by every later
 * event. Each event then only hands its gallery data to that window.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.ju.android.detail.widget.GalleryPopupWindow;

public class GallerySubscriber implements EventSubscriber<GalleryEvent> {

    private static final String LOG_TAG = GallerySubscriber.class.getSimpleName();

    private ItemDetailActivity activity;

    public GallerySubscriber(ItemDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(GalleryEvent event) {

        DetailController controller = activity.getController();

        // Only an event that finds no window inflates one. If inflation or construction throws,
        // the error is logged, the field stays null and FAILURE is returned, so the next event
        // tries again.
        if (controller.mGalleryPopupWindow == null) {
            try {
                // Inflated from the application context with no parent view, so inflation attaches
                // no parent layout params.
                FrameLayout layout = (FrameLayout) LayoutInflater.from(
                        activity.getApplicationContext()).inflate(
                        DetailResources.LayoutResource.jhs_detail_main_gallarybig, null);
                // Both sizes are -1, the value of MATCH_PARENT in Android layout params.
                controller.mGalleryPopupWindow = new GalleryPopupWindow(layout, -1, -1, activity);
            } catch (Throwable throwable) {
                Log.e(LOG_TAG, "Create pic gallery popup window error: ", throwable);
                return EventResultCode.FAILURE;
            }
        }
        controller.mGalleryPopupWindow.showGalleryDialog(event.galleryDTO);

        return EventResultCode.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
