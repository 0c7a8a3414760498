/*
 * TextView that renders text in a typeface loaded from the asset tm_search_iconfont.ttf. The
 * typeface is cached in a static field shared by all instances, so a successful load happens once.
 * On any exception the cache is reset to null and the next instance tries again.
 */
package com.tmall.wireless.module.search.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TMSearchIconFont extends TextView {
  private static Typeface iconfont = null;

  public TMSearchIconFont(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public TMSearchIconFont(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TMSearchIconFont(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    try {
      if (iconfont == null) {
        iconfont = Typeface.createFromAsset(context.getAssets(), "tm_search_iconfont.ttf");
      }
      setTypeface(iconfont);
    } catch (Exception e) {
      iconfont = null;
    }

    // Drops extra top and bottom font padding so glyphs sit tight in their bounds.
    setIncludeFontPadding(false);
  }

}
