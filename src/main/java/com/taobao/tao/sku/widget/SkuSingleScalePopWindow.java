/*
 * Shows one image full screen in a focusable popup over a parent view, with pinch, drag and
 * double-tap zoom plus zoom buttons that start hidden. The constructor inflates the layout, wires
 * the buttons and a root touch listener, hides the buttons, and, given a SkuImageVO, sets its
 * description and starts loading its URL. Loads go through the shared image loader adapter, and
 * the success listener picks the scale type from the bitmap width. mOnScale is set when a pinch
 * begins and cleared 300 ms after it ends, and while it is set drags are ignored. Dismissing the
 * popup drops the image, but the URL is kept for reloadImage.
 */
package com.taobao.tao.sku.widget;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.sku.R;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.widget.multitouch.GestureDetector;
import com.taobao.tao.sku.widget.multitouch.ImageViewTouch;
import com.taobao.tao.sku.widget.multitouch.ScaleGestureDetector;

/**
 * 全屏模式图片显示
 */
public class SkuSingleScalePopWindow {
	public ImageViewTouch mImageView;
	private ZoomControls mZoomButtons;
	private PopupWindow pop_single;
	private View playout;
	private View dlg_view;
	private Context mContext;
	public TextView mTxView;// 图片描述
	/**
	 * While true, touch events skip the gesture detector and scrolls do not pan.
	 */
	public boolean mOnScale = false;
	/**
	 * A single tap shows the zoom buttons only while this is false.
	 */
	public boolean mControlsShow = false;
	private Application mApp;
	
	public GestureDetector mGestureDetector;
	public ScaleGestureDetector mScaleGestureDetector;
	/**
	 * Last URL given to initImage, kept after a dismiss so reloadImage can load it again.
	 */
	private String mImageUrl;
	/**
	 * One listener instance serves every load.
	 */
	private LoadImageSuccessListener mLoadImageSuccessListener = new LoadImageSuccessListener();
	
