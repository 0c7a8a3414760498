/*
 * Builds the right-hand bar over the video, with a like button, a goods button and two optional
 * custom icon slots, and drives the goods panel and the like toggle from it. The first tap on the
 * goods button sends one network request. A successful response is parsed into GoodsItem objects
 * that feed three DWGoodsListComponent panels (normal, portrait full screen and landscape full
 * screen); all three are added to the container's parent, and each is asked to show itself for the
 * current context.screenType(). Opening the panel pauses the video and saves the prior state in
 * preVideoState, so closing it through back key, error or completion can resume playback. The like
 * button toggles through context.mLikeAdapter behind the likeRequesting guard, and StartEvent and
 * PauseEvent run the same toggle, with their callbacks answered by the like listeners.
 */
package com.taobao.avplayer.playercontrol.goodslist;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWSdkInfo;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.IDWUserTrackAdapter;
import com.taobao.avplayer.IDWVideoLifecycleListener2;
import com.taobao.avplayer.common.IDWBackKeyEvent;
import com.taobao.avplayer.common.IDWLikeListener;
import com.taobao.avplayer.common.IDWNetworkListener;
import com.taobao.avplayer.component.client.DWGoodsListComponent;
import com.taobao.avplayer.core.model.DWRequest;
import com.taobao.avplayer.core.model.DWResponse;
import com.taobao.avplayer.core.protocol.GoodsItem;
import com.taobao.avplayer.event.DWEvent;
import com.taobao.avplayer.event.DWEventCallback;
import com.taobao.avplayer.event.DWEventResult;
import com.taobao.avplayer.event.DWEventSubscriber;
import com.taobao.avplayer.event.basic.PauseEvent;
import com.taobao.avplayer.event.basic.StartEvent;
import com.taobao.avplayer.playercontrol.hiv.DWInteractiveUtils;
import com.taobao.avplayer.playercontrol.hiv.HivUTTracker;
import com.taobao.player.res.R;
import com.taobao.taobaoavsdk.util.AVLog;
import com.taobao.taobaoavsdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsListEntryController implements View.OnClickListener, IDWVideoLifecycleListener2, IDWBackKeyEvent, IDWNetworkListener, DWEventSubscriber<DWEvent>, IDWGoodsListCallback, IDWItemClickCallBack {

    /**
     * Must be non-null: the constructor registers event subscribers on it without a check, and
     * most methods dereference it directly.
     */
    protected DWContext context;

    /**
     * The goods panels, error view and progress view are added to this container's parent, not to
     * the container itself, so the container must already sit inside a ViewGroup when any of them
     * is first added.
     */
    private FrameLayout container;
    // 购物车
    private View bagIcon;
    private TextView bagText;

    // 点赞
    private ImageView appreciateIcon;
    private TextView appreciateText;//点赞数

    // 自定义图标容器
    private LinearLayout llUp;
    private LinearLayout llBottom;


    /**
     * Inflated with no parent and handed out through getView(); whoever receives it decides where
     * it is attached.
     */
    private LinearLayout rootLayout;

    /**
     * Created lazily on first use and reused afterwards.
     */
    private View errorView;
    private View progressView;

    /**
     * Together with requestSent, decides what a goods tap does: request, show the panel again, or
     * show the no-goods toast.
     */
    private boolean goodsListReady = false;
    /**
     * Set before the request is sent and cleared only in onError. After a success or an empty
     * response, later taps never send a new request.
     */
    private boolean requestSent = false;
    /**
     * Reset in closeViewEvent, so the panel expose event is committed once per opening.
     * hasReportedExpose below is never reset, so the icon expose is committed once per controller.
     */
    private boolean exposeCommitted;
    private boolean hasReportedExpose;

    /**
     * A value of -1 means no state has been captured. pauseVideo captures the player state only
     * while it is -1, so opening the panel again keeps the first saved state. playVideo resets it
     * to -1.
     */
    private int preVideoState = -1;

    /**
     * All three panels are built from the same goods list in handleGoodsResponse and stay null
     * until a non-empty result arrives.
     */
    private DWGoodsListComponent portraitComponent;
    private DWGoodsListComponent landscapeComponent;
    private DWGoodsListComponent normalComponent;

    /**
     * initViews runs before the lifecycle listener is registered, so onVideoStart and onVideoPlay
     * always find the views already inflated.
     */
    public GoodsListEntryController(DWContext dwContext, FrameLayout container) {
        this.context = dwContext;
        this.container = container;
        initViews();

        if (context != null && context.getVideo() != null) {
            this.context.getVideo().registerIVideoLifecycleListener(this);
        }

        this.context.registerSubscriber(new StartEvent(), this);
        this.context.registerSubscriber(new PauseEvent(), this);

    }

    /**
     * If the bar should not be shown ahead of time, every button and slot is hidden. Otherwise,
     * visibility comes from updateRightBarVisibility. Custom icons supplied by the context are
     * then inserted, and they make their slot visible again even if it was hidden just before.
     */
    private void initViews() {
        if (context != null) {
            rootLayout = (LinearLayout) LayoutInflater.from(context.getActivity()).inflate(R.layout.dw_goodslist_icon_layout, null, false);

            appreciateIcon = rootLayout.findViewById(R.id.iv_appreciate);
            bagIcon = rootLayout.findViewById(R.id.iv_bag);

            bagText = rootLayout.findViewById(R.id.tv_bag_text);
            appreciateText = rootLayout.findViewById(R.id.tv_appreciate_text);

            llUp = rootLayout.findViewById(R.id.ll_up);
            llBottom = rootLayout.findViewById(R.id.ll_bottom);

            bagIcon.setOnClickListener(this);
            appreciateIcon.setOnClickListener(this);


            bagText.setText("宝贝");

            if (context != null && !this.context.needPredisplayInteractiveRightBar()){
                appreciateIcon.setVisibility(View.GONE);
                appreciateText.setVisibility(View.GONE);

                bagText.setVisibility(View.GONE);
                bagIcon.setVisibility(View.GONE);

                llUp.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);

            } else {
                updateRightBarVisibility();
            }

            // The true argument selects the upper slot's view and layout params. A non-null pair
            // overrides the GONE visibility set above.
            Pair<View, ViewGroup.LayoutParams> upPair = context.getRightIconAndLp(true);
            if (upPair != null) {
                llUp.addView(upPair.first, upPair.second);
                llUp.setVisibility(View.VISIBLE);
            }

            Pair<View, ViewGroup.LayoutParams> bottomPair = context.getRightIconAndLp(false);
            if (bottomPair != null) {
                llBottom.addView(bottomPair.first, bottomPair.second);
                llBottom.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Blocks overlapping like and cancel requests. It is set in likeOrNot and cleared by the early
     * return there or by the success and error handlers of LikeListener and CancelLikeListener.
     */
    private boolean likeRequesting;
    /**
     * A local mirror of the server like state. LoadLikeListener loads it, and later each
     * successful like or cancel moves likeCount by one.
     */
    private boolean liked;
    private int likeCount;

    /**
     * Until this is true, every updateRightBarVisibility call queries the server again. Once it is
     * true, only the pre-like values held by the context are applied.
     */
    private boolean likeInfoLoaded;

    /**
     * 格式化点赞数
     * <p>
     * 0及以下显示“点赞”；超过990000显示“99万+”；超过10000保留一位小数、单位为“万”；其余显示实际数值
     *
     * @return
     */
    private String formatLikeCount(int count) {

        // Worked values: 12345 gives 1.2345, formatted as "1.2" followed by the unit suffix. 10000
        // is not above the strict 10000 boundary, so it prints as "10000". 990001 gives the capped
        // label. 0 or a negative count gives the like label. String.format uses the default
        // locale, so the decimal separator follows it.
        String result = "";

        if (count <= 0) {
            result = "点赞";
        } else if (count > 990000) {
            result = "99万+";
        } else if (count > 10000) {
            result = String.format("%.1f", count / 10000.0f) + "万";
        } else {
            result = String.valueOf(count);
        }
        return result;
    }

    public String type() {
        return "2";
    }

    /**
     * Does nothing unless the context allows interactive content. The icon expose event is
     * committed at most once over the controller's lifetime.
     */
    public void showGoodsListView() {
        if (context.isShowInteractive()) {
            rootLayout.setVisibility(View.VISIBLE);
            updateRightBarVisibility();
            if (!hasReportedExpose) {
                Map<String, String> args = new HashMap<>();
                args.put("interact_object_type", "itemicon");

                commitUT("Page_DWVideo_Button-videoShowInteract", "expose", null, context.getUTParams(), args);
                hasReportedExpose = true;
            }
        }
    }

    /**
     * Makes the bar visible first. Then, for each of the like and goods buttons, it shows or hides
     * both icon and text according to DWInteractiveUtils.shouldShowBiz with that button's three
     * flags. The like button is shown even while its count is still loading.
     */
    private void updateRightBarVisibility() {

        rootLayout.setVisibility(View.VISIBLE);

        //点赞图标 相关
        if (DWInteractiveUtils.shouldShowBiz(context, context.getLikeBtnShown(), context.getLikeBtnFullScreenShown(), context.getOrangeLikeBtnShown())) {
            if (!likeInfoLoaded) {
                // The query is asynchronous. LoadLikeListener fills in the count and icon and sets
                // likeInfoLoaded. If the adapter is absent or the load fails, the label keeps its
                // layout value.
                if (context.mLikeAdapter != null) {
                    //查询是否点赞
                    context.mLikeAdapter.getCountAndStatus(ParseUtils.parseLong(context.getFavorNamespace(context.getVideoId())),
                            context.getVideoId(), new LoadLikeListener());
                }
            } else {
                //重置赞状态
                if (context.getPreLikeSetOrNot()) {
                    // Pre-like values from the context win over the locally loaded state. The icon
                    // and count are taken from getPreLikeOrNot and getPreLikeNum.
                    likeStateApplied = true;
                    Drawable drawable = null;
                    if (context.getPreLikeOrNot()){
                        drawable = ContextCompat.getDrawable(context.getActivity(), R.drawable.dw_hiv_appreciate_light_btn);
                    } else {
                        drawable = ContextCompat.getDrawable(context.getActivity(), R.drawable.dw_hiv_appreciate_btn);
                    }
                    appreciateIcon.setImageDrawable(drawable);
                    appreciateText.setText(formatLikeCount(context.getPreLikeNum()));
                    // Clearing the flag on the context makes these pre-like values apply only
                    // once.
                    context.setPreLikeSetOrNot(false);
                }
            }
            appreciateIcon.setVisibility(View.VISIBLE);
            appreciateText.setVisibility(View.VISIBLE);
        } else {
            appreciateIcon.setVisibility(View.GONE);
            appreciateText.setVisibility(View.GONE);
        }
        //点赞图标 相关 end

        //宝贝列表icon相关
        if (DWInteractiveUtils.shouldShowBiz(context, context.getShowGoodsList(), context.getGoodsListFullScreenShown(), context.getOrangeGoodsListShown())) {
            bagIcon.setVisibility(View.VISIBLE);
            bagText.setVisibility(View.VISIBLE);
        } else {
            bagIcon.setVisibility(View.GONE);
            bagText.setVisibility(View.GONE);
        }
        //宝贝列表icon相关 end

        if (context.getShowCustomIconOrNotList() != null) {
            ArrayList<Boolean> list = context.getShowCustomIconOrNotList();

            if (list.size() > 0 && list.get(0)) {
                llUp.setVisibility(View.VISIBLE);
            } else {
                llUp.setVisibility(View.GONE);
            }

            if (list.size() > 1 && list.get(1)) {
                llBottom.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Forgets the saved video state before closing, and passes false, so the video is not resumed.
     */
    public void hideGoodsListView() {
        rootLayout.setVisibility(View.GONE);
        preVideoState = -1;
        closeViewEvent(false);
    }

    /**
     * 视频播放完成
     */
    public void hideGoodsListViewWhenVideoComplete() {
        // When the bar is meant to be shown ahead of time, it stays up and is only refreshed.
        // Otherwise it is hidden and any open panel is closed without resuming playback.
        if (this.context.needPredisplayInteractiveRightBar()) {
            updateRightBarVisibility();
        } else {
            rootLayout.setVisibility(View.GONE);
            preVideoState = -1;
            closeViewEvent(false);
        }

    }

    /**
     * Sends a like when liked is false and a cancel when it is true. Each branch also commits two
     * button events. The adapter reports back through LikeListener or CancelLikeListener, which
     * clear likeRequesting and update the icon and count.
     */
    public void likeOrNot() {//点赞
        if (likeRequesting || context.mLikeAdapter == null) {
            return;
        }
        likeRequesting = true;

        String videoIdStr = context.getVideoId();
        // The video id must be a non-empty run of digits, because it is parsed as a long.
        // Otherwise a toast is shown and the guard is released so a later tap can try again.
        if (TextUtils.isEmpty(videoIdStr) || !TextUtils.isDigitsOnly(videoIdStr)) {
            context.showToast("未知错误");
            likeRequesting = false;
            return;
        }
        long videoId = Long.parseLong(context.getVideoId());

        // product_type and spm-cnt are copied into the first event of each pair only when
        // non-empty. A null utParams leaves both empty.
        Map<String, String> utParams = context.getUTParams();
        String productType = "";
        String spmCnt = "";
        if (utParams != null) {
            productType = utParams.get("product_type");
            spmCnt = utParams.get("spm-cnt");
        }

        if (!liked) {
            // The spm string is a fixed prefix followed by the follow flags from HivUTTracker.
            String allspm = "tbduanshipin|full_screen" + HivUTTracker.getFollowFlags(context, null).toString();
            context.mLikeAdapter.like(ParseUtils.parseLong(context.getFavorNamespace(context.getVideoId())), videoId, allspm, new LikeListener());
            Map<String, String> trackMap = HivUTTracker.getExtraUTParams(context, null);
            if (!TextUtils.isEmpty(productType)) {
                trackMap.put("product_type", productType);
            }

            if (!TextUtils.isEmpty(spmCnt)) {
                trackMap.put("spm-cnt", spmCnt);
            }

            if (!TextUtils.isEmpty(context.mFrom)) {
                trackMap.put("source", context.mFrom);
            }

          
            HivUTTracker.commitButtonUT(context, "videolikes", trackMap);
            // The second event uses a map from another getExtraUTParams call. The product_type,
            // spm-cnt and source keys are not added to it here.
            trackMap = HivUTTracker.getExtraUTParams(context, null);
          
            HivUTTracker.commitButtonUT(context, "fullInteractDig", trackMap);
        } else {
            context.mLikeAdapter.cancelLike(ParseUtils.parseLong(context.getFavorNamespace(context.getVideoId())), videoId, new CancelLikeListener());
            Map<String, String> trackMap = HivUTTracker.getExtraUTParams(context, null);
            if (!TextUtils.isEmpty(productType)) {
                trackMap.put("product_type", productType);
            }

            if (!TextUtils.isEmpty(spmCnt)) {
                trackMap.put("spm-cnt", spmCnt);
            }

            if (!TextUtils.isEmpty(context.mFrom)) {
                trackMap.put("source", context.mFrom);
            }

          
            HivUTTracker.commitButtonUT(context, "cancelvideolikes", trackMap);

            trackMap = HivUTTracker.getExtraUTParams(context, null);

          
            HivUTTracker.commitButtonUT(context, "fullInteractcancelDig", trackMap);
        }
    }

    /**
     * Every tap on the goods button commits the interact event, whatever the result. A tap on the
     * like button only toggles.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == bagIcon.getId()) {
            if (null != errorView) {
                errorView.setVisibility(View.GONE);
            }
            // The first tap shows the spinner and sends the request. Later taps either show the
            // already built panels again or, when no list became ready, show the no-goods toast
            // without sending another request.
            if (!requestSent) {
                requestSent = true;
                showProgress();
                requestGoodsList();
            } else {
                if (goodsListReady) {
                    showGoodsList();
                } else {
                    showErrorToast("当前视频无关联宝贝!");
                }
            }
            Map<String, String> args = new HashMap<>();
            args.put("interact_object_type", "itemicon");
            args.put("actionResult", "1");
            commitUT("DWVideo", "Button", "videoInteract", context.getUTParams(), args);
        } else if (v.getId() == appreciateIcon.getId()) {
            likeOrNot();
        }
    }

    /**
     * Removes the goods button and its label from rootLayout. Any exception thrown is swallowed.
     */
    public void hideGoodsIconForNoGoods() {
        try {
            if (null != rootLayout && null != bagText) {
                rootLayout.removeView(bagText);
            }
            if (null != rootLayout && null != bagIcon) {
                rootLayout.removeView(bagIcon);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * No response class is set, and handleGoodsResponse reads the raw JSONObject in response.data.
     * The answer returns through this controller's onSuccess or onError.
     */
    private void requestGoodsList() {

        DWRequest request = new DWRequest();
        request.responseClass = null;

        request.apiName = "mtop.mediaplatform.interactive.video.itemlistsimple";
        request.apiVersion = "1.0";

        request.paramMap = new HashMap<>();
        request.paramMap.put("from", context.mFrom);
        request.paramMap.put("userId", Long.toString(context.mUserId));
        request.paramMap.put("sdkVersion", DWSdkInfo.VERSION);
        request.paramMap.put("interactiveVideoId", Long.toString(context.mInteractiveId));
        request.paramMap.put("contentId", context.mContentId);

        context.mNetworkAdapter.sendRequest(this, request);
    }

    @Override
    public void onSuccess(DWResponse response) {
        handleGoodsResponse(response);
    }

    /**
     * An absent response, or data with no keys, counts as no goods. Otherwise each entry of the
     * "result" array becomes one GoodsItem. For example, three entries give a list of three that
     * all three panels share. Because requestSent stays true after an empty result, later taps
     * show the toast without asking again.
     */
    private void handleGoodsResponse(DWResponse response) {
        if (response == null || response.data == null || response.data.length() <= 0) {
            showErrorToast("当前视频无关联宝贝!");
            return;
        }

        JSONArray items = null;
        JSONObject resData = response.data;
        JSONObject res = resData;

        if (res != null) {

            items = res.optJSONArray("result") == null ? null : res.optJSONArray("result");

            if (items != null && items.length() != 0) {

                int count = items.length();

                List<GoodsItem> goods = new ArrayList<GoodsItem>(count);
                for (int i = 0; i < count; i++) {

                    GoodsItem item = new GoodsItem(items.optJSONObject(i));

                    goods.add(item);
                }

                // Each panel receives this controller as both item-click and goods-list callback,
                // so addCart, openDetail and closeViewEvent arrive here.
                normalComponent = new DWGoodsListComponent(context, goods, false, false, DWVideoScreenType.NORMAL, this);
                normalComponent.setGoodsListCallback(this);

                portraitComponent = new DWGoodsListComponent(context, goods, false, false, DWVideoScreenType.PORTRAIT_FULL_SCREEN, this);
                portraitComponent.setGoodsListCallback(this);

                landscapeComponent = new DWGoodsListComponent(context, goods, false, false, DWVideoScreenType.LANDSCAPE_FULL_SCREEN, this);
                landscapeComponent.setGoodsListCallback(this);

                normalComponent.renderView();
                landscapeComponent.renderView();
                portraitComponent.renderView();

                // The panels are added to the container's parent as full-size siblings, then shown
                // at once, because this response was triggered by a tap.
                addViewToContainer(normalComponent.getView()); //add view to container
                addViewToContainer(portraitComponent.getView()); //add view to container
                addViewToContainer(landscapeComponent.getView());
                showGoodsList();

            } else {
                showErrorToast("当前视频无关联宝贝!");
            }

            return;
        }
    }

    /**
     * Existing layout params are reused but forced to centered MATCH_PARENT in both directions.
     * Missing params are created the same way.
     */
    private void addViewToContainer(View view) {
        if (view != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

            ((ViewGroup) container.getParent()).addView(view, lp);
        }
    }

    /**
     * Clears requestSent, so the next tap sends a fresh request. An HTTP 200 error is reported as
     * no goods, and any other code as a server failure.
     */
    @Override
    public void onError(DWResponse response) {
        requestSent = false;
        if (response.httpCode == 200) {
            showErrorToast("当前视频无关联宝贝!");
        } else {
            showErrorToast("抱歉,当前服务器开小差,请稍后再试!!");
        }
    }

    /**
     * Hides the spinner and pauses the video, saving its state, before showing the panels. It then
     * registers for the back key, so onBackKeyDown can close the panels.
     */
    private void showGoodsList() {

        if (context != null) {
            hideProgress();

            pauseVideo();

            if (null != landscapeComponent && null != normalComponent || null != portraitComponent) {
                landscapeComponent.showComponentView(context.screenType());
                normalComponent.showComponentView(context.screenType());
                portraitComponent.showComponentView(context.screenType());
            }


            if (context != null && null != context.mUTAdapter && !exposeCommitted) {
                context.mUTAdapter.commit("Page_DWVideo_Button-videoShowInteract", "expose", null, context.getUTParams(), null);
                exposeCommitted = true;
            }

            goodsListReady = true;

            if (context != null) {
                context.registerKeyBackEventListener(this);
            }
        }
    }

    /**
     * Closes any panels and passes true, so a video paused by opening them resumes.
     */
    private void showErrorToast(String info) {
        hideProgress();
        closeViewEvent(true);

        // The error view is created once, centered in the container's parent, and reused.
        if (errorView == null) {
            errorView = LayoutInflater.from(context.getActivity()).inflate(R.layout.search_error, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            ((ViewGroup) container.getParent()).addView(errorView, lp);
            errorView.setVisibility(View.GONE);

            ((TextView) errorView.findViewById(R.id.search_error_text)).setText(info);
        }
        // Shows the view for 1000 ms. A call made while it is already visible does not restart the
        // timer.
        if (errorView.getVisibility() != View.VISIBLE) {
            errorView.setVisibility(View.VISIBLE);
            errorView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    errorView.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    /**
     * Resumes only when the state saved by pauseVideo was 1, then always clears the saved state.
     */
    public void playVideo() {
        if (preVideoState == 1) {
            context.getVideo().playVideo();
        }
        preVideoState = -1;
    }

    /**
     * The state is read once per opening. The video is paused only if that saved state is 1 and
     * the current state is not 2.
     */
    public void pauseVideo() {
        if (preVideoState == -1) {
            preVideoState = context.getVideo().getVideoState();
        }
        if (preVideoState == 1 && context.getVideo().getVideoState() != 2)
            context.getVideo().pauseVideo();
    }


    /**
     * bringToFront keeps the spinner drawn above sibling views in the container's parent,
     * including goods panels added earlier.
     */
    private void showProgress() {
        if (progressView == null) {
            progressView = LayoutInflater.from(context.getActivity()).inflate(R.layout.search_progress, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            ((ViewGroup) container.getParent()).addView(progressView, lp);
        }
        progressView.setVisibility(View.VISIBLE);
        progressView.bringToFront();
    }


    private void hideProgress() {
        if (progressView != null)
            progressView.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the context has no tracking adapter.
     */
    private void commitUT(String pageName, String action, String actionResult, Map<String, String> utParams, Map<String, String> args) {
        IDWUserTrackAdapter utAdapter = context.mUTAdapter;
        if (utAdapter != null) {
            utAdapter.commit(pageName, action, actionResult, utParams, args);
        }
    }

    /**
     * Hides all three panels and allows the next opening to commit its expose event again. A true
     * flag makes it call playVideo, which resumes only a video that was playing (state 1). It
     * always unregisters from back-key events.
     */
    @Override
    public void closeViewEvent(boolean pauseVideoFlag) {
        if (null != landscapeComponent && null != portraitComponent || null != normalComponent) {
            landscapeComponent.hideComponentView();
            portraitComponent.hideComponentView();
            normalComponent.hideComponentView();
        }

        exposeCommitted = false;
        if (pauseVideoFlag)
            playVideo();

        if (context != null) {
            context.unregisterKeyBackEventListener(this);
        }
    }

    /**
     * Destroys only the panels that were built. Listeners and subscriptions registered in the
     * constructor are left in place.
     */
    public void destroy() {
        if (null != normalComponent) {
            normalComponent.destroy();
        }
        if (null != portraitComponent) {
            portraitComponent.destroy();
        }
        if (null != landscapeComponent) {
            landscapeComponent.destroy();
        }
    }

    /**
     * Consumes the back key only while a panel is showing. Closing with true resumes the video.
     */
    @Override
    public boolean onBackKeyDown(KeyEvent event) {
        boolean isShowing = isGoodsListShowing();
        if (isShowing) {
            closeViewEvent(true);
        }
        return isShowing;
    }

    /**
     * The like query is retried here if it has not loaded yet.
     */
    @Override
    public void onVideoStart() {
        updateRightBarVisibility();
    }

    @Override
    public void onVideoPause(boolean fromUser) {
    }

    @Override
    public void onVideoPlay() {
        updateRightBarVisibility();
    }

    @Override
    public void onVideoSeekTo(int currentPosition) {
    }

    @Override
    public void onVideoPrepared(Object player) {

    }

    @Override
    public void onVideoError(Object arg0, int arg1, int arg2) {

    }

    @Override
    public void onVideoInfo(Object obj, long fromPosition, long toPosition, long timeInterval, Object obj2) {


    }

    /**
     * Closes an open panel without resuming, since playback has ended.
     */
    @Override
    public void onVideoComplete() {
        if (isGoodsListShowing())
            closeViewEvent(false);
    }

    @Override
    public void onVideoClose() {
    }

    /**
     * Asks the panels to show for the new screen type, then recomputes the like and goods buttons.
     * Custom slots are hidden in either full-screen mode. In other modes, a slot comes back only
     * if the context still supplies its view; this path does not consult
     * getShowCustomIconOrNotList.
     */
    @Override
    public void onVideoScreenChanged(DWVideoScreenType currentType) {
        if (isGoodsListShowing()) {
            landscapeComponent.showComponentView(context.screenType());
            normalComponent.showComponentView(context.screenType());
            portraitComponent.showComponentView(context.screenType());
        }


        if (!DWInteractiveUtils.shouldShowBiz(context, context.getLikeBtnShown(), context.getLikeBtnFullScreenShown(), context.getOrangeLikeBtnShown())) {
            appreciateIcon.setVisibility(View.GONE);
            appreciateText.setVisibility(View.GONE);
        } else {
            appreciateIcon.setVisibility(View.VISIBLE);
            appreciateText.setVisibility(View.VISIBLE);
        }

        //宝贝列表icon相关
        if (!DWInteractiveUtils.shouldShowBiz(context, context.getShowGoodsList(), context.getGoodsListFullScreenShown(), context.getOrangeGoodsListShown())) {
            bagIcon.setVisibility(View.GONE);
            bagText.setVisibility(View.GONE);
        } else {
            bagIcon.setVisibility(View.VISIBLE);
            bagText.setVisibility(View.VISIBLE);
        }


        if (DWVideoScreenType.LANDSCAPE_FULL_SCREEN == currentType
                || DWVideoScreenType.PORTRAIT_FULL_SCREEN == currentType) {
            if (null != llBottom) {
                llBottom.setVisibility(View.GONE);
            }

            if (null != llUp) {
                llUp.setVisibility(View.GONE);
            }

        } else {
            if (null != this.llBottom && null != context.getRightIconAndLp(false)) {
                llBottom.setVisibility(View.VISIBLE);
            }

            if (null != llUp && null != context.getRightIconAndLp(true)) {
                llUp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns false until a non-empty goods result has created all three panels.
     */
    public boolean isGoodsListShowing() {
        return null != normalComponent && null != portraitComponent && null != landscapeComponent
                && (normalComponent.isShowing() || portraitComponent.isShowing() | landscapeComponent.isShowing());
    }

    @Override
    public void onVideoProgressChanged(int currentPosition, int allDuration, int percent) {

    }

    /**
     * Passes the item id to the event adapter for adding to the cart, then commits an add-to-cart
     * tracking event if tracking exists.
     */
    @Override
    public void addCart(String itemId, boolean isSelect) {
        Map<String, String> args = new HashMap<>();
        args.put("itemId", itemId);
        if (this.context.getDWEventAdapter() != null) {
            this.context.getDWEventAdapter().addCart(context, this, args);
        }


        if (context.mUTAdapter != null) {
            HashMap<String, String> utParams = new HashMap<>();
            utParams.put("interact_object_type", "itemicon");
            utParams.put("item_id", itemId);
            utParams.put("actionResult", "1");
            context.mUTAdapter.commit("DWVideo", "Button", "videoAddInCart", context.getUTParams(), utParams);
        }


    }

    /**
     * Opens the item link through the event adapter, then records a detail event with the item id.
     */
    @Override
    public void openDetail(String currentLink, String itemId, boolean isSelect) {
        if (this.context.getDWEventAdapter() != null) {
            this.context.getDWEventAdapter().openUrl(currentLink);
        }


        if (context.mUTAdapter != null) {
            HashMap<String, String> utParams = new HashMap<>();
            utParams.put("interact_object_type", "itemicon");
            utParams.put("item_id", itemId);
            context.mUTAdapter.commit("DWVideo", "Button", "videoGoDetail", context.getUTParams(), utParams);
        }

    }

    @Override
    public void loadMore() {

    }

    /**
     * Expects an object keyed by the video id, which holds an object keyed by the favor namespace,
     * with "link" and "count" fields. If parsing fails, the error is logged and the previous
     * values are still shown and marked loaded. A non-JSONObject result changes nothing, so the
     * query repeats on the next refresh.
     */
    private class LoadLikeListener implements IDWLikeListener {//加载点赞数

        @Override
        public void onSuccess(Object o) {
            if (o != null && o instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) o;
                try {
                    JSONObject item = jsonObject.getJSONObject(String.valueOf(context.getVideoId())).getJSONObject(context.getFavorNamespace(context.getVideoId()));
                    liked = item.getBoolean("link");
                    likeCount = item.getInt("count");
                } catch (Throwable e) {
                  AVLog.e(e.toString());
                }
                appreciateText.setText(formatLikeCount(likeCount));
                appreciateIcon.setImageResource(liked ? R.drawable.dw_hiv_appreciate_light_btn : R.drawable.dw_hiv_appreciate_btn);
                likeInfoLoaded = true;
            }
        }

        @Override
        public void onError(String s) {

        }
    }

    /**
     * Increments the local count instead of reloading it. Any callback stored from a StartEvent is
     * answered once and then cleared.
     */
    private class LikeListener implements IDWLikeListener {

        @Override
        public void onSuccess(Object o) {
            likeRequesting = false;
            liked = true;
            likeStateApplied = true;
            Drawable drawable = ContextCompat.getDrawable(context.getActivity(), R.drawable.dw_hiv_appreciate_light_btn);

            appreciateIcon.setImageDrawable(drawable);
            likeCount++;
            appreciateText.setText(formatLikeCount(likeCount));
            if (likeCallback != null) {
                likeCallback.onEventComplete(DWEventResult.SUCCESS, GoodsListEntryController.this);
                likeCallback = null;
            }
        }

        @Override
        public void onError(String s) {
            likeRequesting = false;
            if (likeCallback != null) {
                likeCallback.onEventException(GoodsListEntryController.this);
                likeCallback = null;
            }
        }
    }

    /**
     * Decrements the local count. For example, going from 1 to 0 shows the like label again. Any
     * callback stored from a PauseEvent is answered once and then cleared.
     */
    private class CancelLikeListener implements IDWLikeListener {

        @Override
        public void onSuccess(Object o) {
            likeRequesting = false;
            liked = false;
            likeStateApplied = false;
            Drawable drawable = ContextCompat.getDrawable(context.getActivity(), R.drawable.dw_hiv_appreciate_btn);

            likeCount--;
            appreciateText.setText(formatLikeCount(likeCount));
            appreciateIcon.setImageDrawable(drawable);

            if (cancelLikeCallback != null) {
                cancelLikeCallback.onEventComplete(DWEventResult.SUCCESS, GoodsListEntryController.this);
                cancelLikeCallback = null;
            }
        }

        @Override
        public void onError(String s) {
            likeRequesting = false;
            if (cancelLikeCallback != null) {
                cancelLikeCallback.onEventException(GoodsListEntryController.this);
                cancelLikeCallback = null;
            }
        }
    }

    public int getPreVideoState() {
        return preVideoState;
    }

    public View getView() {
        return rootLayout;
    }

    /**
     * Set by handleEvent and consumed by the matching like listener, which clears it after
     * answering.
     */
    private DWEventCallback<DWEventResult> likeCallback;
    private DWEventCallback<DWEventResult> cancelLikeCallback;

    private boolean likeStateApplied = false;//为应用态

    /**
     * StartEvent stores likeCallback and PauseEvent stores cancelLikeCallback. likeOrNot then
     * picks like or cancel from liked, not from the event type. If likeOrNot returns early, the
     * stored callback waits for a later request to finish.
     */
    @Override
    public void handleEvent(DWEvent dwEvent, DWEventCallback dwEventCallback) {
        if (dwEvent instanceof StartEvent) {
            likeCallback = dwEventCallback;
        } else if (dwEvent instanceof PauseEvent) {
            cancelLikeCallback = dwEventCallback;
        }
        likeOrNot();
    }
}
