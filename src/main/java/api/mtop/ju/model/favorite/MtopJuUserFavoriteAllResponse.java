package api.mtop.ju.model.favorite;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class MtopJuUserFavoriteAllResponse extends BaseNetResponse {

	private FavoriteData data;

	/**
	 * Covariant return gives FavoriteData directly, with no cast needed.
	 */
	@Override
	public FavoriteData getData() {
		return data;
	}

	public void setData(FavoriteData data) {
		this.data = data;
	}

}
