/*
 * Response wrapper for the place lookup. The data field is private and is written through setData,
 * and getData returns it as MtopJuPlaceGetResponseData, so callers need no cast.
 */
package api.mtop.ju.place.get;

import com.taobao.ju.android.common.model.place.get.MtopJuPlaceGetResponseData;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class MtopJuPlaceGetResponse extends BaseNetResponse {

	private MtopJuPlaceGetResponseData data;
	
	/**
	 * Returns the MtopJuPlaceGetResponseData as set, or null before setData.
	 */
	@Override
	public MtopJuPlaceGetResponseData getData() {
		return data;
	}

	public void setData(MtopJuPlaceGetResponseData data) {
		this.data = data;
	}

}
