/*
 * Plain holder for two request values, filled and read directly through its public fields.
 */
package com.ali.user.mobile.login.sso;

/**
 *
 * 请求参数的封装
 */
public class SSORequestParam {
  public String ttid;
  /** 设备id */
  public String deviceId;
}
