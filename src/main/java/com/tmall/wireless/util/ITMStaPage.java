/*
 * Supplies a page's spm B segment and the name keying its bucket.
 */
package com.tmall.wireless.util;

public abstract interface ITMStaPage
{
  public abstract String createPageSpmB();

  public abstract String getPageName();
}
