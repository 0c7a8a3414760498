// Stand-in for the old network SDK's error codes (android.taobao.apirequest.ErrorConstant, in no part). Called
// members only.
package android.taobao.apirequest;

public class ErrorConstant {

    /** A system error of the gateway (FAIL_SYS_…), as opposed to the API's own. */
    public static boolean isSystemError(String errCode) {
        return errCode != null && errCode.startsWith("FAIL_SYS_");
    }

    /** The text shown for an error code: the code itself. */
    public static String getErrInfoByErrorCode(String errCode) {
        return errCode;
    }
}
