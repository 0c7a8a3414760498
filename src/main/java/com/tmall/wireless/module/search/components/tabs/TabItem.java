/*
 * Base for the search tabs. It holds the title string resources, the integer state code, the click
 * listener and a replaceable mode holder. It builds the standard and popup views and provides the
 * display refresh that subclasses call from getView and updateState. Subclasses cache their
 * inflated view in rawView, and the refresh acts only on that cached view, so it does nothing
 * before the first getView. A title of 0 counts as unset and leaves the inflated text in place.
 */
package com.tmall.wireless.module.search.components.tabs;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.tmall.wireless.mui.TMIconFontTextView;

public abstract class TabItem {

    /** item的默认unfocused状态码 */
    public static final int DEFAULT_UNFOCUSED_STATECODE = 0;

    /** 被选中时的标题颜色 */
    public int              FOCUSED_TITLE_COLOR    = 0xFF051B28;
    /** 未选中时的标题颜色 */
    public static final int UNFOCUSED_TITLE_COLOR  = 0xFF999999;
    /** 不可点 */
    public static final int NOT_CLICKABLE          = 0x805F646E;
    /** TabitemView */
    protected View          rawView;
    /** 是否可点击 */
    public boolean          isClick               = true;

    /**
     * titleLeft，左侧的标题文字；title的设计分为titleLeft和titleRight，有时Item的描述可以是双端的数据组合展示
     */
    private int             titleLeft;
    /**
     * titleRight，右侧的标题文字；title的设计分为titleLeft和titleRight，有时Item的描述有比较丰富的展示形式
     */
    private int             titleRight;
    /** 每个view唯一修改的state code变量 */
    int             stateCode;
    /** 每个view监听的唯一监听器 */
    private View.OnClickListener clickListener;
    /** 每个view修改的状态暂存对象，具体内容由子类进行扩展 */
    private TabStateHolder  modeStateObject = new TabStateHolder();

    /**
     * The shown subclasses return 0 for filter and mode, 1 for popularity and 4 for shop.
     */
    public abstract int getTagId();

    /** 得到TabItemView */
    public abstract View getView(Context paramContext);

    /** 更新Tab的状态 */
    public abstract void updateState(boolean isFocused);

    public View getRawView() {
        return rawView;
    }

    /**
     * The focused color is a per-instance field, so this changes only this tab. The new color is
     * used at the next refresh or popup touch.
     */
    public void setFocusedTitleColor(int color) {
        FOCUSED_TITLE_COLOR = color;
    }

    public void setTitleLeft(int titleLeft) {
        this.titleLeft = titleLeft;
    }

    public void setTitleRight(int titleRight) {
        this.titleRight = titleRight;
    }

    public int getTitleLeft() {
        return titleLeft;
    }

    public int getTitleRight() {
        return titleRight;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    /**
     * getModeState and setModeState go through whichever holder is set here, so giving several
     * tabs one holder makes them share a single mode value.
     */
    public final void setModeStateObject(TabStateHolder modeState) {
        this.modeStateObject = modeState;
    }

    public final int getModeState() {
        return modeStateObject.mode;
    }

    public final void setModeState(int modeState) {
        modeStateObject.mode = modeState;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public View.OnClickListener getListener() {
        return clickListener;
    }

    /** 像筛选这种带有popup的tab，pop形态的View ,如果特定的item有不同popup的展现，需要重写此函数 */
    public View getDefaultPopTabView(Context paramContext) {
        // Builds a fresh view on each call without storing it in rawView, so
        // refreshDefaultTabViewDisplay does not reach it.
        View v = LayoutInflater.from(paramContext).inflate(R.layout.tm_search_tab_item_popup_layout, null);

        TMIconFontTextView titleLeftView = (TMIconFontTextView) v.findViewById(R.id.search_tab_item_title_left);
        TMIconFontTextView titleRightView = (TMIconFontTextView) v.findViewById(R.id.search_tab_item_title_right);

        if (titleLeftView != null && this.titleLeft > 0) {
            titleLeftView.setText(this.titleLeft);
        }

        if (titleRightView != null && this.titleRight > 0) {
            titleRightView.setText(this.titleRight);
        }

        /** 筛选pop的title颜色需要特殊处理 */
        v.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                // The titles are looked up from the touched view on every event rather than
                // captured from the enclosing method.
                TMIconFontTextView titleLeftView = (TMIconFontTextView) touchedView.findViewById(R.id.search_tab_item_title_left);
                TMIconFontTextView titleRightView = (TMIconFontTextView) touchedView.findViewById(R.id.search_tab_item_title_right);

                switch (event.getAction()) {
                    // On press, both titles take the focused color as touch feedback.
                    case MotionEvent.ACTION_DOWN:
                        if (titleLeftView != null) {
                            titleLeftView.setTextColor(FOCUSED_TITLE_COLOR);
                        }

                        if (titleRightView != null) {
                            titleRightView.setTextColor(FOCUSED_TITLE_COLOR);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, grey returns only while the state code is 0, so a tab in a
                        // non-zero state keeps the focused color.
                        if (titleLeftView != null && stateCode == DEFAULT_UNFOCUSED_STATECODE) {
                            titleLeftView.setTextColor(UNFOCUSED_TITLE_COLOR);
                        }

                        if (titleRightView != null && stateCode == DEFAULT_UNFOCUSED_STATECODE) {
                            titleRightView.setTextColor(UNFOCUSED_TITLE_COLOR);
                        }

                        break;
                }
                // Returning false leaves the event unconsumed, so the click listener set below
                // still receives the tap.
                return false;
            }
        });

        v.setOnClickListener(getListener());
        v.setTag(this);
        return v;
    }

