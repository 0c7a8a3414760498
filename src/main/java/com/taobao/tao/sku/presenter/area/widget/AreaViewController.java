/*
 * Drives a multi-level area picker. Each level owns a ListView, shown as one page of a
 * SkuViewPager, and a title tab in a horizontal LinearLayout; the two are kept in parallel lists
 * indexed by level. Picking a non-leaf item asks AreaPresenter for the next level. Those items
 * come back through init, which grows both lists via processView and fills the new page's adapter.
 * Going back trims both lists above a level and rebuilds the pager, while a leaf pick joins the
 * earlier tab texts and reports them through OnAreaSelectedListener. mCurrentLevel, mListView and
 * isMulClick are shared state that these paths read and rewrite.
 */
package com.taobao.tao.sku.presenter.area.widget;

import com.taobao.android.sku.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.util.SkuUtils;
import com.taobao.tao.sku.widget.viewpager.SkuAreaPagerAdapter;
import com.taobao.tao.sku.widget.viewpager.SkuViewPager;

import java.util.ArrayList;
import java.util.List;

public class AreaViewController implements Handler.Callback, AdapterView.OnItemClickListener
{
    /**
     * Tab height in pixels: 48 density-independent units, floored, e.g. 96 px at density 2.0;
     * computed once when the class loads.
     */
    public static int SECTION_HEIGHT = (int) Math
            .floor(48 * CommonUtils.screen_density);
    /**
     * Height of the underline under the active tab, 3 units scaled the same way, e.g. 6 px at
     * density 2.0.
     */
    public static int SECTION_BOTTOM_HEIGHT = (int) Math
            .floor(3 * CommonUtils.screen_density);

    /**
     * Accent color for the active tab text and underline; it is static, so each new controller
     * overwrites it for all instances.
     */
    public static int highlightedColor = 0;


    private Context mContext;
    private ViewGroup mViewParent;

    private LinearLayout mTextViews;

    SkuViewPager mSkuViewPager;

    /**
     * One ListView per level, where index i is level i; this list and mSectionViews are grown and
     * trimmed together.
     */
    private List<ListView> mSectionLists = new ArrayList<>();
    /**
     * The ListView of the level being shown; onItemClick and setCurrentAreaData act only on this
     * one.
     */
    private ListView mListView = null;
    private List<AreaListTitleView> mSectionViews = new ArrayList<>();
    /**
     * Zero-based level being shown, set by setIndex, page swipes and tab clicks; processView
     * compares it with the list size to decide whether a new level is needed.
     */
    private int mCurrentLevel = 0;

    /**
     * Set on the first accepted item click so later clicks are ignored until init or setMulClick
     * clears it.
     */
    boolean isMulClick = false;

    private SkuAreaPagerAdapter mSkuAdapter;

    private AreaNewItemVO mAreaNewItemVO;
    private AreaPresenter mAreaPresenter;
    /**
     * Area id marked as current when init gets no item or an item without a query; read from the
     * presenter once at construction.
     */
    private String normalAreaId = "";

    /**
     * Id handed to each new adapter as the last selected area.
     */
    String lastSelectedId = "";

    private View mLine;

    /**
     * The views are looked up under parent, so parent must already contain the area list layout;
     * level 0's empty list and tab are created right away.
     */
    public AreaViewController(ViewGroup parent, AreaPresenter presenter) {
        mAreaPresenter = presenter;
        normalAreaId = mAreaPresenter.getNormalAreaId();
        mViewParent = parent;
        mContext = parent.getContext();

        highlightedColor = SkuUtils.getCurrentStyleColor(mContext);


        mTextViews = (LinearLayout) mViewParent
                .findViewById(R.id.taosku_area_list_areas);
        mLine = mViewParent.findViewById(R.id.taosku_area_list_areas_line);
        mSkuViewPager =  (SkuViewPager) mViewParent
                .findViewById(R.id.taosku_area_list_viewpager);
        mCurrentLevel = 0;
        processView(false);
        initEvent();
    }


