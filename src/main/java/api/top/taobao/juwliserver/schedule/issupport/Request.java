/*
 * Request asking whether pre-sale is supported; it carries no parameters of its own and takes
 * method name and version from g.IsSupportPreOrder.
 */
package api.top.taobao.juwliserver.schedule.issupport;

import com.taobao.jusdk.b.g;
import com.taobao.jusdk.c.b;

/***
 * 是否支持预售
 */
public class Request extends b {

	@Override
	public String getMethod() {
		return g.IsSupportPreOrder.getMethod();
	}

	@Override
	public String getV() {
		return g.IsSupportPreOrder.getV();
	}

}
