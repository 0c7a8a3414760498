/*
 * Holds the reply to the pre-sale support check, with the answer in the boolean
 * support_schedule_item beside a BaseResult error_response, and both printed by toString.
 */
package api.top.taobao.juwliserver.schedule.issupport;

import api.response.TopResponse;

import com.taobao.jusdk.model.result.BaseResult;

public class Response extends TopResponse {

	public GetPreOrderFullInfoResponse juwliserver_schedule_issupport_response;
	public BaseResult error_response;
	
	@Override
	public String toString() {
		return "Response [juwliserver_schedule_issupport_response="
				+ juwliserver_schedule_issupport_response + ", error_response="
				+ error_response + "]";
	}

	public static class GetPreOrderFullInfoResponse {

		/**
		 * Because it is a primitive boolean, it reads false when never set and cannot be told
		 * apart from an explicit false.
		 */
		public boolean support_schedule_item;

		@Override
		public String toString() {
			return "GetPreOrderFullInfoResponse [support_schedule_item="
					+ support_schedule_item + "]";
		}

	}
	
}
