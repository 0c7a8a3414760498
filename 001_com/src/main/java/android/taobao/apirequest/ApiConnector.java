package android.taobao.apirequest;

import android.taobao.common.SDKConstants;
import android.taobao.util.NetWork;
import android.taobao.util.TaoLog;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;
import com.taobao.volley.toolbox.ByteArrayPool;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ApiConnector的功能:
 * 该类做的事情很简单,主要是将url连接成功,并记录数据下载速度,消耗时间
 * 
 */
public class ApiConnector {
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
    private static final int MAX_REDIRECT_TIME = 5;
    private boolean cancelled;

    byte[] out;

    boolean isSpdy= false;//是否是Spdy连接
    String spdyIP="";
    
    private static final String MRES_LENGTH = "Mres-length";

    /**
     * The handlers and the listener are static. One setting applies to every instance, and the
     * last call wins.
     */
    private static ConnRedirectHandler m_redirectHandler;
    private static HttpStatusCodeHandler unLockedRedirectUrlHandler;
    private static ApiConnectorStatusListener m_stautsListener;

    static long DNS_TIMEOUT_THRESHOLD = 6000;
    static int SAMPLE_FREQUENCY_NUM = 20;
    static Random M_RAN = new Random();
    static boolean IS_OPEN_KEEP_ALIVE = true;
    /**
     * The pool is sized 256 * 1024 = 262144 bytes and is shared by all connectors.
     */
    static ByteArrayPool sPool = new ByteArrayPool(256 * 1024);
    // 是否上报Spdy失败的数据
    static boolean reportSdpy = false;
    private SingleConnStat m_singleConnStat = null;

    static boolean IS_REPLACE_HOST = false;
    static String HOST_MATCHER_REGEX = "img2012\\.i0[1-4]\\.wimg\\.taobao\\.com|q\\.i0[1-4]\\.wimg\\.taobao\\.com|img0[1-4]\\.taobaocdn\\.com";
    static String HOST_REPLACEMENT = "gwl01.alicdn.com";

    private final String UA = "anclient";
    private String userAgent = UA;
    private String fullUrl;
    private ApiProperty apiProperty;

    // 当前重定向次数
    private int redirectTime = 0;

    // 各阶段并发引用计数
    static AtomicInteger connect_reference_count = new AtomicInteger(0);
    /**
     * These counters are static and shared by all instances, one per stage of a connection.
     */
    static AtomicInteger getreponsecode_reference_count = new AtomicInteger(0);
    static AtomicInteger getfirstdata_reference_count = new AtomicInteger(0);
    static AtomicInteger getdata_reference_count = new AtomicInteger(0);
    static AtomicInteger whole_process_reference_count = new AtomicInteger(0);
    static AtomicInteger dns_reference_count = new AtomicInteger(0);
    
    private static boolean disableCdnDNS = false;
    // 添加异步连接支持
    private long requestStartTimestamp = 0;
    private AsyncDataListener m_dataListener = null;
    private ConnState _connState = ConnState.START;

    enum ConnState {
        START, DNS, CONNECTING, CONNECTED, RESPONING, RESPONED, FIRSTDATA_RECEIVING, FIRSTDATA_RECEIVED, DATA_RECEVING, DATA_CANCEL, FINISED;

        ConnState() {
            // Boolean.FALSE unboxes to false, so this branch, like the same one in the
            // constructors below, never runs.
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    static void setRedirectHandler(ConnRedirectHandler redirectHandler) {
        m_redirectHandler = redirectHandler;
    }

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
        // Matching image hosts are rewritten once, here, so every attempt and every report uses
        // the replaced host.
        this.fullUrl = replaceHost(HOST_MATCHER_REGEX,url,HOST_REPLACEMENT);

        if (properties != null)
            apiProperty = properties;
        else
            apiProperty = new ApiProperty();

        if (IS_OPEN_KEEP_ALIVE) {
            // These properties are JVM-wide and affect every HttpURLConnection in the process, not
            // just this connector.
            System.setProperty("http.keepAlive", "true");
            System.setProperty("http.maxConnections", "10");
        } else {
            // http.maxConnections keeps whatever value an earlier call set.
            System.setProperty("http.keepAlive", "false");
        }
        m_singleConnStat = new SingleConnStat();
    }
    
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
    
    static void setStatusListener(ApiConnectorStatusListener stautsListener) {
        m_stautsListener = stautsListener;
    }

    public void reportSingleConnStat() {
        if (m_singleConnStat != null) {
            if (isSend(SAMPLE_FREQUENCY_NUM)) {
                TaoLog.Logi(HTTP_MONITOR_RESULT, m_singleConnStat.report());
                reportSingleStatToTBS(m_singleConnStat);
            }
            // The reset runs whether or not the sample was sent, so each report covers a single
            // connection.
            m_singleConnStat.reset();
        }
    }

