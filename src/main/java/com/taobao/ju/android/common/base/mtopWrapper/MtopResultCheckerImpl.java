/*
 * Turns an MtopResponse into an exception when its ret info reports failure, and returns quietly
 * otherwise. Network-error and flow-limit codes, a missing ret array and a first field of SUCCESS
 * all pass. Check-code failures read checkCodeUrl and checkCodeId from the data JSON and hand them
 * to MtopResultCheckerFacade. Login or session failures found in the message go to the facade's
 * not-login exception. Any other failure is thrown unless the facade reports the API as a cart
 * request.
 */
package com.taobao.ju.android.common.base.mtopWrapper;

import android.text.TextUtils;

import com.taobao.ju.android.bridge.MtopResultCheckerFacade;
import com.taobao.ju.android.common.base.mtopExt.MtopExt;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.ju.android.sdk.util.StringUtil;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class MtopResultCheckerImpl implements MtopExt.IMtopResultChecker{

	@Override
	public void checkMTopResult(MtopResponse mtopResponse)
			throws GenericException {
		// A null response is always a failure, before any code is read.
		if (mtopResponse == null) {
			throw new JuException("Null::ret is Null");
		}

		String errorCode = mtopResponse.getRetCode();
		// These two codes return without throwing, so callers get no exception for them from this
		// checker.
		if (errorCode.equals("ANDROID_SYS_NETWORK_ERROR")
				|| (errorCode.equals("ANDROID_SYS_API_FLOW_LIMIT_LOCKED"))) {
			return;
		}

		String[] errorInfo = mtopResponse.getRet();
		JuException exception = toJuException(errorInfo);

		// toJuException yields null for a null ret array, so a response without ret info counts as
		// success.
		if ((exception == null) || ("SUCCESS".equals(exception.msg1_1))) {
			return;
		}

		if (((!StringUtil.isEmpty(exception.msg2_1)) && ("ERROR_NEED_CHECK_CODE"
				.equals(exception.msg2_1)))
				|| ("1003".equals(exception.msg2_1))) {
			JSONObject jsonObject = mtopResponse.getDataJsonObject();
			// When the data JSON is null, a check-code error returns without throwing.
			if (jsonObject != null) {
				String url;
				String id;
				try {
					// getString throws when a key is absent; the catch rethrows the original
					// JuException instead.
					url = jsonObject.getString("checkCodeUrl");
					id = jsonObject.getString("checkCodeId");
				} catch (Exception e) {
					throw exception;
				}
				// 无验证码url和id的情况下抛出原异常
				if (TextUtils.isEmpty(id) || TextUtils.isEmpty(url)) {
					// 兼容购物车接口
					if (!MtopResultCheckerFacade.isCartRequest(mtopResponse
							.getApi()))
						throw exception;
				} else
					MtopResultCheckerFacade.throwJuLoginCheckCodeException(
							id, url, exception);
			}
		} else if (!StringUtil.isEmpty(exception.getMessage())
				&& (exception.getMessage().contains("userNotLogin")
						|| exception.getMessage().contains(
								"ERRCODE_AUTH_REJECT")
						|| exception.getMessage().contains("ERR_SID_INVALID")
						|| exception.getMessage().contains(
								"FAIL_SYS_SESSION_EXPIRED") || exception
						.getMessage().contains("ERRCODE_FAIL_SYS_ILEGEL_SIGN"))) {
			MtopResultCheckerFacade.throwJuNotLoginException(exception);
		} else {
			// 兼容购物车接口
			if(!MtopResultCheckerFacade.isCartRequest(mtopResponse.getApi()))
			throw exception;
		}
	}

	/**
	 * Maps the ret array by length. Null gives null, one element gives a single-argument
	 * JuException, and two or more give one built from the first two elements, so extras are
	 * dropped. An empty array gives the no-argument JuException. For example, a ret of
	 * {"A","B","C"} becomes new JuException("A","B").
	 */
	private JuException toJuException(String[] info) {
		if (info == null)
			return null;
		else if (info.length == 1)
			return new JuException(info[0]);

		if (info.length == 2)
			return new JuException(info[0], info[1]);

		if (info.length > 2)
			return new JuException(info[0], info[1]);
		else
			return new JuException();
		
		
	}

}
