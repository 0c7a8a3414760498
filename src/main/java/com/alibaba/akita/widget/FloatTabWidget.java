/*
 * Implements a horizontal tab bar built as three stacked layers in a FrameLayout: a background
 * layer that paints one shared item drawable, a button layer holding the tabs and an optional
 * page-switch button, and a divider layer drawn on top. Tabs are added to the button layer. Once
 * their count passes the visible limit, the button layer turns on paging, shows the switch button
 * and scrolls the tab strip one page at a time with a short animation. Buttons report pressed and
 * selected state changes to the background layer, which repaints those cells in the matching
 * drawable state. The divider layer is resized to the number of visible cells so that its
 * separators line up with the buttons.
 */
package com.alibaba.akita.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.akita.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Children are added in the constructor as background, buttons, then dividers; FrameLayout draws
 * in that order, so dividers paint over the buttons and the background sits beneath both.
 */
public class FloatTabWidget extends FrameLayout {
   private static final boolean DEBUG = false;
   private static final String TAG = "MenuTabWidget";
   private static final boolean DEBUG_LAYOUT = false;
   private static final boolean DEBUG_ORIENTATION = false;
   /**
    * Visible-cell limits per orientation; the plain default is used when the orientation is
    * neither portrait nor landscape.
    */
   private static final int DEFAULT_VISIBLE_BUTTON_LIMIT = 4;
   private static final int DEFAULT_VISIBLE_BUTTON_LIMIT_PORTRAIT = 4;
   private static final int DEFAULT_VISIBLE_BUTTON_LIMIT_LANDSCAPE = 6;
   private static final String VISIBLE_BUTTON_LIMIT_KEY = "VISIBLE_BUTTON_LIMIT";
   private static final String VISIBLE_BUTTON_LIMIT_PORTRAIT_KEY = "VISIBLE_BUTTON_LIMIT_PORTRAIT";
   private static final String VISIBLE_BUTTON_LIMIT_LANDSCAPE_KEY = "VISIBLE_BUTTON_LIMIT_LANDSCAPE";
   private int mOrientation = Configuration.ORIENTATION_UNDEFINED;
   private int mVisibleButtonLimit = DEFAULT_VISIBLE_BUTTON_LIMIT;
   private int mVisibleButtonLimitPortrait = DEFAULT_VISIBLE_BUTTON_LIMIT_PORTRAIT;
   private int mVisibleButtonLimitLandscape = DEFAULT_VISIBLE_BUTTON_LIMIT_LANDSCAPE;
   private TabSelectionListener mTabSelectionListener = null;

   /**
    * Field initialisers run after the superclass constructor, so getContext() already returns the
    * context passed in.
    */
   Context mContext = this.getContext();
   private ButtonLayer mButtonLayer;
   BackgroundLayer mBackgroundLayer;
   DividerLayer mDividerLayer;
   /**
    * Static scratch buffer for getLocationInWindow, shared by every instance; each read must
    * happen right after the call that fills it.
    */
   static final int[] sTmpCoords = new int[2];

//按钮监听，有tab才加
   List<OnClickListener> mOnClickListeners = new ArrayList<OnClickListener>();

   /**
    * One drawable painted across the whole background layer and clipped per state; its intrinsic
    * height also sets the widget height in onMeasure, and its padding sets the divider margins.
    */
   Drawable mItemBackgroundDrawable;
   /**
    * Kept here so dividers created later by DividerLayer.setVisibleButtonCount pick up the current
    * drawable.
    */
   Drawable mDividerDrawable;

   int mTextAppearanceId;

   public FloatTabWidget(Context context) {
      this(context, null);
   }
   public FloatTabWidget(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }
   
   public FloatTabWidget(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs);
      super.setClipToPadding(false);

      Resources res = this.mContext.getResources();
      // The button layer's constructor reads the divider layer only inside methods that run later,
      // but applyOrientation below calls into both, so all three layers must exist before that
      // call.
      mBackgroundLayer = new BackgroundLayer(this, mContext);//相当于是个画笔层
      super.addView(mBackgroundLayer);
      mButtonLayer = new ButtonLayer(mContext);//相当于是个按钮层
      super.addView(mButtonLayer);
      mDividerLayer = new DividerLayer(mContext);//相当于是个分隔符的层
      super.addView(mDividerLayer);

      // Only changes the button layer when the orientation's limit differs from its initial
      // default of 4, for example 6 in landscape.
      this.applyOrientation(res.getConfiguration().orientation);

        // Applies a software layer to the whole widget on API 11 and above, so the Region clipping
        // in BackgroundLayer.onDraw runs in software.
        setLayerType(FloatTabWidget.this, View.LAYER_TYPE_SOFTWARE, null);


