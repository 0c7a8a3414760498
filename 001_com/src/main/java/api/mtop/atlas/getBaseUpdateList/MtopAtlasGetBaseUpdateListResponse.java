package api.mtop.atlas.getBaseUpdateList;

import com.taobao.jusdk.base.model.BaseNetResponse;

/**
 * Covariant getData below returns BaseUpdateListData directly, so callers need no cast.
 */
public class MtopAtlasGetBaseUpdateListResponse extends BaseNetResponse {
	
	private BaseUpdateListData data;

	@Override
	public BaseUpdateListData getData() {
		return data;
	}

	public void setData(BaseUpdateListData data) {
		this.data = data;
	}

}
