/*
 * Handles the network result for a BoxsysBlock. On success it reads the response data as a map,
 * shows the block's content view when the map is non-null, passes the map to bindData and reports
 * done with true. On error it reports false. Both paths call the superclass handler first.
 */
package com.taobao.ju.android.compat.ui.block;

import android.view.View;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetEventAdapter;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class BoxsysBlockNetAdapter extends INetEventAdapter {

	 final BoxsysBlock _this;
	 
	 /* package */ BoxsysBlockNetAdapter (BoxsysBlock parent) {
		 this._this = parent;
	 }

	@Override
	public void onSuccess(int requestType, MtopResponse res, BaseOutDo outDo,
			Object key) throws GenericException {
		super.onSuccess(requestType, res, outDo, key);
		// A null outDo skips binding and the listener entirely, so no onDone is sent in that case.
		if(outDo != null){
			Map<Object, Object> datas = (Map<Object, Object>) outDo.getData();
            if (datas != null) {
            	datas.toString();
            	if(_this.contentView != null) {
            		_this.contentView.setVisibility(View.VISIBLE);
            	}
            }
            // bindData is called even when the map is null; only the visibility change depends on
            // non-null data.
            _this.bindData(datas);
            if(_this.listener != null) {
            	_this.listener.onDone(_this, true);
            }
		}
		
	}

	@Override
	public void onError(int requestType, MtopResponse res, Object key)
			throws GenericException {
		super.onError(requestType, res, key);
		if(_this.listener != null) {
        	_this.listener.onDone(_this, false);
        }
	}
	

}
