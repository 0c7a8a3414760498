/*
 * Wraps a failed-login exception and adds the check code id and URL that a caller needs to prompt
 * again.
 */
package com.taobao.ju.android.common.exception;

import com.taobao.ju.android.sdk.exception.JuException;

public class JuLoginCheckCodeException extends JuException {
    private static final long serialVersionUID = -1063829834019173714L;
    public String checkCodeId;
    public String checkCodeUrl;

    public JuLoginCheckCodeException(String checkCodeId, String checkCodeUrl, JuException exception) {
        super("CheckCode::验证码错误，请重新输入", exception);
        this.checkCodeId = checkCodeId;
        this.checkCodeUrl = checkCodeUrl;
        // Copies the wrapped exception's four message fields so this wrapper reports the same
        // texts; a null exception throws a NullPointerException here.
        msg1_1 = exception.msg1_1;
        msg1_2 = exception.msg1_2;
        msg2_1 = exception.msg2_1;
        msg2_2 = exception.msg2_2;
    }
}
