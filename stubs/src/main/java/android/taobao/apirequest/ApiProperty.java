// Stand-in for the old network SDK's settings of one call (android.taobao.apirequest.ApiProperty, in no part):
// headers, caching, retries, post body, ranged download target. Called members only.
package android.taobao.apirequest;

import java.io.OutputStream;
import java.util.Map;

public class ApiProperty {

    public String host = "";
    public boolean m_bPost;
    public byte[] m_postData;
    public boolean m_redirectAuto = true;
    public int m_retryTime = 1;
    public int m_ProgressStep = 1;
    public long m_downMaxSize = Long.MAX_VALUE;
    public long m_startPos;
    public OutputStream m_outStream;
    public boolean m_isBigPipe;
    public BigPipeListener m_bigPipeListener;
    public boolean m_bTop;
    public int m_priority;
    public int expireTime;
    public int asymtopRetryTime;

    private Map<String, String> inputConnectionHeader;
    private Map<String, String> outputConnectionHeader;
    private String cacheKey;
    private int cachePolicy;
    private int cacheStoragePolicy;
    private int httpCachePolicy;
    private int connType;
    private boolean skipDnsResolve;
    private boolean machineCheck;
    private IEstimateFinishTime estFinish;

    public Map<String, String> getInputConnectionHeader() {
        return inputConnectionHeader;
    }

    public void setInputConnectionHeader(Map<String, String> header) {
        inputConnectionHeader = header;
    }

    public Map<String, String> getOutputConnectionHeader() {
        return outputConnectionHeader;
    }

    public void setOutputConnectionHeader(Map<String, String> header) {
        outputConnectionHeader = header;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String key) {
        cacheKey = key;
    }

    public int getCachePolicy() {
        return cachePolicy;
    }

    public void setCachePolicy(int policy) {
        cachePolicy = policy;
    }

    public int getCacheStoragePolicy() {
        return cacheStoragePolicy;
    }

    public void setCacheStoragePolicy(int policy) {
        cacheStoragePolicy = policy;
    }

    public int getHttpCachePolicy() {
        return httpCachePolicy;
    }

    public int getConnType() {
        return connType;
    }

    public boolean isbSkipDnsResolve() {
        return skipDnsResolve;
    }

    public boolean getMachineCheck() {
        return machineCheck;
    }

    public IEstimateFinishTime getiEstFinish() {
        return estFinish;
    }

    /** A big-pipe call hands each part to its listener as it arrives. */
    public void setBigPipeMode(boolean bigPipe) {
        m_isBigPipe = bigPipe;
    }
}
