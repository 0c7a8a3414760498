/*
 * Click listener that forwards any click on its view to the activity's onRetry, no matter which
 * view fired it.
 */
package com.taobao.ju.android.ui.common;

import android.view.View;

import com.taobao.verify.Verifier;

class RetryButtonListener implements View.OnClickListener {
  final JuActivity activity;

  RetryButtonListener(JuActivity juActivity) {
    activity = juActivity;
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  @Override
  public void onClick(View v) {
    activity.onRetry();
  }
}
