/*
 * Mtop output object carrying a TBDetailResultVO, with getData overridden to return that narrowed
 * type.
 */
package com.taobao.ju.android.compat.api.business.main;

import com.taobao.detail.clientDomain.TBDetailResultVO;

import mtopsdk.mtop.domain.BaseOutDo;

public class DetailResponse extends BaseOutDo {
	private TBDetailResultVO detailVO;
	
	@Override
	public TBDetailResultVO getData() {
		return detailVO;
	}
	
	public void setData(TBDetailResultVO data) {
		detailVO = data;
	}
}
