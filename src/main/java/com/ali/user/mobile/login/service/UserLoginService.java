/*
 * Login service contract. Three unified-login calls take a LoginParam and return the gateway's
 * UnifyLoginRes, differing in which gateway they target. bindingAccount sends a binding request
 * with a target account and an SSO token.
 */
package com.ali.user.mobile.login.service;

import com.ali.user.mobile.login.param.LoginParam;
import com.alipay.aliusergw.biz.shared.processer.bind.AccountBindRes;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.verify.Verifier;

/**
 * 登录相关服务
 */
public abstract interface UserLoginService
{
  Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
  
  /**
   * 1、支付宝统一登录接口
   */
  public abstract UnifyLoginRes unifyLoginWithAlipayGW(LoginParam loginParam);
  
  /**
   * 2、淘宝登录接口
   */
  public abstract UnifyLoginRes unifyLoginWithTaobaoGW(LoginParam loginParam);
  
  
  /**
   * 3、app网关统一登录接口
   * 上层业务直接调此接口，此接口会根据当前运行环境（是支付宝还是淘宝）来确定使用的是那种登录接口
   */
  public abstract UnifyLoginRes unifyLoginAppGW(LoginParam loginParam);
  
  /**
   * 绑定账户
   */
  public abstract AccountBindRes bindingAccount(String destAccount, String destSSOToken);
  
}
