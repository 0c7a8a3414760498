/*
 * On click, asks the fragment tagged "history_hot_keyword_fragment" to refresh its hot keywords
 * over the network by sending it MSG_TO_HOT_WORD_NET_REFRESH.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.tmall.wireless.module.search.xbiz.input.fragment.TMBaseInputFragment;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;

final class HotKeywordRefreshListener implements View.OnClickListener {

    final TMSearchInputActivity hostActivity;

    HotKeywordRefreshListener(TMSearchInputActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.hostActivity.getSupportFragmentManager().findFragmentByTag("history_hot_keyword_fragment");
        // A missing fragment is skipped silently. The cast assumes whatever carries this tag is a
        // TMBaseInputFragment.
        if (fragment != null && "history_hot_keyword_fragment".equals(fragment.getTag())) {
            ((TMBaseInputFragment) fragment).notifyOberserver(EventId.MSG_TO_HOT_WORD_NET_REFRESH, null);
        }
    }
}
