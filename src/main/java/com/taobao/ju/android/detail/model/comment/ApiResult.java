/*
 * Parses a server JSON reply into public fields: parseResult reads api, v and the ret string
 * array, hands ret to parserRet to set success, errCode and errInfo, then keeps the optional data
 * object. parserRet splits each ret entry into a key and a value, and only one or two well-formed
 * entries change the status fields; a code that ErrorCodeHelper reports as a system error is then
 * rewritten. A JSON failure is reported to TBS and leaves success false with empty codes. Each
 * call reuses and returns this instance.
 */
package com.taobao.ju.android.detail.model.comment;

import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.ju.android.detail.model.error.ErrorCodeHelper;
import com.taobao.statistic.TBS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult{
	public static final String SUCCESS = "SUCCESS";
	public static final String FAIL = "FAIL";
	public static final String ERR_CODE = "ERR_CODE"; 
	public static final String KEY = "KEY";
	public static final String VALUE = "VALUE";
	public JSONObject data;
	public String api;
	public String v;
	public boolean success;
	public static int ID_PAGE_JSON_EXCEPTION = 27005;
	public String errCode = "";
	public String errInfo = "";
	public ApiResult(){}
	public ApiResult parseResult(String strFromServer) {
		LogUtil2.Logd("TaoSdk.ImgPool", "TTTTTTTT parseResult!");
		// Reset first, so a reply with zero or more than two usable ret entries reads as failed.
		success = false;
		try {
			JSONObject json_obj = new JSONObject(strFromServer);
			// getString and getJSONArray throw JSONException when api, v or ret is absent, which
			// jumps to the catch; data uses optJSONObject, so a missing data leaves null.
			api = json_obj.getString("api");
			v = json_obj.getString("v");
			JSONArray rets = json_obj.getJSONArray("ret");
			int count = rets.length();
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < count; i++) {
				list.add(rets.getString(i));
			}
			String[] tem = new String[list.size()];
			tem = list.toArray(tem);
			parserRet(tem);
			data = json_obj.optJSONObject("data");
		} catch (JSONException e) {
			e.printStackTrace();
			TBS.Adv.onCaughException(e);
			// The event carries the full raw reply and the exception text.
			TBS.Ext.commitEvent(ID_PAGE_JSON_EXCEPTION, strFromServer, e.toString());
			success = false;
			errCode = "";
			errInfo = "";
		}
		return this;
	}
	
	public void parserRet(String[] strArray) {
		// 将strArray中的 KEY::VALUE 分解为键值对
    	if (strArray == null || strArray.length <= 0) {
    		return;
    	}
    	int total = strArray.length;
    	String str = null;
    	List<Map<String, String>> listParam = new ArrayList<Map<String,String>>();
    	for(int i=0; i<total; i++) {
    		str = strArray[i];
    		int offset = str.indexOf("::");
    		// Entries without :: are skipped and do not count toward the one-or-two rule below.
    		if (offset < 0) {
    			continue;
    		}
    		Map<String, String> map = new HashMap<String, String>();
    		String key = new String(str.substring(0, offset));
    		// Skip the two separator characters; only the first :: splits, so A::b::c gives key A
    		// and value b::c.
    		offset = offset +2;
    		String vlue = new String(str.substring(offset));
    		map.put(ApiResult.KEY, key);
    		map.put(ApiResult.VALUE, vlue);
    		listParam.add(map);
    	}
    	//根据不同的情况设置success, errCode, errInfo
    	if (listParam.size() == 1) {
    		Map<String, String> map0 = listParam.get(0);
    		if (ApiResult.SUCCESS.equals(map0.get(ApiResult.KEY))) {
    			this.success = true;
    			this.errCode = map0.get(ApiResult.KEY);
    			this.errInfo = map0.get(ApiResult.VALUE);
    		} else {
    			this.success = false;
    			this.errCode = map0.get(ApiResult.KEY);
    			this.errInfo = map0.get(ApiResult.VALUE);
    		}
    	} else if (listParam.size() == 2) {
    		Map<String, String> map0 = listParam.get(0);
    		Map<String, String> map1 = listParam.get(1);
		if (ApiResult.FAIL.equals(map0.get(ApiResult.KEY))
				&& ApiResult.ERR_CODE.equals(map1.get(ApiResult.KEY))) {
    			this.success = false;
    			this.errCode = map1.get(ApiResult.VALUE);
    			this.errInfo = map0.get(ApiResult.VALUE);
    		} else {
    			this.success = false;
    			this.errCode = map1.get(ApiResult.KEY);
    			this.errInfo = map1.get(ApiResult.VALUE);
    		}
    	}
		// Also runs when the counts above left errCode untouched, in which case it checks the
		// earlier value.
		if (ErrorCodeHelper.isSystemError(errCode)){
			this.errInfo = ErrorCodeHelper.getErrInfoByErrorCode(errCode);
			this.errCode = "SYSTEM_ERROR";
		}
	}
}