    private void initEvent() {
        mSkuViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                setCurrentData(arg0,true);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }
    /**
     * Fills the current level's page with areaVOs, returning early when the level lies beyond the
     * next free slot or the list is null or empty. isBefore is true when deeper levels already
     * exist: level 1 with 3 lists gives 2 > 1, so the pager is rebuilt and the tabs keep their
     * texts. Otherwise a level is added if missing and the previous tab shows currentData's text.
     * Clearing isMulClick here re-enables clicks once the next level arrives.
     */
    public void init(List<AreaNewItemVO> areaVOs, AreaNewItemVO currentData) {
        if (mCurrentLevel > mSectionLists.size()) {
            return;
        }

        if (null == areaVOs || areaVOs.size() == 0) {
            return;
        }

        boolean isBefore = (mSectionLists.size() - 1) > mCurrentLevel;
        isMulClick = false;

        mAreaNewItemVO = currentData;
        processView(isBefore);
        setCurrentAreaData(areaVOs);
    }


    public void setIndex(int index){
        mCurrentLevel = index;
    }

    public void setLastSelectedId(String id) {
        lastSelectedId = id;
    }

    // 设置AreaAdapter中的数据
    private void setCurrentAreaData(List<AreaNewItemVO> areaList) {
        // The item marked current is the query of this level's item when it has one, otherwise
        // normalAreaId; the last selected id is passed in all three branches.
        AreaAdapter adapter = new AreaAdapter(mContext, areaList);

        if (null != mAreaNewItemVO) {
            if (TextUtils.isEmpty(mAreaNewItemVO.query)) {
                adapter.setCurrentAreaId(normalAreaId);
                adapter.setLastSelectedAreaId(lastSelectedId);
            } else {
                adapter.setCurrentAreaId(mAreaNewItemVO.query);
                adapter.setLastSelectedAreaId(lastSelectedId);
            }
        }else{
            adapter.setCurrentAreaId(normalAreaId);
            adapter.setLastSelectedAreaId(lastSelectedId);

        }

        // mListView was set by setCurrentData, which processView runs before init calls this.
        mListView.setAdapter(adapter);
    }


