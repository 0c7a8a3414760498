/*
 * Declares a single check that receives a gateway login result and returns a boolean verdict.
 */
package com.ali.user.mobile.login.filter;

import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.verify.Verifier;

/**
 * 登录拦截器
 */
public abstract interface LoginFilter
{
  Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract boolean filter(UnifyLoginRes loginRes);
}
