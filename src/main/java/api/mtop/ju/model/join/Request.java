/*
 * Request for joining a group on one item at version 3.0, sent as POST with useWua on and both the
 * ecode and session flags set.
 */
package api.mtop.ju.model.join;

import com.taobao.jusdk.base.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class Request extends BaseNetRequest {

	private String API_NAME = "mtop.ju.group.join";
	private String VERSION = "3.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;

	public long itemId;

	@Override
	public boolean useWua() {
		return true;
	}

	@Override
	public String methodType() {
		return MethodEnum.POST.getMethod();
	}
}
