package com.taobao.ju.android.common.usertrack.callback;

import android.view.View;

import com.taobao.ju.track.server.JTrackParams;

/**
 * The return value tells the caller whether to set a load point for the item.
 */
public interface UTLoadPointCallback {


	/**
	 *增加列表Load点位
	 * @param item
	 * @param params
	 * @return 是否需要设置loadPoint
	 */
	boolean addUTListLoadPoint(View item, JTrackParams params);

}
