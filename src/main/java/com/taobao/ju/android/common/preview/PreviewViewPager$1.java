package com.taobao.ju.android.common.preview;

import com.taobao.verify.Verifier;

import java.util.Comparator;

/**
 * Orders ItemInfo entries by ascending position; the sign of the position difference gives the
 * ordering.
 */
final class PreviewViewPager$1
  implements Comparator
{
  PreviewViewPager$1()
  {
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  @Override
  public final int compare(Object first, Object second)
  {
    PreviewViewPager.ItemInfo firstInfo = (PreviewViewPager.ItemInfo)first;
    PreviewViewPager.ItemInfo secondInfo = (PreviewViewPager.ItemInfo)second;
    return firstInfo.position - secondInfo.position;
  }
}
