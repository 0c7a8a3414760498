/*
 * Builds a horizontally scrolling row of category labels from bound JSON, highlights the selected
 * category and scrolls it toward the center, and can open a grid drop-down listing the same
 * categories. bindView must run first: it inflates the layout once and wires the scroll and arrow
 * listeners. bindData then reads "rn", "selectedCatPath" and "subCatList", keeps the previous list
 * when the new one is empty, and reuses or trims label views to match. The row and the grid share
 * subCats and selectedCats, and the first selected entry decides the highlight in both. Click,
 * dismiss and scroll handling goes to listener objects built with this component, while
 * markDropOpened and markDropClosed dim or restore the row and flip the arrow icon.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.ui.TMSearchDropWindow;
import com.tmall.wireless.module.search.xbase.beans.CatItemBean;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.Arrays;
import java.util.List;

public class TMSearchCategoryComponent extends TMSearchComponentBase {

    private static final String TAG = "TMSearchCategoryComp";

    private static final int CATEGORY_LAYOUT_ID = R.layout.tm_search_component_category_layout;
    private static final int CATEGORY_DROP_LAYOUT_ID = R.layout.tm_search_component_category_drop_layout;
    private static final int CATEGORY_DROP_ITEM_ID = R.layout.tm_search_component_category_drop_item;

    /**
     * Keys for View.setTag(int, Object), which must be resource ids: one stores a label's x offset
     * in the row, the other whether it is the selected one.
     */
    static final int POSITION_TAG_KEY = R.id.tm_search_component_cat_container;
    static final int SELECTED_TAG_KEY = R.layout.tm_search_component_category_layout;

    /**
     * Pixel sizes are converted from dp once, when the class loads.
     */
    private static final int ITEM_PADDING_PX = ScreenUtil.dip2px(10.f);
    static final int FADE_WIDTH_PX = ScreenUtil.dip2px(40.f);
    private static final int DROP_MAX_HEIGHT_PX = ScreenUtil.dip2px(280.f);
    /**
     * Placeholder prepended to each non-empty sub-category list and used as the default selection;
     * matching is done on its catId of 0.
     */
    static final CatItemBean ALL_CATEGORY_ITEM;

    static {
        ALL_CATEGORY_ITEM = new CatItemBean();
        ALL_CATEGORY_ITEM.catName = "全部";
        ALL_CATEGORY_ITEM.catId = 0;
    }

    TMSearchObservableHScrollView scrollView;
    LinearLayout catContainer;
    View fadeOverlay;
    private ImageView dropArrow;
    TMSearchDropWindow dropWindow;
    private GridViewAdapter gridAdapter;

    /**
     * State from the last bindData call: subCats holds the placeholder at index 0, and only
     * selectedCats[0] drives highlighting.
     */
    String requestRn;
    private JSONObject requestData;
    private CatItemBean[] selectedCats;
    private CatItemBean[] subCats;

    @Override
    public View bindView(Context context, ITMUIEventListener listener) {
        // Repeated calls return the existing view, so inflation and listener wiring happen once
        // per component.
        if (mContentView != null) {
            return mContentView;
        }

        super.bindView(context, listener);
        mContentView = LayoutInflater.from(context).inflate(CATEGORY_LAYOUT_ID, null);
        scrollView = (TMSearchObservableHScrollView) mContentView.findViewById(R.id.tm_search_component_cat_scroll_view);
        catContainer = (LinearLayout) mContentView.findViewById(R.id.tm_search_component_cat_container);
        fadeOverlay = mContentView.findViewById(R.id.tm_search_component_cat_fade_overlap);
        dropArrow = (ImageView) mContentView.findViewById(R.id.tm_search_component_cat_drop_down_button);
        scrollView.setOnScrollListener(scrollListener);
        dropArrow.setOnClickListener(dropClickListener);

        return mContentView;
    }

    /**
     * 0 failure, 1 success.
     */
    @Override
    public int bindData(JSONObject data) {
        // A null payload returns before any field is touched, so earlier state stays intact.
        if (null == data) {
            Log.e(TAG, "Function bindData received null parameter! Cancel binding.");
            return 0;
        }

        try {
            // These fields are assigned before parsing finishes, so if a later step throws they
            // keep the new values even though 0 is returned.
            requestData = data;
            requestRn = data.getString("rn");
            CatItemBean[] newSelectCats = data.getObject("selectedCatPath", CatItemBean[].class);
            CatItemBean[] newSubCats = data.getObject("subCatList", CatItemBean[].class);

            // 保存当前类目列表
            if (null != newSubCats && 0 != newSubCats.length) {
                // Example: a subCatList of 3 entries becomes [placeholder, a, b, c], so index i in
                // subCats lines up with child i of catContainer.
                CatItemBean[] list = new CatItemBean[newSubCats.length + 1];
                list[0] = ALL_CATEGORY_ITEM;
                System.arraycopy(newSubCats, 0, list, 1, newSubCats.length);
                subCats = list;
            } else {
                Log.i(TAG, "Sub cat list is empty, use local cached ones.");
                // A missing or empty list falls back to the previous one; it only fails when no
                // list has ever been bound.
                if (null == subCats || 0 == subCats.length) {
                    Log.e(TAG, "Local cached cat list is also empty. Regard as binding failed.");
                    return 0;
                }
            }

            // Adjust child view
            Log.i(TAG, "Bind new sub cat list. length=" + subCats.length);
           // Labels are recycled: with 6 children and 5 categories the last child is removed, and
           // with 3 children and 5 categories two are appended, all sharing one LayoutParams
           // instance.
           if (catContainer.getChildCount() < subCats.length) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

                for (int i = catContainer.getChildCount(); i < subCats.length; i++) {
                    TextView textView = createCatTextView();
                    catContainer.addView(textView, params);
                }
            } else {
                while (catContainer.getChildCount() > subCats.length) {
                    catContainer.removeViewAt(catContainer.getChildCount() - 1);
                }
            }

            // Offsets accumulate measured widths: labels 80, 120 and 90 px wide get offsets 0, 80
            // and 200.
            int txtPosX = 0;
            for (int i = 0; i < catContainer.getChildCount(); i++) {
                CatItemBean catItem = subCats[i];
                TextView textView = (TextView) catContainer.getChildAt(i);
                textView.setText(catItem.catName);
                // The plain tag holds the CatItemBean; the selection search and markDropClosed
                // compare its catId.
                textView.setTag(catItem);
                textView.setTextColor(0xFF999999);
                textView.measure(textView.getLayoutParams().width, textView.getLayoutParams().height);

                // 记录View的Position，方便后面程序自动滚动到中间
                textView.setTag(POSITION_TAG_KEY, txtPosX);
                txtPosX += textView.getMeasuredWidth();

                // 记录View是否选中
                textView.setTag(SELECTED_TAG_KEY, false);
                textView.setOnClickListener(catClickListener);
            }

            // Without a selection the placeholder is chosen, which sits at index 0 of any list
            // built above.
            if (null == newSelectCats || 0 == newSelectCats.length) {
                newSelectCats = new CatItemBean[]{ALL_CATEGORY_ITEM};
                Log.i(TAG, "Select cat list is empty, default to 【全部】.");
            }
            selectedCats = newSelectCats;

            Log.i(TAG, "Try to find selected cat and locate it in the center of screen by scrolling HScrollView.");
            // The loop leaves selectedView null when no label carries that catId.
            CatItemBean selectedCatItem = newSelectCats[0];
            TextView selectedView = null;
            for (int i = 0; i < catContainer.getChildCount(); i++) {
                selectedView = (TextView) catContainer.getChildAt(i);
                CatItemBean textTag = (CatItemBean) selectedView.getTag();
                if (selectedCatItem.catId == textTag.catId) {
                    Log.i(TAG, "Found selected cat, try to locate in center.");
                    selectedView.setTag(SELECTED_TAG_KEY, true);
                    selectedView.setTextColor(0xFFFF0036);
                    break;
                } else {
                    selectedView = null;
                }
            }

            if (null != selectedView) {
                catContainer.measure(catContainer.getLayoutParams().width, catContainer.getLayoutParams().height);
                // Centers the label: offset 200, label width 90 and scroll view width 360 give 200
                // + 45 - 180 = 65.
                int posX = (int) selectedView.getTag(POSITION_TAG_KEY) +
                        selectedView.getWidth() / 2 - scrollView.getWidth() / 2;
                // No scroll is started when the view already sits at the target.
                if (scrollView.getScrollX() != posX) {
                    scrollView.smoothScrollTo(posX, 0);
                }

                Log.i(TAG, "containerW=" + catContainer.getWidth() +
                        "  containerMW=" + catContainer.getMeasuredWidth() +
                        "  selectedView=" + selectedView.getMeasuredWidth() +
                        "  posX=" + posX);

            } else {
                Log.e(TAG, "Selected cat cannot be found in sub cat list. Data is not consistent!");
            }
        } catch (Exception e) {
            // Any parse or cast error is logged and reported as 0, keeping whatever fields were
            // assigned before the throw.
            Log.e(TAG, "Bind data exception.", e);
            return 0;
        }

        return 1;
    }

    /**
     * Builds a 14dp centered label with 10dp side padding; the caller supplies layout params when
     * adding it.
     */
    private TextView createCatTextView() {
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.f);
        textView.setTextColor(0xFF999999);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(ITEM_PADDING_PX, 0, ITEM_PADDING_PX, 0);
        return textView;
    }

    /**
     * The window and adapter are created once and reused, but the drop layout is inflated again on
     * each call; subCats must already be set by a successful bindData.
     */
    void showDropWindow() {
        if (null == dropWindow) {
            dropWindow = new TMSearchDropWindow(mContext);
            dropWindow.setOnDismissListener(dismissListener);
        }

        if (null == gridAdapter) {
            gridAdapter = new GridViewAdapter(mContext);
        }

        View dropView = LayoutInflater.from(mContext).inflate(CATEGORY_DROP_LAYOUT_ID, null);
        GridView gridView = (GridView) dropView.findViewById(R.id.tm_search_component_cat_grid_view);
        dropView.findViewById(R.id.tm_search_component_cat_bottom_mask).setOnClickListener(maskClickListener);
        View gridParent = dropView.findViewById(R.id.tm_search_component_cat_grid_bounds);

        // 若类目数量超过20个,则设置最大高度
        if (subCats.length > 20) {
            // More than 20 entries, placeholder included, fixes the grid container at 280dp high.
            gridParent.getLayoutParams().height = DROP_MAX_HEIGHT_PX;
        }

        // Arrays.asList wraps subCats without copying, so the grid shows the same entries in the
        // same order as the row.
        List<CatItemBean> dataList = Arrays.asList(subCats);
        gridAdapter.setData(dataList);
        gridView.setAdapter(gridAdapter);
        dropWindow.setContentView(dropView);
        dropWindow.showBelow(catContainer);
    }

    /**
     * Dims all labels while the drop-down is open and points the arrow up.
     */
    void markDropOpened() {
        for (int i = 0; i < catContainer.getChildCount(); i++) {
            ((TextView)catContainer.getChildAt(i)).setTextColor(0xFFCCCCCC);
        }

        dropArrow.setImageResource(R.drawable.tm_search_component_up_arrow);
    }

    /**
     * Colors come from selectedCats[0] rather than each view's selected tag, so this needs a prior
     * bindData that set selectedCats.
     */
    void markDropClosed() {
        for (int i = 0; i < catContainer.getChildCount(); i++) {
            TextView textView = (TextView) catContainer.getChildAt(i);
            CatItemBean catItem = (CatItemBean) textView.getTag();
            if (selectedCats[0].catId == catItem.catId) {
                textView.setTextColor(0xFFFF0036);
            } else {
                textView.setTextColor(0xFF999999);
            }
        }

        dropArrow.setImageResource(R.drawable.tm_search_component_down_arrow);
    }

    @Override
    public void onActivityDestroy() {
        // Dismisses and drops the popup so it is not left showing once the activity is destroyed.
        if (null != dropWindow) {
            dropWindow.dismiss();
            dropWindow = null;
        }

        super.onActivityDestroy();
    }

    private View.OnClickListener maskClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the mask below the grid closes the drop-down, which then fires
            // dismissListener.
            if (null != dropWindow) {
                dropWindow.dismiss();
            }
        }
    };

    /**
     * Shared by row labels and grid cells; both carry the CatItemBean as plain tag and a flag
     * under SELECTED_TAG_KEY.
     */
    private View.OnClickListener catClickListener = new CatItemClickListener(this);

    private View.OnClickListener dropClickListener = new CategoryDropClickListener(this);

    private PopupWindow.OnDismissListener dismissListener = new CategoryDismissListener(this);

    private TMSearchObservableHScrollView.ObservableScrollListener scrollListener =
            new CategoryScrollListener(this);

    /**
     * Inner class so setData can read the outer selectedCats when new data arrives.
     */
    private class GridViewAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflator;
        private List<CatItemBean> mData;
        /**
         * -1 is stored when there is no selected path to read.
         */
        private long mSelectedCatId = -1;

        public GridViewAdapter(Context context) {
            mContext = context;
            mInflator = LayoutInflater.from(context);
        }

        public void setData(List<CatItemBean> data) {
            mData = data;

            if (null != selectedCats && selectedCats.length > 0) {
                mSelectedCatId = selectedCats[0].catId;
            } else {
                mSelectedCatId = -1;
            }
        }

        @Override
        public int getCount() {
            return null != mData ? mData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are fully re-bound, including checked state, tags and listener, so no
            // stale selection carries over.
            CheckedTextView textView = (CheckedTextView) convertView;

            if (null == textView) {
                textView = (CheckedTextView) mInflator.inflate(CATEGORY_DROP_ITEM_ID, parent, false);
            }

            CatItemBean catItem = mData.get(position);
            textView.setText(catItem.catName);
            // The cell whose catId equals the first selected entry's catId is checked.
            if (catItem.catId == mSelectedCatId) {
                textView.setChecked(true);
                textView.setTag(SELECTED_TAG_KEY, true);
            } else {
                textView.setChecked(false);
                textView.setTag(SELECTED_TAG_KEY, false);
            }

            textView.setTag(catItem);
            textView.setOnClickListener(catClickListener);

            return textView;
        }
    }
}
