/*
 * Voice search adapter in which the recording, recognition and setup calls do nothing and
 * isSuccess reports false. initVoiceSearchBar only hides the speech keyboard view.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import android.app.Activity;
import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.adapter.VoiceAdapter;

public class VoiceAdapterImpl implements VoiceAdapter {

    @Override
    public void clear() {
    }

    @Override
    public void cancelRecord() {

    }

    @Override
    public void init(RecognizeResultCallback callback, Runnable runnable) {

    }

    @Override
    public void startRecord() {

    }

    @Override
    public void stopRecord() {

    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public View initVoiceSearchBar(Activity activity) {
        // findViewById returns null when the layout lacks this view, and that null is returned
        // unchanged to the caller.
        View v = activity.findViewById(R.id.tm_search_speech_keyboard);
        if(v != null){
            v.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void _initAsync() {

    }

}
