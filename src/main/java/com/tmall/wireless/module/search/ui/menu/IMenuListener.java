/*
 * Callback reporting a chosen option by position and tag.
 */
package com.tmall.wireless.module.search.ui.menu;

public interface IMenuListener {
    void onOptionSelect(int pos, Object tag);

}
