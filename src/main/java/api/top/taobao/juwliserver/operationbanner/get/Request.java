/*
 * Request for the operation banner call, with its method name and version "2.0" written inline
 * rather than taken from g.
 */
package api.top.taobao.juwliserver.operationbanner.get;

import com.taobao.jusdk.c.b;

/***
 * 运营横幅接口
 * 
 */
public class Request extends b {

	public String getMethod() {
		return "taobao.juwliserver.operationbanner.get";
	}

	public String getV() {
		return "2.0";
	}

}
