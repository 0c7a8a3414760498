/*
 * Loads and shows a single list of items similar to a given id. onViewCreated wires the
 * RecyclerView, adapter and pull-to-refresh, then starts the request through SimilarBusiness. The
 * request reports back through onUIBefore_, onSuccess_ or onError_/onException_, and finally
 * onUITaskEnd_. Three flags gate requests and are shared by all these paths: isLoading while a
 * request runs, isFinished once items arrive, and isDestroyed after the view is gone. Results go
 * into a RecyclerDataMap under KEY_DATA_ITEM, which the adapter reads.
 */
package com.taobao.ju.android.cart.similar;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.similar.SimilarBusiness;
import com.taobao.ju.android.common.model.similar.SimilarData;
import com.taobao.ju.android.cart.similar.business.SimilarItemList;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.BaseRecycler;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class SimilarListFragment extends JuFragment {
    /**
     * The key in mDataMap under which the current SimilarItemList is stored and replaced.
     */
    public static final int KEY_DATA_ITEM = 1;
    private SimilarBusiness mSimilarBusiness;
    private SwipeRefreshLayout mRefreshLayout;
    private BaseRecycler mList;
    private SimilarListAdaper mAdapter;
    private int mListScrollPosition;
    private boolean isFinished = false;
    public boolean isDestroyed = false;
    private boolean isLoading = false;
    private String mSimilarId;
    private RecyclerDataMap mDataMap;

    public void setSimilarId(String mSimlarId) {
        this.mSimilarId = mSimlarId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper helper) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jhs_cart_similar_fragment_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Network and error pages are shown inside this container instead of the list.
        setErrorPageContainerId(R.id.jhs_cart_similar_list_no_network);
        initViews(view);
        initData();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadList();
    }

    @SuppressWarnings("deprecation")
    private void initViews(View view) {
        final FragmentActivity activity = getActivity();
        mList = (BaseRecycler) view.findViewById(R.id.jhs_cart_similar_listview);
        mList.setHasFixedSize(true);

        mDataMap = new RecyclerDataMap();
        mAdapter = new SimilarListAdaper(activity);
        mAdapter.setDataMap(mDataMap);
        mList.setAdapter(mAdapter);

        mRefreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.jhs_cart_similar_pulltorefresh_lv);
        // Pull-to-refresh clears isFinished, because a successful load sets it and loadList would
        // otherwise refuse to run again.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isFinished = false;
                loadList();
            }
        });

        mList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // The first visible row is recorded on every scroll, before the loading guards
                // below.
                mListScrollPosition = firstVisibleItemPosition;
                // No paging check runs while a request is pending or once the list has arrived.
                if (isLoading || isFinished) {
                    return;
                }
                // The condition holds once the last visible row is within five of the end. For
                // example, with 20 items and row 15 last visible, 15 + 5 >= 20.
                if (lastVisibleItemPosition + 5 >= totalItemCount
                        && lastVisibleItemPosition - firstVisibleItemPosition != totalItemCount) {

                }
            }
        });
    }

    private void initData() {
        // Flags are reset because the view can be rebuilt after onDestroyView set isDestroyed to
        // true.
        isDestroyed = false;
        isLoading = false;
        isFinished = false;

        loadList();
        // This redraws from the data map as it stands; items enter it only through addItemList,
        // called from onSuccess_.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns false, with no request, when the view is destroyed, a request is already running, or
     * items were already loaded. Returns true when it starts a request.
     */
    private boolean loadList() {
        if (isDestroyed) {
            return false;
        }
        if (isLoading) {
            return false;
        }
        if (isFinished) {
            return false;
        }
        // isLoading is set before the request starts and is cleared only in onUITaskEnd_ or
        // onDestroyView, which blocks overlapping requests.
        isLoading = true;
        // A single SimilarBusiness instance is created lazily and reused across retries and
        // refreshes.
        if (mSimilarBusiness == null) {
            mSimilarBusiness = new SimilarBusiness(getContext(), this);
        }
        mSimilarBusiness.requestSimilar(mSimilarId, this, 3400);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            mAdapter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag makes later network callbacks return early, and loadList refuses to start new
        // requests.
        isDestroyed = true;
        isLoading = false;
        isFinished = false;
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        // The scroll listener is detached so it cannot touch state after the view is torn down.
        mList.setOnScrollListener(null);
    }


    @Override
    protected void onSuccess_(int taskSign, MtopResponse mtopResponse, BaseOutDo baseObject,
                              Object relative) throws GenericException {
        final Activity activity = this.getActivity();
        // A response can arrive after the screen is finishing or the view is destroyed; it is
        // dropped in that case.
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }
        ArrayList<JuItemSummary> list = null;
        JTrackParams trackParams = null;
        SimilarData brands = (SimilarData) baseObject.getData();
        // A null data payload leaves list null. A null model becomes an empty list. Either way the
        // method returns before isFinished is set, so a retry or refresh can request again.
        if (brands != null) {
            list = brands.model;
            if (list == null) {
                list = new ArrayList<JuItemSummary>();
            }
            trackParams = brands.trackParams;
        }
        if (list == null || list.isEmpty()) {
            return;
        }

        // One copy of the page-level track params is shared by every item as transientTrackParams.
        // Each item's own trackParams are rebuilt by combining the page params with the item's
        // params.
        JTrackParams tmpTrackArgs = new JTrackParams();
        tmpTrackArgs.putAll(trackParams);
        for (MixType type : list) {
            if (type != null) {
                type.trackParams = JTrackParams.addAll(trackParams, type.trackParams);
            }
            if (type instanceof JuItemSummary) {
                ((JuItemSummary) type).transientTrackParams = tmpTrackArgs;
            }
        }
        // One successful response fills the whole list, so no further loads run until a refresh
        // clears this flag.
        isFinished = true;
        addItemList(list, true, true);
    }

    @Override
    protected void onError_(int taskSign, MtopResponse mtopResponse, Object relative)
            throws GenericException {
        Activity activity = this.getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }
        // An API-locked response shows the traffic-limit page even when items are already on
        // screen.
        if (mtopResponse != null && mtopResponse.isApiLockedResult()) {
            showTrafficLimit();
        } else {
            // For other failures, rows already shown are kept and no error page covers them.
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                return;
            }
            // A network error shows the no-network page; any other failure shows the
            // loading-timeout page.
            if (mtopResponse != null && mtopResponse.isNetworkError()) {
                showNoNetwork();
            } else {
                showLoadingTimeout();
            }
        }
    }

    @Override
    protected void onException_(int taskSign, Object relative, GenericException exception) {
        Activity activity = this.getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }
        // As in onError_, an exception leaves an already populated list alone; only an empty list
        // gets the no-network page.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            return;
        }
        showNoNetwork();
    }

    @Override
    protected void onUIBefore_(int taskSign, Object relative) throws GenericException {
        Activity activity = this.getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }
        if (mAdapter != null && mAdapter.getItemCount() <= 0) {

        }
    }

    @Override
    public void onUITaskEnd_(int taskSign, Object relative) throws GenericException {
        Activity activity = this.getActivity();
        if (activity == null || activity.isFinishing() || isDestroyed) {
            return;
        }
        // This runs after either success or failure, so the loading flag and the refresh spinner
        // are both reset here.
        isLoading = false;
        mRefreshLayout.setRefreshing(false);
        // When the adapter still has no rows, the no-data tip is dismissed.
        if (mAdapter != null && mAdapter.getItemCount() <= 0) {
            dismissNoDataTip();
        }
    }

    /**
     * With clear set, the list is rebuilt from items alone. Otherwise the SimilarItemList stored
     * under KEY_DATA_ITEM is copied first and items are appended after it. onSuccess_ always
     * passes clear = true.
     */
    void addItemList(List<JuItemSummary> items, boolean clear, boolean loadTrack) {
        SimilarItemList newlist = new SimilarItemList();
        if (clear) {
            newlist.append(items, mAdapter.getViewTypeSelector(), loadTrack);
        } else {
            SimilarItemList temp = (SimilarItemList) mDataMap.get(KEY_DATA_ITEM);
            if (temp != null) {
                newlist.update(temp);
            }
            newlist.append(items, mAdapter.getViewTypeSelector(), loadTrack);
        }

        if (newlist.size() > 0) {
            // Click tracking is set for each row from its item. Missing extend or baseinfo gives
            // an empty URL, id or ju id, a null tag, and item type 1. The position is 1-based, so
            // the third row gets "3".
            for (int i = 0; i < newlist.size(); i++) {
                JuItemSummary juItemSummary = newlist.get(i);
                if (juItemSummary != null) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put(ParamType.PARAM_URL.getName(), juItemSummary.extend != null ? juItemSummary.extend.juItemUrl
                            : "");
                    map.put(ParamType.PARAM_ITEM_TYPE.getName(), juItemSummary.general != null ? juItemSummary.general.mixType
                            : 1);
                    map.put(ParamType.PARAM_ITEM_ID.getName(), juItemSummary.baseinfo != null ? juItemSummary.baseinfo.itemId
                            : "");
                    map.put(ParamType.PARAM_JU_ID.getName(), juItemSummary.baseinfo != null ? juItemSummary.baseinfo.juId
                            : "");
                    map.put(ParamType.PARAM_POS.getName(), "" + (i + 1));
                    map.put(ParamType.PARAM_TAG.getName(), juItemSummary.extend != null ? juItemSummary.extend.fwType
                            : null);
                    juItemSummary.configClickBuilder(UTCtrlParam.CART_SIMILAR_LIST, map, true);
                }
            }
        }
        // The new list replaces the stored one under the same key, and a full adapter refresh
        // redraws it.
        mDataMap.addData(KEY_DATA_ITEM, newlist, true);
        mAdapter.notifyDataSetChanged();
    }

}
