/*
 * Checks an MtopResponse and either returns quietly or throws, so callers only continue on results
 * that count as usable. Network errors and flow-limit locks return at once. Any other response has
 * its ret array turned into a JuException by buildException, and that exception's msg1_1, msg2_1
 * and message decide the outcome: success returns, check-code errors read checkCodeUrl and
 * checkCodeId from the data JSON, login and session errors go to the bridge's not-login path, and
 * the rest are thrown unless the API is a cart request.
 */
package com.taobao.ju.android.common.base.mtopWrapper;

import android.text.TextUtils;

import com.taobao.ju.android.common.base.mtopExt.MtopExt;
import com.taobao.ju.android.providers.MtopResultCheckerBridge;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.ju.android.sdk.util.StringUtils;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class DefaultMtopResultChecker implements MtopExt.IMtopResultChecker {

    @Override
    public void checkMTopResult(MtopResponse response) throws GenericException {
        if (response == null)
            throw new JuException("Null::ret is Null");
        String retcode = response.getRetCode();
        // These two codes return without building or throwing any exception, so callers treat them
        // like a pass here.
        if (retcode.equals("ANDROID_SYS_NETWORK_ERROR") || retcode.equals("ANDROID_SYS_API_FLOW_LIMIT_LOCKED")) {
            return;
        } else {
            JuException e = buildException(response.getRet());
            // buildException gives null only when ret itself is null, and that case also passes.
            if (e == null) {
                return;
            } else if ("SUCCESS".equals(e.msg1_1)) {
                return;
            } else if (!StringUtils.isEmpty(e.msg2_1) && "ERROR_NEED_CHECK_CODE".equals(e.msg2_1) || "1003".equals(e.msg2_1)) {
                JSONObject jsonObject = response.getDataJsonObject();
                // If the response carries no data JSON, nothing in this branch runs and the method
                // returns without throwing.
                if (jsonObject != null) {
                    String checkCodeUrl;
                    String checkCodeId;
                    // getString throws when a key is absent, and in that case the JuException
                    // built from ret is rethrown instead of the parse error.
                    try {
                        checkCodeUrl = jsonObject.getString("checkCodeUrl");
                        checkCodeId = jsonObject.getString("checkCodeId");
                    } catch (Exception e1) {
                        // 容错处理
                        throw e;
                    }
                    // An empty id or URL is ignored only for cart requests; every other API gets
                    // the original exception.
                    if (TextUtils.isEmpty(checkCodeId) || TextUtils.isEmpty(checkCodeUrl)) {
                        if (MtopResultCheckerBridge.isCartRequest(response.getApi())) {
                            // 需要忽略获取购物车列表接口由于需要验证码导致的错误
                            return;
                        }
                        throw e;
                    }
                    // 验证码错误
                    MtopResultCheckerBridge.throwJuLoginCheckCodeException(checkCodeId, checkCodeUrl, e);
                }
            } else if (!StringUtils.isEmpty(e.getMessage())
                    && (e.getMessage().contains("userNotLogin") || e.getMessage().contains("ERRCODE_AUTH_REJECT")
                            || e.getMessage().contains("ERR_SID_INVALID") || e.getMessage().contains("FAIL_SYS_SESSION_EXPIRED") || e.getMessage().contains("ERRCODE_FAIL_SYS_ILEGEL_SIGN"))) {
                // Any one of these substrings in the message is enough to send the exception to
                // the bridge's not-login handling.
                MtopResultCheckerBridge.throwJuNotLoginException(e);
            } else if (!MtopResultCheckerBridge.isCartRequest(response.getApi())) {
                throw e;
            }
        }
    }

    @SuppressWarnings({ "boxing", "unused" })
    private JuException buildException(String[] ret) {
        JuException e = null;
        if (ret != null) {
            switch (ret.length) {
            case 1:
                e = new JuException(ret[0]);
                break;
            case 2:
                e = new JuException(ret[0], ret[1]);
                break;
            default:
                // The default case covers both an empty array and arrays longer than two.
                if (ret.length > 2)
                    e = new JuException(ret[0], ret[1]);
                else
                    e = new JuException();
                break;
            }
        }
        return e;
    }

}
