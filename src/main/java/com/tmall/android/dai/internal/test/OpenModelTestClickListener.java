/*
 * Opens the model test screen on a tap: builds an explicit intent for ModelTestActivity and starts
 * it from the clicked view's context, not from the stored activity.
 */
package com.tmall.android.dai.internal.test;

import android.content.Intent;
import android.view.View;

/**
 * 打开模型操作界面
 */
class OpenModelTestClickListener implements View.OnClickListener {
    final DAITestActivity activity;

    OpenModelTestClickListener(DAITestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ModelTestActivity.class);
        view.getContext().startActivity(intent);
    }
}