    /**
     * Builds a level page that fills the pager, with a transparent background and 1 px dividers;
     * this controller is the click listener, so every level's clicks reach onItemClick.
     */
    private ListView createListView(int index) {
        ListView lists =  new ListView(mContext);
        lists.setOverScrollMode(View.OVER_SCROLL_NEVER);
        lists.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        lists.setCacheColorHint(0);
        lists.setSelector(R.drawable.taosku_list_item_bg);
        lists.setTag(index);
        lists.setOnItemClickListener(this);
        lists.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.taosku_d8)));
        lists.setDividerHeight(1);
        lists.setBackgroundColor(ColorUtils.parseColor("#00000000"));

        return lists;
    }


    /**
     * The tab's tag holds its level, which TitleClickListener parses to jump to that page.
     */
    private AreaListTitleView createSectionTextView(int index) {
        AreaListTitleView titleView = new AreaListTitleView(mContext);
        titleView.setTag(index);
        titleView.setOnClickListener(new TitleClickListener(AreaViewController.this));

        return titleView;
    }


    /**
     * Drops every level above index from both lists, removing from the end so earlier indexes stay
     * valid, then rebuilds the pager. Example: 4 levels and index 1 give deleteSize 2, which
     * removes entries 3 and then 2. Nothing is removed when index is at or past the last level.
     */
    public void backToIndex(int index) {
        // 清除大于index的viewlist
        int deleteSize = mSectionLists.size() - 1 - index;

        if (deleteSize > 0) {
            int viewListSize = mSectionLists.size() - 1;
            for (int i = 0; i < deleteSize; i++) {
                mSectionLists.remove(viewListSize - i);
            }
        }

        deleteSize = mSectionViews.size() - 1 - index;

        if (deleteSize > 0) {
            int textViewsSize = mSectionViews.size() - 1;

            for (int i = 0; i < deleteSize; i++) {
                mSectionViews.remove(textViewsSize - i);
            }
        }

        processView(true);
    }


    /**
     * No messages are handled here; the method always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {

        return false;
    }


    /**
     * Handles a pick on the current level, dropping it when the position is past the adapter's
     * count or a pick is already pending. The adapter redraws with the picked item as current, and
     * deeper levels from an earlier path are cut off. It then either reports the pick (leaf) or
     * requests the next level at mCurrentLevel + 1.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (null == mListView) return;

        if (null == mListView.getAdapter()) return;

        if (mListView.getAdapter().getCount() <= position) return;

        if (isMulClick) return;

        isMulClick = !isMulClick;

        AreaAdapter adapter = (AreaAdapter) mListView.getAdapter();
        AreaNewItemVO selectedItem = (AreaNewItemVO) adapter.getItem(position);

        if (null == selectedItem) return;

        String areaId = selectedItem.query;
        String areaName = selectedItem.text;


        adapter.setCurrentAreaId(areaId);
        adapter.setLastSelectedAreaId(lastSelectedId);
        adapter.notifyDataSetChanged();


        int mSectionListsSize = mSectionLists.size();

        // Picking again on a level that already has deeper pages discards them first, e.g. level 0
        // with 3 lists removes levels 1 and 2 before the new branch loads.
        if (mCurrentLevel < mSectionListsSize - 1) {
            backToIndex(mCurrentLevel);
        }


        if (selectedItem.leaf) { // 已选到最末级，选择完毕
            StringBuffer extra = new StringBuffer();

            if (null != mSectionViews && mSectionViews.size() > 0) {
                // All tabs but the last are joined, because the last tab belongs to the level
                // being picked from, whose choice is passed separately as areaName.
                int size = mSectionViews.size() - 1;

                for (int i = 0; i < size; i++) {
                    AreaListTitleView the = mSectionViews.get(i);

                    if (null != the && null != the.contentTV) {
                        String thex = the.contentTV.getText().toString();

                        extra.append(thex);
                    }
                }
            }

            if (null != mAreaSellectedListener) {
                mAreaSellectedListener.onSellected(extra.toString(), areaName, areaId);
            }
        }else if(mAreaPresenter != null){
            this.mAreaPresenter.getSupportAreaList(selectedItem,mCurrentLevel+1);
        }
        // Kept so the next init can label this level's tab with the picked item's text.
        this.mAreaNewItemVO = selectedItem;
    }

    /**
     * Adds a list and tab when mCurrentLevel equals the number of levels, e.g. level 2 with 2
     * lists. Moving forward with an existing adapter past level 0 only refreshes it. Going back,
     * level 0, or the first call instead drops the pager's views and installs a new adapter over
     * the current lists. It then pages to the level and redraws the tabs.
     */
    private void processView(boolean isBefore) {
        if (mSectionLists.size() == mCurrentLevel) {
            ListView lists = createListView(mCurrentLevel);
            mSectionLists.add(lists);

            AreaListTitleView mTextView = createSectionTextView(mCurrentLevel);
            mSectionViews.add(mTextView);
        }

        if (!isBefore && mSkuAdapter != null && mCurrentLevel > 0 ){
            mSkuAdapter.setDatas(mSectionLists);
            mSkuAdapter.notifyDataSetChanged();
        }else{
            mSkuViewPager.removeAllViews();
            mSkuAdapter = new SkuAreaPagerAdapter(mSectionLists);
            mSkuViewPager.setAdapter(mSkuAdapter);
        }
        mSkuViewPager.setCurrentItem(mCurrentLevel,true);
        setCurrentData(mCurrentLevel,isBefore);

    }

    // 显示第几级的ListView(index从0开始)
    final void setCurrentData(int index,boolean isBefore) {

        // Makes index the shown level and its list the target of clicks and new data; index must
        // be below the number of levels.
        mCurrentLevel = index;
        this.mListView = mSectionLists.get(mCurrentLevel);

        setSelectedTextView(isBefore);

    }

    /**
     * Rebuilds the tab row from mSectionViews. With isBefore, only colors and underline visibility
     * change, so tabs keep their names. Otherwise the current tab gets the prompt text, the tab
     * before it gets mAreaNewItemVO's text, and the rest are re-added untouched.
     */
    private void setSelectedTextView(boolean isBefore) {
        if (null == mSectionViews || mSectionViews.size() == 0) return;

        // Tabs are detached and re-added at their level index each time, so the row always matches
        // mSectionViews after trimming.
        mTextViews.removeAllViews();

        int size = mSectionViews.size();

        for (int i = 0; i < size; i++) {
            if(isBefore){
                if (i == mCurrentLevel) {
                    AreaListTitleView the = mSectionViews.get(i);
                    the.contentTV.setTextColor(highlightedColor);
                    the.bottomTV.setVisibility(View.VISIBLE);
                    mTextViews.addView(the, i);
                }else{
                    AreaListTitleView the = mSectionViews.get(i);
                    the.setTag(i);
                    the.contentTV.setTextColor(ColorUtils.parseColor("#000000"));
                    the.bottomTV.setVisibility(View.GONE);
                    mTextViews.addView(mSectionViews.get(i), i);
                }
            }else{
                if (i == mCurrentLevel) {
                    AreaListTitleView the = mSectionViews.get(i);
                    the.setTag(i);
                    the.contentTV.setText("请选择");
                    the.contentTV.setTextColor(highlightedColor);
                    the.bottomTV.setVisibility(View.VISIBLE);
                    mTextViews.addView(the, i);
                }else if(i == mCurrentLevel - 1){
                    AreaListTitleView the = mSectionViews.get(i);
                    the.setTag(i);
                    the.contentTV.setTextColor(ColorUtils.parseColor("#000000"));
                    the.contentTV.setText(mAreaNewItemVO.text);
                    the.bottomTV.setVisibility(View.GONE);
                    mTextViews.addView(the, i);
                }else{
                    mTextViews.addView(mSectionViews.get(i), i);
                }

            }

        }
    }

    /**
     * True only when a level above 0 is shown, so the caller steps back one level instead of
     * closing.
     */
    public boolean onPanelKeyDown() {
        boolean result = false;

        if (mCurrentLevel > 0) {
            result = true;
        } else if (mCurrentLevel == 0) {
            result = false;
        }

        return result;
    }


    /**
     * Receives the leaf pick; destroy clears it.
     */
    private OnAreaSelectedListener mAreaSellectedListener;


    public void setOnAreaSellectedListener(OnAreaSelectedListener listener) {
        mAreaSellectedListener = listener;
    }


    /**
     * extra is the concatenated names of the parent levels; areaName and areaQuery come from the
     * picked leaf.
     */
    public interface OnAreaSelectedListener {
        public void onSellected(String extra, String areaName, String areaQuery);
    }


    public void destroy() {
        mAreaSellectedListener = null;
    }

    public void showTitle(){
        mTextViews.setVisibility(View.VISIBLE);
        mLine.setVisibility(View.VISIBLE);
    }

    public void dismissTitle(){
        mTextViews.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);

    }

    /**
     * Lets the caller set or clear the click lock directly; otherwise only an accepted click sets
     * it and only init clears it.
     */
    public void setMulClick(boolean isDone){
        this.isMulClick = isDone;
    }

    /**
     * A tab: a single-line label with an underline view beneath it, made visible for the current
     * level.
     */
    class AreaListTitleView extends RelativeLayout {
        public TextView bottomTV;
        public TextView contentTV;


        public AreaListTitleView(Context context) {
            super(context);

            createView(context);
        }


        private void createView(Context context) {

            contentTV = new TextView(context);
            // The label gets a fixed id so the underline's RelativeLayout rules can align to it.
            contentTV.setId(10212333);
            contentTV.setMaxEms(5);
            RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    SECTION_HEIGHT);
            contentTV.setTextColor(ColorUtils.parseColor("#000000"));
            textParam.setMargins(CommonUtils.SIZE_12, 0, CommonUtils.SIZE_12, 0);
            contentTV.setGravity(Gravity.CENTER_VERTICAL);
            contentTV.setSingleLine(true);
            contentTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.SIZE_16);
            contentTV.setVisibility(VISIBLE);
            contentTV.setBackgroundColor(ColorUtils.parseColor("#00000000"));


            bottomTV = new TextView(context);

            RelativeLayout.LayoutParams bottomParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    SECTION_BOTTOM_HEIGHT);
            // Aligning both edges to the label makes the underline exactly as wide as the text; -1
            // is RelativeLayout.TRUE.
            bottomParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomParam.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            bottomParam.addRule(RelativeLayout.ALIGN_RIGHT, contentTV.getId());
            bottomParam.addRule(RelativeLayout.ALIGN_LEFT, contentTV.getId());

            bottomTV.setBackgroundColor(highlightedColor);
            bottomTV.setVisibility(View.GONE);

            addView(contentTV, textParam);
            addView(bottomTV, bottomParam);
        }
    }


}
