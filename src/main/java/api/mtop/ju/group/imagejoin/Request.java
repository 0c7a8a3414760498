/*
 * Request for joining a group by image: it carries juId and itemId, a session id, an image id, and
 * a region given as x, y, width and height strings, and it is sent as POST with useWua on.
 */
package api.mtop.ju.group.imagejoin;

import com.taobao.jusdk.base.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class Request extends BaseNetRequest {
	private String API_NAME = "mtop.ju.group.imagejoin";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;

	public Long   juId;
	public Long   itemId;
	public String sessionId;
	public String imageId;
	public String x;
	public String y;
	public String width;
	public String height;

	@Override
	public boolean useWua() {
		return true;
	}

	@Override
	public String methodType() {
		return MethodEnum.POST.getMethod();
	}
}
