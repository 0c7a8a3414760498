/*
 * Sends back-button taps on the action bar to the hosting activity's onBackClicked.
 */
package com.taobao.tao.purchase.ui.widget;

import android.view.View;

class ActionBarClickListener implements View.OnClickListener {
  final ActionBarView owner;


  ActionBarClickListener(ActionBarView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.activity.onBackClicked(v);
  }
}
