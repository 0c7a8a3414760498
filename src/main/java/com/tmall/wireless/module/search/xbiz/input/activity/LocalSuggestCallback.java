/*
 * Handles the result of a local suggest lookup for one keyword. The activity's bizModel may turn
 * the matches into a direct URL. If it does, this navigates there and logs an offline click. With
 * no URL, a failed lookup, or a navigation already made, the supplied fallbackTask runs instead.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.text.TextUtils;

import com.tmall.suggest.SuggestWordCallback;
import com.tmall.suggest.data.MatchItem;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.List;

final class LocalSuggestCallback implements SuggestWordCallback {
    final TMSearchInputActivity hostActivity;
    final String keyword;
    final Runnable fallbackTask;

    LocalSuggestCallback(TMSearchInputActivity activity, String keyword, Runnable fallbackTask) {
        hostActivity = activity;
        this.keyword = keyword;
        this.fallbackTask = fallbackTask;
    }

    @Override
    public void onSuccess(List<MatchItem> list) {
        String url = this.hostActivity.bizModel.localSuggestMatchIntercept(this.keyword, list);
        if (TextUtils.isEmpty(url) || this.hostActivity.mNavWorkHasDone) {
            fallbackTask.run();
        } else {
            // Claiming the shared flag first means InputIntentDispatchTask, which checks it, will
            // not dispatch a second time.
            this.hostActivity.mNavWorkHasDone = true;
            if (this.hostActivity.mNavigatorAdapter != null) {
                // Without a navigator adapter no navigation happens, but the flag stays set and
                // the click is still logged.
                this.hostActivity.mNavigatorAdapter.toUri(this.hostActivity, url);
            }
            TMSearchUtUtil.commitClickEvent("OfflineClickSearchBtn", this.hostActivity.getRn(),
                    UtParams.create().putUt("keyword", this.keyword).putUt("url", url));
        }
    }

    @Override
    public void onFail(String s) {
        // Lookup failure always falls back to the normal path.
        fallbackTask.run();
    }
}
