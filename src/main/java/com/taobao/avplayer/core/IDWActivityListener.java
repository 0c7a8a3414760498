/*
 * Callbacks matching the Activity lifecycle stages plus key presses; onKeyDown returns a boolean
 * result for the key event.
 */
package com.taobao.avplayer.core;

import android.view.KeyEvent;

public interface IDWActivityListener {

    public abstract void onCreate();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

}
