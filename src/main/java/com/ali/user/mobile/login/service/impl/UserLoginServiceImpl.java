/*
 * Turns a LoginParam into an RPC login request and sends it to a gateway chosen per call. Each
 * login method first runs assembleParam, which merges the caller's fields with device, network,
 * app and location data and RSA-encrypts the password. It then calls getLoginRpcManager, which
 * builds a fresh proxy bound to the chosen URL. Gateway choice depends on whether the data
 * provider reports the Alipay app and, for the Taobao gateway, unit deployment.
 */
package com.ali.user.mobile.login.service.impl;

import android.text.TextUtils;

import com.ali.user.mobile.app.config.GWUrlSetting;
import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.base.service.BaseBizService;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfoUtil;
import com.ali.user.mobile.info.NetWorkInfoUtil;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.service.UserLoginService;
import com.ali.user.mobile.rpc.RSAKey;
import com.ali.user.mobile.rpc.RpcFactory;
import com.ali.user.mobile.rpc.RpcManager;
import com.ali.user.mobile.rpc.config.DefaultRpcConfig;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.safe.Rsa;
import com.alipay.aliusergw.biz.shared.processer.bind.AccountBindReq;
import com.alipay.aliusergw.biz.shared.processer.bind.AccountBindRes;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginReq;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.alipay.aliusergw.biz.shared.rpc.UnifyLoginService;
import com.alipay.mobile.framework.lbsinfo.a;
import com.alipay.mobilelbs.common.service.facade.vo.Location;
import com.taobao.verify.Verifier;

import java.util.HashMap;

/**
 * 登录相关服务
 */
public class UserLoginServiceImpl extends BaseBizService<UnifyLoginService> implements UserLoginService {

	public UserLoginServiceImpl() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public UnifyLoginRes unifyLoginAppGW(LoginParam loginParam) {
		UnifyLoginReq unifyLoginReq = assembleParam(loginParam);
		// The Alipay app uses the Alipay gateway. Otherwise the Taobao URL is used, which
		// getTbUnitGwUrl may swap for the unit gateway. The request is assembled first, so a
		// missing RSA key throws before any URL is read.
		String url = DataProviderFactory.getDataProvider().isAlipayApp()? GWUrlSetting.readAlipayLoginGWUrl():
			getTbUnitGwUrl(GWUrlSetting.readTaobaoLoginGWUrl());
		// A new RpcManager and proxy are built on every call; nothing is cached between logins.
		return getLoginRpcManager(url).unifyLogin(unifyLoginReq);
	}
	
	@Override
	public UnifyLoginRes unifyLoginWithAlipayGW(LoginParam loginParam) {
		UnifyLoginReq unifyLoginReq = assembleParam(loginParam);
		return getLoginRpcManager(GWUrlSetting.readAlipayLoginGWUrl()).unifyLogin(unifyLoginReq);
	}

	@Override
	public UnifyLoginRes unifyLoginWithTaobaoGW(LoginParam loginParam) {
		UnifyLoginReq unifyLoginReq = assembleParam(loginParam);
		// Uses the same URL rule as the non-Alipay branch of unifyLoginAppGW.
		return getLoginRpcManager(getTbUnitGwUrl(GWUrlSetting.readTaobaoLoginGWUrl())).unifyLogin(unifyLoginReq);
	}


	/**
	 * Keeps sourceUrl unless the data provider reports unit deployment, in which case the Taobao
	 * unit gateway replaces it.
	 */
	private String getTbUnitGwUrl(String sourceUrl){
		return DataProviderFactory.getDataProvider().isUnitDeploy() ? GWUrlSetting.getTbUnitGw() : sourceUrl;
	}

