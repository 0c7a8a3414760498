/*
 * Removal response model exposing its public data payload through getData.
 */
package com.taobao.ju.android.jushoucang.model.remove;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class MtopJuUserCollectionRemoveResponse extends BaseNetResponse {
	public MtopJuUserCollectionRemoveResponseData data;

	@Override
	public MtopJuUserCollectionRemoveResponseData getData() {
		return data;
	}

}
