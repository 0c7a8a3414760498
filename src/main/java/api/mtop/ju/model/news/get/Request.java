/*
 * Request model for the news-get API with its name, version and flags; methodType is overridden so
 * the call is sent as POST.
 */
package api.mtop.ju.model.news.get;

import com.taobao.jusdk.base.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class Request extends BaseNetRequest {
	private String API_NAME      = "mtop.ju.news.get";
	private String VERSION       = "1.0";
	private boolean NEED_ECODE   = false;
	private boolean NEED_SESSION = true;
    @Override
	public String methodType() {
		return MethodEnum.POST.getMethod();
	}
}
