/*
 * Sends a checkcode Request with no fields set under request code 1401 and decodes the reply as
 * the matching checkcode Response.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;

public class CheckCodeBusiness extends BaseBusiness {
    /**
     * 获取验证串
     */
    public static final int GET_CHECKCODE = 1401;

    public CheckCodeBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    /**
     * 获取验证串
     */
    public void getCheckCode(INetListener listener) {
        // A fresh request object is built on each call, so calls share no state.
        startRequest(GET_CHECKCODE, new com.taobao.ju.android.common.model.checkcode.Request(), listener,
                com.taobao.ju.android.common.model.checkcode.Response.class);
    }

}
