/*
 * Response for the group-buy join check API; getData returns the PintuanItem payload typed as
 * Object.
 */
package com.taobao.ju.android.detail.model.pintuan;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    public PintuanItem data;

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
