/*
 * Lists package contents in a two-column staggered grid. A long list is cut down to its first
 * maxShowRows rows, with a toggle button appended below the grid. createView reads the row limits
 * from the model, builds the collapsed subset, sizes the RecyclerView to rows times DEFAULT_HEIGHT
 * and installs a new adapter. The click listener later swaps that adapter's data between the full
 * list and the subset, resizes the grid and flips expanded. allItems, visibleItems, adapter,
 * bottomButton and expanded are shared between createView and the listener, so the listener does
 * nothing until createView has run with a non-empty list.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.track.TrackUtils;
import com.taobao.android.detail.kit.view.adapter.desc.PackingListAdapter;
import com.taobao.android.detail.kit.view.holder.desc.common.GridItemDecoration;
import com.taobao.android.detail.protocol.utils.DetailConstants;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.PackingListViewModel;

import java.util.ArrayList;

public class PackingListHolder extends BaseDescHolder {

    /**
     * Every grid row is given this fixed height, and the RecyclerView's height is always a row
     * count multiplied by it.
     */
    public static final int DEFAULT_HEIGHT = DetailConstants.getSize(40);

    private LinearLayout container;
    private RecyclerView recyclerView;
    private ArrayList<PackingListViewModel.PackingItem> allItems;
    private ArrayList<PackingListViewModel.PackingItem> visibleItems;
    /**
     * The row arithmetic further down divides item counts by the literal 2, so it only agrees with
     * the layout while this stays 2.
     */
    private final int spanCount = 2;

    private Activity hostActivity;

    private boolean expanded;             // 为 true 时当前为折叠状态，点击后展开全部
    private int maxRows = 8;              // 最大展开行数
    private int maxShowRows = 5;          // 默认展开行数
    private TextView bottomButton;
    private String parentId = "";
    /**
     * Stays null until createView sees a non-empty list, and the click listener checks it before
     * doing anything.
     */
    private PackingListAdapter adapter = null;
    /**
     * Created on the first resize only. Each addItemDecoration call stacks another decoration, so
     * it must not be added again on every toggle.
     */
    private GridItemDecoration itemDecoration = null;

    @Override
    protected boolean isInvalid(DescViewModel data) {
        return isEmptyData((PackingListViewModel) data);
    }

    @Override
    protected void onBindData(DescViewModel data) {
        bindData((PackingListViewModel) data);
    }

    @Override
    protected View onCreateView(DescViewModel data) {
        return createView((PackingListViewModel) data);
    }

    public PackingListHolder(Activity activity) {
        super(activity);
        this.hostActivity = activity;

        container = (LinearLayout) View.inflate(activity, ResourceIds.layout.detail_desc_packing_list_layout, null);
        recyclerView = (RecyclerView) container.findViewById(ResourceIds.id.dataColumn);
    }

    /**
     * 设置RecyclerView宽、高
     */
    private void setRecyclerSize(RecyclerView recyclerView, int width, int height) {
        // The cast expects the RecyclerView's parent in the inflated layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        recyclerView.setLayoutParams(layoutParams);
        if (itemDecoration == null) {
            itemDecoration = new GridItemDecoration(activity);
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 设置RecyclerView的布局管理器
     */
    private void setStaggeredLayout(RecyclerView recyclerView) {
        // A new layout manager is installed on every call, which happens at creation and on each
        // toggle.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * 展开折叠事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (adapter != null) {
                // Expanding requires a non-empty full list, and collapsing below requires a
                // non-empty subset. If neither condition holds, the click changes nothing.
                if (expanded && allItems != null && allItems.size() > 0) {
                    // The row count is half the item count rounded up. For example, 17 items give
                    // 8.5 + 0.5 = 9 rows, and 18 items give 9.5, which truncates to 9.
                    int height = (int) ((((float) allItems.size()) / 2 + 0.5F)) * DEFAULT_HEIGHT;
                    setRecyclerSize(recyclerView, LinearLayout.LayoutParams.MATCH_PARENT, height);
                    setStaggeredLayout(recyclerView);
                    adapter.setDatas(allItems);
                    adapter.notifyDataSetChanged();
                    bottomButton.setText(resources.getString(ResourceIds.string.detail_desc_pack_up));
                    // After expanding, the flag becomes false, so the next click takes the
                    // collapse branch.
                    expanded = !expanded;
                    // data is the base holder's current model, cast to read its tracking ids.
                    TrackUtils.trackClickLoadMore(hostActivity, ((PackingListViewModel) data).spm,
                            ((PackingListViewModel) data).scm);
                } else if (!expanded && visibleItems != null && visibleItems.size() > 0) {
                    // The collapsed height uses maxShowRows, matching the maxShowRows * 2 items
                    // that createView copied into visibleItems.
                    int height = maxShowRows * DEFAULT_HEIGHT;
                    setRecyclerSize(recyclerView, LinearLayout.LayoutParams.MATCH_PARENT, height);
                    setStaggeredLayout(recyclerView);
                    adapter.setDatas(visibleItems);
                    adapter.notifyDataSetChanged();
                    bottomButton.setText(resources.getString(ResourceIds.string.detail_desc_see_more));
                    expanded = !expanded;
                    TrackUtils.trackClickLoadLess(hostActivity, ((PackingListViewModel) data).spm,
                            ((PackingListViewModel) data).scm);
                }
            }
        }
    };

    public void setParent_id(String parent_id) {
        this.parentId = parent_id;
    }

    protected View createView(PackingListViewModel data) {
        View contentView;
        allItems = data.packingListData;
        // Model limits replace the fields only when they are positive. Otherwise the current
        // values stay, which are 8 and 5 on a fresh holder.
        if (data.maxRows > 0) {
            maxRows = data.maxRows;
        }

        if (data.maxShowRows > 0) {
            maxShowRows = data.maxShowRows;
        }

        // This keeps maxRows at or above maxShowRows. For example, maxShowRows 5 with maxRows 3
        // becomes maxRows 5, so the collapsed subset never holds more items than the threshold
        // allows.
        if (maxShowRows >= maxRows) {
            maxRows = maxShowRows;
        }

        if (allItems != null && allItems.size() != 0) {
            int rows = 0;
            int all_size = allItems.size();
            visibleItems = new ArrayList<PackingListViewModel.PackingItem>(); // 折叠时显示的数据
            // The row count is rounded up the same way as in the listener. It is kept when the
            // whole list fits, and replaced by maxShowRows when the list is cut.
            rows = (int) (((float) all_size) / 2 + 0.5F);

            // With the default limits, up to 16 items are shown in full with no button. With 17
            // items, the first 10 are shown in 5 rows and the button appears.
            if (all_size <= maxRows * 2) {       // 实际数据行数 小于等于 限制最大行数，隐藏底部展开按钮
                visibleItems = allItems;
                if (bottomButton != null) {
                    bottomButton.setVisibility(View.GONE);
                }

                expanded = false;
            } else {
                // 取前 maxShowRows 行数据
                for (int i = 0; i < maxShowRows * 2; i++) {
                    visibleItems.add(allItems.get(i));
                }

                // The button is built and added to the container only the first time it is needed.
                // Later calls just make it visible again, so it is never added twice.
                if (bottomButton != null) {
                    bottomButton.setVisibility(View.VISIBLE);
                } else {
                    initBottomButton(resources.getString(ResourceIds.string.detail_desc_see_more), clickListener);
                    container.addView(bottomButton);
                }

                expanded = true;
                rows = maxShowRows;
            }

            // Each call builds a new adapter over the collapsed subset, and the listener later
            // swaps this adapter's data.
            adapter = new PackingListAdapter(activity, visibleItems);
            int height = rows * DEFAULT_HEIGHT;

            recyclerView.setHasFixedSize(false);      // 表格宽高不同
            setStaggeredLayout(recyclerView);
            setRecyclerSize(recyclerView, LinearLayout.LayoutParams.MATCH_PARENT, height);
            adapter.setSpanCount(spanCount);          // 列数
            recyclerView.setAdapter(adapter);
            contentView = container;
        } else {
            // A null or empty list yields a blank View, and the adapter from any earlier call is
            // left in place.
            contentView = new View(activity);
        }

        return contentView;
    }

    protected void bindData(PackingListViewModel data) {
    }

    /**
     * Always false, so this block is never reported invalid; a missing list is handled in
     * createView instead.
     */
    protected boolean isEmptyData(PackingListViewModel data) {
        return false;
    }

    /**
     * Returns a blank View when the text is empty or the listener is null, and in that case
     * bottomButton is left untouched. Otherwise an existing button is reused, with only its text
     * and listener replaced.
     */
    public View initBottomButton(String button_text, View.OnClickListener listener) {
        View contentView;
        if (TextUtils.isEmpty(button_text) || listener == null) {
            contentView = new View(activity);
        } else {
            if (bottomButton == null) {
                bottomButton = new TextView(activity);
                bottomButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                bottomButton.setBackgroundColor(resources.getColor(ResourceIds.color.detail_white));
                bottomButton.setPadding(0, DetailConstants.getSize(10), 0, DetailConstants.getSize(10));
                bottomButton.setGravity(Gravity.CENTER);
                bottomButton.setTextColor(resources.getColor(ResourceIds.color.detail_gray));
                bottomButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
            bottomButton.setText(button_text);
            bottomButton.setOnClickListener(listener);
            contentView = bottomButton;
        }
        return contentView;
    }
}
