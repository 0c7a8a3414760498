/*
 * Shows an item's description in a detail page. Once the activity is created it sends a
 * description request, and the listener either fills a native list from the returned structure or
 * falls back to a web page fragment placed in the same root container. A static result builds the
 * recycle engine and wires it into the adapter. A later dynamic result refreshes that engine, so
 * it depends on a static success having built it first. Inline video runs through a
 * ListVideoController, which must be supplied by setViewVideoManager before the view is created,
 * and through event 29909, which this fragment handles on the activity's event bus between
 * onCreate and onDestroy.
 */
package com.taobao.ju.android.detail.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import anet.channel.status.NetworkStatusHelper;

import anetwork.channel.Response;

import com.taobao.android.detail.kit.view.holder.DescRecyleEngine;
import com.taobao.android.detail.protocol.common.DetailConstants;
import com.taobao.android.detail.protocol.common.DetailNavigator;
import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.basic.VideoEvent;
import com.taobao.android.detail.sdk.request.desc.DescRequest;
import com.taobao.android.detail.sdk.request.desc.DescRequestClient;
import com.taobao.android.detail.sdk.request.desc.DescRequestListener;
import com.taobao.android.detail.sdk.structure.desc.DescStructure;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventBusInstance;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.adapter.DetailDescViewAdapter;
import com.taobao.ju.android.detail.holder.DescFloatingHolder;
import com.taobao.ju.android.detail.model.desc.ItemDescParam;
import com.taobao.ju.android.detail.video.ListVideoController;
import com.taobao.ju.android.detail.widget.DetailListView;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;
import com.taobao.ju.android.h5.params.WebParams;
import com.taobao.ju.android.sdk.util.Logger;

/**
 * Subscribes to the trade event bus so video events reach handleEvent, with delivery on the main
 * thread as getThreadMode declares.
 */
public class BottomDescFragment extends JuFragment implements EventSubscriber {

    public static final String TAG = BottomDescFragment.class.getSimpleName();

    /**
     * Argument key under which callers store the serialized ItemDescParam that onCreate reads.
     */
    public static final String ITEM_DESC_PARAM = "item_desc_param";

    /**
     * Tag given to the web fallback fragment when degradeH5Desc adds it to the child fragment
     * manager.
     */
    private final String TAG_DEGRADE = TAG + "_Degrade";
    private TextView mGotoPc;

    /**
     * Starts as an empty param object and is replaced only when arguments exist.
     */
    private ItemDescParam mDescParam = new ItemDescParam();
    private DescRequestClient mRequestClient;
    private ListVideoController mVideoManager;

