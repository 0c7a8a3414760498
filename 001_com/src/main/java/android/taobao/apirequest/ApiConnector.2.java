package android.taobao.apirequest;

import android.annotation.SuppressLint;
import android.os.Build;
import android.taobao.apirequest.cookie.CookieMgr;
import android.taobao.common.SDKConfig;
import android.taobao.common.SDKConstants;
import android.taobao.mtop.xcommand.XcmdEventMgr;
import android.taobao.util.NetWork;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.zenrelin.util.SpduConnectionFailed;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpHost;

/**
 * Runs one HTTP, HTTPS or SPDY request per dataConnect call, follows redirects by calling itself,
 * and records timing, phase and per-phase concurrency in m_singleConnStat when that object is set.
 */
public class ApiConnector {
    /**
     * Progress markers for one request. The finally block copies the last one reached into
     * m_siConnState, so a failed request shows the phase where it stopped.
     */
    enum ConnState {
        START, DNS, CONNECTING, CONNECTED, RESPONING, RESPONED, FIRSTDATA_RECEIVING, FIRSTDATA_RECEIVED, DATA_RECEVING, DATA_CANCEL, FINISED;

        ConnState() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    private ApiProperty apiProperty;
    private String userAgent;
    String spdyIP;
    boolean isSpdy;
    private boolean cancelled;
    private String fullUrl;
    private int redirectTime;
    private ConnState _connState;

    private SingleConnStat m_singleConnStat;

    private static ConnRedirectHandler m_redirectHandler = null;
    private static HttpStatusCodeHandler unLockedRedirectUrlHandler = null;
    private long requestStartTimestamp;
    private static ApiConnectorStatusListener m_stautsListener = null;
    private static boolean disableCdnDNS = false;

    /**
     * Read for every request, HTTPS included. It overrides the Keep-Alive header that the HTTPS
     * branch sets earlier, because setRequestProperty replaces a header of the same name.
     */
    static boolean IS_OPEN_KEEP_ALIVE = true;

    static boolean reportSdpy = false;

    class ApiOverFlowException extends Exception {
        public ApiOverFlowException(String message) {
            super(message);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

    }

    class ApiNetWorkTimeoutException extends Exception {
        public ApiNetWorkTimeoutException(String message,int timeout,boolean https) {
            super(message);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            mTimeout = timeout;
            isHttps = https;
        }
        boolean isHttps = false;
        int mTimeout;
    }

    class ApiNetWorkSpdyException extends Exception {
        public ApiNetWorkSpdyException(String message,int timeout) {
            super(message);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            mTimeout = timeout;
        }
        int mTimeout;
    }

    class ApiNetWorkErrorException extends Exception {
        public ApiNetWorkErrorException(String message,int timeout) {
            super(message);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            mTimeout = timeout;
        }
        int mTimeout;
    }

    class RedirectException extends Exception {

