/*
 * Shows the lower part of an item's detail page as a native list, with an inline video player and
 * a web-page fallback. Parameters arrive through the fragment arguments in onCreate. onCreateView
 * builds a DetailListView inside the jhs_root frame, and onActivityCreated fires the description
 * request, whose callbacks go to BottomDescDataListener. From onCreate to onDestroy the fragment
 * stays subscribed to event 29909 to start videos the user asked for. It shares mVideoManager and
 * lvNativeDesc with BottomDescScrollListener, which switches the video between inline and mini
 * display as the list scrolls.
 */
package com.taobao.ju.android.detail.fragment;


import com.taobao.ju.android.detail.R;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.DescViewAdapter;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailResult;
import com.taobao.android.detail.sdk.event.basic.VideoPlayEvent;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.desc.DescRequestClient;
import com.taobao.android.detail.sdk.request.desc.DescRequestListener;
import com.taobao.android.detail.sdk.request.desc.DescRequestParam;
import com.taobao.android.detail.sdk.structure.desc.DescContainer;
import com.taobao.android.detail.sdk.structure.desc.DescRecommendStructure;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.detail.adapter.DetailDescViewAdapter;
import com.taobao.ju.android.detail.holder.DescFloatingView;
import com.taobao.ju.android.detail.model.desc.ItemDescParam;
import com.taobao.ju.android.detail.request.DescRecommendRequestClient;
import com.taobao.ju.android.detail.request.DetailRequestParams;
import com.taobao.ju.android.detail.video.ListVideoController;
import com.taobao.ju.android.detail.widget.DetailListView;
import com.taobao.ju.android.h5.model.wvprops.SimpleWindVaneProps;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.global.SDKConfig;

/**
 * 详情底部Fragment。封装了客户端渲染详情和爬详情
 */
public class BottomDescFragment extends JuFragment implements EventSubscriber {
    public static final String ITEM_DESC_PARAM = "item_desc_param";
    public static final String TAG = BottomDescFragment.class.getSimpleName();
    /**
     * Tag for the web fallback fragment added in degradeH5Desc, derived from the class name so it
     * cannot clash with TAG.
     */
    private final String TAG_DEGRADE = TAG + "_Degrade";
    DescViewAdapter mDescRecyleEngine;
    FrameLayout mFlContainer;
    private TextView mGotoPc;
    private DescFloatingView mFloatingViewHolder;

    /**
     * Starts as an empty parameter object, so requestDesc still has something to read when the
     * fragment is created without arguments.
     */
    ItemDescParam mDescParam = new ItemDescParam();
    DetailListView lvNativeDesc = null;
    DetailDescViewAdapter mDescAdapter = null;
    DescContainer mDescStructure = null;

