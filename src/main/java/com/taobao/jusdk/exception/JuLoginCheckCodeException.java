/*
 * Signals a captcha failure; the fixed message's parsed fields are then overwritten by copying all
 * four code fields from the wrapped exception, which also becomes the cause.
 */
package com.taobao.jusdk.exception;

public class JuLoginCheckCodeException extends JuException {

    public String checkCodeValue;
    public String checkCodeToken;

    public JuLoginCheckCodeException(String checkCodeToken, String captchaUrl, JuException juException) {
        super("CheckCode::验证码错误，请重新输入", juException);

        this.checkCodeToken = checkCodeToken;
        this.checkCodeValue = captchaUrl;

        this.errorCode = juException.errorCode;
        this.errorMessage = juException.errorMessage;
        this.subErrorCode = juException.subErrorCode;
        this.subErrorMessage = juException.subErrorMessage;
    }

}
