/*
 * Turns a circling gesture drawn over the playing video into a visual search request, and shows
 * the result as an interactive component. The gesture overlay callbacks pause playback once a
 * stroke is long enough. onGestureEnded then filters the stroke and maps its bounding box from
 * surface pixels into video pixels. It either sends that rectangle directly, or first grabs the
 * current frame, crops it, saves it as a JPEG and uploads it. requestRingSearch passes this
 * controller as the request listener, and onSuccess and onError run on the UI thread to replace
 * the current component or show a short-lived error view. Player lifecycle callbacks turn gesture
 * capture on and off, and the destroyed flag stops late callbacks from touching views.
 */
package com.taobao.avplayer.interactive.comprehension;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWEnvironment;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWUserTrackAdapter;
import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.avplayer.animation.AnimationFactory;
import com.taobao.avplayer.animation.data.AnimationObject;
import com.taobao.avplayer.common.IDWActivityListener;
import com.taobao.avplayer.common.IDWFileUploadAdapter;
import com.taobao.avplayer.common.IDWFileUploadListener;
import com.taobao.avplayer.common.IDWNetworkListener;
import com.taobao.avplayer.component.DWComponent;
import com.taobao.avplayer.component.weex.DWComprehensionComponent;
import com.taobao.avplayer.interactive.DWInteractive;
import com.taobao.avplayer.interactive.DWInteractiveInfo;
import com.taobao.avplayer.interactive.DWInteractiveType;
import com.taobao.avplayer.model.DWRequest;
import com.taobao.avplayer.model.DWResponse;
import com.taobao.avplayer.protocol.DWInteractiveObject;
import com.taobao.avplayer.protocol.DWProtocolParser;
import com.taobao.avplayer.protocol.DWTimelineObject;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.avplayer.utils.DWChmod;
import com.taobao.avplayer.utils.DWFileUtil;
import com.taobao.avplayer.utils.DWViewUtil;
import com.taobao.avplayer.view.DWContainer;
import com.taobao.interactive.sdk.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registered on the container as its gesture listener in the constructor, and passed to
 * sendRequest as the listener, so search results arrive through onSuccess and onError.
 */
public class DWComprehensionController extends DWInteractive implements GestureOverlayView.OnGestureListener, IDWVideoPlayerLifecycleListener, IDWActivityListener, IDWNetworkListener {
    DWContainer container;
    Context context;

    /**
     * True while playback is paused, whether by a stroke or by the player. onGesture checks it so
     * pauseVideo is called once per stroke, and showErrorView and the play callbacks reset it.
     */
    private boolean paused;
    private boolean fullScreen;

    DWInteractiveInfo currentInteractiveInfo;
    DWInteractiveInfo previousInteractiveInfo;
    View errorView;
    private View progressView;

    /**
     * Pixel threshold, 50dp converted for the device (150px at density 3). It is used for the
     * pause trigger, the minimum stroke length and the minimum bounding-box size; being static,
     * each new controller overwrites it for every instance.
     */
    private static int minGestureLength;  // 动手势识别的位移

    private Gesture gesture;
    private RectF gestureBounds;
    /**
     * Playback position captured when a stroke is accepted. It is sent as ms and multiplied by
     * 1000 when grabbing the frame.
     */
    long currentPosition;

    String videoId;
    long interactiveVideoId;
    String videoUrl;

    /**
     * Set by destroy. It is volatile because the AsyncTask worker thread and the network and
     * upload callbacks read it, and they skip their work once it is true.
     */
    volatile boolean destroyed;

    /**
     * Set by onGestureStarted so that the first onGesture event of a stroke records the start
     * point.
     */
    private boolean gestureStarted;
    private float gestureStartX;
    private float gestureStartY;
    /**
     * Time in milliseconds of the last stroke that passed the length and throttle checks; a stroke
     * ending within 1000 ms of it is rejected.
     */
    private long lastGestureTime;

    // 识别的type 0：不识别。 1: 对图片,进行识别 2：对视频坐标,进行识别
    String ringSearchType;

