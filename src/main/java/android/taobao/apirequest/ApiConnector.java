/*
 * Sends one API request over HTTP, HTTPS or SPDY and turns the outcome into an ApiResult.
 * syncConnect drives the retry loop and calls dataConnect. dataConnect resolves the host, opens
 * and configures the connection, and interprets the status code. A followed redirect runs the
 * whole path again by calling dataConnect recursively. The body is read either by
 * readResponseContent, which fills a pooled buffer or the caller's stream, or by
 * readResponseContentBigPipe, which splits length-prefixed pieces. Static AtomicInteger counters
 * are shared by every instance and count the requests currently in each phase; their values are
 * copied into the per-instance SingleConnStat, which dataConnect's finally block samples for
 * reporting and then resets. Failures are mapped onto the inner exception types, and syncConnect
 * converts those into negative result codes, retrying only the timeout kind.
 */
package android.taobao.apirequest;

import android.taobao.common.SDKConstants;
import android.taobao.util.NetWork;
import android.taobao.util.TaoLog;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;
import com.taobao.volley.toolbox.ByteArrayPool;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.ArrayList;
import java.util.List;
import android.annotation.SuppressLint;
import android.os.Build;
import android.taobao.apirequest.cookie.CookieMgr;
import android.taobao.common.SDKConfig;
import android.taobao.mtop.xcommand.XcmdEventMgr;
import android.text.TextUtils;
import com.zenrelin.util.SpduConnectionFailed;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.GZIPInputStream;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import org.apache.http.HttpHost;
import android.net.Uri;
import com.taobao.volley.toolbox.PoolingByteArrayOutputStreamExt;
import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ApiConnector的功能:
 * 该类做的事情很简单,主要是将url连接成功,并记录数据下载速度,消耗时间
 * 
 * Runs one HTTP, HTTPS or SPDY request per dataConnect call, follows redirects by calling itself,
 * and records timing, phase and per-phase concurrency in m_singleConnStat when that object is set.
 */
public class ApiConnector {
    /**
     * Lower-case header names. dataConnect lowercases every response header key before putting it
     * into the output map, so these constants match its keys; "response-code" is the one entry it
     * adds itself.
     */
    public final static String CACHE_CONTROL = "cache-control";
    public final static String LASTMODIFIED_TIME = "last-modified";
    public final static String EXPIRES_TIME = "expires";
    public final static String IF_MODIFY_SINCE = "if-modified-since";
    public final static String ACCEPT_ENCODING = "accept-encoding";
    public final static String ACCEPT = "accept";
    public final static String CONTENTTYPE = "content-type";
    public final static String RESPONSE_CODE = "response-code";
    public final static String CONTENT_LENGTH = "content-length";
    public final static String CONTENT_RANGE = "content-range";
    public final static String REDIRECT_LOCATION = "location";
    public final static String SET_COOKIE = "set-cookie";
    static final String HTTP_MONITOR_RESULT = "httpMonitorResult";
    static final String HTTP_MONITOR_WARNING = "httpMonitorWarning";
    /**
     * dataConnect checks redirectTime > MAX_REDIRECT_TIME before incrementing it. With 5,
     * redirects are followed while the count is 0 through 5, so six are followed; the seventh 3xx
     * response throws RedirectException, which syncConnect turns into code -5.
     */
    private static final int MAX_REDIRECT_TIME = 5;
    /**
     * Set by cancel() and cleared at the start of syncConnect. It is checked before each retry,
     * once more just before the connection is opened, and inside the body read loop.
     */
    private boolean cancelled;

    /**
     * readResponseContentBigPipe stores here the bytes of a piece that was still incomplete when
     * the stream ended. It is an empty array when the stream ended exactly on a piece boundary.
     */
    byte[] out;

    /**
     * Both fields are reset at the start of every dataConnect and set only once a SPDY connection
     * is opened. syncConnect reads them afterwards to tag its failure event and to report SPDY
     * errors for spdyIP to NetSpeedStat.
     */
    boolean isSpdy= false;//是否是Spdy连接
    String spdyIP="";
    
    private static final String MRES_LENGTH = "Mres-length";

    private static ConnRedirectHandler m_redirectHandler;
    private static HttpStatusCodeHandler unLockedRedirectUrlHandler;
    private static ApiConnectorStatusListener m_stautsListener;

    static long DNS_TIMEOUT_THRESHOLD = 6000;
    /**
     * isSend reports one request in this many on average; with 20, a snapshot goes out with
     * probability 1/20. Setting it to 0 stops all sampled reporting.
     */
    static int SAMPLE_FREQUENCY_NUM = 20;
    /**
     * isSend reseeds this generator from System.nanoTime() on every call before drawing.
     */
    static Random M_RAN = new Random();
    /**
     * Read by the constructor to set process-wide keep-alive properties, and by dataConnect to
     * choose the Connection request header.
     */
    static boolean IS_OPEN_KEEP_ALIVE = true;
    /**
     * A shared pool handed to every PoolingByteArrayOutputStreamExt created in
     * readResponseContent; 256 * 1024 = 262144 is the size limit given to the pool.
     */
    static ByteArrayPool sPool = new ByteArrayPool(256 * 1024);
    // 是否上报Spdy失败的数据
    static boolean reportSdpy = false;
    /**
     * Only the two-argument constructor creates this object, and the no-argument constructor
     * leaves it null. Every statistics write in this class is guarded by a null check for that
     * reason.
     */
    private SingleConnStat m_singleConnStat = null;

    /**
     * When true, the constructor rewrites the first match of HOST_MATCHER_REGEX in the request URL
     * with HOST_REPLACEMENT, through replaceHost.
     */
    static boolean IS_REPLACE_HOST = false;
    static String HOST_MATCHER_REGEX = "img2012\\.i0[1-4]\\.wimg\\.taobao\\.com|q\\.i0[1-4]\\.wimg\\.taobao\\.com|img0[1-4]\\.taobaocdn\\.com";
    static String HOST_REPLACEMENT = "gwl01.alicdn.com";

    private final String UA = "anclient";
    /**
     * Sent as both the User-Agent and TB-UA request headers, and passed to SSLTunnelSocketFactory
     * when an HTTPS proxy is in use.
     */
    private String userAgent = UA;
    /**
     * Set by the constructor and overwritten by each followed redirect. After syncConnect returns,
     * it holds the last URL that was requested, and that URL is the one used for the failure
     * report.
     */
    private String fullUrl;
    private ApiProperty apiProperty;

    // 当前重定向次数
    private int redirectTime = 0;

    // 各阶段并发引用计数
    static AtomicInteger connect_reference_count = new AtomicInteger(0);
    /**
     * Process-wide counts of requests currently in the connect, response-code, first-data, data,
     * whole-process and DNS phases. dataConnect increments a counter on entering a phase and
     * decrements it on leaving. It then nulls its local reference so that the finally block
     * decrements only the counters an exception left raised.
     */
    static AtomicInteger getreponsecode_reference_count = new AtomicInteger(0);
    static AtomicInteger getfirstdata_reference_count = new AtomicInteger(0);
    static AtomicInteger getdata_reference_count = new AtomicInteger(0);
    static AtomicInteger whole_process_reference_count = new AtomicInteger(0);
    static AtomicInteger dns_reference_count = new AtomicInteger(0);
    
    /**
     * When true, the HTTP-DNS lookup is skipped for every request, and connection failures are no
     * longer reported to SpdnDnsMgr.
     */
    private static boolean disableCdnDNS = false;
    // 添加异步连接支持
    private long requestStartTimestamp = 0;
    /**
     * Receives onProgress calls from readResponseContent. notifyDataArrive forwards results to it
     * when it is set.
     */
    private AsyncDataListener m_dataListener = null;
    /**
     * The last phase the current request reached. The finally block of dataConnect copies it into
     * m_siConnState, so a report shows where a failed request stopped.
     */
    private ConnState _connState = ConnState.START;

    /**
     * Request phases in the order dataConnect passes through them. DATA_CANCEL and FINISED are set
     * only by readResponseContent.
     */
    enum ConnState {
        START, DNS, CONNECTING, CONNECTED, RESPONING, RESPONED, FIRSTDATA_RECEIVING, FIRSTDATA_RECEIVED, DATA_RECEVING, DATA_CANCEL, FINISED;

