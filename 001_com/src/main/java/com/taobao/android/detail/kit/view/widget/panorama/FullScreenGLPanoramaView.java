/*
 * Panorama view for a full-screen page that inflates its own layout and runs a progress overlay
 * over two loading stages. Download progress of the target URL fills 0 to 90, and render progress
 * fills 90 to 99 unless the download was a cache hit; any load success or failure hides the
 * overlay. On each successful load a move panel is linked to a gesture attacher, whose begin and
 * end callbacks restyle the panel and send a tracking event. A see-HD button is offered only on 3G
 * or 4G outside low network mode; a click reloads with the target URL and disables the button
 * until the next load error, or a load success that still offers it.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.TrackUtils;
import com.taobao.android.detail.protocol.adapter.DetailConstants;
import com.taobao.android.detail.sdk.event.basic.TrackEvent;
import com.taobao.android.detail.sdk.event.result.ActionResult;
import com.taobao.android.detail.sdk.event.result.QueryItemIdEvent;
import com.taobao.android.detail.sdk.utils.NetworkUtils;
import com.taobao.android.detail.sdk.vmodel.main.InitialCountModel;
import com.taobao.android.diva.common.gesture.BaseGestureAttacher;
import com.taobao.android.diva.ext.view.UrlGLDivaView;
import com.taobao.android.diva.player.feature.gesture.DViewGestureAttacher;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCallback;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;

import java.util.HashMap;

public class FullScreenGLPanoramaView extends BaseGLPanoramaView implements
		BaseGestureAttacher.OnGestureListener {

	private TextView mTvSeeHD;

	private View mMovePanelView;
	private ProgressViewAttacher mProgressViewAttacher;
	private DViewGestureAttacher mMoveGestureAttacher;
	/**
	 * Set by each successful retrieval; while true, onLoadProgress leaves the overlay alone, and
	 * onStop resets it to false.
	 */
	private boolean mTargetPanoramaHitCache;

	public FullScreenGLPanoramaView(Context context) {
		super(context);
	}

	public FullScreenGLPanoramaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FullScreenGLPanoramaView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void init(Context context) {
		super.init(context);

		showPanoramaLogo(true); // 显示diva logo
		// Creating the overlay during init means it already exists when the first retrieval
		// callback arrives.
		setNeedLoadingProgress(true); // 需要显示加载进度
	}

	@Override
	protected void addSubViews() {
		View view = View.inflate(getContext(),
				R.layout.detail_main_gallery_ge_view_zoomable, this);
		mGEView = (UrlGLDivaView) view
				.findViewById(R.id.richview_gldiva);
		mMovePanelView = view.findViewById(R.id.tv_panorama_move_panel);
		mHolderView = (AliImageView) view
				.findViewById(R.id.detail_main_gallery_holder_view);
		mRotateIcon = (ImageView) view.findViewById(R.id.img_rotate_icon);
		mRotateCountTextView = (TextView) view.findViewById(R.id.tv_rotate_count);
		mRotateCountTextView.setShadowLayer(5f, 0f, 1f, 0x4D000000);
		mTvSeeHD = (TextView) view.findViewById(R.id.tv_panorama_see_hd);
	}
	
	/**
	 * Null is shown as an empty string.
	 */
	public void setSeeHDBtnText(String text) {
		if (null == text) {
			text = "";
		}
		mTvSeeHD.setText(text);
	}

	@Override
	public void onRetrieveSuccess(UrlGLDivaView.UrlRetrieveResult retrieveResult) {
		super.onRetrieveSuccess(retrieveResult);
		// hit cache
		if (null != retrieveResult) {
			mTargetPanoramaHitCache = retrieveResult.hitCache;
			// A cache miss on the target URL puts the overlay at 90, the end of the download
			// stage; after a cache hit it stays where it was, and onLoadProgress then skips the
			// render stage.
			if (null != retrieveResult.url && retrieveResult.url.equals(mTargetPanoramaUrl)) {
				if (!mTargetPanoramaHitCache && null != mProgressViewAttacher) {
					mProgressViewAttacher.showLoadingProgress(90);
				}
			}
		}
	}
	
	@Override
	public void onRetrieveFailure(UrlGLDivaView.UrlRetrieveResult retrieveResult) {
		super.onRetrieveFailure(retrieveResult);
		if (null != mProgressViewAttacher) {
			mProgressViewAttacher.hideProgressView();
		}
		// Path 1 is set only by the see-HD click, so the toast appears only when that requested
		// download fails.
		if (null != currentUrl && currentUrl.equals(mTargetPanoramaUrl)
				&& mCurrentLoadingPath == 1) { // path 1代表原图
			DetailConstants.showToast("原图下载失败");
		}
	}
	
	@Override
	public void onRetrieveProgress(String url, int progress) {
		super.onRetrieveProgress(url, progress);
		if (null != url && url.equals(mTargetPanoramaUrl)) {
			if (null != mProgressViewAttacher) {
				// Scales download progress into 0 to 90, so 50 becomes 45 and the last tenth is
				// left for rendering.
				mProgressViewAttacher.showLoadingProgress((int) (progress * 1.0 / 100 * 90));
			}
		}
		Log.i("PANORAMA", "[onRetrieveProgress]" + progress);
	}

	/**
	 * A negative count detaches the draw listener and hides the counter. Otherwise the count
	 * becomes the initial value, the increase is reset to 0 and the counter text is rebuilt.
	 */
	public void setCurrentRotateNum(int currentRotateNum) {
		if (currentRotateNum < 0) {
			mGEView.setDrawListener(null);
			mRotateCountTextView.setVisibility(View.GONE);
		}  else {
			mGEView.setDrawListener(this);
			rotateCount.setInitialCount(currentRotateNum);
			rotateCount.setIncreaseCount(0);
			mRotateCountTextView.setVisibility(View.VISIBLE);
			mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));
		}
	}
	
	@Override
	public void setInitialCountModel(InitialCountModel model) {
		super.setInitialCountModel(model);
		// Only initial counts below -1 hide the counter.
		if (rotateCount.getInitialCount() < -1) {
			mGEView.setDrawListener(null);
			mRotateCountTextView.setVisibility(View.GONE);
		} else {
			// -1全景走旋转个数可见的逻辑，-2全景走旋转个数不可见逻辑
			mGEView.setDrawListener(this);
			mRotateCountTextView.setVisibility(View.VISIBLE);
			mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));
		}
	}
	
	/**
	 * Empty override: rotations in this view do not increase the count.
	 */
	@Override
	protected void increasedRotateCountNum() {
	}
	
	/**
	 * Empty override: this view never asks the server for the count.
	 */
	@Override
	protected void getCurrentRotateCountNumberFromServer() {
	}

	/**
	 * Builds and attaches the overlay only once; passing false does not remove an existing
	 * overlay.
	 */
	public void setNeedLoadingProgress(boolean need) {
		if (need && null == mProgressViewAttacher) {
			mProgressViewAttacher = new ProgressViewAttacher(this);
			mProgressViewAttacher.attachView();
		}
	}
	
	@Override
	public void onLoadSuccess() {
		super.onLoadSuccess();
		if (null != mProgressViewAttacher) {
			mProgressViewAttacher.hideProgressView();
		}
		// This is where a button disabled by a see-HD click is enabled again; once the target
		// panorama has loaded, the button is hidden instead.
		if (!mTargetPanoramaLoaded) {
			if (!TextUtils.isEmpty(mTargetPanoramaUrl) && showSeeHDBtn()) {
				// 显示原图按钮
				mTvSeeHD.setVisibility(View.VISIBLE);
				mTvSeeHD.setOnClickListener(new SeeHDClickListener());
			} else {
				mTvSeeHD.setVisibility(View.GONE);
			}
			mTvSeeHD.setEnabled(true);
		} else {
			// 隐藏原图按钮
			mTvSeeHD.setVisibility(View.GONE);
		}
		
		if (null != currentUrl && currentUrl.equals(mTargetPanoramaUrl)) {
			// 当前加载的是原图
			TrackEvent event = new TrackEvent(null);
			HashMap<String, String> ext = new HashMap<String, String>();
			ext.put("trackPage", "Page_Detail_DivaHD_FromBigPic");
			event.params = ext;
			EventBus.post(getContext(), event);
		}
		
		// The attacher is built once and reused. The panel is attached and made visible again on
		// every successful load.
		if (null == mMoveGestureAttacher) {
			mMoveGestureAttacher = new DViewGestureAttacher(mGEView.getContext(),
					mGEView);
			mMoveGestureAttacher.addOnGestureListener(this);
		}
		mMoveGestureAttacher.attachTouchEventToView(mMovePanelView);
		mMovePanelView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadError() {
		super.onLoadError();
		if (null != mProgressViewAttacher) {
			mProgressViewAttacher.hideProgressView();
		}
		// Re-enables the button after a failed see-HD attempt so the user can retry.
		mTvSeeHD.setEnabled(true);
	}
	
    @Override
    public void onStop() {
    	super.onStop();
    	// Cleared so that the next load reports render progress again, unless its retrieval hits
    	// the cache.
    	mTargetPanoramaHitCache = false;
    }
	
	@Override
	public void onMoveBegin() {
		if (null != mMovePanelView) {
			mMovePanelView.setBackgroundResource(R.drawable.detail_panorama_move_panel_pressed_bg);
		}

		// Asks subscribers for the item id. The reply is cast to ActionResult and its itemId is
		// reported as a move gesture; exceptions are ignored.
		EventBus.post(getContext(), new QueryItemIdEvent(), new EventCallback() {
			@Override
			public void onEventComplete(EventResult eventResult, EventSubscriber eventSubscriber) {
				handleMoveEvent((ActionResult) eventResult, eventSubscriber);
			}

			@Override
			public void onEventException(EventSubscriber eventSubscriber) {

			}

			public void handleMoveEvent(ActionResult actionResult, EventSubscriber eventSubscriber) {
				String itemId = actionResult.getData().getString("itemId");
				TrackUtils.trackMovePanoramaByGesture(getContext(), itemId);
			}

		});
	}
	
	@Override
	public void onMove(float dx, float dy) {
		
	}

	@Override
	public void onMoveEnd() {
		if (null != mMovePanelView) {
			mMovePanelView.setBackgroundResource(R.drawable.detail_panorama_move_panel_bg);
		}
	}
	
	@Override
    public void onLoadProgress(int progress) {
        super.onLoadProgress(progress);
        // Runs only for the target URL, and only when its retrieval missed the cache.
        if (null != currentUrl && currentUrl.equals(mTargetPanoramaUrl) && !mTargetPanoramaHitCache) {
			if (null != mProgressViewAttacher) {
				// Maps render progress onto 90 and above. For example, 30 gives 30/60*10+90 = 95,
				// while 60 or more would give 100 and is capped at 99; onLoadSuccess hides the
				// overlay instead.
				int currentProgress = (int) (progress * 1.0 / 60 * 10) + 90;
				if (currentProgress >= 100) {
					currentProgress = 99;
				}
				mProgressViewAttacher.showLoadingProgress(currentProgress);
			}
    	}
    }
	
	/**
	 * True only on a 3G or 4G mobile connection outside low network mode; any other network type
	 * returns false.
	 */
	private boolean showSeeHDBtn() {
		boolean show = false;
		NetworkUtils.MobileNetworkType type = NetworkUtils.getMobileNetworkType(getContext());
		if (NetworkUtils.MobileNetworkType.MOBILE_NETWORK_TYPE_3G == type
				|| NetworkUtils.MobileNetworkType.MOBILE_NETWORK_TYPE_4G == type) {
			show = !NetworkUtils.isLowNetworkMode();
		}
		return show;
	}
	
	class SeeHDClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			refreshDiva(mTargetPanoramaUrl, null);
			// Set right after the refresh request so that onRetrieveFailure can recognise a failed
			// full-image download. The button stays disabled until onLoadSuccess or onLoadError
			// enables it.
			mCurrentLoadingPath = 1;
			TrackUtils.trackClickDivaHD(getContext());
			mTvSeeHD.setEnabled(false);
		}
		
	}
}
