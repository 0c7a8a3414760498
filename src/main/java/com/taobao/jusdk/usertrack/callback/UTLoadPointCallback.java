/*
 * A single hook that receives a view and its tracking parameters and returns a boolean.
 */
package com.taobao.jusdk.usertrack.callback;

import android.view.View;

import com.taobao.ju.track.server.JTrackParams;

public interface UTLoadPointCallback {
	boolean addUTListLoadPoint(View view, JTrackParams utParams);
}
