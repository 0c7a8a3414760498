/*
 * Order list request, version 1.0; every field is a String, and type defaults to the literal list
 * [0,1,2] unless it is overwritten before the request is sent.
 */
package api.mtop.ju.order.gets;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2{
	public String sid;//sessionid
	public String pageNo;
	public String count;
	public String fromDate;
	public String toDate;
	
	public String type="[0,1,2]";//01全部 ,012当前未结束 3已使用的如果完成状态为 status=1
	
	public String status;//订单状态  完成1
	public String getApi() {
		return "mtop.ju.order.gets";
	}

	public String getV() {
		return "1.0";
	}

}
