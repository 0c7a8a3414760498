/*
 * Holds the reply to the join call. Its nested GetPreOrderFullInfoResponse is a separate class
 * from the one of the same name in the issupport package and carries result_code, message and the
 * returned key, beside a BaseResult error_response.
 */
package api.top.taobao.juwliserver.schedule.join;

import api.response.TopResponse;

import com.taobao.jusdk.model.result.BaseResult;

public class Response extends TopResponse {

	public GetPreOrderFullInfoResponse juwliserver_schedule_join_response;
	public BaseResult error_response;
	
	@Override
	public String toString() {
		return "Response [juwliserver_schedule_join_response="
				+ juwliserver_schedule_join_response + ", error_response="
				+ error_response + "]";
	}

	public static class GetPreOrderFullInfoResponse {

		public String result_code;// 返回码
		public String message;// 返回消息
		
		/**
		 * The key string the reply returns; nothing in this class checks that it is present.
		 */
		public String key;

		
		@Override
		public String toString() {
			return "GetPreOrderFullInfoResponse [result_code=" + result_code
					+ ", message=" + message + ", key=" + key + "]";
		}
		
	}
	
}
