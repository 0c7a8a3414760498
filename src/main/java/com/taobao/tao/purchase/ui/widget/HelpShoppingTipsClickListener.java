/*
 * Dismisses the help-shopping tips block by hiding its whole container when the tip is tapped.
 */
package com.taobao.tao.purchase.ui.widget;

import android.view.View;

class HelpShoppingTipsClickListener implements View.OnClickListener {
  final HelpShoppingTipsView owner;

  HelpShoppingTipsClickListener(HelpShoppingTipsView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    if (owner.parentContainer!=null) {
      owner.parentContainer.setVisibility(View.GONE);
    }
  }
}
