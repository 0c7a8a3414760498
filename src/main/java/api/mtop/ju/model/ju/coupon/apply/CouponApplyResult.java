/*
 * Result of a coupon apply call: a success flag, plus a code and message that are filled in when
 * it fails.
 */
package api.mtop.ju.model.ju.coupon.apply;

public class CouponApplyResult {

    /**
     * 操作是否成功
     */
    private boolean success;

    /**
     * 失败返回码
     */
    private String msgCode;

    /**
     * 失败信息
     */
    private String msgInfo;

    /**
     * Leaves success false and both message fields null until the setters are called.
     */
    public CouponApplyResult() {
    }

    /**
     * Sets all three fields in one step.
     */
    public CouponApplyResult(boolean success, String msgCode, String msgInfo) {
        super();
        this.success = success;
        this.msgCode = msgCode;
        this.msgInfo = msgInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }
}
