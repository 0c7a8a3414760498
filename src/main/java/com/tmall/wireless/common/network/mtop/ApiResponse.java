/*
 * Parses an MTOP response body into a success flag, an error code and an error message, and hands
 * the data object to subclasses. The constructor runs parseBytes at once, so anything parseData or
 * onDataString sets happens during super construction. That is before the subclass's own field
 * initializers run, and they can overwrite it. Any exception becomes error code -1000, and empty
 * input becomes -1001. getErrorMsg swaps those two fixed messages for localized strings when read.
 */
package com.tmall.wireless.common.network.mtop;

import com.tmall.wireless.search.R;
import com.tmall.wireless.common.core.ProxyRegistry;
import com.tmall.wireless.common.network.TMBaseResponse;
import com.tmall.wireless.common.util.ErrorUtils;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

import org.json.JSONObject;

public abstract class ApiResponse extends TMBaseResponse {

    protected boolean success;

    protected String errorCode;

    protected String errorMsg;

    protected String responseString;

    public ApiResponse(byte[] bytes) {
        this(bytes, false);
    }

    /**
     * buildDataString picks the hook: true passes the data JSON as text to onDataString, false
     * passes the object to parseData.
     */
    public ApiResponse(byte[] bytes, boolean buildDataString) {
    	super(bytes);
    	try {
    		parseBytes(bytes, buildDataString);
    	} catch (Exception e) {
    	    // Covers both MTOP parse failures and exceptions thrown by subclass hooks; getErrorMsg
    	    // later maps the fixed message.
    	    e.printStackTrace();
    		success = false;
    		errorCode = String.valueOf(-1000);
    		errorMsg = "Response parsing error";
    	}
    }

    protected void parseBytes(byte[] bytes, boolean buildDataString) throws Exception {
        if (bytes == null || bytes.length == 0) {
            success = false;
            errorCode = String.valueOf(-1001);
            errorMsg = "Response empty";
        } else {
            // Kept for getResponseString even when the API reports failure.
            responseString = new String(bytes, "UTF-8");
            MtopResponse response = new MtopResponse();
            response.setBytedata(bytes);
            response.parseJsonByte();
            if (response.isApiSuccess()) {
            	JSONObject dataJson = response.getDataJsonObject();
                if (buildDataString) {
                    onDataString(dataJson.toString());
                } else {
                    parseData(dataJson);
                }
                // Set only after the hook returns, so a hook exception leaves success false
                // through the constructor's catch.
                success = true;
            } else {
                success = false;
                errorCode = response.getRetCode();
                setErrorMessage(errorCode, response.getRetMsg());
            }
        }
    }

    /**
     * Known session, network, signature and system error codes get fixed user-facing messages; any
     * other code keeps the server's message.
     */
    private void setErrorMessage(String code, String msg) {
    	if (ErrorConstant.isSessionInvalid(code)) {
    		errorMsg = "会话超时了，请重新登录";
    	} else if (ErrorConstant.isNetworkError(code)) {
    		errorMsg = "亲，您的网络好像不给力哦！";
    	} else if (ErrorConstant.isIllegelSign(code)) {
    		errorMsg = "系统很累，请稍后重试";
    	} else if (ErrorUtils.isMtopSysError(code)) {
    		errorMsg = "小二很忙，系统很累，请稍后重试";
    	} else {
    		errorMsg = msg;
    	}
    }

    protected abstract void parseData(JSONObject dataJson) throws Exception;

    /**
     * Does nothing by default, so data built with buildDataString true is dropped unless a
     * subclass overrides this.
     */
    protected void onDataString(String dataString) throws Exception {

    }

	public boolean isSuccess() {
		return success;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		String errorM = errorMsg;
		// Matching ignores case and catches only the two fixed English messages set in this class,
		// replacing them with resource strings.
		if ("Response empty".equalsIgnoreCase(errorM)) {
			errorM = ProxyRegistry.getProxy().getContext().getString(R.string.tm_str_reponse_emtpy);
		} else if ("Response parsing error".equalsIgnoreCase(errorM)) {
			errorM = ProxyRegistry.getProxy().getContext().getString(R.string.tm_str_reponse_parse_error);
		}
		return errorM;
	}

	public String getResponseString() {
		return responseString;
	}
}