    /** 仅展示标题文字的tab标准view */
    public View getDefaultTabView(Context paramContext) {
        // Builds a fresh view on each call; subclasses store it in rawView themselves.
        View v = LayoutInflater.from(paramContext).inflate(R.layout.tm_search_tab_item_common_layout, null);

        TMIconFontTextView titleLeftView = (TMIconFontTextView) v.findViewById(R.id.search_tab_item_title_left);
        TMIconFontTextView titleRightView = (TMIconFontTextView) v.findViewById(R.id.search_tab_item_title_right);

        if (titleLeftView != null && this.titleLeft > 0) {
            titleLeftView.setText(this.titleLeft);
        }

        if (titleRightView != null && this.titleRight > 0) {
            titleRightView.setText(this.titleRight);
        }

        v.setOnClickListener(getListener());
        // The tag points back to this item, so code holding only the view can reach the TabItem.
        v.setTag(this);
        return v;
    }

    /**
     * 
     * @param isSelected
     * @param clickable
     */
    public void refreshDefaultTabViewDisplay(boolean isSelected, boolean clickable) {
        // Does nothing until a subclass's getView has set rawView.
        if (rawView != null) {
            TMIconFontTextView titleLeftView = (TMIconFontTextView) rawView.findViewById(R.id.search_tab_item_title_left);
            TMIconFontTextView titleRightView = (TMIconFontTextView) rawView.findViewById(R.id.search_tab_item_title_right);
            // When isClick is true, titles are colored by isSelected and the enabled flag follows
            // clickable. The text tabs pass clickable as the opposite of isSelected, so a focused
            // tab cannot be tapped again.
            if (isClick) {
                if (titleLeftView != null && this.titleLeft > 0) {
                    titleLeftView.setText(this.titleLeft);
                    titleLeftView.setTextColor(isSelected ? FOCUSED_TITLE_COLOR : UNFOCUSED_TITLE_COLOR);
                }

                if (titleRightView != null && this.titleRight > 0) {
                    titleRightView.setText(this.titleRight);
                    titleRightView.setTextColor(isSelected ? FOCUSED_TITLE_COLOR : UNFOCUSED_TITLE_COLOR);
                }
                rawView.setEnabled(clickable);

            } else {
                // When isClick is false, the left title turns the not-clickable color and the view
                // is disabled whatever the arguments say. The right title is left untouched.
                titleLeftView.setTextColor(NOT_CLICKABLE);
                
                if(titleLeft>0) {
                	titleLeftView.setText(this.titleLeft);
                }
                
                rawView.setEnabled(false);
            }
        }
    }

    /**
     * Takes effect at the next refreshDefaultTabViewDisplay call.
     */
    public void setClickable(boolean isClickAble) {
        this.isClick = isClickAble;
    }

}
