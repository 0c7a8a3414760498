/*
 * Adds a small goods button with a red dot to the player's control bar. On a tap it fetches the
 * video's related goods from a network API, builds a portrait and a landscape component for the
 * first returned entry, and registers them with the DWInstance. The reply arrives in onSuccess,
 * which parses it into videoObject, or in onError. Failures show a short-lived error view and
 * clear requesting, so the next tap retries. The component appears through
 * setComponentRenderCount, which pauses the video if it was playing at tap time. Hiding it, by
 * back key or error, resumes play.
 */
package com.taobao.avplayer.interactive.goodslist;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWUserTrackAdapter;
import com.taobao.avplayer.SdkInfo;
import com.taobao.avplayer.common.IDWNetworkListener;
import com.taobao.avplayer.constants.PageTypes;
import com.taobao.avplayer.constants.StatusBarUtils;
import com.taobao.avplayer.core.IDWActivityListener;
import com.taobao.avplayer.core.component.ComponentRegistry;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.model.DWRequest;
import com.taobao.avplayer.core.model.DWResponse;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.avplayer.core.protocol.DWTimelineObject;
import com.taobao.avplayer.core.protocol.InteractiveProtocolParser;
import com.taobao.avplayer.interactive.DWInteractiveType;
import com.taobao.avplayer.interactive.InteractiveBase;
import com.taobao.avplayer.interactive.InteractiveItem;
import com.taobao.avplayer.util.ApkDebugChecker;
import com.taobao.avplayer.util.DensityUtils;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.ju.android.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class GoodsListInteractive extends InteractiveBase implements View.OnClickListener, IDWNetworkListener, IDWActivityListener {

    private RelativeLayout goodsListView;
    /**
     * Stays -1 until setInteractiveVideoId is called, and buildExtendParams sends it as a string,
     * so "-1" goes out when it is unset.
     */
    private long interactiveVideoId = -1;
    private InteractiveItem goodsItem;
    private TextView goodsText;
    /**
     * Package-private so ErrorViewHider can reach it, and created by the first processError call.
     */
    View errorView;
    public static final String DW_GOODS = "\u5b9d\u8d1d"; //宝贝
    private ImageView redDot;
    private String videoId,videoUrl;
    /**
     * Set once the component has been shown. While requesting is also true, later taps reopen the
     * component instead of requesting again.
     */
    private boolean interactiveShown = false;
    private boolean requesting = false;
    // 存储视频播放状态,1播放
    private int playState = -1;
    /**
     * Starts at 1, so setComponentRenderCount sees 1, then 0, then negative values, and shows the
     * component only on its second call.
     */
    private AtomicInteger renderCount = new AtomicInteger(1);


    // 进度条
    private View progressView;

    public GoodsListInteractive(DWInstance dwInstance) {
        super(dwInstance);
        // The button is built here, so the instance and its video container must already exist
        // when this object is constructed.
        initView();
    }

    private void initView() {
        // Without a video container the method stops here, leaving goodsListView, goodsText and
        // redDot null.
        if (instance == null || instance.getVideoContainer() == null) {
            return;
        }

        goodsListView = new RelativeLayout(instance.getContext());
        goodsListView.setOnClickListener(this);
        goodsListView.setVisibility(View.GONE);

        goodsText = new TextView(instance.getContext());
        goodsText.setText(DW_GOODS);
        goodsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        goodsText.setGravity(Gravity.CENTER);
        goodsText.setBackgroundResource(R.drawable.dw_goodslist_background);
        goodsText.setTextColor(Color.WHITE);

        redDot = new ImageView(instance.getContext());
        redDot.setBackgroundResource(R.drawable.dw_goodslist_reddot);

        // If the controller holder or its parent layout is missing, the views are built but never
        // attached and no exposure event is sent.
        if (instance != null && instance.getVideoContainer() != null && instance.getVideoContainer().getPlayControllerHolder() != null) {
            View play_controller = instance.getVideoContainer().getPlayControllerHolder().parentLayout;

            if (play_controller != null && goodsListView != null) {
                // The button is 32 by 36 dp. The 28 by 18 dp label is centred in it, spanning 2 to
                // 30 dp across and 9 to 27 dp down. The 8 dp dot spans 24 to 32 across and 5 to 13
                // down, which puts it over the label's upper right corner.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(StatusBarUtils.dip2px(instance.getContext(), 28), DensityUtils.dip2px(instance.getContext(), 18));
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                goodsListView.addView(goodsText, lp);

                RelativeLayout.LayoutParams lpRedDot = new RelativeLayout.LayoutParams(StatusBarUtils.dip2px(instance.getContext(), 8), DensityUtils.dip2px(instance.getContext(), 8));
                lpRedDot.topMargin = StatusBarUtils.dip2px(instance.getContext(), 5);
                lpRedDot.leftMargin = StatusBarUtils.dip2px(instance.getContext(), 24);
                goodsListView.addView(redDot, lpRedDot);

                LinearLayout layoutContainr = (LinearLayout) play_controller.findViewById(R.id.video_controller_play_layout);
                LinearLayout.LayoutParams lpLayoutContainer = new LinearLayout.LayoutParams(StatusBarUtils.dip2px(instance.getContext(), 32), DensityUtils.dip2px(instance.getContext(), 36));
                // Video mode 1 gives the button an 8 dp right margin, and any other mode gives it
                // a 10 dp left margin.
                if (instance.getVideoMode() == 1) {
                    lpLayoutContainer.setMargins(0, 0, StatusBarUtils.dip2px(instance.getContext(), 8), 0);
                } else {
                    lpLayoutContainer.setMargins(StatusBarUtils.dip2px(instance.getContext(), 10), 0, 0, 0);

                }
                // The button goes just before the layout's last child, so children A, B, C become
                // A, B, button, C. A missing or empty layout gets no button.
                if (layoutContainr != null && layoutContainr.getChildCount() > 0) {
                    layoutContainr.addView(goodsListView, layoutContainr.getChildCount() - 1, lpLayoutContainer);
                }

                //论闪/宝贝按钮
                Map<String, String> utParams = new HashMap<String, String>();
                utParams.put("interact_object_type", "itemicon");
                // The exposure event is sent whenever the controller layout exists, even if the
                // button was not inserted.
                commitTrack("Page_DWVideo_Button-videoShowInteract", "expose", null, instance.getUTParams(), utParams);
            }
        }
    }

    @Override
    public String type() {
        // This value is the key under which the parsed response holds this feature's entries.
        return "2";
    }


    public void showGoodsListView() {
        goodsListView.setVisibility(View.VISIBLE);
    }

    public void hideGoodsListView() {
        goodsListView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == goodsListView.getId()) {

            // The red dot is cleared on the first tap, and nothing in this class shows it again.
            if (redDot != null && redDot.getVisibility() == View.VISIBLE) {
                redDot.setVisibility(View.GONE);
            }
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            // Captured at tap time, and playVideo and pauseVideo act only when it was 1.
            playState = instance.getVideoContainer().getPlayState();
            // requesting is cleared only on an error. After a success, later taps only reopen the
            // component, and a failure lets the next tap retry.
            if (!requesting) {
                requesting = true;
                requestGoodsList();
                showProgress();
            } else {
                // While a request is in flight interactiveShown is still false, so taps in that
                // window only send tracking.
                if (interactiveShown) {
                    showInteractiveComponent();
                }
            }

            //宝贝按钮 点击事件
            Map<String, String> utParams = new HashMap<String, String>();
            utParams.put("interact_object_type", "itemicon");
            utParams.put("actionResult", "1");
            // Tracked on every tap, whichever branch ran.
            commitTrack("DWVideo", "Button", "videoInteract", instance.getUTParams(), utParams);
        }
    }

    private void requestGoodsList(){
        // Because this object is passed as the listener, the reply comes back through onSuccess or
        // onError.
        DWRequest request = new DWRequest();
        request.responseClass = null;
        request.apiName = "mtop.mediaplatform.algorithm.ringSearch";
        request.apiVersion = "1.0";
        request.paramMap = new HashMap<String, String>();
        request.paramMap.put("from",instance.getFrom());
        request.paramMap.put("userId",Long.toString(instance.getUserId()));
        request.paramMap.put("sdkVersion", SdkInfo.VERSION);
        request.paramMap.put("extendParams",buildExtendParams());
        instance.sendRequest(request,this);
    }

    /**
     * The position fields are fixed "0" strings and ringSearchType is "2". The video fields come
     * from the setters, so they must be set before the tap to be included.
     */
    private String buildExtendParams(){
        JSONObject ext = new JSONObject();
        ext.put("ms","0");
        ext.put("x","0");
        ext.put("y","0");
        ext.put("w","0");
        ext.put("h","0");
        ext.put("ringSearchType","2");
        ext.put("videoUrl",videoUrl);
        ext.put("videoId",videoId);
        ext.put("interactiveVideoId",Long.toString(interactiveVideoId));
        // The JSON is logged only in debuggable builds.
        if (ApkDebugChecker.isApkDebuggable()) {
        	DWLogUtils.d("dw", "buildExtendParams: " + ext.toJSONString());
        }

        return ext.toJSONString();
    }

    @Override
    public void onSuccess(int id, Object instance, DWResponse response) {
       handleResponse(response);
    }

    private void handleResponse(DWResponse response) {
        // This replaces any earlier videoObject, and createComponent reads the JS template from
        // the new one.
        videoObject = InteractiveProtocolParser.parser(response);
        // A null parse and an empty entry list both clear requesting before showing the error, so
        // the next tap sends a fresh request.
        if (videoObject == null) {
            requesting = false;
            processError("\u5f53\u524d\u89c6\u9891\u65e0\u5173\u8054\u5b9d\u8d1d!");
            return;
        }
        // A fresh item is made on every successful reply, before the entry list is checked.
        goodsItem = new InteractiveItem();
        goodsItem.interactiveType = DWInteractiveType.GOODSLIST;
        JSONArray items = videoObject.getInteractive(type());
        if (items == null || items.isEmpty()) {
            requesting = false;
            processError("\u5f53\u524d\u89c6\u9891\u65e0\u5173\u8054\u5b9d\u8d1d!");
        } else {
            // Only the first entry is used.
            DWTimelineObject timelineObject = new DWTimelineObject((JSONObject) items.get(0));
            // Both modes come from the same entry. bindComponents then reads both components, so
            // the entry needs a portrait and a landscape mode.
            goodsItem.portraitComponentInfo = createComponentInfo(timelineObject, true);
            goodsItem.landscapeComponentInfo = createComponentInfo(timelineObject, false);
            bindComponents(goodsItem.portraitComponentInfo, goodsItem.landscapeComponentInfo);
            // The item is added but not shown; showing waits for setComponentRenderCount.
            goodsItem.fullScreen = instance.getVideoContainer().isFullScreen();
            instance.addInteractiveComponent(goodsItem);
        }
    }

    @Override
    public void onError(int id, Object instance, DWResponse response) {
        requesting = false;
        // HTTP 200 on a failed call selects the first message, and any other code, such as 500,
        // selects the second.
        if (response.httpCode == 200) {
            processError("当前视频无关联宝贝!");
        } else {
            processError("抱歉,当前服务器开小差,请稍后再试!!");
        }
    }

    public void setInteractiveVideoId(long id) {
        interactiveVideoId = id;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    protected Class<? extends DWComponent> getComponentClass(DWInteractiveObject obj) {
        // Every component made here uses the registered goods-list class, whatever the object
        // holds.
        return ComponentRegistry.getComponentByType(PageTypes.GOODSLIST_WEEX);
    }

    public void showInteractiveComponent() {
        if (instance != null) {
            // Needs goodsItem, so a reply must have been handled. The progress view is hidden and
            // play paused before the item is shown.
            goodsItem.fullScreen = instance.getFullScreen();
            hideProgress();
            pauseVideo();
            instance.showInteractiveComponent(goodsItem);
            interactiveShown = true;
        }
    }

    public void hideInteractiveComponent() {
        // Does nothing before the first reply. Otherwise it hides the item and resumes play under
        // the same condition pauseVideo checks.
        if (goodsItem != null) {
            instance.hideInteractiveComponent(goodsItem);
            playVideo();
        }
    }

    /**
     * The error view is built once, and later calls reuse that view; its text is set on every call.
     */
    public void processError(String reason) {
        hideProgress();
        // Hiding the component here can also resume play through playVideo.
        hideInteractiveComponent();
        if (errorView == null) {
            errorView = LayoutInflater.from(instance.getContext()).inflate(R.layout.search_error, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.CENTER;
            instance.getVideoContainer().addView(errorView, layoutParams);
            // Added hidden, so the visibility check below starts from GONE.
            errorView.setVisibility(View.GONE);
        }
        TextView text = (TextView) errorView.findViewById(R.id.search_error_text);
        text.setText(reason);
        // A second error while the view is still up only swaps the text, and the first scheduled
        // hider still hides it. For example, errors at 0 ms and 600 ms both disappear at 1000 ms.
        if (errorView.getVisibility() != View.VISIBLE) {
            errorView.setVisibility(View.VISIBLE);
            errorView.postDelayed(new ErrorViewHider(this), 1000);
        }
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both components get the key even if the first consumed it. If either consumed it, the
        // component is hidden and play may resume.
        boolean dispatched = false;
        if (goodsItem != null && goodsItem.portraitComponentInfo != null
                && goodsItem.portraitComponentInfo.component != null) {
            dispatched = goodsItem.portraitComponentInfo.component.onKeyDown(keyCode, event);
        }

        if (goodsItem != null && goodsItem.landscapeComponentInfo != null
                && goodsItem.landscapeComponentInfo.component != null) {
            dispatched |= goodsItem.landscapeComponentInfo.component.onKeyDown(keyCode, event);
        }

        if (dispatched) {
            hideInteractiveComponent();
        }
        return dispatched;
    }

    /**
     * 继续播放视频
     */
    public void playVideo() {
        // Resumes only if the tap found play state 1 and the player is not in full screen, the
        // same test pauseVideo uses, so a pause here is always matched by a resume.
        if (playState == 1 && !instance.getFullScreen()) {
            instance.getVideoContainer().playVideo();
        }
    }

    /**
     * 暂停播放视频
     */
    public void pauseVideo() {
        if (playState == 1 && !instance.getFullScreen()) {
            instance.getVideoContainer().pauseVideo(false);
        }
    }

    private void showProgress() {
        // Inflated and added to the container once. Later calls make it visible again and raise it
        // above its siblings.
        if (progressView == null) {
            progressView = LayoutInflater.from(instance.getContext()).inflate(R.layout.search_progress, null);
            ((TextView) progressView.findViewById(R.id.progress_text)).setText("\u8bf7\u6c42\u6570\u636e\u4e2d,\u8bf7\u7a0d\u540e..."); //请求数据中,请稍后...
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            instance.getVideoContainer().addView(progressView, lp);
        }
        progressView.setVisibility(View.VISIBLE);
        progressView.bringToFront();
    }

    private void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    private void commitTrack(String page, String event,String arg1,Map<String, String> utArgMap,Map<String, String> izArgMap) {
        IDWUserTrackAdapter trackAdapter = instance.getIDWUserTrackAdapter();
        // Tracking is skipped when no adapter is set.
        if (trackAdapter != null) {
            trackAdapter.commit(page, event, arg1, utArgMap, izArgMap);
        }

    }

    private void destroyComponents(InteractiveItem item) {
        // The landscape component is destroyed before the portrait one, and each is checked for
        // null on its own.
        if (item != null && item.landscapeComponentInfo != null && item.landscapeComponentInfo.component != null) {
            item.landscapeComponentInfo.component.destroy();
        }
        if (item != null && item.portraitComponentInfo != null && item.portraitComponentInfo.component != null) {
            item.portraitComponentInfo.component.destroy();
        }
    }

    public void setComponentRenderCount() {
        // The component is shown only when the value before the decrement is 0, which is the
        // second call. Calls after that do nothing.
        if(renderCount.getAndDecrement() == 0){
            showInteractiveComponent();
        }
    }

    public void destroy(){
        // Removes the item from the instance before destroying its components, and does nothing
        // before a reply has been handled.
        if (goodsItem != null) {
            instance.removeInteractiveComponent(goodsItem);
            destroyComponents(goodsItem);
        }
    }

}
