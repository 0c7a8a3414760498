/*
 * Shows one image full-screen in a PopupWindow, with an optional caption, where it can be pinched,
 * dragged, double-tapped or zoomed with buttons. The constructor inflates the layout, wires the
 * zoom buttons and gestures and starts loading the image through the shared image loader adapter;
 * ImageCallback then installs the bitmap or a failure picture. Touches pass through
 * PopupTouchListener to a tap and scroll detector and a pinch detector. The package-visible
 * scaling flag is set when a pinch begins and cleared later by ResetFlagRunnable, so panning and
 * taps stay off during a pinch. The zoom buttons and updateZoomButtons share the image view's zoom
 * limits.
 */
package com.taobao.tao.sku.widget;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.entity.dto.SkuImageVO;
import android.annotation.SuppressLint;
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
import android.widget.ImageView.ScaleType;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.tao.sku.widget.multitouch.GestureDetector;
import com.taobao.tao.sku.widget.multitouch.ImageViewTouch;
import com.taobao.tao.sku.widget.multitouch.ScaleGestureDetector;

/**
 * 单个缩放图
 * 用于可缩放、拖动的图片
 */
public class ZoomImagePopup {
    /**
     * Used only as the view whose window showAtLocation attaches the popup to.
     */
    private View anchorView;// 随便哪个view就可以;
    private View popupContent;// 父布局
    private PopupWindow popupWindow; // popupwindow
    private Context context;

    // 单图容器组件
    private ZoomControls zoomControls;
    ImageViewTouch imageView;
    TextView descText;
    private String imageUrl;

    private Application app;

    /**
     * One callback is reused for every load, so a late result from an earlier URL still updates
     * imageView.
     */
    private ImageCallback loadListener = new ImageCallback();

    /**
     * With a null imageDto, no caption is set and no image is loaded until setImageUrl is called.
     */
    public ZoomImagePopup(Application app, View anchorView, SkuImageVO imageDto) {
        context = app.getApplicationContext();
        this.app = app;

        this.anchorView = anchorView;
        popupContent = LayoutInflater.from(context)
                .inflate(R.layout.taosku_scaleimage, null);
        popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT,
                                      ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.TaoskuPopupAnimation);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(new ZoomImageDismissListener(this));

        imageView = (ImageViewTouch) popupContent
                .findViewById(R.id.imageviewtouch);
        imageView.setScaleType(ScaleType.CENTER_INSIDE);

        zoomControls = (ZoomControls) popupContent.findViewById(R.id.zoomButtons);
        zoomControls.setZoomSpeed(100);
        zoomControls.setOnZoomInClickListener(new ZoomInClickListener(this));
        zoomControls.setOnZoomOutClickListener(new ZoomOutClickListener(this));

        descText = (TextView) popupContent.findViewById(R.id.txview_popupwindow);

        setupGestures(context, popupContent);

        // The controls are hidden only here; a confirmed single tap shows them.
        hideZoomControls();

