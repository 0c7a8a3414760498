/*
 * Turns a JSON API reply into public fields: api and v are copied, the ret array of TAG::message
 * strings sets success, errCode and errInfo, and data is kept as a JSONObject. parseResult hands
 * the ret strings to parserRet, and both write the same fields, so a reused instance keeps any
 * value a later parse leaves unset.
 */
package android.taobao.apirequest;

import android.taobao.common.SDKConstants;

import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
    /**
     * Tags compared with the text before the double colon in a ret entry; KEY and VALUE are the
     * map keys used during parsing.
     */
    public static final String ERR_CODE = "ERR_CODE";
    public static final String FAIL = "FAIL";
    public static final String KEY = "KEY";
    public static final String SUCCESS = "SUCCESS";
    public static final String VALUE = "VALUE";
    public String api;
    public JSONObject data;
    public String v;
    public String errCode;
    public String errInfo;
    public boolean success;

    public ApiResponse() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.success = false;
        this.errCode = "";
        this.errInfo = "";
    }

    public ApiResponse parseResult(String jsonString) {
        // Reset first, so success is true only when ret yields a SUCCESS tag; getString and
        // getJSONArray throw if api, v or ret is missing, which lands in the catch block.
        this.success = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            this.api = jsonObject.getString("api");
            this.v = jsonObject.getString("v");
            JSONArray jsonArray = jsonObject.getJSONArray("ret");
            int length = jsonArray.length();
            List<String> ret = new ArrayList();
            for (int i = 0; i < length; i++) {
                ret.add(jsonArray.getString(i));
            }
            parserRet(ret.toArray(new String[ret.size()]));
            this.data = jsonObject.optJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
            TBS.Adv.onCaughException(e);
            // On any JSON failure the raw text is reported with the exception, and the result
            // fields are reset to false and empty strings.
            TBS.Ext.commitEvent(SDKConstants.ID_PAGE_JSON_EXCEPTION, jsonString, e.toString());
            this.success = false;
            this.errCode = "";
            this.errInfo = "";
        }
        return this;
    }

    /**
     * A null or empty array changes nothing. One tagged entry sets its tag and message as errCode
     * and errInfo. Two entries are read as a FAIL then ERR_CODE pair: ["FAIL::bad input",
     * "ERR_CODE::X"] gives errCode X and errInfo "bad input". Any other count leaves the fields as
     * they were.
     */
    public void parserRet(String[] errList) {
        if (errList != null && errList.length > 0) {
            List<Map<String, String>> errMapList = new ArrayList();
            for (String errMsg : errList) {
                // Splits at the first double colon; entries without one are dropped and do not
                // count toward the one- or two-entry cases.
                int errMapPoint = errMsg.indexOf("::");
                if (errMapPoint >= 0) {
                    Map<String, String> errMsgMap = new HashMap();
                    String errTag = new String(errMsg.substring(0, errMapPoint));
                    String errInfo = new String(errMsg.substring(errMapPoint + 2));
                    errMsgMap.put(KEY, errTag);
                    errMsgMap.put(VALUE, errInfo);
                    errMapList.add(errMsgMap);
                }
            }
            if (errMapList.size() == 1) {
                Map<String, String> errMsgMap2 = (Map) errMapList.get(0);
                if ("SUCCESS".equals(errMsgMap2.get(KEY))) {
                    this.success = true;
                    this.errCode = errMsgMap2.get(KEY);
                    this.errInfo = errMsgMap2.get(VALUE);
                } else {
                    this.success = false;
                    this.errCode = errMsgMap2.get(KEY);
                    this.errInfo = errMsgMap2.get(VALUE);
                }
            } else if (errMapList.size() == 2) {
                Map<String, String> errMsgMap21 = (Map) errMapList.get(0);
                Map<String, String> errMsgMap22 = (Map) errMapList.get(1);
                if ("FAIL".equals(errMsgMap21.get(KEY)) && ERR_CODE.equals(errMsgMap22.get(KEY))) {
                    this.success = false;
                    this.errCode = errMsgMap22.get(VALUE);
                    this.errInfo = errMsgMap21.get(VALUE);
                } else {
                    this.success = false;
                    this.errCode = errMsgMap22.get(KEY);
                    this.errInfo = errMsgMap22.get(VALUE);
                }
            }
            // A code that ErrorConstant marks as a system error is replaced: errInfo gets the
            // looked-up text and errCode becomes SYSTEM_ERROR.
            if (ErrorConstant.isSystemError(this.errCode)) {
                this.errInfo = ErrorConstant.getErrInfoByErrorCode(this.errCode);
                this.errCode = "SYSTEM_ERROR";
            }
        }
    }
}
