/*
 * Keeps per-tab list data and scroll state in a retained, UI-less fragment, so a tab's content can
 * be restored without reloading when the user switches tabs or the activity is recreated. Each tab
 * position maps to one LoadData entry in a SparseArray. List fragments write into their entry
 * through saveListState and cacheBrandData and read it back through restoreListState and
 * restoreListData. getItemList and getRecommendOptionItems start network requests whose callbacks
 * merge returned items into the entry and then pass each lifecycle event to the list fragment if
 * it still exists.
 */
package com.taobao.ju.android.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.taobao.ju.android.common.base.business.BusinessManager;
import com.taobao.ju.android.common.business.JuItemBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.collection.MtopJuUserCollectionAllResponseData;
import com.taobao.ju.android.common.model.ju.item.search.ItemSearchResult;
import com.taobao.ju.android.common.model.option.get.Response;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.shortcut.notification.BigStyleNotificationManager;
import com.taobao.ju.android.ui.item.recycler.BaseRecyclerItemListFragment;
import com.taobao.ju.android.ui.item.recycler.adapter.TodayRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.model.BrandMoreItem;
import com.taobao.ju.track.server.JTrackParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 每个tab页对应的数据缓存，用于tab切换时数据保持
 */
public class RecyclerCategoryLoadFragment extends Fragment {

    /**
     * Cached state for one tab. Both list fields start as empty lists, while items starts null, so
     * toString shows "null" until items is assigned.
     */
    static class LoadData {

        // 单列tab item 数据
        public List<JuItemSummary> items;
        // 品牌tab brand list 数据
        public List<BrandModel> brandList = new ArrayList<>();
        public boolean brandHasMore;
        /**
         * Starts as an empty model, but reset sets it to null, so restoreListData may hand
         * BrandMoreItem a null model after a reset.
         */
        public BrandModel brandMoreModel=new BrandModel();
        // tab item 数据
        public List<JuItemSummary> mixItems = new ArrayList<>();
        // listView 最上个可见 index
        public int listIndex = 0;
        // listView 最上个可见 index 展示的 Item 的 top 偏移量
        public int listOffset;
        // 是否已经从服务器获取数据
        public boolean listLoaded;
        public boolean refreshing;

        /**
         * Private constructor: entries are created only by getLoadData, which also registers them
         * in the map.
         */
        private LoadData() {
        }

        /**
         * Clears the entry in place instead of replacing it, so callbacks that already hold this
         * LoadData keep writing into the same object.
         */
        public void reset() {
            items = null;
            brandList.clear();
            mixItems.clear();
            listIndex = 0;
            listLoaded = false;
            refreshing = false;
            brandMoreModel = null;
            brandHasMore = false;
        }

        @Override
        public String toString() {
            return "zws -->"+((items == null) ? "null" : ("" + items.size()))+", brand --> "+brandList.size()+", data --> " + mixItems.size();
        }
    }

    /**
     * One instance per activity class: the tag is built from the context's canonical class name,
     * so two activities of the same class share one tag.
     */
    public static RecyclerCategoryLoadFragment getInstance(Context ctx, FragmentManager fragmentManager) {
        String tag  = ctx.getClass().getCanonicalName() + ":RecyclerCategoryLoadFragment";
        Fragment keep = fragmentManager.findFragmentByTag(tag);
        if (keep == null) {
            keep =new RecyclerCategoryLoadFragment();
            // State loss is allowed because this fragment has no view and holds no saved state.
            fragmentManager.beginTransaction().add(keep, tag).commitAllowingStateLoss();
            // Runs the add at once, so a second call made before the next frame finds the fragment
            // by tag and does not add a duplicate.
            fragmentManager.executePendingTransactions();
        }
        return (RecyclerCategoryLoadFragment) keep;
    }
    public RecyclerCategoryLoadFragment(){}

