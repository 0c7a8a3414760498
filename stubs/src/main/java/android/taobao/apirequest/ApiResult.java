// Stand-in for the old network SDK's result of a call (android.taobao.apirequest.ApiResult, in no part): the HTTP
// status, the body's bytes, and the parsed data with the API's error code and description. Called members only.
package android.taobao.apirequest;

public class ApiResult {

    public static final ApiResult Cancelled = new ApiResult(-1, "cancelled", null);
    public static final ApiResult BadParam = new ApiResult(-3, "bad param", null);

    public int resultCode;
    public String description;
    public byte[] bytedata;
    public Object data;
    public String errCode;
    public String errDescription;
    public int expireTime;
    public int timeoutTime;
    public ApiID syncApiID;
    private String errorData;
    private String spdyIP;
    private AsyncMtopResult asyncResult;

    public ApiResult() {
    }

    public ApiResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public ApiResult(int resultCode, String description, byte[] bytedata) {
        this.resultCode = resultCode;
        this.description = description;
        this.bytedata = bytedata;
    }

    /** The connection answered 200. */
    public boolean isSuccess() {
        return resultCode == 200;
    }

    /** The API itself answered success. */
    public boolean isApiSuccess() {
        return errCode != null && errCode.startsWith("SUCCESS");
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrDescription(String errDescription) {
        this.errDescription = errDescription;
    }

    public void setErrorData(String errorData) {
        this.errorData = errorData;
    }

    public void setSpdyIP(String ip) {
        this.spdyIP = ip;
    }

    public boolean isUseSpdy() {
        return spdyIP != null && spdyIP.length() > 0;
    }

    public void setAsyncParam(AsyncMtopResult asyncResult) {
        this.asyncResult = asyncResult;
    }

    public AsyncMtopResult getAsyncResult() {
        return asyncResult;
    }

    public boolean getAsync() {
        return asyncResult != null && asyncResult.isAsync();
    }

    public String getTaskId() {
        return asyncResult == null ? null : asyncResult.getTaskId();
    }

    /** A failed connection is reported to the speed statistics. */
    public boolean needReportResult() {
        return !isSuccess() && resultCode != -1;
    }
}
