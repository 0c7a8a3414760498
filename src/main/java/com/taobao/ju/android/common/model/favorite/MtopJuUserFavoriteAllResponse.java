/*
 * Wraps the all-favorites reply so that getData hands back the typed
 * MtopJuUserFavoriteAllResponseData body.
 */
package com.taobao.ju.android.common.model.favorite;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class MtopJuUserFavoriteAllResponse extends BaseNetResponse {
	public MtopJuUserFavoriteAllResponseData data;

	@Override
	public MtopJuUserFavoriteAllResponseData getData() {
		return this.data;
	}
}
