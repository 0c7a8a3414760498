/*
 * Filters API error results and sends any whose code is not on a fixed ignore list to the
 * statistics library as an error event.
 */
package android.taobao.apirequest;

import android.taobao.common.SDKConstants;

import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

public class ApiResMonitor {
    /**
     * Error code prefixes that report never sends; matching uses startsWith, so a code that only
     * begins with one of these is skipped too.
     */
    static String[] ignoreErro = {"ALREADY_COLLECT", "ER_PARAM_DEVICE_ID", "ER_BIZ_BIND_USER_WITHOUT_USERINFO", "ERR_SID_INVALID", "ERRCODE_AUTH_REJECT", "ERRCODE_NOTIFY_TOO_MANY", "ERROR_PARAM_DEVICE_ID", "FAIL::登录失败", "INVALID_TOKEN", "NO_RATES", "PUSH_TOKEN_CHECK_INVALID"};

    public ApiResMonitor() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    static void report(ApiResult apiRes, String requestInfo) {
        // Reports only when every input is non-null, isSuccess() is true and isApiSuccess() is
        // false; otherwise it returns without doing anything.
        if (apiRes != null && requestInfo != null && apiRes.errCode != null && apiRes.isSuccess() && !apiRes.isApiSuccess()) {
            boolean isSystemError = false;
            for (int i = 0; i < ignoreErro.length; i++) {
                if (apiRes.errCode.startsWith(ignoreErro[i])) {
                    isSystemError = true;
                    break;
                }
            }
            if (!isSystemError) {
                TBS.Ext.commitEvent( "Page_ImgStat", SDKConstants.ID_PAGE_APROXY_ERROR, apiRes.errCode, apiRes.getDescription() + "," + requestInfo);
            }
        }
    }
}
