/*
 * Closes the fragment by calling its dismiss on each click of the attached view.
 */
package com.taobao.tao.sku.view;

import android.view.View;

class CombineGoodDismissListener implements View.OnClickListener {

    final CombineGoodFragment fragment;

    CombineGoodDismissListener(CombineGoodFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
