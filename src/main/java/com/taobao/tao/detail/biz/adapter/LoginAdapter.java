/*
 * Exposes login state through one static, externally assigned Login; an unset Login never reports
 * the user as logged out.
 */
package com.taobao.tao.detail.biz.adapter;

import java.io.Serializable;

/**
 * 需要登录认证的操作，由外部实现登录认证
 */
public class LoginAdapter {
    public static Login login;

    /**
     * 已设置登录实现且用户未登录时返回true
     */
    public static boolean isUnLogined(){
        return login != null && !login.isLogined();
    }

    /**
     * 登录认证的部分，业务方自行实现是否登录的判断
     */
    public static interface Login extends Serializable{
        public boolean isLogined();
    }
}
