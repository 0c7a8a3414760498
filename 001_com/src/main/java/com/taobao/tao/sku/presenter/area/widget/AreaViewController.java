/*
 * Shows a stack of area levels inside one RelativeLayout, each level a section header and a
 * ListView, created on demand and indexed by mCurrentLevel. The caller sets the level with
 * setIndex and then calls init, which switches to that level's pair, fills its list and titles the
 * header with the parent item's text. Tapping a leaf reports it to the OnAreaSelectedListener;
 * tapping any other item asks AreaPresenter for the next level. Going back, by a header click or
 * onPanelKeyDown, plays mHideAnimation, and AreaHideAnimationListener lowers the level when it
 * ends.
 */
package com.taobao.tao.sku.presenter.area.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taobao.android.sku.R;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.external.widget.richsettingview.ClassicTextView;
import com.taobao.tao.sku.animation.Rotate3dAnimation;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

public class AreaViewController implements Handler.Callback, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Height in dp of a section header, and the top margin of every list above level 0.
     */
    public static final int SECTION_HEIGHT = 48;

    public static interface OnAreaSelectedListener {
        public static Class injectedClass = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        /**
         * 点击了叶子地址时调用
         * 
         * @param parentArea
         *            在第一级选中时为省份名称，否则为null
         * @param area
         *            第二、三级选中的地址名称，第一级时为""
         * @param id
         *            叶子地址的查询码
         */
        public void onSellected(String parentArea, String area, String id);
    }

    /**
     * 内容view lists
     */
    List<ListView>                 mSectionLists      = new ArrayList<ListView>();
    /**
     * 当前显示的ListView
     */
    ListView                       mListView          = null;
    /**
     * 当前显示的section view
     */
    ClassicTextView                mTextView          = null;
    /**
     * section view lists
     */
    List<ClassicTextView>          mSectionViews      = new ArrayList<ClassicTextView>();
    /**
     * 当前level，第一次从0开始
     */
    int                            mCurrentLevel      = 0;
    private OnAreaSelectedListener mAreaSellectedListener;
    /**
     * 动画是否正在进行
     */
    boolean                        animationIsShowing = false;
    private AreaPresenter          mAreaPresenter;
    private RelativeLayout         mViewParent;
    private Context                mContext;
    private Rotate3dAnimation      mHideAnimation;
    private String                 mChangeProvince;
    private String                 mChangeCity;
    private String                 mChangeArea;
    /**
     * The item whose children are shown; init sets it to the parent item, onItemClick sets it to
     * the tapped item, and setTitle reads it for the header text.
     */
    private AreaNewItemVO          mAreaNewItemVO;

    public AreaViewController(RelativeLayout parent, AreaPresenter presenter) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mAreaPresenter = presenter;
        mViewParent = parent;
        mViewParent.setBackgroundColor(Color.WHITE);
        mContext = parent.getContext();
        // Level 0 exists from the start, so init at level 0 never needs to create views.
        ClassicTextView sectionView = getSectionView(0);
        mViewParent.addView(sectionView);
        mSectionViews.add(sectionView);
        ListView listView = getListView(0);
        mViewParent.addView(listView);
        mSectionLists.add(listView);

        // One Rotate3dAnimation, from 0 to -78, lasting 300 ms with an accelerating interpolator,
        // is reused for every back step; each use attaches a fresh end listener.
        mHideAnimation = new Rotate3dAnimation(0.0f, -78.0f, AppContext.screen_width / 2, 0.0f,
                1.0f, false);
        mHideAnimation.setDuration(300);
        mHideAnimation.setInterpolator(new AccelerateInterpolator(1));

    }

    /**
     * Shows levelAreaDataObject at mCurrentLevel under a header naming parentItem; a null or empty
     * list, or a level beyond the next new one, leaves the screen as it was.
     */
    public void init(List<AreaNewItemVO> levelAreaDataObject, AreaNewItemVO parentItem) {
        // Example: with two levels built (size 2), level 2 gets a third pair from processView,
        // while level 3 returns here.
        if (this.mCurrentLevel > this.mSectionViews.size() || levelAreaDataObject == null
                || 0 == levelAreaDataObject.size()) {
            return;
        }

        // Set before processView and setTitle, since setTitle reads it for the header.
        this.mAreaNewItemVO = parentItem;
        processView();
        setLevelAreaDataObject(levelAreaDataObject);
        setTitle(this.mTextView);
    }

    public void setIndex(int index) {
        this.mCurrentLevel = index;
    }

    private ListView getListView(int index) {
        ListView view = new ListView(this.mContext);
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // -1 is MATCH_PARENT for both width and height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);

        // Lists above level 0 leave room for their header, e.g. 48 × 2.0 = 96 pixels.
        lp.topMargin = index == 0 ? 0 : (int) (SECTION_HEIGHT * AppContext.screen_density);

        view.setLayoutParams(lp);
        view.setCacheColorHint(0);
        view.setSelector(R.drawable.taosku_list_item_bg);
        view.setTag(index);
        view.setOnItemClickListener(this);
        Drawable drawableDivider = new ColorDrawable(this.mContext.getResources().getColor(R.color.taosku_e5));
        view.setDivider(drawableDivider);
        view.setDividerHeight(1);
        view.setBackgroundColor(this.mContext.getResources().getColor(R.color.taosku_page_background));

        return view;
    }

    private ClassicTextView getSectionView(int level) {
        ClassicTextView sectionView = new ClassicTextView(this.mContext, Color.WHITE, "");
        // Builds the background from the red, green and blue parts of 0xD5D5D5.
        sectionView.setBackgroundColor(Color.rgb(Color.red(0xD5D5D5), Color.green(0xD5D5D5),
                Color.blue(0xD5D5D5)));

        sectionView.setLayoutParams(new RelativeLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT));
        sectionView.setPadding(AppContext.SIZE_8, 0, 0, 0);
        setTitle(sectionView);
        // A new header starts invisible whatever setTitle decided; processView shows it and init's
        // setTitle decides again.
        sectionView.setVisibility(View.INVISIBLE);
        // Clicking any header goes back one level.
        sectionView.setOnClickListener(this);
        return sectionView;
    }

    private void setLevelAreaDataObject(List<AreaNewItemVO> areaList) {
        // A new adapter per call; mListView must already point at the current level, which
        // processView sets.
        AreaAdapter adapter = new AreaAdapter(this.mContext, areaList);
        this.mListView.setAdapter(adapter);

    }

    /**
     * Does nothing at level 0 or before any level has been shown; the level is lowered not here
     * but in AreaHideAnimationListener once the animation ends.
     */
    private synchronized void backOnTitle() {
        if (this.mTextView == null || this.mListView == null || this.mCurrentLevel <= 0) {
            return;
        }
        //判断那个标题的回退
        this.mHideAnimation.setAnimationListener(new AreaHideAnimationListener(this));
        // Blocks onItemClick until the end listener clears it, so taps during the animation are
        // ignored.
        this.animationIsShowing = true;
        this.mTextView.startAnimation(this.mHideAnimation);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Reads the current level's adapter and ignores the parent argument; out-of-range
        // positions and taps during a back animation are dropped.
        if (this.mListView == null || this.mListView.getAdapter() == null || this.mListView.getAdapter().getCount() <= position || animationIsShowing) {
            return;
        }

        // Reset on each tap, so only a tap at level 0 reports a province.
        mChangeProvince = null;
        mChangeCity = null;

        AreaNewItemVO item = (AreaNewItemVO) this.mListView.getAdapter().getItem(position);
        if (item == null) {
            return;
        }

        String area = "";
        // Example: a leaf tapped at level 1 reports (null, its text, its query); at level 0 it
        // reports (its text, "", its query); levels above 2 report a null province and an empty
        // area.
        switch (this.mCurrentLevel) {
            case 0:
                mChangeProvince = item.text;
                break;
            case 1:
                mChangeCity = item.text;
                area = item.text;
                break;
            case 2:
                mChangeArea = item.text;
                area = item.text;
                break;
        }

        if (item.leaf) {
            String itemId = item.query;
            if (mAreaSellectedListener != null) {
                mAreaSellectedListener.onSellected(mChangeProvince, area, itemId);
            }
        } else {
            String curId = mAreaNewItemVO != null ? mAreaNewItemVO.query : "";
            curId.length();
            if (mAreaPresenter != null) {
                // Requests the tapped item's children for level mCurrentLevel + 1; mCurrentLevel
                // itself is not changed here.
                mAreaPresenter.getSupportAreaList(item, this.mCurrentLevel + 1);
            }
        }
        // Kept even for leaves, so setTitle reads the last tapped item until init replaces it.
        mAreaNewItemVO = item;
    }

    private void processView() {
        // Levels are built one at a time: a new list and header are added only when the level
        // equals the count built so far, the header after the list so it lies on top.
        if (this.mSectionLists.size() == this.mCurrentLevel) {
            ListView listView = getListView(this.mCurrentLevel);
            this.mViewParent.addView(listView);
            this.mSectionLists.add(listView);

            ClassicTextView sectionView = getSectionView(this.mCurrentLevel);
            this.mViewParent.addView(sectionView);
            this.mSectionViews.add(sectionView);
        }
        // The previously shown pair is hidden before switching, so only one level is visible.
        if (this.mListView != null) {
            this.mListView.setVisibility(View.INVISIBLE);
        }
        if (this.mTextView != null) {
            this.mTextView.setVisibility(View.INVISIBLE);
        }

        this.mListView = this.mSectionLists.get(this.mCurrentLevel);
        this.mTextView = this.mSectionViews.get(this.mCurrentLevel);
        this.mListView.setVisibility(View.VISIBLE);
        this.mTextView.setVisibility(View.VISIBLE);
        // The header slides down from one of its own heights above into place over 300 ms, slowing
        // at the end.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0F, TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0F, TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
        translateAnimation.setDuration(300);
        translateAnimation.setInterpolator(new DecelerateInterpolator(1));
        mTextView.startAnimation(translateAnimation);
    }

    @Override
    public void onClick(View v) {
        backOnTitle();
    }

    /**
     * Clears the remembered names; returns false at level 0 so AreaPanel hides itself, otherwise
     * starts a back step and returns true.
     */
    public boolean onPanelKeyDown() {
        mChangeProvince = null;
        mChangeCity = null;
        if (this.mCurrentLevel == 0) {
            return false;
        }
        backOnTitle();
        return true;
    }

    public void setOnAreaSellectedListener(OnAreaSelectedListener listener) {
        mAreaSellectedListener = listener;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // No messages are handled here.
        return false;
    }

    /**
     * Only drops the selection listener; views and presenter stay referenced.
     */
    public void destroy() {
        mAreaSellectedListener = null;
    }

    private void setTitle(ClassicTextView sectionView) {
        // Hidden when there is no parent item or its text is empty, as for the root item the
        // presenter builds with text "".
        if (this.mAreaNewItemVO == null || TextUtils.isEmpty(this.mAreaNewItemVO.text)) {
            sectionView.setVisibility(View.INVISIBLE);
        } else {
            sectionView.setVisibility(View.VISIBLE);
            sectionView.getTextView().setText(this.mAreaNewItemVO.text);
        }
    }

}
