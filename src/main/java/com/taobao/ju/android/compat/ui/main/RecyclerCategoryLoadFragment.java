/*
 * Keeps per-tab list caches for the home screen in a headless fragment that survives configuration
 * changes, keyed by each list fragment's position in the view pager. The restore, save and cache
 * methods reach an entry through getLoadData, which creates an empty one on first access. The two
 * loading methods send requests through the option business object. Its callback merges results
 * into the same entry, then notifies the list fragment, which is held only weakly.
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
import api.mtop.ju.model.option.get.Response;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.item.recycler.BaseRecyclerItemListFragment;
import com.taobao.ju.android.compat.ui.item.recycler.adapter.ItemRecyclerAdapter;
import com.taobao.ju.android.compat.ui.item.recycler.model.BrandMoreItem;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.base.business.BusinessManager;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.UTExtSender;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 
 * 该类主要用于主页tab各种数据的缓存恢复等操作
 *
 */
public class RecyclerCategoryLoadFragment extends Fragment {

    /**
     * Entries keyed by view pager position. The map is null after onDestroy, so every method here
     * fails from then on.
     */
    private SparseArray<LoadData> mLoadDatas = new SparseArray<LoadData>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps mLoadDatas across activity recreation such as rotation, which
        // is what lets cached lists and scroll state be restored.
        setRetainInstance(true);
    }

    /**
     * 获取操作实例
     *
     * @param context
     * @param fragmentManager
     */
     public static RecyclerCategoryLoadFragment getInstance(Context context, FragmentManager fragmentManager) {
        // The tag comes from the context's class name, so each activity class reuses one instance
        // per fragment manager; a context of class a.b.MainActivity gives
        // "a.b.MainActivity:RecyclerCategoryLoadFragment".
        String mTag = context.getClass().getCanonicalName() + ":RecyclerCategoryLoadFragment";
        Fragment fragment = fragmentManager.findFragmentByTag(mTag);
        // A new fragment, with no view of its own, is created and added only when nothing is
        // registered under the tag yet.
        if (fragment == null) {
            fragment = new RecyclerCategoryLoadFragment();
            fragmentManager.beginTransaction().add(fragment, mTag).c();
            fragmentManager.b();
        }
        return (RecyclerCategoryLoadFragment) fragment;
    }

    /**
     * 重置数据
     */
     public void resetData(){
        // Entries are emptied in place, not removed, so each position keeps its LoadData object;
        // keyAt visits only stored keys, so gaps between positions are skipped.
        int size = mLoadDatas.size();
        for (int i = 0; i < size; i++) {
            LoadData loadData = mLoadDatas.get(mLoadDatas.keyAt(i));
            if(loadData != null) loadData.reset();
        }
    }

    /**
     * get load data, created on first access
     *
     * @param pos
     * @return LoadData
     */
    private LoadData getLoadData(int pos) {
        // Creating on first access means restore and save never see null; restoring an unseen
        // position yields empty items and brands and scroll position 0.
        LoadData loaddata = mLoadDatas.get(pos);
        if (loaddata == null) {
            loaddata = new LoadData();
            mLoadDatas.put(pos, loaddata);
        }

        return loaddata;
    }

    /**
     * 恢复列表数据
     *
     * @param pos
     * @param adapter
     * @param onClickListener
     */
    public void restoreListData(int pos,ItemRecyclerAdapter adapter,BrandMoreItem.OnBrandMoreClickListener onClickListener) {
        LoadData loadData = getLoadData(pos);
        // The brand-more item is rebuilt on each call from the cached model and the caller's
        // listener; after reset that model is null.
        adapter.setBrandMoreItem(new BrandMoreItem(loadData.brandMore,onClickListener));
        adapter.setItems(loadData.items);
        adapter.setBrands(loadData.brands, loadData.hasMore);
    }

    /**
     * 恢复列表状态
     *
     * @param pos
     * @param fragment
     */
    public void restoreListState(int pos,BaseRecyclerItemListFragment fragment) {
        LoadData loadData = getLoadData(pos);
        fragment.restoreListState(loadData.scrollPosition, loadData.hasHeader, loadData.hasFooter, loadData.scrollOffset);
    }

    /**
     * 保存列表状态
     *
     * @param pos
     * @param scrollPosition
     * @param hasHeader
     * @param hasFooter
     * @param scrollOffset
     */
    public void saveListState(int pos,int scrollPosition, boolean hasHeader,boolean hasFooter, int scrollOffset) {
        LoadData loadData = getLoadData(pos);
        loadData.scrollPosition = scrollPosition;
        loadData.hasHeader = hasHeader;
        loadData.hasFooter = hasFooter;
        loadData.scrollOffset = scrollOffset;
    }

    /**
     * 缓存品牌运营位
     *
     * @param pos
     * @param brands
     * @param brandMoreModel
     * @param hasMore
     */
    public void cacheBrandData(int pos, List<BrandModel> brands, BrandModel brandMoreModel, boolean hasMore){
        LoadData loadData = getLoadData(pos);
        // The old brand list is always emptied. With brands null the list stays empty and
        // brandMore keeps its old value; otherwise the list is refilled and brandMore becomes a
        // copy, or null when brandMoreModel is null. hasMore is stored in both cases.
        loadData.brands.clear();
        if(brands != null){
            loadData.brands.addAll(brands);
            loadData.brandMore = cloneBrandMore(brandMoreModel);
        }
        loadData.hasMore = hasMore;
    }

    /**
     * 拷贝brandModel用于缓存
     *
     * @param brandModel
     */
    private BrandModel cloneBrandMore(BrandModel brandModel){
        // Only code, name and itemCount are copied into the new BrandModel, so the cache does not
        // share the caller's object; a null input gives null.
        BrandModel model;
        if (brandModel == null){
            model = null;
        }else{
            model= new BrandModel();
            model.code=brandModel.code;
            model.name=brandModel.name;
            model.itemCount = brandModel.itemCount;
        }
        return model;
    }

    /**
     * 加载推荐类目商品
     *
     * @param sort
     * @param page
     *            请求的页码
     * @param pageRows
     *            每页总条数
     * @param baseRecyclerItemListFragment
     *            其在viewpager里的位置决定使用的缓存
     * @param clearOld
     *            表示是否需要清除老数据，以重新刷新
     */
    public void getRecommendOptionItems(String sort, int page, int pageRows,BaseRecyclerItemListFragment baseRecyclerItemListFragment, boolean clearOld){
        // This reads the map directly, not through getLoadData, so an entry for this position must
        // already exist from an earlier restore, save or cache call.
        LoadData loadData = mLoadDatas.get(baseRecyclerItemListFragment.getPosInViewpager());
        // With clearOld the entry is emptied before the request, so the response is merged into
        // empty lists.
        if(clearOld) loadData.reset();

        // execute get item list
        OptionItemBusiness optionItemBusiness = ((OptionItemBusiness) BusinessManager.getInstance()
                .obtainBusiness("option", baseRecyclerItemListFragment.getActivity()));

        // The callback writes into loadData even if the list fragment is gone by the time the
        // response arrives.
        optionItemBusiness.getRecommendItems(sort, page, pageRows, null, newBusinessCallback(baseRecyclerItemListFragment,loadData,optionItemBusiness));
    }

    
    
    /**
     * 请求加载类目
     *
     * @param quanming
     * @param optionId
     *            类目id
     * @param page
     *            请求的页码
     * @param pageRows
     *            每页总条数
     * @param baseRecyclerItemListFragment
     *            其在viewpager里的位置决定使用的缓存
     * @param clearOld
     *            表示是否需要清除老数据，以重新刷新
     */
    public void getItemList(String quanming,String optionId, int page, int pageRows,
    		BaseRecyclerItemListFragment baseRecyclerItemListFragment, boolean clearOld){
        // Same precondition as getRecommendOptionItems: the entry for this position must already
        // exist.
        LoadData loadData = mLoadDatas.get(baseRecyclerItemListFragment.getPosInViewpager());

        if(clearOld) loadData.reset();

        // execute get item list
        OptionItemBusiness optionItemBusiness = ((OptionItemBusiness) BusinessManager.getInstance()
                .obtainBusiness("option", baseRecyclerItemListFragment.getActivity()));

        optionItemBusiness.getItemList(quanming,optionId, page, pageRows, null, newBusinessCallback(baseRecyclerItemListFragment,loadData,optionItemBusiness));
    }

    /**
     * new BusinessCallback
     *
     * @param fragment
     *            UIComponent
     * @param loadData
     * @param optionItemBusiness
     */
    private BusinessManager.BusinessCallback newBusinessCallback(BaseRecyclerItemListFragment fragment, final LoadData loadData, OptionItemBusiness optionItemBusiness) {
        // The weak reference keeps a pending request from holding a destroyed list fragment in
        // memory. loadData is captured strongly, so the cache is still updated.
        final WeakReference<BaseRecyclerItemListFragment> mFragmentRef = new WeakReference<BaseRecyclerItemListFragment>(fragment);

        return new BusinessManager.BusinessCallback(optionItemBusiness) {

            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object businessObject) throws GenericException {
                // The data is cast to ModelResponse; when it is null, nothing is cached and the
                // fragment is not told of success.
                ModelResponse modelResponse = (ModelResponse) baseOutDo.getData();
                if(modelResponse != null){
                    List<JuItemSummary> tempModels;
                    // A null model becomes an empty list, so the merge and the notification below
                    // still run.
                    if(modelResponse.model == null){
                        tempModels = new ArrayList<JuItemSummary>();
                    }else{
                        tempModels = modelResponse.model;
                    }

                    // One track-params object is built per response and shared by every item in
                    // it.
                    JTrackParams trackParams = initUTLoadTrackParams(requestType,modelResponse.currentPage,modelResponse.pageSize, baseOutDo);
                    for (JuItemSummary model : tempModels) {
                        model.transientTrackParams = trackParams;
                    }

                    // The merged list from union replaces the cached items.
                    loadData.items = JuItemSummary.union(loadData.items, tempModels);
                    JuItemSummary.setAllTrackParams(tempModels,modelResponse.trackParams);

                    // The fragment is notified only after the cache is updated, so it can read the
                    // new items; a collected fragment is skipped.
                    BaseRecyclerItemListFragment item = mFragmentRef.get();
                    if(item != null) item.onSuccess(requestType, response, baseOutDo, businessObject);
                }
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object businessObject) throws GenericException {
                // Each failure hook runs the base handling first, then forwards to the fragment if
                // it is still reachable.
                super.onError(requestType, response, businessObject);
                BaseRecyclerItemListFragment item = mFragmentRef.get();
                if(item != null) item.onError(requestType, response, businessObject);
            }

            @Override
            public void onException(int requestType, Object key, GenericException e) {
                super.onException(requestType, key, e);
                BaseRecyclerItemListFragment item = mFragmentRef.get();
                if(item != null) item.onException(requestType, key, e);
            }

            @Override
            public void onTaskEnd(int requestType, Object businessObject) throws GenericException {
                super.onTaskEnd(requestType, businessObject);
                BaseRecyclerItemListFragment item = mFragmentRef.get();
                if(item != null) item.onUITaskEnd_(requestType, businessObject);
            };

        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With a retained instance this runs when the fragment is really destroyed, not on a
        // configuration change, and drops every cached tab.
        mLoadDatas.clear();
        mLoadDatas = null;
    }

    /**
     * 初始化UT加载动作时的TrackParams
     *
     * @param requestType API类型
     * @param curPage     当前页
     * @param pageRows    每页数量
     * @param result      请求结果
     */
    final JTrackParams initUTLoadTrackParams(int requestType, int curPage, int pageRows, final BaseOutDo result) {
        JTrackParams trackParams = new JTrackParams();

        JTrackParams temp = null;
        // The request type decides the class of the result data. Types accepted by
        // isValideRequestType carry an ItemSearchResult, 901 a ModelResponse and 902 a collection
        // response, and each of these reads that data's own track params.
        if (JuItemBusiness.isValideRequestType(requestType)) {
            temp = ((ItemSearchResult) result.getData()).trackParams;
        } else if (requestType == 901) {
            temp = ((ModelResponse) result.getData()).trackParams;
        } else if (requestType == 902) {
            temp = ((MtopJuUserCollectionAllResponseData) result.getData()).trackParams;
        }else{
            // Type 854 returns early with a tag flag, a pager for page 1 sized by the item count
            // (30 items give getPager(1, 30)) and the response's track params; a result that is
            // not a Response yields an empty map.
            if(requestType == 854){
                if (result instanceof Response) {
                    Response optionData = (Response) result;
                    ArrayList<JuItemSummary> model = (ArrayList<JuItemSummary>) optionData.getData();
                    trackParams.put(ParamType.PARAM_TAG.getName(), "true");
                    trackParams.put(ParamType.PARAM_PAGER.getName(), UTExtSender.getPager(1, model.size()));
                    trackParams.putAll(optionData.getTrackParams());
                }
                return trackParams;
            }
        }
        // curPage and pageRows come from the response, so page 3 with 20 rows gives getPager(3,
        // 20).
        trackParams.put(ParamType.PARAM_PAGER.getName(), UTExtSender.getPager(curPage, pageRows));
        trackParams.putAll(temp);
        return trackParams;
    }

    /**
     * One tab's cached state, mutated directly by the enclosing fragment and the load callback;
     * the private constructor leaves creation to the enclosing class.
     */
    static class LoadData{
        public int scrollOffset;
        public boolean hasHeader;
        public boolean hasFooter;
        public boolean hasMore;
        public List<BrandModel> brands = new ArrayList<BrandModel>();
        public BrandModel brandMore = new BrandModel();
        public List<JuItemSummary> items = new ArrayList<JuItemSummary>();
        public int scrollPosition = 0;

        public  List<JuItemSummary> summaries;

        private LoadData() {
        }

        @Override
        public String toString() {
            // Builds a size summary: null summaries, 2 brands and 30 items give "zws -->null,
            // brand --> 2, data --> 30".
            String dataSize = "zws -->";
            if(summaries == null){
                dataSize = dataSize + "null";
            }else{
                dataSize = dataSize + summaries.size();

            }

            dataSize = dataSize + ", brand --> " + brands.size() + ", data --> " + items.size();

            return dataSize;

        }

        /**
         * reset data
         */
        public void reset() {
            // The lists are cleared in place, so the same list objects stay in use. brandMore
            // becomes null and is set again only by cacheBrandData with a non-null brand list.
            summaries = null;
            brands.clear();
            items.clear();
            scrollPosition = 0;
            hasFooter = false;
            hasHeader = false;
            brandMore = null;
            hasMore = false;
        }
    }
}
