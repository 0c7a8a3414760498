/*
 * Forwards every click on its view to the fragment's conformClick with code 2, whichever view was
 * clicked.
 */
package com.taobao.tao.sku.view;

import android.view.View;

class CombineAddCartListener implements View.OnClickListener {

    final CombineGoodFragment fragment;

    CombineAddCartListener(CombineGoodFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.conformClick(2);
    }
}
