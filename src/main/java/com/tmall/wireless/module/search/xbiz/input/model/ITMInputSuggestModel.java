/*
 * Contract for a suggestion source keyed by the typed keyword. Observers register, a remote
 * request is made per keyword, and results arrive as the keyword plus an extra Bundle.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import android.os.Bundle;

import com.tmall.wireless.module.search.xbase.beans.SuggestBean;

public interface ITMInputSuggestModel {
    void registerSuggestObserver(SuggestObserver observer);

    void unregisterSuggestObserver(SuggestObserver observer);

    void requestRemoteSuggest(String keyword);

    SuggestBean getSuggestBean();

    public interface SuggestObserver {
        void onSuggestReceived(String keyword, Bundle extra);
    }
}
