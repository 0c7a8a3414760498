/*
 * Drives a category tab strip bound to a ViewPager, together with its mask views, a shadow, a
 * "more" arrow and a category popup menu. initView looks up the views under the given root, binds
 * the strip to the pager and creates the popup manager. It then runs the five abstract init hooks
 * that subclasses implement. bindActions afterwards attaches the listener fields and click
 * handlers. updateTabColor restyles the views from a JSON config, onDataBind refreshes the strip
 * and returns it to the first tab, and onDestroy drops the views and listeners it holds.
 */
package com.taobao.ju.android.category.widget.indicator;

import com.taobao.ju.android.category.R;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.category.CategoryTabAdapter;
import com.taobao.ju.android.category.widget.popup.CategoryPopupManager;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.widget.JuImageView;

import java.util.ArrayList;

public abstract class BaseIndicatorManager {

    /**
     * The view fields are found under the root in initView and stay null if no root was given.
     */
    protected CategoryTabPageIndicator tabIndicator;
    protected CategoryTabAdapter tabAdapter;
    protected ISpmInfo spmInfo;
    protected View rootView;
    protected TextView textMask;
    protected View lineMask;
    protected TextView coverMask;
    protected View leftShadow;
    protected View moreLayout;
    protected JuImageView moreTabImage;
    protected CategoryPopupManager popupManager;

    /**
     * The listener fields start null. bindActions attaches whatever they hold at the moment it
     * runs, so they have to be assigned first, for example in initListeners. onDestroy sets them
     * back to null.
     */
    protected View.OnClickListener tabTextClickListener;
    protected CategoryTabPageIndicator.OnCustomTabClickListener customTabClickListener;
    protected CategoryTabPageIndicator.OnScrollChangedListener scrollChangedListener;
    protected CategoryTabPageIndicator.OnDrawChangedListener drawChangedListener;
    protected ViewPager.OnPageChangeListener pageChangeListener;

    protected boolean initialized = false;
    // Set by the page change listeners while the pager is being dragged.
    protected boolean mIsDragging = false;
    /**
     * Created with the instance, so it is ready when initView hands it to the new popup manager.
     */
    protected CategoryPopupManager.CategorySelectListener categorySelectListener = new CategorySelectBridge(this);


    /**
     * 询问上层页面 SPM
     */
    public interface ISpmInfo {
        String getPageScm(int groupPosition);
    }

    public BaseIndicatorManager(ISpmInfo spmInfo) {
        this.spmInfo = spmInfo;
    }

    /**
     * With a null root, only the adapter is stored and the hooks still run with every view field
     * null. Otherwise the ViewPager has to sit under the same root, because the strip is bound to
     * it before any subclass hook runs.
     */
    public void initView(View root, CategoryTabAdapter adapter) {
        rootView = root;
        tabAdapter = adapter;

        if (rootView != null) {
            tabIndicator = (CategoryTabPageIndicator) rootView.findViewById(R.id.jhs_home_scrollIndicator);
            tabIndicator.setOverScrollMode(View.OVER_SCROLL_NEVER);
            tabIndicator.setViewPager((ViewPager) rootView.findViewById(R.id.jhs_home_vpContent));

            textMask = (TextView) rootView.findViewById(R.id.jhs_home_text_mask);
            lineMask = rootView.findViewById(R.id.jhs_home_line_mask);
            coverMask = (TextView) rootView.findViewById(R.id.jhs_home_cover_mask);
            leftShadow = rootView.findViewById(R.id.jhs_home_category_left_shadow);

            moreLayout = rootView.findViewById(R.id.jhs_category_select_more_layout);
            moreTabImage = (JuImageView) rootView.findViewById(R.id.jhs_category_select_more_tab);

            // Each call to initView creates a new popup manager wired to the selection bridge.
            popupManager = new CategoryPopupManager(rootView.getContext(), root);
            popupManager.setCategorySelectListener(categorySelectListener);
        }

        setupIndicators();
    }

    public void bindActions() {
        if (textMask != null) {
            textMask.setOnClickListener(tabTextClickListener);
        }

        if (tabIndicator != null) {
            tabIndicator.setOnCustomTabClickListener(customTabClickListener);
            tabIndicator.setOnPageChangeListener(pageChangeListener);
            tabIndicator.setOnDrawChangedListener(drawChangedListener);
            tabIndicator.setOnScrollChangedListener(scrollChangedListener);

            if (popupManager != null) {
                // The popup's item handlers are attached only when the tab strip exists.
                popupManager.setItemClickListener(new MenuClickHandler(this), new LinkClickHandler(this));
            }
        }

        if (moreLayout != null) {
            moreLayout.setOnClickListener(new ArrowClickListener(this));
        }
    }


    /**
     * Each hook is called once per initView, in this order: tabs, masks, more tab, shadows,
     * listeners. They run after the view fields have been looked up.
     */
    protected abstract void initTabs();

    protected abstract void initMasks();

    protected abstract void initMoreTab();

    protected abstract void initShadows();

    protected abstract void initListeners();

    private void setupIndicators() {
        initTabs();
        initMasks();
        initMoreTab();
        initShadows();
        initListeners();
    }

    /**
     * Returns true only when the popup was open and has now been hidden, so the caller can consume
     * the back press; otherwise it returns false.
     */
    public boolean onBackPressed() {
        boolean backPressProcessed = false;
        if (popupManager != null && popupManager.isShow()) {
            popupManager.hide();
            backPressProcessed = true;
        }

        return backPressProcessed;
    }


