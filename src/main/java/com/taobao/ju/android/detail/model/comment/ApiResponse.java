/*
 * Turns a JSON API reply into a success flag, an error code, error text and a data object.
 * parseResult reads the api name, the version and the ret array. It passes ret to parserRet, which
 * sets success and the error fields, and then keeps the data object. Results are written into this
 * instance, which parseResult returns so the call can be chained.
 */
package com.taobao.ju.android.detail.model.comment;

import com.taobao.android.detail.protocol.utils.LogUtils;
import android.taobao.apirequest.ErrorConstant;
import com.taobao.statistic.TBS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {

	/**
	 * Event id committed together with the raw reply text when JSON parsing fails.
	 */
	public static int ID_PAGE_JSON_EXCEPTION = 27005;

	public boolean success;
	public String api;
	public String v;

	public JSONObject data;
	public String errCode = "";
	public String errInfo = "";

	public static final String SUCCESS = "SUCCESS";
	public static final String FAIL = "FAIL";
	public static final String ERR_CODE = "ERR_CODE";
	public static final String KEY = "KEY";
	public static final String VALUE = "VALUE";

	/**
	 * Resets success first so that a parse that fails partway reports failure. A missing api, v or
	 * ret key throws JSONException, which is reported and clears both error fields. A missing data
	 * key only leaves data null.
	 */
	public ApiResponse parseResult(String result) {
		LogUtils.Logd("TaoSdk.ImgPool", "TTTTTTTT parseResult!");
		success = false;
		try {
			final JSONObject jso = new JSONObject(result);
            this.api = jso.getString("api");
            this.v = jso.getString("v");

			// ret 中的每一项形如 KEY::VALUE，以 SUCCESS 或者 FAIL 开头
			JSONArray jsArray = jso.getJSONArray("ret");

			int count = jsArray.length();

			List<String> retList = new ArrayList<String>();
			for (int j = 0; j < count; j++) {
				String sub = jsArray.getString(j);
				retList.add(sub);
			}
			parserRet(retList.toArray(new String[retList.size()]));
			data = jso.optJSONObject("data");

		} catch (JSONException e) {
			e.printStackTrace();
			TBS.Adv.onCaughException(e);
			TBS.Ext.commitEvent(ID_PAGE_JSON_EXCEPTION, result, e.toString());

			success = false;
			errCode = "";
			errInfo = "";
		}
		return this;
	}

	/**
	 * Splits each entry at its first "::" into a key and a message and skips entries that have
	 * none. With one pair, success is true only when the key is SUCCESS, and errCode takes the key
	 * itself. With two pairs, FAIL followed by ERR_CODE maps ["FAIL::timeout","ERR_CODE::E1"] to
	 * errCode "E1" and errInfo "timeout"; any other two pairs take both fields from the second
	 * entry. With zero or three or more pairs, success and both error fields keep their earlier
	 * values.
	 */
	public void parserRet(String[] ret) {
		if (ret != null && ret.length > 0) {
			int count = ret.length;
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			for (int j = 0; j < count; j++) {
				String sub = ret[j];
				int index = sub.indexOf("::");
				if (index >= 0) {
					Map<String, String> map = new HashMap<String, String>();
					String key = new String(sub.substring(0, index));
					String msg = new String(sub.substring(index + 2));
					map.put(KEY, key);
					map.put(VALUE, msg);
					list.add(map);
				}
			}

			if (list.size() == 1) {
				Map<String, String> map = list.get(0);
				if (SUCCESS.equals(map.get(KEY))) {
					success = true;
					errCode = map.get(KEY);
					errInfo = map.get(VALUE);
				} else {
					success = false;
					errCode = map.get(KEY);
					errInfo = map.get(VALUE);
				}

			} else if (list.size() == 2) {
				Map<String, String> map1 = list.get(0);
				Map<String, String> map2 = list.get(1);
				if (FAIL.equals(map1.get(KEY))
						&& ERR_CODE.equals(map2.get(KEY))) {
					success = false;
					errCode = map2.get(VALUE);
					errInfo = map1.get(VALUE);
				} else {
					success = false;
					errCode = map2.get(KEY);
					errInfo = map2.get(VALUE);
				}
			}

			// Runs for any non-empty ret, so a system error code from either branch is replaced by
			// SYSTEM_ERROR, with the message looked up for the original code.
			if (ErrorConstant.isSystemError(errCode)) {
				errInfo = ErrorConstant.getErrInfoByErrorCode(errCode);
				errCode = "SYSTEM_ERROR";
			}

		}
	}

}
