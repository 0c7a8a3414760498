/*
 * Receives the network result for MustBuyBox and hands the first item of the returned model list
 * to its updateItem. A missing output object, missing data or an empty list leaves the box
 * unchanged.
 */
package com.taobao.ju.android.compat.ui.boxsys.extra;

import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetEventAdapter;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class MustBuyBoxNetAdapter extends INetEventAdapter{
	final MustBuyBox mustBuyBox;
	MustBuyBoxNetAdapter(MustBuyBox mustBuyBox){
		this.mustBuyBox = mustBuyBox;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void onSuccess(int action, MtopResponse rs, BaseOutDo bo, Object param) throws GenericException {
		if(bo!=null){
	     	ModelResponse mr = (ModelResponse)bo.getData();
	     	if(mr!=null&&mr.model!=null&&mr.model.size()>0){
	     		mustBuyBox.updateItem(mr.model.get(0));
	     	}
		}
	}
}