    /**
     * Root container: initDescListView adds the native list to it, and degradeH5Desc puts the web
     * fragment into it by the same id.
     */
    FrameLayout mFlContainer;
    private DetailListView lvNativeDesc = null;
    private DetailDescViewAdapter mDescAdapter = null;
    private DescRecyleEngine mDescRecyleEngine;
    private DescStructure mDescStructure = null;
    private DescFloatingHolder mFloatingViewHolder;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null) {
            mDescParam = (ItemDescParam)arguments.getSerializable(ITEM_DESC_PARAM);
        }
        // Pairs with the unregister in onDestroy; without this registration the video events for
        // id 29909 never reach handleEvent.
        EventBus.getInstance(getActivity()).register(29909, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(DetailResources.LayoutResource.jhs_detail_bottom_desc, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mFlContainer = (FrameLayout)view.findViewById(DetailResources.IdResource.jhs_root);
        mGotoPc =  (TextView)view.findViewById(DetailResources.IdResource.jhs_detail_fulldesc_bottom_gopcdesc);
        // Created before initDescListView because the video controller's init takes this holder.
        mFloatingViewHolder = new DescFloatingHolder(getActivity());
        initDescListView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is sent only after onCreateView, because the listener writes to the list
        // view and adapter that initView creates.
        requestDesc();
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionBar) {
    }

    public void requestDesc() {
        // Module params are copied onto the request separately because the constructor takes only
        // item id, seller id and module URL.
        DescRequest request = new DescRequest(mDescParam.itemId, mDescParam.sellerId, mDescParam.moduleDescUrl);
        request.moduleDescParams = mDescParam.moduleDescParams;
        // Each call makes a new client and replaces the old one; results come back through
        // mDescRequestListener.
        mRequestClient = new DescRequestClient(request, mDescRequestListener);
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
        // Tears down the video view when the fragment stops, but only if the controller was
        // initialised; onDestroy repeats the same check.
        if(mVideoManager != null && mVideoManager.isInited()){
            mVideoManager.destroyVideoView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops references to the description data so they are not held past destruction.
        mDescRecyleEngine = null;
        mDescAdapter = null;
        mDescStructure = null;
        EventBus.getInstance(getActivity()).unregister(29909, this);
        if(mVideoManager != null && mVideoManager.isInited()){
            mVideoManager.destroyVideoView();
        }
    }
        
    private void initDescListView() {
        ViewGroup.LayoutParams pl = new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lvNativeDesc = new DetailListView(this.getActivity());
        lvNativeDesc.setLayoutParams(pl);
        lvNativeDesc.setOverScrollMode(DetailListView.OVER_SCROLL_NEVER);
        // A zero cache color hint, no divider and no over-scroll let the description content be
        // drawn as given.
        lvNativeDesc.setCacheColorHint(0);
        lvNativeDesc.setScrollBarStyle(DetailListView.SCROLLBARS_OUTSIDE_OVERLAY);
        lvNativeDesc.setDividerHeight(0);
        lvNativeDesc.setOnScrollListener(descListScrollListener);
        mDescAdapter = new DetailDescViewAdapter(getActivity());
        // This is the only place the controller is bound to the list, so setViewVideoManager must
        // be called before onCreateView for inline video to work here.
        if(mVideoManager != null){
            mVideoManager.init(getActivity(), lvNativeDesc, mFloatingViewHolder);
        }
        mFlContainer.addView(lvNativeDesc);
    }
    
    public void setViewVideoManager(ListVideoController mVideoManager) {
        this.mVideoManager = mVideoManager;
    }
    
    /**
     * Switches video between inline and mini mode depending on whether the video's row is on
     * screen.
     */
    private AbsListView.OnScrollListener descListScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mVideoManager != null && mVideoManager.isInited()) {
                int position = mVideoManager.getPositionInListView();

                // Example: with rows 3 to 7 visible, a video at row 5 stays inline (leaving mini
                // mode if it was in it, else following the scroll), while a video at row 9 goes to
                // mini mode.
                if (position >= firstVisibleItem && position <= lvNativeDesc.getLastVisiblePosition()) {
                    if (mVideoManager.isMiniVideo()) {
                        mVideoManager.exitMiniVideo();
                    } else  {
                        mVideoManager.scrollVideo();
                    }
                } else {
                    mVideoManager.showMiniVideo();
                }
            }
        }
    };

    private void showGotoPc(){
        mGotoPc.setVisibility(View.VISIBLE);
        SpannableString string = new SpannableString("电脑版\n详情");
        // The text has six characters; the first three get size 12, and the newline plus the last
        // two get size 10.
        string.setSpan(new AbsoluteSizeSpan(DetailConstants.SIZE_12), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new AbsoluteSizeSpan(DetailConstants.SIZE_10), 3, "电脑版\n详情".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGotoPc.setText(string);
        mGotoPc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing when no PC description URL was passed in.
                if(!TextUtils.isEmpty(mDescParam.taobaoPcDescUrl)){
                    DetailNavigator.navigateTo(getActivity(), mDescParam.taobaoPcDescUrl);
                }
            }
        });
    }

    private void degradeH5Desc() {
        // Wide viewport, overview mode and 100% scale fit a desktop-style page to the screen.
        WebParams webParams = new WebParams();
        webParams.url = mDescParam.degradeDescUrl;
        webParams.fromDetail = false;
        webParams.needsUpdateActionBar = false;
        webParams.isUseWideViewPort = true;
        webParams.isLoadWithOverviewMode = true;
        webParams.is100Scale = true;
        JuWindVaneFragment fragment = JuWindVaneFragment.newInstance(webParams);
        // Nothing is committed once the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (fragment == null) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        if(fragmentManager != null){
            // A new fragment is built on every call; the detach/attach branch re-creates the view
            // of a fragment that is already added.
            if (!fragment.isAdded()) {
                fragmentManager.beginTransaction()
                .replace(DetailResources.IdResource.jhs_root, fragment, TAG_DEGRADE)
                .commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss();
            }
        }
    }

    //请求描述详情结果监听
    private DescRequestListener mDescRequestListener = new DescRequestListener() {
        @Override
        public void onStaticRequestSuccess(DescStructure structure) {
            try {
                // Results are ignored when no detail activity is current.
                if (DetailActivityCache.getCurrent().detailActivity != null) {
                    // Only a structure with non-empty contents is shown natively; null or empty
                    // contents fall through to the web fallback.
                    if (structure != null && structure.contents != null && !structure.contents.isEmpty()){
                        mDescStructure = structure;
                        mDescRecyleEngine = new DescRecyleEngine(getActivity(), mDescStructure);
                        // The engine must be set on the adapter before the adapter is attached,
                        // since the adapter renders through it.
                        mDescAdapter.setDescRecyleEngine(mDescRecyleEngine);
                        lvNativeDesc.setAdapter(mDescAdapter);
                        showGotoPc();
                        // Page actions are posted on the detail activity's bus, and null entries
                        // are skipped.
                        if(structure.pageActions != null && !structure.pageActions.isEmpty()){
                            EventBusInstance eventBus = EventBus.getInstance(DetailActivityCache.getCurrent().detailActivity);
                            for (Event event : structure.pageActions) {
                                if (event != null) {
                                    eventBus.postEvent(event);
                                }
                            }
                        }
                    } else {
                        //降级成H5
                        degradeH5Desc();
                        mDescStructure = null;
                    }
                }
            } catch (Exception e) {
                // Any exception while building the view is logged, and the fragment keeps whatever
                // it showed before.
                Logger.e(TAG, e);
            }
        }

        @Override
        public void onStaticRequestFailure(Response response) {
            if (DetailActivityCache.getCurrent().detailActivity != null) {
                // When offline no fallback is loaded and only the structure is cleared; when
                // online a failed request switches to the web page.
                if(!NetworkStatusHelper.isConnected()){
                    mDescStructure = null;
                }else{
                    //降级成H5
                    degradeH5Desc();
                }
            }
        }

        @Override
        public void onDynamicRequestSuccess(DescStructure structure) {
            if(getActivity() == null) return;
            if(structure != null && structure.contents != null) {
                mDescStructure = structure;
                // Refreshes the engine built by onStaticRequestSuccess rather than creating a new
                // one.
                mDescRecyleEngine.refresh(mDescStructure);
                mDescAdapter.setDescRecyleEngine(mDescRecyleEngine);
                // If the engine reports needSetAdapter, the existing adapter is only notified;
                // otherwise it is attached again.
                if(mDescRecyleEngine.needSetAdapter()){
                    mDescAdapter.notifyDataSetChanged();
                } else {
                    lvNativeDesc.setAdapter(mDescAdapter);
                }
                showGotoPc();
            }
        }
    };
    
    @Override
    public EventResult handleEvent(Event ev) {
        EventResultCode result;
        switch (ev.getEventId()) {
        case 29909:
            VideoEvent.VideoParams params = (VideoEvent.VideoParams) ev.getParam();
            // Auto-play events are refused with FAILURE and have no effect.
            if (params.autoPlay) {
                result = EventResultCode.FAILURE;
                break;
            }
            if(mVideoManager != null) {   
                if(mFloatingViewHolder != null) {
                    // Resizes the floating holder to the event's video dimensions before the video
                    // is shown.
                    mFloatingViewHolder.updateVideoAreaSize(params.width, params.height);
                }
                mVideoManager.setScm(params.scm);
                mVideoManager.setSpm(params.spm);
                mVideoManager.setAutoPlay(false);
                mVideoManager.showVideoAt(params.position, params.parentView, params.videoUrl);
            }
            // Reports SUCCESS for non-auto-play events even when no controller was supplied.
            result = EventResultCode.SUCCESS;
            break;
        default:
            result = EventResultCode.FAILURE;
            break;
        }
        return result;
    }

    @Override
    public ThreadMode getThreadMode() {
        // Handlers run on the main thread because they touch views.
        return ThreadMode.MainThread;
    }
}
