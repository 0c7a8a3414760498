package com.taobao.ju.android.detail.subscriber.changes;

import com.taobao.android.detail.sdk.model.node.DetailData;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.ju.android.detail.controller.DetailController;

class AreaChangedListener implements MtopRequestListener{

	final AreaChangedSubscriber owner;
	final DetailController controller;
	
	AreaChangedListener(AreaChangedSubscriber owner,DetailController controller) {
		this.owner = owner;
		this.controller = controller;
	}
	
	/**
	 * On failure the page keeps its current data.
	 */
	@Override
	public void onFailure(Object data) {
		//DO NOTHING
	}

	@Override
	public void onSuccess(Object data) {
		// The payload must be DetailData or the cast throws; a null payload passes the cast and is
		// ignored.
		applyAreaData((DetailData)data);
	}
	
	
	public void applyAreaData(DetailData data){
		if(data != null){
			controller.areaChangedrefresh(data);
		}
	}

}
