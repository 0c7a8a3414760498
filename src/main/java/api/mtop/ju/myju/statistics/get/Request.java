/*
 * Request for mtop.ju.myju.statistics.get version 1.0, sending only the session id.
 */
package api.mtop.ju.myju.statistics.get;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2{
	public String sid;  //sessionid
	
	public String getApi() {
		return "mtop.ju.myju.statistics.get";
	}
	
	public String getV() {
		return "1.0";
	}
}