        int defaultPaddingLeft = (int) mContext.getResources().getDimension(R.dimen.subtabbar_padding_left);
        int defaultPaddingTop = (int) mContext.getResources().getDimension(R.dimen.subtabbar_padding_top);
        int defaultPaddingRight = (int) mContext.getResources().getDimension(R.dimen.subtabbar_padding_right);
        int defaultPaddingBottom = (int) mContext.getResources().getDimension(R.dimen.subtabbar_padding_bottom);
        Drawable defaultFloatTabBackground = mContext.getResources().getDrawable(R.drawable.tab_widget_bg);
        mTextAppearanceId = R.style.Widget_SortTab_Text;
        Drawable defaultFloatTabDividerDrawable = mContext.getResources().getDrawable(R.drawable.float_tab_divider_normal);

        // Sets the background drawable before any divider is created, because
        // DividerLayer.setVisibleButtonCount reads its padding when adding dividers.
        setItemBackgroundDrawable(defaultFloatTabBackground);
        setDividerDrawable(defaultFloatTabDividerDrawable);

       mOnClickListeners.clear();


   }


   /**
    * 返回里头按键layout
    *
    * @return LinearLayout
    */
   public LinearLayout getButtonLayout() {
      return mButtonLayer != null ? mButtonLayer.mTabButtonLayout : null;
   }

   /**
    * Calls View.setLayerType by reflection and skips it below Honeycomb; any reflection failure is
    * printed and ignored.
    */
   public static void setLayerType(View view, int layerType, Paint paint) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
         try {
            Method method = View.class.getMethod("setLayerType", new Class[]{Integer.TYPE, Paint.class});
            method.invoke(view, new Object[]{Integer.valueOf(layerType), paint});
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * 添加tab
    *
    * @param tabText
    * @param needArrow 是否带图标
    */
   public synchronized void addTab(CharSequence tabText, boolean needArrow) {
      // Keeps mOnClickListeners aligned with tab indices: a text tab stores null, so entry i
      // always belongs to tab i.
      mOnClickListeners.add(null);
      mButtonLayer.addTab(tabText, needArrow);
   }

   /**
    * 添加tab
    *
    * @param tabText
    * @param imageResId 图标资源
    * @param listener   点击事件
    */
   public synchronized void addTab(CharSequence tabText, int imageResId, OnClickListener listener) {
      // The listener is not attached to the button; it runs only when the already-selected tab is
      // selected again, in ButtonLayer.setCurrentTab.
      mOnClickListeners.add(listener);
      mButtonLayer.addTab(tabText, imageResId, listener);
   }

   /**
    * 获取选择选中的index
    *选中了一个，返回值是选中哪一个
    * @return index
    */
   public int getCurrentTab() {
      // Returns -1 when no tab is selected, including right after removeAllTabs.
      return mButtonLayer.getSelectIndex();
   }

   /**
    * 获取所有tab的数量
    * 返回值是看有几个选项卡。包括滚动的。
    * @return int
    */
   public int getTabCount() {
      return mButtonLayer.getTabCount();
   }

   /**
    * 移除所有tab
    *
    */
   public synchronized void removeAllTabs() {
      mOnClickListeners.clear();
      // Clears the background layer's pressed and selected sets as well, so removed buttons are no
      // longer painted in a highlighted state.
      mBackgroundLayer.removeAllTabs();
      mButtonLayer.removeAllTabs();
   }

   /**
    * 设置当前选中的tab
    *
    * @param index
    */
   public synchronized void setCurrentTab(int index) {
      // The selection listener below fires on every call, even when the index is unchanged or out
      // of range, in which case it reports -1.
      mButtonLayer.setCurrentTab(index);
      this.invokeTabSelectionListener();
   }

   /**
    * 设置分割线的drawable
    *
    * @param drawable
    */
   public void setDividerDrawable(Drawable drawable) {
      mDividerLayer.setDividerDrawable(drawable);
   }

   /**
    * 设置分割线的资源
    *
    * @param resId
    */
   public void setDividerDrawable(int resId) {
      this.setDividerDrawable(mContext.getResources().getDrawable(resId));
   }

   /**
    * 设置背景
    *
    * @param drawable
    */
   public void setItemBackgroundDrawable(Drawable drawable) {
      // Invalidates only this view; remeasuring to a new intrinsic height needs a separate layout
      // pass.
      mItemBackgroundDrawable = drawable;
      invalidate();
   }

   /**
    * 设置背景
    *
    * @param resId
    */
   public void setItemBackgroundDrawable(int resId) {
      this.setItemBackgroundDrawable(mContext.getResources().getDrawable(resId));
   }

   /**
    * 设置文字样式（当前不生效）
    *
    * @param context
    * @param resId
    */
   public void setTextAppearance(Context context, int resId) {

   }

   /**
    * 所有的东西，看你设置tabwidgets,一页显示几个
    * 设置可见按钮限制的数量。当tab数量大于限制数量时，显示故界面切换按钮。
    *
    * @param limit 默认限制为4
    */
   public synchronized void setVisibleButtonLimit(int limit) {
         // Paging steps by limit - 1 cells, because one cell holds the switch button; a limit of 1
         // would make that step 0 and divide by zero in adjustPageStart.
         if (limit < 2) {
              throw new IllegalArgumentException("limit must be no less than 2");
         }



      // Overwrites the per-orientation limits too, so a later orientation change keeps this value
      // instead of reverting to 4 or 6.
      mVisibleButtonLimit = limit;
      mVisibleButtonLimitPortrait = limit;
      mVisibleButtonLimitLandscape = limit;
      mButtonLayer.setVisibleButtonLimit(limit);
   }

   @Override
   public synchronized void setEnabled(boolean enabled) {
      super.setEnabled(enabled);
      // Propagates to the three layers; ButtonLayer and TabButtonLayout pass it further down to
      // each button.
      for (int i = super.getChildCount() - 1; i >= 0; i--) {
         super.getChildAt(i).setEnabled(enabled);
      }
   }

   @Override
   protected void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // Reapplies the per-orientation limit, which may switch paging on or off for the current tab
      // count.
      this.applyOrientation(newConfig.orientation);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Desired height is the background's intrinsic height plus vertical padding, for example 40
      // + 4 + 4 = 48, then clipped or replaced by the parent spec through resolveSize.
      int height = (mItemBackgroundDrawable == null ? 0 : mItemBackgroundDrawable.getIntrinsicHeight()) + this.getPaddingTop() + this.getPaddingBottom();
      // Width always comes from the parent spec, or 0 when unspecified; both dimensions are forced
      // EXACTLY so the layers fill the widget.
      super.onMeasure(
              MeasureSpec.makeMeasureSpec(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthMeasureSpec),
                      MeasureSpec.EXACTLY),
              MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec),
                      MeasureSpec.EXACTLY));
   }

   /**
    * 设置tab选中时触发的事件
    *
    * @param listener
    */
   public synchronized void setTabSelectionListener(TabSelectionListener listener) {
      mTabSelectionListener = listener;
   }

   /**
    * 屏幕旋转
    *
    * @param orientation
    */
   private synchronized void applyOrientation(int orientation) {
      // Stored but not read in the rest of this class.
      mOrientation = orientation;
      int limit;
      switch (orientation) {
         case Configuration.ORIENTATION_PORTRAIT:
            limit = mVisibleButtonLimitPortrait;
            break;
         case Configuration.ORIENTATION_LANDSCAPE:
            limit = mVisibleButtonLimitLandscape;
            break;
         default:
            limit = mVisibleButtonLimit;
            break;
      }
      mButtonLayer.setVisibleButtonLimit(limit);
   }

   /**
    * Reports the button layer's index after the change, which is -1 when the requested index was
    * rejected.
    */
   private synchronized void invokeTabSelectionListener() {
      if (mTabSelectionListener != null) {
         mTabSelectionListener.onTabSelectionChanged(mButtonLayer.getSelectIndex());
      }
   }

   class TabClickListener implements OnClickListener {
      /**
       * The index is fixed when the tab is created and equals the tab count at that moment; tabs
       * are only removed all at once, so it never goes stale.
       */
      private final int mTabIndex;

      TabClickListener(int tabIndex) {
         super();
         mTabIndex = tabIndex;
      }

      @Override
      public void onClick(View view) {
         FloatTabWidget.this.setCurrentTab(mTabIndex);
      }
   }

   class TabButton extends TextView implements MenuButton {
      public TabButton(Context context) {
         super(context);
         this.setClickable(true);
         this.setGravity(Gravity.CENTER);
         // Style comes from mTextAppearanceId, which the constructor sets; it is reapplied before
         // every draw in onDraw.
         this.setTextAppearance(mContext, mTextAppearanceId);
      }

      @Override
      protected void drawableStateChanged() {
         super.drawableStateChanged();
         // Every press or selection change of a button is forwarded so the shared background can
         // repaint that cell.
         mBackgroundLayer.onButtonStateChanged(this);
      }

      @Override
      protected void onDraw(Canvas canvas) {
         //每次绘制前重新应用文字样式
         this.setTextAppearance(mContext, mTextAppearanceId);
         super.onDraw(canvas);
      }
   }

   class TabImage extends ImageView implements MenuButton {
      public TabImage(Context context) {
         super(context);
      }

      @Override
      protected void drawableStateChanged() {
         super.drawableStateChanged();
         mBackgroundLayer.onButtonStateChanged(this);
      }

      @Override
      protected void onDraw(Canvas canvas) {

         super.onDraw(canvas);
      }
   }

   interface MenuButton {
   }

   class SwitchButton extends ImageView implements MenuButton {
      /**
       * True means a click pages forward; setPageStart flips it once the end in that direction is
       * reached.
       */
      private boolean mForwardOriented = true;

      public SwitchButton(Context context) {
         super(context);
         this.setClickable(true);
      }

      public boolean isForwardOriented() {
         return mForwardOriented;
      }

      public void setForwardOriented(boolean forwardOriented) {
         if (mForwardOriented != forwardOriented) {
            mForwardOriented = forwardOriented;
         }
      }

      @Override
      protected void drawableStateChanged() {
         super.drawableStateChanged();
         mBackgroundLayer.onButtonStateChanged(this);
      }
   }

   /**
    * Horizontal row of the tab strip (weight limit - 1) and the switch cell (weight 1). With limit
    * 4, tabs take 3/4 of the width and the switch 1/4, and only 3 tabs fit in view at a time.
    */
   class ButtonLayer extends LinearLayout {
      /**
       * True while all tabs fit without paging; checkForPaging keeps it in sync with the tab
       * count.
       */
      private boolean mSinglePaged = true;
      private int mVisibleButtonLimit = DEFAULT_VISIBLE_BUTTON_LIMIT;
      /**
       * Index of the first tab shown in the current page; -1 only while there are no tabs.
       */
      private int mPageStart = -1;
      private int mSelectIndex = -1;

      TabButtonLayout mTabButtonLayout;
      private RelativeLayout mSwitchLayout;
      SwitchButton mSwitchButton;

      public ButtonLayer(Context context) {
         super(context);

         mTabButtonLayout = new TabButtonLayout(mContext);//这个是有几个tab
         // Initial weight matches the default limit; setVisibleButtonLimit updates it when the
         // limit changes.
         super.addView(mTabButtonLayout, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, mVisibleButtonLimit - 1));

         mSwitchButton = new SwitchButton(context);
         mSwitchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // The switch button's direction decides which way a click pages; setPageStart keeps
               // that direction valid.
               if (mSwitchButton.isForwardOriented()) {
                  scrollForward();
               } else {
                  scrollBackward();
               }
            }
         });
         mSwitchLayout = new RelativeLayout(mContext);
         RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         p.getRules()[RelativeLayout.CENTER_IN_PARENT] = RelativeLayout.TRUE;
         mSwitchLayout.addView(mSwitchButton, p);
         // Hidden until checkForPaging finds more tabs than the limit.
         mSwitchLayout.setVisibility(View.GONE);
         super.addView(mSwitchLayout, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
      }

      public synchronized void addTab(CharSequence tabText, boolean needArrow) {


         Drawable arrowDrawable = null;
         if (needArrow) {
            // The arrow drawable gets the size of the down-arrow icon, shifted left by that icon's
            // height; for an icon 20 wide and 12 high the bounds are (-12, 0, 8, 12).
            arrowDrawable = mContext.getResources().getDrawable(R.drawable.arrow);
            Drawable arrowDrawable2 = mContext.getResources().getDrawable(R.drawable.icon_arrow_down);
            arrowDrawable.setBounds(-arrowDrawable2.getIntrinsicHeight(), 0,
                    arrowDrawable2.getIntrinsicWidth() - arrowDrawable2.getIntrinsicHeight(), arrowDrawable2.getIntrinsicHeight());
         }


         TabButton button = new TabButton(mContext);
         // New buttons copy the layer's current enabled state, since setEnabled only reaches
         // buttons that already exist.
         button.setEnabled(super.isEnabled());
         button.setEllipsize(TextUtils.TruncateAt.END);
         // getTabCount() is read before the button is added, so it equals the new tab's index.
         button.setOnClickListener(new TabClickListener(this.getTabCount()));
         button.setSingleLine();
         button.setText(tabText);

         button.setCompoundDrawables(null, null, arrowDrawable, null);

         // Each tab gets weight 1; once paging sets the strip's weightSum to limit - 1, each tab
         // is one cell wide and the extra tabs sit past the visible edge, reachable only by
         // scrolling.
         mTabButtonLayout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
         if (this.checkForPaging()) {
            super.requestLayout();
            super.invalidate();
         }
         // The divider count and page start must be refreshed after every add, since adding can
         // cross the limit and switch to paged mode.
         mDividerLayer.setVisibleButtonCount(this.getVisibleButtonCount());
         this.adjustPageStart();
      }

      public synchronized void addTab(CharSequence tabText, int resid, OnClickListener listener) {

         // A resource id of 0 falls back to a text tab with an arrow; the caller's listener was
         // already recorded by FloatTabWidget.addTab.
         if (resid == 0) {
            this.addTab(tabText, true);
            return;
         }

         TabImage button = new TabImage(mContext);
         button.setEnabled(super.isEnabled());
         button.setFocusable(super.isFocused());
         button.setOnClickListener(new TabClickListener(this.getTabCount()));
         button.setImageResource(resid);

         LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         p.gravity = Gravity.CENTER;
         button.setLayoutParams(p);

         mTabButtonLayout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
         if (this.checkForPaging()) {
            super.requestLayout();
            super.invalidate();
         }
         mDividerLayer.setVisibleButtonCount(this.getVisibleButtonCount());
         this.adjustPageStart();
      }

      public int getSelectIndex() {
         return mSelectIndex;
      }

      public synchronized int getVisibleButtonCount() {
         // In paged mode this counts the switch cell too: limit - 1 tab cells plus one switch cell
         // equals the limit.
         return mSinglePaged ? this.getTabCount() : mVisibleButtonLimit;
      }

      public int getTabCount() {
         return mTabButtonLayout.getChildCount();
      }

      public synchronized void removeAllTabs() {
         mTabButtonLayout.removeAllViews();
         // Weight sum 0 lets the strip total its children's weights again, so tabs added later
         // share the full width until paging is needed.
         mTabButtonLayout.setWeightSum(0);
         mTabButtonLayout.scrollTo(0, 0);
         mSwitchLayout.setVisibility(View.GONE);
         mSinglePaged = true;
         mPageStart = -1;
         mSelectIndex = -1;
         mDividerLayer.setVisibleButtonCount(this.getVisibleButtonCount());
      }

      public synchronized void scrollBackward() {
         if (!mSinglePaged) {
            // Pages back by limit - 1 tabs, not below 0; with limit 4 and page start 5 it goes to
            // 2, then to 0.
            int gap = mVisibleButtonLimit - 1;
            super.startAnimation(new ScrollAnimation(this, Math.max(mPageStart - gap, 0)));
         }
      }

      public synchronized void scrollForward() {
         if (!mSinglePaged) {
            int tabCount = this.getTabCount();
            int gap = mVisibleButtonLimit - 1;
            // Pages forward by limit - 1 tabs but stops where the last page is full; with limit 4
            // and 8 tabs, 0 goes to 3, then 3 goes to min(6, 5) = 5.
            super.startAnimation(new ScrollAnimation(this, Math.min(mPageStart + gap, tabCount - gap)));
         }
      }

      public synchronized void setCurrentTab(int index) {
         if (index != mSelectIndex) {
            // Clears the old selection first, so at most one tab is ever selected.
            if (mSelectIndex >= 0) {
               mTabButtonLayout.getChildAt(mSelectIndex).setSelected(false);
            }
            if (index >= 0 && index < this.getTabCount()) {
               mSelectIndex = index;
               mTabButtonLayout.getChildAt(mSelectIndex).setSelected(true);
            } else {
               mSelectIndex = -1;
            }
            // Moves the page so the newly selected tab is in view.
            this.adjustPageStart();
         } else {
            //重复触发同一个Tab，则触发这个TabButton的onClick
            if (index >= 0 && mOnClickListeners.size() > index && mOnClickListeners.get(index) != null) {
               // Re-selecting the current tab runs its stored listener with a null view instead of
               // changing state.
               mOnClickListeners.get(index).onClick(null);
            }
         }
      }

      public synchronized void setVisibleButtonLimit(int limit) {
         if (mVisibleButtonLimit != limit) {
            // Changing the limit can switch paging on or off and changes the number of visible
            // cells, so the weight, divider count and page start are all recomputed.
            mVisibleButtonLimit = limit;
            ((LinearLayout.LayoutParams) mTabButtonLayout.getLayoutParams()).weight = limit - 1;
            this.checkForPaging();
            super.requestLayout();
            super.invalidate();
            mDividerLayer.setVisibleButtonCount(this.getVisibleButtonCount());
            this.adjustPageStart();
         }
      }

      @Override
      public void getHitRect(Rect outRect) {
         // While a page scroll is animating, this layer reports an empty hit area so it takes no
         // clicks in the middle of the slide.
         if (super.getAnimation() != null) {
            //若存在Animation,则不拦截点击事件
            outRect.setEmpty();
         } else {
            super.getHitRect(outRect);
         }
      }

      @Override
      public synchronized void setEnabled(boolean enabled) {
         for (int i = super.getChildCount() - 1; i >= 0; i--) {
            super.getChildAt(i).setEnabled(enabled);
         }
         super.setEnabled(enabled);
      }

      @Override
      protected synchronized void onLayout(boolean changed, int l, int t, int r, int b) {
         super.onLayout(changed, l, t, r, b);
         // Child positions are only known after layout, so the scroll offset for the current page
         // start is reapplied each time.
         this.adjustScrolling();
      }

      private void adjustPageStart() {
         int pageStart;
         if (mSinglePaged) {
            pageStart = 0;
         } else if (mSelectIndex >= 0) {
            int gap = mVisibleButtonLimit - 1;
            int tabCount = this.getTabCount();
            // Snaps to the page that holds the selection, limited so the last page stays full;
            // with limit 4, 8 tabs and tab 7 selected: 7 / 3 * 3 = 6, min(6, 5) = 5.
            pageStart = Math.min(mSelectIndex / gap * gap, tabCount - gap);
         } else {
            pageStart = 0;
         }
         this.setPageStart(pageStart);
      }

      private void adjustScrolling() {
         if (mTabButtonLayout.getChildCount() > 0) {
            // Scrolls the strip so the page's first tab sits at the left edge; mPageStart must be
            // a valid child index whenever tabs exist.
            int scrollX = mTabButtonLayout.getChildAt(mPageStart).getLeft();
            mTabButtonLayout.scrollTo(scrollX, 0);
         }
      }

      private boolean canScrollBackward() {
         return !mSinglePaged && mPageStart > 0;
      }

      private boolean canScrollForward() {
         if (!mSinglePaged) {
            int tabCount = this.getTabCount();
            int gap = mVisibleButtonLimit - 1;
            // With limit 4 and 8 tabs, page start 5 gives 5 + 3 < 8, which is false, so the last
            // page has been reached.
            return mPageStart + gap < tabCount;
         } else {
            return false;
         }
      }

      private boolean checkForPaging() {
         int tabCount = this.getTabCount();
         if (mSinglePaged) {
            if (tabCount > mVisibleButtonLimit) {
               // Fixing weightSum to limit - 1 makes each weight-1 tab exactly one cell, however
               // many tabs there are.
               mTabButtonLayout.setWeightSum(mVisibleButtonLimit - 1);
               mSwitchLayout.setVisibility(View.VISIBLE);
               mSinglePaged = false;

               return true;
            }
         } else if (tabCount <= mVisibleButtonLimit) {
            // Returns true on either transition so callers can request a new layout; it returns
            // false when the mode stays the same.
            mTabButtonLayout.setWeightSum(0);
            mSwitchLayout.setVisibility(View.GONE);
            mSinglePaged = true;

            return true;
         }

         return false;
      }

      final void setPageStart(int pageStart) {
         mPageStart = pageStart;
         // Clears any animation on the tab strip before snapping to the final scroll position.
         mTabButtonLayout.setAnimation(null);
         this.adjustScrolling();
         // Flips direction at either end, so repeated clicks sweep forward to the last page, then
         // back to the first, and so on.
         if (mSwitchButton.isForwardOriented()) {
            if (!this.canScrollForward()) {
               mSwitchButton.setForwardOriented(false);
            }
         } else {
            if (!this.canScrollBackward()) {
               mSwitchButton.setForwardOriented(true);
            }
         }
      }

      class ScrollAnimation extends Animation {
         private static final long DURATION = 200;
         final ButtonLayer buttonLayer;
         /**
          * Scroll positions at the start and end of the slide, read from the current scroll and
          * the target tab's left edge.
          */
         private int mOldScrollX, mNewScrollX;
         int mNewPageStart;

         public ScrollAnimation(ButtonLayer buttonLayer, int newPageStart) {
            super();
            this.buttonLayer = buttonLayer;

            super.setDuration(DURATION);
            mOldScrollX = this.buttonLayer.mTabButtonLayout.getScrollX();
            // newPageStart must be a valid child index; the callers clamp it into range before
            // creating the animation.
            mNewScrollX = this.buttonLayer.mTabButtonLayout.getChildAt(newPageStart).getLeft();
            mNewPageStart = newPageStart;
            super.setAnimationListener(new AnimationListener() {
               @Override
               public void onAnimationEnd(Animation animation) {
                  ScrollAnimation.this.buttonLayer.setPageStart(mNewPageStart);
                  // Dividers are hidden during the slide because they stay still while the tabs
                  // move; they return once setPageStart has snapped the final position.
                  mDividerLayer.setVisibility(View.VISIBLE);
               }

               @Override
               public void onAnimationRepeat(Animation animation) {
               }

               @Override
               public void onAnimationStart(Animation animation) {
                  mDividerLayer.setVisibility(View.GONE);
               }
            });

         }

         @Override
         protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear blend of the two scroll positions; from 0 to 300 at time 0.5 gives 150.
            int scrollX = (int) (mOldScrollX * (1 - interpolatedTime) + mNewScrollX * interpolatedTime);

            this.buttonLayer.mTabButtonLayout.scrollTo(scrollX, 0);
         }
      }
   }

   class BackgroundLayer extends View {
      /**
       * Sets of cells currently drawn pressed or selected; HashSet add and remove return whether
       * anything changed, which drives the dirty flag.
       */
      private final Collection<View> mPressedButtons = new HashSet<View>();
      private final Collection<View> mSelectedButtons = new HashSet<View>();
      final FloatTabWidget tabWidget;

      public BackgroundLayer(FloatTabWidget widget, Context context) {

         super(context);
         this.tabWidget = widget;
      }

      public void onButtonStateChanged(View button) {
         assert (button instanceof MenuButton);
         View target = button;
         if (button instanceof SwitchButton) {
            // A switch button is tracked through its RelativeLayout parent, so the whole switch
            // cell is highlighted, not just the icon.
            target = (View) button.getParent();
         }
         {
            boolean dirty = false;
            if (button.isPressed())
               dirty |= mPressedButtons.add(target);
            else
               dirty |= mPressedButtons.remove(target);
            if (button.isSelected())
               dirty |= mSelectedButtons.add(target);
            else
               dirty |= mSelectedButtons.remove(target);
            // Redraws only when a set actually changed, which skips repeated state callbacks that
            // carry the same state.
            if (dirty) super.invalidate();
         }
      }

      public synchronized void removeAllTabs() {
         mPressedButtons.clear();
         mSelectedButtons.clear();
      }

      @Override
      public synchronized void onWindowFocusChanged(boolean hasFocus) {
         super.onWindowFocusChanged(hasFocus);
         // On focus loss, pressed highlights are dropped so no cell stays drawn as pressed.
         if (!hasFocus) {
            boolean needInv = false;
            if (!mPressedButtons.isEmpty()) {
               mPressedButtons.clear();
               needInv = true;
            }
            if (!mSelectedButtons.isEmpty()) {
               mPressedButtons.clear();
               needInv = true;
            }
            if (needInv) super.invalidate();
         }
      }

      @Override
      protected void onDraw(Canvas canvas) {
         if (tabWidget.mItemBackgroundDrawable != null) {
            // The drawable spans the layer minus its padding starting at 0,0, and clips below
            // reveal the state for each cell.
            int width = super.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
            int height = super.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
            tabWidget.mItemBackgroundDrawable.setBounds(0, 0, width, height);

            if (super.isEnabled()) {
               // Reads the canvas translation so cell rectangles can be placed in the same
               // coordinate space the canvas draws in.
               float[] fs = new float[9];
               canvas.getMatrix().getValues(fs);
               int tx = (int) fs[Matrix.MTRANS_X];
               int ty = (int) fs[Matrix.MTRANS_Y];
               this.getLocationInWindow(sTmpCoords);
               int wLeft = sTmpCoords[0];
               int wTop = sTmpCoords[1];
               Region r0 = new Region();
               r0.set(tx, ty, tx + this.getWidth(), ty + this.getHeight());
               Region r1 = new Region();
               Iterator<View> it = mPressedButtons.iterator();
               while (it.hasNext()) {
                  View v = it.next();
                  v.getLocationInWindow(sTmpCoords);
                  // A cell's window position minus this layer's window position gives its offset
                  // within the layer; adding the canvas translation maps it to canvas coordinates.
                  int left = sTmpCoords[0] - wLeft + tx;
                  int top = sTmpCoords[1] - wTop + ty;
                  r1.op(left, top, left + v.getWidth(), top + v.getHeight(), Region.Op.UNION);
               }
               Region r2 = new Region();
               it = mSelectedButtons.iterator();
               while (it.hasNext()) {
                  View v = it.next();
                  v.getLocationInWindow(sTmpCoords);
                  int left = sTmpCoords[0] - wLeft + tx;
                  int top = sTmpCoords[1] - wTop + ty;
                  r2.op(left, top, left + v.getWidth(), top + v.getHeight(), Region.Op.UNION);
               }

               // Splits the area into three parts that do not overlap: r0 is normal, r1 is pressed
               // but not selected, and r2 is selected. A cell that is both pressed and selected is
               // drawn as selected.
               r0.op(r1, Region.Op.DIFFERENCE);
               r0.op(r2, Region.Op.DIFFERENCE);
               r1.op(r2, Region.Op.DIFFERENCE);

               canvas.save();
               canvas.clipRegion(r0);
               // The same drawable is drawn three times with different state sets, each time
               // clipped to its own region.
               tabWidget.mItemBackgroundDrawable.setState(ENABLED_STATE_SET);
               tabWidget.mItemBackgroundDrawable.draw(canvas);
               canvas.restore();
               canvas.save();
               canvas.clipRegion(r1);
               tabWidget.mItemBackgroundDrawable.setState(PRESSED_ENABLED_STATE_SET);
               tabWidget.mItemBackgroundDrawable.draw(canvas);
               canvas.restore();
               canvas.save();
               canvas.clipRegion(r2);
               tabWidget.mItemBackgroundDrawable.setState(ENABLED_SELECTED_STATE_SET);
               tabWidget.mItemBackgroundDrawable.draw(canvas);
               canvas.restore();
            } else {
               // When disabled, the whole strip is drawn once with no state and per-cell
               // highlights are ignored.
               tabWidget.mItemBackgroundDrawable.setState(EMPTY_STATE_SET);
               tabWidget.mItemBackgroundDrawable.draw(canvas);
            }
         }
      }
   }

   class TabButtonLayout extends LinearLayout {
      public TabButtonLayout(Context context) {

         super(context);
      }

      @Override
      public void setEnabled(boolean enabled) {
         super.setEnabled(enabled);
         // Passes enabled state down to each tab button.
         for (int i = super.getChildCount() - 1; i >= 0; i--) {
            super.getChildAt(i).setEnabled(enabled);
         }
      }
   }

   class DividerLayer extends LinearLayout {
      private int mVisibleButtonCount = 0;
      public DividerLayer(Context context) {

         super(context);
      }

      @Override
      public synchronized void setDividerDrawable(Drawable drawable) {
         FloatTabWidget.this.mDividerDrawable = drawable;
         // Children alternate spacer, divider, spacer, so for n cells the dividers sit at odd
         // indices 1, 3, ..., 2n - 3; with 4 cells that is 1, 3 and 5.
         for (int j = 1, i = 1; j < mVisibleButtonCount; j++, i += 2) {
            ImageView iv = (ImageView) super.getChildAt(i);
            iv.setBackgroundDrawable(drawable);
         }
      }

      public synchronized void setVisibleButtonCount(int count) {
         // Shrinking keeps the first 2n - 1 children; going from 4 cells to 2 removes 7 - 3 = 4
         // children from index 3, leaving spacer, divider, spacer.
         if (count < mVisibleButtonCount) {
            if (count <= 0) {
               super.removeAllViews();
               mVisibleButtonCount = 0;
            } else {
               int start = count * 2 - 1;
               int gap = super.getChildCount() - start;
               super.removeViews(start, gap);
               mVisibleButtonCount = count;
            }
         } else if (count > mVisibleButtonCount) {
            // Growing adds a divider before every new cell except the first, then a weight-1
            // spacer, so n cells always produce 2n - 1 children with equal spacer widths.
            for (int i = mVisibleButtonCount; i < count; i++) {
               if (i != 0) {
                  ImageView iv = new ImageView(mContext);
                  iv.setBackgroundDrawable(FloatTabWidget.this.mDividerDrawable);
                  LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
                  Rect rect = new Rect();
                  // Top and bottom margins come from the item background's padding, which must
                  // already be set.
                  FloatTabWidget.this.mItemBackgroundDrawable.getPadding(rect);
                  lp.topMargin = rect.top;
                  lp.bottomMargin = rect.bottom;
                  super.addView(iv, lp);
               }
               View v = new View(mContext);
               super.addView(v, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            mVisibleButtonCount = count;
         }
      }

      @Override
      public void getHitRect(Rect outRect) {
         // Returns an empty hit rectangle so touch handling based on getHitRect never picks the
         // divider overlay drawn on top of the buttons.
         outRect.setEmpty();
      }

      @Override
      public synchronized void setEnabled(boolean enabled) {
         super.setEnabled(enabled);
         for (int i = super.getChildCount() - 1; i >= 0; i--) {
            super.getChildAt(i).setEnabled(enabled);
         }
      }
   }

   /**
    * Called after each setCurrentTab with the resulting index, which is -1 when nothing is
    * selected.
    */
   public interface TabSelectionListener {
      void onTabSelectionChanged(int tabIndex);
   }
}
