/*
 * Login validation modes, each carrying the lowercase string that getType returns and the request
 * builder sends as validateTpye.
 */
package com.ali.user.mobile.login.param;

import com.taobao.verify.Verifier;

/**
 * 登录校验方式
 */
public enum LoginValidType
{
  /**
   * 密码登录
   */
  WITH_PWD("withpwd"),
  /**
   * 单点登录
   */
  WITH_SSOTOKEN("withssotoken"),
  WITH_CHECK("withcheck");
  
  private String type;

  private LoginValidType(String type)
  {
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
    this.type = type;
  }
  
  public String getType()
  {
    return type;
  }
}
