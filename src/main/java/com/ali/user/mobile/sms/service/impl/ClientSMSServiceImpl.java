/*
 * Builds gateway request objects for sending and checking SMS codes and passes them to the
 * SmsService RPC proxy held in the inherited mRpcInterface field. sendSms fills app key, mobile,
 * type and token, and verifySms fills app key, ack code, device apdid and mobile. Both return the
 * gateway's SmsGwRes as received and catch nothing, so an exception from the RPC call reaches the
 * caller.
 */
package com.ali.user.mobile.sms.service.impl;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.base.service.BaseBizService;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.sms.service.ClientSMSService;
import com.alipay.aliusergw.biz.shared.processer.sms.SendSmsGwReq;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.alipay.aliusergw.biz.shared.processer.sms.VerifySmsGwReq;
import com.alipay.aliusergw.biz.shared.rpc.SmsService;
import com.taobao.verify.Verifier;

/**
 * 短信验证service实现类
 *
 */
public class ClientSMSServiceImpl extends BaseBizService<SmsService> implements ClientSMSService {

    public ClientSMSServiceImpl() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     *  Send SMS.
     * @param token
     * @param mobile
     * @param type
     * @return SmsGwRes
     */
    @Override
    public SmsGwRes sendSms(String token, String mobile, String type) {
        SendSmsGwReq request = new SendSmsGwReq();
        request.appKey = DataProviderFactory.getDataProvider().getAppkey();
        request.mobile = mobile;
        request.type = type;
        request.token = token;

        // Returns only when the RPC call does, so the calling thread waits; SMSBizActivity reaches
        // this only through its background-run methods and catches RpcException there.
        SmsGwRes result = mRpcInterface.sendSms(request);
        return result;
    }

    /**
     *  Verify SMS.
     * @param mobile
     * @param checkCode
     * @return SmsGwRes
     */
    @Override
    public SmsGwRes verifySms(String mobile, String checkCode) {
        VerifySmsGwReq request = new VerifySmsGwReq();
        request.appKey = DataProviderFactory.getDataProvider().getAppkey();
        request.ackCode = checkCode;
        // The device apdid from AppInfo goes only into verification requests, not into send
        // requests.
        request.apdid = AppInfo.getInstance().getApdid();
        request.mobile = mobile;
        request.appKey = AppIdDef.currentAppId();
        // Same threading as sendSms: the result comes back on the caller's thread and
        // SMSBizActivity_ runs its caller through BackgroundExecutor.
        SmsGwRes result = mRpcInterface.verifySms(request);
        return result;
    }

}
