/*
 * Exposes one fixed drawable resource id as a constant assigned in a static initializer.
 */
package com.alibaba.aliweex.hc;

/**
 * Holds hc resource ids
 */
public final class HcResources {

  public static final class Drawable2{
    public static final int tb_icon_navibar_default_right;

    static {
      tb_icon_navibar_default_right = 2130839048;
    }
  }
}
