/*
 * Draws a row of equal-width text tabs, one per OptionSection, with a sliding underline and a
 * bottom divider, and maps taps back to sections. NavLayout owns a TabLinearLayout that builds and
 * reuses Tab views and tags each one with its section. Tab clicks come back to NavLayout.onClick,
 * which forwards the section to the OnNavClickListener. Callers pass the section list through
 * update and the current list position through updateSelect, which picks the matching tab,
 * recolours it and slides the underline under it.
 */
package com.taobao.ju.android.homepage.viewholder.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.homepage.model.option.OptionResponse;
import com.taobao.ju.android.homepage.recycler.Section;
import com.taobao.ju.android.homepage.section.OptionSection;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.track.param.JParamBuilder;

import java.util.List;

public class NavLayout extends FrameLayout implements View.OnClickListener {

    private static final int COLOR_GREY = 0xff777777;
    private static final int COLOR_RED = 0xffea3422;
    private static final int COLOR_WHITE = 0xf2ffffff;

    /**
     * Created in init and never replaced, so every update reuses the same tab row.
     */
    private TabLinearLayout mLinearLayout = null;

    private View mLine;
    private View mDiv;
    /**
     * Captured once at construction; the underline's width and movement are based on it rather
     * than on this view's measured width.
     */
    private int mScreenWidth;
    /**
     * Width of one tab slot, set only when the underline is first created; for example, a 1080 px
     * screen with 4 sections gives 270.
     */
    private int mTabWidth;

    public NavLayout(Context context) {
        super(context);
        init();
    }

    public NavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NavLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mScreenWidth = HardwareUtil.getScreenWidth(getContext());
        mLinearLayout = new TabLinearLayout(getContext());
        // Passing this as the click listener sends every tab tap to onClick below after it has
        // been tracked.
        mLinearLayout.init(this);
        addView(mLinearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public void update(List<OptionSection> sections) {
        // A null list or fewer than two sections hides the whole bar instead of showing a single
        // tab.
        if (sections != null && sections.size() >= 2) {
            setVisibility(View.VISIBLE);
            mLinearLayout.update(sections);
            // The underline and divider are built once, on the first update that has sections;
            // later updates with a different count keep the first tab width.
            if (mLine == null && mDiv == null && mLinearLayout.getCount() > 0) {
                mLine = new View(getContext());
                mLine.setBackgroundColor(COLOR_RED);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, HardwareUtil.dip2px(getContext(), 1));
                mTabWidth = mScreenWidth / mLinearLayout.getCount();
                lp.width = mTabWidth;
                // The bottom margin keeps the underline just above the half-dip divider added
                // next, which sits flush with the bottom.
                lp.bottomMargin = HardwareUtil.dip2px(getContext(), Float.valueOf("0.5"));
                lp.gravity = Gravity.BOTTOM;
                addView(mLine, lp);

                mDiv = new View(getContext());
                mDiv.setBackgroundColor(0xffdddddd);
                LayoutParams lpDiv = new LayoutParams(LayoutParams.MATCH_PARENT, HardwareUtil.dip2px(getContext(), Float.valueOf("0.5")));
                lpDiv.gravity = Gravity.BOTTOM;
                addView(mDiv, lpDiv);
            }

        } else {
            setVisibility(View.GONE);
        }
    }

    public void updateSelect(int sectionIndex) {
        int oldSelectedIndex = mLinearLayout.getSelectedIndex();
        mLinearLayout.updateSelect(sectionIndex);
        int newSelectedIndex = mLinearLayout.getSelectedIndex();
        // The underline moves only when the chosen tab actually changes, sliding to mTabWidth
        // times the new index, for example 270 * 2 = 540 for the third tab.
        if (mLine != null && oldSelectedIndex != newSelectedIndex) {
            ViewCompat.animate(mLine)
                    .setDuration(300)
                    .x(mTabWidth * newSelectedIndex)
                    .start();
        }
    }


    /**
     * Horizontal row of weighted Tab children kept in step with the current section list; children
     * are reused by position.
     */
    public static class TabLinearLayout extends LinearLayout {
        public OnClickListener mClickListener;
        private List<OptionSection> mSections;
        /**
         * -1 means nothing has been chosen yet, so the first updateSelect call always applies tab
         * colours.
         */
        private int mSelectedIndex = -1;

        public TabLinearLayout(Context context) {
            super(context);
        }

        public TabLinearLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public TabLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public TabLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public void init(OnClickListener click) {
            this.setOrientation(HORIZONTAL);
            this.setBackgroundColor(COLOR_WHITE);
            mClickListener = click;
        }

