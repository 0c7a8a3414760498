/*
 * Adds a small labelled button with a red dot to the player's control bar and, when it is tapped,
 * fetches the goods linked to the current video and shows them in interactive components. A tap
 * records the play state, sends a request through the DWInstance with this object as the network
 * listener, and shows a progress view. onSuccess parses the response into portrait and landscape
 * component info and registers it with the instance, while failures show a short-lived error tip.
 * The list opens through setComponentRenderCount, or on later taps through
 * showInteractiveComponent, which may pause the video. It closes through hideInteractiveComponent
 * or a consumed key, which may resume playback. The video id, URL and interactive video id are
 * read only when the request is built, so their setters must run before the first tap to be sent.
 */
package com.taobao.avplayer.interactive.goodslist;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWEnvironment;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWUserTrackAdapter;
import com.taobao.avplayer.common.IDWNetworkListener;
import com.taobao.avplayer.core.IDWActivityListener;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.component.DWComponentManager;
import com.taobao.avplayer.core.model.DWRequest;
import com.taobao.avplayer.core.model.DWResponse;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.avplayer.core.protocol.DWProtocolParser;
import com.taobao.avplayer.core.protocol.DWTimelineObject;
import com.taobao.avplayer.interactive.DWInteractive;
import com.taobao.avplayer.interactive.DWInteractiveInfo;
import com.taobao.avplayer.interactive.DWInteractiveType;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.avplayer.util.UIUtils;
import com.taobao.avplayer.utils.DWConstant;
import com.taobao.avplayer.utils.DWViewUtil;
import com.taobao.ju.android.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DWGoodsListController extends DWInteractive implements View.OnClickListener, IDWNetworkListener, IDWActivityListener {
    /**
     * Label text shown on the control-bar button, set once in initView.
     */
    public static final String DW_GOODS = "\u5b9d\u8d1d";

    /**
     * Stays -1 until setInteractiveVideoId is called; buildExtendParams then sends it as the
     * string "-1".
     */
    private long mInteractiveVideoId = -1;
    private String mVideoId;
    private String mVideoUrl;

    private View mProgress;
    /**
     * Error tip view, inflated lazily by processError on first use and reused afterwards; onClick
     * hides it again on each tap.
     */
    public View mError;

    private RelativeLayout mGoodsListView;
    private TextView mTextView;
    private ImageView mRedDotView;

    private DWInteractiveInfo mDWInteractiveInfo;

    /**
     * Set by showInteractiveComponent; once true, later taps reopen the list without a new
     * request.
     */
    private boolean isGoodsListShown = false;
    /**
     * Guards against sending a second request; the error paths reset it so the next tap retries.
     */
    private boolean isGoodsListRequested = false;

    @Override
    public String type() {
        // Key returned to the parsed interactive object in processSuccessData to pick this
        // controller's entries from the response.
        return "2";
    }

    /**
     * Play state captured on each tap; playVideo and pauseVideo act only when it equals 1.
     */
    private int mPrePlayState = -1;

    public DWGoodsListController(DWInstance dwInstance) {
        super(dwInstance);
        initView();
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
     * Offers the key to both the portrait and the landscape component, not just the visible one.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ext = false;
        boolean full = false;
        if (mDWInteractiveInfo != null && mDWInteractiveInfo.portraitComponentInfo != null && mDWInteractiveInfo.portraitComponentInfo.component!= null) {
            ext = mDWInteractiveInfo.portraitComponentInfo.component.onKeyDown(keyCode, event);
        }
        if (mDWInteractiveInfo != null && mDWInteractiveInfo.landscapeComponentInfo != null && mDWInteractiveInfo.landscapeComponentInfo.component != null) {
            full =  mDWInteractiveInfo.landscapeComponentInfo.component.onKeyDown(keyCode,event);
        }
        // If either component consumed the key, the list is closed, which may also resume playback
        // through playVideo.
        if (ext || full) {
            hideInteractiveComponent();
        }
        return ext || full;
    }

    /**
     * Builds the button: a RelativeLayout holding the centred 28x18 dp label and an 8x8 dp red dot
     * placed 5 dp from the top and 24 dp from the left, so the dot sits over the label's top-right
     * corner.
     */
    private void initView() {
        // Without a container no views are built at all; the show, hide and click methods then
        // have no button to work on.
        if (mDWInstance == null || mDWInstance.getVideoContainer() == null) {
            return;
        }
        mGoodsListView = new RelativeLayout(mDWInstance.getContext());
        mGoodsListView.setOnClickListener(this);
        mGoodsListView.setVisibility(View.GONE);

        mTextView = new TextView(mDWInstance.getContext());
        mTextView.setText(DW_GOODS);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setBackgroundResource(R.drawable.dw_goodslist_background);
        mTextView.setTextColor(Color.WHITE);

        mRedDotView = new ImageView(mDWInstance.getContext());
        mRedDotView.setBackgroundResource(R.drawable.dw_goodslist_reddot);

        if (mDWInstance != null && mDWInstance.getVideoContainer() != null && mDWInstance.getVideoContainer().getPlayControllerHolder() != null) {
            final View parentView = mDWInstance.getVideoContainer().getPlayControllerHolder().parentLayout;
            // The views are already created at this point, but when the parent layout is missing
            // they are never attached and no expose event is sent.
            if (parentView == null || mGoodsListView == null) {
                return;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    DWViewUtil.dip2px(this.mDWInstance.getContext(), 28),
                    UIUtils.dip2px(this.mDWInstance.getContext(), 18)
            );
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mGoodsListView.addView(mTextView, params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                    DWViewUtil.dip2px(this.mDWInstance.getContext(), 8),
                    UIUtils.dip2px(this.mDWInstance.getContext(), 8)
            );
            params1.topMargin = DWViewUtil.dip2px(this.mDWInstance.getContext(), 5);
            params1.leftMargin = DWViewUtil.dip2px(this.mDWInstance.getContext(), 24);
            mGoodsListView.addView(mRedDotView, params1);
            LinearLayout linearLayout = (LinearLayout) parentView.findViewById(R.id.video_controller_play_layout);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DWViewUtil.dip2px(this.mDWInstance.getContext(), 32),
                    UIUtils.dip2px(this.mDWInstance.getContext(), 36)
            );
            // Video mode 1 gets an 8 dp right margin; any other mode gets a 10 dp left margin.
            if (mDWInstance.getVideoMode() == 1) {
                layoutParams.setMargins(0, 0,
                        DWViewUtil.dip2px(this.mDWInstance.getContext(), 8), 0);
            } else {
                layoutParams.setMargins(DWViewUtil.dip2px(this.mDWInstance.getContext(), 10),
                        0, 0, 0);
            }

            // insert before the last child of the play controller bar
            if(linearLayout != null && linearLayout.getChildCount() > 0) {
                linearLayout.addView(mGoodsListView, linearLayout.getChildCount() - 1, layoutParams);
            }

            // The expose event is sent once per controller, when the button is built, not each
            // time it becomes visible.
            Map<String, String> params2 = new HashMap<String, String>();
            params2.put("interact_object_type", "itemicon");
            ut("Page_DWVideo_Button-videoShowInteract", "expose", null, mDWInstance.getUTParams(), params2);
        }
    }

    /**
     * Only toggles the button's visibility; it does not load or show the goods list.
     */
    public void showGoodsListView() {
        mGoodsListView.setVisibility(View.VISIBLE);
    }

    public void hideGoodsListView() {
        mGoodsListView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == mGoodsListView.getId()) {
            // The red dot is hidden on the first tap and never shown again by this code.
            if (mRedDotView != null && mRedDotView.getVisibility() == View.VISIBLE) {
                mRedDotView.setVisibility(View.GONE);
            }
            if (mError != null) {
                mError.setVisibility(View.GONE);
            }
            // The state is captured before any pause, so closing the list resumes playback only if
            // the video was in state 1 at tap time.
            mPrePlayState = mDWInstance.getVideoContainer().getPlayState();
            // Only the first click sends a request. Later clicks reopen the list only after it has
            // been shown once, so clicks made while the request is pending or the components are
            // still rendering only log a tracking event. onError or an answer without goods clears
            // the flag so the next click retries.
            if (!isGoodsListRequested) {
                isGoodsListRequested = true;
                requestGoodsListData();
                showProgress();
            } else {
                if (isGoodsListShown) {
                    showInteractiveComponent();
                }
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("interact_object_type", "itemicon");
            params.put("actionResult", "1");
            ut("DWVideo", "Button", "videoInteract", mDWInstance.getUTParams(), params);
        }
    }

    /**
     * Requests the goods list related to the current video.
     */
    private void requestGoodsListData() {
        // No response class is set, so the raw DWResponse reaches onSuccess or onError and is
        // parsed there.
        DWRequest request = new DWRequest();
        request.responseClass = null;
        request.apiName = "mtop.mediaplatform.algorithm.ringSearch";
        request.apiVersion = "1.0";
        request.paramMap = new HashMap();
        request.paramMap.put("from", mDWInstance.getFrom());
        // The numeric user id is sent as a decimal string.
        request.paramMap.put("userId", Long.toString(mDWInstance.getUserId()));
        request.paramMap.put("sdkVersion", DWEnvironment.VERSION);
        request.paramMap.put("extendParams", buildExtendParams());
        mDWInstance.sendRequest(request, this);
    }

    /**
     * Builds the JSON string for the extendParams field. The region fields are fixed at "0",
     * ringSearchType is fixed at "2", and the values from the three setters are added as they
     * stand at request time.
     */
    private String buildExtendParams() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ms", "0");
        jsonObject.put("x", "0");
        jsonObject.put("y", "0");
        jsonObject.put("w", "0");
        jsonObject.put("h", "0");
        jsonObject.put("ringSearchType", "2");
        jsonObject.put("videoUrl", mVideoUrl);
        jsonObject.put("videoId", mVideoId);
        jsonObject.put("interactiveVideoId", Long.toString(mInteractiveVideoId));
        // The full JSON is logged only in debuggable builds.
        if (DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.d("dw", "buildExtendParams: " + jsonObject.toJSONString());
        }
        return jsonObject.toJSONString();
    }

    @Override
    public void onSuccess(int requestType, Object context, DWResponse dwResponse) {
        processSuccessData(dwResponse);
    }

    /**
     * There are two empty outcomes, no parsed object or no entries for type(). Both reset the
     * request flag and show the same tip, so the next tap retries.
     */
    private void processSuccessData(DWResponse dwResponse) {
        mDWInteractiveVideoObject = DWProtocolParser.parser(dwResponse);
        if (mDWInteractiveVideoObject == null) {
            isGoodsListRequested = false;
            processError("\u5f53\u524d\u89c6\u9891\u65e0\u5173\u8054\u5b9d\u8d1d!");
        } else {
            mDWInteractiveInfo = new DWInteractiveInfo();
            mDWInteractiveInfo.interactiveType = DWInteractiveType.GOODSLIST;
            JSONArray jsonArray = mDWInteractiveVideoObject.getInteractive(type());
            if (jsonArray == null || jsonArray.isEmpty()) {
                isGoodsListRequested = false;
                processError("\u5f53\u524d\u89c6\u9891\u65e0\u5173\u8054\u5b9d\u8d1d!");
            } else {
                // Only the first entry of the array is used; any further entries are ignored.
                DWTimelineObject timelineObject = new DWTimelineObject((JSONObject) jsonArray.get(0));
                mDWInteractiveInfo.portraitComponentInfo = createDWComponentInfo(timelineObject, true);
                mDWInteractiveInfo.landscapeComponentInfo = createDWComponentInfo(timelineObject, false);
                save(mDWInteractiveInfo.portraitComponentInfo, mDWInteractiveInfo.landscapeComponentInfo);
                // Registering the info adds the components but does not open them.
                // setComponentRenderCount opens them once it has been called twice.
                mDWInteractiveInfo.fullScreen = mDWInstance.getVideoContainer().isFullScreen();
                mDWInstance.addInteractiveComponent(mDWInteractiveInfo);
            }
        }
    }

    @Override
    public void onError(int requestType, Object context, DWResponse dwResponse) {
        isGoodsListRequested = false;
        // A 200 status that still fails shows the same tip as an answer with no goods; any other
        // status shows the other message.
        if (dwResponse.httpCode == 200) {
            processError("\u5f53\u524d\u89c6\u9891\u65e0\u5173\u8054\u5b9d\u8d1d!");
        } else {
            processError("\u62b1\u6b49,\u5f53\u524d\u670d\u52a1\u5668\u5f00\u5c0f\u5dee,\u8bf7\u7a0d\u540e\u518d\u8bd5!!");
        }
    }

    @Override
    protected Class<? extends DWComponent> getComponentClass(DWInteractiveObject dwInteractiveObject) {
        // The class does not depend on the object passed in; the goods-list Weex component type is
        // always returned.
        return DWComponentManager.getComponentByType(DWConstant.GOODSLIST_WEEX);
    }

    /**
     * mDWInteractiveInfo must already be set by a successful response, since its fullScreen flag
     * is refreshed here before it is shown.
     */
    public void showInteractiveComponent() {
        if(mDWInstance != null) {
            mDWInteractiveInfo.fullScreen = mDWInstance.getFullScreen();
            hideProgress();
            pauseVideo();
            mDWInstance.showInteractiveComponent(mDWInteractiveInfo);
            isGoodsListShown = true;
        }
    }

    public void hideInteractiveComponent() {
        // Without component info there is nothing to hide, and playback is not resumed either.
        if (mDWInteractiveInfo != null) {
            mDWInstance.hideInteractiveComponent(mDWInteractiveInfo);
            playVideo();
        }
    }

    public void setInteractiveVideoId(long interactiveVideoId) {
        mInteractiveVideoId = interactiveVideoId;
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    /**
     * Runs after a failed or empty response. It hides the progress view and any open components,
     * then shows the tip over the video container.
     */
    public void processError(String tip) {
        hideProgress();
        hideInteractiveComponent();
        // The error view is inflated once and added centred to the video container, starting
        // hidden.
        if(mError == null){
            mError = LayoutInflater.from(mDWInstance.getContext()).inflate(R.layout.search_error, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mDWInstance.getVideoContainer().addView(mError,params);
            mError.setVisibility(View.GONE);
        }
        TextView text = (TextView) mError.findViewById(R.id.search_error_text);
        text.setText(tip);
        // The tip is shown for 1000 ms. If it is already visible, only the text changes and the
        // existing hide timer is left as it is.
        if(mError.getVisibility() != View.VISIBLE){
            mError.setVisibility(View.VISIBLE);
            mError.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mError.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    public void playVideo() {
        // Playback resumes only when the video was in state 1 at tap time and the instance is not
        // full screen. pauseVideo uses the same test, so the pair stays symmetric.
        if (mPrePlayState == 1 && !mDWInstance.getFullScreen()) {
            mDWInstance.getVideoContainer().playVideo();
        }
    }

    public void pauseVideo() {
        if (mPrePlayState == 1 && !mDWInstance.getFullScreen()) {
            mDWInstance.getVideoContainer().pauseVideo(false);
        }
    }

    /**
     * The progress view is inflated and added centred once. bringToFront keeps it above views
     * added to the container later, such as the error tip.
     */
    private void showProgress() {
        if (mProgress == null) {
            mProgress = LayoutInflater.from(mDWInstance.getContext()).inflate(R.layout.search_progress, null);
            TextView text = (TextView) mProgress.findViewById(R.id.progress_text);
            text.setText("请求数据中,请稍后...");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mDWInstance.getVideoContainer().addView(mProgress, params);
        }
        mProgress.setVisibility(View.VISIBLE);
        mProgress.bringToFront();
    }

    private void hideProgress() {
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Tracking calls are dropped silently when the instance has no user-track adapter.
     */
    private void ut(String page, String type, String name, Map<String, String> properties, Map<String, String> params) {
        IDWUserTrackAdapter userTrackAdapter = mDWInstance.getIDWUserTrackAdapter();
        if (userTrackAdapter != null) {
            userTrackAdapter.commit(page, type, name, properties, params);
        }
    }

    /**
     * Destroys the landscape component first, then the portrait one, skipping any that were never
     * created.
     */
    private void destroyComponent(DWInteractiveInfo dwInteractiveInfo) {
        if (dwInteractiveInfo == null) return;
        if (dwInteractiveInfo.landscapeComponentInfo != null && dwInteractiveInfo.landscapeComponentInfo.component != null) {
            dwInteractiveInfo.landscapeComponentInfo.component.destroy();
        }
        if (dwInteractiveInfo.portraitComponentInfo != null && dwInteractiveInfo.portraitComponentInfo.component != null) {
            dwInteractiveInfo.portraitComponentInfo.component.destroy();
        }
    }

    /**
     * Starts at 1, so the first call sees 1 and does nothing and the second call sees 0 and opens
     * the list. Any further call sees a negative value and does nothing, since the counter is
     * never reset.
     */
    private AtomicInteger mCounter = new AtomicInteger(1);
    public void setComponentRenderCount() {
        if (mCounter.getAndDecrement() == 0) {
            showInteractiveComponent();
        }
    }

    /**
     * The info is removed from the instance before its components are destroyed; nothing happens
     * if no successful response was received.
     */
    public void destroy() {
        if (mDWInteractiveInfo != null) {
            mDWInstance.removeInteractiveComponent(mDWInteractiveInfo);
            destroyComponent(mDWInteractiveInfo);
        }
    }
}
