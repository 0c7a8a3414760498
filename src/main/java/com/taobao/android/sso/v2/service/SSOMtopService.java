/*
 * Declares the service calls for the SSO flow: verifying an SSO token, logging in with a token,
 * and fetching an app image by slave app key and hid. The first two calls take an Android context,
 * an ISsoRemoteParam and a request object. Each call returns typed response data. The image call
 * takes only two strings.
 */
package com.taobao.android.sso.v2.service;

import android.content.Context;

import com.taobao.android.sso.v2.model.ApplySsoTokenRequest;
import com.taobao.android.sso.v2.model.ComTaobaoMtopSSOV2AppImageGetResponseData;
import com.taobao.android.sso.v2.model.ComTaobaoMtopSSOV2ApplySsoTokenResponseData;
import com.taobao.android.sso.v2.model.ComTaobaoMtopSSOV2SsoLoginResponseData;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;
import com.taobao.android.sso.v2.model.SsoLoginRequest;
import com.taobao.verify.Verifier;

public abstract interface SSOMtopService
{
  /**
   * Interface fields are implicitly public static final, and the condition is constant true, so
   * this field holds String.class.
   */
  Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract ComTaobaoMtopSSOV2ApplySsoTokenResponseData ssoverify(Context context, ISsoRemoteParam remoteParam, ApplySsoTokenRequest ssoTokenApplyRequest);

  public abstract ComTaobaoMtopSSOV2SsoLoginResponseData ssologin(Context context, ISsoRemoteParam remoteParam, SsoLoginRequest tokenInfo);

  public abstract ComTaobaoMtopSSOV2AppImageGetResponseData appImageGet(String slaveAppKey, String hid);
}