    /**
     * Keyed by tab position; getLoadData creates entries on demand.
     */
    private SparseArray<LoadData> mLoadDatas = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so mLoadDatas survives activity recreation and is
        // cleared only in onDestroy.
        setRetainInstance(true);
    }

    /**
     * 重置数据
     */
    public void resetData() {
        // Walks by index and fetches by key, so only existing entries are reset and none are
        // created.
        for (int i = 0, size = mLoadDatas.size(); i < size; i++) {
            LoadData category = mLoadDatas.get(mLoadDatas.keyAt(i));
            if (null != category) {
                category.reset();
            }
        }
    }

    /**
     * Lazily creates and stores the entry, so every caller of this method gets a non-null LoadData
     * for any position.
     */
    private LoadData getLoadData(int tabPosition) {
        LoadData data = mLoadDatas.get(tabPosition);
        if (data == null) {
            data = new LoadData();
            mLoadDatas.put(tabPosition, data);
        }
        return data;
    }

    /**
     * 恢复列表数据
     *
     * @param tabPosition
     * @param adapter
     */
    public void restoreListData(int tabPosition, TodayRecyclerAdapter adapter, BrandMoreItem.OnBrandMoreClickListener brandMoreClickListener) {
        LoadData data = getLoadData(tabPosition);

        // The brand "more" item is rebuilt on each restore around the cached model and the
        // caller's listener, so an old listener is never reused.
        BrandMoreItem brandMoreItem = new BrandMoreItem(data.brandMoreModel, brandMoreClickListener);
        adapter.setBrandMoreItem(brandMoreItem);
        adapter.addMixData(data.mixItems);
        adapter.addBrandData(data.brandList, data.brandHasMore);
    }

    /**
     * 恢复列表状态
     *
     * @param tabPosition
     * @param fragment
     */
    public void restoreListState(int tabPosition, BaseRecyclerItemListFragment fragment) {
        // All four saved values go to the fragment in one call. A tab with no saved state gets
        // index 0 and false flags from a fresh entry.
        LoadData data = getLoadData(tabPosition);
        fragment.restoreListState(data.listIndex, data.refreshing, data.listLoaded, data.listOffset);
    }

    /**
     * 缓存列表状态
     *
     * @param index
     * @param firstVisible
     * @param refreshing
     */
    public void saveListState(int tabPosition, int index, boolean firstVisible, boolean refreshing, int offset) {
        // Overwrites every saved value for the tab. Nothing is merged with earlier values.
        LoadData data = getLoadData(tabPosition);
        data.listIndex = index;
        data.refreshing = firstVisible;
        data.listLoaded = refreshing;
        data.listOffset = offset;
    }

    /**
     * 缓存品牌数据
     *
     * @param tabPosition
     * @param brands
     */
    public void cacheBrandData(int tabPosition, List<BrandModel> brands, BrandModel brandMoreModel, boolean hasMore) {
        LoadData data = getLoadData(tabPosition);
        // The list is cleared even when brands is null, so a null argument empties the cached
        // brands.
        data.brandList.clear();
        if (brands != null) {
            data.brandList.addAll(brands);
            // The "more" model is replaced only together with a non-null brand list. With null
            // brands the previous model stays.
            data.brandMoreModel = cloneBrandMore(brandMoreModel);
        }
        data.brandHasMore = hasMore;
    }

    /**
     * Shallow copy of code, name and itemCount only, so later changes to the caller's model don't
     * alter the cache. Returns null for null input.
     */
    private BrandModel cloneBrandMore(BrandModel brandMoreModel) {
        BrandModel model = null;
        if (brandMoreModel != null) {
            model = new BrandModel();
            model.code = brandMoreModel.code;
            model.name = brandMoreModel.name;
            model.itemCount = brandMoreModel.itemCount;
        }
        return model;
    }

    public void getRecommendOptionItems(String keyword, int pageIndex, int pageSize, BaseRecyclerItemListFragment fragment, boolean forceUpdate) {
        // Uses get instead of getLoadData, so the tab's entry must already exist, for example
        // through an earlier save or restore for that position.
        LoadData loadData = mLoadDatas.get(fragment.getPosInViewpager());
        // A forced update clears the cached items before the request, so the callback's union
        // starts from an empty list.
        if (forceUpdate) {
            loadData.reset();
        }
        OptionItemBusiness business = (OptionItemBusiness) BusinessManager.getInstance().getBusiness("option", fragment.getActivity());
        business.getRecommendOptionItems(keyword, pageIndex, pageSize, null, newBusinessCallback(fragment, loadData, business));
    }

    /**
     * 获取其他数据——选项列表商品
     *
     * @param optString
     * @param pageIndex
     * @param pageSize
     * @param fragment
     * @param forceUpdate 是否需要重加载
     */
    public void getItemList(String optString, String sortField, int pageIndex, int pageSize, BaseRecyclerItemListFragment fragment, boolean forceUpdate) {
        // 重用 LoadData
        LoadData loadData = mLoadDatas.get(fragment.getPosInViewpager());
        if (forceUpdate) {
            loadData.reset();
        }
        OptionItemBusiness business = (OptionItemBusiness) BusinessManager.getInstance().getBusiness("option", fragment.getActivity());
        business.getOptionItems(optString, sortField, pageIndex, pageSize, null, newBusinessCallback(fragment, loadData, business));
    }

    /**
     * Builds the callback shared by both item requests. It updates the cached LoadData directly,
     * while the list fragment is notified only if it has not been collected.
     */
    private BusinessManager.BusinessCallback newBusinessCallback(final BaseRecyclerItemListFragment fragment, final LoadData loadData,
                                                 final OptionItemBusiness business) {
        // Weak reference, so a pending request does not keep a destroyed list fragment in memory.
        // Every hook below checks for null before forwarding.
        final WeakReference<BaseRecyclerItemListFragment> reference = new WeakReference<>(fragment);
        return new BusinessManager.BusinessCallback(business) {
            @Override
            public void onUIBefore(int requestType, Object requestObject) throws GenericException {
                super.onUIBefore(requestType, requestObject);
                BaseRecyclerItemListFragment listFragment = reference.get();
                if (listFragment != null) {
                    listFragment.onUIBefore(requestType, requestObject);
                }
            }

            @Override
            public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo response, Object requestObject) throws GenericException {
                // A null payload skips caching and does not notify the fragment either.
                ModelResponse data = (ModelResponse) response.getData();
                if (data != null) {
                    // 每个列表的原始数据
                    List<JuItemSummary> items = data.model == null ? new ArrayList<JuItemSummary>() : data.model;
                    if (null != items && items.size() > 0) {
                        // The first item of each successful page is passed to the notification
                        // manager.
                        BigStyleNotificationManager.getInstance().setJuItem(items.get(0));
                    }
                    // Per-load tracking parameters (pager and extra params) are attached to every
                    // item in this page.
                    JTrackParams utParams = initUTLoadTrackParams(requestType, data.currentPage, data.pageSize, response);
                    for (JuItemSummary item : items) {
                        item.transientTrackParams = utParams;
                    }
                    // New items are combined with the cached ones through JuItemSummary.union, and
                    // the result replaces the cached list, so paging keeps accumulating until
                    // reset.
                    loadData.mixItems = JuItemSummary.union(loadData.mixItems, items);
                    // The response-level track params are applied only to the new page's items,
                    // after they have been merged into the cache.
                    JuItemSummary.setAllTrackParams(items, data.trackParams);
                    // The fragment is notified after the cache is updated, so it can read the
                    // merged list in onSuccess.
                    BaseRecyclerItemListFragment listFragment = reference.get();
                    if (listFragment != null) {
                        listFragment.onSuccess(requestType, mtopResponse, response, requestObject);
                    }
                }

            }

            @Override
            public void onError(int requestType, MtopResponse mtopResponse, Object requestObject) throws GenericException {
                super.onError(requestType, mtopResponse, requestObject);
                BaseRecyclerItemListFragment listFragment = reference.get();
                if (listFragment != null) {
                    listFragment.onError(requestType, mtopResponse, requestObject);
                }
            }

            @Override
            public void onException(int requestType, Object requestObject, GenericException e) {
                super.onException(requestType, requestObject, e);
                BaseRecyclerItemListFragment listFragment = reference.get();
                if (listFragment != null) {
                    listFragment.onException(requestType, requestObject, e);
                }
            }

            @Override
            public void onTaskEnd(int requestType, Object requestObject) throws GenericException {
                super.onTaskEnd(requestType, requestObject);
                BaseRecyclerItemListFragment listFragment = reference.get();
                if (listFragment != null) {
                    listFragment.onUITaskEnd_(requestType, requestObject);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cached data lives only as long as this retained fragment. It is cleared when the
        // fragment is finally destroyed.
        mLoadDatas.clear();
    }
    
    /**
     * Builds tracking params from the request type. For request type 854, the pager is page 1 with
     * the returned item count, and the response's own params are added. For the other handled
     * types, the pager comes from currentPage and pageSize, and the extra params are taken from
     * the type-specific payload.
     */
    final JTrackParams initUTLoadTrackParams(int requestType, int currentPage, int pageSize, BaseOutDo response) {
        JTrackParams utParams = new JTrackParams();
        JTrackParams utExtParams = null;
        // Request types accepted by JuItemBusiness read their extra params from an
        // ItemSearchResult payload.
        if (JuItemBusiness.isValideRequestType(requestType)) {
            ItemSearchResult results = (ItemSearchResult) response.getData();
            utExtParams = results.trackParams;
        } else if (requestType == 901) {
            ModelResponse results = (ModelResponse) response.getData();
            utExtParams = results.trackParams;
        } else if (requestType == 902) {
            MtopJuUserCollectionAllResponseData collectionData = (MtopJuUserCollectionAllResponseData) response.getData();
            utExtParams = collectionData.trackParams;
        } else if (requestType == 854) {
            // For request type 854, a response that is not a Response returns the params empty,
            // without a pager.
            if (response instanceof Response) {
                Response results = (Response) response;
                ArrayList<JuItemSummary> items = (ArrayList<JuItemSummary>) results.getData();
                // 搜索相关的掉tag
                utParams.put(ParamType.PARAM_TAG.getName(), "true");
                // Example: 20 returned items give getPager(1, 20), whatever currentPage and
                // pageSize were passed.
                utParams.put(ParamType.PARAM_PAGER.getName(), TrackFacade.getPager(1, items.size()));
                utParams.putAll(results.getTrackParams());
            }
            return utParams;
        }

        utParams.put(ParamType.PARAM_PAGER.getName(), TrackFacade.getPager(currentPage, pageSize));
        utParams.putAll(utExtParams);
        return utParams;

    }

}