	public SkuSingleScalePopWindow(Application app,View parentView, SkuImageVO imgVO){
		mContext = app.getApplicationContext();
		mApp = app;
		playout = parentView;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		dlg_view = inflater.inflate(R.layout.taosku_scaleimage, null);
		pop_single = new PopupWindow(dlg_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		pop_single.setAnimationStyle(R.style.TaoskuPopupAnimation);
		
		// 设置背景,如果不设置,PopupWindow中的View无法获得焦点
		pop_single.setBackgroundDrawable(new BitmapDrawable());
		pop_single.setFocusable(true);
		// Resets the view to CENTER_INSIDE with no image and no description, so the next show
		// starts fresh; mImageView is assigned below, before any dismiss can run.
		pop_single.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				flushImage();
				mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				mTxView.setText("");
			}
		});
		mImageView = (ImageViewTouch)dlg_view.findViewById(R.id.imageviewtouch);
		mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		mZoomButtons = (ZoomControls)dlg_view.findViewById(R.id.zoomButtons);
		mZoomButtons.setZoomSpeed(100);
		mZoomButtons.setOnZoomInClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ImageViewTouch imageView = getCurrentImageView();
				imageView.zoomIn();
				// After each step, turns off whichever button has reached its zoom limit.
				updateZoomButtonsEnabled();
			}
		});

		mZoomButtons.setOnZoomOutClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getCurrentImageView().zoomOut();
				updateZoomButtonsEnabled();
			}
		});

		mTxView = (TextView)dlg_view.findViewById(R.id.txview_popupwindow);
		// The listener covers the whole root view, not only the image.
		setupOnTouchListeners(mContext,dlg_view);
		
		// 缩放图片显示的时候，不显示缩放按钮
		hideControls();
		// With a null imgVO the popup stays empty until setImageUrl is called.
		if(imgVO != null){
			setImageDesc(imgVO.mDesc);
			initImage(imgVO.mImgUrl);
		}
	}
	
	public void flushImage(){
		recycleImage();
		if(mImageView != null){
			mImageView.clear();
		}
	}
	
	public void reloadImage(){
		if(!TextUtils.isEmpty(mImageUrl)){
			initImage(mImageUrl);
		}
	}
	
	/**
	 * Stores the URL even when empty, so an empty URL also makes reloadImage do nothing; any
	 * loader error is swallowed and the view keeps its current content.
	 */
	private void initImage(String url){
		mImageUrl = url;
		if(!TextUtils.isEmpty(mImageUrl)){
			try {
				ImageLoadOptions imageOption = new ImageLoadOptions.Builder().build();
				DetailAdapterManager.imageLoaderAdapter.loadImage(mImageUrl, mImageView, imageOption, mLoadImageSuccessListener);
			} catch (Throwable e) {
			}
		}
	}
	
	private void recycleImage() {
		try {
			// Loads a null URL into the view to drop its current image; errors are ignored.
			DetailAdapterManager.imageLoaderAdapter.loadImage(null, mImageView);
		} catch (Throwable e) {
		}
	}
	
	/**
	 * Drops the old image and clears the view before loading the new one.
	 */
	public void setImageUrl(String url){
		recycleImage();
		mImageView.clear();
		initImage(url);
	}
	
	/**
	 * 设置图片描述
	 * @param desc 描述内容
	 */
	public void setImageDesc(String desc){
		if(mTxView != null){
			// Null or empty hides the text but leaves its old text, which onDismiss clears.
			if(TextUtils.isEmpty(desc)){
				 mTxView.setVisibility(View.GONE);
			} else {
				mTxView.setText(desc);
				mTxView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void show(){		
		if (pop_single != null) {
			// Placed at the top-left of the parent's window with no offset; the match-parent size
			// then fills it.
			pop_single.showAtLocation(playout, Gravity.NO_GRAVITY, 0, 0);
			pop_single.setFocusable(true);
		}
	}
	
	public boolean isshow(){
		return pop_single!=null && pop_single.isShowing();
	}
	
	public void dismiss(){		
		// Does nothing unless the content view is attached to a window; an
		// IllegalArgumentException from dismiss is ignored.
		if (pop_single != null && pop_single.getContentView()!=null && pop_single.getContentView().getWindowToken()!=null) {
			pop_single.setFocusable(false);
			try {
				pop_single.dismiss();
			}catch(IllegalArgumentException e){}
		}
	}
	
	public void destory(){
		dismiss();
	}
	
	public ImageViewTouch getCurrentImageView() {
		return mImageView;
	}
	
	/**
	 * Zoom-in is enabled only below mMaxZoom and zoom-out only above mMinZoom; at scale equal to
	 * mMaxZoom, zoom-in turns off.
	 */
	public void updateZoomButtonsEnabled() {
		ImageViewTouch imageView = getCurrentImageView();
		if (imageView != null) {
			float scale = imageView.getScale();
			mZoomButtons.setIsZoomInEnabled(scale < imageView.mMaxZoom);
			mZoomButtons.setIsZoomOutEnabled(scale > imageView.mMinZoom);
		}
	}
	
	public void showControls() {
		AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
		fadeInAnimation.setFillAfter(true);
		fadeInAnimation.setDuration(300);
		mZoomButtons.startAnimation(fadeInAnimation);
		mControlsShow = true;
		mZoomButtons.setVisibility(View.VISIBLE);
	}

	private void hideControls() {
		AlphaAnimation fadeOutAnimation = new AlphaAnimation(1, 0);
		fadeOutAnimation.setFillAfter(true);
		fadeOutAnimation.setDuration(300);
		mZoomButtons.startAnimation(fadeOutAnimation);
		mControlsShow = false;
		mZoomButtons.setVisibility(View.GONE);
	}
	
	private void setupOnTouchListeners(Context context,View rootView) {
		// The scale detector exists only on ECLAIR_MR1 or later; the touch listener checks the
		// same condition before using it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
			mScaleGestureDetector = new ScaleGestureDetector(context, new MyOnScaleGestureListener());
		}
		mGestureDetector = new GestureDetector(context, new MyGestureListener());

		View.OnTouchListener rootListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (!mOnScale)
					mGestureDetector.onTouchEvent(event);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
					mScaleGestureDetector.onTouchEvent(event);
				}

				// Always consumes the event so this view keeps getting the rest of the gesture.
				return true;
			}
		};

		rootView.setOnTouchListener(rootListener);
	}
	
	private class MyOnScaleGestureListener
			extends ScaleGestureDetector.SimpleOnScaleGestureListener {

		/**
		 * Last scale and focus point from onScale, used by onScaleEnd to clamp.
		 */
		float currentScale;
		float currentMiddleX;
		float currentMiddleY;

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {

			final ImageViewTouch imageView = getCurrentImageView();

			// Clamps the final scale, e.g. with mMaxZoom 3 a pinch ending at 4 zooms to 3 at the
			// last focus point; in-range scales keep zoomToNoCenter, then the image is re-centred.
			if (currentScale > imageView.mMaxZoom) {
				currentScale = imageView.mMaxZoom;
				imageView.zoomToNoCenterValue(currentScale, currentMiddleX, currentMiddleY);
			} else if (currentScale < imageView.mMinZoom) {
				currentScale = imageView.mMinZoom;
				imageView.zoomToNoCenterValue(currentScale, currentMiddleX, currentMiddleY);
			} else {
				imageView.zoomToNoCenter(currentScale, currentMiddleX, currentMiddleY);
			}

			updateZoomButtonsEnabled();
			imageView.center(true, true);

			// Clearing mOnScale late stops move events right after the fingers lift from being
			// taken as a drag.
			imageView.postDelayed(new Runnable() {

				public void run() {
					mOnScale = false;
				}

			}, 300);
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			mOnScale = true;
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector, float x, float y) {

			ImageViewTouch imageView = getCurrentImageView();
			// Target scale is the current scale times the step factor, e.g. 2.0 × 1.1 = 2.2; it is
			// applied live without clamping, and onScaleEnd clamps it.
			float scale = imageView.getScale() * detector.getScaleFactor();

			currentScale = scale;
			currentMiddleX = x;
			currentMiddleY = y;

			if (detector.isInProgress()) {
				imageView.zoomToNoCenter(scale, x, y);
			}

			return true;
		}

	}

	/** The on gesture listener. */
	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onUp(MotionEvent e) {
			return super.onUp(e);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			
			if (!mOnScale) {
				ImageViewTouch imageview = getCurrentImageView();
				// Scroll distances run from the previous to the current point, so they are negated
				// to move the image with the finger; center then keeps it in bounds.
				imageview.panBy(-distanceX, -distanceY);
				imageview.center(true, true);
			}
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (!mControlsShow)
				showControls();
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {

			ImageViewTouch imageView = getCurrentImageView();

			// When the base zoom is under 1, double-tap toggles between 1 and 2 at the tap point
			// with 1.5 as the switch; otherwise it toggles between min and max with their midpoint
			// as the switch, e.g. min 1 and max 4 give 2.5.
			if (imageView.mBaseZoom < 1) {
				if (imageView.getScale() > 1.5F) {
					imageView.zoomTo(1f);
				} else {
					imageView.zoomToPoint(2f, e.getX(), e.getY());
				}
			} else {
				if (imageView.getScale() > (imageView.mMinZoom + imageView.mMaxZoom) / 2f) {
					imageView.zoomTo(imageView.mMinZoom);
				} else {
					imageView.zoomToPoint(imageView.mMaxZoom, e.getX(), e.getY());
				}
			}
			return true;
		}

	}
	
	private class LoadImageSuccessListener implements ImageLoadListener {
		@Override
		public void onSuccess(ImageResult imageLoadingEvent) {
			if (mImageView != null) {
				// Bitmaps at least 310 px wide use MATRIX so the view's zoom matrix applies;
				// narrower ones are shown CENTER_INSIDE.
				if (imageLoadingEvent.drawable.getBitmap().getWidth() >= 310) {
					mImageView.setScaleType(ImageView.ScaleType.MATRIX);

				} else {
					mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				}
				mImageView.setImageBitmapResetBase(imageLoadingEvent.drawable.getBitmap(), true);
			}
		}

		/**
		 * On failure the view shows the load-fail placeholder at CENTER_INSIDE.
		 */
		public void onFailure(ImageResult imageLoadingEvent) {
			if(mImageView != null){
				mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				mImageView.setImageResource(R.drawable.taosku_picture_load_fail);
			}
		}
	}
}