    /**
     * Injected through setViewVideoManager; it stays null when nobody calls it, and every use
     * below checks for that.
     */
    ListVideoController mVideoManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Replaces the default with whatever the bundle holds under ITEM_DESC_PARAM.
            mDescParam = (ItemDescParam) args.getSerializable(ITEM_DESC_PARAM);
        }
        // Registers for the video-play event id; the matching unregister is in onDestroy, so
        // events only reach this fragment while it exists.
        EventCenter.getInstance(getActivity()).register(29909, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jhs_detail_bottom_desc, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mFlContainer = (FrameLayout) view.findViewById(R.id.jhs_root);
        mGotoPc = (TextView) view.findViewById(R.id.jhs_detail_fulldesc_bottom_gopcdesc);
        mFloatingViewHolder = new DescFloatingView(getActivity());
        initDescListView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request waits until the activity exists, after onCreateView has built the list the
        // response will fill.
        requestDesc();
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper config) {

    }

    /**
     * Copies item id, seller id, module URL and module parameters into a fresh request; each call
     * replaces mRequestClient, and the response goes to mDescRequestListener.
     */
    public void requestDesc() {
        DescRequestParam param = new DescRequestParam(mDescParam.itemId, mDescParam.sellerId,
                mDescParam.moduleDescUrl);
        param.moduleDescParams = mDescParam.moduleDescParams;
        mRequestClient = new DescRequestClient(param, mDescRequestListener);
        mRequestClient.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the player whenever the fragment leaves the screen; isInited guards against
        // tearing down a controller that was never bound to the list.
        if (mVideoManager != null && mVideoManager.isInited())
            mVideoManager.destroyVideoView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDescRecyleEngine = null;
        mDescAdapter = null;
        mDescStructure = null;
        // Uses the same event id and activity-scoped EventCenter as the registration in onCreate.
        EventCenter.getInstance(getActivity()).unregister(29909, this);
        if (mVideoManager != null && mVideoManager.isInited())
            mVideoManager.destroyVideoView();
    }

    private void initDescListView() {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lvNativeDesc = new DetailListView(getActivity());
        lvNativeDesc.setLayoutParams(lp);

        // No overscroll glow, transparent cache colour, no divider and overlay scrollbars keep the
        // list visually flush with the rest of the page.
        lvNativeDesc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        lvNativeDesc.setCacheColorHint(0);
        lvNativeDesc.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        lvNativeDesc.setDividerHeight(0);
        // Every scroll goes to BottomDescScrollListener, which moves the video between inline and
        // mini display.
        lvNativeDesc.setOnScrollListener(descListScrollListener);

        mDescAdapter = new DetailDescViewAdapter(getActivity());

        // The controller is bound to the list only if setViewVideoManager ran before onCreateView;
        // a controller set later is never initialised here, and the scroll listener ignores it.
        if (mVideoManager != null)
            mVideoManager.init(getActivity(), lvNativeDesc, mFloatingViewHolder);


        mFlContainer.addView(lvNativeDesc);
    }

    /**
     * Created during field initialisation, before any view exists; the listener reads the
     * fragment's fields afresh on each scroll.
     */
    private AbsListView.OnScrollListener descListScrollListener = new BottomDescScrollListener(this);

    public void setViewVideoManager(ListVideoController l) {
        mVideoManager = l;
    }

    private DescRequestClient mRequestClient;
    private DescRequestListener mDescRequestListener = new BottomDescDataListener(this);


    /**
     * 请求详情底部内容-推荐成功监听器
     */
    private MtopRequestListener<DescContainer> mDescRecommendListener = new BottomDescContentListener(this);

    /**
     * Sends the item id as the only parameter, with the global ttid from the mtop SDK
     * configuration; the result goes to mDescRecommendListener.
     */
    final void requestDescRecommend() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("itemId", mDescParam.itemId); // itemid
        // 发送请求
        MtopRequestClient client = new DescRecommendRequestClient(new DescRecommendStructure(), new DetailRequestParams(paramsMap), SDKConfig.getInstance().getGlobalTtid(), mDescRecommendListener);
        client.execute();
    }

    /**
     * Reveals the link to the desktop-style description; clicks go to BottomDescClickListener.
     */
    final void showGotoPc() {
        mGotoPc.setVisibility(View.VISIBLE);
        SpannableString span = new SpannableString("电脑版\n详情");
        // The label has six characters: indices 0 to 3 cover the first line at SIZE_12, and 3 to 6
        // cover the newline and the second line at SIZE_10.
        span.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_12), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_10), 3, "电脑版\n详情".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGotoPc.setText(span);
        mGotoPc.setOnClickListener(new BottomDescClickListener(this));
    }

    /**
     * Falls back to showing degradeDescUrl in a WindVane web fragment, scaled to fit the page
     * width at 100 percent.
     */
    final void degradeH5Desc() {
        SimpleWindVaneProps h5DescParam = new SimpleWindVaneProps();
        h5DescParam.url = mDescParam.degradeDescUrl;
        h5DescParam.fromDetail = false;
        h5DescParam.needsUpdateActionBar = false;
        h5DescParam.isUseWideViewPort = true;
        h5DescParam.isLoadWithOverviewMode = true;
        h5DescParam.is100Scale = true;
        JuWindVaneFragment fragment = JuWindVaneFragment.newInstance(h5DescParam);
        // Skips the swap when the activity is gone or finishing, or when no web fragment could be
        // built.
        if (getActivity() == null || getActivity().isFinishing() || fragment == null) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        if (manager == null) {
            return;
        }
        if (!fragment.isAdded()) {
            // Puts the web fragment into the same jhs_root container as the native list;
            // commitAllowingStateLoss keeps the commit from throwing if the activity's state was
            // already saved.
            manager.beginTransaction().replace(R.id.jhs_root, fragment, TAG_DEGRADE)
                    .commitAllowingStateLoss();
        } else {
            manager.beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss();

        }
    }

    @Override
    public EventResult handleEvent(Event event) {
        // Defaults to FAILURE, so any event id other than 29909 is reported as unhandled.
        EventResult ret = DetailResult.FAILURE;
        switch (event.getEventId()) {
            case 29909:
                VideoPlayEvent.VideoParams param = (VideoPlayEvent.VideoParams) event.getParam();
                // Auto-play requests are rejected here and left to other subscribers.
                if (param.autoPlay) {
                    ret = DetailResult.FAILURE;
                    break;
                }
                // Without a controller the event is still reported as SUCCESS but nothing is
                // played.
                if (mVideoManager != null) {
                    // 更新悬浮模块视频区域大小
                    if (mFloatingViewHolder != null) {
                        // The floating mini player is resized to the video's width and height
                        // before playback starts.
                        mFloatingViewHolder.updateVideoAreaSize(param.width, param.height);
                    }

                    mVideoManager.setScm(param.scm);
                    mVideoManager.setSpm(param.spm);
                    mVideoManager.setAutoPlay(false);
                    // Tracking ids and autoPlay false are set first, because showVideoAt starts
                    // playback at the list position and parent view given by the event.
                    mVideoManager.showVideoAt(param.position, param.parentView, param.videoUrl);
                }
                ret = DetailResult.SUCCESS;
                break;
            default:
                break;
        }
        return ret;
    }

    @Override
    public ThreadMode getThreadMode() {
        // Events are delivered on the main thread because handleEvent touches views directly.
        return ThreadMode.MainThread;
    }
}
