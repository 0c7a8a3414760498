/*
 * Reacts to ViewPager page selection by reading and updating state held on a TabPagerComponent.
 * The scrolling callbacks do nothing.
 */
package com.taobao.order.list.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class PageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final TabPagerComponent owner;

  PageChangeListener(TabPagerComponent owner)
  {
    this.owner = owner;
  }

  public void onPageScrollStateChanged(int state)
  {
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  public void onPageSelected(int position)
  {
    // The listener is called before mPrePosition is overwritten at the end, so it gets the
    // previous and the new position.
    if (this.owner.mOnViewPageChangeListener != null)
      this.owner.mOnViewPageChangeListener.onChangeSelectStatus(this.owner.mPrePosition, position);
    // A position outside mTabData skips showing content, but mPrePosition is still updated.
    if ((this.owner.mViewPagerItemView != null) && (this.owner.mTabData != null) && (position >= 0) && (position < this.owner.mTabData.size()))
    {
      this.owner.mViewPagerItemView.showItemView(position, this.owner.mTabData.get(position), this.owner.mSearchKey);
      List<View> childViews = this.owner.mViewPagerItemView.getChildViews();
      for (int i = 0; i < childViews.size(); i++)
      {
        // 4 is INVISIBLE: the other child views keep their space but are hidden, and only the view
        // at the selected index shows.
        if (i == position)
          childViews.get(i).setVisibility(0);
        else
          childViews.get(i).setVisibility(4);
      }
    }
    this.owner.mPrePosition = position;
  }
}
