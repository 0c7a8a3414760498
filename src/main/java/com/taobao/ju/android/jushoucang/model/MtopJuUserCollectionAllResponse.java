/*
 * Response model exposing its public data payload through getData.
 */
package com.taobao.ju.android.jushoucang.model;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class MtopJuUserCollectionAllResponse extends BaseNetResponse {
	public MtopJuUserCollectionAllResponseData data;

	@Override
	public MtopJuUserCollectionAllResponseData getData() {
		return data;
	}
}