	/**
	 * Caller values are copied as they are, while device and app values are read fresh on each
	 * call. Throws RpcException when a password is given but no RSA key is available, and
	 * NullPointerException if loginParam or its validateTpye is null.
	 */
	private UnifyLoginReq assembleParam(LoginParam loginParam){
		UnifyLoginReq unifyLoginReq = new UnifyLoginReq();
		unifyLoginReq.accessPoint = NetWorkInfoUtil.getWifiNodeName();
		unifyLoginReq.apdid = AppInfo.getInstance().getApdid();
		unifyLoginReq.appId = AppIdDef.currentAppId();
		unifyLoginReq.appKey = DataProviderFactory.getDataProvider().getAppkey();
		unifyLoginReq.deviceId = DataProviderFactory.getDataProvider().getDeviceId();
		unifyLoginReq.cellId = DeviceInfoUtil.getCellId()+"";
		unifyLoginReq.channel = AppInfo.getInstance().getChannel();
		Location location = a.getInstance().getLastKnownLBSInfo();
		// Sent in the form latitude;longitude;accuracy, or as an empty string when no location is
		// known.
		unifyLoginReq.clientPostion = location!=null?location.latitude+";"+location.longitude+";"+location.accuracy : "";
		unifyLoginReq.clientType = "android";
		unifyLoginReq.alipayEnvJson = loginParam.alipayEnvJson;
		unifyLoginReq.taobaoEnvJson = loginParam.taobaoEnvJson;
		unifyLoginReq.externParams = loginParam.externParams;
		// A new map is made only when the caller gave none. The apiVersion put below always runs
		// and overwrites any caller value for that key.
		if(unifyLoginReq.externParams == null) {
			unifyLoginReq.externParams = new HashMap<String,String>();
		}
		
		unifyLoginReq.externParams.put("apiVersion","2.0");
		unifyLoginReq.IMEI = DeviceInfoUtil.getImei();
		unifyLoginReq.IMSI = DeviceInfoUtil.getImsi();
		unifyLoginReq.isPrisonBreak = String.valueOf(DeviceInfoUtil.isRooted());
		unifyLoginReq.lacId = DeviceInfoUtil.getTelLac()+"";
		unifyLoginReq.loginId = loginParam.loginAccount;
		// A null or empty password leaves loginPwd unset; otherwise the request carries only the
		// RSA-encrypted form, made with the fetched public key.
		if (!TextUtils.isEmpty(loginParam.loginPassword)) {
			try {
				String getRsaKeyResult = RSAKey.getRsaPubkey();
				// An empty key becomes an RpcException, so it takes the same path as a failed key
				// fetch.
				if (TextUtils.isEmpty(getRsaKeyResult))
					throw new RpcException("getRsaKeyResult is null");
				unifyLoginReq.loginPwd = Rsa.encrypt(loginParam.loginPassword,
						getRsaKeyResult);
			} catch (RpcException e) {
				// Any RpcException from this block is rethrown with a prefixed message, keeping
				// only its message and not the exception itself; other exception types pass
				// through unchanged.
				throw new RpcException("get RSA exception===> " + e.getMessage());
			}
		}
		unifyLoginReq.checkCodeId = loginParam.checkCodeId;
		unifyLoginReq.checkCode = loginParam.checkCode;
		unifyLoginReq.loginType = loginParam.loginType;
		unifyLoginReq.mobileBrand = DeviceInfoUtil.getMobileBrand();
		unifyLoginReq.mobileModel = DeviceInfoUtil.getMobileModel();
		unifyLoginReq.productId = DataProviderFactory.getDataProvider().getProductId();
		unifyLoginReq.productVersion = DataProviderFactory.getDataProvider().getProductVersion();
		unifyLoginReq.scene = loginParam.scene;
		unifyLoginReq.token = loginParam.token;
		unifyLoginReq.screenHigh = DeviceInfoUtil.getHeightPix() + "";
		unifyLoginReq.screenWidth = DeviceInfoUtil.getWidthPix() +"";
		unifyLoginReq.ssoToken = loginParam.ssoToken;
		unifyLoginReq.systemType = "android";
		unifyLoginReq.systemVersion = DeviceInfoUtil.getSystemVersion();
		unifyLoginReq.tid = loginParam.tid;
		unifyLoginReq.ttid = DataProviderFactory.getDataProvider().getTTID();
		unifyLoginReq.umidToken = AppInfo.getInstance().getUmid();
		unifyLoginReq.userAgent = DeviceInfoUtil.getUA();
		unifyLoginReq.utdid = AppInfo.getInstance().getUtdid();
		// Sends the enum's string, for example "withpwd" for WITH_PWD.
		unifyLoginReq.validateTpye = loginParam.validateTpye.getType();
		unifyLoginReq.wifiMac = NetWorkInfoUtil.getWifiMac();
		// Repeats the value already placed in accessPoint.
		unifyLoginReq.wifiNodeName = NetWorkInfoUtil.getWifiNodeName();
		return unifyLoginReq;
	}


	/**
	 * Binding goes through the inherited mRpcInterface, not a per-call gateway proxy. The SSO
	 * token travels in the pwd field, and bizScene, sessionId and signData are sent as empty
	 * strings.
	 */
	@Override
	public AccountBindRes bindingAccount(String destAccount, String destSSOToken) {
		AccountBindReq accountBindReq = new AccountBindReq();
		accountBindReq.appKey = DataProviderFactory.getDataProvider().getAppkey();
		accountBindReq.bizScene = "";
		accountBindReq.destAccount = destAccount;
		accountBindReq.pwd = destSSOToken;
		accountBindReq.sessionId = "";
		accountBindReq.signData = "";
		return mRpcInterface.bindingAccount(accountBindReq);
	}
	
	/** 
	 * 获取登录rpc 通道 
	 */ 
	private UnifyLoginService getLoginRpcManager(final String gwUrl) {
		// The anonymous config overrides only getUrl, so other RPC settings keep their defaults;
		// gwUrl is final so the inner class can capture it.
		return  new RpcManager(new RpcFactory(new DefaultRpcConfig() {
			@Override
			public String getUrl() {
				return gwUrl;
			}
		})).getRpcProxy(UnifyLoginService.class);
	}

}
