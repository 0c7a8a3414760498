/*
 * Starts order creation through the activity's view builder when the bottom-bar confirm button is
 * tapped.
 */
package com.taobao.tao.purchase.ui.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
  final BottomBarView owner;

  ConfirmClickListener(BottomBarView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.activity.viewBuilder.executeCreateOrder();
  }
}
