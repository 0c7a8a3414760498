/*
 * Parses a standard mtop response from raw bytes into a success flag, a code and a message. The
 * data object of a successful response goes to the subclass through processResponseBodyDelegate.
 * The constructor runs the parsing. Any exception becomes code -1000 with success false, and empty
 * input gives code -1001. Failure codes are turned into user-facing messages, and getErrorMsg
 * swaps the two internal messages for localized resource strings.
 */
package com.tmall.wireless.common.network.mtop;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.core.TMParametersProxyFactory;
import com.tmall.wireless.common.network.TMBaseResponse;
import com.tmall.wireless.common.util.TMBaseUtil;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

import org.json.JSONObject;

/**
 * 解析所有标准的Mtop请求的响应数据
 * 
 * 
 */
public abstract class TMMtopBaseResponse extends TMBaseResponse {
	/**
	 * True only when the API reported success and the body delegate returned without throwing.
	 */
	public boolean success;// 是否成功
	protected String retCode;
	protected String retMsg;
	protected String respStr;

	public TMMtopBaseResponse(byte[] responseData) {
		this(responseData, false);
	}

	public TMMtopBaseResponse(byte[] responseData, boolean useStringResp) {
		super(responseData);
		// Runs inside the superclass constructor, so a subclass's processResponseBodyDelegate
		// executes before that subclass's own field initializers.
		try {
			this.processResponseData(responseData, useStringResp);
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
			retCode = String.valueOf(-1000);
			retMsg = "Response parsing error";
		}
	}

	protected void processResponseData(byte[] responseData, boolean useStringResp) throws Exception {
		// Null and zero-length data are treated alike; respStr stays null in that case.
		if (responseData == null || responseData.length == 0) {
			success = false;
			retCode = String.valueOf(-1001);
			retMsg = "Response empty";
			return;
		}
		// The text is decoded as UTF-8 and kept only for getResponseString.
		respStr = new String(responseData, "UTF-8");

		MtopResponse response = new MtopResponse();
		response.bytedata = responseData;
		response.parseJsonByte();
		if (response.isApiSuccess()) {
			JSONObject bodyObj = response.getDataJsonObject();
			if (useStringResp) {
				bodyObj.toString();
			} else {
				// If the delegate throws, success is never set to true, and the constructor's
				// catch records code -1000 instead.
				processResponseBodyDelegate(bodyObj);
			}
			success = true;
		} else {
			success = false;
			// The server's retCode is kept as is; only the message is remapped.
			retCode = response.retCode;
			parseErrorMsg(retCode, response.getRetMsg());
		}
	}

	private void parseErrorMsg(String code, String defaultErrorMsg) {
		// The checks run in order and the first match wins; for example, a session-invalid code
		// gets the relogin message even if a later check would also match. Codes matching none of
		// them keep the server's message.
		if (ErrorConstant.isSessionInvalid(code)) {
			retMsg = "会话超时了，请重新登录";
		} else if (ErrorConstant.isNetworkError(code)) {
			retMsg = "亲，您的网络好像不给力哦！";
		} else if (ErrorConstant.isIllegelSign(code)) {
			retMsg = "系统很累，请稍后重试";
		} else if (TMBaseUtil.isMtopSysError(code)) {
			retMsg = "小二很忙，系统很累，请稍后重试";
		} else {
			retMsg = defaultErrorMsg;
		}
	}

	/**
	 * 获取Response错误编码
	 */
	public String getErrorCode() {
		return retCode;
	}

	/**
	 * 获取Response错误信息
	 */
	public String getErrorMsg() {
		// Matches the two literal messages set during parsing, ignoring case; any other message is
		// returned unchanged.
		if ("Response empty".equalsIgnoreCase(retMsg)) {
			return TMParametersProxyFactory.getProxy().getContext()
					.getString(R.string.tm_str_reponse_emtpy);
		} else if ("Response parsing error"
				.equalsIgnoreCase(retMsg)) {
			return TMParametersProxyFactory.getProxy().getContext()
					.getString(R.string.tm_str_reponse_parse_error);
		}
		return retMsg;
	}

	/** 获取Response的字符串描述，可用于打Log */
	public String getResponseString() {
		return respStr;
	}

	/**
	 * 处理Response数据
	 * 
	 */
	abstract protected void processResponseBodyDelegate(JSONObject bodyObj)
			throws Exception;
}
