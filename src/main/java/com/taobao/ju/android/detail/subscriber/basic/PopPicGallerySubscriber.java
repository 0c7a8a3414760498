/*
 * Shows the full-size picture gallery for the gallery data carried by an event. The popup window
 * is created on the first event and cached in the controller's public mGalleryPopupWindow field.
 * Later events reuse that window, and only the content passed to showGalleryDialog changes.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.PopPicGalleryEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.ju.android.detail.widget.GalleryPopupWindow;

/**
 * 展示大图点击事件订阅者
 * 
 */
public class PopPicGallerySubscriber implements EventSubscriber<PopPicGalleryEvent> {

	private static final String TAG = PopPicGallerySubscriber.class.getSimpleName();

	private ItemDetailActivity mActivity;

	public PopPicGallerySubscriber(ItemDetailActivity activity) {
		mActivity = activity;
	}

	@Override
	public EventResult handleEvent(PopPicGalleryEvent event) {
		DetailController controller = mActivity.getController();
		// Creation runs only while the field is null. If it fails, the field stays null, so the
		// next event tries again.
		if (controller.mGalleryPopupWindow == null) {
			try {
				// The layout is inflated with the application context and a null parent, so the
				// root's XML layout params are not applied. The window is sized to MATCH_PARENT
				// explicitly instead.
				LayoutInflater inflater = LayoutInflater.from(mActivity.getApplicationContext());
				FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.jhs_detail_main_gallarybig, null);
				controller.mGalleryPopupWindow = new GalleryPopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, mActivity);
			} catch (Throwable cause) {
				// Any Throwable, including Errors, is logged and turned into FAILURE, and no
				// gallery is shown.
				Log.e(TAG, "Create pic gallery popup window error: ", cause);
				return DetailEventResult.FAILURE;
			}
		}

		// Reached with either the freshly created window or the cached one.
		controller.mGalleryPopupWindow.showGalleryDialog(event.galleryDTO);
		return DetailEventResult.SUCCESS;
	}

	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

}
