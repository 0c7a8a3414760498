/*
 * Sends the result of the logistics lookup started by OrderDetailFragment.asyncGetLogistics back
 * to the fragment. Only a success with a non-null order list reaches processLogisticsInfo; errors
 * and exceptions are dropped, and the logistics row stays unchanged.
 */
package com.taobao.ju.android.order.ui;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.logistics.get.LogisticsData;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class OrderLogisticsListener implements INetListener {
	final OrderDetailFragment fragment;

	OrderLogisticsListener(OrderDetailFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onException(int requestCode, Object extData, GenericException exception) {
	}

	@Override
	public void onError(int requestCode, MtopResponse response, Object baseOutDo) throws GenericException {
	}

	@Override
	public void onSuccess(int requestCode, MtopResponse response, BaseOutDo outDo, Object extData) throws GenericException {
		// The payload is cast to LogisticsData, so this listener must only be attached to the
		// logistics request.
		if (outDo.getData() != null && ((LogisticsData) outDo.getData()).orderList != null) {
			this.fragment.processLogisticsInfo(((LogisticsData) outDo.getData()).orderList);
		}

	}

	@Override
	public void onUIBefore(int requestCode, Object extData) throws GenericException {
	}

	@Override
	public void onUITaskEnd(int requestCode, Object extData) throws GenericException {
	}
}
