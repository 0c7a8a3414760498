/*
 * Mtop counterpart of the check-code validator: parseIntent takes the CheckCodeDO from the
 * "checkcode" extra, and then image fetching and answer checking go through AntiAttackUtil, which
 * wraps each outcome in a Result. A failed Result becomes null for the image and false for the
 * validation.
 */
package mtopsdk.extra.antiattack;

import android.content.Intent;

import com.taobao.verify.Verifier;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.antiattack.AntiAttackUtil;
import mtopsdk.mtop.antiattack.CheckCodeDO;
import mtopsdk.mtop.util.Result;

/**
 * 
 * Mtop接口的checkcode验证实现
 */
public class MtopCheckCodeValidate implements ICheckCodeValidate {

    /**
     * checkcode视图对象
     */
    private CheckCodeDO checkCodeDO;

    public MtopCheckCodeValidate() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 解析传递过来的checkcode对象
     *
     * @param inputIntent
     */
    @Override
    public void parseIntent(Intent inputIntent) {
        if (inputIntent != null) {
            try {                
                // If reading or casting the extra throws, the error is logged and checkCodeDO
                // keeps whatever value it held before.
                checkCodeDO = (CheckCodeDO) inputIntent.getSerializableExtra("checkcode");
            } catch (Exception e) {
                TBSdkLog.e("MtopCheckCodeValidate", "parse CheckCodeDO from intent bundle error");
            }
            
        }
    }

    /**
     * 根据checkCodeUrl请求图片数据
     *
     */
    @Override
    public byte[] parseCheckCodeImageData() {
        // A blank image URL is treated like a missing check code, so no fetch is attempted.
        if ((checkCodeDO == null) || StringUtils.isBlank(checkCodeDO.imageUrl)) {
            return null;
        }
        Result<byte[]> tmp = AntiAttackUtil.parseCheckCodeImageData(checkCodeDO.imageUrl);
        if (tmp.isSuccess()) {
            return tmp.getModel();
        } else {
            return null;
        }
    }

    /**
     * 验证用户输入的checkcode
     *
     * @param checkCode
     *            checkcode字符串
     */
    @Override
    public boolean parseCheckCodeValidateResult(String checkCode) {
        if (checkCodeDO == null) {
            // With no stored check code there is nothing to verify, so the answer is accepted.
            return true;
        }

        Result<Boolean> result = AntiAttackUtil.parseCheckCodeValidateResult(checkCode, checkCodeDO);

        // Only a successful Result yields its boolean; any failure counts as a wrong answer.
        return result.isSuccess() ? result.getModel().booleanValue() : false;
    }

    /**
     * 通知逻辑，checkcode输入取消
     *
     */
    @Override
    public void cancel() {
        // Cancelling only clears the loaded flag held by AntiAttackUtil.
        AntiAttackUtil.removeLoadedFlag();
    }
}
