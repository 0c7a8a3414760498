// Stand-in for mtopsdk's MtopBuilder: sends one request to the in-process gateway (localserver) and wraps its answer.
package mtopsdk.mtop.intf;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import localserver.LocalServer;
import mtopsdk.mtop.antiattack.AntiAttackUtil;
import mtopsdk.mtop.antiattack.CheckCodeDO;
import mtopsdk.mtop.common.ApiID;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.util.MtopConvert;

public class MtopBuilder {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    public MtopRequest request;
    protected MtopListener listener;
    protected Object requestContext;
    protected String ttid;
    protected MethodEnum method = MethodEnum.GET;
    public final mtopsdk.mtop.common.MtopNetworkProp mtopProp = new mtopsdk.mtop.common.MtopNetworkProp(this);
    protected Map<String, String> requestHeaders;

    public MtopBuilder(MtopRequest request, String ttid) {
        this.request = request;
        this.ttid = ttid;
    }

    public MtopBuilder(IMTOPDataObject input, String ttid) {
        this(MtopConvert.inputDoToMtopRequest(input), ttid);
    }

    public MtopBuilder reqContext(Object requestContext) {
        this.requestContext = requestContext;
        return this;
    }

    public Object getReqContext() {
        return requestContext;
    }

    public MtopBuilder headers(Map<String, String> headers) {
        this.requestHeaders = headers;
        return this;
    }

    public MtopBuilder reqMethod(MethodEnum method) {
        this.method = method;
        return this;
    }

    /** Asks for the device's security token; the in-process gateway checks none. */
    public MtopBuilder useWua() {
        return this;
    }

    public MtopBuilder ttid(String ttid) {
        this.ttid = ttid;
        return this;
    }

    public MtopBuilder retryTime(int retryTime) {
        return this;
    }

    public MtopBuilder setCustomDomain(String domain) {
        return this;
    }

    public MtopBuilder protocol(ProtocolEnum protocol) {
        return this;
    }

    /** The answer's JSON form: the server stand-in's answer is the same JSON either way. */
    public MtopBuilder setJsonType(mtopsdk.mtop.domain.JsonTypeEnum jsonType) {
        return this;
    }

    public MtopBuilder useCache() {
        return this;
    }

    public MtopBuilder setConnectionTimeoutMilliSecond(int timeout) {
        return this;
    }

    public MtopBuilder setBizId(int bizId) {
        return this;
    }

    public MtopBuilder addListener(MtopListener listener) {
        this.listener = listener;
        return this;
    }

    /** Blocks until the gateway has answered. */
    public MtopResponse syncRequest() {
        MtopResponse response = new MtopResponse(request.getApiName(), request.getVersion(), null, null);
        String answer = LocalServer.get().call(request.getApiName(), request.getVersion(), request.getData(),
                Mtop.instance(null).getSessionUserId(), request.isNeedSession());
        response.setResponseCode(200);
        response.setBytedata(answer.getBytes(StandardCharsets.UTF_8));
        response.parseJsonByte();
        if ("FAIL_SYS_USER_VALIDATE".equals(response.getRetCode())) {
            // the gateway's 419: the check code asked for opens the check-code screen
            response.setResponseCode(419);
            response.setRetCode("ANDROID_SYS_API_41X_ANTI_ATTACK");
            org.json.JSONObject data = response.getDataJsonObject();
            CheckCodeDO checkCode = new CheckCodeDO();
            checkCode.imageUrl = data.optString("imageUrl");
            checkCode.checkPath = data.optString("checkPath");
            AntiAttackUtil.showCheckCode(Mtop.instance(null).getGlobalContext(), checkCode);
        }
        return response;
    }

    /** Sends the request on a worker thread; a MtopFinishListener gets the answer on the main looper. */
    public ApiID asyncRequest() {
        final ApiID id = new ApiID();
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                final MtopResponse response = syncRequest();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!id.isCancelled() && listener instanceof MtopCallback.MtopFinishListener) {
                            ((MtopCallback.MtopFinishListener) listener).onFinished(new MtopFinishEvent(response), requestContext);
                        }
                    }
                });
            }
        });
        return id;
    }
}
