// Stand-in for the older sign-in SDK's email registration page com.ali.user.mobile.webview.AliUserRegisterWebview (001
// holds its generated AliUserRegisterWebview_): the held WebViewActivity with the email activation step, which goes
// to the Alipay account gateway; that can't be had, so the activation gets no answer and the page cancels.
package com.ali.user.mobile.webview;

import com.alipay.aliusergw.biz.shared.processer.register.vo.EmailActivateRes;

public class AliUserRegisterWebview extends WebViewActivity {

    public void doEmailRegister(String url) {
        afterEmailRegister(null);
    }

    public void afterEmailRegister(EmailActivateRes emailActivateRes) {
        if (emailActivateRes == null) {
            cancleOperation();
        }
    }
}
