/*
 * Shows a row of order-type tabs in a horizontal scroll view taken from the activity's layout, one
 * HorizontalTextView per TemplateItem in the bound list. Binding stores the list and either
 * rebuilds the views or only restyles them, and a tab matches the selection by its code. A click
 * or setSelectTab goes through selectTab. It restyles the tabs, can tell
 * onChangeSelectTypeListener the old and new positions, and may post a scroll that moves the row
 * toward the chosen tab. makeViewInternal must run before binding, since it finds the views and
 * records the screen width.
 */
package com.taobao.order.list.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.ju.android.order.R;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.list.listener.OnChangeSelectStatusListener;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.order.list.widget.HorizontalTextView;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.track.OrderLog;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeTabs extends AbsHolder
  implements View.OnClickListener
{
  private LinearLayout tabLayout;
  private TemplateItem selectedTab;
  private List<TemplateItem> tabData;
  public HorizontalScrollView mHorizontalScrollView;
  private AbsActivity activity;
  /**
   * -1 means nothing is selected yet, so the first selection always counts as a move to the right
   * in selectTab.
   */
  private int selectedPosition = -1;
  private List<HorizontalTextView> tabViews;
  private int screenWidth;
  public OnChangeSelectStatusListener onChangeSelectTypeListener;

  @Override
  protected boolean bindDataInternal(Object data)
  {
    // Unchecked cast: a non-List argument throws ClassCastException, and a null one reaches
    // bindTabList and returns false.
    return bindTabList((List)data);
  }

  public OrderTypeTabs(AbsActivity activity)
  {
    super(activity);
    this.activity = activity;
  }

  public void setVisibility(int visibility)
  {
    if (this.mHorizontalScrollView != null)
      this.mHorizontalScrollView.setVisibility(visibility);
  }

  private void refreshTabs()
  {
    TemplateItem current;
    // With nothing selected yet, the first tab is shown as selected. An empty list leaves current
    // null, and both paths then loop over no tabs.
    if (this.selectedTab != null)
      current = this.selectedTab;
    else
      current = this.tabData.isEmpty() ? null : this.tabData.get(0);
    // Views are rebuilt only when their count differs from the list's; with equal counts the
    // existing views are reused and only restyled. Example: 5 views and a new list of 6 tabs
    // rebuild all of them, while 5 and 5 only restyle.
    if ((this.tabViews == null) || (this.tabData == null) || (this.tabViews.size() != this.tabData.size()))
      buildTabs(current);
    else
      highlightTab(current);
  }

  private void highlightTab(TemplateItem selected)
  {
    for (int i = 0; i < this.tabData.size(); i++)
    {
      TemplateItem template = this.tabData.get(i);
      HorizontalTextView tabView = this.tabViews.get(i);
      // Matching by code means each tab and the selection need a non-null code, or this throws
      // NullPointerException.
      if (template.code.equals(selected.code))
        styleTab(tabView, template, true);
      else
        styleTab(tabView, template, false);
    }
  }

  private void styleTab(HorizontalTextView tabView, TemplateItem template, boolean selected)
  {
    tabView.setText(template.text);
    tabView.setContentDescription(template.text);
    // onClick reads this tag back to learn which tab was tapped.
    tabView.setTag(template);
    if (selected)
    {
      tabView.setIsHorizontalLine(true);
      tabView.setTextColor(this.activity.getResources().getColor(R.color.order_list_tab_select_tv));
    }
    else
    {
      tabView.setIsHorizontalLine(false);
      tabView.setTextColor(this.activity.getResources().getColor(R.color.order_list_tab_normal_tv));
    }
  }

  private void buildTabs(TemplateItem selected)
  {
    // Views are added in list order, so tabViews index i pairs with tabData index i, which
    // highlightTab and selectTab rely on.
    this.tabViews = new ArrayList<>();
    this.tabLayout.removeAllViews();
    for (int i = 0; i < this.tabData.size(); i++)
    {
      TemplateItem template = this.tabData.get(i);
      HorizontalTextView tabView = new HorizontalTextView(this.activity);
      tabView.setIsVerticalLine(false);
      // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
      tabView.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
      tabView.setPadding(this.mContext.getResources().getDimensionPixelSize(R.dimen.order_btn_padding), 0, this.mContext.getResources().getDimensionPixelSize(R.dimen.order_btn_padding), 0);
      tabView.setOnClickListener(this);
      tabView.setHorizontalLineColor(this.activity.getResources().getColor(R.color.order_list_tab_select_tv));
      tabView.setIsHorizontalLine(false);
      if (template.code.equals(selected.code))
        styleTab(tabView, template, true);
      else
        styleTab(tabView, template, false);
      this.tabLayout.addView(tabView);
      this.tabViews.add(tabView);
    }
  }

  private void scrollToPosition(int scrollX)
  {
    // Posting runs the scroll in a later message on the calling thread's looper, after pending
    // layout. scrollBy then moves by scrollX from the current scroll position.
    new Handler().post(new ScrollTabRunnable(this, scrollX));
  }

  @Override
  public void onClick(View view)
  {
    selectTab((TemplateItem)view.getTag(), true);
  }

  private void selectTab(TemplateItem template, boolean notify)
  {
    int previousWidth = 0;
    // selectedTab is updated even when the position is unchanged or not found. Only a found, new
    // position restyles, notifies or scrolls.
    OrderLog.onClick(new String[] { template.code });
    this.selectedTab = template;
    int position = OrderListUtils.getPositionByBasicInfo(this.tabData, template);
    if ((position != -1) && (position != this.selectedPosition))
    {
      int totalWidth = 0;
      int widthBefore = 0;
      for (int i = 0; i < this.tabData.size(); i++)
      {
        HorizontalTextView tabView = this.tabViews.get(i);
        // Measured widths are zero until the tabs have been laid out, so the scroll math holds
        // only after layout.
        int width = tabView.getMeasuredWidth();
        if (i < position)
          widthBefore += width;
        totalWidth += width;
        if (position == i)
        {
          tabView.setIsHorizontalLine(true);
          tabView.setTextColor(this.activity.getResources().getColor(R.color.order_list_tab_select_tv));
          // selectedPosition is only overwritten at the end, so the listener receives the old and
          // the new position, and only when notify is true.
          if ((this.onChangeSelectTypeListener != null) && (notify))
            this.onChangeSelectTypeListener.onChangeSelectStatus(this.selectedPosition, i);
        }
        else
        {
          tabView.setIsHorizontalLine(false);
          tabView.setTextColor(this.activity.getResources().getColor(R.color.order_list_tab_normal_tv));
        }
      }
      int selectedWidth = this.tabViews.get(position).getMeasuredWidth();
      // The left neighbour's width is added only for a middle tab, neither first nor last.
      if ((position > 0) && (position != this.tabViews.size() - 1))
        previousWidth = this.tabViews.get(position - 1).getMeasuredWidth();
      // Example: a 1080 px screen and five 300 px tabs, selecting index 4 from 2, gives
      // widthBefore 1200, selectedWidth 300 and scrollX = 1200 - (1080 - 300) = 420.
      int scrollX = widthBefore - (this.screenWidth - selectedWidth);
      // Moving right, that example scrolls because 300 + 1200 + 0 >= 1080 (index 4 is last, so no
      // neighbour width). Moving left, the row scrolls when the tabs from the position onward span
      // at least the screen width.
      if (this.selectedPosition < position)
      {
        if (selectedWidth + widthBefore + previousWidth >= this.screenWidth)
          scrollToPosition(scrollX);
      }
      else if (totalWidth - widthBefore >= this.screenWidth)
      {
        scrollToPosition(scrollX);
      }
      this.selectedPosition = position;
    }
  }

  public void setSelectTab(TemplateItem template)
  {
    // Selects when nothing is selected yet and template is non-null, or when template has a
    // non-empty code that differs from the current one. The same code or a null template does
    // nothing.
    if (((this.selectedTab == null) && (template != null)) || ((template != null) && (!TextUtils.isEmpty(template.code)) && (this.selectedTab != null) && (!template.code.equals(this.selectedTab.code))))
    {
      // Only the first selection notifies the listener; later ones made here update the tabs
      // silently.
      if (this.selectedTab == null)
        selectTab(template, true);
      else
        selectTab(template, false);
    }
  }

  @Override
  protected View makeViewInternal(ViewGroup parent)
  {
    // Screen width in pixels from the default display, used as the visible width in selectTab.
    this.screenWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
    this.mHorizontalScrollView = ((HorizontalScrollView)this.activity.findViewById(R.id.order_type_scrollview));
    this.tabLayout = ((LinearLayout)this.mHorizontalScrollView.findViewById(R.id.order_type_layout));
    return this.mHorizontalScrollView;
  }

  protected boolean bindTabList(List<TemplateItem> tabs)
  {
    boolean bound = false;
    if (tabs != null)
    {
      // The list is kept by reference.
      this.tabData = tabs;
      refreshTabs();
      // 0 is View.VISIBLE. A null list skips all of this, returns false and changes nothing.
      this.mView.setVisibility(0);
      bound = true;
    }
    return bound;
  }
}
