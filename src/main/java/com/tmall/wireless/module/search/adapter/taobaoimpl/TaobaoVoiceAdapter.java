/*
 * Voice-search adapter that turns voice input off. initVoiceSearchBar hides the speech keyboard
 * view when the layout has one, the init and recording hooks do nothing, and isSuccess always
 * reports false.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.app.Activity;
import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.adapter.VoiceAdapter;

public class TaobaoVoiceAdapter implements VoiceAdapter {
  @Override
  public View initVoiceSearchBar(Activity activity) {
    // Returns null when the activity's layout lacks this view.
    View view = activity.findViewById(R.id.tm_search_speech_keyboard);
    if(view != null) {
      view.setVisibility(View.GONE);
    }
    return view;
  }

  @Override
  public void init(RecognizeResultCallback callback, Runnable mInitListener) {

  }

  @Override
  public void _initAsync() {

  }

  @Override
  public boolean isSuccess() {
    return false;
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
}
