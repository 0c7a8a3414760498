// Stand-in for the old network SDK's call manager (android.taobao.apirequest.ApiRequestMgr, in no part): runs each
// call through the held ApiConnector (an mtop helper's through the mtop client), at once or on a worker thread; no
// SPDY channel (HTTP only).
package android.taobao.apirequest;

import android.content.Context;
import android.taobao.common.SDKConfig;

import com.alibaba.fastjson.JSON;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ApiRequestMgr {

    private static final ApiRequestMgr instance = new ApiRequestMgr();
    private static final int TIMEOUT = 20000;

    /** The application, which the connector's network check reads. */
    public Context m_Context;

    private final ExecutorService pool = Executors.newCachedThreadPool();
    private int timeouts;

    public static ApiRequestMgr getInstance() {
        if (instance.m_Context == null) {
            instance.m_Context = SDKConfig.getInstance().getGlobalContext();
        }
        return instance;
    }

    /** Connects at once; a helper's answer is parsed by the helper. */
    public Object syncConnect(ConnectorHelper helper, ApiProperty property) {
        ApiResult result = new ApiConnector(helper.getApiUrl(), property == null ? new ApiProperty() : property).syncConnect();
        if (result != null && result.isSuccess() && result.bytedata != null) {
            return helper.syncPaser(result.bytedata);
        }
        return result;
    }

    /**
     * An mtop helper's request goes through the mtop client; the answer is bound to the helper's out type
     * (the result's data) with the API's return code.
     */
    public Object syncConnect(android.taobao.datalogic.ConnectorHelper helper, ApiProperty property) {
        if (!(helper instanceof MTOPConnectorHelper)) {
            return ApiResult.BadParam;
        }
        MTOPConnectorHelper mtopHelper = (MTOPConnectorHelper) helper;
        MtopResponse response = new MtopBuilder(mtopHelper.getInputDo(), null).syncRequest();
        ApiResult result = new ApiResult(response.getResponseCode(), response.getRetMsg(), response.getBytedata());
        result.setErrCode(response.getRetCode());
        byte[] body = response.getBytedata();
        if (body != null && body.length > 0 && mtopHelper.outDOClass != null) {
            try {
                result.data = JSON.parseObject(new String(body, "UTF-8"), mtopHelper.outDOClass);
            } catch (Exception e) {
                result.data = null;
            }
        }
        return result;
    }

    public Object syncConnect(String url, ApiProperty property) {
        return new ApiConnector(url, property == null ? new ApiProperty() : property).syncConnect();
    }

    /** Connects on a worker thread and hands the result to the listener. */
    public ApiID asyncConnect(String url, AsyncDataListener listener, ApiProperty property) {
        final ApiConnector connector = new ApiConnector(url, property == null ? new ApiProperty() : property);
        connector.setDataListener(listener);
        Future<ApiResult> future = pool.submit(new Callable<ApiResult>() {
            @Override
            public ApiResult call() {
                ApiResult result = connector.syncConnect();
                connector.notifyDataArrive(result);
                return result;
            }
        });
        ApiID id = new ApiID(future, connector);
        id.m_apiProperty = property;
        return id;
    }

    public boolean cancelConnect(ApiID id) {
        if (id == null || id.future == null) {
            return false;
        }
        if (id.connector != null) {
            id.connector.cancel();
        }
        return id.future.cancel(true);
    }

    public int getTimeout() {
        return TIMEOUT;
    }

    public synchronized void onTimeout() {
        timeouts++;
    }

    public synchronized void onConnectSucc(long seconds) {
        timeouts = 0;
    }

    public void onSpdyMode(boolean spdy) {
    }

    /** No SPDY channel: the caller falls back to plain HTTP. */
    public HttpURLConnection SpduOpen(java.net.URL url, int mode, InetSocketAddress address) {
        return null;
    }

    public String getXMIInfo() {
        return "";
    }
}
