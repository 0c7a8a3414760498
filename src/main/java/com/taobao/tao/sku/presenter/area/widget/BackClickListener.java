/*
 * Closes the picker through the presenter's onBack, without stepping back a level first.
 */
package com.taobao.tao.sku.presenter.area.widget;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AreaWidget owner;


    BackClickListener(AreaWidget owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        this.owner.presenter.onBack();
    }

}
