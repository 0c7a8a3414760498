/*
 * Ends a pager scroll by resetting the pager's scroll state to 0 and then repopulating its pages.
 */
package com.taobao.ju.android.common.preview;

import com.taobao.verify.Verifier;

class EndScrollRunnable
  implements Runnable
{
  final PreviewViewPager pager;

  EndScrollRunnable(PreviewViewPager pager)
  {
    this.pager = pager;
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  @Override
  public void run()
  {
    this.pager.setScrollState(0);
    this.pager.populate();
  }
}
