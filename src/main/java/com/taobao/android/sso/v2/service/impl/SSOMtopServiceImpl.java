/*
 * Sends the three SSO calls over MTOP through one shared instance. Each method builds a request
 * object, fills its fields, posts it with MTOPWrapper together with a new response object of the
 * matching type, and casts the result to that response's data type. The token-apply and login
 * requests both carry freshly built risk-control data and an empty ext map. The login and image
 * calls also hand a hid to post.
 */
package com.taobao.android.sso.v2.service.impl;

import android.content.Context;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.login.data.SecurityGuardManagerWraper;
import com.ali.user.mobile.rpc.MTOPWrapper;
import com.taobao.android.sso.v2.model.ApplySsoTokenRequest;
import com.taobao.android.sso.v2.model.ComTaobaoMtopSSOV2AppImageGetRequest;
import com.taobao.android.sso.v2.model.ComTaobaoMtopSSOV2AppImageGetResponse;
import com.taobao.android.sso.v2.model.ComTaobaoMtopSSOV2AppImageGetResponseData;
import com.taobao.android.sso.v2.model.ComTaobaoMtopSSOV2ApplySsoTokenRequest;
import com.taobao.android.sso.v2.model.ComTaobaoMtopSSOV2ApplySsoTokenResponse;
import com.taobao.android.sso.v2.model.ComTaobaoMtopSSOV2ApplySsoTokenResponseData;
import com.taobao.android.sso.v2.model.ComTaobaoMtopSSOV2SsoLoginRequest;
import com.taobao.android.sso.v2.model.ComTaobaoMtopSSOV2SsoLoginResponse;
import com.taobao.android.sso.v2.model.ComTaobaoMtopSSOV2SsoLoginResponseData;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;
import com.taobao.android.sso.v2.model.SsoLoginRequest;
import com.taobao.android.sso.v2.service.SSOMtopService;
import com.taobao.verify.Verifier;

import java.util.HashMap;

public class SSOMtopServiceImpl
  implements SSOMtopService
{
  private static final String TAG = "Login.SSOMtopServiceImpl";
  private static SSOMtopServiceImpl ssoMtopServiceImpl = null;

  /**
   * Lazily creates the one shared instance on the first call and returns that same instance
   * afterwards.
   */
  public static SSOMtopServiceImpl getInstance()
  {
    // A null reference means no instance has been made yet; later calls skip creation and return
    // the stored one.
    if (ssoMtopServiceImpl == null)
    {
      ssoMtopServiceImpl = new SSOMtopServiceImpl();
    }
    return ssoMtopServiceImpl;
  }

  private SSOMtopServiceImpl()
  {
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }

  @Override
  public ComTaobaoMtopSSOV2ApplySsoTokenResponseData ssoverify(Context context, ISsoRemoteParam iSsoRemoteParam, ApplySsoTokenRequest ssoTokenApplyRequest)
  {
    ComTaobaoMtopSSOV2ApplySsoTokenRequest request = new ComTaobaoMtopSSOV2ApplySsoTokenRequest();
    request.ssoTokenApplyRequest = ssoTokenApplyRequest;
    // Risk-control data is built again on every call, so each request carries its own copy.
    request.riskControlInfo = SecurityGuardManagerWraper.buildWSecurityData();
    // The ext map is sent empty; nothing is put into it here.
    request.ext = new HashMap<>();
    // The response object passed in is new and empty, and the cast ties the result to the
    // token-apply response data type.
    ComTaobaoMtopSSOV2ApplySsoTokenResponseData applySsoTokenResData = (ComTaobaoMtopSSOV2ApplySsoTokenResponseData)MTOPWrapper.getInstance().post(request, new ComTaobaoMtopSSOV2ApplySsoTokenResponse());
    return applySsoTokenResData;
  }

  @Override
  public ComTaobaoMtopSSOV2SsoLoginResponseData ssologin(Context context, ISsoRemoteParam iSsoRemoteParam, SsoLoginRequest ssoLoginRequest)
  {
    ComTaobaoMtopSSOV2SsoLoginRequest request = new ComTaobaoMtopSSOV2SsoLoginRequest();
    // The hid is both set on the request and passed to post as its third argument.
    request.hid = ssoLoginRequest.hid;
    // The whole caller-supplied login request is sent as the token info, hid included.
    request.tokenInfo = ssoLoginRequest;
    request.riskControlInfo = SecurityGuardManagerWraper.buildWSecurityData();
    request.ext = new HashMap<>();
    ComTaobaoMtopSSOV2SsoLoginResponseData ssoLoginResponseData = (ComTaobaoMtopSSOV2SsoLoginResponseData)MTOPWrapper.getInstance().post(request, new ComTaobaoMtopSSOV2SsoLoginResponse(), ssoLoginRequest.hid);
    return ssoLoginResponseData;
  }

  @Override
  public ComTaobaoMtopSSOV2AppImageGetResponseData appImageGet(String slaveAppKey, String hid)
  {
    ComTaobaoMtopSSOV2AppImageGetRequest request = new ComTaobaoMtopSSOV2AppImageGetRequest();
    // The master app key is read from the data provider on every call rather than kept in a field.
    request.masterAppKey = DataProviderFactory.getDataProvider().getAppkey();
    request.slaveAppKey = slaveAppKey;
    // Unlike in ssologin, the hid is not set on the request; it only reaches post.
    return (ComTaobaoMtopSSOV2AppImageGetResponseData)MTOPWrapper.getInstance().post(request, new ComTaobaoMtopSSOV2AppImageGetResponse(), hid);
  }
}
