/*
 * Holds the reply to adding a scheduled order, with one field for AddPreOrderResponse data and one
 * for a BaseResult error. toString prints both fields, so whichever one is unset shows as null.
 */
package api.top.taobao.juwliserver.schedule.add;

import api.response.TopResponse;

import com.taobao.jusdk.model.result.BaseResult;

public class Response extends TopResponse {

	public AddPreOrderResponse juwliserver_schedule_add_response;
	public BaseResult error_response;
	@Override
	public String toString() {
		return "Response [juwliserver_schedule_add_response="
				+ juwliserver_schedule_add_response + ", error_response="
				+ error_response + "]";
	}

	public static class AddPreOrderResponse {

		public String result_code;  // 返回码
		public String message;   // 返回消息
		
		public String next_url;  // 下一步链接


		@Override
		public String toString() {
			return "AddPreOrderResponse [result_code=" + result_code + ", message="
					+ message + ", next_url=" + next_url + "]";
		}
		
	}
	
}
