package api.mtop.ju.model.favorite;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class MtopJuUserFavoriteAllResponse extends BaseNetResponse {

	private FavoriteAllData data;

	/**
	 * Covariant return gives FavoriteAllData directly, with no cast needed.
	 */
	@Override
	public FavoriteAllData getData() {
		return data;
	}

	public void setData(FavoriteAllData data) {
		this.data = data;
	}

}
