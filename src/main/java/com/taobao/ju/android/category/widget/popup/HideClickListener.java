/*
 * Hides the popup through the given CategoryPopupManager whenever the view it is registered on is
 * clicked.
 */
package com.taobao.ju.android.category.widget.popup;

import android.view.View;

class HideClickListener implements View.OnClickListener {
  final CategoryPopupManager manager;

  HideClickListener(CategoryPopupManager manager) {
    this.manager = manager;
  }

  @Override
  public void onClick(View v) {
    manager.hide();
  }
}
