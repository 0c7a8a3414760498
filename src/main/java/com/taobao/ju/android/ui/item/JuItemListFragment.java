/*
 * Shows an item list in a pull-to-refresh NumberTipListView, choosing its layout, a header
 * container and a footer from a bit mask in the fragment arguments. getParam reads mBlockFlags,
 * mBlockTitle and mDisablePull, and onCreateView relies on those values to pick the layout, build
 * the header and turn pulling off. The list's scroll listener drives the number tip, the
 * back-to-top image, the end-of-list toast, the sticky sort bar state and paging through loadData.
 * The list's drag callback slides the sort bar in and out. Page blocks in mBlocks follow the
 * fragment's resume, stop and destroy calls and are invalidated whenever loading restarts from
 * page one.
 */
package com.taobao.ju.android.ui.item;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;

import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.config.SwitchHolder;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.android.R;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.NetworkUtil;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.ui.item.adapter.ItemBaseAdapter;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.lang.reflect.Field;
import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Registered with its own list in onCreateView, so onScrollPositionChanged gets the down point and
 * the current finger point of each drag.
 */
public class JuItemListFragment extends BaseJuItemListFragment implements NumberTipListView.OnScrollPositionChangeListener{
    /**
     * 只有banner<br>
     */
    public static final int PAGEBLOCK_BANNER = 0x0001;
    /**
     * 系统提供.
     */
    public static final int PAGEBLOCK_BOXSYS = 0x0002;
    /**
     * Title，表头.
     */
    public static final int PAGEBLOCK_TITLE = 0x0004;
    /**
     * 吸顶排序
     */
    public static final int PAGEBLOCK_SORT = 0x0008;
    /**
     * 页脚
     */
    public static final int PAGEBLOCK_FOOTER = 0x0010;
    /**
     * 左右滑动频道
     */
    public static final int PAGEBLOCK_CHANNEL = 0x0020;
    /**
     * 自定义header
     */
    public static final int PAGEBLOCK_CUSTOM_HEADER = 0x0040;
    /**
     * Block flag.
     */
    private int mBlockFlags = 0;

    /** Block container. */
    protected LinearLayout mBlockContainer;
    /**
     * blocks，用来维护多个组件的生命周期。
     *
     * <p> The blocks.
     */
    protected ArrayList<PageBlock> mBlocks;
    /**
     * Inflated once by addFooter and then reused; onDestroyView either detaches it from the list
     * or drops the reference.
     */
    private View mFooterView;
    /**
     * 吸顶栏.
     */
    protected ItemHeaderLinearLayout mSortView;

    /**
     * The block title.
     */
    protected String mBlockTitle;

    /**
     * The refresh layout.
     */
    public PullRefreshLayout mRefreshLayout;

    /**
     * The disable pull.
     */
    protected boolean mDisablePull = false;

