/*
 * Shows packing-list items in a two-column staggered grid inside an inflated LinearLayout. Long
 * lists are cut to a short view with a toggle button below the grid. getView reads the row limits
 * from the model, builds the short list, sizes the RecyclerView as row count times DEFAULT_HEIGHT
 * and creates the adapter. The click listener then switches the adapter between the full
 * moduleDatas and the short data, resizes the grid and flips isShowMore. The button is built
 * lazily and added to the root only once.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.android.detail.kit.view.adapter.desc.AbsRecyclerViewAdapter;
import com.taobao.android.detail.kit.view.adapter.desc.PackingListAdapter;
import com.taobao.android.detail.kit.view.holder.desc.common.GridItemDecoration;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.PackingListViewModel;

import java.util.ArrayList;

public class PackingListViewHolder extends DescViewHolder<PackingListViewModel> {
    /**
     * Fixed height of one grid row; every grid height here is a row count times this value.
     */
    public static final int DEFAULT_HEIGHT = CommonUtils.getSize(40);
    private final int SPAN_COUNT_PER_LINE = 2;
    private LinearLayout mRootView;
    private GridItemDecoration mItemDecoration;

    public RecyclerView mRecyclerView;
    public TextView mBottomButton;
    public Activity activity;

    /**
     * These are defaults that model values above zero override: a list is cut only when it needs
     * more than maxNoMoreRows rows, and the short view then shows maxShowRows rows.
     */
    public int maxShowRows = 5;
    private int maxNoMoreRows = 8;
    public boolean isShowMore;
    public String parent_id = "";
    public PackingListAdapter adapter = null;

    public ArrayList<PackingListViewModel.PackingListItemModel> moduleDatas;
    public ArrayList<PackingListViewModel.PackingListItemModel> data;

    public PackingListViewHolder(Activity activity) {
        super(activity);
        this.activity = activity;
        mRootView = (LinearLayout) View.inflate(activity, R.layout.detail_desc_packing_list_layout, null);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.dataColumn);
    }

    /**
     * The cast needs the RecyclerView's parent to be a LinearLayout. Removing the decoration
     * before adding it keeps a single instance, even though getView and every click call this
     * again.
     */
    public void setDataForRecyclerView(RecyclerView recyclerView, int widthPX, int heightPX) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        params.width = widthPX;
        params.height = heightPX;
        recyclerView.setLayoutParams(params);
        if (mItemDecoration == null) {
            mItemDecoration = new GridItemDecoration(mContext);
        }
        recyclerView.removeItemDecoration(mItemDecoration);
        recyclerView.addItemDecoration(mItemDecoration);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * A new two-span vertical manager is set on every call, including each toggle.
     */
    public void setLayoutManager(RecyclerView recyclerView) {
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(SPAN_COUNT_PER_LINE, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
    }

    @Override
    protected View getView(PackingListViewModel packingListViewModel) {
        moduleDatas = packingListViewModel.packingListData;

        if (packingListViewModel.maxRows > 0) {
            maxNoMoreRows = packingListViewModel.maxRows;
        }

        if (packingListViewModel.maxShowRows > 0) {
            maxShowRows = packingListViewModel.maxShowRows;
        }

        // The threshold is raised to at least maxShowRows. The cut branch only runs with more than
        // maxNoMoreRows×2 items, so copying maxShowRows×2 items stays inside the list; for
        // example, maxShowRows 10 and maxRows 8 give a threshold of 10.
        if (maxShowRows >= maxNoMoreRows) {
            maxNoMoreRows = maxShowRows;
        }

        if (moduleDatas == null || moduleDatas.size() == 0) {
            // An empty list yields a blank view and leaves adapter and data untouched.
            return new View(mContext);
        }

        int rowNumber = 0;
        int dataSize = moduleDatas.size();
        data = new ArrayList<PackingListViewModel.PackingListItemModel>();

        // Rounds half-rows up: 7 items give 3.5+0.5=4 rows, and 6 items give 3.
        rowNumber = (int) (dataSize / 2f + 0.5f);

        // The shift doubles rows into an item capacity: with a threshold of 8, 16 items show in
        // full, while 17 are cut to maxShowRows×2 = 10 items.
        if (dataSize <= (maxNoMoreRows << 1)) {
            data = moduleDatas;
            if (mBottomButton != null) {
                mBottomButton.setVisibility(View.GONE);
            }
            isShowMore = false;
        } else {
            for (int i = 0; i < (maxShowRows << 1); i++) {
                data.add(moduleDatas.get(i));
            }
            if (mBottomButton != null) {
                mBottomButton.setVisibility(View.VISIBLE);
            } else {
                String seeMore = mResources.getString(R.string.detail_desc_see_more);
                initBottomButton(seeMore, moreClickListener);
                // The button is appended only the first time; later calls find it and just toggle
                // its visibility.
                mRootView.addView(mBottomButton);
            }
            // The short list holds exactly maxShowRows×2 items, so its row count is maxShowRows.
            rowNumber = maxShowRows;
            isShowMore = true;
        }

        adapter = new PackingListAdapter(mContext, data);
        int heightPX = (rowNumber * DEFAULT_HEIGHT);

        mRecyclerView.setHasFixedSize(false);
        setLayoutManager(mRecyclerView);
        setDataForRecyclerView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, heightPX);
        ((AbsRecyclerViewAdapter) adapter).setSpanCount(SPAN_COUNT_PER_LINE);
        mRecyclerView.setAdapter(adapter);

        return mRootView;
    }

    @Override
    protected void fillData(PackingListViewModel viewModel) {

    }

    @Override
    protected boolean isInValid(PackingListViewModel viewModel) {
        return false;
    }

    /**
     * Returns a placeholder view, without creating mBottomButton, when the text is empty or the
     * listener is null. An existing button is reused, and its text and listener are replaced.
     */
    public View initBottomButton(String buttonText, View.OnClickListener clickListener) {
        if (!TextUtils.isEmpty(buttonText) && clickListener != null) {
            if (mBottomButton == null) {
                mBottomButton = new TextView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mBottomButton.setLayoutParams(lp);
                mBottomButton.setBackgroundColor(mResources.getColor(R.color.detail_white));
                mBottomButton.setPadding(0, CommonUtils.getSize(10), 0, CommonUtils.getSize(10));
                mBottomButton.setGravity(Gravity.CENTER);
                mBottomButton.setTextColor(mResources.getColor(R.color.detail_gray));
                mBottomButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
            mBottomButton.setText(buttonText);
            mBottomButton.setOnClickListener(clickListener);
            return mBottomButton;
        } else {
            return new View(mContext);
        }
    }

    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != adapter) {
                int rowHeight = 0;
                int rowNumber = 0;
                // Expands the list: the height comes from the full count, so 21 items give 11 rows
                // of DEFAULT_HEIGHT each.
                if (isShowMore && null != moduleDatas && moduleDatas.size() > 0) {
                    rowNumber = (int) (moduleDatas.size() / 2f + 0.5f);
                    rowHeight = rowNumber * DEFAULT_HEIGHT;

                    setDataForRecyclerView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
                    setLayoutManager(mRecyclerView);
                    adapter.setDatas(moduleDatas);
                    adapter.notifyDataSetChanged();
                    mBottomButton.setText(mResources.getString(R.string.detail_desc_pack_up));
                    // Flipping the state after each branch makes the next click take the other
                    // branch.
                    isShowMore = !isShowMore;
                    PathTracker.trackClickLoadMore(activity, mViewModel.spm, mViewModel.scm);
                } else if (!isShowMore && null != data && data.size() > 0) {
                    rowNumber = maxShowRows;
                    rowHeight = rowNumber * DEFAULT_HEIGHT;
                    setDataForRecyclerView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
                    setLayoutManager(mRecyclerView);
                    adapter.setDatas(data);
                    adapter.notifyDataSetChanged();
                    mBottomButton.setText(mResources.getString(R.string.detail_desc_see_more));
                    isShowMore = !isShowMore;
                    PathTracker.trackClickLoadLess(activity, mViewModel.spm, mViewModel.scm);
                }
            }
        }
    };
}
