/*
 * Voice-search adapter that offers no recognition: init and the record, cancel and clear methods
 * do nothing, isSuccess returns false, and initVoiceSearchBar hides the speech keyboard container
 * in the activity's layout.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.app.Activity;
import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.adapter.VoiceAdapter;

public class TbVoiceAdapter implements VoiceAdapter {
    @Override
    public void init(RecognizeResultCallback resultCallback, Runnable failFallback) {
    }

    @Override
    public void _initAsync() {
    }

    @Override
    public void startRecord() {

    }

    @Override
    public void stopRecord() {

    }

    @Override
    public void cancelRecord() {

    }

    @Override
    public void clear() {

    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public View initVoiceSearchBar(Activity activity) {
        // activity must be non-null; when the layout lacks this view, findViewById gives null and
        // that null is returned as is.
        View voiceSearchBarContainer = activity.findViewById(R.id.tm_search_speech_keyboard);
        if (voiceSearchBarContainer != null) {
            // GONE removes the container from layout, so the bar takes no space.
            voiceSearchBarContainer.setVisibility(View.GONE);
        }
        return voiceSearchBarContainer;
    }
}
