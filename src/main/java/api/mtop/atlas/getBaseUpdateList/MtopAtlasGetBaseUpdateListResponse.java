/*
 * Typed response wrapper for the base-update-list call: the payload lives in one field and is read
 * and written through getData and setData, both typed to the concrete data class.
 */
package api.mtop.atlas.getBaseUpdateList;

import com.taobao.ju.android.common.model.getBaseUpdateList.MtopAtlasGetBaseUpdateListResponseData;

import com.taobao.jusdk.base.model.BaseNetResponse;

/**
 * Covariant getData below returns MtopAtlasGetBaseUpdateListResponseData directly, so callers need no cast.
 */
public class MtopAtlasGetBaseUpdateListResponse extends BaseNetResponse {
	
	private MtopAtlasGetBaseUpdateListResponseData data;

	@Override
	public MtopAtlasGetBaseUpdateListResponseData getData() {
		return data;
	}

	public void setData(MtopAtlasGetBaseUpdateListResponseData data) {
		this.data = data;
	}

}
