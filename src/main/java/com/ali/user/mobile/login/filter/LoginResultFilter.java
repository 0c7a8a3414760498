/*
 * Callback contract for login outcomes: a refreshed check-code image arrives as a Drawable, while
 * success and error each receive the gateway login result.
 */
package com.ali.user.mobile.login.filter;

import android.graphics.drawable.Drawable;

import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.verify.Verifier;

/**
 * 登录结果判断
 */
public abstract interface LoginResultFilter
{
  Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void onCheckCodeRefresh(Drawable drawable);
  public abstract void onSuccess(UnifyLoginRes loginRes);
  public abstract void onError(UnifyLoginRes loginRes);
}
