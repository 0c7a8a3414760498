/*
 * Response for the item detail API; getData hands back the ItemDetailTO payload typed as Object.
 */
package com.taobao.ju.android.detail.model.item;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public ItemDetailTO data;

    public Object getData(){
        return data;
    }

	@Override
	public String toString() {
		return "Response{" +
				"data=" + data +
				'}';
	}
}
