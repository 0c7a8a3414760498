/*
 * Holds an operation banner reply nested as Response, then JuwliserverOperationbannerGetResponse,
 * then OperationBanners, whose list holds OperationTagMO entries; toString at each level
 * concatenates the next level's toString.
 */
package api.top.taobao.juwliserver.operationbanner.get;

import api.response.TopResponse;

import com.taobao.jusdk.model.banner.OperationTagMO;

import java.util.ArrayList;

public class Response extends TopResponse {

	public JuwliserverOperationbannerGetResponse juwliserver_operationbanner_get_response;

	@Override
	public String toString() {
		// String concatenation turns an unset nested field into the text null rather than
		// throwing.
		return "Response [juwliserver_operationbanner_get_response="
				+ juwliserver_operationbanner_get_response + "]";
	}

	public static class JuwliserverOperationbannerGetResponse {

		public OperationBanners operation_banners;

		@Override
		public String toString() {
			return "JuwliserverOperationbannerGetResponse [operation_banners="
					+ operation_banners + "]";
		}
		
	}

	public static class OperationBanners {

		public ArrayList<OperationTagMO> operation_banner;

		@Override
		public String toString() {
			return "OperationBanners [operation_banner=" + operation_banner + "]";
		}
		
	}
	
}
