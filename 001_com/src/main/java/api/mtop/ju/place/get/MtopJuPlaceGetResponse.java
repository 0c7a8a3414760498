package api.mtop.ju.place.get;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class MtopJuPlaceGetResponse extends BaseNetResponse {

	private PlaceData data;
	
	/**
	 * Returns the PlaceData as set, or null before setData.
	 */
	@Override
	public PlaceData getData() {
		return data;
	}

	public void setData(PlaceData data) {
		this.data = data;
	}

}
