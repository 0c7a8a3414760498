package api.mtop.ju.service;

import android.content.Context;

import api.mtop.ju.config.miscdata.gets.MiscDataListResponse;
import api.mtop.ju.config.miscdata.gets.MtopJuConfigMiscdataGetsRequest;

import com.taobao.jusdk.base.business.BaseBusiness;
import com.taobao.jusdk.base.business.IBusinessListener;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.miscdata.MiscDataRequest;

/**
 * The old SDK's misc data query (mtop.ju.config.miscdata.gets): sends the requested keys as JSON and
 * keeps the request it answers, which the loader's callback reads back.
 */
public class MiscDataBusiness extends BaseBusiness {

    public static final int GET_MISC_DATA = 0xc9;

    private MiscDataRequest configObject;

    public MiscDataBusiness(Context context, IBusinessListener listener) {
        super(context, listener);
    }

    public void getMiscdata(String param, INetListener listener) {
        MtopJuConfigMiscdataGetsRequest request = new MtopJuConfigMiscdataGetsRequest();
        request.setParam(param);
        sendRequest(GET_MISC_DATA, request, listener, MiscDataListResponse.class);
    }

    public MiscDataRequest getConfigObject() {
        return configObject;
    }

    public void setConfigObject(MiscDataRequest configObject) {
        this.configObject = configObject;
    }
}
