/*
 * Response wrapper for the getItemRates call. getData returns the FeedbackInfo under its narrowed
 * type, or null before setData.
 */
package api.mtop.ju.model.wdetail.item.rates;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.wdetail.FeedbackInfo;

public class Response extends BaseNetResponse {

	private FeedbackInfo data;

	@Override
	public FeedbackInfo getData() {
		return data;
	}

	public void setData(FeedbackInfo data) {
		this.data = data;
	}
}
