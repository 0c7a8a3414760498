/*
 * Wraps one of three network implementations, chosen once at construction, and exposes GET and
 * POST calls that all go through send. Each call builds a RequestImpl from the URL, the headers
 * and an optional body, then sends it synchronously through the chosen delegate. A null reply is
 * reported to the network exception statistics and then returned as is, so callers must handle a
 * null Response. A static helper resets per-key network statistics.
 */
package mtopsdk.ncache;

import android.content.Context;

import anetwork.channel.Header;
import anetwork.channel.IBodyHandler;
import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.anet.ANetwork;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.BasicHeader;
import anetwork.channel.entity.RequestImpl;
import anetwork.channel.http.HttpNetwork;
import anetwork.channel.ssl.ISslCallback;
import anetwork.channel.stat.NetworkStat;
import anetwork.channel.statist.Statistics;
import anetwork.channel.statist.StatisticsUtil;

import com.taobao.verify.Verifier;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.ncache.util.Escape;

public class CacheNetwork{
    /**
     * Set only by the constructor; if it is still null, send logs an error and returns null
     * without sending anything.
     */
    Network delegate = null;

    public CacheNetwork(Context context, NetworkType networkType) {

        // A null type falls back to the degradable implementation, which is the same choice the
        // one-argument constructor makes.
        if (networkType == null) {
            networkType = NetworkType.degrage;
        }

        switch (networkType) {
            case http:
                delegate = new HttpNetwork(context);
                break;
            case spdy:
                delegate = new ANetwork(context);
                break;
            case degrage:
                delegate = new DegradableNetwork(context);
                break;
            default:
                delegate = new DegradableNetwork(context);
                break;
        }
    }

    public CacheNetwork(Context context) {
        this(context, NetworkType.degrage);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Sends a GET with no body and no SSL callback; retryTime is copied straight into the request.
     */
    public Response get(String url, Map<String, String> headers, boolean bNeedAuth, boolean bNeedSsec, int retryTime) {
        return send(url, headers, null, bNeedAuth, retryTime, "GET", null);
    }
    
    /**
     * Same as get, but passes sslCallback into the request so it can be used for SSL checks.
     */
    public Response gets(String url, Map<String, String> headers, boolean bNeedAuth, boolean bNeedSsec, int retryTime, ISslCallback sslCallback) {
        return send(url, headers, null, bNeedAuth, retryTime, "GET", sslCallback);
    }

    /**
     * POSTs always use a retry count of 3, while the GET methods take the count from the caller.
     */
    public Response post(String url, Map<String, String> headers, byte[] bodyBytes, boolean bNeedAuth, boolean bNeedSsec) {
        return send(url, headers, bodyBytes, bNeedAuth, 3, "POST", null);
    }
    
    public Response posts(String url, Map<String, String> headers, byte[] bodyBytes, boolean bNeedAuth, boolean bNeedSsec,ISslCallback sslCallback) {
        return send(url, headers, bodyBytes, bNeedAuth, 3, "POST", sslCallback);
    }

    /**
     * 
     * @param url
     * @param headers
     * @param bodyBytes
     * @param bNeedAuth
     * @param retryTime		--重试次数
     * @param method		"POST"或"GET"
     * @param sslCallback	--SSL校验回调，可为null
     * @return
     */
    @SuppressWarnings("deprecation")
	private Response send(String url, Map<String, String> headers, byte[] bodyBytes, boolean bNeedAuth, int retryTime, String method, ISslCallback sslCallback) {
        Response response = null;

        Request request = buildRequest(url, headers, bodyBytes, bNeedAuth, retryTime, method, sslCallback);

        if (null != delegate) {
            response = delegate.syncSend(request, null);
            //网络库返回null时上报异常统计
            if (response == null) {
                try {
                    // If the URL failed to parse in buildRequest, getURL can return null, so the
                    // host is reported as an empty string.
                    String host = request.getURL() == null ? "" : request.getURL().getHost();
                    Map<String, String> errorStat = StatisticsUtil.getArgsMap("Request returns null for url: " + url, null);
                    if (errorStat != null) {
                        errorStat.put("resultCode", "-251");
                        errorStat.put("exceptionType", "rt");
                        errorStat.put("host", host);
                        Statistics.commitNetworkException(errorStat);
                    }

                } catch (Throwable th) {
                    // Any failure while building or committing the statistics is only logged, so
                    // send still returns the null response.
                    TBSdkLog.e("ANet.CacheNetwork", "UT error.", th);
                }
            }
        } else {
            TBSdkLog.e("ANet.CacheNetwork", "delegate network error");
        }
        
        return response;
    }

    private Request buildRequest(String url, Map<String, String> headers, byte[] bodyBytes, boolean bNeedAuth, int retryTime, String method, ISslCallback sslCallback) {
        RequestImpl request = new RequestImpl();

        try {
            // The URL goes through Escape.tryDecodeUrl before it is parsed; a
            // MalformedURLException is only logged, and the request is still returned without a
            // URL set.
            url = Escape.tryDecodeUrl(url); // 需要处理下转义
            request.setUrL(new URL(url));
        } catch (MalformedURLException e) {
            TBSdkLog.e("ANet.CacheNetwork", "url", e);
        }
        if (headers != null) {
            // Each map entry becomes one header in a new list, so later changes to the map don't
            // reach the request.
            ArrayList<Header> list = new ArrayList<Header>();
            for (String key : headers.keySet()) {
                list.add(new BasicHeader(key, headers.get(key)));
            }

            request.setHeaders(list);
        }
        if (bodyBytes != null) {
            final byte[] body = bodyBytes;
            request.setBodyHandler(new IBodyHandler() {
                // offset counts the bytes already handed out; completed turns true once a read
                // finds fewer bytes left than the buffer holds, or gets a null buffer.
                int offset;
                boolean completed;

                {
                    if (Boolean.FALSE) {
                        String.valueOf(Verifier.class);
                    }
                    completed = false;
                    offset = 0;
                }

                // Copies the next chunk of body into data. Example: a 10-byte body read with a
                // 4-byte buffer yields 4, then 4, then 2, and the last read sets completed. An
                // 8-byte body yields 4, then 4, then a third read of 0 that sets completed.
                public int read(byte[] data) {
                    int len = 0;
                    if(null != data){
                        int max = body.length - offset;
                        len = data.length > max ? max : data.length;
                        System.arraycopy(body, offset, data, 0, len);
                        offset += len;
                        if (data.length > max)
                            completed = true;
                    }else{
                        TBSdkLog.e("ANet.CacheNetwork", "IBodyHandler read() callback param data is null ");
                        completed = true;
                    }
    
                    return len;
                }

                public boolean isCompleted() {
                    return completed;
                }
                
            });
        }

        // The bNeedAuth flag is what decides whether redirects are followed.
        request.setFollowRedirects(bNeedAuth);
        request.setRetryTime(retryTime);
        request.setMethod(method);
        //SSL校验回调
        request.setSslCallback(sslCallback);
        return request;
    }

    public static boolean isSupportSpdy(String url) {
        return true;
    }

    /**
     * Resets network statistics per `key`
     * @param key
     */
    public static void resetStat(String key) {
        // Delegates to the shared NetworkStat instance and clears whatever it tracks under key.
        NetworkStat.getNetworkStat().reset(key);
    }

    /**
     * Selects the delegate: http maps to HttpNetwork, spdy to ANetwork and degrage to
     * DegradableNetwork.
     */
    public enum NetworkType {
        http, spdy, degrage;

        NetworkType() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

}
