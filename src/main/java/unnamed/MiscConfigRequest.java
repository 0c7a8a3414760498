/*
 * Starts a miscdata configuration fetch through BaseBusiness. requestConfig fills a request with
 * the caller's param and the logged-in user id, then starts it with the given listener and the
 * response class used to parse the reply. The config field is only a holder, read and written
 * through its accessors.
 */
package unnamed;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.miscdata.model.MtopJuConfigMiscdataGetsRequest;
import com.taobao.ju.android.common.miscdata.model.MtopJuConfigMiscdataGetsResponse;

public class MiscConfigRequest extends BaseBusiness {

	RequestBundle config;
	public MiscConfigRequest(Context context, IBusinessListener businessListener) {
		super(context, businessListener);
		
	}
	
	public void requestConfig(String param,INetListener requestListener)
	{
		MtopJuConfigMiscdataGetsRequest request = new MtopJuConfigMiscdataGetsRequest();
		request.param = param;
		request.userId = LoginProxy.getUserId();
		
		startRequest(201, request, requestListener, MtopJuConfigMiscdataGetsResponse.class);
	}

	public RequestBundle getConfig() {
		return config;
	}

	public void setConfig(RequestBundle config) {
		this.config = config;
	}

}
