/*
 * Handles the reload tap for a WeappComponent. It asks the component to retry binding its data,
 * then hides the reload button and shows the progress bar inside reloadView.
 */
package com.tmall.wireless.module.search.component.entity;

import android.view.View;

import com.taobao.ju.android.R;

class ReloadClickListener implements View.OnClickListener {

    final WeappComponent __this;

    ReloadClickListener(WeappComponent __this) {
        this.__this = __this;
    }

    @Override
    public void onClick(View v) {
        __this.retryBindData();
        __this.reloadView.findViewById(R.id.tm_search_weapp_reload_button).setVisibility(View.GONE);
        __this.reloadView.findViewById(R.id.tm_search_weapp_reload_progress_bar).setVisibility(View.VISIBLE);
    }

}
