/*
 * Scrolls the owner's horizontal scroll view sideways by a fixed amount when run, as posted by
 * OrderTypeTabs.scrollToPosition.
 */
package com.taobao.order.list.ui;

class ScrollTabRunnable
  implements Runnable
{
  final OrderTypeTabs owner;
  final int scrollX;

  ScrollTabRunnable(OrderTypeTabs owner, int scrollX)
  {
    this.owner = owner;
    this.scrollX = scrollX;
  }

  @Override
  public void run()
  {
    this.owner.mHorizontalScrollView.scrollBy(this.scrollX, 0);
  }
}
