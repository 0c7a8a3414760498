/*
 * Receives the filtered suggestion list of a query, or a failure message.
 */
package com.tmall.suggest;

import com.tmall.suggest.data.MatchItem;

import java.util.List;

public interface SuggestWordCallback {

    void onSuccess(List<MatchItem> list);

    void onFail(String msg);
}