        public RedirectException(String message) {
            super(message);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    /**
     * Process-wide counts of requests currently inside each phase. Each is incremented on entry
     * and decremented exactly once, either in the normal path or in the finally block, and a
     * snapshot goes into the stat object.
     */
    static AtomicInteger connect_reference_count = new AtomicInteger(0);
    static AtomicInteger getreponsecode_reference_count = new AtomicInteger(0);
    static AtomicInteger getfirstdata_reference_count = new AtomicInteger(0);
    static AtomicInteger getdata_reference_count = new AtomicInteger(0);
    static AtomicInteger whole_process_reference_count = new AtomicInteger(0);
    static AtomicInteger dns_reference_count = new AtomicInteger(0);

    @SuppressLint("NewApi")
    private ApiResult dataConnect() throws ApiNetWorkErrorException, ApiOverFlowException
            , RedirectException, ApiNetWorkTimeoutException, ApiNetWorkSpdyException {
        try {
        TaoLog.Logi("TAG", "dataConnect");
        ApiResult r = null;
        String orgString = fullUrl;
        requestStartTimestamp = System.currentTimeMillis();
        TaoLog.Logi("TaoSdk.ApiRequest", "ApiConnector:" + orgString);

        boolean isHttps = false;
        // Requires fullUrl to be at least five characters long. A shorter string fails here,
        // before the counters or the stat object are touched.
        if ("https".compareToIgnoreCase(orgString.substring(0, 5)) == 0) {
            isHttps = true;
        }

        HttpURLConnection connection = null;
        isSpdy = false;
        spdyIP = "";
        String host = "";
        // Used for the connect timeout and again for the read timeout, so one request can take
        // longer than this value in total.
        int timeout = ApiRequestMgr.getInstance().getTimeout();

        AtomicInteger referenceCountMember = null;
        AtomicInteger referenceDataCountMember = null;
        InputStream fis = null;
        DataInputStream fo = null;
        _connState = ConnState.START;
        int responseCode = -1;
        AtomicInteger reContMember = null;
        GZIPInputStream gzipInputStream = null;
        CounterInputStream gzipRawStream = null;
        byte[] postData = null;

        boolean statrConn = false;
        int connType = 0;
        long connStartTime = System.currentTimeMillis();

        boolean isLocalAPI = false;
        long whole_process_start = 0;
        AtomicInteger wholeProcessMember = null;
        HttpDnsResult httpDnsResult = null;

        String backupUrlHost = null;
        boolean replaced = false;

        try {
            wholeProcessMember = whole_process_reference_count;
            wholeProcessMember.incrementAndGet();
            if (m_singleConnStat != null) {
                m_singleConnStat.m_siWholeProcessReferCount = whole_process_reference_count.get();
            }

            if (apiProperty.m_bPost) {
                if (apiProperty.m_postData != null) {
                    postData = apiProperty.m_postData;
                } else {
                    int index = orgString.indexOf('?');
                    if (index >= 0) {
                        orgString = fullUrl.substring(0, index + 1);
                        postData = fullUrl.substring(index + 1).getBytes();
                    }
                }
            }

            URL url = new URL(orgString);


            host = url.getHost();

            if (host == null) {
                throw new ApiNetWorkErrorException("host is null", timeout);
            }
            whole_process_start = System.nanoTime();
            URI u = URI.create(SDKConfig.getInstance().getGlobalBaseUrl());
            String localApiHost = u.getHost();
            // This is a substring test, so a host contained in the global base URL's host also
            // counts as local. Local APIs skip HTTP DNS, speed statistics and the X-MI header.
            if (localApiHost.contains(host)) {
                isLocalAPI = true;
            }

            // DnsChecker可能会替换请求的域名
            URL clientURL = DnsChecker.checkUrl(url);

            // DnsChecker signals "no replacement" by returning the same instance, so the check is
            // by reference rather than by equals.
            if (clientURL != url) {
                replaced = true;
            }

            URL dnsURL = url;
            if (!isHttps) {
                // HTTP DNS lookup, and with it SPDY, only happens for plain HTTP and only when
                // m_singleConnStat is set. Otherwise httpDnsResult stays null.
                if (m_singleConnStat != null) {
                    m_singleConnStat.m_host = host;

                    String pHost = System.getProperty("http.proxyHost");

                    if (!isLocalAPI && !disableCdnDNS) {
                        httpDnsResult = SpdnDnsMgr.getHttpDnsResult(host);
                    }else {
                        httpDnsResult = null;
                    }

                    String localDNS = "";
                    if (httpDnsResult != null && httpDnsResult.ip.length() > 1) {
                        localDNS = httpDnsResult.ip;
                    } else if (!NetWork.proxy) {
                        m_singleConnStat.m_siDNSReferCount = dns_reference_count.get();
                    }
                    // The host is swapped for the resolved IP only when no system HTTP proxy is
                    // set and the IP is longer than one character. The Host header later still
                    // carries the original name.
                    if (!apiProperty.isbSkipDnsResolve() && (localDNS.length() > 1 && TextUtils.isEmpty(pHost))) {
                        dnsURL = new URL(url.getProtocol(), localDNS, url.getPort(), url.getFile());
                    }
                }
            }

            _connState = ConnState.DNS;

            // A host supplied by DnsChecker wins over the HTTP DNS rewrite. The IP-based dnsURL is
            // then discarded.
            if (replaced) {
                backupUrlHost = clientURL.getHost();
                TBS.Ext.commitEvent(29011, (String) null + "," + clientURL.getHost());
            } else {
                clientURL = dnsURL;
            }

            connStartTime = System.currentTimeMillis();
            boolean spdy_start = false;
            if (!isHttps) {
                // Connection type 1 asks for SPDY. It needs an HTTP DNS entry that supports SPDY,
                // is not downgraded and has a usable IP. In every other case connection stays null
                // and the plain fallback below opens it.
                switch (apiProperty.getConnType()) {
                    case 1:
                        // spdy通道
                        if (httpDnsResult != null && httpDnsResult.supportSpdy) {
                            if (!NetSpeedStat.instance().isSpdyDowngrade(httpDnsResult.ip)) {
                                if (httpDnsResult.ip.length() > 1) {
                                    InetSocketAddress serverAddr = new InetSocketAddress(httpDnsResult.ip, httpDnsResult.port);
                                    connection = ApiRequestMgr.getInstance().SpduOpen(url, 2, serverAddr);
                                    spdy_start = true;
                                }
                            } else {
                                TaoLog.Logi("TaoSdk.ApiRequest", "---spdy ip: " + httpDnsResult.ip + " is already downgrade:" + httpDnsResult.ip);
                            }
                        } else {
                            TaoLog.Logi("TaoSdk.ApiRequest", "---spdy no http ip or not support");
                        }
                        break;
                    default:
                        if (!isLocalAPI) {
                            ApiRequestMgr.getInstance().onSpdyMode(false);
                        }
                        connection = (HttpURLConnection) clientURL.openConnection();
                        break;
                }
            } else {
                SSLSocketFactory factory = null;
                boolean hasSSLSocketFactory = false;
                try {
                    // The custom trust manager is only used above SDK level 8. A null array makes
                    // SSLContext.init use the platform's default trust managers.
                    if (Build.VERSION.SDK_INT > 8) {
                        hasSSLSocketFactory = true;
                    }

                    // 未指定信任管理器时使用系统默认的证书校验
                    TrustManager[] tm = null;
                    if (hasSSLSocketFactory && (X509TrustManagerStrategy.getX509TrustManager() != null)) {
                        tm = new TrustManager[] {X509TrustManagerStrategy.getX509TrustManager()};
                    }

                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, tm, new SecureRandom());
                    // 从上述SSLContext对象中得到SSLSocketFacoty对象
                    factory = sslContext.getSocketFactory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HttpsURLConnection httpsConn = null;
                HttpHost proxyHost = NetWork.getHttpsProxyInfo(SDKConfig.getInstance().getGlobalContext());
                SSLTunnelSocketFactory tunnelFactory = null;
                if (proxyHost != null) {
                    tunnelFactory = new SSLTunnelSocketFactory(proxyHost.getHostName(), proxyHost.getPort(), factory, userAgent);
                }
                httpsConn = (HttpsURLConnection) clientURL.openConnection();
                if (tunnelFactory != null) {
                    httpsConn.setSSLSocketFactory(tunnelFactory);
                } else {
                    httpsConn.setSSLSocketFactory(factory);
                }
                connection = httpsConn;
                httpsConn.setRequestProperty("Connection", "Keep-Alive");
            }

            // spdy_start is set only after SpduOpen was called, so a null connection from it still
            // falls through to the plain HTTP path below.
            if (spdy_start && connection != null) {
                if (!isLocalAPI) {
                    connStartTime = System.currentTimeMillis();
                    connType = 1;
                    NetSpeedStat.instance().onConnStart(fullUrl, 1);
                    statrConn = true;
                }
                TaoLog.Logi("TaoSdk.ApiRequest", "---spdy ip: " + httpDnsResult.ip + " client url:" + url);
                spdyIP = httpDnsResult.ip;
                isSpdy = true;
                if (!reportSdpy) {
                    reportSdpy = true;
                    TBS.Ext.commitEvent(29998,99, "ip:" + spdyIP, fullUrl);
                }
            }

            if (connection == null) {
                if (!isLocalAPI) {
                    connStartTime = System.currentTimeMillis();
                    NetSpeedStat.instance().onConnStart(fullUrl, 0);
                    statrConn = true;
                }
                TaoLog.Logw("TaoSdk.ApiRequest", "---spdy disabled client url:" + fullUrl);
                connection = (HttpURLConnection) clientURL.openConnection();
                isSpdy = false;
                ApiRequestMgr.getInstance().onSpdyMode(isSpdy);
            }


            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            // Redirects are handled by hand further down. That lets cookies be stored, the
            // redirect handler veto a target, and the hop count be limited.
            connection.setInstanceFollowRedirects(false);

            String hostWithPort = null;
            if (clientURL.getPort() != -1) {
                hostWithPort = host + ":" + clientURL.getPort();
            } else {
                hostWithPort = host;
            }

            // apiProperty.host must not be null. A value longer than one character replaces the
            // URL host, which may be an IP after DNS rewriting.
            if(apiProperty.host.length() > 1) {
                connection.setRequestProperty("Host", apiProperty.host);
            }else {
                connection.setRequestProperty("Host", hostWithPort);
            }

            CookieMgr.setCookie(connection, (new String(fullUrl)));


            connection.setRequestProperty("User-Agent", userAgent);
            connection.setRequestProperty("TB-UA", userAgent);
            if (IS_OPEN_KEEP_ALIVE) {
                connection.setRequestProperty("Connection", "keep-alive");
            } else {
                connection.setRequestProperty("Connection", "close");
            }
            connection.setRequestProperty("Accept-Encoding", "gzip");

            boolean range = false;

            // Resumes a download from m_startPos. A server answer of 416 is returned as a result
            // rather than thrown.
            if (apiProperty.m_startPos > 0) {
                connection.setRequestProperty("Range",
                        "bytes=" + apiProperty.m_startPos + "-");
                range = true;
            }

            if (!isLocalAPI) {
                connection.setRequestProperty("X-MI", ApiRequestMgr.getInstance().getXMIInfo());
            }

            // Applied after the default headers, so a caller-supplied header with the same name
            // replaces the default.
            if (apiProperty.getInputConnectionHeader() != null) {
                Iterator<Entry<String, String>> it = apiProperty.
                        getInputConnectionHeader().entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) it
                            .next();
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
                TaoLog.Logi("request head", "" + connection.getRequestProperties());
            }

            // Cancellation is checked only once, before connecting. A cancel after this point does
            // not stop the request.
            if(cancelled) {
                r  = ApiResult.Cancelled; 
                return r;
            }

            // Policy 2 disables the cache. Policies 1 and 4 keep it on and add a marker header,
            // and any other value just enables caching.
            if (apiProperty.getHttpCachePolicy() == 2) {
                connection.setUseCaches(false);
            } else {
                connection.setUseCaches(true);
                if (apiProperty.getHttpCachePolicy() == 1) {
                    connection.setRequestProperty("alwaysUseCacheKey", "alwaysUseCache");
                } else if (apiProperty.getHttpCachePolicy() == 4) {
                    connection.setRequestProperty("onlyResponseSaveCacheKey", "onlyResponseSaveCache");
                }
            }

            long t1 = System.nanoTime();

            if (postData != null) {
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestMethod("POST");

                referenceCountMember = connect_reference_count;
                referenceCountMember.incrementAndGet();
                if (m_singleConnStat != null) {
                    m_singleConnStat.m_siConnectReferCount = connect_reference_count.get();
                }
                _connState = ConnState.CONNECTING;
                connection.connect();
                // Decremented and nulled right after connect so the finally block does not
                // decrement the same counter a second time.
                referenceCountMember.decrementAndGet();
                referenceCountMember = null;

                if (m_singleConnStat != null) {
                    m_singleConnStat.m_siConTime = (System.nanoTime() - t1) / 1000000;
                }
                long t3 = System.nanoTime();
                OutputStream os = connection.getOutputStream();
                os.write(postData);
                os.flush();
                os.close();
                if (m_singleConnStat != null) {
                    m_singleConnStat.m_siPostBodyTime = (System.nanoTime() - t3) / 1000000;
                }
            } else {
                referenceCountMember = connect_reference_count;
                referenceCountMember.incrementAndGet();
                if (m_singleConnStat != null) {
                    m_singleConnStat.m_siConnectReferCount = connect_reference_count.get();
                }
                _connState = ConnState.CONNECTING;
                connection.connect();
                referenceCountMember.decrementAndGet();
                referenceCountMember = null;
                if (m_singleConnStat != null) {
                    m_singleConnStat.m_siConTime = (System.nanoTime() - t1) / 1000000;
                }
            }

            _connState = ConnState.CONNECTED;

            TBS.Ext.commitEvent(30001,111,"Response Connection:" + orgString);

            long t2 = System.nanoTime();

            reContMember = getreponsecode_reference_count;
            reContMember.incrementAndGet();
            if (m_singleConnStat != null) {
                m_singleConnStat.m_siGetResponseCodeReferCount = getreponsecode_reference_count.get();
            }
            _connState = ConnState.RESPONING;
            responseCode = connection.getResponseCode();
            // HttpURLConnection reports -1 when the response is not valid HTTP; this is treated as
            // a timeout.
            if (responseCode == -1) {
                throw new ApiNetWorkTimeoutException("response code -1", timeout, isHttps);
            }

            //统计请求发送到收到对应服务器第一个字节的时间（http/https）
            if (m_singleConnStat != null) {
                m_singleConnStat.m_siRoundTime = (System.nanoTime() - t2) / 1000000;
            }

            if (responseCode == 500) {
                TBS.Ext.commitEvent(29016,"");
            }

            // Same pattern as the connect counter: nulling it keeps the finally block from
            // decrementing it again.
            reContMember.decrementAndGet();
            reContMember = null;
            _connState = ConnState.RESPONED;
            TaoLog.Logi("TaoSdk.ApiRequest", "ApiRequest responseCode:" + responseCode
                    + " for url:" + orgString);
            TBS.Ext.commitEvent(30001,111, "ApiRequest responseCode:" + responseCode
                            + " for url:" + orgString);
            // Integer division to whole seconds, so any round trip under one second is reported as
            // 0.
            ApiRequestMgr.getInstance().onConnectSucc((System.nanoTime() - t2) / 1000000000);
            // 416 and 403 return before cookies are stored and before headers are copied into
            // apiProperty.
            if (416 == responseCode) {
                r = new ApiResult(416, "bad range", null);
                return r;
            } else if (403 == responseCode) {
                r = new ApiResult(403, "forbiden", null);
                return r;
            }

            CookieMgr.storeCookies(new String(fullUrl), connection
                    .getHeaderFields());
            // 304 is excluded and read like a normal response. When auto-redirect is off or
            // Location is missing, the 3xx body is read as the result too.
            if (responseCode >= 300 && responseCode < 400 && responseCode != 304) {
                // 重定向逻辑
                if (!apiProperty.m_redirectAuto) {
                    // 不自动重定向
                } else {
                    // redirectTime is checked before it is incremented, so calls at counts 0
                    // through 5 follow a redirect and the next 3xx throws. That allows at most six
                    // hops per connector.
                    if (redirectTime > 5) {
                        throw (new RedirectException(responseCode + ":" + redirectTime
                                + ":" + fullUrl));
                    }
                    redirectTime++;
                    String newUrlString = connection
                            .getHeaderField("location");
                    if (newUrlString != null) {
                        if (!newUrlString.toLowerCase().startsWith("http")) {
                            // 绝对路径的处理
                            newUrlString = new URL("http", host, newUrlString).toString();
                        }

                        if (m_redirectHandler != null) {
                            newUrlString = m_redirectHandler.decideRecirect(
                                    fullUrl, newUrlString, apiProperty);
                        }
                        // 外部决定不重定向
                        if (newUrlString == null || newUrlString.length() == 0) {
                            throw (new RedirectException("user stop redirect"));
                        }

                        fullUrl = newUrlString;
                        // Recursive call: this connection stays open and this call's counters stay
                        // incremented until the inner request returns. Only then does the outer
                        // finally run.
                        r = dataConnect();
                        return r;
                    }

                }
            } else if (responseCode >= 410 && responseCode <= 419) {
                String newUrlString = connection.getHeaderField("location");
                if (newUrlString != null
                        && !newUrlString.toLowerCase().startsWith("http")) {
                    // 绝对路径的处理
                    newUrlString = new URL(clientURL, newUrlString).toString();
                }
                String xinfo = connection.getHeaderField("x-info");
                r = new ApiResult(responseCode);
                if (newUrlString != null
                        && unLockedRedirectUrlHandler != null) {
                    // 将不能解锁的地址通知外界
                    unLockedRedirectUrlHandler.redirectUrl(responseCode,
                            newUrlString);
                }
                if (xinfo != null) {
                    //这个地方放useful info
                    r.setDescription(xinfo);
                }
                if(newUrlString != null) {
                    r.setErrorData(newUrlString);
                }

                if (fullUrl != null) {
                    TBS.Ext.commitEvent(29017,fullUrl.toString());
                }

                return r;
            }

            Map<String, String> map = new HashMap<String, String>();
            int i = 0;
            while (true) {
                // Index 0 has a null key because it is the status line, so it is skipped. The
                // first null key after that ends the list.
                String key = connection.getHeaderFieldKey(i);
                if (key == null) {
                    // 去除firt的key，因为这个是connection的状态
                    if (i == 0) {
                        i++;
                        continue;
                    }
                    map.put("response-code", Integer.toString(responseCode));
                    apiProperty.setOutputConnectionHeader(map);
                    break;
                }
                i++;
                // getHeaderField(key) returns the last value of a repeated header, and keys are
                // lowercased, so the map keeps one value per name.
                String value = connection.getHeaderField(key);
                // 重定向locaiton的处理
                if ("location".equalsIgnoreCase(key)) {
                    if (!value.toLowerCase().startsWith("http")) {
                        // 绝对路径的处理
                        value = new URL("http", host, value).toString();
                    }
                }
                if (key.equalsIgnoreCase("MTOP-X-Command")) { // mtop_x_command相应的处理
                    XcmdEventMgr.getInstance().onEvent(value);
                }
                map.put(key.toLowerCase(), value);
            }

            if(m_singleConnStat != null){
                String rtTimesString = connection.getHeaderField("x-server-rt");
                if(rtTimesString == null) {
                    // A missing or non-numeric x-server-rt is recorded as 0.
                    m_singleConnStat.m_siServerHandleTime = 0;
                }else {
                    try {
                        m_singleConnStat.m_siServerHandleTime = Long.parseLong(rtTimesString);
                    }catch (NumberFormatException e) {
                        m_singleConnStat.m_siServerHandleTime = 0;
                    }
                }
            }

            // 服务器返回异步化的处理
            boolean isAsync = "true".equalsIgnoreCase(connection.getHeaderField("async"));
            // An asynchronous answer returns at once with result code -8 and no body read. estTime
            // defaults to 3 when the timeout header is missing or not a number. taskId may be
            // null.
            if (isAsync) {
                String taskId = connection.getHeaderField("taskId");
                int estTime = 3;
                try {
                    String timeoutField = connection.getHeaderField("timeout");
                    if (timeoutField != null) {
                        estTime = Integer.valueOf(timeoutField);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    estTime = 3;
                }
                if (apiProperty.getiEstFinish() != null) {
                    apiProperty.getiEstFinish().onEstimateFinishTime(estTime, taskId);
                }
                ArrayList<Object> listeners = SingleMsgCenter.getInstance().getListener(taskId, 2);
                if (listeners != null) {
                    for (int j = 0; j < listeners.size(); j++) {
                        Object o = listeners.get(j);
                        if (o != null && IEstimateFinishTime.class.isAssignableFrom(o.getClass())) {
                            ((IEstimateFinishTime) o).onEstimateFinishTime(estTime, taskId);
                        }
                    }
                }
                r = new ApiResult();
                r.setAsyncParam(new AsyncMtopResult(taskId, estTime, isAsync));
                r.resultCode = -8;
                TaoLog.Logi("async mtop", "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u6b65\u5316 r:" + r);
                if (fullUrl != null) {
                    TBS.Ext.commitEvent(29013, taskId + "," + fullUrl);
                }
                return r;
            }

            TaoLog.Logi("connection", "Connection: " + connection.getHeaderField("Connection"));
            int contentLength = 0;
            int mreslength=0;
            int contentLength2=0;
            String lengthField = connection.getHeaderField("content-length");
            // contentLength2 is parsed leniently and stays 0 on a bad value. The strict parse
            // below throws instead and ends in ApiNetWorkErrorException.
            if(lengthField!=null){
               try
               {contentLength2 = Integer.valueOf(lengthField);}catch (Exception localException){}
            }
            if (lengthField != null) {
                contentLength = Integer.parseInt(lengthField);
                // For a gzip response this limit applies to the compressed length sent by the
                // server.
                if (contentLength > apiProperty.m_downMaxSize) {
                    throw (new ApiOverFlowException("The Content-Length is to large:"
                            + lengthField));
                }
            }
            String mresLength=connection.getHeaderField("Mres-length");
            if(mresLength!=null){
                try
                {mreslength = Integer.valueOf(mresLength);}catch (Exception localException){}
            }
            if (range) {
                TaoLog.Logi("TaoSdk.ApiRequest", "Content_RANGE: "
                        + connection.getHeaderField("content-range")
                        + " with startpos: " + apiProperty.m_startPos
                        + " content-lenght:" + lengthField);
            }

            // 读告结果
            long t4 = System.nanoTime();
            _connState = ConnState.FIRSTDATA_RECEIVING;
            referenceCountMember = getfirstdata_reference_count;
            referenceCountMember.incrementAndGet();
            if (m_singleConnStat != null) {
                m_singleConnStat.m_siGetFirstDataReferCount = getfirstdata_reference_count.get();
            }

            referenceDataCountMember = getdata_reference_count;
            referenceDataCountMember.incrementAndGet();
            if (m_singleConnStat != null) {
                m_singleConnStat.m_siGetDataReferCount = getdata_reference_count.get();
            }
            fis = connection.getInputStream();
            String cm = connection.getContentEncoding();
            if (cm == null) {
                fo = new DataInputStream(fis);
            } else {
                // The match is case-sensitive. Any other encoding is read as raw bytes.
                if ("gzip".compareTo(cm) == 0) {
                    // 通过一个计数器输入流得到字节数
                    gzipRawStream = new CounterInputStream(fis);
                    gzipInputStream = new GZIPInputStream(gzipRawStream);
                    fo = new DataInputStream(gzipInputStream);
                } else {
                    fo = new DataInputStream(fis);
                }
            }

            if (apiProperty.m_isBigPipe) {
                r = readResponseContentBigPipe(fo);
            } else {
                r = readResponseContent(null, contentLength, mreslength, contentLength2, fo, referenceCountMember, t4, orgString, t1, referenceDataCountMember, responseCode);
            }
            return r;
        } catch (RedirectException e) {
            if(m_singleConnStat != null) {
                m_singleConnStat.m_siExceptionErroCode = SDKConstants.CODE_REDIERECT_EXCEPTION;
                m_singleConnStat.m_siExceptionMessage = e.getMessage();
            }
            throw e;
        } catch (ApiOverFlowException e) {
            if(m_singleConnStat != null) {
                m_singleConnStat.m_siExceptionErroCode = SDKConstants.CODE_APIOVERFLOW_EXCEPTION;
                m_singleConnStat.m_siExceptionMessage = responseCode + ":" + e.getMessage();
            }
            throw e;
        } catch (SocketTimeoutException e) {
            String status = "androiddns-";
            if(m_singleConnStat != null) {
                m_singleConnStat.m_siExceptionErroCode = SDKConstants.CODE_SOCKETTIMEOUT_EXCEPTION;
                m_singleConnStat.m_siExceptionMessage = responseCode + ": sockettimeout";
            }
            TaoLog.Loge("httpMonitorWarning", "SocketTimeout Exception!"+e.getMessage());
            TBS.Ext.commitEvent(30001,111, "SocketTimeout Exception!"+ e.getMessage() + " for url:" + orgString);
            if (httpDnsResult != null && !disableCdnDNS) {
                SpdnDnsMgr.onConnError(host + "," + httpDnsResult.ip + "," + e.getMessage());
                status = "httpdns-" + httpDnsResult.ip;
            }
            ApiRequestMgr.getInstance().onTimeout();
            e.printStackTrace();
            throw (new ApiNetWorkTimeoutException("host:" + host + ",e=" + e.getMessage()+"dns:"+status, timeout, isHttps));
        }catch (ApiNetWorkTimeoutException e) {
            if (replaced) {
            	TBS.Ext.commitEvent(29012, (String) null + "," + backupUrlHost + "," + e.getCause());
            }
            throw e;
        }catch (FileNotFoundException e) {
            if(m_singleConnStat != null){
                m_singleConnStat.m_siExceptionErroCode = SDKConstants.CODE_FILENOTFOUND_EXCEPTION;
                m_singleConnStat.m_siExceptionMessage = responseCode+":"+e.getMessage();
            }
            TaoLog.Logw("httpMonitorWarning", "FileNotFoundException!"+e.getMessage());
            TBS.Ext.commitEvent(30001,111, "FileNotFoundException!"+ e.getMessage() + " for url:" + orgString);
            e.printStackTrace();
            TaoLog.Loge("api Exception...", e.getMessage());
            // 404的处理
            r = new ApiResult(404, e.getMessage(), null);
            return r;
        } catch (SSLHandshakeException e) {
            // 可能是个NoSuchAlgorithmException异常，也可能是个CertificateException异常
            if(m_singleConnStat != null) {
                m_singleConnStat.m_siExceptionErroCode = SDKConstants.CODE_SSLHANDSHAKE_EXCEPTION;
                m_singleConnStat.m_siExceptionMessage = e.getMessage();
            }
            TaoLog.Logw("httpMonitorWarning", "SSLHandshakeException!"+e.getMessage());
            TBS.Ext.commitEvent(30001,111, "SSLHandshakeException!"+ e.getMessage() + " for url:" + orgString);
            e.printStackTrace();
            if (e.getCause() != null) {
                try {
                    // Rethrowing the cause lets the catch clauses sort it by type. The two
                    // specific certificate subclasses must stay before CertificateException.
                    throw e.getCause();
                } catch (CertificateExpiredException ce) {
                    TBS.Ext.commitEvent("Page_Cert",SDKConstants.ID_PAGE_HTTPS_CERT_ERR, "11"+ ","+ "CertificateExpiredException:"+ fullUrl);
                    r = new ApiResult(-2007, e.getMessage(), null);
                    return r;
                } catch (CertificateNotYetValidException ce) {
                    TBS.Ext.commitEvent("Page_Cert",SDKConstants.ID_PAGE_HTTPS_CERT_ERR, "12" + "," + "CertificateNotYetValidException" + fullUrl);
                    r = new ApiResult(-2007, e.getMessage(), null);
                    return r;
                } catch (CertificateException ce) {
                    String errorMsg = ce.getMessage();
                    TBS.Ext.commitEvent("Page_Cert",SDKConstants.ID_PAGE_HTTPS_CERT_ERR, "13" + "," + "CertificateException:" + ce.getMessage());
                    // A generic CertificateException counts as a clock problem (-2007) only when
                    // its message names both times. Everything else falls through to -2006.
                    if (errorMsg.contains("current time") && errorMsg.contains("validation time")) {
                        r = new ApiResult(-2007, ce.getMessage(), null);
                        return r;
                    }
                } catch (Throwable e4) {
                    TBS.Ext.commitEvent("Page_Cert",SDKConstants.ID_PAGE_HTTPS_CERT_ERR, "14" + "," + "CertificateException" + e4.getMessage());
                    e4.printStackTrace();
                }
            }
            // 证书错误码 一律海报为-2006
            TaoLog.Loge("api Exception...", e.getMessage());
            TBS.Ext.commitEvent("Page_Cert",SDKConstants.ID_PAGE_HTTPS_CERT_ERR, "15" + "," + "ERR_HTTPS_CERT_INVALID" + fullUrl);
            r = new ApiResult(-2006, e.getMessage(), null);
            return r;
        } catch (EOFException e) {
            if(m_singleConnStat != null) {
                m_singleConnStat.m_siExceptionErroCode = SDKConstants.CODE_EOF_EXCEPTION;
                m_singleConnStat.m_siExceptionMessage = responseCode + ": EOF";
            }
            TaoLog.Logw("httpMonitorWarning", "EOFException!"+e.getMessage());
            TBS.Ext.commitEvent(30001,111, "EOFException!"+ e.getMessage() + " for url:" + orgString);
            throw new ApiNetWorkTimeoutException("EOFException", timeout, isHttps);
        } catch (SpduConnectionFailed e) {
            TaoLog.Logw("httpMonitorWarning", "SPDY SpduConnectionFailed!"+e.getMessage());
            TBS.Ext.commitEvent(30001,111, "SPDY SpduConnectionFailed!"+ e.getMessage() + " for url:" + orgString);
            if(m_singleConnStat != null){
                m_singleConnStat.m_siExceptionErroCode = SDKConstants.CODE_OTHER_EXCEPTION;
                m_singleConnStat.m_siExceptionMessage = responseCode+":"+e.getMessage();
            }
            ApiRequestMgr.getInstance().onTimeout();
            // Headers copied from a failed attempt are cleared so a caller cannot mistake them for
            // a successful response.
            if (apiProperty.getOutputConnectionHeader() != null) {
                apiProperty.getOutputConnectionHeader().clear();
            }
            throw (new ApiNetWorkSpdyException("host:" + host + ",e=" + e.getMessage(), timeout));
        } catch (Exception e) {
            if(m_singleConnStat != null) {
                m_singleConnStat.m_siExceptionErroCode = SDKConstants.CODE_OTHER_EXCEPTION;
                m_singleConnStat.m_siExceptionMessage = responseCode + ":" + e.getMessage();
            }
            TaoLog.Logw("httpMonitorWarning", "Excption!"+e.getMessage());
            TBS.Ext.commitEvent(30001,111, "Excption!"+ e.getMessage() + " for url:" + orgString);
            ApiRequestMgr.getInstance().onTimeout();
            e.printStackTrace();
            TaoLog.Loge("api Exception...", e.getMessage());
            if (httpDnsResult != null && !disableCdnDNS) {
                SpdnDnsMgr.onConnError(host + "," + httpDnsResult.ip + "," + e.getMessage());
            }
            if (apiProperty.getOutputConnectionHeader() != null) {
                apiProperty.getOutputConnectionHeader().clear();
            }
            throw (new ApiNetWorkErrorException("host:" + host + ",e=" + e.getMessage(), timeout));
        }finally {
            // Each counter that is still non-null here was incremented but not yet decremented, so
            // this restores the per-phase counts on every exit path.
            if (referenceCountMember != null) {
                referenceCountMember.decrementAndGet();
            }

            if (referenceDataCountMember != null) {
                referenceDataCountMember.decrementAndGet();
            }

            if (reContMember != null) {
                reContMember.decrementAndGet();
            }

            if (wholeProcessMember != null) {
                wholeProcessMember.decrementAndGet();
            }


            // 增加此过程的耗时记录
            if(m_singleConnStat != null) {
                m_singleConnStat.m_siConnState = _connState;
                final long whole_process_final = System.nanoTime();
                m_singleConnStat.m_siWholeTime = (whole_process_final - whole_process_start) / 1000000;
                m_singleConnStat.m_api = getApiFromUrl(orgString);
            }
            int len = 0;
            if(m_singleConnStat != null) {
                len = (int) m_singleConnStat.m_siTotalSize;
                m_singleConnStat.setSpdy(isSpdy);
                reportSingleConnStat();
                if (m_stautsListener != null) {
                    // For gzip responses the listener gets the compressed byte count; otherwise it
                    // gets m_siTotalSize.
                    if (gzipRawStream != null) {
                        len = gzipRawStream.m_count;
                        TaoLog.Logi("Taobao","***gzip len:"+len);
                    }

                    m_stautsListener.onFinish(responseCode,len,(System.currentTimeMillis() - requestStartTimestamp),orgString);
                }

            }

            if (null != fo) {
                try {
                    fo.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (null != gzipRawStream) {
                try {
                    gzipRawStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (null != gzipInputStream) {
                try {
                    gzipInputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }


            // The output stream is closed and cleared after every attempt, including each
            // recursive redirect call. A caller must set it again for the next request.
            if (null != apiProperty.m_outStream) {
                try {
                    apiProperty.m_outStream.close();
                    apiProperty.m_outStream = null;
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }
            if (null != connection) {
                connection.disconnect();
            }

            // r is still null when an exception left the try block, so the speed statistics record
            // a result-less attempt.
            if(!isLocalAPI && statrConn) {

                if(r != null && isSpdy) {
                    r.setSpdyIP(httpDnsResult != null ? httpDnsResult.ip : "");
                }

                NetSpeedStat.instance().onConnEnd(fullUrl, connType, r, System.currentTimeMillis() - connStartTime);
            }

        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
