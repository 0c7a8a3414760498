/*
 * Reduces the coupon-apply reply to a CouponApplyResult built from the ret strings alone; getData
 * carries nothing. The result is success, generic failure, not-logged-in, or the server's own code
 * and message.
 */
package api.mtop.ju.model.ju.coupon.apply;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.exception.JuException;
import com.taobao.ju.android.sdk.util.StringUtils;

/**
 * mtop.ju.coupon.apply的返回值解析类
 */
public class Response extends BaseNetResponse {

    /**
     * 不需要
     */
    @Override
    public Object getData() {
        return null;
    }

    /**
     * 提供给优惠券领取的只返回领取是否成功的结果
     */
    public CouponApplyResult getResult() {
        String[] ret = getRet();
        JuException exception;
        // Zero to two ret entries feed the JuException constructor. Any entries past the second
        // are ignored.
        if (ret.length == 1) {
            exception = new JuException(ret[0]);
        } else if (ret.length == 2) {
            exception = new JuException(ret[0], ret[1]);
        } else if (ret.length > 2) {
            exception = new JuException(ret[0], ret[1]);
        } else {
            exception = new JuException();
        }

        CouponApplyResult result;
        // The SUCCESS test comes first, so an empty ret array is only reached when errorCode
        // differs from it.
        if ("SUCCESS".equals(exception.errorCode)) {
            result = new CouponApplyResult(true, null, null);
        } else if (ret.length == 0) {
            result = new CouponApplyResult(false, "-1", "优惠券领取失败");
        } else if (StringUtils.isEmpty(exception.getMessage())
                || (!(exception.getMessage().contains("userNotLogin")
                || exception.getMessage().contains("ERRCODE_AUTH_REJECT")
                || exception.getMessage().contains("ERR_SID_INVALID")))) {
            result = new CouponApplyResult(false, exception.errorCode, exception.errorMessage);
        } else {
            result = new CouponApplyResult(false, "notLogin", "请登录后再领取");
        }
        return result;
    }


}