    // 将一次的具体通信统计上报
    public static void reportSingleStatToTBS(SingleConnStat stat) {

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
        boolean ret = false;
        // Only the static SAMPLE_FREQUENCY_NUM is checked here, not the argument. Setting that
        // field to 0 turns sampling off for every caller.
        if (SAMPLE_FREQUENCY_NUM != 0) {
            // The Random is static and shared by all instances and threads, and it is reseeded
            // from the nanosecond clock on every call.
            M_RAN.setSeed(System.nanoTime());
            // nextInt throws IllegalArgumentException unless frequency is positive. A key of 0
            // comes up with chance 1/frequency, so a value of 20 sends about one connection in 20.
            int key = M_RAN.nextInt(frequency);
            if (key == 0) {
                ret = true;
            }
        }
        return ret;
    }

    public void cancel() {
        cancelled=true;
    }
    
    public ApiResult syncConnect() {
        ApiResult result = null;
        
        if(ApiRequestMgr.getInstance().m_Context == null){
            TaoLog.Logw("TaoSdk.ApiRequest", "should set context for ApiRequestMgr!");
        }
        // Clearing the flag here means a cancel() made before this call is lost. Cancellation is
        // only seen at the start of an attempt, never during dataConnect.
        cancelled=false;
        redirectTime = 0;
           
        // At most m_retryTime attempts are made. If it is 0 or less, the loop never runs and the
        // caller gets the -1000 internal error below.
        for (int i = 0; i < apiProperty.m_retryTime; i++) {
            if(cancelled){
                return ApiResult.Cancelled;
            }
            
            // This is checked on every attempt. A null URL, or one of 5 characters or fewer,
            // returns BadParam and skips the result report below.
            if (fullUrl == null || fullUrl.length() <= 5) {
                return ApiResult.BadParam;
            }
            try {
                if (m_singleConnStat != null) {
                    // This records the index of the current attempt, starting at 0, in the stats.
                    m_singleConnStat.m_siIsRetry = i;
                }
                result = dataConnect();
                
            } catch (ApiNetWorkTimeoutException e) {
                e.getMessage();
                e.printStackTrace();
                result = new ApiResult(-4, e.getMessage(), null);
                // Keeps the timeout carried by the exception so the caller can read it from the
                // result.
                result.timeoutTime=e.mTimeout;
                // 超时
                // 网络可用，进行下一次重试。

                    // 检测网络
                    if (NetWork.isNetworkAvailable(ApiRequestMgr.getInstance().m_Context)) {
                       
                        TaoLog.Loge("ApiConnector retry", "url:" + this.fullUrl + ";Time:" + i);
                        // 每次重试前等待 2*(i+1) 秒
                            long requestTime = (2 * (i + 1)) * 1000;
                            try {
                                Thread.sleep(requestTime);
                            } catch (InterruptedException e1) {
                                // 线程被打断时 正常处理
                                TaoLog.Loge("ApiConnector", "ApiConnector retry Sleep has been interrupted, go ahead");
                            }
                        continue;
                    }

                    // 网络不可用，没必要重试了。
                    else {
                        // With no network, the -4 timeout result is returned without further
                        // attempts.
                        break;
                    }
                
            } catch (ApiNetWorkErrorException e) {
                e.getMessage();
                e.printStackTrace();
                result = new ApiResult(-4, e.getMessage(), null);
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
            // Any attempt that did not throw ends the loop. Only a timeout while the network is
            // available goes round again.
            break;
        }

        if(result == null){
            // Reached when every attempt was skipped or the retry count allowed none.
            result = new ApiResult(-1000, "内部错：ApiResult为空！", null);
        }
        
        if (result.needReportResult()) {

            // Falls back to the full URL when no API name can be taken from it.
            String urllink = getApiFromUrl(this.fullUrl);
            
            if(urllink == null)
                urllink = this.fullUrl;
            
            TBS.Ext.commitEvent(30001, Integer.valueOf(4), result.getResultCode() + result.getDescription(), "url="+ urllink + ",spdy="+ isSpdy);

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

    private ApiResult new499ApiResult() {
        ApiResult result = new ApiResult();
        result.setResultCode(499);
        result.setDescription("小二很忙，系统很累，请稍后重试！");
        result.setErrDescription("小二很忙，系统很累，请稍后重试！");
        return result;
    }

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
    
    class ApiOverFlowException extends Exception {
        
        public ApiOverFlowException(String message) {
            super(message);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
    
    class RedirectException extends Exception {
        
        public RedirectException(String message) {
            super(message);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}
