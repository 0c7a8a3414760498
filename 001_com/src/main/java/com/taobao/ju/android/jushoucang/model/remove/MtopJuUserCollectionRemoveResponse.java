package com.taobao.ju.android.jushoucang.model.remove;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * Response wrapper for a collection-remove call; data holds the remove result.
 */
public class MtopJuUserCollectionRemoveResponse extends BaseNetResponse {
	public CollectionRemoveModel data;

	@Override
	public CollectionRemoveModel getData() {
		return data;
	}

}
