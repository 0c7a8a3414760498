/*
 * Click listener that runs the fragment's no-data policy whatever error type the fragment
 * currently holds.
 */
package com.taobao.ju.android.common.errorpage;

import android.view.View;

class NoDataClickListener2 implements View.OnClickListener {
    final JuPageErrorOrLoadingFragment fragment;

    NoDataClickListener2(JuPageErrorOrLoadingFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.doNoDataPolicy(v);
    }
}
