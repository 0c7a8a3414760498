/*
 * Handles network results for a BoxsysBlock refresh. A successful response with a data map shows
 * the block's divider line and refreshes the box. A successful response whose map is null removes
 * the stored box for the block's version and location instead. Errors and non-null successes both
 * report completion to the block's page listener.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.box.engine.BoxSys;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class BoxsysRefreshListener extends INetEventAdapter{
	final BoxsysBlock block;
	
	BoxsysRefreshListener(BoxsysBlock block){
		this.block = block;
	}

	
	@Override
	public void onSuccess(int action, MtopResponse response, BaseOutDo data,
			Object loginData) throws GenericException {
		super.onSuccess(action, response, data, loginData);
		// When data itself is null, nothing changes and the page listener is never notified.
		if (data != null) {
			// This is an unchecked cast, so a payload that is not a map would throw
			// ClassCastException.
			Map<String, Object> maps = (Map<String, Object>) data.getData();
			if (maps != null) {
				Logger2.i("BoxsysBlock", maps.toString());
				if (block.lineView != null)
					block.lineView.setVisibility(View.VISIBLE);
				block.refreshBox(maps);
			} else {
				// 清空Box
				BoxSys.removeBox(block.version, block.location);
			}

			// Success is reported as true whether the box was refreshed or removed.
			if (block.pageListener != null) {
				block.pageListener.onDone(block, true);
			}
		}
	}
	
	
	
	@Override
	public void onError(int action, MtopResponse response, Object loginData)
			throws GenericException {
		// The superclass handler runs first, then failure is reported as onDone(block, false).
		super.onError(action, response, loginData);
		if (block.pageListener != null) {
			block.pageListener.onDone(block, false);
		}
	}
}
