package com.taobao.ju.android.detail.subscriber.changes;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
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
		// The payload must be NodeBundle or the cast throws; a null payload passes the cast and is
		// ignored.
		applyAreaData((NodeBundle)data);
	}
	
	
	public void applyAreaData(NodeBundle data){
		if(data != null){
			controller.areaChangedrefresh(data);
		}
	}

}
