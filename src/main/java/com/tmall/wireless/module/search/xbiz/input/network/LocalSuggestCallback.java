/*
 * Stores a local suggest lookup's outcome in the task's localSuggest field. A null list becomes
 * LOCAL_SUGGEST_EMPTY.
 */
package com.tmall.wireless.module.search.xbiz.input.network;

import android.util.Log;

import com.tmall.suggest.SuggestWordCallback;
import com.tmall.suggest.data.MatchItem;

import java.util.List;

class LocalSuggestCallback implements SuggestWordCallback {

    final TMGetSuggestMtopAntiTask task;

    LocalSuggestCallback(TMGetSuggestMtopAntiTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(List<MatchItem> matchItems) {
        if (matchItems == null) {
            task.localSuggest = TMGetSuggestMtopAntiTask.LOCAL_SUGGEST_EMPTY;
        } else {
            task.localSuggest = matchItems;
        }
    }

    @Override
    public void onFail(String reason) {
        Log.e("SuggestMtopTask", "Local suggest fail: " + reason);
        // A failure is logged and then stored the same way as a null result, so the task sees the
        // same empty value in both cases.
        task.localSuggest = TMGetSuggestMtopAntiTask.LOCAL_SUGGEST_EMPTY;
    }
}
