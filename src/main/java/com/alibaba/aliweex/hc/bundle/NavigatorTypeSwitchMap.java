/*
 * Maps each NavigatorType ordinal to a fixed case number (RIGHT_ITEM 1, CLEAR_RIGHT_ITEM 2, TITLE
 * 3) for switching on that enum; any other constant stays 0.
 */
package com.alibaba.aliweex.hc.bundle;

class NavigatorTypeSwitchMap {
  static final int[] $SwitchMap$com$alibaba$aliweex$hc$bundle$WXHCNavBarAdapter$NavigatorType = new int[WXHCNavBarAdapter.NavigatorType.values().length];

  static {
    // Each entry has its own try, so a constant missing at run time leaves only its slot at 0.
    try {
      $SwitchMap$com$alibaba$aliweex$hc$bundle$WXHCNavBarAdapter$NavigatorType[WXHCNavBarAdapter.NavigatorType.RIGHT_ITEM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alibaba$aliweex$hc$bundle$WXHCNavBarAdapter$NavigatorType[WXHCNavBarAdapter.NavigatorType.CLEAR_RIGHT_ITEM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alibaba$aliweex$hc$bundle$WXHCNavBarAdapter$NavigatorType[WXHCNavBarAdapter.NavigatorType.TITLE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