        if (imageDto != null){
            setImageDesc(imageDto.mDesc);
            loadImage3(imageDto.mImgUrl);
        }
    }

    /**
     * 刷新托管图片
     */
    public void flushImage() {
        clearImage();
        if (imageView != null) {
            imageView.clear();
        }
    }

    public void reloadImage() {
        if(!TextUtils.isEmpty(imageUrl)){
            loadImage3(imageUrl);
        }
    }

    /**
     * The URL is stored even when empty, so reloadImage always uses the latest value. Loader
     * errors are swallowed, and the view keeps whatever it showed.
     */
    private void loadImage3(String url) {
        imageUrl = url;
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                ImageLoadOptions options = new ImageLoadOptions.Builder().build();
                DetailAdapterManager.imageLoaderAdapter.loadImage(imageUrl, imageView, options, loadListener);
            } catch (Throwable e) {

            }
        }
    }

    private void clearImage() {
        try {
            // Loading a null URL into the view unbinds any earlier request for it.
            DetailAdapterManager.imageLoaderAdapter.loadImage(null, imageView);
        } catch (Throwable e) {
        }
    }

    public void setImageUrl(String url) {
        clearImage();
        imageView.clear();
        loadImage3(url);
    }

    public void setImageDesc(String desc) {
        if (descText != null) {
            if (TextUtils.isEmpty(desc)) {
                descText.setVisibility(View.GONE);
            } else {
                descText.setText(desc);
                descText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Covers the anchor's window from position 0, 0, using the full-screen size set in the
     * constructor.
     */
    public void show() {
        if (popupWindow != null) {
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            popupWindow.setFocusable(true);
        }
    }

    public boolean isshow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        // Dismisses only while the content view has a window token, that is, while it is attached;
        // an IllegalArgumentException during dismissal is ignored.
        if (popupWindow != null
                && popupWindow.getContentView() != null
                && popupWindow.getContentView().getWindowToken() != null) {
            popupWindow.setFocusable(false);
            try {
                popupWindow.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
    }

    public void destory() {
        dismiss();
    }

    /**
     * True from onScaleBegin until 300 ms after onScaleEnd; while true, PopupTouchListener skips
     * the gesture detector and onScroll does not pan.
     */
    boolean scaling = false;
    private boolean controlsVisible = false;
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleGestureDetector;

    final ImageViewTouch getImageView() {
        return imageView;
    }

    /**
     * Enables each button by comparing the current scale with the limits; at mMaxZoom, zoom-in is
     * disabled, and at mMinZoom, zoom-out is disabled.
     */
    final void updateZoomButtons() {
        ImageViewTouch imageView = getImageView();

        if (imageView != null) {
            float zoom = imageView.getScale();
            zoomControls.setIsZoomInEnabled(zoom < imageView.mMaxZoom);
            zoomControls.setIsZoomOutEnabled(zoom > imageView.mMinZoom);
        }
    }

    private void showZoomControls() {
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        // setFillAfter keeps the final alpha once the 300 ms fade ends.
        anim.setFillAfter(true);
        anim.setDuration(300); // adjust to personal tastes

        zoomControls.startAnimation(anim);
        controlsVisible = true;
        zoomControls.setVisibility(View.VISIBLE);
    }

    private void hideZoomControls() {
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setFillAfter(true);
        anim.setDuration(300); // adjust to personal tastes

        zoomControls.startAnimation(anim);
        controlsVisible = false;
        zoomControls.setVisibility(View.GONE);
    }

    @SuppressLint("NewApi")
    private void setupGestures(Context context, View view) {

        // The pinch detector exists only on API 7 and up; PopupTouchListener makes the same
        // version check before using it.
        if (Build.VERSION.SDK_INT >= 7) {
            scaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
        }

        gestureDetector = new GestureDetector(context, new GestureListener());

        view.setOnTouchListener(new PopupTouchListener(this));
    }

    /**
     * Package-visible with an owner field so ResetFlagRunnable can reach the popup's scaling flag.
     */
    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        // 供延迟任务访问外部实例
        final ZoomImagePopup owner = ZoomImagePopup.this;

        float lastScale;
        float lastFocusX;
        float lastFocusY;

        private ScaleListener() {
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

            ImageViewTouch imageViewTouch = getImageView();

            if (lastScale > imageViewTouch.mMaxZoom) {
                lastScale = imageViewTouch.mMaxZoom;
                imageViewTouch.zoomToNoCenterValue(lastScale, lastFocusX, lastFocusY);

            } else if (lastScale < imageViewTouch.mMinZoom) {
                lastScale = imageViewTouch.mMinZoom;
                imageViewTouch.zoomToNoCenterValue(lastScale, lastFocusX, lastFocusY);
            } else {
                imageViewTouch.zoomToNoCenter(lastScale, lastFocusX, lastFocusY);
            }

            updateZoomButtons();

            imageViewTouch.center(true, true);
            imageViewTouch.postDelayed(new ResetFlagRunnable(this), 300);
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaling = true;
            return true;
        }

        @SuppressLint("FloatMath")
        @Override
        public boolean onScale(ScaleGestureDetector detector, float focusX, float focusY) {
            ImageViewTouch imageViewTouch = getImageView();

            lastScale = imageViewTouch.getScale() * detector.getScaleFactor();
            lastFocusX = focusX;
            lastFocusY = focusY;

            if (detector.isInProgress()) {
                imageViewTouch.zoomToNoCenter(lastScale, focusX, focusY);
            }

            return true;
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            if (!scaling) {
                ImageViewTouch imageViewTouch = getImageView();
                // The scroll distances are negated before panning, and center(true, true) runs
                // after each step, as it does after a pinch.
                imageViewTouch.panBy(-distanceX, -distanceY); // 移动图片的位置!
                imageViewTouch.center(true, true);
            }

            return true;
        }

        @Override
        public boolean onUp(MotionEvent ev) {
            return super.onUp(ev);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            if (!controlsVisible) {
                showZoomControls();
            }

            return true;
        }

        /**
         * When mBaseZoom is below 1, double tap toggles between scale 1 and scale 2 at the tap
         * point. Otherwise it compares the scale with the midpoint of the limits: with limits 1
         * and 4 the midpoint is 2.5, so scale 3 zooms out to 1 and scale 1.2 zooms in to 4 at the
         * tap point.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            ImageViewTouch imageViewTouch = getImageView();

            if (imageViewTouch.mBaseZoom < 1f) {
                if (imageViewTouch.getScale() >= 2f) {
                    imageViewTouch.zoomTo(1f);
                } else {
                    imageViewTouch.zoomToPoint(2f, e.getX(), e.getY());
                }
            } else {
                if (imageViewTouch.getScale() > (imageViewTouch.mMinZoom + imageViewTouch.mMaxZoom) / 2f) {
                    imageViewTouch.zoomTo(imageViewTouch.mMinZoom);
                } else {
                    imageViewTouch.zoomToPoint(imageViewTouch.mMaxZoom, e.getX(), e.getY());
                }
            }

            return true;
        }

    }
    private class ImageCallback implements ImageLoadListener{
        @Override
        public void onSuccess(ImageResult result) {
            if (imageView != null) {
                // Bitmaps at least 310 px wide switch to MATRIX so the zoom matrix positions them;
                // narrower ones stay CENTER_INSIDE.
                if (result.drawable.getBitmap().getWidth() >= 310) {
                    imageView.setScaleType(ScaleType.MATRIX);
                }else{
                    imageView.setScaleType(ScaleType.CENTER_INSIDE);
                }
                imageView.setImageBitmapResetBase(result.drawable.getBitmap(), true);
            }
        }

        @Override
        public void onFailure(ImageResult result) {
            if (imageView != null) {
                // The scale type is reset because an earlier success may have switched it to
                // MATRIX.
                imageView.setScaleType(ScaleType.CENTER_INSIDE);
                imageView.setImageResource(R.drawable.taosku_picture_load_fail);
            }
        }
    }
}
