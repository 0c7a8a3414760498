/*
 * Closes the color series filter by calling hideFragment on the owning MacColorFilterFragment when
 * the close view is tapped.
 */
package com.taobao.tao.sku.view.maccolor;

import android.view.View;

class FilterFragmentCloseListener implements View.OnClickListener{
    final MacColorFilterFragment fragment;

    FilterFragmentCloseListener(MacColorFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.hideFragment();
    }
}
