/*
 * Turns the reply's ret array into a coupon-claim result. getData returns null, so callers read
 * the outcome only through getResult.
 */
package com.taobao.ju.android.common.model.ju.coupon.apply;


import api.mtop.ju.model.ju.coupon.apply.CouponApplyResult;
import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.ju.android.sdk.util.StringUtils;

public class Response extends BaseNetResponse {
	@Override
	public Object getData() {
		return null;
	}

	public CouponApplyResult getResult() {
		String[] result = this.getRet();
		JuException juException;
		// Only the first two ret entries build the exception: extra entries are dropped, and an
		// empty array gives a no-argument exception.
		if (result.length == 1) {
			juException = new JuException(result[0]);
		} else if (result.length == 2) {
			juException = new JuException(result[0], result[1]);
		} else if (result.length > 2) {
			String[] resultTmp = new String[] { result[0], result[1] };
			juException = new JuException(resultTmp[0], resultTmp[1]);
		} else {
			juException = new JuException();
		}

		if ("SUCCESS".equals(juException.msg1_1)) {
			return new CouponApplyResult(true, null, null);
		} else {
			// An empty ret names no error, so it maps to code -1 with a fixed "claim failed"
			// message.
			if (result.length == 0) {
				return new CouponApplyResult(false, "-1", "优惠券领取失败");
			}
			// Any of the three login or session markers in the message maps to the notLogin code
			// with a "log in first" prompt.
			if (!StringUtils.isEmpty(juException.getMessage()) && (juException.getMessage().contains("userNotLogin") || juException.getMessage().contains("ERRCODE_AUTH_REJECT") || juException.getMessage().contains("ERR_SID_INVALID"))) {
				return new CouponApplyResult(false, "notLogin", "请登录后再领取");
			}
			return new CouponApplyResult(false, juException.msg1_1, juException.msg1_2);
		}
	}
}