    /**
     * Ring search type codes. onGestureEnded compares only the rect code against ringSearchType,
     * so every other string, including the null code, takes the frame-grab path. requestRingSearch
     * adds an image URL only for the bitmap code.
     */
    public static final int DW_RING_SEARCH_NULL               = 0;
    public static final int DW_RING_SEARCH_BY_BITMAP          = 1;
    public static final int DW_RING_SEARCH_BY_RECT            = 2;

    /**
     * Last gesture rectangle mapped into video pixel coordinates and clamped at zero; onSuccess
     * and onError report it in their tracking events.
     */
    RectF searchRect;

    /**
     * Gesture search requires API level 17 (Jelly Bean MR1) or higher.
     */
    public static boolean isSupport() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1);
    }

    /**
     * Gestures stay disabled until the player reports start or play. On the first run only, a
     * small guide image slides in from the left; tapping it swaps in a full-surface tutorial. An
     * exposure event carrying ringSearchType is tracked on every construction.
     */
    public DWComprehensionController(DWInstance instance,DWContainer container,String type) {
        super(instance);

        this.context = mDWInstance.getContext();
        minGestureLength = DWViewUtil.dip2px(context, 50);
        this.container = container;

        // 设置是否降级识别
        ringSearchType = type;

        this.container.setGestureEnabled(false);
        this.container.addOnGestureListener(this);

        if (shouldShowGuide()) {
            guideView = new ImageView(context);
            guideView.setScaleType(ImageView.ScaleType.FIT_XY);
            guideView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dw_guide));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DWViewUtil.dip2px(context, 140), DWViewUtil.dip2px(context, 28));
            layoutParams.gravity = Gravity.LEFT;
            // The guide is 28dp high and its top sits 68dp above the surface bottom, which leaves
            // a 40dp gap below it.
            layoutParams.topMargin = this.container.getSurfaceHeight() - DWViewUtil.dip2px(context, 68);
            this.container.addView(guideView, layoutParams);
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The small guide is removed and the field cleared, so full-screen toggles no
                    // longer change its visibility. The local view below is a separate tutorial
                    // layout that removes itself when tapped.
                    container.removeView(guideView);
                    guideView = null;

                    final View guideView = LayoutInflater.from(context).inflate(R.layout.dw_comprehension_guide, null);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(container.getSurfaceWidth(), container.getSurfaceHeight());
                    container.addView(guideView, layoutParams);
                    guideView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            container.removeView(v);
                        }
                    });

                    final View moveView = guideView.findViewById(R.id.dw_guide_move_img);
                    final int rootWidth = DWViewUtil.dip2px(context, 100);
                    final int rootHeight = DWViewUtil.dip2px(context, 100);
                    // Animates an angle from -π to 4π/5 over 2000 ms, then 3 repeats, moving the
                    // hand image around a 50dp-radius circle centred on the surface. At -π, sin is
                    // 0 and cos is -1, so x is 50dp and y is 0, which puts the image at the top of
                    // the circle. The path runs through left, bottom and right and stops 36
                    // degrees short of the start.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(-(float)(Math.PI),(float)(4*Math.PI/5));
                    valueAnimator.setDuration(2000);
                    valueAnimator.setRepeatCount(3);
                    final float radius = rootWidth / 2f;
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float angle = (float) animation.getAnimatedValue();
                            float x = (float)(rootWidth / 2f + radius * Math.sin(angle));
                            float y = (float)(rootHeight / 2f + radius * Math.cos(angle));
                            System.out.println("debug:(x,y) = " + x + "," + y);
                            // Both positions subtract 5dp after placing the point on the circle,
                            // so the image's top-left corner sits 5dp up and to the left of the
                            // computed point.
                            int left = (int) (container.getSurfaceWidth() / 2f - DWViewUtil.dip2px(context, 50) + x) - DWViewUtil.dip2px(context, 5);
                            int top = (int) (container.getSurfaceHeight() / 2f - DWViewUtil.dip2px(context, 50) + y) - DWViewUtil.dip2px(context, 5);
                            // Positions the view with layout directly, leaving its layout params
                            // unchanged.
                            moveView.layout(left, top, left + moveView.getWidth(), top + moveView.getHeight());
                        }
                    });
                    valueAnimator.setInterpolator(new LinearInterpolator());
                    valueAnimator.start();
                }
            });
            // A single AnimationObject with left orientation describes the slide-in start
            // animation built by the factory.
            List<AnimationObject> animationObjectList = new ArrayList<AnimationObject>();
            AnimationObject animationObject = new AnimationObject();
            animationObject.type = "TYPE_TRANSLATION_START1";
            animationObject.orientation = "left";
            animationObjectList.add(animationObject);

            Animation anim = AnimationFactory.createStartAnimation(animationObjectList);
            guideView.startAnimation(anim);
        }

        //增加曝光埋点
        Map<String, String> params=new HashMap<String, String>();
        // Exposure event; trackUserEvent drops it when no tracking adapter is set.
        params.put("ringSearchType", ringSearchType);
        trackUserEvent("Page_DWVideo_Button-videoShowRingSearch", "expose", null, mDWInstance.getUTParams(), params);
    }

    ImageView guideView;

    /**
     * Uses a marker file in the app's dw directory so that the guide shows on the first
     * construction only. If createNewFile throws, it still returns true and no marker exists, so
     * the guide appears again next time.
     */
    private boolean shouldShowGuide() {
        File guide = new File(context.getDir("dw", Context.MODE_WORLD_READABLE), "comprehension_guide");
        if (guide.exists()) {
            return false;
        } else {
            try {
                guide.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /**
     * The ids and URL set here are read only when a stroke is turned into a request, so they can
     * be set any time before that.
     */
    public void setInteractiveVideoId(long interactiveVideoId) {
        this.interactiveVideoId = interactiveVideoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Passes the current info, which is null until the first successful search.
     */
    public void showInteractiveComponent() {
        mDWInstance.showInteractiveComponent(currentInteractiveInfo);
    }

    @Override
    public void onSuccess(int requestType, Object returnValue, DWResponse response) {
        Context context = mDWInstance.getContext();
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        //数据请求成功后请求的埋点
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("ringSearchType", ringSearchType);
                        params.put("actionResult", "2");
                        params.put("ms", Long.toString(currentPosition));
                        if (searchRect != null) {
                            params.put("x", Integer.toString((int) searchRect.left));
                            params.put("y", Integer.toString((int) searchRect.top));
                            params.put("w", Integer.toString((int) searchRect.width()));
                            params.put("h", Integer.toString((int) searchRect.height()));
                        }
                        trackUserEvent("DWVideo", "Button", "videoRingSearch", mDWInstance.getUTParams(), params);

                        hideProgress();
                        mDWInteractiveVideoObject = DWProtocolParser.parser(response);
                        // A null response, or one with a missing or empty timeline, is handled
                        // like an error: the error view shows and playback resumes.
                        if (mDWInteractiveVideoObject != null && mDWInteractiveVideoObject.getTimeline() != null && !mDWInteractiveVideoObject.getTimeline().isEmpty()) {
                            // The new component is added before the previous one is removed and
                            // destroyed, so the earlier result is replaced rather than kept
                            // alongside it.
                            previousInteractiveInfo = currentInteractiveInfo;

                            currentInteractiveInfo = new DWInteractiveInfo();
                            currentInteractiveInfo.interactiveType = DWInteractiveType.COMPREHENSION;
                            JSONObject jsonObject = (JSONObject) mDWInteractiveVideoObject.getTimeline().get(0);
                            DWTimelineObject timeLineObject = new DWTimelineObject(jsonObject);
                            currentInteractiveInfo.portraitComponent = createDWComponentInfo(timeLineObject, true);
                            currentInteractiveInfo.landscapeComponent = createDWComponentInfo(timeLineObject, false);
                            save(currentInteractiveInfo.portraitComponent, currentInteractiveInfo.landscapeComponent);

                            // Records whether the player is full screen so the instance can choose
                            // the matching orientation component.
                            currentInteractiveInfo.fullScreen = mDWInstance.getVideoContainer().mIsFullScreen;
                            mDWInstance.addInteractiveComponent(currentInteractiveInfo);

                            if (previousInteractiveInfo != null) {
                                mDWInstance.removeInteractiveComponent(previousInteractiveInfo);
                                destroyComponents(previousInteractiveInfo);
                            }
                        } else {
                            showErrorView();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onError(int requestType, Object returnValue, DWResponse response) {
        Context context = mDWInstance.getContext();
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        //请求错误埋点
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("ringSearchType", ringSearchType);
                        params.put("actionResult", "3");
                        params.put("ms", Long.toString(currentPosition));
                        if (searchRect != null) {
                            params.put("x", Integer.toString((int) searchRect.left));
                            params.put("y", Integer.toString((int) searchRect.top));
                            params.put("w", Integer.toString((int) searchRect.width()));
                            params.put("h", Integer.toString((int) searchRect.height()));
                        }
                        trackUserEvent("DWVideo", "Button", "videoRingSearch", mDWInstance.getUTParams(), params);

                        showErrorView();
                    }
                }
            });
        }
    }

    /**
     * Re-enables gestures, which onGestureEnded turns off while a search is in flight. It hides
     * the spinner only if it was ever created.
     */
    final void hideProgress() {
        container.setGestureEnabled(true);
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Ends a search attempt: it resumes the playback that the stroke paused and shows a centred
     * error view for 3000 ms. The view is inflated once and reused; a call while it is already
     * visible neither restarts nor extends the timer.
     */
    final void showErrorView() {
        hideProgress();
        paused = false;
        container.playVideo();

        if (errorView == null) {
            errorView = LayoutInflater.from(context).inflate(R.layout.comprehension_error, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            container.addView(errorView, layoutParams);
            errorView.setVisibility(View.GONE);
        }

        if (errorView.getVisibility() != View.VISIBLE) {
            errorView.setVisibility(View.VISIBLE);
            errorView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    errorView.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    @Override
    protected final Class<? extends DWComponent> getComponentClass(DWInteractiveObject dwInteractiveObject) {
        return DWComprehensionComponent.class;
    }

    @Override
    protected final DWComponent createComponent(DWInteractiveObject dwInteractiveObject, boolean portrait) {
        DWComponent component = super.createComponent(dwInteractiveObject, portrait);
        if (component != null) {
            DWComprehensionComponent cptComponent = (DWComprehensionComponent) component;
            cptComponent.setDWComprehensionController(this);
        }
        return component;
    }

    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
        gesture = null;
        gestureStarted = true;
    }

    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) {
        if (gestureStarted) {
            gestureStartX = event.getX();
            gestureStartY = event.getY();
            gestureStarted = false;
        }

        if (Math.abs(event.getX() - gestureStartX) > minGestureLength || Math.abs(event.getY() - gestureStartY) > minGestureLength) {
            if (!paused) {
                paused = true;
                container.pauseVideo(true);
            }
        }
    }

    @Override
    public void onGestureEnded(final GestureOverlayView overlay, MotionEvent event) {

        gesture = overlay.getGesture();
        if(gesture == null){
            Map<String, String> params = new HashMap<String, String>();
            params.put("ringSearchType", ringSearchType);
            params.put("actionResult", "1");
            trackUserEvent("DWVideo", "Button", "videoRingSearch", mDWInstance.getUTParams(), params);
            //识别否决的埋点
            return;
        }
        gestureBounds = gesture.getBoundingBox();
        if (gesture.getLength() < minGestureLength) {
            overlay.clear(false);
            return;
        }

        // A stroke ending within 1000 ms of the last accepted one shows the error view and does
        // not update lastGestureTime.
        long now = System.currentTimeMillis();
        if (now - lastGestureTime <= 1000) {
            overlay.clear(false);
            showErrorView();
            return;
        }
        lastGestureTime = now;
        currentPosition = container.getCurrentPosition();
        int surfaceWidth = container.getSurfaceWidth();
        int surfaceHeight = container.getSurfaceHeight();
        // Assumes the surface is centred in the container, so half the size difference is the
        // margin. With a 1080px container and a 1000px surface the margin is 40px, and a stroke
        // edge at x=140 becomes x=100 on the surface.
        int containerRootMargin = (container.getWidth() - surfaceWidth) / 2;
        int headerRootMarginHeight = (container.getHeight() - surfaceHeight) / 2;
        gestureBounds.left -= containerRootMargin;
        gestureBounds.right -= containerRootMargin;
        gestureBounds.top -= headerRootMarginHeight;
        gestureBounds.bottom -= headerRootMarginHeight;

        // Rejects thin strokes such as straight lines: both sides of the box must exceed the
        // threshold, for example more than 150px each at density 3.
        if (gestureBounds.width() <= minGestureLength || gestureBounds.height() <= minGestureLength) {
            overlay.clear(false);
            showErrorView();
            //识别否决的埋点
            Map<String, String> params = new HashMap<String, String>();
            params.put("ringSearchType", ringSearchType);
            params.put("actionResult", "1");
            trackUserEvent("DWVideo", "Button", "videoRingSearch", mDWInstance.getUTParams(), params);
            return;
        }
        // Gestures stay off until hideProgress or a play callback turns them on again.
        container.setGestureEnabled(false);

        if (progressView == null) {
            progressView = LayoutInflater.from(context).inflate(R.layout.comprehension_progress, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.gravity = Gravity.CENTER;
            container.addView(progressView, layoutParams);
        }

        // The spinner shows before the final bounds check; the rejection path below hides it again
        // through showErrorView.
        progressView.setVisibility(View.VISIBLE);
        progressView.bringToFront();
        // 本应该不会出现的情况,加一层保险
        if (gestureBounds.right > surfaceWidth) {
            gestureBounds.right = surfaceWidth;
        }
        if (gestureBounds.bottom > surfaceHeight) {
            gestureBounds.bottom = surfaceHeight;
        }
        if (gestureBounds.left < 0) {
            gestureBounds.left = 0;
        }
        if (gestureBounds.top < 0) {
            gestureBounds.top = 0;
        }

        // Final containment check against the surface. A box that fails it is tracked as
        // actionResult 1 and shows the error view.
        if( (gestureBounds.left+gestureBounds.width()) > surfaceWidth
        		|| (gestureBounds.top+gestureBounds.height()) > surfaceHeight
        		|| gestureBounds.left < 0
            	|| gestureBounds.right < 0
            	){
        	showErrorView();
            //识别否决的埋点
            Map<String, String> params = new HashMap<String, String>();
            params.put("ringSearchType", ringSearchType);
            params.put("actionResult", "1");
            trackUserEvent("DWVideo", "Button", "videoRingSearch", mDWInstance.getUTParams(), params);
        	return;
        }
        // The frame-grab path crops from this surface-coordinate copy, while the video-coordinate
        // rect computed below is what gets reported as x, y, w and h.
        final RectF gestureRect = new RectF(gestureBounds);
        int videoWidth = container.getVideoWidth();
        int videoHeight = container.getVideoHeight();
        int surfaceViewWidth = container.getSurfaceWidth();
        int surfaceViewHeight = container.getSurfaceHeight();
        // Maps the box into video pixels, assuming the video is fitted inside the surface and
        // letterboxed on the axis with the larger ratio. Example: a 1080x1920 surface and a
        // 1280x720 video give ratios 0.84375 and 2.667, so the width ratio wins. The scaled video
        // is 607.5px high, offset by (1920-607.5)/2 = 656.25px, so a top of 856.25 maps to about
        // 237 and a left of 108 maps to 128.
        float widthRatio = ((float) surfaceViewWidth) / videoWidth;
        float heightRatio = ((float) surfaceViewHeight) / videoHeight;
        RectF rect = new RectF();
        if (widthRatio < heightRatio) {
            float scaleRatio = widthRatio;
            float videoHeightScaleHeight = videoHeight * scaleRatio;
            rect.left = gestureRect.left / scaleRatio;
            rect.top = (gestureRect.top - (surfaceViewHeight - videoHeightScaleHeight) / 2f) / scaleRatio;
            rect.right = gestureRect.right / scaleRatio;
            rect.bottom = (gestureRect.bottom - (surfaceViewHeight - videoHeightScaleHeight) / 2f) / scaleRatio;
        } else {
            float scaleRatio = heightRatio;
            float videoWidthScaleWidth = videoWidth * scaleRatio;
            rect.left = (gestureRect.left - (surfaceViewWidth - videoWidthScaleWidth) / 2f) / scaleRatio;
            rect.top = gestureRect.top / scaleRatio;
            rect.right = (gestureRect.right - (surfaceViewWidth - videoWidthScaleWidth) / 2f) / scaleRatio;
            rect.bottom = gestureRect.bottom / scaleRatio;
        }
        // Points inside a letterbox bar map to negative values and are clamped to zero; the far
        // edges are not limited to the video size.
        rect.left = rect.left < 0 ? 0 : rect.left;
        rect.top = rect.top < 0 ? 0 : rect.top;
        rect.right = rect.right < 0 ? 0 : rect.right;
        rect.bottom = rect.bottom < 0 ? 0 : rect.bottom;
        this.searchRect = rect;

        // Rect mode sends the mapped coordinates directly, without grabbing a frame.
        if (ringSearchType.equals(Integer.toString(DW_RING_SEARCH_BY_RECT))) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("x", Integer.toString((int) searchRect.left));
            params.put("y", Integer.toString((int) searchRect.top));
            params.put("w", Integer.toString((int) searchRect.width()));
            params.put("h", Integer.toString((int) searchRect.height()));
            params.put("ms", Long.toString(currentPosition));
            params.put("videoUrl", videoUrl);
            params.put("videoId", videoId);
            params.put("interactiveVideoId", Long.toString(interactiveVideoId));
            requestRingSearch(DW_RING_SEARCH_BY_RECT, params);
        } else {
            // Grabs, crops and saves the frame off the UI thread. The arguments are the
            // surface-coordinate rectangle plus the surface width and height, which are used as
            // the grab target size.
            new AsyncTask<Object, Object, String>() {
                @Override
                protected String doInBackground(Object... objects) {
                	// Skips all work if the controller was destroyed before the task ran.
                	if(destroyed){
                		return null;
                	}
                    // A failed grab is tracked as actionResult 4 from the worker thread and
                    // returns null, which leads to the error view in onPostExecute.
                    Bitmap bitmap = grabFrame(videoUrl, (Integer) objects[1], (Integer) objects[2]);
                    if (bitmap == null) {
                    	//识别失败提交埋点
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("ringSearchType", ringSearchType);
                        params.put("actionResult", "4");
                        trackUserEvent("DWVideo", "Button", "videoRingSearch", mDWInstance.getUTParams(), params);
                        return null;
                    }
                    RectF rect = (RectF) objects[0];
                    // Returns null when the crop box has a left or top of zero or less, or an
                    // empty size; this also ends in the error view.
                    if (rect.left <= 0 || rect.top <= 0 || rect.width() <= 0 || rect.height() <= 0) {
                        return null;
                    }
                    Matrix matrix = new Matrix();
                    // Crops the surface-sized frame to the gesture box using an identity matrix,
                    // then recycles the full frame; saveBitmap recycles the crop.
                    Bitmap snapBitmap = Bitmap.createBitmap(bitmap, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height(), matrix, true);
                    bitmap.recycle();
                    return saveBitmap(snapBitmap);
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    if (TextUtils.isEmpty(s)) {
                        showErrorView();
                        return;
                    }
                    uploadImageAndSearchRing(searchRect, s);
                }
            }.execute(gestureRect, container.getSurfaceWidth(), container.getSurfaceHeight());
        }
        // Clears the drawn stroke without a fade as soon as the search starts; the result arrives
        // later through the listeners.
        overlay.clear(false);
    }

    /**
     * Uploads the saved crop. On success it deletes the local file and sends a bitmap-type search
     * with the returned URL. With an empty path or no upload adapter, nothing is sent and no error
     * view is shown.
     */
    private void uploadImageAndSearchRing(final RectF rect, String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            IDWFileUploadAdapter fileUploadAdapter = mDWInstance.getFileUploadAdapter();
            if (!TextUtils.isEmpty(filePath) && fileUploadAdapter != null) {
                HashMap<String, String> fileInfo = new HashMap<String, String>();
                fileInfo.put("filePath", filePath);
                fileInfo.put("bizcode", "multimediaInteraction");
                fileUploadAdapter.upload(fileInfo, new IDWFileUploadListener() {
                    @Override
                    public void onSuccess(String filePath, String url) {
                        // Unlike onError below, this callback calls requestRingSearch without
                        // switching to the UI thread.
                        if (!destroyed) {
                        	//请求成功
                            DWFileUtil.deleteFile(filePath);

                            Map<String, String> params = new HashMap<String, String>();
                            params.put("x", Integer.toString((int) rect.left));
                            params.put("y", Integer.toString((int) rect.top));
                            params.put("w", Integer.toString((int) rect.width()));
                            params.put("h", Integer.toString((int) rect.height()));
                            params.put("ms", Long.toString(currentPosition));
                            params.put("videoUrl", videoUrl);
                            params.put("videoId", videoId);
                            params.put("url", url);
                            params.put("interactiveVideoId", Long.toString(interactiveVideoId));
                            requestRingSearch(DW_RING_SEARCH_BY_BITMAP, params);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Context context = mDWInstance.getContext();
                        if (context instanceof Activity) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(!destroyed){
                                        showErrorView();
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Marks the controller destroyed so pending callbacks stop, then removes and destroys the
     * current component. Any previous component was already destroyed when it was replaced.
     */
    public void destroy() {
        destroyed = true;
        if (currentInteractiveInfo != null) {
            mDWInstance.removeInteractiveComponent(currentInteractiveInfo);
            destroyComponents(currentInteractiveInfo);
        }
    }

    /**
     * Destroys both orientation components and skips any that are null, including a null info.
     */
    static void destroyComponents(DWInteractiveInfo interactiveInfo) {
        if (interactiveInfo != null && interactiveInfo.landscapeComponent != null && interactiveInfo.landscapeComponent.component != null) {
            interactiveInfo.landscapeComponent.component.destroy();
        }

        if (interactiveInfo != null && interactiveInfo.portraitComponent != null && interactiveInfo.portraitComponent.component != null) {
            interactiveInfo.portraitComponent.component.destroy();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 60 to a file named dw plus the current milliseconds,
     * makes it readable, and returns its absolute path, or null on IOException. The bitmap is
     * recycled in every case, so callers must not use it afterwards.
     */
    private String saveBitmap(Bitmap bitmap) {
        OutputStream outputStream = null;
        File file = null;

        String filePath = null;
        try {
            File fileDir = DWFileUtil.getFilesDirectory(context.getApplicationContext(), Locale.getDefault());
            StringBuilder fileName = new StringBuilder();
            fileName.append("dw").append(System.currentTimeMillis()).append(".jpg");

            file = new File(fileDir, fileName.toString());
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
            DWChmod.chmodPlusR(file);
            filePath = file.getAbsolutePath();
        } catch (IOException e) {
            DWLogUtils.e(DWLogUtils.getStackTrace(e));
        }finally {
            bitmap.recycle();
            if(outputStream != null){
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    /**
     * Decodes the frame at currentPosition times 1000, scaled to the given target size. The
     * grabber is released in every case; argument and runtime errors are logged and yield null.
     */
    final Bitmap grabFrame(String videoUrl, int width, int height) {
        FrameGrabber frameGrabber = new FrameGrabber();
        frameGrabber.setDataSource(videoUrl);
        frameGrabber.setTargetSize(width, height);
        frameGrabber.init();
        Bitmap bitmap = null;
        try {
            bitmap = frameGrabber.getFrameAtTime(currentPosition * 1000);
        } catch (IllegalArgumentException e) {
            DWLogUtils.e(DWLogUtils.getStackTrace(e));
        } catch (RuntimeException e) {
            DWLogUtils.e(DWLogUtils.getStackTrace(e));
        } finally {
            try {
                frameGrabber.release();
            } catch (RuntimeException e) {
            }
        }
        return bitmap != null ? bitmap : null;
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
    }

    @Override
    public void onVideoStart() {
        paused = false;
        container.setGestureEnabled(true);
    }

    @Override
    public void onVideoPause(boolean manual) {
        // Set on pause and on close, so a following stroke does not call pauseVideo again.
        paused = true;
    }

    @Override
    public void onVideoPlay() {
        paused = false;
        container.setGestureEnabled(true);
    }

    @Override
    public void onVideoSeekTo(int time) {
    }

    @Override
    public void onVideoPrepared(Object mp) {
    }

    @Override
    public void onVideoError(Object mp, int what, int extra) {
        container.setGestureEnabled(false);
    }

    @Override
    public void onVideoInfo(Object mp, int what, int extra) {
    }

    @Override
    public void onVideoComplete() {
        container.setGestureEnabled(false);
    }

    @Override
    public void onVideoClose() {
        paused = true;
    }

    @Override
    public void onVideoFullScreen() {
        if (!fullScreen) {
            if (guideView != null) {
                guideView.setVisibility(View.GONE);
            }
            fullScreen = true;
            if (currentInteractiveInfo != null) {
                showCurrentInteractiveComponent(fullScreen);
            }
        }
    }

    @Override
    public void onVideoNormalScreen() {
        fullScreen = false;
        if (guideView != null) {
            guideView.setVisibility(View.VISIBLE);
        }
        if (currentInteractiveInfo != null) {
            showCurrentInteractiveComponent(fullScreen);
        }
    }

    @Override
    public void onVideoTimeChanged(int time) {
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Commits a tracking event through the instance's adapter; the event is dropped when no
     * adapter is set.
     */
    final void trackUserEvent(String page, String eventId, String arg1, Map<String, String> args, Map<String, String> extra) {
        IDWUserTrackAdapter userTrackAdapter = mDWInstance.getIDWUserTrackAdapter();
        if (userTrackAdapter != null) {
            userTrackAdapter.commit(page, eventId, arg1, args, extra);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean processed = false;
        if (currentInteractiveInfo != null && currentInteractiveInfo.portraitComponent != null && currentInteractiveInfo.portraitComponent.component != null) {
            processed = currentInteractiveInfo.portraitComponent.component.onKeyDown(keyCode, event);
            if (processed) {
                mDWInstance.removeInteractiveComponent(currentInteractiveInfo);
                destroyComponents(currentInteractiveInfo);
                currentInteractiveInfo = null;
            }
        } else if (currentInteractiveInfo != null && currentInteractiveInfo.landscapeComponent != null && currentInteractiveInfo.landscapeComponent.component != null) {
            processed = currentInteractiveInfo.landscapeComponent.component.onKeyDown(keyCode, event);
            if (processed) {
                mDWInstance.removeInteractiveComponent(currentInteractiveInfo);
                destroyComponents(currentInteractiveInfo);
                currentInteractiveInfo = null;
            }
        }

        return processed;
    }

    private void showCurrentInteractiveComponent(boolean fullScreen) {
        mDWInstance.showCurrentInteractiveComponent(fullScreen);
    }

    /**
     * Builds the search request. Common fields go into paramMap, and search-specific fields are
     * packed as a JSON string under extendParams in that same map. Only the bitmap type adds
     * imageUrl, and keys absent from params are put as null.
     */
    final void requestRingSearch(int type, Map<String, String> params) {
    	DWRequest request = new DWRequest();
        request.responseClass = null;
        request.apiName = "mtop.mediaplatform.algorithm.ringSearch";
        request.apiVersion = "1.0";
        request.paramMap = new HashMap<String, String>();
        request.paramMap.put("from", mDWInstance.getFrom());
        request.paramMap.put("userId", Long.toString(mDWInstance.getUserId()));
        request.paramMap.put("sdkVersion", DWEnvironment.VERSION);

        Map<String, String> extendParamMap = request.paramMap;
        JSONObject extendParams = new JSONObject();
        extendParams.put("ringSearchType", type);
        if(type == 1){
            extendParams.put("imageUrl", params.get("url"));
        }
        extendParams.put("videoUrl", params.get("videoUrl"));
        extendParams.put("videoId", params.get("videoId"));
        extendParams.put("ms", params.get("ms"));
        extendParams.put("x", params.get("x"));
        extendParams.put("y", params.get("y"));
        extendParams.put("w", params.get("w"));
        extendParams.put("h", params.get("h"));
        extendParams.put("interactiveVideoId", params.get("interactiveVideoId"));
        // The JSON payload is logged only in debuggable builds.
        if(DWSystemUtils.isApkDebuggable()){
            DWLogUtils.d("dw", "buildExtendParams: " + extendParams.toJSONString());
        }
        extendParamMap.put("extendParams", extendParams.toJSONString());
        mDWInstance.sendRequest(request, this);
    }
}
