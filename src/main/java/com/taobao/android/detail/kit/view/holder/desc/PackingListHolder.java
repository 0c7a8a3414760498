/*
 * Shows a packing list as a two-column grid and collapses long lists behind a "see more" button.
 * getContentView does all the work: it reads the row limits, picks the visible items, sizes the
 * RecyclerView to rows × DEFAULT_HEIGHT and installs a new adapter. fillData does nothing. The
 * toggle listener is built with this holder, next to the package-private state it shares.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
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

import com.taobao.android.detail.kit.view.adapter.desc.PackingListAdapter;
import com.taobao.android.detail.kit.view.holder.desc.common.GridItemDecoration;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.PackingListViewModel;

import java.util.ArrayList;

/**
 * 商品描述tab打包清单
 */
public class PackingListHolder extends AbstractDescHolder<PackingListViewModel> {
    /**
     * Fixed height of each grid row, used to compute the list height.
     */
    public static final int DEFAULT_HEIGHT = CommonUtils.getSize(40);
    private final int columnCount = 2;               // 网格列数
    Activity hostActivity;
    private LinearLayout listContainer;
    RecyclerView recyclerView;
    ArrayList<PackingListViewModel.ItemInfo> packingData;
    ArrayList<PackingListViewModel.ItemInfo> visibleList;
    /**
     * Rows shown while collapsed. Can be overridden by a positive data.maxShowRows.
     */
    int maxShowRows = 5;
    /**
     * Lists that fit within maxRows rows are shown in full. Raised to at least maxShowRows.
     */
    private int maxRows = 8; // 最多显示行测兜底 避免无限增加
    private String parentId = "";
    PackingListAdapter adapter = null;
    private GridItemDecoration itemDecoration = null;
    TextView moreButton;
    boolean collapsed; // 当前为收起状态且可展开时为true
    private View.OnClickListener toggleListener = new PackingListClickListener(this);


    @Override
    protected void fillData(PackingListViewModel data) {

    }

    public PackingListHolder(Activity activity) {
        super(activity);
        hostActivity = activity;
        listContainer = (LinearLayout) View.inflate(activity,
                R.layout.detail_desc_packing_list_layout, null);
        recyclerView = (RecyclerView) listContainer.findViewById(
                R.id.dataColumn);
    }

    /**
     * Casts to LinearLayout.LayoutParams, so the RecyclerView's parent must be a LinearLayout, as
     * in the inflated layout.
     */
    final void applyLayoutSize(RecyclerView recyclerView,
                         int width,
                         int height) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView
                .getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        recyclerView.setLayoutParams(layoutParams);
        // 要加分割线
        if (itemDecoration == null) {
            itemDecoration = new GridItemDecoration(activity);
            recyclerView.addItemDecoration(itemDecoration);
        }
        // 由于父层list滚动的问题, 在此关闭过度的 overscroll
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    void applyGridLayoutManager(RecyclerView recyclerView) {
        // A new two-column vertical manager is created on every call.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL));
    }

    public void setParent_id(String pId) {
        this.parentId = pId;
    }


    @Override
    protected View getContentView(PackingListViewModel data) {
        packingData = data.packingListData;
        // 使用后端配置的行数
        if (data.maxRows > 0) {
            maxRows = data.maxRows;
        }

        if (data.maxShowRows > 0) {
            maxShowRows = data.maxShowRows;
        }
        // For example, maxShowRows 10 and maxRows 8 give maxRows 10, so the collapsed view never
        // exceeds the threshold.
        if (maxShowRows >= maxRows) {
            maxRows = maxShowRows;
        }

        if (packingData == null || packingData.size() == 0) {
            // An empty list returns a blank view, not listContainer.
            return new View(activity);
        } else {
            // 总行数
            int rowsTotal;
            int rowsShow;
            visibleList = new ArrayList<>();
            int dataTotal = packingData.size();
            // Rounds half up. 5 items give 2.5 + 0.5 = 3 rows, and 4 items give 2.5, truncated to
            // 2.
            rowsTotal = (int) (0.5f + ((float) dataTotal) / columnCount);

            // maxRows << 1 is the item capacity of maxRows rows in two columns. With the defaults,
            // up to 16 items show in full; 17 items collapse to 5 rows, the first 10 items.
            if (dataTotal <= maxRows << 1) {
                visibleList = packingData; // 少于最大行数一律显示全部
                rowsShow = rowsTotal;
                if (moreButton != null) {
                    moreButton.setVisibility(View.GONE);
                }
                collapsed = false;
            } else {
                rowsShow = maxShowRows;

                // Safe, since the list holds more than 2 × maxRows ≥ 2 × maxShowRows items.
                for (int i = 0; i < columnCount * rowsShow; i++) {
                    visibleList.add(packingData.get(i));
                }
                if (moreButton != null) {
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    // The button is made on the first collapse and appended below the grid. Later
                    // calls only change its visibility.
                    initBottomButton(resources.getString(R.string.detail_desc_see_more), toggleListener);
                    listContainer.addView(moreButton);
                }
                collapsed = true;
            }

            adapter = new PackingListAdapter(activity, visibleList);
            // The height comes from the shown rows only, e.g. 5 rows × 40.
            int totalHeight = rowsShow * DEFAULT_HEIGHT;
            recyclerView.setHasFixedSize(false);
            applyGridLayoutManager(recyclerView);
            applyLayoutSize(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
            adapter.setSpanCount(columnCount);
            recyclerView.setAdapter(adapter);
        }
        return listContainer;
    }

    @Override
    protected boolean isInvalid(PackingListViewModel data) {
        return false;
    }


    /**
     * With empty text or no listener, returns a blank view and leaves moreButton untouched.
     * Otherwise the single button is styled once and gets fresh text and listener on each call.
     */
    public View initBottomButton(String text, View.OnClickListener listener) {

        if (TextUtils.isEmpty(text) || listener == null) {
            return new View(activity);
        }

        if (moreButton == null) {
            moreButton = new TextView(activity);
            moreButton.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            moreButton.setBackgroundColor(resources.getColor(R.color.detail_white));
            moreButton.setPadding(0, CommonUtils.getSize(10), 0, CommonUtils.getSize(10));
            moreButton.setGravity(Gravity.CENTER);
            moreButton.setTextColor(resources.getColor(R.color.detail_gray));
            moreButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        moreButton.setText(text);
        moreButton.setOnClickListener(listener);
        return moreButton;
    }




}
