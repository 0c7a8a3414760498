/*
 * Contract for common login actions: opening the forget-password or registration flow from an
 * Android Context, and starting a login with a caller-supplied checkOut flag.
 */
package com.ali.user.mobile.login.handler;

import android.content.Context;

import com.ali.user.mobile.register.param.RegistParam;
import com.taobao.verify.Verifier;

/**
 * 通用登录操作处理类
 */
public abstract interface CommonLoginHandler
{
  Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void toForgetPassword(Context context);
  
  public abstract void toRegist(Context context, RegistParam registParam);
  
  public abstract void login(boolean checkOut);
}
