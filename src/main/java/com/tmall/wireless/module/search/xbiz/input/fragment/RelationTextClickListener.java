/*
 * Starts a search from a relation text view by joining two words that the fragment sets beforehand
 * through setKeyWord and setTagword. A click on a view that is not a TextView is ignored.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.module.search.xbiz.input.activity.TMSearchHintBaseActivity;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class RelationTextClickListener implements TMSearchRelationFragment.OnClickListenerEx {

    final TMSearchRelationFragment fragment;

    RelationTextClickListener(TMSearchRelationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both fields start null and are overwritten by the setters, so the click uses whatever was
     * set last.
     */
    private String tagWord;
    private String keyWord;

    @Override
    public void onClick(View v) {
        if (TextView.class.isInstance(v)) {
            // Logged without rn or params, before the observer is checked.
            TMSearchUtUtil.commitClickEvent("SearchHintRelationQuery", null, null);
            TMSearchHintBaseActivity.sSpos.setSpos("suggest_defs");

            ITMSearchFragmentParent observer = fragment.getObserver();
            if (observer != null) {
                // Sends the keyword, a space, then the tag word: keyWord "dress" and tagWord "red"
                // give "dress red".
                observer.onChildFragmentMessage(EventId.MSG_TO_SEARCH, keyWord + " " + tagWord);
            }
        }
    }

    @Override
    public void setTagword(String tagWord) {
        this.tagWord = tagWord;
    }

    @Override
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
