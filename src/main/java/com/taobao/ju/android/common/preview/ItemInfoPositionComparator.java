/*
 * Orders the pager's item records by ascending position, so they can be sorted.
 */
package com.taobao.ju.android.common.preview;

import com.taobao.verify.Verifier;

import java.util.Comparator;

final class ItemInfoPositionComparator
  implements Comparator
{
  ItemInfoPositionComparator()
  {
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  @Override
  public final int compare(Object first, Object second)
  {
    PreviewViewPager.ItemInfo firstInfo = (PreviewViewPager.ItemInfo)first;
    PreviewViewPager.ItemInfo secondInfo = (PreviewViewPager.ItemInfo)second;
    // The difference is negative when first comes earlier. For example, positions 2 and 5 give -3.
    return firstInfo.position - secondInfo.position;
  }
}
