/*
 * Keeps per-page list state for item-list pages in a fragment that survives activity recreation,
 * keyed by each page's position in the view pager. Each position maps to a LoadData holding items,
 * brands, zws items and scroll, sort and paging state. The save methods write into it, and
 * inflateAdapter and restoreListState copy it back into an adapter or list fragment. The request
 * methods reset a page's LoadData when needed and issue an option request. A shared callback
 * merges the returned items into that LoadData and then forwards each outcome to the list
 * fragment, which it holds only weakly. A small pool of reset adapters can be recycled and
 * obtained again for reuse.
 */
package com.taobao.ju.android.compat.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.taobao.ju.android.common.business.JuItemBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import api.mtop.ju.model.brand.BrandModel;
import api.mtop.ju.model.collection.MtopJuUserCollectionAllResponseData;
import api.mtop.ju.model.ju.item.search.ItemSearchResult;
import api.mtop.ju.model.option.get.Request;
import api.mtop.ju.model.option.get.Response;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;

import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemBaseAdapter;
import com.taobao.ju.android.compat.fragment.JuTodayItemListFragment;
import com.taobao.ju.android.compat.fragment.base.BaseJuItemListFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.base.business.BusinessManager;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.config.AppConfig;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.UTExtSender;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 分类数据缓存，利用 {@link Fragment#setRetainInstance(boolean)} 保留实例来缓存各页的数据
 * 
 */
public class CategoryLoadFragment extends Fragment {
    /**
     * Maps a pager position to its cached page state. Entries are created lazily by getLoadData
     * and are only removed when onDestroy clears the whole map.
     */
    private SparseArray<LoadData> mLoadDatas = new SparseArray<LoadData>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mLoadDatas and the adapter pool alive across activity
        // recreation, which is what lets them act as a cache.
        setRetainInstance(true);
    }

    public static CategoryLoadFragment getInstance(Context context, FragmentManager fm) {
        // The tag is built from the caller's class, so each activity class shares one instance per
        // fragment manager; e.g. a context of class a.b.Main gives the tag
        // "a.b.Main:CategoryLoadFragment". On a miss, a new instance is created and passed with
        // the tag through the chained calls on fm before it is returned.
        final String TAG = context.getClass().getCanonicalName() + ":CategoryLoadFragment";
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (null == fragment) {
            fragment = new CategoryLoadFragment();
            fm.a().a(fragment, TAG).c();
            fm.b();
        }
        return (CategoryLoadFragment) fragment;
    }

    /**
     * Empties every cached page but keeps the LoadData objects and their keys, so later lookups by
     * position still find an entry.
     */
    public void resetData() {
        int size = mLoadDatas.size();
        for (int i = 0; i < size; i++) {
            int key = mLoadDatas.keyAt(i);
            LoadData loaddata = mLoadDatas.get(key);
            if (loaddata != null) {
                loaddata.reset();
            }
        }
    }

    /**
     * Returns the entry for a position, creating and storing an empty one on first use. The public
     * save, restore and inflate methods go through here, so calling any of them guarantees an
     * entry exists for that position.
     */
    private LoadData getLoadData(int pos) {
        LoadData data = mLoadDatas.get(pos);
        if (null == data) {
            data = new LoadData();
            mLoadDatas.put(pos, data);
        }
        return data;
    }

    /**
     * Copies the page's cached brands, items and zws items into the adapter and sets its picture
     * url, more-brand entry and show-all flag, so a recreated list shows the data without a new
     * request.
     */
    public void inflateAdapter(int pos, ItemBaseAdapter baseAdapter) {
        LoadData loadData = this.getLoadData(pos);
        baseAdapter.addBrandData(loadData.brands);
        baseAdapter.addData(loadData.items);
        baseAdapter.addZaoWanShiData(loadData.zwsItems);
        baseAdapter.picurl = loadData.picUrl;
        baseAdapter.mBrandMore = loadData.brandMore;
        baseAdapter.isShowAllBrand = loadData.isShowAllBrand;
    }

    /**
     * Hands the saved scroll position, adapter type, refresh and has-more flags and offset back to
     * the list fragment. For a position never saved the defaults apply: list position 0, hasMore
     * false, sort type 0.
     */
    public void restoreListState(int pos, BaseJuItemListFragment baseFragment) {
        LoadData loadData = this.getLoadData(pos);
        baseFragment.restoreListState(loadData.listPosition, loadData.adapterType, loadData.isRefreshing,
                loadData.hasMore, loadData.listOffset);

        // Only a JuTodayItemListFragment also gets the saved sort type back.
        if (baseFragment instanceof JuTodayItemListFragment) {
            JuTodayItemListFragment todayItemListFragment = (JuTodayItemListFragment) baseFragment;
            todayItemListFragment.restoreSortType(loadData.sortType);
        }
    }

    /**
     * Pool of adapters handed in through recycleAdapter; obtainAdapter takes them out in the order
     * they were added.
     */
    private List<ItemBaseAdapter> mCachedAdapters = new ArrayList<ItemBaseAdapter>();

    public void clearCachedAdapters() {
        mCachedAdapters.clear();
    }

    /**
     * Returns and removes the oldest pooled adapter, or null when the pool is empty, in which case
     * the caller has to build its own.
     */
    public ItemBaseAdapter obtainAdapter() {
        if (mCachedAdapters.size() > 0)
            return mCachedAdapters.remove(0);
        else
            return null;
    }

    /**
     * The adapter is reset as it enters the pool, so whatever obtainAdapter later returns carries
     * no data from its previous page.
     */
    public void recycleAdapter(ItemBaseAdapter adapter) {
        mCachedAdapters.add(adapter);
        adapter.reset();
    }

    /**
     * Overwrites the page's scroll and paging state in one step; sortPosition and sortType are
     * stored separately and are left untouched here.
     */
    public void saveListState(int pos, int listPosition, ItemAdapterFactory.AdapterType adapterType, boolean isRefreshing,
            boolean hasMore, int listOffset) {
        LoadData loadData = this.getLoadData(pos);

        loadData.listPosition = listPosition;
        loadData.adapterType = adapterType;
        loadData.isRefreshing = isRefreshing;
        loadData.hasMore = hasMore;
        loadData.listOffset = listOffset;
    }

    public void saveSortPosition(int pos, int sortPosition) {
        LoadData loadData = this.getLoadData(pos);
        loadData.sortPosition = sortPosition;
    }

    /**
     * For a position with nothing saved this returns -1, the LoadData default.
     */
    public int restoreSortPosition(int pos) {
        LoadData loadData = this.getLoadData(pos);
        return loadData.sortPosition;
    }

    /**
     * Replaces the page's brand list with the given brands. When brands is null the list stays
     * empty and brandMore keeps its previous value; otherwise brandMore becomes a copy of the
     * given one, or null. The show-all flag is written in both cases.
     */
    public void cacheBrandData(int pos, List<BrandModel> brands, BrandModel brandMore, boolean isShowAllBrand) {
        LoadData loadData = this.getLoadData(pos);
        loadData.brands.clear();
        if (null != brands) {
            loadData.brands.addAll(brands);
            loadData.brandMore = cloneBrandMore(brandMore);
        }
        loadData.isShowAllBrand = isShowAllBrand;
    }

    /**
     * Copies only code, name and itemCount into a new BrandModel, so later changes to the caller's
     * object do not reach the cache; a null input gives null.
     */
    private BrandModel cloneBrandMore(BrandModel brandMore) {
        if (null == brandMore) return null;
        BrandModel clone = new BrandModel();
        clone.code = brandMore.code;
        clone.name = brandMore.name;
        clone.itemCount = brandMore.itemCount;
        return clone;
    }

    public void cacheZwsData(int pos, List<JuItemSummary> zwsDatas, String picurl) {
        LoadData loadData = this.getLoadData(pos);

        // zwsItems is null after reset, so it is recreated here before use. It is then replaced
        // with zwsDatas, which must be non-null because addAll is called on it.
        if (loadData.zwsItems == null)
            loadData.zwsItems = new ArrayList<JuItemSummary>();

        loadData.picUrl = picurl;
        loadData.zwsItems.clear();
        loadData.zwsItems.addAll(zwsDatas);
    }

    /**
     * 获取推荐商品列表
     * 
     * @param baseFragment 对应的View的 {@link BaseJuItemListFragment}类
     */
    public void getRecommendOptionItems(String platformId, int pageSize, int pageNo,
            BaseJuItemListFragment baseFragment, boolean refresh) {
        // Reads the entry without creating it, so an entry for this pager position must already
        // exist, e.g. from an earlier save or inflate call. A refresh empties the entry before the
        // request is sent.
        LoadData loadData = mLoadDatas.get(baseFragment.getPosInViewpager());
        if (refresh) loadData.reset();

        OptionItemBusiness business = (OptionItemBusiness) BusinessManager.getInstance()
                .obtainBusiness("option", baseFragment.getActivity());
        business.requestRecommendItems(platformId, pageSize, pageNo, null,
                newBusinessCallback(baseFragment, loadData, business));

    }

    /**
     * 获取分类商品列表
     */
    public void getItemList(String platformId, String cateCode, int pageSize, int pageNo,
            BaseJuItemListFragment baseFragment, boolean refresh) {
        // Same flow as the recommend request but for one category; the entry for this position
        // must already exist.
        LoadData loadData = mLoadDatas.get(baseFragment.getPosInViewpager());
        if (refresh) loadData.reset();

        OptionItemBusiness business = (OptionItemBusiness) BusinessManager.getInstance()
                .obtainBusiness("option", baseFragment.getActivity());
        business.requestCategoryItems(platformId, cateCode, pageSize, pageNo, null,
                newBusinessCallback(baseFragment, loadData, business));
    }


    /**
     * 分页查询可售卖的商品列表
     * 
     * @param sort 0：mtop默认的排序 1：销量从高到低 2：价格从低到高
     * @param following 为 true 时把 baseFragment 一并传给请求
     */
    public void getTodayItemListByType(String cateCode, int pageSize, int currentPage,
            JuTodayItemListFragment baseFragment, boolean refresh, int sort, boolean following) {
        LoadData loadData = mLoadDatas.get(baseFragment.getPosInViewpager());
        // A change of sort order is treated like a refresh: a saved sort of 0 and a requested sort
        // of 1 clears the cached items before the new request.
        if (refresh || loadData.sortType != sort) {
            loadData.reset();
        }

        loadData.sortType = sort;

        OptionItemBusiness business = (OptionItemBusiness) BusinessManager.getInstance()
                .obtainBusiness("option", baseFragment.getActivity());
        // The fragment is passed on to the request only when following is true; otherwise null is
        // passed.
        JuTodayItemListFragment loadTrackTarget = following ? baseFragment : null;
        BusinessManager.BusinessCallback callback = newBusinessCallback(baseFragment, loadData, business);

        // Sort codes map to request fields: 0 sends "default" with an empty order, 1 sends
        // soldCount down, and 2 sends activityPrice up. Any other value still stores the sort type
        // but sends no request.
        if (sort == 0) {
            business.requestTodayItems(Request.OptionType.Today.getplatformId(), cateCode, pageSize, currentPage, "default",
                    "", loadTrackTarget, callback);
        } else if (sort == 1) {
            business.requestTodayItems(Request.OptionType.Today.getplatformId(), cateCode, pageSize, currentPage,
                    "soldCount", "down", loadTrackTarget, callback);
        } else if (sort == 2) {
            business.requestTodayItems(Request.OptionType.Today.getplatformId(), cateCode, pageSize, currentPage,
                    "activityPrice", "up", loadTrackTarget, callback);
        }
    }

    /**
     * Builds the callback shared by all three requests. The list fragment is held through a
     * WeakReference so that a pending request does not keep it alive. If the fragment has been
     * collected, results still go into loadData but no fragment is notified.
     */
    private BusinessManager.BusinessCallback newBusinessCallback(BaseJuItemListFragment baseFragment,
            final LoadData loadData, OptionItemBusiness business) {
        final WeakReference<BaseJuItemListFragment> baseFragmentWeak = new WeakReference<BaseJuItemListFragment>(
                baseFragment);

        return new BusinessManager.BusinessCallback(business) {
            @Override
            public void onSuccess(int actionType, MtopResponse response, BaseOutDo data,
                    Object fragment) throws GenericException {
                ModelResponse responseData = (ModelResponse) data.getData();
                // A null model response is ignored completely: nothing is cached and the
                // fragment's onSuccess is not called.
                if (responseData != null) {
                    List<JuItemSummary> juItemSummaries = responseData.model;
                    if (juItemSummaries == null) juItemSummaries = new ArrayList<JuItemSummary>();

                    final List<JuItemSummary> localItems = loadData.items;

                    // With nothing cached yet, every returned item is appended, and all of them
                    // share one track parameter object built on the first loop pass; an empty
                    // response builds none.
                    if (localItems == null || localItems.size() <= 0) {
                        JTrackParams utInitParams = null;
                        
                        for (JuItemSummary currItem : juItemSummaries) {
                            if( utInitParams == null )
                                utInitParams = initUTLoadTrackParams(actionType, responseData.currentPage, responseData.pageSize, data);

                            currItem.transientTrackParams = utInitParams;
                        }
                        if (localItems != null) localItems.addAll(juItemSummaries);
                    } else {

                        // Otherwise an item is appended only when its juId, compared as a long, is
                        // not already in the cache. For example, cached ids 1,2 and returned ids
                        // 2,3 append only 3. Because appended items join localItems, a juId
                        // repeated within one response is also kept only once.
                        JTrackParams utInitParams = null;
                        // no duplicated items
                        for (JuItemSummary currItem : juItemSummaries) {
                            boolean isDuplicated = false;
                            for (JuItemSummary itemSummary : localItems) {
                                if (currItem.juId.longValue() == itemSummary.juId.longValue()) {
                                    isDuplicated = true;
                                    break;
                                }
                            }
                            if (!isDuplicated) {
                                if( utInitParams == null )
                                    utInitParams = initUTLoadTrackParams(actionType, responseData.currentPage, responseData.pageSize, data);
                                currItem.transientTrackParams = utInitParams;
                                localItems.add(currItem);
                            } else if (AppConfig.isDebug) {
                                "Duplicated item, juId --> ".concat("" + currItem.juId);
                            }
                        }
                    }
                    // The whole returned list is passed here, including items skipped as
                    // duplicates, and this happens before the fragment is notified.
                    JuItemSummary.setAllTrackParams(juItemSummaries, responseData.trackParams);
                    BaseJuItemListFragment baseFragment = baseFragmentWeak.get();
                    if (null != baseFragment) {
                        baseFragment.onSuccess(actionType, response, data, fragment);
                    }
                }
            }

            @Override
            public void onError(int actionType, MtopResponse response, Object fragment)
                    throws GenericException {
                // The base handling runs first and the outcome then goes to the fragment if it is
                // still reachable; onException and onTaskEnd below follow the same order.
                super.onError(actionType, response, fragment);
                BaseJuItemListFragment baseFragment = baseFragmentWeak.get();
                if (baseFragment != null) {
                    baseFragment.onError(actionType, response, fragment);
                }
            }

            @Override
            public void onException(int actionType, Object fragment, GenericException exception) {
                super.onException(actionType, fragment, exception);
                BaseJuItemListFragment baseFragment = baseFragmentWeak.get();
                if (baseFragment != null) {
                    baseFragment.onException(actionType, fragment, exception);
                }
            }

            @Override
            public void onTaskEnd(int actionType, Object fragment) throws GenericException {
                super.onTaskEnd(actionType, fragment);
                BaseJuItemListFragment baseFragment = baseFragmentWeak.get();

                if (baseFragment != null) {
                    baseFragment.onUITaskEnd_(actionType, fragment);
                }
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both collections are set to null, so no method of this class may be called after this
        // point.
        mLoadDatas.clear();
        mLoadDatas = null;
        mCachedAdapters.clear();
        mCachedAdapters = null;
    }

    /**
     * 初始化埋点参数
     */
    final JTrackParams initUTLoadTrackParams(final int reqType,
                                          final int currPage,
                                          final int pageSize,
                                          final BaseOutDo data)
    {
        // Builds the track parameters for one loaded page. For request types accepted by
        // JuItemBusiness, and for 901 and 902, trackParams is read from the response data cast to
        // each type's model, and a pager value built from currPage and pageSize is added. Type 854
        // instead sets the tag, builds the pager as page 1 of the returned id count, and returns
        // early; when data is not a Response it returns an empty set.
        final JTrackParams resultParams = new JTrackParams();
        JTrackParams trackParams = null;
        
        if( JuItemBusiness.isValideRequestType(reqType) )
            trackParams = ((ItemSearchResult)data.getData()).trackParams;
      
        else if( reqType == 901 ){
            final ModelResponse responseData = ((ModelResponse)data.getData());
            trackParams = responseData.trackParams;
        } 

        else if( reqType == 902 )
            trackParams = ((MtopJuUserCollectionAllResponseData)data.getData()).trackParams;
        
        else if( reqType == 854 ){
            if (data instanceof Response) {
                Response juMyRespData = (Response) data;
                ArrayList<?> juMyIds = (ArrayList<?>) juMyRespData.getData();

                resultParams.put(ParamType.PARAM_TAG.getName(), "true");
                resultParams.put(ParamType.PARAM_PAGER.getName(), UTExtSender.getPager(1, juMyIds.size()));
                resultParams.putAll(juMyRespData.getTrackParams());
            }
            return resultParams;
        }
        
        resultParams.put(ParamType.PARAM_PAGER.getName(), UTExtSender.getPager(currPage, pageSize));
        resultParams.putAll(trackParams);
        
        return resultParams;
    }






    /**
     * Cached state of one pager page. Its fields are public and are changed directly by the outer
     * class, and the private constructor means only CategoryLoadFragment creates instances.
     */
    static class LoadData {
        public List<JuItemSummary> zwsItems;
        public ItemAdapterFactory.AdapterType adapterType;
        public boolean hasMore;
        public boolean isRefreshing;
        public List<BrandModel> brands = new ArrayList<BrandModel>();
        /**
         * Starts as an empty BrandModel, but becomes null after reset or when a null brandMore is
         * cached with a non-null brand list.
         */
        public BrandModel brandMore = new BrandModel();
        public boolean isShowAllBrand;
        public List<JuItemSummary> items = new ArrayList<JuItemSummary>();
        public String picUrl;
        public int listPosition = 0;
        public int listOffset;
        public int sortType = 0;
        /**
         * -1 means no sort position has been saved; unlike sortType, it is not cleared by reset.
         */
        public int sortPosition = -1;

        private LoadData() {
        }

        @Override
        public String toString() {
            return "zws -->"
                    + ((zwsItems == null) ? "null" : ("" + zwsItems.size())) + ", brand --> "
                            + brands.size() + ", data --> " + items.size();
        }

        /**
         * Clears page content and paging state for a fresh load. listOffset, adapterType, picUrl
         * and sortPosition are kept, and brandMore becomes null rather than empty.
         */
        public void reset() {
            zwsItems = null;
            brands.clear();
            items.clear();
            listPosition = 0;
            hasMore = false;
            isRefreshing = false;
            brandMore = null;
            isShowAllBrand = false;
            sortType = 0;
        }

    }
}
