/*
 * Response for the checkcode call, carrying a CheckCodeData whose URL and id toString prints.
 */
package api.mtop.ju.model.checkcode;

import com.taobao.ju.android.common.model.checkcode.CheckCodeData;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse

{

	public CheckCodeData data;
	
	
	/**
	 * Reads data's fields directly, so data must be set before this is called.
	 */
	@Override
	public String toString() {
		return "Response{" +
				"checkCodeUrl=" + data.checkCodeUrl +
				" checkCodeId=" + data.checkCodeId + '}';
	}


	@Override
	public Object getData() {
		return data;
	}
}
