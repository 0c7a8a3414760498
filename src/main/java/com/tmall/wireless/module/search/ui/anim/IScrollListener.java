/*
 * Callback pair: one call per scroll offset with a delay value, one on destroy.
 */
package com.tmall.wireless.module.search.ui.anim;

public interface IScrollListener {
    public void onScrolled(int scrollY, int delay)
    ;
    public void onDestroy();
}
