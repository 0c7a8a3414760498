/*
 * Response wrapper for the timestamp call: setData stores the typed result and getData hands it
 * back.
 */
package com.taobao.tao.timestamp;

import android.taobao.apirequest.BaseOutDo;
import android.taobao.common.i.IMTOPDataObject;

public class GetTimeStampResponse extends BaseOutDo implements IMTOPDataObject {
	public GetTimeStampResponse(){
	}
	private GetTimeStampData data;

	/**
	 * Returns the stored value as Object, or null if setData was never called.
	 */
	public Object getData(){
		return this.data;
	}

	public void setData(GetTimeStampData data){
		this.data = data;
	}

}
