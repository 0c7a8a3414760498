/*
 * Request for mtop.ju.feedback.post version 1.0, holding a session id and the feedback text.
 */
package api.mtop.ju.feedback.post;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {
	public String sid;//sessionid
	public String content;//反馈内容
	@Override
	public String getApi() {
		return "mtop.ju.feedback.post";
	}

	@Override
	public String getV() {
		return "1.0";
	}
}
