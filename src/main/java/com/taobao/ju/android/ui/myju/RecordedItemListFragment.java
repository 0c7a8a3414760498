/*
 * Shows recorded items in history or wishlist mode, in a vertical RecyclerView inside a
 * PullRefreshLayout. Loading goes through asyncGetAddItems, which fires an ItemsLoadTask with a
 * refresh flag; it runs when the activity is created with no cached mData, on pull-to-refresh and
 * on error-page retry. When mData already holds items, a new adapter is built on them instead of
 * reloading. Long-pressing a row opens a dialog whose delete entry gets a DeleteItemClickListener
 * for that position.
 */
package com.taobao.ju.android.ui.myju;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.ParallelTask;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.NetworkUtil;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.ui.item.adapter.ItemAdapterFactory;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class RecordedItemListFragment extends JuFragment {

    AlertDialog myDialog;


    public static enum ListMode {
        MODE_HISTORY,
        MODE_WISHLIST
    }

    private static final String TAG = "RecordedItemListFragment";
    private int mListScrollPosition;
    RecyclerView mRecyclerView;
    PullRefreshLayout mPullRefreshLayout;
    ListMode listMode = ListMode.MODE_HISTORY;
    RecordedItemListAdapter mAdapter;
    private ItemAdapterFactory.AdapterType mAdapterType;
    ArrayList<JuItemSummary> mData = null;
    ArrayList<String> mKeys= new ArrayList<String>();
    ItemLongClickListener mItemLongClickListener;

    protected OptionItemBusiness mOptionItemBusiness;

    @Override
    public void onRetry() {
        asyncGetAddItems(true);
    }


    /**
     * Use this rather than the bare constructor: onCreate reads the mode from the arguments
     * bundle, which only this method sets.
     */
    public static RecordedItemListFragment newInstance(ListMode listMode) {
        RecordedItemListFragment fragment = new RecordedItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("listMode", listMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RecordedItemListFragment() {
        // Created in the constructor so the listener exists before any adapter or view holder is
        // built.
        mItemLongClickListener = new ItemLongClickListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listMode = (ListMode) getArguments().getSerializable("listMode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Parent is null, so the root takes no layout parameters from the container.
        final View view = inflater.inflate(R.layout.jhs_frag_myju_recorded_itemlist, null);
        mPullRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.jhs_pulltorefresh_lv);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.jhs_rv_recorded);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                asyncGetAddItems(true);
                JuUserTrack.click(mPullRefreshLayout, TrackBuilder2.make(UTCtrlParam.BROWSEHISTORY_LIST_REFRESH), true);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mData is a field and lasts as long as this fragment instance, so a view rebuilt with a
        // non-empty mData shows it at once; null or empty starts a fresh load.
        if(mData == null || mData.size() ==0){
            asyncGetAddItems(true);
        }else{
            mAdapter = new RecordedItemListAdapter(getActivity(), mItemLongClickListener);
            mAdapter.setData(mData);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionBarHelper) {
    }

    OptionItemBusiness getOptionItemBusiness(){
        if(mOptionItemBusiness == null){
            // Created on first use and bound to this fragment as its second argument, then reused
            // for every later request.
            mOptionItemBusiness = new OptionItemBusiness(getActivity(),this);
        }
        return mOptionItemBusiness;
    }

    void asyncGetAddItems(final boolean refresh) {
        // Each call fires a new ItemsLoadTask tied to the current activity; every caller in this
        // class passes refresh as true.
        new ItemsLoadTask(this, refresh).fire(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private String getListType() {
        String listType = null;
        if (mAdapterType != null) {
            listType = mAdapterType.getUTListType();
        }
        return listType;
    }

    @Override
    protected ErrorPageType getErrorPageType() {

        // Both list modes report the HISTORY error page.
        return ErrorPageType.HISTORY;
    }

    public class ItemLongClickListener {

        /**
         * Holds the enclosing fragment, so listeners given this object can reach it.
         */
        final RecordedItemListFragment fragment = RecordedItemListFragment.this;

        public void onItemLongClick(final View v, final int position) {
            JuUserTrack.click(v,TrackBuilder2.make(UTCtrlParam.BROWSEHISTORY_LIST_LONGCLICK).add(ParamType.PARAM_POS.getName(), Integer.valueOf(position)),true);
            myDialog = new AlertDialog.Builder(getActivity()).create();
            myDialog.show();
            // The content view is set after show(), since AlertDialog builds its own layout when
            // first shown and would replace a view set earlier.
            myDialog.getWindow().setContentView(R.layout.jhs_delete_history);
            // The delete row gets this listener object and the pressed position, so its handler
            // knows which row to act on.
            myDialog.getWindow().findViewById(R.id.jhs_ll_delete)
                    .setOnClickListener(new DeleteItemClickListener(this, position));

        }
    }

}
