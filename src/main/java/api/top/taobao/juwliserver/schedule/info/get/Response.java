/*
 * Holds the reply to fetching one pre-sale: GetPreOrderResponse wraps a single PreOrder in its
 * result field, next to a BaseResult error_response. toString renders both, the PreOrder through
 * its own toString.
 */
package api.top.taobao.juwliserver.schedule.info.get;

import api.response.TopResponse;

import com.taobao.jusdk.model.order.PreOrder;
import com.taobao.jusdk.model.result.BaseResult;

public class Response extends TopResponse {

	public GetPreOrderResponse juwliserver_schedule_info_get_response;
	public BaseResult error_response;
	
	@Override
	public String toString() {
		return "Response [juwliserver_schedule_info_get_response="
				+ juwliserver_schedule_info_get_response
				+ ", error_response=" + error_response + "]";
	}

	public static class GetPreOrderResponse {

		public PreOrder result;

		@Override
		public String toString() {
			return "GetPreOrderResponse [result=" + result + "]";
		}
		
	}
	
}
