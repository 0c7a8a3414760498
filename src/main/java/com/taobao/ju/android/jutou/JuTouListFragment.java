/*
 * Shows one pager page of a paged item list plus a brand recommendation section, each fed by its
 * own request through BusinessManager. Item pages come back as task 901 and brands as task 854.
 * Both arrive through the onUIBefore_, onSuccess_, onError_, onException_ and onUITaskEnd_
 * callbacks, which all return early once the activity is gone or the view is destroyed. The flags
 * isLoading and isLoadingBrand stop duplicate requests and are cleared in onUITaskEnd_. Every list
 * change goes through JuTouListDataHelper into a data map shared with the adapter. On view destroy
 * the data, page and scroll position are saved in JuTouListCache under the pager index, and
 * initData restores them when the view is rebuilt.
 */
package com.taobao.ju.android.jutou;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.OptionTranslator;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.option.get.Response;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;
import com.taobao.ju.android.common.model.optionItem.get.Request;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.BaseRecycler;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.jutou.util.BusinessManager;
import com.taobao.ju.android.jutou.widget.BackToTopImageView;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.track.builder.TrackBuilder;

import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class JuTouListFragment extends JuFragment {
    // 列表数据相关

    //--------------------------------------------Data--------------------------------------
    private JuTouListDataHelper mDataHelper = null;
    /**
     * Created in initData, so before that loadList returns false and loadBrand does nothing. It
     * also holds the next page number to request.
     */
    private BusinessManager mBusinessManager = null;

    BaseRecyclerAdapter mAdapter;

    private String mOptString = "";
    /**
     * Index of this page in the view pager, also used as the key for this fragment's entry in
     * JuTouListCache.
     */
    private int mPageIndex = 0;
    private String mCategoryName = "";
    private int mBoxFlags = 0;

    /**
     * 菜单相关
     */
    private CategoryMO mCategoryMO = null;
    /**
     * Only set when the arguments carry BUNDLE_KEY_CATEGORY; while null, loadBrand never sends a
     * brand request.
     */
    private BrandModel mBrandModel = null;

    //--------------------------------------   Control  UI ---------------------------------------------
    BaseRecycler mList;
    BackToTopImageView mBackToTopImg;
    //--------------------------------------   Control  statues ---------------------------------------------
    boolean isFinished = false;
    public boolean isDestroyed = false;


    //---------------------------------------loading flag-----------------------------
    boolean isLoading = false;
    private boolean isLoadingBrand = false;
    /**
     * Stored in the cache as the scroll position on view destroy and scrolled back to in initData.
     */
    int mListScrollPosition;

    /**
     * Kept after it is set and called at the end of every item-list task, not only the refresh
     * that set it.
     */
    RefreshListener mRefreshListener = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, so these can become null instead of
            // the empty defaults.
            mOptString = bundle.getString("optString");
            mPageIndex = bundle.getInt("positionInViewPager", 0);
            mCategoryName = bundle.getString("categoryName");
            mBoxFlags = bundle.getInt("extra_block_flags", 0);
            if (bundle.containsKey("BUNDLE_KEY_CATEGORY")) {
                mBrandModel = (BrandModel) bundle.getSerializable("BUNDLE_KEY_CATEGORY");
            }
        }
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionbar) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View container_view = inflater.inflate(R.layout.jhs_jutou_fragment_list, container, false);
        // initViews must run first because initData uses mDataHelper, mAdapter and mList, which it
        // creates.
        initViews(container_view);
        initData();
        return container_view;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry reloads both sources; each load still honours its own in-flight guards.
        loadList();
        loadBrand();
    }

    private void initViews(View container_view) {
        FragmentActivity activity = getActivity();
        //设置列表和adapter
        mList = (BaseRecycler) container_view.findViewById(R.id.jhs_jutou_listview);

        mAdapter = new JutouListAdaper(activity, mPageIndex, mCategoryName);
        mList.setAdapter(mAdapter);

        // The adapter and the data helper share this one map, so helper changes show through the
        // adapter.
        RecyclerDataMap dataMap = new RecyclerDataMap();
        mAdapter.setDataMap(dataMap);
        mDataHelper = new JuTouListDataHelper(mAdapter, dataMap);

        //滚动监听
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The list's layout manager hands the state on to the adapter's holders.
                if (mBackToTopImg != null) {
                    // The field is read at scroll time, so the null check covers scrolls before
                    // the image is found below.
                    mBackToTopImg.onScrollStateChanged(recyclerView, newState, mAdapter);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mBackToTopImg != null) {
                    mBackToTopImg.onScrolled(recyclerView, dx, dy);
                }
            }
        });

        mBackToTopImg = (BackToTopImageView) container_view.findViewById(R.id.jhs_jutou_back_img);
        if (mBackToTopImg != null) {
            mBackToTopImg.setOnClickListener(new BackToTopClickListener(this));
        }
    }

    /**
     * From far down the list, jumping to item 4 first keeps the smooth scroll short. Example:
     * first visible item 30 of 50 jumps to 4 and then animates to 0. Any exception, such as a
     * layout manager that is not a LinearLayoutManager, is recorded as a tracking event instead of
     * being thrown.
     */
    public void backToTop() {
        try {
            int count = 0;
            if (mAdapter != null) {
                count = mAdapter.getItemCount();
            }
            int first = ((LinearLayoutManager) mList.getLayoutManager()).findFirstVisibleItemPosition();
            if (count > 4 && first > 4) {
                mList.scrollToPosition(4);
            }

            mList.smoothScrollToPosition(0);
        } catch (Exception e) {
            UserTrackHelper.ext(TrackBuilder.make(UTCtrlParam.EXT_BACK_TO_TOP));
        }
    }

    private void initData() {
        // onDestroyView leaves these flags set, and the same fragment instance can build a new
        // view, so they are reset here before any load.
        isDestroyed = false;
        isLoadingBrand = false;
        isLoading = false;
        isFinished = false;

        mBusinessManager = new BusinessManager(getActivity(), this);

        // A cached state from an earlier view of this pager page restores items, finished flag,
        // scroll position and next page without a network call.
        JuTouListCache.FragmentState state = JuTouListCache.get(mPageIndex);
        if (state != null && state.data != null) {
            mDataHelper.update(state.data);
            isFinished = state.isFinished;
            mList.getLayoutManager().scrollToPosition(state.position);
            mBusinessManager.setCurrPage(state.page);

            // 判断是否要加载数据
            if (mDataHelper.isItemListEmpty()) {
                loadList();
            }
        } else {
            loadList();
        }

        //载入品牌推荐
        if (!mDataHelper.isBrandListEmpty()) {
            mDataHelper.bindBrandMoreEvent();
        } else {
            loadBrand();
        }

        mAdapter.notifyDataSetChanged();
    }

    public interface RefreshListener {
        void onRefreshed();
    }

    public boolean refreshData(RefreshListener listener) {
        mRefreshListener = listener;
        return refreshData();
    }

    /**
     * Reloads brands and asks for item page 1. The result says whether an item request was sent,
     * which for a refresh fails only when the view is destroyed or the manager is missing.
     */
    public boolean refreshData() {
        loadBrand();
        return loadList(new LoadRequest(true));
    }

    /**
     * Sent with the request and handed back as outputParam, so the callbacks can tell a refresh
     * from an appending load.
     */
    public static class LoadRequest {
        public boolean isRefresh = false;

        public LoadRequest(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }
    }

    final boolean loadList() {
        return loadList(new LoadRequest(false));
    }

    /**
     * A refresh ignores isLoading and isFinished and always asks for page 1. An appending load
     * runs only when idle and unfinished, and it asks for the manager's current page.
     */
    private boolean loadList(LoadRequest request) {
        if (isDestroyed)
            return false;

        if (mBusinessManager == null)
            return false;

        boolean isValid = false;
        // request refresh
        if (request.isRefresh) {
            isLoading = true;
            isValid = true;
            mBusinessManager.getOptionItems(Request.OptionItemType.Jutou.platformId, mOptString, 1, request, this);

        } else if (!isLoading && !isFinished) {
            isLoading = true;
            isValid = true;
            int currPage = mBusinessManager.getCurrPage();
            mBusinessManager.getOptionItems(Request.OptionItemType.Jutou.platformId, mOptString, currPage, request, this);
        }
        return isValid;
    }

    /**
     * load brand list
     */
    private void loadBrand() {
        // Skips when a brand request is already in flight, the view is gone, no brand model was
        // passed, or the manager is not yet created.
        if (isLoadingBrand) {
            return;
        }
        if (isDestroyed) {
            return;
        }
        if (null == mBrandModel) {
            return;
        }
        if (null == mBusinessManager) {
            return;
        }
        isLoadingBrand = true;
        mBusinessManager.getOptionBrand(mBrandModel.code, this);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.onResume();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroyed = true;
        isLoading = false;
        isLoadingBrand = false;
        isFinished = false;

        if (mAdapter != null) {
            mAdapter.onDestroy();
        }

        // Saves what initData needs to rebuild this page without reloading.
        JuTouListCache.FragmentState pageState = new JuTouListCache.FragmentState();
        pageState.data = mDataHelper.getData();
        pageState.page = mBusinessManager.getCurrPage();
        pageState.position = mListScrollPosition;
        pageState.isFinished = isFinished;

        mDataHelper.unBindBrandMoreEvent();
        JuTouListCache.put(mPageIndex, pageState);
    }


    @Override
    protected void onSuccess_(int taskType, MtopResponse response, BaseOutDo baseOutDo, Object outputParam)
            throws GenericException {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }
        // Task 901 is the item list page.
        if (taskType == 901) {
            JUTPerformance.commitSuccess(JUTPermanceParam.JU_TOU.getValue(), JUTPermanceParam.ITEMLIST_DATA.getValue());
            List<MixType> itemsList = null;
            int totalPage = 0;
            JTrackParams parentTrackParams = null;
            ModelResponse data = ((ModelResponse) baseOutDo.getData());
            if (data != null) {
                itemsList = data.getMixTypeList();
                totalPage = data.totalPage;
                parentTrackParams = data.trackParams;
            }

            if (itemsList != null && !itemsList.isEmpty()) {
                // One params object holding the pager string and the page-level params is shared
                // by all items of this page.
                JTrackParams transientTrackParams = new JTrackParams();
                String pager = UserTrackHelper.getPager(data.currentPage, data.pageSize);
                transientTrackParams.put(ParamType.PARAM_PAGER.getName(), pager);
                transientTrackParams.putAll(parentTrackParams);
                for (MixType mixType : itemsList) {
                    if (mixType != null && mixType instanceof JuItemSummary) {
                        ((JuItemSummary) mixType).transientTrackParams = transientTrackParams;
                        ((JuItemSummary) mixType).trackParams = JTrackParams.addAll(parentTrackParams, ((JuItemSummary) mixType).trackParams);
                    }
                }
                boolean isRefresh = (outputParam instanceof LoadRequest) && ((LoadRequest) outputParam).isRefresh;
                // A refresh has loaded page 1, so the next page is 2. Example with totalPage 3:
                // after the refresh the page is 2 and not finished. Page 2 gives 2 >= 3, false,
                // and the page becomes 3. Page 3 gives 3 >= 3, so loading is finished. When
                // totalPage is 0 this branch never marks it finished.
                if (isRefresh) {
                    mDataHelper.addItemList(itemsList, true);
                    isFinished = (totalPage == 1);
                    mBusinessManager.setCurrPage(2);
                } else {
                    mDataHelper.addItemList(itemsList, false);
                    isFinished = (mBusinessManager.getCurrPage() >= totalPage) && (totalPage > 0);
                    mBusinessManager.increaseCurrPage();
                }

            } else {
                // An empty page ends paging only when items are already shown; an empty list stays
                // unfinished so a later load can try again.
                isFinished = mDataHelper.isItemListEmpty() ? false : true;
            }
        } else if (taskType == 854) {
            JUTPerformance.commitSuccess(JUTPermanceParam.JU_TOU.getValue(), JUTPermanceParam.BRANDLIST_DATA.getValue());
            ArrayList<BrandModel> models = OptionTranslator.translateBrand((ArrayList) baseOutDo.getData());
            if (null != models && models.size() > 0) {
                if (baseOutDo instanceof Response) {
                    BrandModel.setAllTrackParams(models, ((Response) baseOutDo).getTrackParams());
                }
                mDataHelper.addBrandList(models, mBrandModel);
            }

            // Sends a brand-load tracking event with pager 1, this page's pager position, its
            // title and the response's expose params.
            TrackBuilder builder = TrackBuilder.make(UTCtrlParam.JT_LIST_BRAND_LOAD)
                    .add(ParamType.PARAM_PAGER.getName(), 1)
                    .add(ParamType.PARAM_PAGER_POS.getName(), mPageIndex)
                    .add(ParamType.PARAM_TITLE.getName(), mCategoryName)
                    .add(JTrackParams.getExposeParams(((Response) baseOutDo).getTrackParams()));
            UserTrackHelper.click(mList, builder, true);
            LogUtil.d("track", "load : " + builder);
        }
    }


    @Override
    protected void onError_(int taskType, MtopResponse response, Object outputParam) throws GenericException {
        JUTPerformance.commitFail(JUTPermanceParam.JU_TOU.getValue(), JUTPermanceParam.ITEMLIST_DATA.getValue(),
                JUTPermanceParam.ERROR_30026.getValue(), JUTPermanceParam.ERROR_30026_MSG.getValue());
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }

        if (isDestroyed) {
            return;
        }

        if (taskType == 901) {
            // 若是假死，仍然显示假死状态
            if (response != null && response.isApiLockedResult()) {
                showTrafficLimit();
            } else if (mAdapter == null || mDataHelper.isItemListEmpty() && mDataHelper.isBrandListEmpty()) {
                if (response != null && response.isNetworkError()) {
                    showNoNetwork();
                } else {
                    showLoadingTimeout();
                }
            }
        }
    }

    @Override
    protected void onException_(int taskType, Object outputParam, GenericException e) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }

        if (taskType == 901) {
            // Same rule as onError_: the no-network view appears only when nothing is shown yet.
            if (mAdapter == null || mDataHelper.isItemListEmpty() && mDataHelper.isBrandListEmpty()) {
                showNoNetwork();
            }
        }

    }

    @Override
    protected void onUIBefore_(int taskType, Object outputParam) throws GenericException {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }

        // A full loading view is shown only while both lists are empty. Otherwise an appending
        // item load adds a loading-more footer, which onUITaskEnd_ removes.
        if (mAdapter != null && mDataHelper.isItemListEmpty() && mDataHelper.isBrandListEmpty()) {
            showLoading();
        } else {
            boolean isRefresh = ((outputParam instanceof LoadRequest) && ((LoadRequest) outputParam).isRefresh);
            if (!mDataHelper.isItemListEmpty() && !isRefresh && (taskType == 901)) {
                mDataHelper.addLoadingMore();
            }
        }
    }

    @Override
    public void onUITaskEnd_(int taskType, Object outputParam) throws GenericException {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }

        if (taskType == 901) {
            // Clearing the flag here, after success or failure, lets the next appending load
            // start.
            isLoading = false;
            mDataHelper.removeLoadingMore();

            if (mRefreshListener != null) {
                mRefreshListener.onRefreshed();
            }
        } else if (taskType == 854) {
            isLoadingBrand = false;
        }

        // Any shown items or brands hide the no-data tip left by an earlier failure.
        if (mAdapter != null && (!mDataHelper.isItemListEmpty() || !mDataHelper.isBrandListEmpty())) {
            dismissNoDataTip();
        }
    }
}
