/*
 * Holds the reply to deleting a pre-sale order: a DelPreOrderResponse with result_code and
 * message, alongside a BaseResult error_response. toString shows both fields and prints null for
 * whichever was not set.
 */
package api.top.taobao.juwliserver.schedule.del;

import api.response.TopResponse;

import com.taobao.jusdk.model.result.BaseResult;

public class Response extends TopResponse {

	public DelPreOrderResponse juwliserver_schedule_del_response;
	public BaseResult error_response;

	@Override
	public String toString() {
		return "Response [juwliserver_schedule_del_response="
				+ juwliserver_schedule_del_response + ", error_response="
				+ error_response + "]";
	}

	public static class DelPreOrderResponse {

		public String result_code;  // 返回码
		public String message;   // 返回消息


		@Override
		public String toString() {
			return "DelPreOrderResponse [result_code=" + result_code + ", message="
					+ message + "]";
		}
		
	}
	
}
