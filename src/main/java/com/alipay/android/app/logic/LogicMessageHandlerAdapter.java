/*
 * Routes messages by their mWhat code: outgoing requests are packaged into either an RPC request
 * object or encrypted bytes plus headers and re-sent through MsgSubject, and server replies are
 * decoded, checked and forwarded as new messages. Per-business state sits in TradeLogicData
 * entries kept by TradeLogicManager under bizId; a 2001 message can register that entry, and later
 * requests and replies look it up. Reply parsing reads the RequestConfig that packageRequestData
 * stored on that entry, so a request must precede its reply. A reply code of 1000 stores an RSA
 * public key and triggers up to three retry messages, and errors surface as AppErrorException or
 * NetErrorException to the caller.
 */
package com.alipay.android.app.logic;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.app.assist.MspAssistUtil;
import com.alipay.android.app.base.message.IMessageHandlerAdapter;
import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.data.RpcRequestData;
import com.alipay.android.app.encrypt.Base64;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.exception.NetErrorException;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.logic.decorator.BaseDecorator;
import com.alipay.android.app.logic.decorator.CommonRequestDecorator;
import com.alipay.android.app.logic.decorator.DataSourceDecorator;
import com.alipay.android.app.logic.decorator.EncrptyDecorator;
import com.alipay.android.app.logic.decorator.EncrptyZipDecorator;
import com.alipay.android.app.logic.decorator.FirstRequestDecorator;
import com.alipay.android.app.logic.decorator.RpcRequestDecorator;
import com.alipay.android.app.logic.decorator.ZipDecorator;
import com.alipay.android.app.logic.request.RequestConfig;
import com.alipay.android.app.logic.util.ExternalinfoUtil;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.ui.quickpay.util.ResultCodeInstance;
import com.alipay.android.app.util.BaseHelper;
import com.alipay.android.app.util.ExceptionUtils;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class LogicMessageHandlerAdapter implements IMessageHandlerAdapter {

	public LogicMessageHandlerAdapter() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Each case either sends a request, drops the business entry, or parses a reply; the shared
	 * flag below turns a null payload in a request or reply case into an error after the switch.
	 */
	@Override
	public void execute(MspMessage msg) throws JSONException,
			AppErrorException, NetErrorException {
		LogUtils.record(4, "phonecashiermsp", "LogicMessageHandlerAdapter.execute", this
				.getClass().getSimpleName() + "exe msg,detail:" + msg.toString());
		// Stays null unless a 1011 or 2004 reply is parsed; parseResponseData also returns null
		// when it has scheduled a retry, so nothing is forwarded then.
		String parsedResponseData = null;
		TradeLogicManager logicManager = TradeLogicManager.getInstance();
		TradeLogicData logicData = null;
		// Set by 2001, 2003, 1011 and 2004; for example a 2003 message with a null mObj sends
		// nothing and then throws error 206 below.
		boolean isParseDataError = false;
		switch (msg.mWhat) {
		case 2001:
			// 收到逻辑层的消息，创建业务对象
			logicData = new TradeLogicData();
			if (msg.mObj != null) {
				String testParam = (String) msg.mObj;
				Header[] ldcHeaders = ExternalinfoUtil.initLdcData(testParam);
				logicData.setLdcHeaders(ldcHeaders);
				logicData.setFirstRequest(true);
				// An existing entry is kept, so the new object and its LDC headers are dropped;
				// packageRequestData then reads the existing entry.
				if (!logicManager.hasLogicData(msg.mBizId)) {
					logicManager.addLogicData(msg.mBizId, logicData);
				}
				// The config string is null for the first request, so RequestConfig is built from
				// null.
				sendRequest(msg.mWhat, testParam, null, msg.mBizId);
			}
			isParseDataError = true;
			break;
		case 2003:
			// 收到逻辑层的下一步请求信息
			logicData = logicManager.getLogicData(msg.mBizId);
			if (logicData != null) {
				logicData.setFirstRequest(false);
				if (msg.mObj != null) {
					String[] req = (String[]) msg.mObj;
					// Needs req[0] as request data and req[1] as the config string; a one-element
					// array sends nothing and, since mObj is not null, raises no error.
					if (req.length > 1)
						sendRequest(msg.mWhat, req[0], req[1], (int) msg.mBizId);
				}
			}
			isParseDataError = true;
			break;
		case 2006:
			logicManager.removeLogicData(msg.mBizId);
			msg.mType = 14;
			MsgSubject.getInstance().distributeMessage(msg);
			break;
		case 2007:
			logicManager.removeLogicData(msg.mBizId);
			msg.mType = 14;
			MsgSubject.getInstance().distributeMessage(msg);
			break;
		case 1011:
			// 请求收到服务端的返回数据
			Object[] responseDatas = (Object[]) msg.mObj;
			// Expects index 0 to be a map with "content" and "msp-gzip" and index 1 the response
			// headers; a shorter array skips parsing and forwards nothing.
			if (responseDatas != null && responseDatas.length > 2) {
				Map<String, String> msgInfo = (Map<String, String>) responseDatas[0];
				Header[] headers = (Header[]) responseDatas[1];
				String encryptData = msgInfo.get("content");
				String responseGzipFlag = msgInfo.get("msp-gzip");
				// Requires an entry for this bizId, since its headers and config are read without
				// a null check.
				logicData = TradeLogicManager.getInstance().getLogicData(
						msg.mBizId);
				logicData.setLdcHeaders(headers);
				RequestConfig config = logicData.getRequestConfig();
				// Boolean.valueOf yields true only for "true" ignoring case, so a missing
				// "msp-gzip" value gives false.
				if (config != null) {
					config.setmResponseHeaderGzipFlag(Boolean
							.valueOf(responseGzipFlag));
				}

				if (msg.mWhat == 1011) {

					parsedResponseData = parseResponseData(encryptData,
							msg.mBizId);
				}

				if (!TextUtils.isEmpty(parsedResponseData)) {
					MspMessage message = new MspMessage();
					message.mBizId = msg.mBizId;
					message.mType = 10;
					message.mWhat = 1007;
					message.mObj = parsedResponseData;
					MsgSubject.getInstance().distributeMessage(message);
				}
			}

			isParseDataError = true;
			break;
		case 1013:
			// 请求收到服务端的RPC返回数据
			Map<String, String> rpcMsgInfo = (Map<String, String>) msg.mObj;
			logicData = TradeLogicManager.getInstance().getLogicData(msg.mBizId);
			if (logicData != null) {
				// The "mspParam" value replaces the stored LDC headers before the status check.
				if (rpcMsgInfo.get("mspParam") != null) {
					logicData.setLdcHeaders(rpcMsgInfo
							.get("mspParam"));
					LogUtils.record(4, "phonecashiermsp", "LogicMessageHandlerAdapter.execute", "mspParam"+rpcMsgInfo
							.get("mspParam"));
				} if(rpcMsgInfo.get("resultStatus")!=null) { 
					String resultStatus = rpcMsgInfo.get("resultStatus");
					// Status "1002" or "1003" aborts with code 303 and the localized gateway error
					// text before any parsing.
					if(!TextUtils.isEmpty(resultStatus)&&(resultStatus.equals("1002")||resultStatus.equals("1003"))){
						int mobileGwError = ResUtils
								.getStringId("flybird_mobilegwerror_tips");
						String message = GlobalContext.getInstance()
								.getContext().getString((int) mobileGwError);
						throw new AppErrorException(ExceptionUtils
								.createExceptionMsg(message,
										303));
					}
				}
				// Forwarding happens inside parseResponseRpcData, which sends a 2005 message
				// itself.
				parseResponseRpcData(rpcMsgInfo, logicData, msg.mBizId);
			}
			break;
		case 1012:
			msg.mType = 10;
			msg.mWhat = 1007;
			MsgSubject.getInstance().distributeMessage(msg);
			break;

		// Same decoding as 1011, but the result goes out as type 16 / 2005 and the submit state is
		// reset first.
		case 2004:
			// 请求收到服务端的返回数据
			Object[] msgData = (Object[]) msg.mObj;
			if (msgData != null && msgData.length > 2) {
				Map<String, String> msgInfo = (Map<String, String>) msgData[0];
				Header[] headers = (Header[]) msgData[1];
				String encryptData = msgInfo.get("content");
				String responseGzipFlag = msgInfo.get("msp-gzip");
				logicData = TradeLogicManager.getInstance().getLogicData(
						msg.mBizId);
				logicData.setLdcHeaders(headers);
				RequestConfig config = logicData.getRequestConfig();
				if (config != null) {
					config.setmResponseHeaderGzipFlag(Boolean
							.valueOf(responseGzipFlag));
				}
				if (msg.mWhat == 2004) {

					parsedResponseData = parseResponseData(encryptData,
							msg.mBizId);
				}

				if (!TextUtils.isEmpty(parsedResponseData)) {
					MspMessage message = new MspMessage();
					message.mBizId = msg.mBizId;
					message.mType = 16;
					message.mWhat = 2005;
					GlobalContext.getInstance().setIsSubmitState(false);
					message.mObj = parsedResponseData;
					MsgSubject.getInstance().distributeMessage(message);
				}
			}
			isParseDataError = true;
			break;
		}

		if (isParseDataError && msg.mObj == null) {
			throw new AppErrorException(
					ExceptionUtils
							.createExceptionMsg(206));
		}
	}

	/**
	 * The new protocol wraps EncrptyZipDecorator in DataSourceDecorator; the old protocol nests
	 * Encrypty over Zip over DataSource, and undo is called on the outermost layer with the config
	 * set on it.
	 */
	private static String decodeResponseData(String data, RequestConfig config)
			throws AppErrorException, JSONException {
		BaseDecorator deDecrptyDecorator = null;
		if (config.ismIsNewProtocal()) {
			BaseDecorator todoDecorator = new EncrptyZipDecorator(null);
			deDecrptyDecorator = new DataSourceDecorator(todoDecorator);
		} else {
			BaseDecorator deDataSourceDecorator = new DataSourceDecorator();
			BaseDecorator deZipDecorator = new ZipDecorator(
					deDataSourceDecorator);
			deDecrptyDecorator = new EncrptyDecorator(deZipDecorator);
		}
		deDecrptyDecorator.setRequestConfig(config);
		String responseData = deDecrptyDecorator.undo(data);
		return responseData;
	}

	/**
	 * Decodes the reply, reads "data" for code and error_msg, stores an RSA key on code 1000, and
	 * either schedules a retry (returning null) or returns the payload and copies session state
	 * into the business entry.
	 */
	private String parseResponseData(String responseData, int bizId)
			throws JSONException, AppErrorException, NetErrorException {

		LogUtils.record(4, "phonecashiermsp", "LogicMessageHandlerAdapter.parseResponseData", this.getClass()
				.getSimpleName() + " parseResponseData " + responseData);
		RequestConfig config = null;
		TradeLogicData logicData = TradeLogicManager.getInstance().getLogicData(
				bizId);
		if (logicData != null) {
			config = logicData.getRequestConfig();
		}
		// No config means no request was packaged for this bizId, so the reply cannot be decoded;
		// it fails with code 4.
		if (config == null) {
			int appError = ResUtils.getStringId("mini_app_error");
			String message = MspAssistUtil.getContext().getString(
					(int) appError);
			throw new AppErrorException(ExceptionUtils.createExceptionMsg(
					message, 4));
		}
		String decodeData = null;
		// Old-protocol replies are only Base64-decoded here; their payload goes through the
		// decorator chain later.
		if (!config.ismIsNewProtocal()) {
			decodeData = new String(Base64.decode(responseData));
		} else {
			decodeData = decodeResponseData(responseData, config);
		}
		JSONObject decodeDataObj = new JSONObject(decodeData);
		// The reply must hold a "data" object, since its fields are read without a null check.
		JSONObject dataObj = decodeDataObj.optJSONObject("data");
		// A missing code defaults to 503, which fails below whenever encryption is required.
		int code = dataObj.optInt("code", 503);
		String error_msg = dataObj.optString("error_msg", "");

		if (code == 1000) {
			JSONObject params = dataObj.optJSONObject("params");
			if (params == null) {
				StatisticManager.putFieldError("de", "get_rsa_key", "缺少RSA-KEY数据");
				throw new AppErrorException(ExceptionUtils.createExceptionMsg(
						"数据解析异常", 202));
			}
			storeRsaPublicKey(params);
		}
		String signData = dataObj.toString();
		// 在此处重新组织返回数据，向下一步传递时只有实质性的数据，没有code等附加信息
		String result = null;
		// Retries are counted on the business entry: with counts 0, 1 and 2 a 1002 message is sent
		// and null returned; the fourth 1000 reply falls through and, as 1000 is not 0, fails with
		// 301 when encryption is required.
		if (code == 1000 && logicData.getRetryTimes() < 3) {
			// 重试
			MspMessage message = new MspMessage();
			message.mBizId = bizId;
			message.mType = 11;
			message.mWhat = 1002;
			logicData.updateRetryTimes();
			MsgSubject.getInstance().distributeMessage(message);
		} else {
			// 返回成功
			if (code != 0 && config.isNeedEncrypt()) {
				StatisticManager.putFieldError("de",
						"logic_messageHandler_parse_exception",
						"code_error");
				NetErrorException e = new NetErrorException(error_msg);
				e.setErrorCode(301);
				throw e;
			}

			// New protocol returns the "params" JSON text; old protocol runs the whole data object
			// through the decorator chain.
			if (config.ismIsNewProtocal()) {
				result = dataObj.optJSONObject("params").toString();
			} else {
				result = decodeResponseData(signData, config);
			}
			// Copying session, gzip, uac and trade number back lets the next packageRequestData
			// reuse them.
			if (logicData != null) {
				logicData.setIsSupportGzip(config.isSupportGzip());
				logicData.setSessionId(config.getSessionId());
				logicData.setmUac(config.getmUac());
				logicData.setmTradeNo(config.getmTradeNo());
				ResultCodeInstance.getInstance().setNetError(false);
				ResultCodeInstance.getInstance().setNetErrorCode("");
			}

		}
		return result;
	}

	/**
	 * Works like parseResponseData for RPC replies whose fields arrive already split, but sends
	 * the 2005 message itself instead of returning a result.
	 */
	private void parseResponseRpcData(Map<String, String> rpcMsgInfo,
			final TradeLogicData logicData, int bizId) throws JSONException,
			AppErrorException, NetErrorException {

		String paramResponse = rpcMsgInfo.get("params");
		String error_msg = rpcMsgInfo.get("error_msg");
		// A missing or non-numeric "code" makes parseInt throw NumberFormatException.
		int code = Integer
				.parseInt(rpcMsgInfo
						.get("code"));

		JSONObject dataObj = new JSONObject(paramResponse);
		LogUtils.record(4, "phonecashiermsp", "LogicMessageHandlerAdapter.parseResponseRpcData", this.getClass()
				.getSimpleName() + " parseResponseData " + paramResponse);
		// 在此处重新组织返回数据，向下一步传递时只有实质性的数据，没有code等附加信息
		String result = null;

		RequestConfig config = null;
		if (logicData != null) {
			config = logicData.getRequestConfig();
			if (config != null) {
				if (dataObj.has("session"))
					config.setSessionId(dataObj.getString("session"));

				// When "uac" is absent both config and entry are reset to 0 instead of keeping the
				// old value.
				if (dataObj.has("uac")) {
					config.setmUac(dataObj.optInt("uac"));
					logicData.setmUac(dataObj.optInt("uac"));
				} else {
					config.setmUac(0);
					logicData.setmUac(0);
				}
				if (dataObj.has("pkey")) {
					storeRsaPublicKey(dataObj);
				}
				if (dataObj.has("trade_no")) {
					logicData.setmTradeNo(dataObj.optString("trade_no"));
					LogUtils.record(4, "phonecashiermsp", "LogicMessageHandlerAdapter.parseResponseRpcData", "params tradeno");
				}

			}
		}
		// Kept globally so packageRequestData can fall back to it for later requests that carry
		// "out_trade_no".
		String mspParam = rpcMsgInfo.get("mspParam");
		if (!TextUtils.isEmpty(mspParam) && !TextUtils.isEmpty(mspParam)) {
			GlobalContext.getInstance().getConfig()
					.updateLastMspParams(mspParam);
		}
		// This check follows the session and key updates above, which run only when a config
		// exists.
		if (config == null) {
			int appError = ResUtils.getStringId("mini_app_error");
			String message = MspAssistUtil.getContext().getString(
					(int) appError);
			throw new AppErrorException(ExceptionUtils.createExceptionMsg(
					message, 4));
		}
		if (code == 1000) {
			if (paramResponse == null) {
				StatisticManager.putFieldError("de", "get_rsa_key", "缺少RSA-KEY数据");
				throw new AppErrorException(ExceptionUtils.createExceptionMsg(
						"数据解析异常", 202));
			}
			storeRsaPublicKey(dataObj);
		}
		// Same retry count as the plain reply path: at most three 1002 retry messages per business
		// entry.
		if (code == 1000 && logicData.getRetryTimes() < 3) {
			// 重试
			MspMessage message = new MspMessage();
			message.mBizId = bizId;
			message.mType = 11;
			message.mWhat = 1002;
			logicData.updateRetryTimes();
			MsgSubject.getInstance().distributeMessage(message);
		} else {
			// 返回成功
			if (code != 0 && config.isNeedEncrypt()) {
				StatisticManager.putFieldError("de",
						"logic_messageHandler_parse_exception",
						"code_error");
				NetErrorException e = new NetErrorException(error_msg);
				e.setErrorCode(301);
				throw e;
			}

			result = paramResponse;
			if (logicData != null) {
				logicData.setSessionId(config.getSessionId());
				ResultCodeInstance.getInstance().setNetError(false);
				ResultCodeInstance.getInstance().setNetErrorCode("");
			}
		}
		// On the retry path result stays null, so this throws 206 after the retry message has been
		// sent.
		if (TextUtils.isEmpty(result)) {
			throw new AppErrorException(
					ExceptionUtils
							.createExceptionMsg("数据解析异常", 206));
		}

		MspMessage message = new MspMessage();
		message.mBizId = bizId;
		message.mType = 16;
		message.mWhat = 2005;
		GlobalContext.getInstance().setIsSubmitState(false);// 重置为未提交
		message.mObj = result;
		MsgSubject.getInstance().distributeMessage(message);
	}

	/**
	 * Prefers "public_key" and falls back to "pkey" only when "public_key" is absent; an empty key
	 * fails with 203.
	 */
	private static void storeRsaPublicKey(JSONObject params)
			throws AppErrorException {
		String pKey;
		if (params.has("public_key")) {
			pKey = params.optString("public_key");
		} else {
			pKey = params.optString("pkey");
		}

		if (!TextUtils.isEmpty(pKey)) {
			GlobalContext.getInstance().getConfig().setRsaPublicKey(pKey);
		} else {
			throw new AppErrorException(ExceptionUtils
					.createExceptionMsg("数据解析异常", 203));
		}
	}

	/**
	 * Builds the request config from the config string, seeds it with session, gzip and uac from
	 * the business entry and stores it there for reply parsing; the gateway type then picks an RPC
	 * object or an encrypted byte payload.
	 */
	private Object packageRequestData(int msgWhat, String outterData,
			String config, int bizId) throws JSONException {

		BaseDecorator preEncrptDatadecorator = null;
		// 初始化配置
		RequestConfig cfg = new RequestConfig(config);
		TradeLogicData logicData = TradeLogicManager.getInstance()
				.getLogicData(bizId);
		if (logicData != null) {
			cfg.setSessionId(logicData.getSessionId());
			GlobalContext.getInstance().setmGlobalSession(
					logicData.getSessionId());
			cfg.isSupportGzip(logicData.isIsSupportGzip());
			cfg.setmUac(logicData.getmUac());
			logicData.setRequestConfig(cfg);
		}
		// The RPC branch reads LDC headers from the business entry, so that entry must exist here.
		if (cfg.isNewGateway()) {
			RpcRequestDecorator rpcRequestDecorator = new RpcRequestDecorator();
			RpcRequestData rpcRequestData = rpcRequestDecorator.todo(cfg,
					outterData, msgWhat);
			Header[] headers = logicData.getLdcHeaders();
			if (headers != null) {
				StringBuilder mspParam = new StringBuilder();
				// Values of every "Msp-Param" header are joined without a separator.
				for (Header header : headers) {
					if ("Msp-Param".equals(header.getName())) {
						mspParam.append(header.getValue());
					}
				}
				// LDC ids are taken from the request data when it is JSON; a parse failure is only
				// logged and the header-based value is kept.
				try {
					JSONObject jsonData = new JSONObject(outterData);
					if (jsonData.has("ldc_userId")) {
						mspParam.append(";userIdLdc=").append(
								jsonData.optString("ldc_userId"));
					}
					if (jsonData.has("ldc_logonId")) {
						mspParam.append(";logon_id=").append(
								jsonData.optString("ldc_logonId"));
					}
				} catch (Exception e) {
					LogUtils.printExceptionStackTrace(e);
				}
				String mparam = mspParam.toString();
				// The stored global value is used only when nothing was collected above and the
				// request data mentions "out_trade_no".
				if (!TextUtils.isEmpty(mparam)) {
					rpcRequestData.setMspParam(mparam);
				} else if (outterData != null
						&& outterData.contains("out_trade_no")) {
					String lastMspParam = GlobalContext.getInstance()
							.getConfig().getLastMspParams();
					if (!TextUtils.isEmpty(lastMspParam)) {
						rpcRequestData.setMspParam(lastMspParam);
					}
				}
				LogUtils.record(4, "phonecashiermsp",
						"LogicMessageHandlerAdapter.packageRequestData", "mspparam:"+mparam);
			}
			return rpcRequestData;
		} else {
			BaseDecorator deDataSourceDecorator = new DataSourceDecorator();
			// 判断是否新协议
			BaseDecorator encrptDecorator;

			if (cfg.ismIsNewProtocal()) {

				BaseDecorator encrptzipDecorator = new EncrptyZipDecorator(
						deDataSourceDecorator);
				encrptDecorator = encrptzipDecorator;
			} else {

				BaseDecorator enEncrptyDecorator = new EncrptyDecorator(
						deDataSourceDecorator);
				encrptDecorator = enEncrptyDecorator;
			}
			// 判断是否第一个请求
			BaseDecorator preparseEncrtptData = null;
			// Only the 2001 message uses FirstRequestDecorator; every other code uses
			// CommonRequestDecorator over the same encryption layer.
			if (msgWhat == 2001) {
				preparseEncrtptData = new FirstRequestDecorator(encrptDecorator);
			} else {
				preparseEncrtptData = new CommonRequestDecorator(encrptDecorator);
			}

			preEncrptDatadecorator = preparseEncrtptData;
			// 注入请求配置
			preEncrptDatadecorator.setRequestConfig(cfg);
			// 请求前的数据处理
			byte[] encrptData = preEncrptDatadecorator.todo(
					((String) outterData).getBytes(), config);
			List<Header> requestHeaders = generateReqeustHeaders(bizId, cfg);

			if (requestHeaders != null) {
				// encrypt mode header: CBC hard-coded
				if (cfg.getDispatchType() != null && cfg.isNeedEncrypt()) {
					requestHeaders
							.add(new BasicHeader("des-mode", "CBC"));
					requestHeaders.add(new BasicHeader("Operation-Type", cfg
							.getDispatchType()));
					cfg.setHttpContentType("application/octet-stream");
					requestHeaders.add(new BasicHeader("content-type",
							"application/octet-stream"));
					requestHeaders.add(new BasicHeader("Version", "2.0"));
					requestHeaders.add(new BasicHeader("AppId", "TAOBAO"));	
				}
			}
			// Element order is encrypted bytes, content type, host, then the header list.
			Object[] dataResultPair = new Object[] { encrptData,
					cfg.getHttpContentType(), cfg.getHost(), requestHeaders };
			return dataResultPair;
		}

	}

	/**
	 * Sends a type 12 message: 1009 with a local file URI in debug builds when "local_test" equals
	 * "local", otherwise 1010 for RPC objects and 2002 for byte payloads.
	 */
	private void sendRequest(int msgWhat, String outterData, String config,
			int bizId) throws JSONException {
		MspMessage message = new MspMessage();
		message.mBizId = bizId;
		message.mType = 12;
		Object semMsg = null;
		boolean localTest = GlobalContext.getInstance().getConfig().isDebug()
				&& TextUtils.equals(ExternalinfoUtil.resolveExternalValue(
						"local_test", outterData), "local");
		if (localTest) {
			message.mWhat = 1009;// 请求Uri
			semMsg = ExternalinfoUtil.getLocalFileUri();
		} else {
			semMsg = packageRequestData(msgWhat, outterData, config, bizId);
			if (semMsg instanceof RpcRequestData) {
				message.mWhat = 1010;
			} else {
				message.mWhat = 2002;
			}

		}
		message.mObj = semMsg;
		MsgSubject.getInstance().distributeMessage(message);
	}

	/**
	 * 生成请求头
	 */
	public List<Header> generateReqeustHeaders(int bizId, RequestConfig cfg) {
		// Accept-Charset, Connection and Keep-Alive are always sent; gzip, LDC and debug headers
		// depend on config and build.
		List<Header> headers = new ArrayList<Header>();
		// 统一硬编码为UTF-8编码
		Header charSet = new BasicHeader("Accept-Charset", "UTF-8");
		headers.add(charSet);

		Header connection = new BasicHeader("Connection", "Keep-Alive");
		headers.add(connection);

		Header keepAlive = new BasicHeader("Keep-Alive", "timeout=180, max=100");
		headers.add(keepAlive);

		if (cfg.ismIsNewProtocal()) {
			Header mspGzip = new BasicHeader("msp-gzip",
					String.valueOf(cfg.isSupportGzip()));
			headers.add(mspGzip);
		}

		TradeLogicData logicData = TradeLogicManager.getInstance()
				.getLogicData(bizId);
		// Requires a business entry for bizId, since it is read without a null check.
		if (logicData.getLdcHeaders() != null) {
			headers.addAll(Arrays.asList(logicData.getLdcHeaders()));
		}


		if (GlobalContext.getInstance().getConfig().isDebug()) {
			// Semicolons in the model name become spaces so the header keeps four ";"-separated
			// fields: model, screen resolution, version code and kernel version.
			String sInfo = Build.MODEL.replace(";", " ") + ";";
			sInfo += BaseHelper.getScreenResolution(GlobalContext.getInstance()
					.getContext());
			sInfo += ";";
			sInfo += MspAssistUtil.getVersionCode();
			sInfo += ";";
			sInfo += MspAssistUtil.getKernelVersion();
			Header debugHeader = new BasicHeader("debug-header", sInfo);
			headers.add(debugHeader);

			Header osHeader = new BasicHeader("OS", "Android");
			headers.add(osHeader);
		}
		return headers;
	}
}