        public void update(List<OptionSection> sections) {
            mSections = sections;
            // Each tab's title prefers the option's extend.navTitle, falls back to displayName
            // when that is empty, and becomes an empty string when both are missing.
            for (int i = 0; i < sections.size(); i++) {
                String navTitle = "";
                OptionSection section = sections.get(i);
                OptionResponse.Option option = section.getOption();
                if (option != null && option.extend != null) {
                    navTitle = option.extend.navTitle;
                }

                if (TextUtils.isEmpty(navTitle) && option != null) {
                    navTitle = option.displayName;
                }

                // Existing children are reused by position, so a new tab is added only when the
                // list has grown; zero width with weight 1 splits the row evenly.
                Tab tab = (Tab) getChildAt(i);
                if (tab == null) {
                    tab = new Tab(getContext());
                    tab.setGravity(Gravity.CENTER);
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                    lp.weight = 1;
                    addView(tab, lp);
                }

                // NavLayout.onClick reads this tag to find the tapped section, so it is refreshed
                // on every update.
                tab.setTag(section);        // 绑定
                bindTabClick(tab, i, navTitle);
                if (navTitle == null) {
                    navTitle = "";
                }

                tab.setText(navTitle);
            }

            int count = getChildCount();
            // Children beyond the new list size are removed from the end so the counts match; 5
            // tabs and 3 sections removes children 4 and then 3.
            if (count > sections.size()) {  // 需要删除
                for (int j = count - 1; j >= sections.size(); j--) {
                    removeViewAt(j);
                }
            }
        }

        public void bindTabClick(final Tab tab, final int index, final String title) {
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click tracking reports the tab's 1-based position and its title before the
                    // tap is passed on.
                    JParamBuilder builder = JParamBuilder.make("JRT_LIST")
                            .add("pager_pos", "0")
                            .add("item_type", "Nav")
                            .add("pos", index + 1 + "")
                            .add("title", title);

                    JUT.click(v, builder, true);

                    if (mClickListener != null) {
                        mClickListener.onClick(v);
                    }
                }
            });
        }


        public int getSelectedIndex() {
            return mSelectedIndex;
        }

        public int getCount() {
            return mSections == null ? 0 : mSections.size();
        }


        /**
         * Maps a list position to a tab by scanning sections from last to first and picking the
         * last one whose start index is not after the position, with 0 as the default. With
         * section starts 0, 5 and 12, position 7 picks tab 1 and position 12 picks tab 2.
         */
        public void updateSelect(int index) {
            int selectedIndex = 0;
            if (mSections != null && !mSections.isEmpty()) {
                for (int i = mSections.size() - 1; i >= 0; i--) {
                    Section section = mSections.get(i);
                    if (index >= section.index) {
                        selectedIndex = i;
                        break;
                    }
                }

            }

            // Colours are refreshed only when the choice changes.
            if (mSelectedIndex != selectedIndex) {
                mSelectedIndex = selectedIndex;
                int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    Tab child = (Tab) getChildAt(i);
                    if (child != null) {
                        child.setSelected(i == selectedIndex ? Tab.STATUS_SELECTED : Tab.STATUS_UNSELECTED);
                    }
                }
            }
        }
    }

    /**
     * TextView whose int setSelected overload only switches the text colour; it does not change
     * the view's boolean selected state.
     */
    public static class Tab extends TextView {
        private static int STATUS_DEFAULT = -1;
        public static int STATUS_SELECTED = 1;
        public static int STATUS_UNSELECTED = 2;

        /**
         * Starts at STATUS_DEFAULT so that the first status set always updates the colour.
         */
        private int selected = STATUS_DEFAULT;

        public Tab(Context context) {
            super(context);
        }

        public Tab(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public Tab(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public Tab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public void setSelected(int selected) {
            if (selected != this.selected) {
                this.selected = selected;
                setTextColor(selected == STATUS_SELECTED ? COLOR_RED : COLOR_GREY);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        // Only taps on views tagged with a Section are forwarded; any other tag is ignored.
        if (object != null && object instanceof Section && mOnNavClickListener != null) {
            mOnNavClickListener.onClick((Section) object);
        }
    }

    private OnNavClickListener mOnNavClickListener = null;

    public void setOnNavClickListener(OnNavClickListener onNavClickListener) {
        this.mOnNavClickListener = onNavClickListener;
    }


    public interface OnNavClickListener {
        public void onClick(Section section);
    }
}
