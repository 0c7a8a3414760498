/*
 * Receives pick results for MainActivity: a completed pick shows the list's text and stores it for
 * edit and preview, while a cancel shows a short toast.
 */
package com.taobao.android.pissarro;

import android.widget.Toast;

import com.taobao.android.pissarro.external.Callback;
import com.taobao.android.pissarro.external.Image;

import java.util.List;

class ResultCallback implements Callback{

    final MainActivity activity;

    ResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(List<Image> images) {
        activity.mTextView.setText(images.toString());
        activity.mCheckImages = images;
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, "cancel", Toast.LENGTH_SHORT).show();

    }
}