    /**
     * 配置tab条颜色
     */
    public void updateTabColor(JSONObject config) {
        // Every key is optional, and a missing key leaves its value null, which the steps below
        // skip. A read error is swallowed, keeping the values read before it.
        String tabPageBackgroundColor = null;
        String tabTextColor = null;
        String tabTextColorSelected = null;
        String tabArrowBackgroundColor = null;
        String tabArrowImageBgUrl = null;
        String tabBottomLineColor = null;
        if (config != null) {
            try {
                if (config.containsKey("tabPageBackgroundColor")) {
                    tabPageBackgroundColor = config.getString("tabPageBackgroundColor");
                }
                if (config.containsKey("tabTextColor")) {
                    tabTextColor = config.getString("tabTextColor");
                }
                if (config.containsKey("tabTextColorSelected")) {
                    tabTextColorSelected = config.getString("tabTextColorSelected");
                }
                if (config.containsKey("tabBottomLineColor")) {
                    tabBottomLineColor = config.getString("tabBottomLineColor");
                }
                if (config.containsKey("tabArrowBackgroundColor")) {
                    tabArrowBackgroundColor = config.getString("tabArrowBackgroundColor");
                }
                if (config.containsKey("tabArrowImageBgUrl")) {
                    tabArrowImageBgUrl = config.getString("tabArrowImageBgUrl");
                }
            } catch (Exception ex) {
            }
        }

        // Each color is parsed in its own try block, so an unparsable value, on which
        // Color.parseColor throws IllegalArgumentException, skips only that one setting.
        if (!TextUtils.isEmpty(tabPageBackgroundColor)) {
            try {
                int color = Color.parseColor(tabPageBackgroundColor);
                // The page background is shared by the strip and both masks so they match.
                tabIndicator.setBackgroundColor(color);
                coverMask.setBackgroundColor(color);
                textMask.setBackgroundColor(color);
            } catch (Exception ex) {
            }
        }
        if (!TextUtils.isEmpty(tabBottomLineColor)) {
            try {
                int color = Color.parseColor(tabBottomLineColor);
                tabIndicator.setLineColor(color);
                lineMask.setBackgroundColor(color);
            } catch (Exception ex) {
            }
        }
        if (!TextUtils.isEmpty(tabArrowBackgroundColor)) {
            try {
                int color = Color.parseColor(tabArrowBackgroundColor);
                if (moreLayout != null) {
                    moreLayout.setBackgroundColor(color);
                }
            } catch (Exception ex) {
            }
        }
        if (!TextUtils.isEmpty(tabArrowImageBgUrl)) {
            try {
                if (moreTabImage != null) {
                    moreTabImage.setImageUrl(tabArrowImageBgUrl);
                    // setBackground exists from API 16 (JELLY_BEAN); older versions get a
                    // transparent background color instead.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        moreTabImage.setBackground(null);
                    } else {
                        moreTabImage.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            } catch (Exception ex) {
            }
        }
        // The text colors are rebuilt on every call, even with no config, starting from built-in
        // defaults.
        try {
            int selected_color = 0xFFE61414;
            int default_color = 0xFF666666;
            int[] colors = {selected_color, selected_color, selected_color, selected_color, selected_color, default_color};
            if (!TextUtils.isEmpty(tabTextColor)) {
                colors[5] = Color.parseColor(tabTextColor);
            }
            if (!TextUtils.isEmpty(tabTextColorSelected)) {
                selected_color = Color.parseColor(tabTextColorSelected);
                colors[0] = selected_color;
                colors[1] = selected_color;
                colors[2] = selected_color;
                colors[3] = selected_color;
                colors[4] = selected_color;
            }

            // ColorStateList uses the first entry whose states match. The empty set at the end
            // matches anything, so it is the fallback and has to stay last. For example,
            // tabTextColor "#333333" alone makes unselected tabs #333333, while selected, pressed,
            // checked, activated and focused tabs keep the default selected color.
            int[][] states = {{android.R.attr.state_selected}, {android.R.attr.state_pressed}, {android.R.attr.state_checked}, {android.R.attr.state_activated},
                    {android.R.attr.state_focused}, {}};

            ColorStateList csl = new ColorStateList(states, colors);
            tabIndicator.setTabTextColor(csl);
            // The text mask gets the same list, so its setSelected(true) in onDataBind shows the
            // selected color.
            textMask.setTextColor(csl);
        } catch (Exception ex) {
        }
    }

    public void onResume() {
    }

    /**
     * Returns 0, the first tab, when there is no strip.
     */
    public int getCurrentTabIndex() {

        if (tabIndicator != null) {
            return tabIndicator.getCurrentTabIndex();
        }

        return 0;
    }


    /**
     * Afterwards the null-checked methods, such as getCurrentTabIndex and onDataBind, return 0 or
     * do nothing.
     */
    public void onDestroy() {
        tabAdapter = null;
        tabIndicator = null;
        rootView = null;
        textMask = null;
        lineMask = null;
        coverMask = null;
        leftShadow = null;
        tabTextClickListener = null;
        customTabClickListener = null;
        scrollChangedListener = null;
        drawChangedListener = null;
        pageChangeListener = null;
    }


    /**
     * A null title leaves the mask text unchanged. The strip is refreshed and reset to tab 0 on
     * every call.
     */
    public void onDataBind(String groupTitle) {
        if (groupTitle != null && textMask != null) {
            textMask.setText(groupTitle);
            textMask.setSelected(true);
        }

        if (tabIndicator != null) {
            tabIndicator.notifyDataSetChanged();
            tabIndicator.setCurrentItem(0);
        }
    }

    /**
     * The list is ignored until initView has created the popup manager.
     */
    public void setCategoryList(ArrayList<CategoryMO> list) {
        if (popupManager != null) {
            popupManager.setCategoryMenuData(list);
        }
    }

}
