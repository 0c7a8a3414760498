// Stand-in for mtopsdk's MtopResponse: the gateway's answer envelope {api, v, ret: ["CODE::MSG"], data}.
package mtopsdk.mtop.domain;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MtopResponse {

    private static final List<String> SESSION_INVALID = Arrays.asList("FAIL_SYS_SESSION_EXPIRED", "ERR_SID_INVALID");
    private static final List<String> LOCKED = Arrays.asList("ANDROID_SYS_API_FLOW_LIMIT_LOCKED", "FAIL_SYS_FLOWLIMIT", "FAIL_SYS_TRAFFIC_LIMIT");

    private String api;
    private String v;
    private String[] ret;
    public String retCode;
    public String retMsg;
    public byte[] bytedata;
    public int responseCode;
    public Map<String, List<String>> headerFields;

    public MtopResponse() {
    }

    public MtopResponse(String retCode, String retMsg) {
        this.retCode = retCode;
        this.retMsg = retMsg;
    }

    public MtopResponse(String api, String v, String retCode, String retMsg) {
        this(retCode, retMsg);
        this.api = api;
        this.v = v;
    }

    /** Reads api, v, ret and data out of the envelope held in bytedata. */
    public void parseJsonByte() {
        if (bytedata == null || bytedata.length == 0) {
            retCode = "ANDROID_SYS_JSONDATA_BLANK";
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(bytedata, StandardCharsets.UTF_8));
            api = json.optString("api", api);
            v = json.optString("v", v);
            JSONArray array = json.optJSONArray("ret");
            if (array != null) {
                ret = new String[array.length()];
                for (int i = 0; i < ret.length; i++) {
                    ret[i] = array.getString(i);
                }
                if (ret.length > 0) {
                    String[] first = ret[0].split("::", 2);
                    retCode = first[0];
                    retMsg = first.length > 1 ? first[1] : null;
                }
            }
        } catch (Exception e) {
            retCode = "ANDROID_SYS_JSONDATA_PARSE_ERROR";
        }
    }

    public boolean isApiSuccess() {
        return "SUCCESS".equals(retCode) && bytedata != null;
    }

    public boolean isSessionInvalid() {
        return SESSION_INVALID.contains(retCode);
    }

    public boolean isIllegelSign() {
        return "FAIL_SYS_ILEGEL_SIGN".equals(retCode);
    }

    public boolean isNoNetwork() {
        return "ANDROID_SYS_NO_NETWORK".equals(retCode);
    }

    public boolean isNetworkError() {
        return "ANDROID_SYS_NETWORK_ERROR".equals(retCode);
    }

    public boolean isApiLockedResult() {
        return LOCKED.contains(retCode);
    }

    public boolean isSystemError() {
        return retCode != null && retCode.startsWith("FAIL_SYS_") && !isSessionInvalid() && !isIllegelSign()
                && !isApiLockedResult() && !isExpiredRequest();
    }

    public boolean isExpiredRequest() {
        return "FAIL_SYS_REQUEST_EXPIRED".equals(retCode) || "FAIL_SYS_EXPIRED_REQUEST".equals(retCode);
    }

    public boolean is41XResult() {
        return "ANDROID_SYS_API_41X_ANTI_ATTACK".equals(retCode);
    }

    public boolean isMtopSdkError() {
        return retCode != null && retCode.startsWith("ANDROID_SYS_") && !isNoNetwork() && !isNetworkError()
                && !isApiLockedResult() && !is41XResult();
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String[] getRet() {
        return ret;
    }

    public void setRet(String[] ret) {
        this.ret = ret;
    }

    public String getRetCode() {
        return retCode;
    }

    /** The error code shown to the user: the answer's code. */
    public String getMappingCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public byte[] getBytedata() {
        return bytedata;
    }

    public void setBytedata(byte[] bytedata) {
        this.bytedata = bytedata;
    }

    public JSONObject getDataJsonObject() {
        try {
            return new JSONObject(new String(bytedata, StandardCharsets.UTF_8)).optJSONObject("data");
        } catch (Exception e) {
            return null;
        }
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Map<String, List<String>> getHeaderFields() {
        return headerFields;
    }

    public void setHeaderFields(Map<String, List<String>> headerFields) {
        this.headerFields = headerFields;
    }

    @Override
    public String toString() {
        return "MtopResponse [api=" + api + ", v=" + v + ", retCode=" + retCode + ", retMsg=" + retMsg + ", ret="
                + Arrays.toString(ret) + ", responseCode=" + responseCode + ", data="
                + (bytedata == null ? null : new String(bytedata, StandardCharsets.UTF_8)) + "]";
    }
}
