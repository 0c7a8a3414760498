/*
 * Holds the check code page URL and id from the reply.
 */
package com.taobao.ju.android.common.model.checkcode;

public class CheckCodeData {
    /**
     *   返回验证码页面url
     */
    public String  checkCodeUrl;

    /**
     *   验证码id
     */
    public String  checkCodeId;

}