    /**
     * Set by onScroll once the first visible row is at or past mSortViewPosition in the TODAY
     * list; onScrollPositionChanged shows or slides the sort bar only while it is true.
     */
    private boolean mSortViewVisiable = false;
    /**
     * Adapter position of the last row of view type 4 seen at the top, or -1 until one has been
     * seen.
     */
    private int mSortViewPosition = -1;
    /**
     * Cached sort bar height; -1 until translateYSortView reads a positive height.
     */
    int mSortViewHeight = -1;
    /** 根据滑动监听器监听到的方向 */
    int mScrollDirection = 0;
    /** 滑动判定阈值，默认为5，创建视图时取系统值 */
    private int mTouchSlop = 5;
    /**
     * A finger moving down the screen (toY greater than fromY) gives SCROLL_TO_BOTTOM, and a
     * finger moving up gives SCROLL_TO_TOP.
     */
    private static final int SCROLL_TO_BOTTOM = 1;
    private static final int SCROLL_TO_TOP = -1;
    /**
     * 类别改变监听器
     */
    private OnCategoryChangeListener mCategoryChangeListener;
    /** block标记，标记所带的额外信息 */
    public static final String EXTRA_BLOCK_FLAGS = "extra_block_flags";
    /** block标题 */
    public static final String EXTRA_BLOCK_TITLE = "extra_block_title";
    /** 参数key，禁止下拉刷新 */
    public static final String BUNDLE_KEY_DISABLEPULL = "disablepull";
    /**关键字.*/
    public static final String BULDLE_KEY_KEYWORD = "word";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created before any view exists, so the loops in onResume, onStop and
        // onDestroy can iterate it without a null check.
        mBlocks = new ArrayList<PageBlock>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView ;
        // Either the SORT or the CUSTOM_HEADER bit selects the layout with a header. For example,
        // flags 0x0009 (BANNER and SORT) take the first branch, and 0x0003 takes the plain layout.
        if(((mBlockFlags&PAGEBLOCK_SORT)==PAGEBLOCK_SORT) || ((mBlockFlags&PAGEBLOCK_CUSTOM_HEADER)==PAGEBLOCK_CUSTOM_HEADER)){
            contentView = inflater.inflate(R.layout.jhs_item_list_fragment_withheader, container, false);
        }else{
            contentView = inflater.inflate(R.layout.jhs_item_list_fragment, container, false);
        }
        // Replaces the default of 5 with the device's scaled touch slop, the vertical travel a
        // drag needs before onScrollPositionChanged picks a direction.
        mTouchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        mBackTopImg = (BackToTopImageView) contentView.findViewById(R.id.jhs_back_img);
        mBackTopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPolicy();
                JuUserTrack.click(mBackTopImg, TrackBuilder2.make(getActivity(), UTCtrlParam.FLOAT_VIEW_NOT_JUMP).add(ParamType.PARAM_TITLE.getName(), "toTop"), true);
            }

        });

        mSortView = (ItemHeaderLinearLayout)contentView.findViewById(R.id.jhs_item_sort_container);
        if(mSortView != null){
            // The sort bar starts hidden and only appears after scrolling past the sort row, on a
            // downward finger move.
            mSortView.setVisibility(View.GONE);
        }
        mRefreshLayout = (PullRefreshLayout) contentView.findViewById(R.id.jhs_pulltorefresh_lv);

        mListView = (NumberTipListView) contentView.findViewById(R.id.jhs_listview);
        // Before a row goes to the scrap heap, releaseJuImageBitmap clears the image URL of every
        // JuImageView nested in it.
        mListView.setRecyclerListener(new AbsListView.RecyclerListener() {
            
            @Override
            public void onMovedToScrapHeap(View view) {
                releaseJuImageBitmap(view);
            }
        });
        // 0x07 is BANNER, BOXSYS and TITLE together. A container kept from an earlier view is
        // reused rather than rebuilt. For example, flags 0x0010 (footer only) build no container.
        boolean shouldAddBlocks = (mBlockContainer == null && ((mBlockFlags & 0x07) != 0));
        if (shouldAddBlocks) {
            mBlockContainer = new LinearLayout(getActivity());
            mBlockContainer.setOrientation(LinearLayout.VERTICAL);
            mBlockContainer.setId(R.id.jhs_ll_header_container);
        }

        if (mBlockContainer != null) {
            // Added as a list header, so it scrolls above the items and counts in
            // getHeaderViewsCount, which updateNumTip and the paging check both use.
            mListView.addHeaderView(mBlockContainer);
        }
        if (mDisablePull) {
            mRefreshLayout.disablePull(true);
        }
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            	mListViewScrollState = scrollState;
                if (mListView != null) {
                    mListView.onScrollStateChangedForNumTip(view, scrollState);
                    // A fling that the list's gesture detector did not mark as fast reaches the
                    // adapter as touch scroll, so the adapter only sees the fling state for fast
                    // flings.
                    int realState = (scrollState ==  AbsListView.OnScrollListener.SCROLL_STATE_FLING && !mListView.isFastFling()) ? AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL : scrollState;
                    if(mAdapter != null){
                    	mAdapter.onScrollStateChanged(mListView, realState);
                    }
                    
                    if ((mBlockFlags & PAGEBLOCK_BANNER) == PAGEBLOCK_BANNER) {
                        for (PageBlock block : mBlocks) {
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                setBackTopImgVisibility(firstVisibleItem);
                mListScrollPosition = firstVisibleItem;
                if(mAdapter != null){
                    // The tip is updated on every scroll with the row index that includes headers;
                    // updateNumTip subtracts the header count itself.
                    mListView.updateNumTip(firstVisibleItem, mAdapter.getCount(), false);
                }
                
                if(!mNotAutoLoad) {
                    // Once the last page is loaded and the bottom row is visible, the toast shows
                    // and the load-more footer is removed, only once. mNoMoreDataTipShowed blocks
                    // repeats until loadData(true) resets it.
                    if (mIsLastItem && !mNoMoreDataTipShowed) {
                        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                            ToastUtil.showShortToast(getActivity(), "已经加载完毕");
                            removeLoadMoreFooter();
                            mNoMoreDataTipShowed = true;
                        }
                    }

                    // The sticky sort bar logic only runs for the TODAY list type and only when
                    // the list's adapter is wrapped with headers.
                    if(mItemListType == ItemListType.TODAY && view != null && mSortView != null){
                        if(view.getAdapter() != null && view.getAdapter() instanceof HeaderViewListAdapter){
                            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter)view.getAdapter();
                            
                            // 只有当adapter全部是ItemBaseAdapter时，才根据getItemViewType来判断
                            if(headerAdapter.getWrappedAdapter() instanceof ItemBaseAdapter){
                                // When the first visible row has view type 4, its position is
                                // remembered. For example, with 6 remembered, first visible 4
                                // hides the bar at once and clears the flag. First visible 8 sets
                                // the flag, and the bar appears on the next downward drag.
                                if (headerAdapter.getItemViewType(firstVisibleItem) == 4){
                                    mSortViewPosition = firstVisibleItem;
                                }

                                if(firstVisibleItem < mSortViewPosition){
                                    mSortView.setVisibility(View.GONE);
                                    mSortViewVisiable = false;
                                }else if(mSortViewPosition != -1){
                                    mSortViewVisiable = true;
                                }
                            
                            }
                            
                        }
                        
                    }
                    
                    // Paging is skipped while a load runs, after the last page, and while the
                    // adapter still holds data it has not shown.
                    if (!mIsLoading && totalItemCount != 0
                            && !mIsLastItem && mListView != null
                            && mAdapter != null && !mAdapter.hasPenddingDataNotShowing()) {
                        //load more when the count of remain data beats a threshold
                        if (firstVisibleItem + visibleItemCount
                                + mListView.getHeaderViewsCount() + 5 >= totalItemCount && visibleItemCount != totalItemCount) {
                            // Without network nothing happens. Below the page cap from
                            // SwitchHolder, the next page loads behind a footer. At the cap,
                            // addLoadMoreFooter(1) is called instead of loading.
                            if(NetworkUtil.networkStatusOK(AppHolder.getApplication().getApplicationContext())){
                                if(mCurrPage < SwitchHolder.getInstance().getPageSizeWithoutClickToLoad(Integer.MAX_VALUE)){
                                    addLoadMoreFooter();
                                    loadData(false);
                                }else{
                                    addLoadMoreFooter(1);
                                }
                            }
                            
                        }
                    }
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Records a click event with the category and pager position, then reloads from
                // page one. The spinner stops in onUITaskEnd_, or at once in loadData when there
                // is no network.
                JuUserTrack.click(mRefreshLayout, getListParamBuilder(8).add(ParamType.PARAM_TITLE.getName(), getCategoryNameForUT())
                                .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager),
                        true);

                refreshData();
            }
        });

        mListView.setOnItemClickListener(mOnItemClickListener);
        mListView.setOnScrollPositionChangeListener(this);
        return contentView;
    }

    @Override
    public void onScrollPositionChanged(float fromX, float fromY, float toX, float toY){
        // mCurrentScrollDirection changes only when the distance from the down point reaches
        // mTouchSlop; smaller moves leave it unchanged.
        float diffY = Math.abs(toY - fromY);
        if(diffY >= mTouchSlop){//移动距离超过阈值才判定方向
            if(toY > fromY){
                mCurrentScrollDirection = SCROLL_TO_BOTTOM;
            }else if(toY < fromY){
                mCurrentScrollDirection = SCROLL_TO_TOP;
            }
        }
        if(mSortViewVisiable){
            if(diffY >= mTouchSlop && fromY != toY){
                int direction = 0;
                if(toY > fromY){
                    // If the bar is hidden, a downward move shows it with a 300 ms slide from one
                    // full height above. The return leaves mScrollDirection unchanged for this
                    // step.
                    if(mSortView.getVisibility() != View.VISIBLE){
                        mSortView.setVisibility(View.VISIBLE);

                        TranslateAnimation anim = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                        anim.setDuration(300);
                        mSortView.startAnimation(anim);
                        return;
                    }
                    direction = SCROLL_TO_BOTTOM;
                }else{
                    direction = SCROLL_TO_TOP;
                }
                // translateYSortView runs only when the direction differs from the last one.
                // Repeated moves the same way start no new animation.
                if(direction != mScrollDirection){
                    mScrollDirection = direction;
                    translateYSortView();
                }
            }
        }
    }

    private void translateYSortView(){
        if(mSortView != null){
            // Runs later on the view's message queue. getHeight is read until a positive value is
            // cached. An upward move shifts the bar up by its own height, and a downward move
            // brings it back to 0. For example, a height of 120 gives translationY -120 for
            // SCROLL_TO_TOP.
            mSortView.post(new Runnable() {
                @Override
                public void run() {
                    if(mSortViewHeight <= 0){
                        mSortViewHeight = mSortView.getHeight();
                    }
                    int translateY = mScrollDirection == SCROLL_TO_TOP ? -mSortViewHeight : 0;
                    mSortView.animate().setDuration(300).translationY(translateY);
                }
            });
        }
    }

    private void releaseJuImageBitmap(View view){
        // Walks the tree depth first, children before the view itself, so every nested JuImageView
        // is reached.
        if(view instanceof ViewGroup){
            int childViewCount = ((ViewGroup) view).getChildCount();
            for(int index = 0; index < childViewCount; index++){
                releaseJuImageBitmap(((ViewGroup) view).getChildAt(index));
            }
        }
        if(view instanceof JuImageView){
            ((JuImageView)view).setImageUrl(null);
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so addFooter can add to an existing mListView.
        addBlocks();
    }

    @Override
    protected void onSuccess_(int reqType, MtopResponse response, BaseOutDo data, Object retClsData) throws GenericException {
        super.onSuccess_(reqType, response, data, retClsData);
    }

    @Override
    public void onUITaskEnd_(int reqType, Object data) throws GenericException {
        super.onUITaskEnd_(reqType, data);
        // Stops the pull-to-refresh spinner after the base class has finished each request's UI
        // work.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper mActionBarHelper) {
    }

    /**
     * 添加block.
     */
    private void addBlocks() {
        // Only the FOOTER bit adds a view here; flags 0x0010 and 0x0011 both add the footer.
        if ((mBlockFlags & PAGEBLOCK_FOOTER) == PAGEBLOCK_FOOTER) {
            addFooter();
        }

        if(mBlocks.size() > 0){
        }
    }

    /**
     * 加载block数据
     */
    public void invalidateBlocks() {

        if(mBlocks == null || mBlocks.size() == 0) {
            return;
        }
        // Each block reloads against this fragment. loadData calls this on every restart from page
        // one.
        for (PageBlock block : mBlocks) {
            block.invalidate(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's lifecycle to every block in mBlocks, in list order.
        for (PageBlock block : mBlocks) {
            block.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (PageBlock block : mBlocks) {
            block.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(mListView != null) {
            boolean bListFullMethodDestroy = false;

            try {
                // Reads AbsListView's private mDataSetObserver by reflection. A non-null value
                // detaches the header container and footer but keeps them for the next list. A
                // null value or any exception drops the container, the footer and the blocks, so
                // the next view builds them anew.
                Field field = AbsListView.class.getDeclaredField("mDataSetObserver");
                if(field != null) {
                    field.setAccessible(true);
                    Object obj = field.get(mListView);
                    if(obj != null) {
                        bListFullMethodDestroy = true;
                    }
                }
            } catch (Exception e) {
            }

            if(bListFullMethodDestroy) {
                if (mBlockContainer != null) {
                    mListView.removeHeaderView(mBlockContainer);
                }

                if(mListView.getFooterViewsCount() > 0 && mFooterView != null) {
                    mListView.removeFooterView(mFooterView);
                }
            } else {
                mBlockContainer = null;
                mFooterView = null;

                mBlocks.clear();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Blocks get onDestroy before the list is cleared and the container reference is dropped.
        for (PageBlock block : mBlocks) {
            block.onDestroy();
        }
        mBlocks.clear();
        mBlockContainer = null;
    }



    protected void addFooter() {
        // Inflated once, with a height from resources. A click opens a fixed in-app address with
        // FLAG_ACTIVITY_CLEAR_TOP, and only when the clicked view has a context.
        if(mFooterView == null) {
            mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.jhs_frag_today_footer, null);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getActivity().getResources().getDimension(R.dimen.jhs_life_footer_height));
            mFooterView.setLayoutParams(params);
            mFooterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(view != null && view.getContext() != null) {
                        JuNavigator.from(view.getContext())
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .toUri("jhs://go/ju/home");
                        Logger.d("UrlRefactor","com.taobao.ju.android.ui.item.JuItemListFragment.addFooter");

                    }
                }
            });
        }
        // Added on every call, so a footer kept by onDestroyView can join a newly built list.
        mListView.addFooterView(mFooterView);
    }

    @Override
    public void onRetry() {
        loadData(true);
    }

    public boolean refreshData(){
        return loadData(true);
    }

    @Override
    public boolean loadData(boolean isClearData) {
        // Returns false and does nothing while a load is running.
        if (!mIsLoading) {
            this.mIsClearData = isClearData;

            // Without network, the no-network view shows only when there is no adapter or a reload
            // was asked for. The spinner is stopped and false is returned, with mIsLoading left as
            // it was.
            if(!NetworkUtil.networkStatusOK(AppHolder.getApplication().getApplicationContext())){
                if(mAdapter == null || isClearData){
                	showNoNetwork();
                }
                mRefreshLayout.setRefreshing(false);
                return false;
            }

            mIsLoading = true;
            // The loading view shows only when there is nothing on screen yet. Appending a page
            // keeps the current rows visible.
            if (mAdapter == null || mAdapter.isEmpty()) {
                showLoading();
            }
            // A reload resets the page to 1, clears the last-page and toast flags, and invalidates
            // blocks before getItemList runs.
            if (isClearData) {
                mCurrPage = 1;
                setIsLastItem(false);
                mNoMoreDataTipShowed = false;
                invalidateBlocks();
            }
            getItemList();
            return true;
        }

        return false;
    }

    public String getCityName() {
        return mCity;
    }

    /**
     * 创建实例.
     * 
     * @param args 参数
     * @return 新的实例
     */
    public static JuItemListFragment createNewInstance(Bundle args) {
        JuItemListFragment fragment = new JuItemListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** 获取参数.*/
    @Override
    public void getParam() {
        // Missing keys give flags 0 and a null title. disablepull keeps its current value when
        // absent.
        super.getParam();
        Bundle arg = getArguments();
        if (arg != null) {
            mBlockFlags = arg.getInt(EXTRA_BLOCK_FLAGS);
            mBlockTitle = arg.getString(EXTRA_BLOCK_TITLE);
            mDisablePull = arg.getBoolean(BUNDLE_KEY_DISABLEPULL, mDisablePull);
        }
    }

    public void setCategoryChangeListener(OnCategoryChangeListener mCategoryChangeListener) {
        this.mCategoryChangeListener = mCategoryChangeListener;
    }

    /**
     * 类别改变监听器
     *
     */
    public interface OnCategoryChangeListener{
        public void onCategoryChange(String oldCat, String newCat);
    }
}
