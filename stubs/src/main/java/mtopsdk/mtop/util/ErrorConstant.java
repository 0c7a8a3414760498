// Stand-in for the mtop client's error-code table mtopsdk.mtop.util.ErrorConstant: the same codes the
// MtopResponse stand-in classifies.
package mtopsdk.mtop.util;

public class ErrorConstant {

    public static boolean isSessionInvalid(String code) {
        return "FAIL_SYS_SESSION_EXPIRED".equals(code) || "ERR_SID_INVALID".equals(code);
    }

    public static boolean isNetworkError(String code) {
        return "ANDROID_SYS_NETWORK_ERROR".equals(code) || "ANDROID_SYS_NO_NETWORK".equals(code);
    }

    public static boolean isIllegelSign(String code) {
        return "FAIL_SYS_ILEGEL_SIGN".equals(code);
    }
}
