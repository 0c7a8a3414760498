/*
 * Request object for the create-order call. It carries the caller's submit map as the inner body,
 * a timestamp taken at construction and the device utdid read from the SDK's environment config.
 * Getters and setters expose these through BaseNetRequest and INetDataObject.
 */
package api.mtop.ju.model.trade.createtrade;

import com.taobao.jusdk.JuSdk;
import com.taobao.jusdk.base.model.BaseNetRequest;
import com.taobao.jusdk.base.mtopWrapper.INetDataObject;
import com.taobao.jusdk.util.TimeUtil;

import java.util.Map;

/**
 * 下单接口
 */
public class Request extends BaseNetRequest implements INetDataObject {

    /**
     * Per-instance settings: API name, version, and the ecode, session and async flags.
     */
    private String API_NAME = "mtop.trade.createOrder";
    private String VERSION = "2.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    private boolean supportAsync = false;
    public long t = 0L;
    public String utdid;
    public Map<String, String> _innerMap;

    /**
     * The map is stored by reference, so later changes to it by the caller show in the body.
     * JuSdk's environment config must be available here, because utdid is read from it during
     * construction.
     */
    public Request(Map<String, String> submitParams) {
        this._innerMap = submitParams;
        t = TimeUtil.currentTime();
        utdid = JuSdk.getInstance().getEnvConfig().utdid;
    }

    @Override
    public long getT() {
        return t;
    }

    public String getUtdid() {
        return utdid;
    }

    public void setUtdid(String utdid) {
        this.utdid = utdid;
    }

    @Override
    public Map<String, String> getInnerMap() {
        return _innerMap;
    }

    @Override
    public void setInnerMap(Map<String, String> postBody) {
        this._innerMap = postBody;
    }
}
