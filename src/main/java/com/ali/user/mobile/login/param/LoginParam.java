/*
 * Serializable holder of public fields that callers fill before a login call. UserLoginServiceImpl
 * copies most of them into the gateway request and RSA-encrypts loginPassword when it is not
 * empty. validateTpye must be set, because the request builder calls getType on it.
 */
package com.ali.user.mobile.login.param;

import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.util.Map;

/**
 * 登录参数
 */
public class LoginParam implements Serializable
{
  
  private static final long serialVersionUID = 1L;

  /**
   * 支付宝登录客户端环境参数，这个参数是json字符串
   */
  public String alipayEnvJson;
  
  /**
   * 校验码
   */
  public String checkCode;
  
  /**
   * 校验码ID
   */
  public String checkCodeId;

  /**
   * May be null. When it is not, the request builder writes its apiVersion entry into this same
   * map, because it reuses the map instead of copying it.
   */
  public Map<String, String> externParams;
  
  /**
   * 登录账号
   */
  public String loginAccount;
  
  /**
   * 密码
   */
  public String loginPassword;
  
  /**
   * 登录类型 alipay/taobao
   */
  public String loginType;
  
  /**
   * 登录场景
   */
  public String scene;
  
  /**
   * 登录ssoToken
   */
  public String ssoToken;
  
  /**
   * 淘宝登录客户端环境参数，这个参数是json字符串
   */
  public String taobaoEnvJson;
  
  public String tid;

  public String h5QueryString;
  
  /**
   * 访问参数
   */
  public String token;
  
  /**
   * 登录校验方式
   */
  public LoginValidType validateTpye;

  public LoginParam()
  {
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }
}