        ConnState() {
            // Boolean.FALSE unboxes to false, so this block never executes; the same guard appears
            // in the other constructors below.
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    /**
     * Static, so one handler serves every instance. dataConnect passes each followed redirect
     * target through it, and a null or empty return stops the redirect with RedirectException.
     */
    static void setRedirectHandler(ConnRedirectHandler redirectHandler) {
        m_redirectHandler = redirectHandler;
    }

    /**
     * Leaves fullUrl, apiProperty and m_singleConnStat null. With m_singleConnStat null, no
     * statistics are recorded or reported.
     */
    public ApiConnector() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 构造方法
     * 
     * @param url
     *            请求地址
     */
    public ApiConnector(String url, ApiProperty properties) {
        // replaceHost takes the pattern first, then the text to rewrite, then the replacement. It
        // returns the URL unchanged unless IS_REPLACE_HOST is set.
        this.fullUrl = replaceHost(HOST_MATCHER_REGEX,url,HOST_REPLACEMENT);

        // A null argument is replaced by a default ApiProperty, so the rest of the class can
        // dereference apiProperty without checks.
        if (properties != null)
            apiProperty = properties;
        else
            apiProperty = new ApiProperty();

        // These are JVM-wide system properties read by the platform's HttpURLConnection.
        // Constructing any connector therefore changes keep-alive pooling for every HTTP user in
        // the process, with at most 10 idle pooled connections per destination when it is on.
        if (IS_OPEN_KEEP_ALIVE) {
            System.setProperty("http.keepAlive", "true");
            System.setProperty("http.maxConnections", "10");
        } else {
            System.setProperty("http.keepAlive", "false");
        }
        // A fresh statistics holder for this connector. reportSingleConnStat resets it after every
        // dataConnect, so no values carry into the next attempt.
        m_singleConnStat = new SingleConnStat();
    }
    
    /**
     * Static handler that receives the resolved Location of 410–419 responses, together with the
     * status code.
     */
    public static void setUnLockedRedirectUrlHandler(HttpStatusCodeHandler handler){
        unLockedRedirectUrlHandler = handler;
    }
    
    public static void report() {
    }

    /**
     * 设置是否禁止http dns
     * 
     * @param flag
     */
    public static void setDisableCdnDNS(boolean flag) {
        disableCdnDNS = flag;
    }
    
    /**
     * Static listener whose onFinish is called in dataConnect's finally block with the response
     * code, byte count, elapsed milliseconds and the URL.
     */
    static void setStatusListener(ApiConnectorStatusListener stautsListener) {
        m_stautsListener = stautsListener;
    }

    /**
     * Called from dataConnect's finally block, so it runs once per dataConnect invocation,
     * including every retry and every redirect hop. The snapshot is logged and committed only when
     * isSend picks it, but reset always runs.
     */
    public void reportSingleConnStat() {
        if (m_singleConnStat != null) {
            if (isSend(SAMPLE_FREQUENCY_NUM)) {
                TaoLog.Logi(HTTP_MONITOR_RESULT, m_singleConnStat.report());
                reportSingleStatToTBS(m_singleConnStat);
            }
            m_singleConnStat.reset();
        }
    }

    // 将一次的具体通信统计上报
    public static void reportSingleStatToTBS(SingleConnStat stat) {

        // The argument order is fixed. m_siDNSTime is passed as a bare number, and the remaining
        // values are "name=value" strings built by the SingleConnStat helpers, ending with the
        // SPDY flag.
        TBS.Ext.commitEvent("Page_SingleApiStat", SDKConstants.ID_PAGE_SINGLE_API_STAT, stat.m_siDNSTime, // dns时间
                stat.m_siConTime, // 连接时间
                stat.getOneWayTime(), // 单程时间
                stat.isDNSTimeout(), // 是否超时
                stat.postBodyTime(), // postbody时间
                stat.firstDataTime(), // 首包时间
                stat.roundTime(), // 响应时间
                stat.totalSize(), // 总共数据量
                stat.totalCost(), // 总耗时
                stat.serverHandleTime(), // 服务器处理时间
                stat.dataSpeed(), // 数据下载速度
                stat.connState(), // 网络状态
                stat.exceptionCode(), // 异常返回码
                stat.exceptionMsg(), // 异常信息
                stat.connReferCount(), // 连接的线程数
                stat.responseCodeReferCount(), // 等待服务器返回码的线程数
                stat.firstDataReferCount(), // 等待服务器返回首包的线程数
                stat.dataReferCount(), // 等待服务器返回数据流的线程数
                stat.isRetry(), // 网络IO的重试次数
                stat.wholeTime(),//整个过程耗时
                stat.wholeProcessReferCount(),//整个过程并发的线程数
                stat.dnsReferCount(), // 网络解析线程
                stat.dnsThreadTag(), // DNS线程标记
                 stat .isDNSCached(), // 上一次的dns是否是缓存中取出的
                stat.host(), // IP地址/域名
                stat.version(), // 返回api接口的版本信息
                stat.api(), // api接口信息
                stat.spdy());//SPDY连接状态

    }

    /**
     * 判断是否要抽样上传本次连接数据。
     * 
     * @param frequency
     * @return
     */
    public static boolean isSend(int frequency) {
        // nextInt(frequency) is uniform over 0..frequency-1, so key is 0 with probability
        // 1/frequency; with 20, one draw in twenty returns true. When SAMPLE_FREQUENCY_NUM is 0,
        // no draw happens and the method returns false. A non-positive frequency combined with a
        // non-zero SAMPLE_FREQUENCY_NUM makes nextInt throw IllegalArgumentException.
        boolean ret = false;
        if (SAMPLE_FREQUENCY_NUM != 0) {
            M_RAN.setSeed(System.nanoTime());
            int key = M_RAN.nextInt(frequency);
            if (key == 0) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Only sets the flag. syncConnect sees it before its next attempt and dataConnect sees it just
     * before connecting. While reading, it stops the transfer only when the body goes to a
     * caller-supplied output stream.
     */
    public void cancel() {
        cancelled=true;
    }
    
    /**
     * Runs up to apiProperty.m_retryTime attempts of dataConnect and returns the first result that
     * is not a timeout. A timeout is retried after a growing pause while the network is reachable.
     * Every other exception type ends the loop with its own negative code: -4 for network errors,
     * -9 for SPDY failure, -6 for an oversized body and -5 for a redirect failure.
     */
    public ApiResult syncConnect() {
        ApiResult result = null;
        
        if(ApiRequestMgr.getInstance().m_Context == null){
            TaoLog.Logw("TaoSdk.ApiRequest", "should set context for ApiRequestMgr!");
        }
        // Clearing these per call lets one connector be reused. A cancel from an earlier run is
        // forgotten, and the redirect limit counts from zero again.
        cancelled=false;
        redirectTime = 0;
           
        // With m_retryTime 0 or less, the loop body never runs, result stays null, and the -1000
        // result below is returned.
        for (int i = 0; i < apiProperty.m_retryTime; i++) {
            if(cancelled){
                return ApiResult.Cancelled;
            }
            
            // dataConnect takes substring(0, 5) to detect "https", so a URL of five characters or
            // fewer is rejected here before it can reach that call.
            if (fullUrl == null || fullUrl.length() <= 5) {
                return ApiResult.BadParam;
            }
            try {
                if (m_singleConnStat != null) {
                    // Records the zero-based attempt number in the snapshot, so the report shows
                    // which retry this was.
                    m_singleConnStat.m_siIsRetry = i;
                }
                result = dataConnect();
                
            } catch (ApiNetWorkTimeoutException e) {
                e.getMessage();
                e.printStackTrace();
                // The timeout used is copied into timeoutTime, so callers can see what limit was
                // hit.
                result = new ApiResult(-4, e.getMessage(), null);
                result.timeoutTime=e.mTimeout;
                // 超时
                // 网络可用，进行下一次重试。

                    // 检测网络
                    if (NetWork.isNetworkAvailable(ApiRequestMgr.getInstance().m_Context)) {
                       
                        TaoLog.Loge("ApiConnector retry", "url:" + this.fullUrl + ";Time:" + i);
                        // 每次重试前等待 2*(i+1) 秒
                            long requestTime = (2 * (i + 1)) * 1000;
                            try {
                                // The pause grows with the attempt: attempt 0 waits 2*(0+1)*1000 =
                                // 2000 ms, and attempt 1 waits 4000 ms. The pause also follows the
                                // final attempt, so three timeouts in a row cost 2+4+6 = 12 s of
                                // sleeping before the -4 result is returned.
                                Thread.sleep(requestTime);
                            } catch (InterruptedException e1) {
                                // 线程被打断时 正常处理
                                TaoLog.Loge("ApiConnector", "ApiConnector retry Sleep has been interrupted, go ahead");
                            }
                        continue;
                    }

                    // 网络不可用，没必要重试了。
                    else {
                        // When the network is unavailable, another try cannot help, so the -4
                        // timeout result is returned at once.
                        break;
                    }
                
            } catch (ApiNetWorkErrorException e) {
                e.getMessage();
                e.printStackTrace();
                result = new ApiResult(-4, e.getMessage(), null);
                // A general network failure is not retried, unlike a timeout.
                break;
            }catch (ApiNetWorkSpdyException e) {
                e.getMessage();
                e.printStackTrace();
                result = new ApiResult(-9, e.getMessage(), null);
                break;
            }catch (ApiOverFlowException e) {
                e.printStackTrace();
                result = new ApiResult(-6, e.getMessage(), null);
                break;
            }catch(RedirectException e){
                e.printStackTrace();
                result = new ApiResult(-5, "小二很忙，系统很累，请稍后重试！", null);
                result.setErrDescription("小二很忙，系统很累，请稍后重试！");
                break;
            }
            // Any result returned without an exception, including error codes such as 404 or
            // -2006, ends the loop after a single attempt.
            break;
        }

        // Reached only when no attempt ran.
        if(result == null){
            result = new ApiResult(-1000, "内部错：ApiResult为空！", null);
        }
        
        if (result.needReportResult()) {

            // Reports use the API name taken from the query string, falling back to the whole URL
            // when none is found.
            String urllink = getApiFromUrl(this.fullUrl);
            
            if(urllink == null)
                urllink = this.fullUrl;
            
            TBS.Ext.commitEvent(30001, Integer.valueOf(4), result.getResultCode() + result.getDescription(), "url="+ urllink + ",spdy="+ isSpdy);

            // Failures that happened on a SPDY connection are also reported against the SPDY IP,
            // so NetSpeedStat can track that address.
            if(isSpdy){
                NetSpeedStat.instance().onSpdyConnError(spdyIP, result.resultCode , result.getDescription());
            }
        }

        return result;
    }

    public void setDataListener(AsyncDataListener listener) {
        this.m_dataListener = listener;
    }

    public void notifyDataArrive(ApiResult result) {
        if (m_dataListener != null) {
            m_dataListener.onDataArrive(result);
        }
    }

    /**
     * Builds a 499 result that carries the same busy message as both its description and its error
     * description.
     */
    private ApiResult new499ApiResult() {
        ApiResult result = new ApiResult();
        result.setResultCode(499);
        result.setDescription("小二很忙，系统很累，请稍后重试！");
        result.setErrDescription("小二很忙，系统很累，请稍后重试！");
        return result;
    }

    /**
     * Non-retried connection failure, mapped to -4 by syncConnect. mTimeout carries the timeout
     * that was in force.
     */
    class ApiNetWorkErrorException extends Exception {
        
        int mTimeout;
        
        public ApiNetWorkErrorException(String message, int timeout) {
            super(message);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            
            mTimeout=timeout;
        }

    }
    
    /**
     * Raised when the SPDY layer reports SpduConnectionFailed. syncConnect maps it to -9 without
     * retrying.
     */
    class ApiNetWorkSpdyException extends Exception {
        
        int mTimeout;
        public ApiNetWorkSpdyException(String message, int timeout) {
            super(message);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            mTimeout=timeout;
        }

    }
    
    // 自己处理超时异常
    class ApiNetWorkTimeoutException extends Exception {
        
        /**
         * isHttps records the scheme of the failed request. mTimeout is copied into the result's
         * timeoutTime by syncConnect.
         */
        boolean isHttps=false;
        int mTimeout;
        public ApiNetWorkTimeoutException(String message,int time,boolean ishttps) {
            super(message);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            mTimeout=time;
            isHttps = ishttps;
        }
    }
    
    /**
     * Raised when Content-Length exceeds apiProperty.m_downMaxSize, before any of the body is
     * read.
     */
    class ApiOverFlowException extends Exception {
        
        public ApiOverFlowException(String message) {
            super(message);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
    
    /**
     * Raised once the redirect limit is passed or when the redirect handler cancels a redirect.
     * syncConnect maps it to -5.
     */
    class RedirectException extends Exception {
        
        public RedirectException(String message) {
            super(message);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }


    /**
     * Metrics for one dataConnect invocation. The times are milliseconds, taken as differences of
     * System.nanoTime() divided by 1,000,000. The counts are snapshots of the static phase
     * counters. dataConnect and readResponseContent write the fields directly.
     */
    static class SingleConnStat{
        /**
         * The response header that carries the server's own handling time; dataConnect reads the
         * same literal.
         */
        public static final String X_SERVER_TIME = "x-server-rt";
        int m_siIsDNSTimeout;
        long m_siDNSTime;
        long m_siConTime;
        long m_siFirstData;
        long m_siRoundTime;
        long m_siTotalSize;
        long m_siTotalCost;
        long m_siServerHandleTime;
        long m_siPostBodyTime;
        ConnState m_siConnState;
        int m_siExceptionErroCode;
        String m_siExceptionMessage;
        boolean m_Spdy;
        int m_siConnectReferCount;
        int m_siGetResponseCodeReferCount;
        int m_siGetFirstDataReferCount;
        int m_siGetDataReferCount;
        /**
         * The zero-based attempt index set by syncConnect before each dataConnect.
         */
        int m_siIsRetry;
        long m_siWholeTime;
        int m_siWholeProcessReferCount;
        int m_siDNSReferCount;
        int m_siDNSThreadTag;
        int m_siIsDNSCached;
        String m_host;
        String m_api;
        /**
         * Reported as "version=3" so that receivers can tell the layout of the report.
         */
        private static final int VERSION = 3;

        public SingleConnStat() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            m_siIsDNSTimeout = 0;
            m_siDNSTime = 0;
            m_siConTime = 0;
            m_siFirstData = 0;
            m_siRoundTime = 0;
            m_siTotalSize = 0;
            m_siTotalCost = 0;
            m_siServerHandleTime = 0;
            m_siPostBodyTime = 0;
            m_siConnState = ConnState.START;
            m_siExceptionErroCode = 0;
            m_siExceptionMessage = "none";
            m_siConnectReferCount = 0;
            m_siGetResponseCodeReferCount = 0;
            m_siGetFirstDataReferCount = 0;
            m_siGetDataReferCount = 0;
            m_siIsRetry = 0;
            m_siWholeTime = 0;
            m_siWholeProcessReferCount = 0;
            m_siDNSReferCount = 0;
            m_siDNSThreadTag = 0;
            m_siIsDNSCached = 0;
            m_host = "";
            m_api = "";
        }

        /**
         * Copies every counter and time from the given snapshot. m_api stays empty and m_Spdy
         * stays false, because neither is copied.
         */
        public SingleConnStat(SingleConnStat ssCS) {
            m_siIsDNSTimeout = 0;
            m_siDNSTime = 0;
            m_siConTime = 0;
            m_siFirstData = 0;
            m_siRoundTime = 0;
            m_siTotalSize = 0;
            m_siTotalCost = 0;
            m_siServerHandleTime = 0;
            m_siPostBodyTime = 0;
            m_siConnState = ConnState.START;
            m_siExceptionErroCode = 0;
            m_siExceptionMessage = "none";
            m_siConnectReferCount = 0;
            m_siGetResponseCodeReferCount = 0;
            m_siGetFirstDataReferCount = 0;
            m_siGetDataReferCount = 0;
            m_siIsRetry = 0;
            m_siWholeTime = 0;
            m_siWholeProcessReferCount = 0;
            m_siDNSReferCount = 0;
            m_siDNSThreadTag = 0;
            m_siIsDNSCached = 0;
            m_host = "";
            m_api = "";

            m_siIsDNSTimeout = ssCS.m_siIsDNSTimeout;
            m_siDNSTime = ssCS.m_siDNSTime;
            m_siConTime = ssCS.m_siConTime;
            m_siFirstData = ssCS.m_siFirstData;
            m_siRoundTime = ssCS.m_siRoundTime;
            m_siTotalSize = ssCS.m_siTotalSize;
            m_siTotalCost = ssCS.m_siTotalCost;
            m_siServerHandleTime = ssCS.m_siServerHandleTime;
            m_siPostBodyTime = ssCS.m_siPostBodyTime;
            m_siConnState = ssCS.m_siConnState;
            m_siExceptionErroCode = ssCS.m_siExceptionErroCode;
            m_siExceptionMessage = ssCS.m_siExceptionMessage;
            m_siConnectReferCount = ssCS.m_siConnectReferCount;
            m_siGetResponseCodeReferCount = ssCS.m_siGetResponseCodeReferCount;
            m_siGetFirstDataReferCount = ssCS.m_siGetFirstDataReferCount;
            m_siGetDataReferCount = ssCS.m_siGetDataReferCount;
            m_siIsRetry = ssCS.m_siIsRetry;
            m_siWholeTime = ssCS.m_siWholeTime;
            m_siWholeProcessReferCount = ssCS.m_siWholeProcessReferCount;
            m_siDNSReferCount = ssCS.m_siDNSReferCount;
            m_siDNSThreadTag = ssCS.m_siDNSThreadTag;
            m_siIsDNSCached = ssCS.m_siIsDNSCached;
            m_host = ssCS.m_host;
        }

        void setSpdy(boolean Spdy){
            this.m_Spdy = Spdy;
        }

        /**
         * m_api and m_Spdy are left as they are. dataConnect's finally block sets both again
         * before every report.
         */
        public void reset() {
            m_siIsDNSTimeout = 0;
            m_siDNSTime = 0;
            m_siConTime = 0;
            m_siFirstData = 0;
            m_siRoundTime = 0;
            m_siTotalSize = 0;
            m_siTotalCost = 0;
            m_siServerHandleTime = 0;
            m_siPostBodyTime = 0;
            m_siConnState = ConnState.START;
            m_siExceptionErroCode = 0;
            m_siExceptionMessage = "none";
            m_siConnectReferCount = 0;
            m_siGetResponseCodeReferCount = 0;
            m_siGetFirstDataReferCount = 0;
            m_siGetDataReferCount = 0;
            m_siIsRetry = 0;
            m_siWholeTime = 0;
            m_siWholeProcessReferCount = 0;
            m_siDNSReferCount = 0;
            m_siDNSThreadTag = 0;
            m_siIsDNSCached = 0;
            m_host = "";
        }

        /**
         * Half of the round time that the server did not spend handling. For example, a round time
         * of 300 ms and a server time of 100 ms gives (300-100)/2 = 100 ms, and 201 ms rounds down
         * to 100. When the server time is equal to or greater than the round time, the result is
         * 0.
         */
        long getOneWayTime() {
            long oneWayTime = 0;
            long totalTime = m_siRoundTime - m_siServerHandleTime;
            if (totalTime > 0) {
                oneWayTime = totalTime / 2;
            }
            return oneWayTime;
        }

        String isDNSTimeout() {
            return "isDNSTimeout=" + m_siIsDNSTimeout;
        }

        String postBodyTime() {
            return "postBodyTime=" + m_siPostBodyTime;
        }

        String firstDataTime() {
            return "firstData=" + m_siFirstData;
        }

        String roundTime() {
            return "roundTime=" + m_siRoundTime;
        }

        String totalSize() {
            return "totalSize=" + m_siTotalSize;
        }

        String totalCost() {
            return "totalCost=" + m_siTotalCost;
        }

        String serverHandleTime() {
            return "serverHandleTime=" + m_siServerHandleTime;
        }

        /**
         * Bytes per millisecond, using integer division. For example, 50000 bytes over 200 ms
         * gives 250. A cost of 0 yields 0 rather than a division by zero.
         */
        String dataSpeed() {
            long divideValue = 0;
            if (m_siTotalCost > 0) {
                divideValue = m_siTotalSize / m_siTotalCost;
            }
            return "dataSpeed=" + divideValue;
        }

        String connState() {
            return "connState=" + m_siConnState;
        }

        String exceptionCode() {
            return "ExceptionErroCode=" + m_siExceptionErroCode;
        }

        String exceptionMsg() {
            return "ExceptionMessage=" + m_siExceptionMessage;
        }

        String connReferCount() {
            return "connectReferCount=" + m_siConnectReferCount;
        }

        String responseCodeReferCount() {
            return "responseCodeReferCount=" + m_siGetResponseCodeReferCount;
        }

        String firstDataReferCount() {
            return "firstDataReferCount=" + m_siGetFirstDataReferCount;
        }

        String dataReferCount() {
            return "dataReferCount=" + m_siGetDataReferCount;
        }

        String isRetry() {
            return "retry=" + m_siIsRetry;
        }

        String wholeTime() {
            return "wholeTime=" + m_siWholeTime;
        }

        String wholeProcessReferCount() {
            return "wholeProcessReferCount=" + m_siWholeProcessReferCount;
        }

        String dnsReferCount() {
            return "DNSReferCount=" + m_siDNSReferCount;
        }

        String dnsThreadTag() {
            return "DNSThreadTag=" + m_siDNSThreadTag;
        }

        String isDNSCached() {
            return "isDNSCached=" + m_siIsDNSCached;
        }

        String host() {return "host=" + m_host;}

        String version() {return "version=" + VERSION;}

        String api() {
            return "api=" + m_api;
        }

        String spdy() {return m_Spdy?"spdy=1":"spdy=0";}

        /**
         * Joins every metric into one comma-separated "name=value" line for the log. The
         * separators mix ", " and ",", DNSTime is written raw, and the spdy flag comes last with
         * no trailing comma.
         */
        String report() {
            StringBuffer sb = new StringBuffer();
            String isDNSTimeout = isDNSTimeout() + ", ";
            String DNSTime = "DNSTime=" + m_siDNSTime + ", ";
            String conTime = "conTime=" + m_siConTime + ", ";
            String postBodyTime = postBodyTime() + ", ";
            String firstData = firstDataTime() + ", ";
            String roudTime = roundTime() + ",";
            String totalSize = totalSize() + ", ";
            String totalCost = totalCost() + ", ";
            String serverHandleTime = serverHandleTime() + ",";
            String oneWayTime = "oneWayTime=" + getOneWayTime() + ",";
            String dataSpeed = dataSpeed() + ",";
            String connState = connState() + ",";
            String ExceptionErroCode = exceptionCode() + ",";
            String ExceptionMessage = exceptionMsg() + ",";
            String connReferCount = connReferCount() + ",";
            String getResponseCodeReferCount = responseCodeReferCount() + ",";
            String getFirstDataReferCount = firstDataReferCount() + ",";
            String getDataReferCount = dataReferCount() + ",";
            String isRetry = isRetry() + ",";
            String wholeTime = wholeTime() + ",";
            String wholeProcessReferCount = wholeProcessReferCount() + ",";
            String DNSReferCount = dnsReferCount() + ",";
            String DNSThreadTag = dnsThreadTag() + ",";
            String isDNSCached = isDNSCached() + ",";
            String host = host() + ",";
            String version = version() + ",";
            String api = api() + ",";

            sb.append(isDNSTimeout);
            sb.append(DNSTime);
            sb.append(conTime);
            sb.append(postBodyTime);
            sb.append(firstData);
            sb.append(roudTime);
            sb.append(totalSize);
            sb.append(totalCost);
            sb.append(serverHandleTime);

            sb.append(oneWayTime);
            sb.append(dataSpeed);

            sb.append(connState);
            sb.append(ExceptionErroCode);
            sb.append(ExceptionMessage);
            sb.append(connReferCount);
            sb.append(getResponseCodeReferCount);
            sb.append(getFirstDataReferCount);
            sb.append(getDataReferCount);
            sb.append(isRetry);
            sb.append(wholeTime);
            sb.append(wholeProcessReferCount);
            sb.append(DNSReferCount);
            sb.append(DNSThreadTag);
            sb.append(isDNSCached);
            sb.append(host);
            sb.append(version);
            sb.append(api);
            sb.append(spdy());

            return sb.toString();
        }
    }

    /**
     * Aggregate counters across many connections. report produces
     * "times,fails,avgConTime,avgFirstData,speed".
     */
    class ConnStat {
        long m_times;
        long m_failtimes;
        long m_conTime;
        long m_firstData;
        long m_totalSize;
        long m_totalCost;
        ConnStat() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            m_times = 0;
            m_failtimes = 0;
            m_conTime = 0;
            m_firstData = 0;
            m_totalSize = 0;
            m_totalCost = 0;
        }

        void reset() {
            m_times = 0;
            m_failtimes = 0;
            m_conTime = 0;
            m_firstData = 0;
            m_totalSize = 0;
            m_totalCost = 0;
        }
        /**
         * The averages use integer division. For example, 4 runs with 400 ms of connect time and
         * 800 ms of first-data time give "4,0,100,200,"; 10000 bytes over 50 ms then appends
         * "200". Zero runs or zero cost write 0 instead of dividing, and any exception during
         * logging leaves the partly built string as the result.
         */
        String report() {
            String report = "";
            report += m_times + ",";
            report += m_failtimes + ",";
            try {
                if (m_times > 0) {
                    report += m_conTime / m_times + ",";
                    report += m_firstData / m_times;
                }
                else {
                    report += "0,0";
                }

                report += ",";
                if (m_totalCost > 0) {
                    report += m_totalSize / m_totalCost;

                }
                else {
                    report += "0";
                }

                TaoLog.Logi("TaoSdk.ImgPool", "report:" + report);

            } catch (Exception e) {
            }
            return report;
        }
    }

    /**
     * Tracks the call count, total cost and average time for API requests, and keeps at most
     * MAX_SIZE of the slowest API names with their times.
     */
    class APIStat {
        long m_times;
        long m_totalCost;
        long m_average_value;
        static final int MAX_SIZE = 10;
        List<API> topApis;

        APIStat() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            m_times = 0;
            m_totalCost = 0;
            m_average_value = 0;
            topApis = new ArrayList<API>();
        }


        /**
         * A time of 0 is never kept. While the list has fewer than 10 entries, any non-zero time
         * qualifies. Once it is full, the loop returns true as soon as it finds an entry with a
         * smaller time, which amounts to the time being above the smallest stored time. For
         * example, with a minimum of 50, a time of 60 qualifies, while 50 and 40 do not.
         */
        Boolean isTop(long time){
            if(time == 0){
                return false;
            }

            if(topApis.size() >= MAX_SIZE) {
                long min = 0;
                for (API t : topApis) {
                    if(min == 0){
                        min = t.time;
                        continue;
                    }
                    min = min > t.time ? t.time : min;
                }

                for(API t : topApis){
                    if(time > t.time){
                        return true;
                    }
                    else if(time == t.time){
                        if(t.time > min) return true;
                        if(topApis.size() < MAX_SIZE) return true;
                    }
                }
                return false;
            }

            return true;
        }

        /**
         * Below 10 entries, a new pair is appended. At 10, the first entry holding the smallest
         * time is overwritten in place, so list order does not reflect speed. For example, with
         * stored times including two 50s, the earlier 50 is replaced.
         */
        void add(String name, long time){
            int size = topApis.size();
            if(size < MAX_SIZE){
                API t = new API();
                t.name = name;
                t.time = time;
                topApis.add(t);
            }
            else if(size == MAX_SIZE){
                // replace the entry with the smallest time
                long min = 0;
                int index = 0;
                for(int i = 0; i < size; i++){
                    API t = topApis.get(i);
                    if(min == 0){
                        min = t.time;
                        index = i;
                        continue;
                    }
                    if(min > t.time){
                        min = t.time;
                        index = i;
                    }
                }

                API t = topApis.get(index);
                t.name = name;
                t.time = time;
            }
        }

        /**
         * Clears the average and the slow-API list, but keeps m_times and m_totalCost. The next
         * logTopAPI therefore recomputes the average from the old totals.
         */
        void reset(){
            m_average_value = 0;
            topApis.clear();
        }
        /**
         * Produces the average followed by each "name_time" pair. For example, an average of 120
         * and two entries give "120,a.b_300,c.d_250".
         */
        String report(){
            StringBuffer sb = new StringBuffer();
            sb.append(String.valueOf(m_average_value) + ",");
            int size = topApis.size();
            for(int i = 0; i < size; i++){
                API t = topApis.get(i);
                sb.append(t.name + "_" + String.valueOf(t.time));
                if(i != size - 1) sb.append(",");
            }

            return sb.toString();
        }
    }

    /**
     * One slow-API entry: the name taken from the URL and the elapsed time.
     */
    class API{
        String name;
        long time;

        API() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    /**
     * Performs one request attempt. It picks the target URL (DnsChecker rewrite, HTTP-DNS IP or
     * the original), opens SPDY, HTTPS or plain HTTP, sets headers, connects, and writes the POST
     * body if there is one. It then handles the status code and reads the body. Failures come out
     * as the inner exception types, or as result codes such as 404, -2006 and -2007. The finally
     * block always releases the counters, records and samples statistics, closes the streams and
     * disconnects.
     */
    @SuppressLint("NewApi")
    private ApiResult dataConnect() throws ApiNetWorkErrorException, ApiOverFlowException
            , RedirectException, ApiNetWorkTimeoutException, ApiNetWorkSpdyException {
        // The outer try rethrows any Throwable unchanged through rethrow$, so checked exceptions
        // from the body leave the method exactly as thrown.
        try {
        TaoLog.Logi("TAG", "dataConnect");
        ApiResult r = null;
        String orgString = fullUrl;
        // Start time for the elapsed milliseconds passed to the status listener's onFinish.
        requestStartTimestamp = System.currentTimeMillis();
        TaoLog.Logi("TaoSdk.ApiRequest", "ApiConnector:" + orgString);

        boolean isHttps = false;
        // Compares the first five characters case-insensitively; syncConnect has already ensured
        // the URL is longer than five characters.
        if ("https".compareToIgnoreCase(orgString.substring(0, 5)) == 0) {
            isHttps = true;
        }

        HttpURLConnection connection = null;
        isSpdy = false;
        spdyIP = "";
        String host = "";
        // One value serves as both the connect timeout and the read timeout, and it is also
        // carried in every exception raised here.
        int timeout = ApiRequestMgr.getInstance().getTimeout();

        // These hold whichever phase counters are currently incremented. The finally block
        // decrements the non-null ones, so an exception in mid-phase still releases its count.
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

        // Records whether NetSpeedStat.onConnStart was called, so that onConnEnd in the finally
        // block is called only to pair with it.
        boolean statrConn = false;
        // 1 when the request went over SPDY and 0 otherwise, as passed to NetSpeedStat.
        int connType = 0;
        long connStartTime = System.currentTimeMillis();

        // Set when the host of the global base URL contains the request host. A local API skips
        // HTTP-DNS, the X-MI header and NetSpeedStat timing.
        boolean isLocalAPI = false;
        long whole_process_start = 0;
        AtomicInteger wholeProcessMember = null;
        HttpDnsResult httpDnsResult = null;

        // backupUrlHost and replaced record that DnsChecker substituted the URL, so that a later
        // timeout can be reported against the substitute host.
        String backupUrlHost = null;
        boolean replaced = false;

        try {
            // The whole-process counter is raised first and lowered only in the finally block, so
            // it covers the entire attempt.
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

            // A malformed URL throws MalformedURLException, which the generic catch turns into
            // ApiNetWorkErrorException, so it is not retried.
            URL url = new URL(orgString);


            host = url.getHost();

            if (host == null) {
                throw new ApiNetWorkErrorException("host is null", timeout);
            }
            whole_process_start = System.nanoTime();
            // The check is a substring test on host names. For example, a base host
            // "api.example.com" contains "example.com", so a request to "example.com" counts as
            // local.
            URI u = URI.create(SDKConfig.getInstance().getGlobalBaseUrl());
            String localApiHost = u.getHost();
            if (localApiHost.contains(host)) {
                isLocalAPI = true;
            }

            // DnsChecker可能会替换请求的域名
            URL clientURL = DnsChecker.checkUrl(url);

            // The comparison is by reference: the URL counts as replaced only when DnsChecker
            // returned a different URL object.
            if (clientURL != url) {
                replaced = true;
            }

            // For plain HTTP only, and only when statistics are enabled, the host name can be
            // swapped for the HTTP-DNS IP. This requires an IP longer than one character, no
            // system proxy host and no skip flag. The Host header set later still carries the
            // original name.
            URL dnsURL = url;
            if (!isHttps) {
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
                        // The DNS phase count is snapshotted only when no HTTP-DNS IP was found
                        // and no proxy is in use.
                        m_singleConnStat.m_siDNSReferCount = dns_reference_count.get();
                    }
                    if (!apiProperty.isbSkipDnsResolve() && (localDNS.length() > 1 && TextUtils.isEmpty(pHost))) {
                        dnsURL = new URL(url.getProtocol(), localDNS, url.getPort(), url.getFile());
                    }
                }
            }

            _connState = ConnState.DNS;

            // A DnsChecker substitution takes precedence over the HTTP-DNS URL. Otherwise the
            // request goes to dnsURL, which is either the original URL or its IP form.
            if (replaced) {
                backupUrlHost = clientURL.getHost();
                TBS.Ext.commitEvent(29011, (String) null + "," + clientURL.getHost());
            } else {
                clientURL = dnsURL;
            }

            connStartTime = System.currentTimeMillis();
            boolean spdy_start = false;
            if (!isHttps) {
                // Connection type 1 tries SPDY. It needs an HTTP-DNS result marked as supporting
                // SPDY, an IP that NetSpeedStat has not downgraded, and an IP longer than one
                // character. If any check fails, connection stays null and the plain HTTP fallback
                // below opens the request instead.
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
                // Builds a TLS context. A custom trust manager is installed only on SDK levels
                // above 8, and only when X509TrustManagerStrategy supplies one. A null array makes
                // SSLContext.init use the platform's default trust managers.
                SSLSocketFactory factory = null;
                boolean hasSSLSocketFactory = false;
                try {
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
                // With an HTTPS proxy configured, the base factory is wrapped in a tunnelling
                // factory that first opens a tunnel through the proxy with the user agent.
                HttpHost proxyHost = NetWork.getHttpsProxyInfo(SDKConfig.getInstance().getGlobalContext());
                SSLTunnelSocketFactory tunnelFactory = null;
                if (proxyHost != null) {
                    tunnelFactory = new SSLTunnelSocketFactory(proxyHost.getHostName(), proxyHost.getPort(), factory, userAgent);
                }
                // HTTPS always uses clientURL, which is either the original URL or DnsChecker's
                // URL; HTTP-DNS IPs are not used for HTTPS.
                httpsConn = (HttpsURLConnection) clientURL.openConnection();
                if (tunnelFactory != null) {
                    httpsConn.setSSLSocketFactory(tunnelFactory);
                } else {
                    httpsConn.setSSLSocketFactory(factory);
                }
                connection = httpsConn;
                httpsConn.setRequestProperty("Connection", "Keep-Alive");
            }

            // The SPDY path starts NetSpeedStat timing here. reportSdpy is static, so the SPDY
            // event is committed once per process, for the first SPDY connection only.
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

            // Fallback when the SPDY path did not open anything. It opens plain HTTP to clientURL
            // and tells the manager that SPDY mode is off.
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
            // Redirects are handled by hand further down, so that the redirect limit, the redirect
            // handler and cookie storage apply to each hop.
            connection.setInstanceFollowRedirects(false);

            String hostWithPort = null;
            if (clientURL.getPort() != -1) {
                hostWithPort = host + ":" + clientURL.getPort();
            } else {
                hostWithPort = host;
            }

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
            // gzip is accepted, and the body is unwrapped below only when Content-Encoding is
            // exactly "gzip".
            connection.setRequestProperty("Accept-Encoding", "gzip");

            boolean range = false;

            // Resumes a download. For example, m_startPos 1000 sends "bytes=1000-", and the range
            // flag makes the Content-Range header get logged later.
            if (apiProperty.m_startPos > 0) {
                connection.setRequestProperty("Range",
                        "bytes=" + apiProperty.m_startPos + "-");
                range = true;
            }

            if (!isLocalAPI) {
                connection.setRequestProperty("X-MI", ApiRequestMgr.getInstance().getXMIInfo());
            }

            // Caller headers are applied last, and setRequestProperty replaces earlier values, so
            // any of them can override a header set above.
            if (apiProperty.getInputConnectionHeader() != null) {
                Iterator<Entry<String, String>> it = apiProperty.
                        getInputConnectionHeader().entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it
                            .next();
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
                TaoLog.Logi("request head", "" + connection.getRequestProperties());
            }

            // The last cancellation check before network I/O; a cancel that arrives after this
            // point is seen only by the read loop.
            if(cancelled) {
                r  = ApiResult.Cancelled; 
                return r;
            }

            // Policy 2 turns HTTP caching off. Every other policy turns it on, and policies 1 and
            // 4 also add their marker request headers.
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

            // For POST, connection time covers only connect(). The time to write the body is
            // measured separately as m_siPostBodyTime.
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
                // Decrementing and then nulling the reference keeps the finally block from
                // decrementing the same counter a second time.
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
            // A return value of -1 means the reply was not valid HTTP. It is raised as a timeout,
            // so syncConnect will retry it.
            responseCode = connection.getResponseCode();
            if (responseCode == -1) {
                throw new ApiNetWorkTimeoutException("response code -1", timeout, isHttps);
            }

            //统计请求发送到收到对应服务器第一个字节的时间（http/https）
            if (m_singleConnStat != null) {
                // Time from the end of connect, or of the body write, until the status line
                // arrived.
                m_singleConnStat.m_siRoundTime = (System.nanoTime() - t2) / 1000000;
            }

            if (responseCode == 500) {
                TBS.Ext.commitEvent(29016,"");
            }

            reContMember.decrementAndGet();
            reContMember = null;
            _connState = ConnState.RESPONED;
            TaoLog.Logi("TaoSdk.ApiRequest", "ApiRequest responseCode:" + responseCode
                    + " for url:" + orgString);
            TBS.Ext.commitEvent(30001,111, "ApiRequest responseCode:" + responseCode
                            + " for url:" + orgString);
            // The division leaves whole seconds, so any wait shorter than one second is reported
            // as 0.
            ApiRequestMgr.getInstance().onConnectSucc((System.nanoTime() - t2) / 1000000000);
            // 416 and 403 return before cookies are stored or any headers are read.
            if (416 == responseCode) {
                r = new ApiResult(416, "bad range", null);
                return r;
            } else if (403 == responseCode) {
                r = new ApiResult(403, "forbiden", null);
                return r;
            }

            CookieMgr.storeCookies(new String(fullUrl), connection
                    .getHeaderFields());
            // Covers 3xx responses other than 304. With auto-redirect off, or with no Location
            // header, execution falls through and the redirect response is read like any other
            // body.
            if (responseCode >= 300 && responseCode < 400 && responseCode != 304) {
                // 重定向逻辑
                if (!apiProperty.m_redirectAuto) {
                    // 不自动重定向
                } else {
                    if (redirectTime > MAX_REDIRECT_TIME) {
                        throw (new RedirectException(responseCode + ":" + redirectTime
                                + ":" + fullUrl));
                    }
                    redirectTime++;
                    String newUrlString = connection
                            .getHeaderField("location");
                    if (newUrlString != null) {
                        if (!newUrlString.toLowerCase().startsWith("http")) {
                            // 绝对路径的处理
                            newUrlString = new URL(url, newUrlString).toString();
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
                        // The nested call is a complete attempt with its own counters, statistics
                        // and finally block. This frame's finally block still runs after it
                        // returns.
                        r = dataConnect();
                        return r;
                    }

                }
            } else if (responseCode >= 410 && responseCode <= 419) {
                // Here the relative Location is resolved against clientURL, which may carry an IP
                // host, and the response is returned without reading a body.
                String newUrlString = connection.getHeaderField("location");
                if (newUrlString != null
                        && !newUrlString.toLowerCase().startsWith("http")) {
                    // 绝对路径的处理
                    newUrlString = new URL(clientURL, newUrlString).toString();
                }
                // An x-info header becomes the result's description, and the resolved Location is
                // stored as its error data.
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

            // Index 0 is the status line, whose key is null, so it is skipped. The loop ends at
            // the next null key. For example, with keys null, "Content-Type", "Location", indexes
            // 1 and 2 are read and index 3 stops the loop. Keys are stored lowercased, so a
            // repeated header keeps the last value written.
            Map<String, String> map = new HashMap<String, String>();
            int i = 0;
            while (true) {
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
                String value = connection.getHeaderField(key);
                // 重定向locaiton的处理
                if ("location".equalsIgnoreCase(key)) {
                    // Location values in the header map are also made absolute against the
                    // original URL.
                    if (!value.toLowerCase().startsWith("http")) {
                        // 绝对路径的处理
                        value = new URL(url, value).toString();
                    }
                }
                // The command header value is handed to XcmdEventMgr as it is read.
                if (key.equalsIgnoreCase("MTOP-X-Command")) { // mtop_x_command相应的处理
                    XcmdEventMgr.getInstance().onEvent(value);
                }
                map.put(key.toLowerCase(), value);
            }

            // The server's handling time comes from x-server-rt. A missing or non-numeric value is
            // recorded as 0.
            if(m_singleConnStat != null){
                String rtTimesString = connection.getHeaderField("x-server-rt");
                if(rtTimesString == null) {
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
            // An "async" header set to true means the server will answer later. The estimate
            // defaults to 3 and is overridden by the "timeout" header, falling back to 3 if that
            // is not a number. The estimate goes to apiProperty's estimator and to any
            // IEstimateFinishTime listeners registered under taskId, and the result carries code
            // -8 with no body read.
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
            // Three lengths are taken from the headers. contentLength is parsed strictly, so a
            // non-numeric Content-Length throws into the generic catch. contentLength2 is parsed
            // leniently and stays 0 on failure. mreslength comes from Mres-length.
            int contentLength = 0;
            int mreslength=0;
            int contentLength2=0;
            String lengthField = connection.getHeaderField("content-length");
            if(lengthField!=null){
               try
               {contentLength2 = Integer.valueOf(lengthField);}catch (Exception localException){}
            }
            if (lengthField != null) {
                contentLength = Integer.parseInt(lengthField);
                // For example, with m_downMaxSize set to 1048576, a Content-Length of 2000000
                // throws before reading, and syncConnect maps it to -6.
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
            // The first-data counter and the data counter are both raised before the stream is
            // opened. readResponseContent lowers them as the first chunk arrives and when the read
            // completes.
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
            // HttpURLConnection throws FileNotFoundException here for error statuses, and the
            // catch below turns that into a 404 result.
            fis = connection.getInputStream();
            String cm = connection.getContentEncoding();
            // For gzip, the raw stream is wrapped in CounterInputStream before decompression. Its
            // count of compressed bytes later replaces the decoded size reported to onFinish.
            if (cm == null) {
                fo = new DataInputStream(fis);
            } else {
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
                // The arguments map positionally: Content-Length goes in as maxMareLen,
                // Mres-length as maxStoreLen, the lenient Content-Length as msgLength, the
                // first-data counter as latch, t4 as beginTime, the URL as logInfo, t1 as
                // contentLength, and the data counter as connFlag.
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
            // A socket timeout is reported against the HTTP-DNS IP when one was used, and the
            // status label records which DNS path led here. It is rethrown as a timeout so that
            // syncConnect retries.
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
            // When DnsChecker had substituted the host, the timeout is also reported against that
            // substitute host.
            if (replaced) {
            	TBS.Ext.commitEvent(29012, (String) null + "," + backupUrlHost + "," + e.getCause());
            }
            throw e;
        }catch (FileNotFoundException e) {
            // A missing resource is returned as a 404 result carrying the exception message. It is
            // returned rather than thrown, so it is not retried.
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
            // The cause is rethrown so that it can be matched by type. An expired or not-yet-valid
            // certificate yields -2007. A general CertificateException also yields -2007 when its
            // message mentions both "current time" and "validation time". Any other cause falls
            // through to the -2006 result below.
            if (e.getCause() != null) {
                try {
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
            // A truncated stream is treated as a timeout, so syncConnect retries it.
            throw new ApiNetWorkTimeoutException("EOFException", timeout, isHttps);
        } catch (SpduConnectionFailed e) {
            // A SPDY connection failure clears any response headers already saved and becomes
            // ApiNetWorkSpdyException. syncConnect maps that to -9 without retrying.
            TaoLog.Logw("httpMonitorWarning", "SPDY SpduConnectionFailed!"+e.getMessage());
            TBS.Ext.commitEvent(30001,111, "SPDY SpduConnectionFailed!"+ e.getMessage() + " for url:" + orgString);
            if(m_singleConnStat != null){
                m_singleConnStat.m_siExceptionErroCode = SDKConstants.CODE_OTHER_EXCEPTION;
                m_singleConnStat.m_siExceptionMessage = responseCode+":"+e.getMessage();
            }
            ApiRequestMgr.getInstance().onTimeout();
            if (apiProperty.getOutputConnectionHeader() != null) {
                apiProperty.getOutputConnectionHeader().clear();
            }
            throw (new ApiNetWorkSpdyException("host:" + host + ",e=" + e.getMessage(), timeout));
        } catch (Exception e) {
            // Every remaining exception becomes ApiNetWorkErrorException, including number parse
            // errors and malformed URLs, and syncConnect does not retry it.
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
            // Releases any phase counter that an exception left raised; references already nulled
            // after a normal decrement are skipped.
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
                // Records the phase reached and the whole attempt's time just before the sampled
                // report is made.
                m_singleConnStat.m_siConnState = _connState;
                final long whole_process_final = System.nanoTime();
                m_singleConnStat.m_siWholeTime = (whole_process_final - whole_process_start) / 1000000;
                m_singleConnStat.m_api = getApiFromUrl(orgString);
            }
            int len = 0;
            if(m_singleConnStat != null) {
                // The byte count is read before reportSingleConnStat resets the statistics, which
                // is why this ordering matters. For gzip, the compressed count from gzipRawStream
                // replaces it.
                len = (int) m_singleConnStat.m_siTotalSize;
                m_singleConnStat.setSpdy(isSpdy);
                reportSingleConnStat();
                if (m_stautsListener != null) {
                    if (gzipRawStream != null) {
                        len = gzipRawStream.m_count;
                        TaoLog.Logi("Taobao","***gzip len:"+len);
                    }

                    m_stautsListener.onFinish(responseCode,len,(System.currentTimeMillis() - requestStartTimestamp),orgString);
                }

            }

            // Each stream is closed separately, so a failure closing one does not stop the rest
            // from being closed.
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


            // The caller's output stream is closed and cleared after every attempt, so a caller
            // that writes to its own stream must supply a new one for each request.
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

            // onConnEnd pairs with an earlier onConnStart. r is still null when the attempt ended
            // by throwing, because r is assigned only on the return paths.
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

	

	/**
	 * Returns the "api" query parameter. Failing that, it joins the "api" fields of the JSON array
	 * in "apis" with "-": for example, [{"api":"a.b"},{"api":"c.d"}] gives "a.b-c.d". Items read
	 * before a JSON error are kept. A null URL, or one with no match, yields null.
	 */
	private String getApiFromUrl(String url){
		
		String apiName = null;
		if(null != url)
		{
			 apiName = Uri.parse(url).getQueryParameter("api");
			 if (apiName == null) {
				 String apisContent =  Uri.parse(url).getQueryParameter("apis");
				 StringBuilder tmpods = new StringBuilder();
				 if (apisContent != null) {
				 	try {
				 		JSONArray jsonApis = new JSONArray(apisContent);
				 		for (int i = 0; i < jsonApis.length(); i++) {
				 			JSONObject item = jsonApis.getJSONObject(i);
				 			if (item.has("api"))
				 				tmpods.append("-").append(item.getString("api"));
				 		}
				 	} catch (JSONException e) {
				 		//ignore
				 	}
				 	if (tmpods.length() > 1) {
				 		apiName = tmpods.toString().substring(1);
				 	}
				 }
				
			}
		}
		return apiName;
	}//256k
	
	
	/**
	 * Copies the body in 2 KB reads. The bytes go either to apiProperty.m_outStream or to a pooled
	 * buffer, and the method reports progress, first-data time, total size and cost. It returns
	 * the HTTP response code with the buffered bytes, which are truncated to maxStoreLen, or with
	 * null data when a caller stream was used.
	 */
	protected ApiResult readResponseContent(PoolingByteArrayOutputStreamExt bytepool,int maxMareLen,int maxStoreLen,int msgLength,DataInputStream in,AtomicInteger latch,long beginTime,String logInfo,long contentLength,AtomicInteger connFlag,int respcode) throws IOException
	{
		byte[] bytesBuffer = new byte[2 * 1024];
		OutputStream os = null;

		if (apiProperty.m_outStream != null) {
			// outstream should be get from extension
			os = apiProperty.m_outStream;
		} else {
			// The buffer size is the first positive value among maxStoreLen, msgLength and 2048,
			// rounded down to a multiple of 256 and then raised by 256. For example, 1000 gives
			// 768 + 256 = 1024, and 1024 gives 1280.
			int lenTmp = (maxStoreLen > 0 ? maxStoreLen : (msgLength > 0 ? msgLength : 2 * 1024));
			int bufferLen = (lenTmp / 256) * 256 + 256;

			bytepool = new PoolingByteArrayOutputStreamExt(sPool, bufferLen,
					maxStoreLen);
			os = bytepool;
		}
		
		int len;
		
		//支持断点续传
		int divided = maxMareLen / apiProperty.m_ProgressStep;
		// Progress is reported when readLen passes the next step boundary, and the boundary moves
		// by only one step per read. For example, with maxMareLen 10000 and m_ProgressStep 10, the
		// steps are 1000 bytes. A read that reaches 2048 reports once and sets the next boundary
		// at 2000, and the following read at 4096 reports again with the boundary moving to 3000.
		int unitStep = divided;
		// Both counters start at the resume offset, so progress for a ranged download counts the
		// bytes received earlier against a total of basePos + maxMareLen.
		int basePos = (int)apiProperty.m_startPos;
		int readLen = (int)apiProperty.m_startPos;
		
		if(m_dataListener != null){
			new StringBuilder().append( "before call onProgress"+ " startPos:"+(int)apiProperty.m_startPos ).append( " , len=" ).append( maxMareLen );
			m_dataListener.onProgress("下载中", (int)apiProperty.m_startPos , basePos+maxMareLen);
		}
		
		boolean first = true;
		while(true)	{
			len = in.read(bytesBuffer, 0, bytesBuffer.length);
			if (len == -1) {
				break;
			}
			
			
			// Counts decoded bytes, because the stream has already been unwrapped from gzip at
			// this point.
			if(m_singleConnStat != null)
				m_singleConnStat.m_siTotalSize += len;
			
			
			// On the first chunk, the first-data time is recorded and the first-data counter is
			// released once; the local latch is then nulled so it is not released again.
			if(first)
			{
				first = false;
				
				if(m_singleConnStat != null)
					m_singleConnStat.m_siFirstData = (System.nanoTime() - beginTime) / 1000000;
				
				if(latch != null)
					latch.decrementAndGet();
				latch = null;
				_connState = ConnState.FIRSTDATA_RECEIVED;
				_connState = ConnState.DATA_RECEVING;
			}
			
			// Writes the chunk. When the body goes to a caller stream, each 2 KB chunk is followed
			// by a 5 ms sleep, so a 1 MB body of 512 chunks spends at least about 2.5 s sleeping.
			try {
				os.write(bytesBuffer, 0, len);
				// 写入外部输出流时放慢写入速度
				if (apiProperty.m_outStream != null)
				{
					try {
						Thread.sleep(5);
					} catch (Exception ex) {
					}
				}
			} catch (IOException e) {
				// A failed write ends the read with result -7 and records the cost so far.
				e.printStackTrace();
				if(m_singleConnStat != null)
					m_singleConnStat.m_siTotalCost = (System.nanoTime() - beginTime) / 1000000;				
				return new ApiResult(-7);
			}
			readLen += len;

			if(m_dataListener != null && readLen > unitStep){
				new StringBuilder().append( "before call onProgress"+ " startPos:" ).append( readLen ).append( " , len=" ).append( maxMareLen );
				m_dataListener.onProgress("下载中", readLen , basePos+maxMareLen);
				unitStep += divided; //下一步位置
			}

			// Cancellation ends the read only when writing to a caller stream. A buffered read
			// continues until end of stream.
			if ( this.cancelled )
			{
				TaoLog.Logi("TaoSdk.ApiRequest", "!!!!canceled:" + logInfo +
						"  out:" + apiProperty.m_outStream);
					if (apiProperty.m_outStream != null)
					{
						if(m_singleConnStat != null)
							m_singleConnStat.m_siTotalCost = (System.nanoTime() - beginTime) / 1000000;
						connFlag.decrementAndGet();
						_connState = ConnState.DATA_CANCEL;
						return ApiResult.Cancelled;
					}
			}
		}
	
		byte[] sbToStr = null;
		// Keeps only the first maxStoreLen bytes when more arrived. For example, with Mres-length
		// 100 and 150 bytes read, the first 100 are kept and an event carrying the full content is
		// committed.
		if (apiProperty.m_outStream ==null) {
			sbToStr = bytepool.toByteArray();
			if (sbToStr != null) {
				int readSize = sbToStr.length;
				if (readSize > maxStoreLen && maxStoreLen > 0) {
					byte[] tmpTostr = null;
					try {
						tmpTostr = new byte[maxStoreLen];
						System.arraycopy(sbToStr, 0, tmpTostr, 0, maxStoreLen);
						TaoLog.Logw("pool", "warning array copy for MareLen :" + maxStoreLen);
						TBS.Ext.commitEvent(27011, "MareLen:" + maxStoreLen + ",DataLen:"
								+ readSize + "," + new String(sbToStr));
						sbToStr = tmpTostr;
					} catch (Exception e) {
						e.printStackTrace();
						TBS.Ext.commitEvent(27011, "MareLen2:" + maxStoreLen + ",DataLen:"
								+ readSize + "," + new String(sbToStr));
						sbToStr = tmpTostr;
					}
				}
			}			
		}
		if(m_singleConnStat != null)
			m_singleConnStat.m_siTotalCost = (System.nanoTime() - beginTime) / 1000000;
		// The data counter is released here on normal completion, and the result carries the HTTP
		// status passed in as respcode.
		connFlag.decrementAndGet();
		_connState = ConnState.FINISED;
		
		return new ApiResult(respcode,"success",sbToStr); 
	}
	
	
	/**
	 * read length-prefixed pieces until the stream ends, passing each piece to the big pipe listener
	 */
	protected ApiResult readResponseContentBigPipe(DataInputStream in) throws IOException{

		// The stream is a sequence of pieces, each made of a 4-byte big-endian length followed by
		// that many bytes. Each complete piece goes to m_bigPipeListener, and a non-success reply
		// from the listener is returned at once. Reading stops at end of stream or when the thread
		// is interrupted.
		ByteArrayOutputStream contentStream = new ByteArrayOutputStream();
		byte[] bytesBuffer = new byte[2 * 1024];
		int len;
		boolean isContentLength = false;
		int contentLength = -1;
		int offset = 0;
		byte[] content = new byte[4];
		int headerLen = 0;
		// Pieces and headers may span reads. For example, if a read returns 00 00 00 02 'a' 'b'
		// 00, the header gives length 2, 'ab' is delivered, and the last byte is kept as the first
		// of the next header, with headerLen 1 and offset reset to 0.
		while ((len = in.read(bytesBuffer, 0, bytesBuffer.length)) != -1 && !Thread.currentThread().isInterrupted()) {
			do {
				isContentLength = false;
				/** 获取内容长度 */
				if (contentLength < 0) {
					// Copies as many header bytes as this read holds. When fewer than 4 have been
					// gathered, the rest is awaited from the next read, with headerLen keeping the
					// count so far.
					int n = Math.min(4 - headerLen, len - offset);
					System.arraycopy(bytesBuffer, offset, content, headerLen, n);
					headerLen += n;
					offset += n;
					if (headerLen < 4) {
						offset = 0;
						break;
					}
					headerLen = 0;
					int nlen = (content[0] & 0xFF) << 24;
					nlen = nlen | ((content[1] & 0xFF) << 16);
					nlen = nlen | ((content[2] & 0xFF) << 8);
					contentLength = nlen | (content[3] & 0xFF);
					// A length with the top bit set is negative after assembly and aborts the read
					// with IOException.
					if (contentLength < 0) {
						throw new IOException("invalid content length: " + contentLength);
					}
				}
				
				// A zero-length piece is skipped. If it ended the buffer, the next read starts at
				// offset 0; otherwise the loop parses another header at once.
				if(contentLength==0){
					contentLength = -1;
					if(offset == len){
						offset = 0;
						break;
					}
					isContentLength = true;
					continue;
				}
				
				/** 读取数据 */
				if (contentLength <= len - offset) {
					// The whole remaining piece is in this buffer: it is delivered, the offset
					// advances past it, and the piece buffer is replaced by a fresh one.
					contentStream.write(bytesBuffer, offset, contentLength);						
					if(apiProperty.m_bigPipeListener != null){
						byte[] result = contentStream.toByteArray();
						
						/**回调方法*/
						ApiResult tmpResult = apiProperty.m_bigPipeListener.onApiReceived(result.length, result);
						if(tmpResult!= null && !tmpResult.isApiSuccess()){
							return tmpResult;
						}
					}
					
					//初始化所有参数
					offset = offset + contentLength;
					contentLength = -1;
					
					/** 清除数据缓存 */
					contentStream.close();
					contentStream = new ByteArrayOutputStream();
					if(offset == len ){
						offset = 0;
						break;
					}
					isContentLength = true;
					
				} else {				
					// Only part of the piece is here, so the available bytes are stored and the
					// remaining length is reduced by their count.
					contentStream.write(bytesBuffer, offset, len - offset);
					contentLength -= (len - offset);
					offset = 0;
				}
			} while (isContentLength);
		}
		
		// Whatever an unfinished piece had accumulated remains available in out.
		out = contentStream.toByteArray();
		new StringBuilder().append( "content: " ).append( (out == null ? "null" : new String( out )) );
		
	 		// Success is reported with code 200 and no data, since every piece was delivered
	 		// through the listener.
	 		ApiResult result = new ApiResult(200,"SUCCESS",null);
			
			result.errCode="SUCCESS";
			result.errDescription="SUCCESS";
			return result;
	}
	
	/**
	 * Returns the Content-Length header. A missing value, or one that does not fit an int, gives
	 * 0.
	 */
	protected long getContentLength(HttpURLConnection con){

		long contentLength = 0;
		
		String cl = con.getHeaderField("content-length");
		
		if(cl!=null){
			try{
				contentLength = Integer.valueOf(cl);
			}catch(Exception e){
				
			}
		}

		return contentLength;
	}
	

	
	
	  /** * 将长时间响应的请求保存起来 * 
	   * @param url 请求地址
	   *  * 
	   * @param spent 响应时间 */
	
	private void logTopAPI(String url,APIStat apiStat,long spent){
		
		// Updates the running totals and the average. For example, calls costing 100, 200 and 300
		// ms give an average of 600/3 = 200.
		apiStat.m_times ++;
		apiStat.m_totalCost += spent;
		new StringBuilder().append( "API总时长" ).append( apiStat.m_totalCost );
		apiStat.m_average_value = (apiStat.m_totalCost / apiStat.m_times);
		
		// A name is recorded only when "&api=" is followed by word characters, '+' or '.', and
		// then another '&'. For example, "...&api=a.b&v=1" yields "a.b", while "&api=a.b" at the
		// very end of the URL yields nothing. Each match is added with the same time.
		if(url.contains("&api=") && apiStat.isTop(spent)){
			String regEx = "&api=([\\w+\\.]*)&";  
			Matcher m = Pattern.compile(regEx).matcher(url);
			while(m.find()){
				apiStat.add(m.group(1), spent);
			}
		} else{
			new StringBuilder().append( "不属于TOP时长API " ).append( spent ).append( ", url " ).append( url );
		}
	}

	
	ApiProperty getApiProperty() {
		return apiProperty;
	}

	class NetworkFail extends Exception	{
		public NetworkFail(String error) {
			super(error);
		}
	}
	
	/**
	 * Rewrites the first match of the host pattern in the URL. Matcher.appendReplacement treats
	 * '$' and '\' in the replacement as special. Any null argument, or IS_REPLACE_HOST being off,
	 * returns the URL unchanged.
	 */
	protected String replaceHost(String host, String api, String domain) {
		if(IS_REPLACE_HOST) {
			if (host == null || api == null || domain == null) {
				return api;
			} else {
				Pattern p = Pattern.compile(host);
				Matcher m = p.matcher(api);
				StringBuffer sb = new StringBuffer();
				boolean result = m.find();
				// 只替换第一个匹配到的host
				if (result) {    
				    m.appendReplacement(sb, domain);    
				}
				// 最后调用appendTail()方法将最后一次匹配后的剩余字符串加到sb里；
				m.appendTail(sb);
				return sb.toString();
			}
		} else {
			return api;
		}
	}

    /** Throws t as it is: the checked exceptions of the body above pass out undeclared. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
